/*
 * Draws one recording in the list as a checkable row showing its description, its duration as
 * HH:mm:ss, its date as MM/dd/yyyy, and its download status. A click on the row or its checkbox is
 * reported to the Delegate together with the new checked state. The row listens to its Recording's
 * events to refresh the name and the download display. It ties that subscription to the view's
 * attach and detach callbacks.
 */
package com.valrivio.fuzemeeting.ui;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.Recording;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.recordings.CRecordingEvent;
import com.valrivio.fuzemeeting.jni.recordings.IRecording;
import com.valrivio.fuzemeeting.util.DateUtils;
import com.valrivio.fuzemeeting.util.Utils;

public class RecordingListFragmentRow extends FrameLayout implements View.OnClickListener{
    private static final String TAG = RecordingListFragmentRow.class.getName();
    private Activity mActivity;
    private Recording mRecording;
    private TextView mName;
    private CheckBox mCheckBox;
    private ProgressBar mProgressBar;
    private TextView mExportingView;
    /**
     * Must be set before the first click, because onRowClick calls it without a null check; the
     * fragment's adapter sets it right after construction.
     */
    private RecordingListFragmentRow.Delegate mDelegate;

    public interface Delegate {
        void onRecordingListRowSelected(RecordingListFragmentRow row, boolean selected);
    }

    /**
     * selected comes from the fragment's selection list. Duration and date are read only here;
     * later changes to the description and download state arrive through events.
     */
    public RecordingListFragmentRow(Activity activity, Recording recording, boolean selected) {
        super(activity);
        mActivity = activity;
        mRecording = recording;
        mRecording.subscribeForEvents(mRecordingSink);

        // Inflated without attaching, then added as this layout's only child at the end of the
        // constructor.
        View inflatedView = mActivity.getLayoutInflater().inflate(R.layout.recording_list_content_row, this, false);
        inflatedView.findViewById(R.id.recording_row_details_layout).setOnClickListener(this);
        inflatedView.findViewById(R.id.recording_row_main_layout).setOnClickListener(this);
        mCheckBox = (CheckBox) inflatedView.findViewById(R.id.recording_select);
        mCheckBox.setChecked(selected);
        mCheckBox.setOnClickListener(this);
        mName = (TextView) inflatedView.findViewById(R.id.recording_name);
        mName.setText(mRecording.getDescription());
        TextView durationView = (TextView) inflatedView.findViewById(R.id.recording_duration);
        long duration = mRecording.getDuration();
        String durationText = DateUtils.formatedDurationFromTimestamp("HH:mm:ss", duration);
        durationView.setText(durationText);
        TextView date = (TextView) inflatedView.findViewById(R.id.recording_date);
        long fileDate = mRecording.getTimestamp();
        String fileDateStr = DateUtils.formatedDateFromUnitTimestamp("MM/dd/yyyy", fileDate);
        date.setText(fileDateStr);
        mExportingView = (TextView) inflatedView.findViewById(R.id.exporting_recording);
        mProgressBar = (ProgressBar) inflatedView.findViewById(R.id.progress_bar);
        // Applying the current state at once lets a row built in the middle of a download show its
        // progress immediately.
        processDownloadState(mRecording.getDownloadState());
        addView(inflatedView);
    }

    public void setDelegate(RecordingListFragmentRow.Delegate delegate) {
        mDelegate = delegate;
    }

    public Recording getRecording() {
        return mRecording;
    }

    @Override
    public void onClick(View v) {
        // A click on either layout flips the checkbox by hand before reporting. A click on the
        // checkbox itself has already flipped it, so it is only reported. Both paths send the new
        // checked state.
        if (v.getId() == R.id.recording_row_main_layout
                || v.getId() == R.id.recording_row_details_layout) {
            mCheckBox.setChecked(!mCheckBox.isChecked());
            onRowClick();
        } else if (v.getId() == R.id.recording_select) {
            onRowClick();
        }
    }

    private void onRowClick() {
        // The row passes itself so the delegate can read getRecording.
        mDelegate.onRecordingListRowSelected(RecordingListFragmentRow.this,
                mCheckBox.isChecked());
    }

    /**
     * RecordingSink implementation
     */
    EventSink mRecordingSink = new EventSink() {
        @Override
        public void onEvent(long event, int type, long properties, int action, long errorCode, Object tag) {
            onRecordingEvent(event, type, properties, action, errorCode);
        }
    };

    private void onRecordingEvent(long event, int type, long properties, int action, long errorCode) {
        Utils.logEventMsg(TAG, "onRecordingEvent", event, type, properties, action, errorCode);
        switch (CRecordingEvent.Type.swigToEnum(type)) {
            case PropertiesChanged: {
                // properties is a bit mask, and each flag is tested separately, so one event can
                // update both the name and the download display.
                if (AppLayer.isFlagSet(properties, IRecording.Properties.Description.swigValue())) {
                    mName.setText(mRecording.getDescription());
                }
                // Either flag causes the state to be read again. A Progress-only change during a
                // transfer reaches downloadInProgress, which moves the bar.
                if (AppLayer.isFlagSet(properties, IRecording.Properties.DownloadState.swigValue()) ||
                    AppLayer.isFlagSet(properties, IRecording.Properties.Progress.swigValue())) {
                    IRecording.DownloadStates downloadState = mRecording.getDownloadState();
                    processDownloadState(downloadState);
                }
                break;
            }
            default:
                break;
        }
    }

    private void processDownloadState(IRecording.DownloadStates downloadState) {
        // None and Complete hide both views, Exporting shows only the exporting text, and
        // Transferring shows the bar. Any other state leaves the views as they were.
        switch (downloadState) {
            case DownloadStateNone:
            case DownloadStateComplete:
                mProgressBar.setVisibility(View.GONE);
                mExportingView.setVisibility(View.GONE);
                break;
            case DownloadStateExporting:
                mProgressBar.setVisibility(View.GONE);
                mExportingView.setVisibility(View.VISIBLE);
                break;
            case DownloadStateTransferring:
                downloadInProgress();
                break;
            default:
                break;
        }
    }

    private void downloadInProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        // The progress value is read from the recording on every call instead of being cached.
        mProgressBar.setProgress(mRecording.getProgress());
        mExportingView.setVisibility(View.GONE);
    }

    /**
     * A row the list redraws is scrapped with a temporary detach and not used again, and the rows
     * leave the window with the screen: the subscription follows both, so the sink no longer keeps
     * a discarded row alive.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mRecording.subscribeForEvents(mRecordingSink);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The sink is removed before the superclass handles the detach.
        mRecording.unsubscribeForEvents(mRecordingSink);
        super.onDetachedFromWindow();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        mRecording.unsubscribeForEvents(mRecordingSink);
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        mRecording.subscribeForEvents(mRecordingSink);
    }

    @Override
    public void finalize() throws Throwable {
        // The Recording belongs to the list's adapter, which shares it with newer rows and the
        // selection, so the row does not release it.
        if (mRecording != null) {
            mRecording.unsubscribeForEvents(mRecordingSink);
        }

        super.finalize();
    }
}
