/*
 * Builds one list row for a meeting's content item. The constructor inflates the layout and fills
 * in the file name, a type icon chosen from the extension, a subtitle of size and extension, and
 * the upload progress bar, and it subscribes the row's sink to the item. Property-change events
 * reach the row through that sink and refresh the subtitle and progress bar from the item's
 * current values. A tap on the front layout makes the item active in the meeting's content
 * modality, and a tap on the delete view removes it; each then reports the row to the Delegate,
 * which has to be set before the first tap.
 */
package com.valrivio.fuzemeeting.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.ContentModality;
import com.valrivio.fuzemeeting.applayer.model.Meeting;
import com.valrivio.fuzemeeting.applayer.model.MeetingContentItem;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.meetings.CMeetingContentItemEvent;
import com.valrivio.fuzemeeting.jni.meetings.IMeetingContentItem;
import com.valrivio.fuzemeeting.util.BitmapUtils;
import com.valrivio.fuzemeeting.util.Utils;

public class ContentFragmentListRow extends FrameLayout
        implements View.OnClickListener {

    private static final String TAG = ContentFragmentListRow.class.getName();

    private Activity mActivity;
    private MeetingContentItem mMeetingContentItem;
    private Meeting mMeeting;
    private ProgressBar mProgressBar;
    private TextView mSubtitle;
    /**
     * Taken from the meeting once, in the constructor. Both tap handlers act on it, and finalize
     * releases it.
     */
    private ContentModality mContentModality;

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    private Delegate mDelegate;

    public interface Delegate {
        void onRowSelected(ContentFragmentListRow row);
        void onRowDeleted(ContentFragmentListRow row);
    }

    /**
     * Forwards each event to onMeetingContentItemEvent and drops the data argument. Every
     * subscribe and unsubscribe call passes this same sink instance, so they all refer to one
     * registration.
     */
    EventSink mMeetingContentItemSink = new EventSink() {
        @Override
        public void onEvent(long event, int type, long properties, int action, long errorCode, Object data) {
            onMeetingContentItemEvent(event,type,properties,action,errorCode);
        }
    };

    public ContentFragmentListRow(Activity activity, MeetingContentItem meetingContentItem, Meeting meeting) {
        super(activity);
        mActivity = activity;
        mMeeting = meeting;
        mContentModality = mMeeting.getContentModality();
        mMeetingContentItem = meetingContentItem;
        // Subscribing here lets the row receive item events before it is attached.
        // onAttachedToWindow later subscribes again with the same sink.
        mMeetingContentItem.subscribeForEvents(mMeetingContentItemSink);
        String contentItemFileName = meetingContentItem.getFileName();
        LayoutInflater inflater = mActivity.getLayoutInflater();
        // Inflated with attachToRoot false so the XML layout params are resolved against this
        // FrameLayout. The view is added explicitly at the end of the constructor.
        View view = inflater.inflate(R.layout.content_fragment_list_row, this, false);
        TextView title = (TextView)view.findViewById(R.id.add_content_row_title);
        title.setText(contentItemFileName);
        // The extension is the text after the last dot. A name with no dot (index -1) or with its
        // only dot first (index 0) is passed whole: "slides.pdf" gives "pdf", while "notes" and
        // ".profile" stay unchanged.
        int last = contentItemFileName.lastIndexOf(".");
        if (last > 0) {
            contentItemFileName = contentItemFileName.substring(last + 1);
        }
        Bitmap bmp = BitmapUtils.getFileBmpByType(mActivity.getResources(), contentItemFileName);
        ImageView icon = (ImageView)view.findViewById(R.id.add_contnet_row_icon);
        icon.setImageBitmap(bmp);
        mSubtitle = (TextView)view.findViewById(R.id.add_content_row_subtitle);
        // mSubtitle must be assigned before this call, because updateSubtitle writes into it.
        updateSubtitle();
        mProgressBar = (ProgressBar)view.findViewById(R.id.progress_bar);
        // Runs only after mProgressBar is assigned, since it sets the bar's visibility and
        // progress.
        processUploadState();
        LinearLayout frontLayout = (LinearLayout)view.findViewById(R.id.add_content_row_front_layout);
        frontLayout.setOnClickListener(this);
        // The front layout's width is set to the display width in pixels and its height matches
        // the parent. The width comes from the screen rather than from the space the list gives
        // the row.
        frontLayout.setLayoutParams(new LinearLayout.LayoutParams(getLayoutWidth(),
                LinearLayout.LayoutParams.MATCH_PARENT));
        view.findViewById(R.id.add_content_row_delete).setOnClickListener(this);
        addView(view);
    }

    /**
     * Reads the default display's metrics through the activity's window manager. It returns the
     * full display width in pixels, not the width of the row.
     */
    private int getLayoutWidth() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    /**
     * Rebuilds the subtitle as the formatted size, a comma, and the extension found as in the
     * constructor. For example, "deck.pptx" shows Utils.getFileSize(size) followed by ", pptx".
     * The item is read on every call, so calling this after a property change picks up the new
     * name and size.
     */
    private void updateSubtitle() {
        String name = mMeetingContentItem.getFileName();
        int size = mMeetingContentItem.getSize();
        int idx = name.lastIndexOf(".");
        if (idx > 0) {
            name = name.substring(idx + 1);
        }
        mSubtitle.setText(Utils.getFileSize(size) + ", " + name);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_content_row_front_layout) {
            onRowClick();
        } else if (v.getId() == R.id.add_content_row_delete) {
            onDelete();
        }
    }

    /**
     * The item is requested active by its id before the delegate is told, so the delegate runs
     * after the request has been made.
     */
    private void onRowClick() {
        String id = mMeetingContentItem.getId();
        mContentModality.makeActive(id);
        mDelegate.onRowSelected(this);
    }

    /**
     * Asks the content modality to remove the item, then reports the row so the delegate can drop
     * it. The row keeps its event subscription until it is detached.
     */
    private void onDelete() {
        mContentModality.remove(mMeetingContentItem);
        mDelegate.onRowDeleted(this);
    }

    /**
     * A row the list redraws is scrapped with a temporary detach and not used again, and the rows
     * leave the window with the list: the subscription follows both, so the sink no longer keeps
     * a discarded row alive.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mMeetingContentItem.subscribeForEvents(mMeetingContentItemSink);
    }

    @Override
    protected void onDetachedFromWindow() {
        mMeetingContentItem.unsubscribeForEvents(mMeetingContentItemSink);
        super.onDetachedFromWindow();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        mMeetingContentItem.unsubscribeForEvents(mMeetingContentItemSink);
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        mMeetingContentItem.subscribeForEvents(mMeetingContentItemSink);
    }

    /**
     * The item belongs to the fragment's list, which hands it to every row built for it, so the
     * row releases only its own content modality.
     */
    @Override
    public void finalize() throws Throwable {
        if (mMeetingContentItem != null) {
            mMeetingContentItem.unsubscribeForEvents(mMeetingContentItemSink);
        }
        if (mContentModality != null) {
            mContentModality.release();
        }
        super.finalize();
    }

    private void onMeetingContentItemEvent(long event, int type, long properties, int action, long errorCode) {
        // Every event is logged. Only PropertiesChanged is acted on, and every other type falls
        // through to default.
        Utils.logEventMsg(TAG, "onMeetingContentItemEvent", event, type, properties, action, errorCode);
        switch (CMeetingContentItemEvent.Type.swigToEnum(type)) {
            case PropertiesChanged:
                // properties is a bit mask of changed properties. Several flags can be set in one
                // event, so each one is tested separately rather than in an else-if chain.
                if(AppLayer.isFlagSet(properties, IMeetingContentItem.Properties.IsInitialized.swigValue())) {
                    updateSubtitle();
                }
                if(AppLayer.isFlagSet(properties, IMeetingContentItem.Properties.UploadState.swigValue())) {
                    // A new upload state can show or hide the bar, and the subtitle is redrawn
                    // with it.
                    processUploadState();
                    updateSubtitle();
                }
                if(AppLayer.isFlagSet(properties, IMeetingContentItem.Properties.Progress.swigValue())) {
                    // A progress change forces the bar visible even if the upload state had hidden
                    // it. A later UploadState change can hide it again.
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(mMeetingContentItem.getProgress());
                }
                // A change to the name, size or type redraws the subtitle and rechecks the upload
                // state.
                if( AppLayer.isFlagSet(properties, IMeetingContentItem.Properties.FileName.swigValue()) ||
                    AppLayer.isFlagSet(properties, IMeetingContentItem.Properties.Size.swigValue()) ||
                    AppLayer.isFlagSet(properties, IMeetingContentItem.Properties.Type.swigValue()))
                {
                    updateSubtitle();
                    processUploadState();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps the upload state onto the bar. Complete, failed or no upload hides the bar with GONE,
     * so it takes no space. Processing or transferring shows it at the item's current progress. An
     * IllegalArgumentException is logged and leaves the bar as it was.
     */
    private void processUploadState() {
        try {
            IMeetingContentItem.UploadStates uploadStates =
                            mMeetingContentItem.getUploadState();
            switch (uploadStates) {
                case UploadStateComplete:
                case UploadStateFailed:
                case UploadStateNone:
                    mProgressBar.setVisibility(View.GONE);
                    break;
                case UploadStateProcessing:
                case UploadStateTransferring:
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(mMeetingContentItem.getProgress());
                    break;
                default:
                    break;
            }
        } catch (IllegalArgumentException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

}
