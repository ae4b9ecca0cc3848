/*
 * Collects a display name and a digits-only meeting ID, keeps the join button enabled only while
 * both fields hold non-blank text, and on join saves the name and pushes a GreenRoomPagerFragment
 * for the ID with dashes removed. The green room reports back through the Notifications callbacks:
 * a failed validation fills the error area, and completion reads the start preferences and asks a
 * new ActiveMeetingFragment to join in the mode chosen there. Meetings-manager events are
 * subscribed once the service has started (through updateDefaults) and unsubscribed in onDestroy,
 * and a failed JoinMeeting action is shown in the same error area.
 */
package com.valrivio.fuzemeeting.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.Contact;
import com.valrivio.fuzemeeting.applayer.model.MeetingsManager;
import com.valrivio.fuzemeeting.applayer.model.Preferences;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.interfaces.ErrorHandlerInterface;
import com.valrivio.fuzemeeting.jni.meetings.CMeetingsManagerEvent;
import com.valrivio.fuzemeeting.jni.meetings.IMeeting;
import com.valrivio.fuzemeeting.jni.meetings.IMeetingsManager;
import com.valrivio.fuzemeeting.util.Utils;

public class JoinMeetingFragment extends BaseFragment implements View.OnClickListener, ErrorHandlerInterface, GreenRoomPagerFragment.Notifications {

    public static final String TAG = JoinMeetingFragment.class.getName();
    /**
     * Tag used to push the green room; onCreateView looks the pushed fragment up again by this tag
     * after recreation.
     */
    private static final String GREEN_ROOM_FRAGMENT_TAG = "-joinMeeting";

    MeetingsManager mMeetingsManager = new com.valrivio.fuzemeeting.applayer.model.MeetingsManager();


    private EditText _yourNameEdit;
    private EditText _meetingNumberEdit;
    private Button _joinMeetingButton;

    private LinearLayout _errorLayout;
    private TextView _errorText;

    /**
     * Passes every meetings-manager event on to onMeetingsManagerEvent and drops the cookie
     * argument.
     */
    EventSink mMeetingsManagerSink = new EventSink() {
        @Override
        public void onEvent(long notifier, int type, long data, int statusCode, long result, Object cookie) {
            onMeetingsManagerEvent(notifier, type, data, statusCode, result);
        }
    };

    /**
     * Lifecycle
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.join_meeting, container, false);
        initUi(fragmentView);
        // Only on recreation can a green room pushed earlier still be on the navigation stack;
        // pointing its notifications at this instance lets its callbacks reach the rebuilt views.
        if (savedInstanceState != null) {
            GreenRoomPagerFragment greenRoom = (GreenRoomPagerFragment) getNavigationFragment().fragmentWithTag(GreenRoomPagerFragment.class, GREEN_ROOM_FRAGMENT_TAG);
            if (greenRoom != null) {
                greenRoom.setNotifications(this);
            }
        }
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        // The unsubscribe runs only while the app layer is initialized; otherwise the sink is left
        // as it is.
        if (AppLayer.getInstance().isInitialized()) {
            mMeetingsManager.unsubscribeForEvents(mMeetingsManagerSink);
        }
        super.onDestroy();
    }

    @Override
    protected void serviceStarted(boolean freshStart) {
        updateDefaults();
    }

    /**
     * Set default values
     */
    public void updateDefaults() {
        Application application = new Application();
        String displayName = application.getDisplayName();
        String pendingMeetingId = application.getPendingMeetingId();
        _yourNameEdit.setText(displayName);
        // An empty pending ID leaves whatever is already in the meeting field instead of clearing
        // it.
        if (pendingMeetingId.length() != 0) {
            _meetingNumberEdit.setText(pendingMeetingId);
        }
        // Subscription happens here, after the service start, and is undone in onDestroy.
        mMeetingsManager.subscribeForEvents(mMeetingsManagerSink);
    }

    /**
     * Set meeting id
     */
    public void setMeetingId(String meetingId) {
        _meetingNumberEdit.setText(meetingId);
    }

    /**
     * Initialize our views
     */
    @Override
    protected void initUi(View v) {
        _yourNameEdit = (EditText) v.findViewById(R.id.your_name_edit);
        _meetingNumberEdit = (EditText) v.findViewById(R.id.meeting_number_edit);
        // Allow only digits to be input in meeting ID field
        DigitsKeyListener myDigitListener = new DigitsKeyListener(false, false);
        // DigitsKeyListener(false, false) accepts no sign and no decimal point, so only the digits
        // 0-9 can be typed.
        _meetingNumberEdit.setKeyListener(myDigitListener);

        _joinMeetingButton = (Button) v.findViewById(R.id.join_meeting_button);
        _joinMeetingButton.setOnClickListener(this);
        _errorLayout = (LinearLayout) v.findViewById(R.id.error_layout);
        _errorText = (TextView) v.findViewById(R.id.error_text);
        // Listeners are attached only after all views are found, because every watcher reads both
        // fields and the button.
        setListeners();
    }

    @Override
    public void onClick(View v) {
        if (v == _joinMeetingButton) {
            onJoinMeeting(v);
        }
    }


    private void setListeners() {
        if (_yourNameEdit != null) {
            _yourNameEdit.addTextChangedListener(new GenericTextWatcher(_yourNameEdit));
        }
        if (_meetingNumberEdit != null) {
            _meetingNumberEdit.addTextChangedListener(new GenericTextWatcher(_meetingNumberEdit));
        }
    }

    /**
     * One watcher per field; the stored view only picks the branch in afterTextChanged, while
     * onTextChanged checks both fields whichever one changed.
     */
    class GenericTextWatcher implements TextWatcher {

        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // The button is enabled only when both trimmed values are non-empty; a name of "  "
            // with ID "123" disables it.
            if (_yourNameEdit.getText().toString().trim().equals("") || _meetingNumberEdit.getText().toString().trim().equals("")) {
                if (_joinMeetingButton.isEnabled()) {
                    _joinMeetingButton.setEnabled(false);
                }
            } else {
                if (!_joinMeetingButton.isEnabled()) {
                    _joinMeetingButton.setEnabled(true);
                }
            }
        }

        public void afterTextChanged(Editable editable) {
            String inputText = editable.toString();

            // afterTextChanged runs after onTextChanged for the same edit, so disabling the button
            // here overrides an enable made there.
            switch (view.getId()) {
                case R.id.your_name_edit:
                    if (isValidText(inputText)) {
                        _yourNameEdit.setBackgroundResource(R.drawable.active_input_border);
                    } else {
                        _yourNameEdit.setBackgroundResource(R.drawable.error_input_border_focused);
                        _joinMeetingButton.setEnabled(false);
                    }
                    break;
                case R.id.meeting_number_edit:
                    if (isValidText(inputText)) {
                        _meetingNumberEdit.setBackgroundResource(R.drawable.active_input_border);
                        // Called only for valid meeting-ID text, with this watcher, the edited
                        // text and the field.
                        afterTextChangedForMeetingId(this, editable, _meetingNumberEdit);

                    } else {
                        _meetingNumberEdit.setBackgroundResource(R.drawable.error_input_border_focused);
                        _joinMeetingButton.setEnabled(false);
                    }
                    break;
                default:
                    break;
            }
        }

        boolean isValidText(String inputText) {
            // Empty text counts as valid, so it gets the normal border, while whitespace-only text
            // does not: "" gives true, "  " gives false, " 12" gives true.
            return (inputText != null && (inputText.length() == 0 || inputText.trim().length() != 0));
        }
    }

    public void onJoinMeeting(View v) {
        // An empty string hides the error area, so any old message is cleared before each attempt.
        onError("");
        String username = _yourNameEdit.getText().toString().trim();
        String meetingNumber = _meetingNumberEdit.getText().toString().trim();
        // Blank input returns before the keyboard is hidden or anything is saved.
        if (username.equals("") || meetingNumber.equals("")) {
            return;
        }
        getMainActivity().hideKeyboard();

        // Only dashes are stripped: "123-456-789" becomes "123456789".
        String cleanMeetingId = meetingNumber.replace("-", "");


        /**
         * Set the display name before navigating to the green room
         */
        Application application = new Application();
        application.setDisplayName(username);

        GreenRoomPagerFragment greenRoomFragment = GreenRoomPagerFragment.newInstance(cleanMeetingId);
        // Notifications are set before the push, so the green room's callbacks come back to this
        // fragment.
        greenRoomFragment.setNotifications(this);

        getNavigationFragment().pushFragment(greenRoomFragment, GREEN_ROOM_FRAGMENT_TAG);
    }


    @Override
    public void onMeetingValidated(GreenRoomPagerFragment greenRoom, String meetingId, long result) {
        // Only failures are reported here; a successful validation changes nothing in this
        // fragment.
        if (AppLayer.isFailure(result)) {
            String errorString = AppLayer.getInstance().getStringForError(getMainActivity(), result);
            onError(errorString);
        }
    }

    @Override
    public void onGreenRoomDone(GreenRoomPagerFragment greenRoomPager, String meetingId, GreenRoomFragment.GreenRoomOperation operation, String phoneNumber, Contact room) {
        Application application = new Application();
        Preferences preferences = application.getPreferences_();
        boolean startVideo = preferences.getStartVideo();
        boolean startAudio = preferences.getStartAudio();
        boolean muteMic = preferences.getStartAudioMuted();
        boolean carMode = preferences.getStartInCarMode();
        // The callback given to the new fragment does nothing, and the join call below receives
        // the meeting ID, the chosen mode and the preference flags.
        ActiveMeetingFragment activeMeeting = new ActiveMeetingFragment();
        activeMeeting.notifications = new ActiveMeetingFragment.Notifications() {
            @Override
            public void onActiveMeetingCreated(ActiveMeetingFragment activeMeetingFragment) {

            }
        };
        // Audio maps to VoIP, CallMe to call-me with audio forced on whatever the preference says,
        // DialIn to auto dial-in, and any other operation keeps the unknown mode.
        IMeeting.JoinMode joinMode = IMeeting.JoinMode.JoinModeUnknown;
        if (operation == GreenRoomFragment.GreenRoomOperation.GreenRoomOperationAudio) {
            joinMode = IMeeting.JoinMode.JoinModeVoip;
        } else if (operation == GreenRoomFragment.GreenRoomOperation.GreenRoomOperationCallMe) {
            joinMode = IMeeting.JoinMode.JoinModeCallMe;
            startAudio = true;
        } else if (operation == GreenRoomFragment.GreenRoomOperation.GreenRoomOperationDialIn) {
            joinMode = IMeeting.JoinMode.JoinModeAutoDialIn;
        }
        activeMeeting.joinMeeting(meetingId, startAudio, muteMic, phoneNumber, startVideo, joinMode, carMode, null);
    }

    @Override
    public void onError(String errorString) {
        _errorText.setText(errorString);
        // INVISIBLE rather than GONE keeps the error area's space in the layout when it is empty.
        _errorLayout.setVisibility((errorString.length() == 0) ? View.INVISIBLE : View.VISIBLE);
    }

    private void onMeetingsManagerEvent(long notifier, int type, long data, int statusCode, long result) {
        Utils.logEventMsg(TAG, "onMeetingsManagerEvent", notifier, type, data, statusCode, result);
        // Only ActionCompletion is handled; for it, statusCode holds the action code, and only a
        // failed JoinMeeting action is shown to the user.
        CMeetingsManagerEvent.Type meetingsManagerEventType = CMeetingsManagerEvent.Type.swigToEnum(type);
        switch (meetingsManagerEventType) {
            case ActionCompletion:
                IMeetingsManager.Action action = IMeetingsManager.Action.swigToEnum(statusCode);
                if (action == IMeetingsManager.Action.JoinMeeting) {
                    if (AppLayer.isFailure(result)) {
                        String errorString = AppLayer.getInstance().getStringForError(getMainActivity(), result);
                        onError(errorString);
                    }
                }
                break;
        }

    }
}
