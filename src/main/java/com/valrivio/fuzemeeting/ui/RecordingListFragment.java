/*
 * Lists the user's recordings and lets the user select some of them and rename, delete, share or
 * download them. Once the service has started, the fragment gets a RecordingsManager and
 * subscribes to its events. It then loads the recordings into a ListView through
 * RecordingListAdapter, which builds one RecordingListFragmentRow per position. Rows report
 * checkbox changes back through the Delegate callback, which updates mSelectedItems. Every change
 * to that selection runs updateActionButton, which enables each action button according to how
 * many recordings are selected. A RecordingsCollectionChanged event from the manager rebuilds the
 * list and reconciles the selection with the new set of recordings.
 */
package com.valrivio.fuzemeeting.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.Recording;
import com.valrivio.fuzemeeting.applayer.model.RecordingsManager;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.recordings.CRecordingsManagerEvent;
import com.valrivio.fuzemeeting.util.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the screen for listing recordings
 */
public class RecordingListFragment extends BaseNavigationalFragment implements View.OnClickListener, RecordingListFragmentRow.Delegate {

    private static final String TAG = RecordingListFragment.class.getName();
    /**
     * Fetched in serviceStarted only while null. onDestroyView releases it and sets it back to
     * null, so the next view gets a fresh manager.
     */
    private RecordingsManager mRecordingsManager;
    private ListView          mList;

    private final String SAVE_INSTANCE_STATE_SELECTED_RECORDINGS = "selectedRecordings";
    /**
     * The current selection. Rows read their check state from it, action buttons are enabled by
     * its size, and it is saved into the Bundle so it survives recreation.
     */
    private ArrayList<Recording> mSelectedItems = new ArrayList<Recording>();

    public RecordingListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Restored entries are parcelled copies, not the manager's objects.
            // updateSelectedItems later swaps each one for the recording with the same id.
            mSelectedItems = savedInstanceState.getParcelableArrayList(SAVE_INSTANCE_STATE_SELECTED_RECORDINGS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View fragmentView = inflater.inflate(R.layout.recording_list, container, false);
        initUi(fragmentView);
        return fragmentView;
    }

    @Override
    protected void initUi(View view) {
        View hamburgerButton = view.findViewById(R.id.hamburger_button);
        hamburgerButton.setOnClickListener(this);
        //get checkbox from view
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.all_recording_select);
        checkBox.setOnClickListener(this);
        Spinner recordingSort = (Spinner) view.findViewById(R.id.recording_sort);
        recordingSort.setAdapter(getSortAdapter());
        View shareRecordingButton = view.findViewById(R.id.recording_share_buuton);
        shareRecordingButton.setOnClickListener(this);
        View renameRecordingButton = view.findViewById(R.id.recording_rename_buuton);
        renameRecordingButton.setOnClickListener(this);
        View downloadRecordingButton = view.findViewById(R.id.recording_download_buuton);
        downloadRecordingButton.setOnClickListener(this);
        View deleteRecordingButton = view.findViewById(R.id.recording_delete_buuton);
        deleteRecordingButton.setOnClickListener(this);
        // The list gets its adapter only in reloadRecordingItems, so onSelectAll relies on
        // serviceStarted having run first.
        mList = (ListView) view.findViewById(R.id.recording_list);
    }

    /**
     * Spinner entries in fixed order: position 0 is name, 1 is date and 2 is duration, each a
     * localized string.
     */
    private ArrayAdapter<String> getSortAdapter() {
        ArrayList<String> adapterList = new ArrayList<String>();
        adapterList.add(getString(R.string.lkid_recording_field_name));
        adapterList.add(getString(R.string.lkid_recording_field_date));
        adapterList.add(getString(R.string.lkid_recording_field_duration));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getMainActivity(),
                    android.R.layout.simple_spinner_item, adapterList);
        return adapter;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause before serviceStarted, and a pause after onDestroyView has
        // cleared the manager. The matching subscribe is in serviceStarted.
        if (mRecordingsManager != null) {
            mRecordingsManager.unsubscribeForEvents(mRecordingsManagerSink);
        }
    }

    @Override
    protected void serviceStarted(boolean freshStart) {
        super.serviceStarted(freshStart);

        /* get recording mamager */
        Application app = new Application();
        // An existing manager is reused across service restarts. A new one is fetched only after
        // onDestroyView has set the field to null.
        if (mRecordingsManager == null) {
            mRecordingsManager = app.getRecordingManager_();
        }
        // Subscribing before the first load means any RecordingsCollectionChanged arriving
        // afterwards triggers a further reload.
        mRecordingsManager.subscribeForEvents(mRecordingsManagerSink);
        reloadRecordingItems();
    }

    private void reloadRecordingItems() {
        // The order matters: the selection is reconciled against the fresh array before the
        // buttons are enabled and before new rows read their check state from it.
        Recording[] recordings = mRecordingsManager.getRecordings();
        // This part is used to checked new recording list is contains the selected item
        updateSelectedItems(recordings);
        updateActionButton();
        // A new adapter replaces the old one instead of notifying it, so every row is rebuilt with
        // its check state taken from the reconciled selection.
        RecordingListAdapter listAdapter = new RecordingListAdapter(recordings);
        mList.setAdapter(listAdapter);
    }

    private void updateSelectedItems(Recording[] recordings) {
        // An empty selection is left as is. Otherwise each selected id is compared
        // case-insensitively with every new recording, and only the matches survive, as the new
        // objects. Example: selected ids A and B against a new list holding a and C leaves the
        // selection as the single object a. An id that appears twice in the new array adds both
        // objects.
        if (mSelectedItems.size() >= 1) {
            ArrayList<Recording> newSelectedItems = new ArrayList<Recording>();
            for (Recording recording : mSelectedItems) {
                for (Recording newRecording : recordings) {
                    if (recording.getId().equalsIgnoreCase(newRecording.getId())) {
                        newSelectedItems.add(newRecording);
                    }
                }
            }

            // The list is refilled in place, so mSelectedItems stays the same object.
            mSelectedItems.clear();
            mSelectedItems.addAll(newSelectedItems);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The manager is released only while AppLayer is still initialized. Setting it to null
        // also makes onPause skip unsubscribing.
        if (AppLayer.getInstance().isInitialized() && mRecordingsManager != null) {
            mRecordingsManager.release();
            mRecordingsManager = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the selection under the same key that onCreate reads back.
        outState.putParcelableArrayList(SAVE_INSTANCE_STATE_SELECTED_RECORDINGS, mSelectedItems);
    }

    /* (non-Javadoc)
     * @see com.valrivio.fuzemeeting.ui.BaseNavigationalFragment#getIcon()
     */
    @Override
    public int getIcon() {
        return R.drawable.button_recording_selector;
    }

    /* (non-Javadoc)
     * @see com.valrivio.fuzemeeting.ui.BaseNavigationalFragment#getTitle(android.content.Context)
     */
    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.lkid_recordings);
    }

    //actions
    @Override
    public void onClick(View v) {
        // Dispatch is by view id. For the select-all checkbox the widget has already toggled, so
        // isChecked gives the new state.
        if (v.getId() == R.id.hamburger_button) {
            onHamburgerButton();
        } else if (v.getId() == R.id.all_recording_select) {
            onSelectAll(((CheckBox) v).isChecked());
        } else if (v.getId() == R.id.recording_rename_buuton) {
            onRenameButton();
        } else if (v.getId() == R.id.recording_delete_buuton) {
            onDeleteButton();
        } else if (v.getId() == R.id.recording_share_buuton) {
            onShareButton();
        } else if (v.getId() == R.id.recording_download_buuton) {
            onDownloadButton();
        }
    }

    public void onHamburgerButton() {
        getNavigationFragment().openDrawer();
    }
    /**
     * Selecting adds each adapter item not already present, so 3 recordings with 1 already
     * selected gives 3 selected, not 4. Deselecting clears everything. notifyDataSetChanged then
     * redraws the rows, and getView builds them with the new check state.
     */
    private void onSelectAll(boolean selected) {
        if (selected) {
            int itemSize = mList.getAdapter().getCount();
            for (int i = 0; i < itemSize; i++) {
                Recording item = (Recording) mList.getAdapter().getItem(i);
                if (!mSelectedItems.contains(item)) {
                    mSelectedItems.add(item);
                }
            }
        } else {
            mSelectedItems.clear();
        }
        ((RecordingListAdapter) mList.getAdapter()).notifyDataSetChanged();
        updateActionButton();
    }

    // Rename Dialog
    public void onRenameButton() {
        // Opens only when exactly one recording is selected; any other count does nothing,
        // matching updateRenameButton.
        if (mSelectedItems.size() == 1) {
            final Dialog dialog = new Dialog(getActivity());
            View convertView = getMainActivity().getLayoutInflater().inflate(R.layout.recording_rename_dialog, null, false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so Back and taps outside the dialog are ignored; only Rename or
            // Cancel closes it.
            dialog.setCancelable(false);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.setContentView(convertView);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            // The dialog width is the list's width, capped at jm_width. Example: a 1200 px list
            // with an 800 px cap gives 800; a 600 px list stays 600.
            lp.width = mList.getWidth();
            int dialogWidth = (int)getResources().getDimension(R.dimen.jm_width);
            if (lp.width > dialogWidth) {
                lp.width = dialogWidth;
            }
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);

            final EditText description = (EditText) convertView.findViewById(R.id.recording_description);
            // The text is set before the watcher is added, so the initial description does not run
            // the watcher, and the Rename button starts in its layout state.
            description.setText(mSelectedItems.get(0).getDescription());
            final Button renameButton = (Button) convertView.findViewById(R.id.rename_button);
            Button cancelButton = (Button) convertView.findViewById(R.id.cancel_button);
            description.addTextChangedListener(new TextWatcher()
            {
                public void afterTextChanged(Editable s) { }
                public void beforeTextChanged(CharSequence s, int start, int count, int after ) { }
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    // Trimming means text made only of spaces disables Rename, just as empty text
                    // does.
                    if(description.getText().toString().trim().equals("")) {
                        renameButton.setEnabled(false);
                    } else {
                        renameButton.setEnabled(true);
                    }
                }
            });

            renameButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The trimmed text goes to updateDescription and the dialog closes at once.
                    // The row's name changes when the recording reports a Description property
                    // change.
                    String value = description.getText().toString().trim();
                    mSelectedItems.get(0).updateDescription(value);
                    dialog.dismiss();
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    // Delete Dialog
    public void onDeleteButton() {
        // Any non-empty selection can be deleted.
        if (mSelectedItems.size() >= 1) {
            final Dialog dialog = new Dialog(getActivity());
            View convertView = getMainActivity().getLayoutInflater().inflate(R.layout.recording_delete_dialog, null, false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(convertView);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = mList.getWidth();
            int dialogWidth = (int)getResources().getDimension(R.dimen.jm_width);
            if (lp.width > dialogWidth) {
                lp.width = dialogWidth;
            }
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);

            Button okButton = (Button) convertView.findViewById(R.id.ok_button);
            Button cancelButton = (Button) convertView.findViewById(R.id.cancel_button);

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the manager is told to delete. The rows disappear when a
                    // RecordingsCollectionChanged event runs reloadRecordingItems.
                    for (Recording recordingItem : mSelectedItems) {
                        mRecordingsManager.deleteRecording(recordingItem);
                    }
                    // The selection is cleared after the loop; removing entries inside the
                    // for-each would throw a ConcurrentModificationException.
                    mSelectedItems.clear();
                    dialog.dismiss();
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private void onShareButton() {
        // Together the two bounds mean exactly one recording is selected.
        if (mSelectedItems.size() >= 1 && mSelectedItems.size() <= 1) {
            Recording recording = mSelectedItems.get(0);
            RecordingShareFragment recordingShareFragment = new RecordingShareFragment();
            // The selected recording is handed to a new share screen, which is pushed onto the
            // navigation stack.
            recordingShareFragment.setRecording(recording);
            getNavigationFragment().pushFragment(recordingShareFragment);
        }
    }

    private void onDownloadButton() {
        if (mSelectedItems.size() >= 1) {
            // Uses the public Downloads directory and creates it with mkdirs if it is missing.
            File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (downloadDir != null && !downloadDir.exists()) {
                downloadDir.mkdirs();
            }
            for (Recording recordingItem : mSelectedItems) {
                // Each target path is the directory's absolute path, then "/", then the
                // recording's file name. The rows show progress through DownloadState and Progress
                // property events.
                recordingItem.download(downloadDir.getAbsolutePath() + "/" + recordingItem.getFileName());
            }
        }
    }

    //callback
    @Override
    public void onRecordingListRowSelected(RecordingListFragmentRow row, boolean selected) {
        // The contains checks keep each recording in the selection at most once. Deselecting a
        // recording that is not present changes nothing.
        Recording selectedItem = row.getRecording();
        if (selected) {
            if (!mSelectedItems.contains(selectedItem)) {
                mSelectedItems.add(selectedItem);
            }
        } else if (mSelectedItems.contains(selectedItem)) {
            mSelectedItems.remove(selectedItem);
        }
        updateActionButton();
    }

    /**
     * Updates the state of the action button per selected item number and type.
     */
    private void updateActionButton() {
        // Share and rename need exactly one selected recording; download and delete need at least
        // one. This uses getView(), so it must only run while the fragment's view exists.
        updateShareButton();
        updateRenameButton();
        updateDownloadButton();
        updateDeleteButton();
    }

    //Update share button
    private void updateShareButton() {
        View shareButton = getView().findViewById(R.id.recording_share_buuton);
        if (mSelectedItems.size() == 1) {
            shareButton.setEnabled(true);
        } else {
            shareButton.setEnabled(false);
        }
    }

    //Update Rename button
    private void updateRenameButton() {
        View renameButton = getView().findViewById(R.id.recording_rename_buuton);
        if (mSelectedItems.size() == 1) {
            renameButton.setEnabled(true);
        } else {
            renameButton.setEnabled(false);
        }
    }

    //Update download button
    private void updateDownloadButton() {
        View downloadButton = getView().findViewById(R.id.recording_download_buuton);
        if (mSelectedItems.size() > 0) {
            downloadButton.setEnabled(true);
        } else {
            downloadButton.setEnabled(false);
        }
    }

    private void updateDeleteButton() {
        View deleteButton = getView().findViewById(R.id.recording_delete_buuton);
        if (mSelectedItems.size() > 0) {
            deleteButton.setEnabled(true);
        } else {
            deleteButton.setEnabled(false);
        }
    }

    /**
     * Adapter used for showing the recording list.
     */
    private class RecordingListAdapter extends BaseAdapter {

        /**
         * The manager's array is kept as given, so list positions index it directly.
         */
        private Recording[] _recordingItems;

        public RecordingListAdapter(Recording[] recordingItems) {
            _recordingItems = recordingItems;
        }

        @Override
        public int getCount() {
            return _recordingItems.length;
        }

        @Override
        public Object getItem(int position) {
            return _recordingItems[position];
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so it does not follow a recording across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so every call builds a new row, and each new row subscribes
            // to its recording's events. The check state comes from the fragment's selection.
            final Recording item = (Recording) getItem(position);

            boolean selected = mSelectedItems.contains(item);
            RecordingListFragmentRow row = new RecordingListFragmentRow(getMainActivity(), item, selected);
            // Routes checkbox changes back to onRecordingListRowSelected.
            row.setDelegate(RecordingListFragment.this);
            return row;
        }
    }

    /*
     * RecordingsManagerSink implementation
     */
    EventSink mRecordingsManagerSink = new EventSink() {
        @Override
        public void onEvent(long event, int type, long properties, int action, long errorCode, Object tag) {
            // The tag argument is dropped; only the event fields are forwarded.
            onRecordingsManagerEvent(event, type, properties, action, errorCode);
        }
    };


    private void onRecordingsManagerEvent(long event, int type, long properties, int action, long errorCode) {
        Utils.logEventMsg(TAG, "onRecordingsManagerEvent", event, type, properties, action, errorCode);
        // The raw type is mapped with swigToEnum. Only RecordingsCollectionChanged causes work;
        // every other type is just logged.
        switch (CRecordingsManagerEvent.Type.swigToEnum(type)) {
            case RecordingsCollectionChanged:
                reloadRecordingItems();
                break;

            default:
                break;
        }
    }

}
