/*
 * Shows the active meeting's notes page in a WebView and feeds note events into it. serviceStarted
 * picks the meeting, using the manager's active meeting when none is set. It then subscribes to
 * the note modality and loads the first note item's URL. NoteItemsCollectionChanged reloads that
 * URL. JavaScriptCommandsCollectionChanged runs the first item's commands in the WebView as
 * javascript: URLs. onDestroy restores the soft-input mode, unsubscribes both sinks and releases
 * the handles.
 */
package com.valrivio.fuzemeeting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.Meeting;
import com.valrivio.fuzemeeting.applayer.model.MeetingsManager;
import com.valrivio.fuzemeeting.applayer.model.NoteItem;
import com.valrivio.fuzemeeting.applayer.model.NoteModality;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.meetings.CNoteItemEvent;
import com.valrivio.fuzemeeting.jni.meetings.CNoteModalityEvent;
import com.valrivio.fuzemeeting.log.FuzeLogger;
import com.valrivio.fuzemeeting.util.Utils;

public class MeetingNotesFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = MeetingNotesFragment.class.getName();
    private WebView mWebView;
    private Meeting mMeeting;

    public interface Delegate {
	public void onCloseMeetingNotesFragmentButtonClick();
    }

    /**
     * Public field; when it is null, onClose neither animates nor closes.
     */
    public Delegate delegate;

    /**
     * Sink for the note modality; it receives collection changes and reloads the notes URL.
     */
    EventSink mNoteModalitySink = new EventSink() {
	@Override
	public void onEvent(long event, int type, long properties, int action,
		long errorCode, Object data) {
	    onNoteModalityEvent(event, type, properties, action, errorCode);
	}
    };

    /**
     * Sink for the first note item; it receives JavaScript command updates.
     */
    EventSink mNoteItemSink = new EventSink() {
	@Override
	public void onEvent(long event, int type, long properties, int action,
		long errorCode, Object data) {
	    onNoteItemEvent(event, type, properties, action, errorCode);
	}
    };

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static MeetingNotesFragment newInstance() {
	MeetingNotesFragment f = new MeetingNotesFragment();
	Bundle args = new Bundle();
	f.setArguments(args);
	return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	View view = inflater.inflate(R.layout.meeting_notes_fragment,
		container, false);
	// Slides in only on first creation and never on large tablets, so recreation from saved state
	// does not replay the animation.
	if (savedInstanceState == null && !isLargeTablet())
	    animateView(view, R.anim.slide_in_right_to_left);
	// On large tablets the back icon is swapped for a right-pointing arrow.
	if (isLargeTablet()) {
	    ImageView leftImageView = (ImageView) view.findViewById(R.id.meeting_notes_back_button_icon);
	    leftImageView
		    .setBackgroundResource(R.drawable.button_arrow_white_right_selector);
	}
	initUi(view);
	return view;
    }

    protected void initUi(View view)
    {
	view.findViewById(R.id.back_to_meeting).setOnClickListener(this);
	mWebView = (WebView) view.findViewById(R.id.meeting_notes_web_view);
	// resize the layout when the virtual keyboard is shown
	getMainActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void serviceStarted(boolean createdNewService) {
	super.serviceStarted(createdNewService);
	// The meetings manager is released right away, while the meeting handle is kept in mMeeting
	// until onDestroy releases it.
	if (mMeeting == null) {
	    Application appModel = new Application();
	    MeetingsManager meetingsManager = appModel.getMeetingsManager_();
	    mMeeting = meetingsManager.getActiveMeeting();
	    meetingsManager.release();
	}
	NoteModality noteModality = mMeeting.getNoteModality();
	noteModality.subscribeForEvents(mNoteModalitySink);
	// This modality handle is released after subscribing, so onDestroy fetches a new one to
	// unsubscribe.
	noteModality.release();
	// loadUrl
	loadMeetingNotesUrl();
    }

    @Override
    public boolean onBackPressed() {
	// With no activity attached, it returns true without running onClose.
	if (getMainActivity() == null) {
	    return true;
	}
	onClose();
	return false;
    }

    @Override
    public void onClick(View v) {
	if (v.getId() == R.id.back_to_meeting) {
	    onClose();
	}
    }

    @Override
    public void onDestroy() {
	super.onDestroy();
	getMainActivity().hideKeyboard();
	// Restores ADJUST_PAN, undoing the ADJUST_RESIZE mode set in initUi.
	getMainActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	if (mMeeting != null && mMeeting.isValid()) {
	    NoteModality noteModality = mMeeting.getNoteModality();
	    noteModality.unsubscribeForEvents(mNoteModalitySink);
	    NoteItem[] ni = noteModality.getNoteItems();
	    // Only the first note item is ever subscribed, so only it is unsubscribed here.
	    if (ni.length > 0) {
		NoteItem noteItem = ni[0];
		noteItem.unsubscribeForEvents(mNoteItemSink);
	    }
	    AppLayer.releaesArray(ni);
	    noteModality.release();
	    mMeeting.release();
	}
    }

    private void onClose() {
	if (delegate != null) {
	    if (!isLargeTablet())
		animateView(getView(), R.anim.slide_out_left_to_right);
	    delegate.onCloseMeetingNotesFragmentButtonClick();
	}
    }

    /**
     * Called again on every NoteItemsCollectionChanged event; subscribeForEvents drops the sink's
     * earlier subscription first, so it is subscribed to the first item only once.
     */
    public void loadMeetingNotesUrl() {
	if (mMeeting != null && mMeeting.isValid()) {
	    NoteModality noteModality = mMeeting.getNoteModality();
	    NoteItem[] ni = noteModality.getNoteItems();
	    if (ni.length > 0) {
		NoteItem noteItem = ni[0];
		String url = noteItem.getUrl();
		// When the WebView already shows this URL, the reload is skipped and the page keeps its
		// state; compareTo returning 0 means the strings are equal.
		if (mWebView.getUrl() != null
			&& mWebView.getUrl().compareTo(url) == 0) {
		    FuzeLogger.info("Will not loadUrl since the URL already has the correct value");
		} else {
		    mWebView.loadUrl(url);
		}
		// The subscription call runs on every invocation, including each reload driven by a
		// collection change.
		noteItem.subscribeForEvents(mNoteItemSink);
	    }
	    AppLayer.releaesArray(ni);
	    noteModality.release();
	}
    }

    private void onNoteModalityEvent(long event, int type, long properties, int action, long errorCode) {
	Utils.logEventMsg(TAG, "onNoteModalityEvent", event, type, properties,
		action, errorCode);
	switch (CNoteModalityEvent.Type.swigToEnum(type)) {
	case NoteItemsCollectionChanged:
	    loadMeetingNotesUrl();
	    break;
	default:
	    break;
	}
    }

    private void onNoteItemEvent(long event, int type, long properties, int action, long errorCode) {
	Utils.logEventMsg(TAG, "onNoteItemEvent", event, type, properties,
		action, errorCode);
	switch (CNoteItemEvent.Type.swigToEnum(type)) {
	case JavaScriptCommandsCollectionChanged:
	    // The commands are read fresh from the first note item each time the event arrives.
	    NoteModality noteModality = mMeeting.getNoteModality();
	    NoteItem[] ni = noteModality.getNoteItems();
	    if (ni.length > 0) {
		NoteItem noteItem = ni[0];
		String[] commands = noteItem.getJavaScriptCommands();
		for (String command : commands) {
		    // Commands run in array order, each as a javascript: URL; for example, "f()" becomes
		    // "javascript:f()".
		    mWebView.loadUrl("javascript:" + command);
		}
	    }
	    AppLayer.releaesArray(ni);
	    noteModality.release();
	    break;
	default:
	    break;
	}
    }
}
