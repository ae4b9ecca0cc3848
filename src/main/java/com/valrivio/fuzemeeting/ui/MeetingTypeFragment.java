/*
 * Lets the user pick one of three meeting types with a radio group and reports the choice to a
 * Delegate on back. setMeetingType stores the current type, and initUi preselects the matching
 * button through getCheckedButton before it attaches the change listener. Later changes to the
 * selection update mMeetingType. When the service starts, setAllowedMeetingTypes reads the account
 * profile and hides each type the account may not create. The back control reports mMeetingType
 * and then pops the fragment.
 */
package com.valrivio.fuzemeeting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.model.AccountProfile;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.Preferences;
import com.valrivio.fuzemeeting.jni.meetings.IMeeting;

public class MeetingTypeFragment extends BaseNavigationalFragment implements View.OnClickListener {

    /**
     * Receives the selected type, which is null if none was ever set or chosen.
     */
    public interface Delegate{
        public void onMeetingTypeSelected(IMeeting.MeetingModes meetingType);
    }

    private  Delegate mDelegate;
    private IMeeting.MeetingModes mMeetingType;

    public MeetingTypeFragment(){
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View theView = inflater.inflate(R.layout.meeting_type, container, false);
        initUi(theView);

        return theView;
    }

    @Override
    protected void initUi(View view) {
        View backView = view.findViewById(R.id.schedule_meeting_back);
        backView.setOnClickListener(this);

        RadioGroup meetingGroup = (RadioGroup) view.findViewById(R.id.meeting_type_radio_group);
        // Preselection happens before the listener is attached, so it does not write mMeetingType.
        // With no type set, getCheckedButton returns 0, an id that none of the buttons uses.
        meetingGroup.check(getCheckedButton());
        meetingGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each button id to its mode; any other id leaves mMeetingType unchanged.
                if(checkedId == R.id.open_meeting_radio_button)
                    mMeetingType = IMeeting.MeetingModes.MeetingModeOpen;
                else if(checkedId == R.id.private_meeting_radio_button)
                    mMeetingType = IMeeting.MeetingModes.MeetingModeRegular;
                else if(checkedId == R.id.webinar_radio_button)
                    mMeetingType = IMeeting.MeetingModes.MeetingModeWebinar;
            }
        });
    }

    @Override
    protected void serviceStarted(boolean freshStart){
        super.serviceStarted(freshStart);
        setAllowedMeetingTypes();
    }

    /**
     * Copies the three permission flags from the account profile, releases the profile and the
     * preferences, and then shows or hides each type. Each type's radio button and its companion
     * view are toggled together, using View.GONE so hidden entries take no space.
     */
    private void setAllowedMeetingTypes(){
        if(getView() != null) {

            Application mApp = new Application();
            Preferences prefs = mApp.getPreferences_();

            AccountProfile acctProf = prefs.getAccountProfile();
            boolean allowOpen = acctProf.getCanCreateOpenMeeting();
            boolean allowPrivate = acctProf.getCanCreatePrivateMeeting();
            boolean allowWebinar = acctProf.getCanCreateWebinarMeeting();

            // The flags are already copied into locals, so neither object is used after it is
            // released.
            acctProf.release();
            prefs.release();

            View openMeetingButton = getView().findViewById(R.id.open_meeting_radio_button);
            View openMeetingView = getView().findViewById(R.id.open_meeting_radio_view);
            openMeetingButton.setVisibility(allowOpen ? View.VISIBLE : View.GONE);
            openMeetingView.setVisibility(allowOpen ? View.VISIBLE : View.GONE);

            View privateMeetingButton = getView().findViewById(R.id.private_meeting_radio_button);
            View privateMeetingView = getView().findViewById(R.id.private_meeting_radio_view);
            privateMeetingButton.setVisibility(allowPrivate ? View.VISIBLE : View.GONE);
            privateMeetingView.setVisibility(allowPrivate ? View.VISIBLE : View.GONE);

            View webinarButton = getView().findViewById(R.id.webinar_radio_button);
            View webinarView = getView().findViewById(R.id.webinar_radio_view);
            webinarButton.setVisibility(allowWebinar ? View.VISIBLE : View.GONE);
            webinarView.setVisibility(allowWebinar ? View.VISIBLE : View.GONE);

        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.schedule_meeting_back){
            onBackEvent();
        }
    }

    /**
     * Reports first, then pops; calling onBackPressed alone pops without notifying the Delegate.
     */
    private void onBackEvent() {
        mDelegate.onMeetingTypeSelected(mMeetingType);
        onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        getNavigationFragment().popFragment(this);
        return false;
    }

    public void setDelegate(Delegate delegate){ mDelegate = delegate; }

    public void setMeetingType(IMeeting.MeetingModes meetingType){
        mMeetingType = meetingType;
    }

    /**
     * Turns mMeetingType into a radio button id: null gives 0, MeetingModeWebinar gives
     * webinar_radio_button, and any mode not named in the cases falls back to
     * private_meeting_radio_button.
     */
    private int getCheckedButton() {
        int buttonId;
        if(mMeetingType == null)
            buttonId = 0;
        else {
            switch (mMeetingType) {
                case MeetingModeOpen:
                    buttonId = R.id.open_meeting_radio_button;
                    break;
                case MeetingModeRegular:
                    buttonId = R.id.private_meeting_radio_button;
                    break;
                case MeetingModeWebinar:
                    buttonId = R.id.webinar_radio_button;
                    break;
                default:
                    buttonId = R.id.private_meeting_radio_button;
                    break;
            }
        }

        return buttonId;
    }
}
