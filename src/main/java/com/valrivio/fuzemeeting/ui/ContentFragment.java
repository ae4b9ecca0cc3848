/*
 * Presents the in-meeting content picker. Once the service has started, it takes the active
 * meeting's content modality, subscribes to its events, makes sure a note and a whiteboard exist,
 * and lists the other content items. Tapping notepad or whiteboard makes that item active, and
 * stop sharing makes "-1" active. Each of these, like cancel, back and row selection, closes the
 * picker through the Delegate. Modality events keep the stop row and the list current.
 * AddFilesMenuController calls back to upload files and add items to the meeting, and its activity
 * results are routed through here.
 */
package com.valrivio.fuzemeeting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.ContentItem;
import com.valrivio.fuzemeeting.applayer.model.ContentModality;
import com.valrivio.fuzemeeting.applayer.model.Meeting;
import com.valrivio.fuzemeeting.applayer.model.MeetingContentItem;
import com.valrivio.fuzemeeting.applayer.model.MeetingsManager;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.meetings.CContentModalityEvent;
import com.valrivio.fuzemeeting.jni.meetings.IContentModality;
import com.valrivio.fuzemeeting.log.FuzeLogger;
import com.valrivio.fuzemeeting.util.AddFilesMenuController;
import com.valrivio.fuzemeeting.util.Utils;

import java.util.ArrayList;

public class ContentFragment extends BaseFragment implements View.OnClickListener,
        ContentFragmentListRow.Delegate,
        AddFilesMenuController.Delegate {
    private static final String NOTE_TYPE = "note";
    private static final String WHITEBOARD_TYPE = "whiteboard";

    private ListView mContentList;
    private AddFilesMenuController mAddFilesMenuController;
    private MeetingContentItem[] mMeetingContentItems;
    private Meeting mMeeting;

    public Delegate delegate = null;
    /**
     * Starts as an empty ContentModality so isValid and the other calls have an object before
     * serviceStarted replaces it with the meeting's modality.
     */
    private ContentModality mContentModality = new ContentModality();
    private static final String TAG = ContentFragment.class.getName();

    /**
     * Forwards native modality events to onContentModalityEvent, dropping the data argument.
     */
    EventSink mContentModalitySink = new EventSink() {
        @Override
        public void onEvent(long event, int type, long properties, int action, long errorCode, Object data) {
            onContentModalityEvent(event, type, properties, action, errorCode);
        }
    };

    public interface Delegate {
        void onCloseContentFragmentButtonClick();
    }

    public static ContentFragment newInstance() {
        return new ContentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FuzeLogger.info("Lifecycle onCreateView");

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.content_fragment,
                container,
                false);

        // The slide-in animation runs only on first creation, not when the fragment is restored
        // from saved state.
        if (savedInstanceState == null) {
            animateView(view, R.anim.slide_in_up);
        }

        // Setup the UI
        initUi(view);

        // Setup the add files controller
        mAddFilesMenuController = new AddFilesMenuController(getMainActivity(), this, this);

        return view;
    }

    @Override
    protected void initUi(View rootView) {
        FuzeLogger.info("Lifecycle initUi");

        View view;

        view = rootView.findViewById(R.id.add_content_cancel_button);
        view.setOnClickListener(this);

        view = rootView.findViewById(R.id.add_content_files);
        view.setOnClickListener(this);

        mContentList = (ListView)rootView.findViewById(R.id.add_content_list);

        // Stop Sharing
        View stopRow = rootView.findViewById(R.id.add_content_stop_row);
        // The stop-sharing row is hidden or shown by updateStartStopSharingButton.
        stopRow.setOnClickListener(this);

        view = rootView.findViewById(R.id.add_content_camera);
        view.setOnClickListener(this);

        view = rootView.findViewById(R.id.add_content_notepad);
        view.setOnClickListener(this);

        view = rootView.findViewById(R.id.add_content_whiteboard);
        view.setOnClickListener(this);

        // Update the UI
        updateStartStopSharingButton(stopRow);
    }

    @Override
    protected void serviceStarted(boolean freshStart) {
        FuzeLogger.info("Lifecycle serviceStarted");

        // The meetings manager is reached through an Application instance to look up the active
        // meeting.
        Application application = new Application();
        MeetingsManager meetingsManager = application.getMeetingsManager_();
        mMeeting = meetingsManager.getActiveMeeting();
        // Without a valid active meeting, the modality keeps its previous value and
        // mMeetingContentItems stays as it was, null on a first start.
        if(mMeeting != null && mMeeting.isValid()) {
            mContentModality = mMeeting.getContentModality();
            mMeetingContentItems = mContentModality.getMeetingContentItems();
        }

        if( mContentModality.isValid() ) {
            // Listen for changes in the list of content items
            mContentModality.subscribeForEvents(mContentModalitySink);

            // Ensure that we have a note and whiteboard before updating the UI
            ensureNoteAndWhiteboardExist();

            // Update the UI table
            updateListView();

            // Update the UI
            View view = getView().findViewById(R.id.add_content_stop_row);
            // Refreshes the stop row now that the modality's active content id can be read.
            updateStartStopSharingButton(view);
        }
    }

    @Override
    public void onDestroy() {
        FuzeLogger.info("Lifecycle onDestory");

        // Stop listening for events from the content modality
        if( AppLayer.getInstance().isInitialized()) {
            // Unsubscribes only while AppLayer is initialized; otherwise the sink is left as it
            // is.
            mContentModality.unsubscribeForEvents(mContentModalitySink);
        }

        // Destroy the menu controller
        if( mAddFilesMenuController != null) {
            mAddFilesMenuController.destroyPopupMenu();
        }

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view; ids not listed here are ignored.
        if( v.getId() == R.id.add_content_cancel_button) {
            // Notify our delegate that the user has requested to close the picker
            delegate.onCloseContentFragmentButtonClick();
        }
        else if( v.getId() == R.id.add_content_files) {
            mAddFilesMenuController.inMeetingAddFiles(v); 
        }
        else if( v.getId() == R.id.add_content_stop_row) {
            stopSharing();
        }
        else if( v.getId() == R.id.add_content_camera) {
            mAddFilesMenuController.onCameraButton(v);
        }
        else if( v.getId() == R.id.add_content_notepad) {
            onNotepad();
        }
        else if( v.getId() == R.id.add_content_whiteboard) {
            onWhiteboard();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FuzeLogger.info("Lifecycle onActivityResult");

        // The controller handles the result first, then the navigation fragment's result listener
        // is cleared.
        mAddFilesMenuController.onActivityResult(requestCode, resultCode, data);

        // Nullify the result handler in the navigation fragment
        getNavigationFragment().setOnActivityResultListener(null);
    }

    /**
     * If no note item exists, nothing happens and the picker stays open; the same holds for
     * onWhiteboard.
     */
    private void onNotepad() {
        // Step 1: Check to see if a notepad content item exists
        MeetingContentItem contentItem = findContentItemOfType(ContentFragment.NOTE_TYPE);
        if (contentItem != null) {
            String contentId = contentItem.getId();

            // Step 2: Indicate that the notepad should be made active
            mContentModality.makeActive(contentId);

            // Step 3:  Dismiss this fragment
            delegate.onCloseContentFragmentButtonClick();
        }
    }

    private void onWhiteboard() {
        // Step 1: Check to see if a whiteboard content item exists
        MeetingContentItem contentItem = findContentItemOfType(ContentFragment.WHITEBOARD_TYPE);
        if (contentItem != null) {
            String contentId = contentItem.getId();

            // Step 2: Indicate that the whiteboard should be made active
            mContentModality.makeActive(contentId);

            // Step 3:  Dismiss this fragment
            delegate.onCloseContentFragmentButtonClick();
        }
    }

    /**
     * Adds only what is missing; the item array is not re-read here, and a
     * MeetingContentItemsCollectionChanged event refreshes it later.
     */
    public void ensureNoteAndWhiteboardExist() {
        // Step 1: Make sure that a whiteboard exists
        MeetingContentItem contentItem = findContentItemOfType(ContentFragment.WHITEBOARD_TYPE);
        if (contentItem == null) {
            mContentModality.addWhiteboard();
        }

        // Step 2: Make sure that a notepad exists
        contentItem = findContentItemOfType(ContentFragment.NOTE_TYPE);
        if (contentItem == null) {
            mContentModality.addNote();
        }
    }

    /**
     * Returns the first item whose type matches ignoring case, or null when nothing matches.
     */
    private MeetingContentItem findContentItemOfType(String contentTypeToMatch) {
        MeetingContentItem meetingContentItem = null;

        // mMeetingContentItems is still null when no valid meeting was found in serviceStarted;
        // then no item is found.
        if (mMeetingContentItems == null) {
            return null;
        }
        for (MeetingContentItem item : mMeetingContentItems) {
            String contentType = item.getType();
            if (contentType.equalsIgnoreCase(contentTypeToMatch)) {
                meetingContentItem = item;
                break;
            }
        }

        return meetingContentItem;
    }

    private void stopSharing() {
        // "-1" is the id that updateStartStopSharingButton treats as nothing active, so the stop
        // row hides once the change is reported.
        mContentModality.makeActive("-1");
        delegate.onCloseContentFragmentButtonClick();
    }

    /**
     * Keeps every item that is neither a note nor a whiteboard, ignoring case; e.g. types [note,
     * pdf, Whiteboard, image] give [pdf, image].
     */
    private MeetingContentItem[] visibleMeetingContenteItems(MeetingContentItem[] contentItems) {
        // Filter out all but the non 'note' and 'whiteboard' content items
        ArrayList<MeetingContentItem> contentArray = new ArrayList<>();
        for (MeetingContentItem item : contentItems) {
            String contentType = item.getType();
            if (!contentType.equalsIgnoreCase(ContentFragment.NOTE_TYPE) &&
                    !contentType.equalsIgnoreCase(ContentFragment.WHITEBOARD_TYPE)) {
                contentArray.add(item);
            }
        }

        return contentArray.toArray(new MeetingContentItem[contentArray.size()]);
    }

    private void updateListView() {
        MeetingContentItem[] visibleMeetingContenteItems = visibleMeetingContenteItems(mMeetingContentItems);

        // A new adapter is built from a filtered copy on every refresh rather than updating the
        // old one.
        ContentListAdapter adapter = new ContentListAdapter(visibleMeetingContenteItems);
        mContentList.setAdapter(adapter);
    }

    @Override
    public void onRowSelected(ContentFragmentListRow row) {
        delegate.onCloseContentFragmentButtonClick();
    }

    @Override
    public void onRowDeleted(ContentFragmentListRow row) {
        // The list is rebuilt from mMeetingContentItems, which the collection-changed event keeps
        // current.
        updateListView();
    }

    private void updateStartStopSharingButton(View view) {
        // The stop row is visible only when the modality is valid and its active content id is
        // something other than "-1".
        if( mContentModality.isValid() && !mContentModality.getActiveContentId().equals("-1")) {
            view.setVisibility(View.VISIBLE);
        }
        else {
            view.setVisibility(View.GONE);
        }
    }

    private void onContentModalityEvent(long event, int type, long properties, int action, long errorCode) {
        Utils.logEventMsg(TAG, "onContentModalityEvent", event, type, properties, action, errorCode);

        // swigToEnum turns the raw type code into the enum constant the cases match.
        switch (CContentModalityEvent.Type.swigToEnum(type)) {
            case PropertiesChanged: {
                // properties is a bit set of changed properties. The button refreshes only when
                // ActiveContentId is among them.
                if (AppLayer.isFlagSet(properties, IContentModality.Properties.ActiveContentId.swigValue())) {
                    // Looks the stop row up again through getView on each change.
                    View view = getView().findViewById(R.id.add_content_stop_row);
                    updateStartStopSharingButton(view);
                }
                break;
            }
            case MeetingContentItemsCollectionChanged:
                // Re-reads the items from the modality before rebuilding the list.
                mMeetingContentItems = mContentModality.getMeetingContentItems();
                updateListView();
                break;
            default:
                break;
       }
    }

    @Override
    public boolean onBackPressed() {
        delegate.onCloseContentFragmentButtonClick();
        return false;
    }

    //
    // Delegate methods for AddFilesMenuController
    //
    @Override
    public void uploadFile(AddFilesMenuController addFileController, final String mFileName, final String absolutePath )
    {
       // Uploads go through only when the modality is valid; otherwise the file is dropped.
       if (mContentModality.isValid())
       {           
          mContentModality.upload(mFileName, absolutePath);
       }
    }

    @Override
    public void addContentItemsToMeeting(ArrayList<ContentItem> items) {
        // Each item is added to the active meeting set in serviceStarted.
        for (ContentItem item : items) {
            String meetingId = mMeeting.getId();
            item.addToMeeting(meetingId);
        }
    }

    @Override
    public String getDropboxUrl() {
        return mMeeting.getDropBoxUrl();
    }

    @Override
    public String getBoxUrl() {
        return mMeeting.getBoxUrl();
    }

    //
    // Content List Adapter
    //
    private class ContentListAdapter extends BaseAdapter {
        /**
         * Holds the filtered array from updateListView, with notes and whiteboards already
         * removed.
         */
        private MeetingContentItem[] _meetingContentItems;

        public ContentListAdapter(MeetingContentItem[] items) {
            super();
            _meetingContentItems = items;
        }

        @Override
        public int getCount() {
            return _meetingContentItems.length;
        }

        @Override
        public Object getItem(int pos) {
            return _meetingContentItems[pos];
        }

        @Override
        public long getItemId(int pos) {
            // Positions double as item ids.
            return pos;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup viewGroup) {
            // No rows are built until serviceStarted has found a meeting.
            if (mMeeting == null) return null;

            MeetingContentItem item = (MeetingContentItem) getItem(pos);
            // convertView is not reused; each call builds a fresh row for the item and sets this
            // fragment as its delegate.
            ContentFragmentListRow contentListItem = new ContentFragmentListRow(getMainActivity(), item, mMeeting);
            contentListItem.setDelegate(ContentFragment.this);
            return contentListItem;
        }
    }
}
