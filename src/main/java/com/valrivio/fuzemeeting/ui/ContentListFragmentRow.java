/*
 * Builds one row of the content list for a content item. It shows the name without its extension,
 * the formatted size, the date, a type icon, the upper-case extension, a checkbox and the upload
 * progress. A row whose item id is empty gets no click listeners when it is built; they are
 * attached once the item reports an Id property change. Tapping the row toggles the checkbox, and
 * tapping either the row or the checkbox reports the checkbox's new state to the Delegate.
 */
package com.valrivio.fuzemeeting.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.ContentItem;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.contentLocker.CContentItemEvent;
import com.valrivio.fuzemeeting.jni.contentLocker.IContentItem;
import com.valrivio.fuzemeeting.util.BitmapUtils;
import com.valrivio.fuzemeeting.util.DateUtils;
import com.valrivio.fuzemeeting.util.Utils;

import java.util.Locale;

public class ContentListFragmentRow extends FrameLayout
    implements View.OnClickListener {

    private static final String TAG = ContentListFragmentRow.class.getName();

    public interface Delegate {
        void onContentListRowSelected(ContentListFragmentRow row, boolean selected);
    }

    private Activity mActivity;
    private ContentItem mContentItem;
    private ProgressBar mProgressBar;
    private CheckBox mCheckBox;
    /**
     * Set by the adapter right after construction. onRowClick calls it on every tap once the
     * listeners are enabled.
     */
    private Delegate mDelegate;
    private View mContentRowDetailsLayout;
    private View mContentRowMainLayout;



    /**
     * Forwards each event to onContentItemEvent. The same instance is used for every subscribe and
     * unsubscribe.
     */
    EventSink mContentItemSink = new EventSink() {
        @Override
        public void onEvent(long event, int type, long properties, int action, long errorCode, Object data) {
            onContentItemEvent(event,type,properties,action,errorCode);
        }
    };

    public ContentListFragmentRow(Activity activity, ContentItem contentItem, boolean selected) {
        super(activity);
        mActivity = activity;
        mContentItem = contentItem;
        mContentItem.subscribeForEvents(mContentItemSink);
        String contentItemFileName = mContentItem.getFileName();
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View view = inflater.inflate(R.layout.content_list_content_row, this, false);
        mContentRowDetailsLayout = view.findViewById(R.id.content_row_details_layout);
        mContentRowMainLayout = view.findViewById(R.id.content_row_main_layout);
        mCheckBox = (CheckBox)view.findViewById(R.id.content_select);
        // The initial checked state is set without notifying the delegate; only a click reaches
        // onRowClick.
        mCheckBox.setChecked(selected);
        String id = mContentItem.getId();
        // Only an item with a non-empty id gets its listeners and an enabled checkbox here. Other
        // items wait for an Id property event.
        if(!"".equals(id)) {
            enableContentListRow();
        }
        // Splits the name at its last dot when that dot is past index 0. "report.final.docx" gives
        // the title "report.final" and the icon extension "docx", while "readme" and ".hidden"
        // keep the whole name and an empty extension.
        int last = contentItemFileName.lastIndexOf(".");
        String extension = "";
        if(last > 0) {
            extension = contentItemFileName.substring(last + 1);
            contentItemFileName = contentItemFileName.substring(0, last);
        }
        TextView title = (TextView)view.findViewById(R.id.content_name);
        title.setText(contentItemFileName);
        TextView size = (TextView)view.findViewById(R.id.content_size);
        size.setText(Utils.getFileSize(mContentItem.getSize()));
        TextView date = (TextView)view.findViewById(R.id.content_date);
        long contentTimestamp = mContentItem.getTimestamp();
        // A fixed month/day/year pattern, the same for every locale.
        String dateAndTimeFormat = "MM/dd/yyyy";
        String datestring = DateUtils.formatedDateFromUnitTimestamp(dateAndTimeFormat, contentTimestamp);
        date.setText(datestring);
        Bitmap bmp = BitmapUtils.getFileBmpByType(mActivity.getResources(), extension);
        ImageView icon = (ImageView) view.findViewById(R.id.contnet_icon);
        icon.setImageBitmap(bmp);
        TextView type = (TextView)view.findViewById(R.id.content_type);
        // The type label comes from the item's own extension value, not from the split above, so
        // it can differ from the extension used for the icon.
        String extensionString = mContentItem.getFileExtension();
        String extensionStringUpperCase = extensionString.toUpperCase(Locale.getDefault());
        type.setText(extensionStringUpperCase);
        mProgressBar = (ProgressBar)view.findViewById(R.id.progress_bar);
        processUploadState(mContentItem.getUploadState());
        addView(view);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ContentItem getContentItem() {
        return mContentItem;
    }

    @Override
    public void onClick(View v) {
        // A tap on either layout flips the checkbox itself before reporting. A tap on the checkbox
        // has already flipped it, so that case only reports.
        if(v.getId() == R.id.content_row_main_layout
                || v.getId() == R.id.content_row_details_layout)
            {
            mCheckBox.setChecked(!mCheckBox.isChecked());
            onRowClick();
        } else if (v.getId() == R.id.content_select) {
            onRowClick();
        }
    }

    private void onRowClick() {
        // Reports the checkbox's current state; the row keeps no selection flag of its own.
        mDelegate.onContentListRowSelected(this, mCheckBox.isChecked());
    }

    private void onContentItemEvent(long event, int type, long properties, int action, long errorCode) {
        Utils.logEventMsg(TAG, "onContentItemEvent", event, type, properties, action, errorCode);
        switch (CContentItemEvent.Type.swigToEnum(type)) {
            // Only PropertiesChanged is handled; every other event type is only logged.
            case PropertiesChanged:
                // properties is a bit mask of changed properties, so each flag is handled on its
                // own.
                if(AppLayer.isFlagSet(properties, IContentItem.Properties.Id.swigValue()))
                {
                    enableContentListRow();
                }
                if (AppLayer.isFlagSet(properties, IContentItem.Properties.UploadState.swigValue())) {
                    IContentItem.UploadStates uploadState = mContentItem.getUploadState();
                    processUploadState(uploadState);
                }
                if (AppLayer.isFlagSet(properties, IContentItem.Properties.Progress.swigValue())) {
                    // A progress change forces the bar visible. A later UploadState change can
                    // hide it again.
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(mContentItem.getProgress());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each call just sets this row as the listener again, so it can run more than once.
     */
    private void enableContentListRow() {
        mContentRowDetailsLayout.setOnClickListener(this);
        mContentRowMainLayout.setOnClickListener(this);
        mCheckBox.setOnClickListener(this);
        mCheckBox.setEnabled(true);
    }

    /**
     * Complete, failed or no upload hides the bar with GONE. Processing or transferring shows it
     * at the item's current progress. Any other state leaves the bar as it was.
     */
    private void processUploadState(IContentItem.UploadStates uploadState) {
        switch (uploadState) {
            case UploadStateComplete:
            case UploadStateFailed:
            case UploadStateNone:
                mProgressBar.setVisibility(View.GONE);
                break;
            case UploadStateProcessing:
            case UploadStateTransferring:
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(mContentItem.getProgress());
                break;
            default:
                break;
        }
    }

    /**
     * A row the list redraws is scrapped with a temporary detach and not used again, and the rows
     * leave the window with the screen: the subscription follows both, so the sink no longer keeps
     * a discarded row alive.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mContentItem.subscribeForEvents(mContentItemSink);
    }

    @Override
    protected void onDetachedFromWindow() {
        mContentItem.unsubscribeForEvents(mContentItemSink);
        super.onDetachedFromWindow();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        mContentItem.unsubscribeForEvents(mContentItemSink);
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        mContentItem.subscribeForEvents(mContentItemSink);
    }

    /**
     * The item belongs to the list's adapter, which shares it with newer rows and the selection,
     * so the row does not release it.
     */
    @Override
    public void finalize() throws Throwable {
        if (mContentItem != null) {
            mContentItem.unsubscribeForEvents(mContentItemSink);
        }
        super.finalize();
    }


}
