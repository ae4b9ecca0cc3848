/*
 * Lets the user build and schedule a new meeting on one screen. When the service starts, a meeting
 * is created with default start and end times, and every row on the screen is filled from it. Each
 * row either opens a date or time picker or pushes a child fragment. The picker listeners and the
 * delegate callbacks write back into the shared mMeeting and mCalendarType and refresh the rows.
 * Done checks the times first. It then either commits the meeting at once, or, for the device
 * calendar, opens a calendar edit screen (after an optional confirmation dialog) and then commits.
 */
package com.valrivio.fuzemeeting.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.AccountProfile;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.Meeting;
import com.valrivio.fuzemeeting.applayer.model.MeetingInvitation;
import com.valrivio.fuzemeeting.applayer.model.MeetingsManager;
import com.valrivio.fuzemeeting.applayer.model.Preferences;
import com.valrivio.fuzemeeting.data.InviteContact;
import com.valrivio.fuzemeeting.jni.meetings.IMeeting.MeetingModes;
import com.valrivio.fuzemeeting.ui.CalendarTypeFragment.CalendarType;
import com.valrivio.fuzemeeting.util.DateUtils;
import com.valrivio.fuzemeeting.util.TimeStamp;
import com.valrivio.fuzemeeting.views.CheckBoxWithFixPadding;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Acts as the delegate of every child screen it pushes. mMeeting must be set by serviceStarted
 * before any click, picker or delegate callback runs, because each of them dereferences it.
 */
public class ScheduleMeetingFragment extends BaseNavigationalFragment
        implements OnClickListener, MeetingTypeFragment.Delegate,
        CalendarTypeFragment.Delegate, MeetingSettingsFragment.Delegate,
        InviteesFragment.Delegate, NotesFragment.Delegate
{

    /**
     * The only key this fragment writes to its saved state bundle, holding the calendar type's
     * enum name.
     */
    private final String SAVE_INSTANCE_STATE_CALENDAR_TYPE = "calendarType";

    /**
     * Null until serviceStarted first runs; from then on, every row and picker reads and writes
     * this one meeting.
     */
    private Meeting mMeeting;
    /**
     * Null until it is restored from the bundle or serviceStarted sets it; while null, the
     * calendar row shows an empty string.
     */
    private CalendarType mCalendarType;

    private EditText mTitle;

    private TextView mNotes;

    private TextView mStartDateView;
    private TextView mStartTimeView;
    private TextView mEndDateView;
    private TextView mEndTimeView;

    public static final String DATEPICKER_TAG = "datepicker";
    public static final String TIMEPICKER_TAG = "timepicker";
    /**
     * Patterns passed to TimeStamp.toString for the date and time rows; the time text is
     * lowercased after formatting.
     */
    private static final String DATE_FORMAT = "MMMM dd, yyyy";
    private static final String TIME_FORMAT = "hh:mm a";

    /**
     * One minute in milliseconds; MINUTES_30 is 1,800,000 ms, used both as the rounding step for
     * the initial start and as the default meeting length.
     */
    private static final long MINUTE = 60000;
    private static final long MINUTES_30 = MINUTE * 30;

    /**
     * There are separate start and end listener instances, so one date dialog method and one time
     * dialog method can serve both rows; the listener decides which setter the picked value
     * reaches.
     */
    private DatePickerDialog.OnDateSetListener startDatePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
            setStartDate(year, monthOfYear, dayOfMonth);
        }
    };

    private DatePickerDialog.OnDateSetListener endDatePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
            setEndDate(year, monthOfYear, dayOfMonth);
        }
    };

    private TimePickerDialog.OnTimeSetListener startTimePickerListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
            setStartTime(hourOfDay, minute);
        }
    };

    private TimePickerDialog.OnTimeSetListener endTimePickerListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
            setEndTime(hourOfDay, minute);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null)
        {
            // The calendar type is the only state restored here. The meeting itself is rebuilt in
            // serviceStarted. If the saved key is missing, the calendar type is left unset.
            String calendarType = savedInstanceState.getString(SAVE_INSTANCE_STATE_CALENDAR_TYPE);
            if (calendarType != null)
            {
                // The string was written with name() in onSaveInstanceState, so it matches a
                // constant; valueOf would throw IllegalArgumentException for any other string.
                mCalendarType = CalendarType.valueOf(calendarType);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.schedule_meeting, container, false);

        initUi(view);

        return view;
    }

    @Override
    protected void initUi(View view)
    {
        View cancel = view.findViewById(R.id.schedule_meeting_cancel);
        cancel.setOnClickListener(this);

        View done = view.findViewById(R.id.schedule_meeting_done);
        done.setOnClickListener(this);

        mTitle = (EditText) view.findViewById(R.id.schedule_meeting_subject);
        mTitle.setOnFocusChangeListener(new OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // The title is start-aligned while being edited and end-aligned otherwise, so an
                // unfocused title lines up with the values in the other rows.
                mTitle.setGravity(hasFocus ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.END | Gravity.CENTER_VERTICAL);
            }
        });
        mTitle.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
            {
                // On the keyboard's Done action, the keyboard is hidden and focus is cleared,
                // which also switches the gravity back through the focus listener.
                if (actionId == EditorInfo.IME_ACTION_DONE)
                {
                    InputMethodManager in = (InputMethodManager) getMainActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(mTitle.getWindowToken(), 0);
                    mTitle.clearFocus();
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after this.
                return false;
            }
        });
        mTitle.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {}

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
            {}

            @Override
            public void afterTextChanged(Editable editable)
            {
                // The Done button's enabled state follows every edit to the title.
                updateDoneView(editable.toString());
            }
        });

        View meetingTypeLayout = view.findViewById(R.id.meeting_type_layout);
        meetingTypeLayout.setOnClickListener(this);

        View meetingSettingsLayout = view.findViewById(R.id.meeting_settings_layout);
        meetingSettingsLayout.setOnClickListener(this);

        View calendarTypeLayout = view.findViewById(R.id.calendar_type_layout);
        calendarTypeLayout.setOnClickListener(this);

        View inviteesLayout = view.findViewById(R.id.invitees_layout);
        inviteesLayout.setOnClickListener(this);

        View notesLayout = view.findViewById(R.id.notes_layout);
        notesLayout.setOnClickListener(this);

        mNotes = (TextView) view.findViewById(R.id.notes);

        mStartDateView = (TextView) view.findViewById(R.id.start_date_textview);
        mStartDateView.setOnClickListener(this);

        mStartTimeView = (TextView) view.findViewById(R.id.start_time_textview);
        mStartTimeView.setOnClickListener(this);

        mEndDateView = (TextView) view.findViewById(R.id.end_date_textview);
        mEndDateView.setOnClickListener(this);

        mEndTimeView = (TextView) view.findViewById(R.id.end_time_textview);
        mEndTimeView.setOnClickListener(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Focuses the title and asks for the keyboard each time the screen resumes.
        mTitle.requestFocus();
        InputMethodManager in = (InputMethodManager) getMainActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        in.showSoftInput(mTitle, InputMethodManager.SHOW_IMPLICIT);
        int mode = getMainActivity().getWindow().getAttributes().softInputMode;
        // The activity's mode is stored before any change so onPause can put it back.
        mOriginalSoftInputMode = mode;
        // Only when ADJUST_RESIZE is not already set is ADJUST_PAN cleared and ADJUST_RESIZE set.
        // Changing the returned attributes object alone does not apply the change; setAttributes
        // has to be called with it.
        if ((mode & WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) == 0)
        {
            mode &= ~WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            mode |= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

            getMainActivity().getWindow().getAttributes().softInputMode = mode;
            getMainActivity().getWindow().setAttributes(getMainActivity().getWindow().getAttributes());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // -1 means onResume has not recorded a mode yet, so there is nothing to restore.
        if (mOriginalSoftInputMode != -1) {
            getMainActivity().getWindow().getAttributes().softInputMode = mOriginalSoftInputMode;
            getMainActivity().getWindow().setAttributes(getMainActivity().getWindow().getAttributes());
        }
    }


    @Override
    protected void serviceStarted(boolean starting)
    {
        super.serviceStarted(starting);

        // A meeting is created only on the first start; a later serviceStarted on the same
        // instance keeps the meeting and its edits.
        if (mMeeting == null)
        {
            com.valrivio.fuzemeeting.applayer.model.Application application = new com.valrivio.fuzemeeting.applayer.model.Application();
            MeetingsManager meetingsManager = application.getMeetingsManager_();

            mMeeting = meetingsManager.createMeeting_();

            // The manager is released once the meeting has been created; the meeting object itself
            // stays in mMeeting.
            meetingsManager.release();

            setInitialTime();
            mCalendarType = CalendarType.Fuze;
        }

        // Refreshes every row from mMeeting. updateMeetingType also resets the meeting settings to
        // the stored defaults for the current mode.
        updateDoneButton();
        updateDateTime();
        updateMeetingType();
        updateCalendarType();
        updateInvitees();
        updateNotes();

        // Child screens that are still on the navigation stack (looked up by class with an empty
        // tag) are pointed back at this instance, so their callbacks update the current mMeeting.
        BaseFragment fragment = getNavigationFragment().fragmentWithTag(MeetingTypeFragment.class, "");
        if (fragment != null) ((MeetingTypeFragment) fragment).setDelegate(this);

        fragment = getNavigationFragment().fragmentWithTag(MeetingSettingsFragment.class, "");
        if (fragment != null) ((MeetingSettingsFragment) fragment).setDelegate(this);

        fragment = getNavigationFragment().fragmentWithTag(CalendarTypeFragment.class, "");
        if (fragment != null) ((CalendarTypeFragment) fragment).setDelegate(this);

        fragment = getNavigationFragment().fragmentWithTag(InviteesFragment.class, "");
        if (fragment != null) ((InviteesFragment) fragment).setDelegate(this);

        fragment = getNavigationFragment().fragmentWithTag(NotesFragment.class, "");
        if (fragment != null) ((NotesFragment) fragment).setDelegate(this);


    }

    private void updateDoneButton()
    {
        String title = mTitle.getText().toString();

        updateDoneView(title);
    }

    /**
     * Done is enabled only when the title has a non-whitespace character, so "   " disables it. If
     * the view is gone, nothing happens.
     */
    private void updateDoneView(String title)
    {
        if (getView() != null)
        {
            View done = getView().findViewById(R.id.schedule_meeting_done);
            if (title != null && title.trim().length() > 0)
            {
                done.setEnabled(true);
            }
            else
            {
                done.setEnabled(false);
            }
        }
    }

    /**
     * Sets the start to the next half or whole hour and the end 30 minutes after it. Only the
     * whole minutes are subtracted from now; the seconds carry over.
     */
    private void setInitialTime()
    {
        TimeStamp now = new TimeStamp();

        long initial;
        // From the minute 30 on, the start goes to the next hour, so it is never now or past.
        if (now.getMinute() >= 30)
        {
            // Example: at 10:47, 47 minutes are subtracted and 60 added, giving an 11:00 start and
            // an 11:30 end.
            initial = now.getTime() - (now.getMinute() * MINUTE) + (60 * MINUTE);
        }
        else
        {
            // Example: at 10:12, 12 minutes are subtracted and 30 added, giving a 10:30 start and
            // an 11:00 end.
            initial = now.getTime() - (now.getMinute() * MINUTE) + MINUTES_30;
        }

        mMeeting.setStartTime(new Date(initial));
        mMeeting.setEndTime(new Date(initial + MINUTES_30));
    }

    private void updateDateTime()
    {
        updateStarts();
        updateEnds();
    }

    /**
     * Writes the start date and time into their rows, then colours them by comparing the start
     * with the current time.
     */
    private void updateStarts()
    {
        Date start = mMeeting.getStartTime();

        TimeStamp timeStamp = new TimeStamp(start);

        mStartDateView.setText(timeStamp.toString(DATE_FORMAT));
        mStartTimeView.setText(timeStamp.toString(TIME_FORMAT).toLowerCase());

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);

        validateStarts(calendar.getTimeInMillis());
    }

    /**
     * Writes the end date and time into their rows, then colours them by comparing the end with
     * the meeting's start.
     */
    private void updateEnds()
    {
        Date end = mMeeting.getEndTime();

        TimeStamp timeStamp = new TimeStamp(end);

        mEndDateView.setText(timeStamp.toString(DATE_FORMAT));
        mEndTimeView.setText(timeStamp.toString(TIME_FORMAT).toLowerCase());

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(end);

        Date start = mMeeting.getStartTime();

        validateEnds(calendar.getTimeInMillis(), start.getTime());
    }

    private void updateMeetingType()
    {
        if (getView() != null)
        {
            // Any change of mode first overwrites the five meeting settings with that mode's
            // defaults, before the mode label is refreshed.
            setDefaultSettingsForMeetingMode(mMeeting.getMode());
            String s = getModeAsString(mMeeting.getMode());

            TextView textView = (TextView) getView().findViewById(R.id.meeting_type);
            textView.setText(s);
        }
    }

    /**
     * Reads the five stored defaults for the mode and applies them through onMeetingSettings. Any
     * settings the user chose before are replaced.
     */
    private void setDefaultSettingsForMeetingMode(MeetingModes mode)
    {
        Application application = new Application();
        Preferences preferences = application.getPreferences_();

        boolean autoRecord = preferences.fetchDefaultAutoRecord(mode);
        boolean allowTollFree = preferences.fetchDefaultTollFree(mode);
        boolean allowInternational = preferences.fetchDefaultInternationalDial(mode);
        boolean autoAccept = preferences.fetchDefaultAutoAccept(mode);
        boolean audioChimes = preferences.fetchDefaultAudioChimes(mode);

        // The preferences object is released once all five values have been read.
        preferences.release();

        onMeetingSettings(autoRecord, allowTollFree, allowInternational, autoAccept, audioChimes);
    }

    private void updateCalendarType()
    {
        if (getView() != null)
        {
            String s = getCalendarAsString(mCalendarType);

            TextView textView = (TextView) getView().findViewById(R.id.calendar_type);
            textView.setText(s);
        }
    }

    private void updateInvitees()
    {
        if (getView() != null)
        {
            // The invitation count is a long and is narrowed to int for display.
            int count = (int) mMeeting.getInvitationsCount();

            TextView textView = (TextView) getView().findViewById(R.id.schedule_meeting_invitees);
            textView.setText((count + ""));
        }
    }

    private void updateNotes()
    {
        String s = mMeeting.getInformation();
        mNotes.setText(s);
    }

    /**
     * A null mode gives an empty string. Regular, and any mode not listed, show the private label.
     */
    private String getModeAsString(MeetingModes meetingMode)
    {
        String ret;
        if (meetingMode == null)
        {
            ret = "";
        }
        else
        {
            switch (meetingMode)
            {
                case MeetingModeRegular:
                    ret = getString(R.string.lkid_schedule_meeting_private);
                    break;

                case MeetingModeWebinar:
                    ret = getString(R.string.lkid_schedule_meeting_webinar);
                    break;

                case MeetingModeOpen:
                    ret = getString(R.string.lkid_schedule_meeting_open);
                    break;

                default:
                    ret = getString(R.string.lkid_schedule_meeting_private);
                    break;
            }
        }
        return ret;
    }

    /**
     * A null type gives an empty string. Fuze shows the app title; Device, and any type not
     * listed, show the device calendar label.
     */
    private String getCalendarAsString(CalendarType calendarType)
    {
        String ret;
        if (calendarType == null)
        {
            ret = "";
        }
        else
        {
            switch (calendarType)
            {
                case Device:
                    ret = getString(R.string.lkid_schedule_meeting_device_calendar);
                    break;

                case Fuze:
                    ret = getString(R.string.lkid_app_title);
                    break;

                default:
                    ret = getString(R.string.lkid_schedule_meeting_device_calendar);
                    break;
            }
        }
        return ret;
    }

    /**
     * Holds the window's soft input mode from before onResume changed it; -1 means nothing has
     * been recorded yet.
     */
    int mOriginalSoftInputMode = -1;

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.schedule_meeting_cancel)
        {
            onCancel();
        }
        else if (v.getId() == R.id.schedule_meeting_done)
        {
            onDoneButton();
        }
        else if (v.getId() == R.id.start_date_textview)
        {
            // Each date or time row opens its picker at the meeting's current start or end,
            // together with the listener for that row.
            Date initialDate = mMeeting.getStartTime();
            showDatePickerDialog(initialDate, startDatePickerListener);
        }
        else if (v.getId() == R.id.start_time_textview)
        {
            Date initialDate = mMeeting.getStartTime();
            showTimePickerDialog(initialDate, startTimePickerListener);
        }
        else if (v.getId() == R.id.end_date_textview)
        {
            Date initialDate = mMeeting.getEndTime();
            showDatePickerDialog(initialDate, endDatePickerListener);
        }
        else if (v.getId() == R.id.end_time_textview)
        {
            Date initialDate = mMeeting.getEndTime();
            showTimePickerDialog(initialDate, endTimePickerListener);
        }
        else if (v.getId() == R.id.meeting_type_layout)
        {
            onMeetingType();
        }
        else if (v.getId() == R.id.meeting_settings_layout)
        {
            onMeetingSettings();
        }
        else if (v.getId() == R.id.calendar_type_layout)
        {
            onCalendarType();
        }
        else if (v.getId() == R.id.invitees_layout)
        {
            onInvitees();
        }
        else if (v.getId() == R.id.notes_layout)
        {
            onNotes();
        }

        // Runs after every click, including Cancel and Done, so the keyboard is hidden whatever
        // was tapped.
        getMainActivity().hideKeyboard();
    }

    /**
     * The four handlers that follow push a child screen with this fragment as delegate and the
     * current value preloaded. The choice comes back through the matching delegate method below.
     */
    private void onMeetingType()
    {
        MeetingTypeFragment fragment = new MeetingTypeFragment();
        fragment.setDelegate(this);

        fragment.setMeetingType(mMeeting.getMode());

        getNavigationFragment().pushFragment(fragment);
    }

    private void onMeetingSettings()
    {
        MeetingSettingsFragment fragment = new MeetingSettingsFragment();
        fragment.setDelegate(this);

        fragment.setMeetingSettings(mMeeting.getMode(), mMeeting.getAutoRecord(), mMeeting.getAllowTollFree(),
                mMeeting.getAllowInternational(), mMeeting.getAutoAccept(), mMeeting.getAudioChimes());

        getNavigationFragment().pushFragment(fragment);
    }

    private void onCalendarType()
    {
        CalendarTypeFragment fragment = new CalendarTypeFragment();
        fragment.setDelegate(this);

        fragment.setCalendarType(mCalendarType);

        getNavigationFragment().pushFragment(fragment);
    }

    private void onInvitees()
    {
        InviteesFragment fragment = new InviteesFragment();
        fragment.setDelegate(this);

        // The meeting's invitations are turned into name and email contacts for the invitees
        // screen; an empty array gives an empty list.
        MeetingInvitation[] invitations = mMeeting.getInvitations();
        InviteContact []invitees = new InviteContact[invitations.length];

        for (int i = 0; i < invitations.length; i++)
        {
            invitees[i] = new InviteContact(invitations[i].getName(), invitations[i].getEmailAddress());
        }
        fragment.setInvitees(invitees);

        getNavigationFragment().pushFragment(fragment);
    }

    private void onNotes()
    {
        NotesFragment fragment = new NotesFragment();
        fragment.setDelegate(this);

        fragment.setNotes(mMeeting.getInformation());

        getNavigationFragment().pushFragment(fragment);
    }

    public void showDatePickerDialog(Date initialDate, DatePickerDialog.OnDateSetListener datePickerListener) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(initialDate);
        // The year is capped at 2036 only for the dialog's initial selection. A 2040 start opens
        // the picker at 2036, with the same month and day; the meeting itself is not changed.
        int year = Math.min(calendar.get(Calendar.YEAR), 2036);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog =  DatePickerDialog.newInstance(datePickerListener, year, month, day);
        datePickerDialog.setVibrate(false);
        datePickerDialog.setCloseOnSingleTapDay(false);
        datePickerDialog.show(getFragmentManager(), DATEPICKER_TAG);
    }

    public void showTimePickerDialog(Date initialDate, TimePickerDialog.OnTimeSetListener timePickerListener) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(initialDate);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(timePickerListener, hour, minute, false);
        timePickerDialog.setVibrate(false);
        timePickerDialog.setCloseOnSingleTapMinute(false);
        timePickerDialog.show(getFragmentManager(), TIMEPICKER_TAG);
    }

    /**
     * Changes only the start's date; the hour and minute of the old start are kept. The old length
     * of the meeting is then added to the new start, and the end is moved to the resulting date.
     */
    private void setStartDate(int year, int monthOfYear, int dayOfMonth)
    {
        Date startDate = mMeeting.getStartTime();
        Date endDate = mMeeting.getEndTime();

        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);

        // This set call changes only year, month and day, so the time-of-day fields from the old
        // start stay.
        cal.set(year, monthOfYear, dayOfMonth);

        // The formatter takes Unix seconds, hence the division by 1000.
        mStartDateView.setText(DateUtils.formatedDateFromUnitTimestamp(DATE_FORMAT, cal.getTimeInMillis() / 1000));
        mMeeting.setStartTime(new Date(cal.getTime().getTime()));

        validateStarts(cal.getTimeInMillis());

        // Example: start Mar 3 10:00, end Mar 3 10:30, Mar 5 picked. The start becomes Mar 5
        // 10:00; adding 30 minutes gives Mar 5 10:30, so setEndDate receives Mar 5.
        cal.add(Calendar.MILLISECOND, (int) (endDate.getTime() - startDate.getTime()));

        /* Change endDatePicker accordingly. */
        setEndDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
    }


    /**
     * Moves the end to the given date and keeps its own hour and minute, then colours the end rows
     * against the current start.
     */
    private void setEndDate(int year, int monthOfYear, int dayOfMonth)
    {
        Date endDate = mMeeting.getEndTime();

        Calendar cal = Calendar.getInstance();
        cal.setTime(endDate);

        cal.set(year, monthOfYear, dayOfMonth);

        TimeStamp timeStamp = new TimeStamp(cal.getTime().getTime());
        mEndDateView.setText(timeStamp.toString(DATE_FORMAT));
        mMeeting.setEndTime(new Date(cal.getTime().getTime()));

        Date start = mMeeting.getStartTime();

        validateEnds(cal.getTimeInMillis(), start.getTime());
    }

    /**
     * A start earlier than now turns the time red. The date is also red when the start is on an
     * earlier day; on today's date it stays grey. A start that is not in the past shows a grey
     * date and a blue time.
     */
    private void validateStarts(long displayTime)
    {
        TimeStamp time = new TimeStamp(displayTime);

        TimeStamp currentTime = TimeStamp.getCurrentTime();

        if (time.isBefore(currentTime))
        {

            if (time.isSameDay(currentTime))
            {
                mStartDateView.setTextColor(getResources().getColor(R.color.textGrey));
            }
            else
            {
                mStartDateView.setTextColor(getResources().getColor(R.color.fuzeError));
            }

            mStartTimeView.setTextColor(getResources().getColor(R.color.fuzeError));
        }
        else
        {
            mStartDateView.setTextColor(getResources().getColor(R.color.textGrey));
            mStartTimeView.setTextColor(getResources().getColor(R.color.fuzeBlue));
        }

    }

    /**
     * The end is valid only when it is strictly after the start; an equal end counts as invalid
     * here. When it is invalid, the time is red, and the date is red only when it falls on a
     * different day than the start.
     */
    private void validateEnds(long end, long start)
    {
        TimeStamp endTime = new TimeStamp(end);
        TimeStamp startTime = new TimeStamp(start);

        if (!endTime.isBefore(startTime) && end != start)
        {
            mEndDateView.setTextColor(getResources().getColor(R.color.textGrey));
            mEndTimeView.setTextColor(getResources().getColor(R.color.fuzeBlue));
        }
        else
        {
            if (endTime.isSameDay(startTime))
            {
                mEndDateView.setTextColor(getResources().getColor(R.color.textGrey));
            }
            else
            {
                mEndDateView.setTextColor(getResources().getColor(R.color.fuzeError));
            }

            mEndTimeView.setTextColor(getResources().getColor(R.color.fuzeError));
        }
    }

    /**
     * Changes the start's hour and minute on its existing date and colours only the time row
     * against now. The end is then shifted by the old length, first by date and then by time.
     */
    private void setStartTime(int hourOfDay, int minute)
    {
        Date startDate = mMeeting.getStartTime();
        Date endDate = mMeeting.getEndTime();

        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);

        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);

        mStartTimeView.setText(DateUtils.formatedTimeFromUnixTimestamp(cal.getTimeInMillis() / 1000).toLowerCase());
        mMeeting.setStartTime(new Date(cal.getTime().getTime()));

        TimeStamp newStartTimestamp = new TimeStamp(cal.getTimeInMillis());
        boolean isValid = !newStartTimestamp.isBefore(TimeStamp.getCurrentTime());
        makeValid(mStartTimeView, isValid);

        // Example: start 10:00, end 10:30, 14:15 picked. The end becomes 14:45, on whatever day
        // that sum lands.
        cal.add(Calendar.MILLISECOND, (int) (endDate.getTime() - startDate.getTime()));

        /* Use the calendar to add the previous duration to the new start. */
        setEndDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // setEndTime runs last, so the colour of the end time reflects the final end, not the
        // value in between.
        setEndTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
    }

    /**
     * Sets the end's hour and minute on its existing date. Here an end equal to the start counts
     * as valid and is shown blue, unlike in validateEnds and validateData.
     */
    private void setEndTime(int hourOfDay, int minute)
    {
        Date startDate = mMeeting.getStartTime();
        Date endDate = mMeeting.getEndTime();

        Calendar cal = Calendar.getInstance();
        cal.setTime(endDate);

        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);

        TimeStamp endTimestamp = new TimeStamp(cal.getTimeInMillis());
        boolean isValid = !endTimestamp.isBefore(new TimeStamp(startDate.getTime())) || cal.getTimeInMillis() == startDate.getTime();
        makeValid(mEndTimeView, isValid);

        TimeStamp timeStamp = new TimeStamp(cal.getTime().getTime());
        mEndTimeView.setText(timeStamp.toString(TIME_FORMAT).toLowerCase());
        mMeeting.setEndTime(new Date(cal.getTime().getTime()));
    }

    /**
     * Blue for a valid value, the error colour otherwise.
     */
    private void makeValid(TextView textView, boolean valid)
    {
        if (valid)
        {
            textView.setTextColor(getResources().getColor(R.color.fuzeBlue));
        }
        else
        {
            textView.setTextColor(getResources().getColor(R.color.fuzeError));
        }
    }

    /**
     * Cancel follows the same path as the back key, so the meeting is never committed.
     */
    private void onCancel()
    {
        onBackPressed();
    }

    /**
     * Nothing happens unless the times pass validateData. With the device calendar, the stored "do
     * not show again" flag decides whether the confirmation dialog is skipped. Any other calendar
     * type commits the meeting directly.
     */
    private void onDoneButton()
    {
        if (validateData())
        {
            if (mCalendarType == CalendarType.Device)
            {
                SharedPreferences mCheckBoxSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getMainActivity());
                boolean doNotShowAgain = mCheckBoxSharedPreferences.getBoolean(DO_NOT_SHOW_CALENDAR_CONFIRMATION, false);
                if (doNotShowAgain)
                {
                    openCalendar();
                }
                else
                {
                    showConfimDialog();
                }
            }
            else
            {
                scheduleMeeting();
            }
        }
    }

    /**
     * The subject is read from the title field only here, right before commit. The fragment then
     * removes itself from the navigation stack.
     */
    private void scheduleMeeting()
    {
        EditText editText = (EditText) getView().findViewById(R.id.schedule_meeting_subject);
        mMeeting.setSubject(editText.getText().toString());

        mMeeting.commit();
        getNavigationFragment().popFragment(this);
    }

    /**
     * Returns true only when the start is not before now and the end is strictly after the start.
     * Example: start 10:30, end 10:30 shows the second alert. Every failure shows an alert and
     * returns false.
     */
    private boolean validateData()
    {
        boolean ret = false;
        Date startDate = mMeeting.getStartTime();
        Date endDate = mMeeting.getEndTime();


        TimeStamp startTimeStamp = new TimeStamp(startDate);
        if (startTimeStamp.isBefore(TimeStamp.getCurrentTime()))
        {
            new AlertDialog.Builder(getMainActivity()).setMessage("Cannot schedule meeting in the past!").setPositiveButton(
                    getString(R.string.lkid_ok),
                    new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    }).show();
        }
        else if (!(new TimeStamp(endDate)).isBefore(new TimeStamp(startDate)) && endDate.getTime() != startDate.getTime())
        {
            ret = true;
        }
        else
        {
            new AlertDialog.Builder(getMainActivity()).setMessage("End Time cannot be before or the same with Start Time!").setPositiveButton(
                    getString(R.string.lkid_ok),
                    new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    }).show();
        }
        return ret;
    }

    /**
     * Key of the flag in the default shared preferences that skips the device calendar
     * confirmation.
     */
    private static final String DO_NOT_SHOW_CALENDAR_CONFIRMATION = "do-not-show-again";

    /**
     * Shows the confirmation before the device calendar is opened. The dialog is as wide as this
     * fragment's view, but no wider than the jm_width dimension.
     */
    private void showConfimDialog()
    {
        final SharedPreferences mCheckBoxSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getMainActivity());
        final SharedPreferences.Editor mCheckBoxSharedPreferencesEditor = mCheckBoxSharedPreferences.edit();

        final Dialog dialog = new Dialog(getActivity());
        View convertView = getMainActivity().getLayoutInflater().inflate(R.layout.device_calendar_dialog, null, false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(convertView);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = getView().getWidth();
        int dialogWitdh = (int) getResources().getDimension(R.dimen.jm_width);
        if (lp.width > dialogWitdh)
        {
            lp.width = dialogWitdh;
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        CheckBoxWithFixPadding checkBox = (CheckBoxWithFixPadding) convertView.findViewById(R.id.do_not_show_checkbox);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                buttonView.setButtonDrawable(isChecked ? R.drawable.chebox_on_selector : R.drawable.chebox_selector);
                // The flag is saved on every toggle, so a checked box still takes effect if the
                // user then presses Cancel.
                mCheckBoxSharedPreferencesEditor.putBoolean(DO_NOT_SHOW_CALENDAR_CONFIRMATION, isChecked);
                mCheckBoxSharedPreferencesEditor.commit();
            }
        });

        Button okButton = (Button) convertView.findViewById(R.id.ok_button);
        okButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // OK opens the calendar, which also commits the meeting and leaves this screen.
                // Cancel only closes the dialog, and the meeting stays uncommitted.
                openCalendar();
                dialog.dismiss();
            }
        });
        Button cancelButton = (Button) convertView.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Fills an ACTION_EDIT calendar event with the title, times, default time zone, organizer
     * email, guests, the meeting URL as location and the notes, then commits the meeting.
     */
    private void openCalendar()
    {
        Application application = new Application();
        Preferences prefs = application.getPreferences_();
        AccountProfile profile = prefs.getAccountProfile();

        String guests = "";

        MeetingInvitation [] invitations = mMeeting.getInvitations();
        for (MeetingInvitation current : invitations)
        {
            String email = current.getEmailAddress();

            // Guests are joined with a trailing comma; two invitees give "a@x,b@y,", and none give
            // an empty string.
            guests = guests + email + ",";
        }

        // The invitations array is released once the emails have been copied out into the string.
        AppLayer.releaesArray(invitations);

        String title = mTitle.getText().toString();
        Date startDate = mMeeting.getStartTime();
        Date endDate = mMeeting.getEndTime();
        String notes = mMeeting.getInformation();
        TimeZone timeZone = TimeZone.getDefault();
        String organizer = profile.getEmailAddress();

        String url = mMeeting.getUrl();
        // The meeting URL is appended to the notes after a space; when the notes are empty, the
        // URL alone becomes the description.
        if (notes.length() > 0)
        {
            notes = notes + " " + url;
        }
        else
        {
            notes = url;
        }

        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setDataAndType(Events.CONTENT_URI, "vnd.android.cursor.item/event");

        intent.putExtra(Events.TITLE, title);
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate.getTime());
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate.getTime());
        intent.putExtra(Events.EVENT_TIMEZONE, timeZone.getID());
        intent.putExtra(Events.ORGANIZER, organizer);
        intent.putExtra(Intent.EXTRA_EMAIL, guests);
        intent.putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY);
        intent.putExtra(Events.EVENT_LOCATION, url);
        intent.putExtra(Events.DESCRIPTION, notes);

        this.startActivity(intent);

        /*
         * The meeting is always scheduled after handing off to the calendar.
         */
        scheduleMeeting();

        // The profile and preferences are released only after their email address has been read
        // into the intent.
        profile.release();
        prefs.release();
    }


    /**
     * Resets the start time to 0 and clears the subject before leaving, without calling commit.
     * Returns false.
     */
    @Override
    public boolean onBackPressed()
    {
        mMeeting.setStartTime(0);
        mMeeting.setSubject("");

        getNavigationFragment().popFragment(this);

        return false;
    }

    @Override
    public void onMeetingTypeSelected(MeetingModes meetingMode)
    {
        // Setting the mode also resets the meeting settings to that mode's defaults through
        // updateMeetingType.
        mMeeting.setMode(meetingMode);
        updateMeetingType();
    }

    /**
     * Called by the settings screen and by setDefaultSettingsForMeetingMode; it only writes the
     * five flags and refreshes no view.
     */
    @Override
    public void onMeetingSettings(boolean autoRecord, boolean allowTollFree, boolean allowInternational, boolean autoAccept, boolean audioChimes)
    {
        mMeeting.setAutoRecord(autoRecord);
        mMeeting.setAllowTollFree(allowTollFree);
        mMeeting.setAllowInternational(allowInternational);
        mMeeting.setAutoAccept(autoAccept);
        mMeeting.setAudioChimes(audioChimes);
    }

    @Override
    public void onCalendarTypeSelected(CalendarType calendarType)
    {
        mCalendarType = calendarType;
        updateCalendarType();
    }

    @Override
    public void onInviteesSelected(InviteContact[] invitees)
    {
        // The chosen list replaces all existing invitations rather than adding to them; an empty
        // array leaves the meeting with none.
        mMeeting.clearInvitations();
        for (InviteContact invitee : invitees)
        {
            mMeeting.addInvitation(invitee.getName(), invitee.getEmail());
        }

        updateInvitees();
    }

    @Override
    public void onNotesReady(String notes)
    {
        // The notes are stored on the meeting and the notes row is then refreshed from the
        // meeting.
        mMeeting.setInformation(notes);
        updateNotes();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // mCalendarType is set only once the service has started. Before that, nothing is saved.
        if (mCalendarType != null)
        {
            outState.putString(SAVE_INSTANCE_STATE_CALENDAR_TYPE, mCalendarType.name());
        }
    }
}
