/*
 * Shows five meeting options as checkboxes and reports their values to a Delegate when the user
 * leaves through the back control. setMeetingSettings stores the incoming values and the meeting
 * type, and on a fresh service start serviceStarted copies the values into the checkboxes. Each
 * checkbox change goes through onCheckedChanged, which swaps the drawable, and then through
 * setValue, which updates the matching field. The back control calls onBackEvent, which hands all
 * five fields to the Delegate and then pops the fragment. The meeting type is kept across
 * instance-state saves and is used only to disable two of the boxes for webinars.
 */
package com.valrivio.fuzemeeting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.jni.meetings.IMeeting;
import com.valrivio.fuzemeeting.views.CheckBoxWithFixPadding;

public class MeetingSettingsFragment extends BaseNavigationalFragment implements View.OnClickListener,  CompoundButton.OnCheckedChangeListener {

    /**
     * Receives the five option values from onBackEvent, in the same order as the fields below.
     */
    public interface Delegate{
        public void onMeetingSettings(boolean autoRecord, boolean allowTollFree, boolean allowInternational, boolean autoAccept, boolean audioChimes);
    }

    private Delegate mDelegate;

    private boolean mAutoRecord;
    private boolean mAllowTollFree;
    private boolean mAllowInternational;
    private boolean mAutoAccept;
    private boolean mAudioChimes;
    private IMeeting.MeetingModes mMeetingType;

    /**
     * Bundle key for the meeting type, the only value this fragment writes to saved state; the
     * five booleans are not saved.
     */
    private final String SAVE_INSTANCE_STATE_ACTIVE_MEETING_TYPE = "activeMeetingType";

    public MeetingSettingsFragment(){
        super();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null){
            // Reads back the string that onSaveInstanceState wrote from mMeetingType.toString();
            // valueOf needs it to be an exact constant name.
            mMeetingType = IMeeting.MeetingModes.valueOf(savedInstanceState.getString(SAVE_INSTANCE_STATE_ACTIVE_MEETING_TYPE));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SAVE_INSTANCE_STATE_ACTIVE_MEETING_TYPE, mMeetingType.toString());
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View theView = inflater.inflate(R.layout.meeting_settings, container, false);
        initUi(theView);

        return theView;
    }

    /**
     * Only attaches listeners; the checked state of each box is set later by updateElements.
     */
    @Override
    protected void initUi(View view) {
        View backView = view.findViewById(R.id.schedule_meeting_back);
        backView.setOnClickListener(this);

        CheckBoxWithFixPadding autoRecord = (CheckBoxWithFixPadding) view.findViewById(R.id.auto_record_checkbox);
        autoRecord.setOnCheckedChangeListener(this);

        CheckBoxWithFixPadding allowTollFree = (CheckBoxWithFixPadding) view.findViewById(R.id.allow_tollfree_checkbox);
        allowTollFree.setOnCheckedChangeListener(this);

        CheckBoxWithFixPadding allowInternational = (CheckBoxWithFixPadding) view.findViewById(R.id.allow_international_checkbox);
        allowInternational.setOnCheckedChangeListener(this);

        CheckBoxWithFixPadding autoAccept = (CheckBoxWithFixPadding) view.findViewById(R.id.auto_accept_checkbox);
        autoAccept.setOnCheckedChangeListener(this);

        CheckBoxWithFixPadding audioChimes = (CheckBoxWithFixPadding) view.findViewById(R.id.audio_chimes_checkbox);
        audioChimes.setOnCheckedChangeListener(this);
    }

    @Override
    protected void serviceStarted(boolean freshStart) {
        super.serviceStarted(freshStart);
        // Field values reach the boxes only on a fresh start. CompoundButton.setChecked notifies
        // the listener only when the state actually changes, so a box that flips also gets its
        // drawable swapped through onCheckedChanged.
        if(freshStart) {
            updateElements();
        }

        CheckBoxWithFixPadding autoAccept = (CheckBoxWithFixPadding) getView().findViewById(R.id.auto_accept_checkbox);
        CheckBoxWithFixPadding audioChimes = (CheckBoxWithFixPadding) getView().findViewById(R.id.audio_chimes_checkbox);

        //disable auto accept and chimes for webinar
        if(mMeetingType == IMeeting.MeetingModes.MeetingModeWebinar){
            autoAccept.setEnabled(false);
            audioChimes.setEnabled(false);
        }
    }

    /**
     * Does nothing if the view has not been created yet.
     */
    private void updateElements(){
        if(getView() != null) {
            CheckBoxWithFixPadding autoRecord = (CheckBoxWithFixPadding) getView().findViewById(R.id.auto_record_checkbox);
            autoRecord.setChecked(mAutoRecord);

            CheckBoxWithFixPadding allowTollFree = (CheckBoxWithFixPadding) getView().findViewById(R.id.allow_tollfree_checkbox);
            allowTollFree.setChecked(mAllowTollFree);

            CheckBoxWithFixPadding allowInternational = (CheckBoxWithFixPadding) getView().findViewById(R.id.allow_international_checkbox);
            allowInternational.setChecked(mAllowInternational);

            CheckBoxWithFixPadding autoAccept = (CheckBoxWithFixPadding) getView().findViewById(R.id.auto_accept_checkbox);
            autoAccept.setChecked(mAutoAccept);

            CheckBoxWithFixPadding audioChimes = (CheckBoxWithFixPadding) getView().findViewById(R.id.audio_chimes_checkbox);
            audioChimes.setChecked(mAudioChimes);
        }
    }

    /**
     * Shows chebox_on_selector when checked and chebox_selector when unchecked, then stores the
     * value. For example, ticking auto_record_checkbox sets the "on" drawable and makes
     * mAutoRecord true.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int buttonResId = 0;
        if (isChecked)
            buttonResId = R.drawable.chebox_on_selector;
        else
            buttonResId = R.drawable.chebox_selector;

        buttonView.setButtonDrawable(buttonResId);

        setValue(buttonView, isChecked);
    }

    /**
     * Matches the view id to its field; an id not in this chain changes nothing.
     */
    private void setValue(CompoundButton buttonView, boolean isChecked) {
        if(buttonView.getId() == R.id.auto_record_checkbox)
            mAutoRecord = isChecked;
        else if(buttonView.getId() == R.id.allow_tollfree_checkbox)
            mAllowTollFree = isChecked;
        else if(buttonView.getId() == R.id.allow_international_checkbox)
            mAllowInternational = isChecked;
        else if(buttonView.getId() == R.id.auto_accept_checkbox)
            mAutoAccept = isChecked;
        else if(buttonView.getId() == R.id.audio_chimes_checkbox)
            mAudioChimes = isChecked;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.schedule_meeting_back){
            onBackEvent();
        }
    }

    /**
     * Reports the current values before popping. Calling onBackPressed directly pops the fragment
     * without notifying the Delegate.
     */
    private void onBackEvent() {
        mDelegate.onMeetingSettings(mAutoRecord, mAllowTollFree, mAllowInternational, mAutoAccept, mAudioChimes);
        onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        getNavigationFragment().popFragment(this);
        return false;
    }

    public void setDelegate(Delegate delegate){ mDelegate = delegate; }

    /**
     * Only stores the values; the checkboxes show them once serviceStarted runs with freshStart
     * true.
     */
    public void setMeetingSettings(IMeeting.MeetingModes meetingType,
                                   boolean autoRecord,
                                   boolean allowTollFree,
                                   boolean allowInternational,
                                   boolean autoAccept,
                                   boolean audioChimes){
        mMeetingType = meetingType;
        mAutoRecord = autoRecord;
        mAllowTollFree = allowTollFree;
        mAllowInternational = allowInternational;
        mAutoAccept = autoAccept;
        mAudioChimes = audioChimes;
    }
}
