/*
 * Shows the user's meetings as an expandable list grouped by start time. It has a day header above
 * the list, a scroll-to-today button and toolbar actions to join, start or schedule a meeting.
 * When the service has started, serviceStarted subscribes two event sinks, records the active
 * meeting and builds the list; after that, meetings-manager collection events rebuild the adapter,
 * and onStop unsubscribes the sinks. Scrolling feeds the first visible position into the header
 * logic and asks for the next page near the end of the list. Joins from the dialog, a row, the
 * details screen or a manager request all go through joinMeeting, which dials a number or pushes a
 * green room whose callback hands the choice to an ActiveMeetingFragment.
 */
package com.valrivio.fuzemeeting.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.AccountProfile;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.Contact;
import com.valrivio.fuzemeeting.applayer.model.ConversationsManager;
import com.valrivio.fuzemeeting.applayer.model.Meeting;
import com.valrivio.fuzemeeting.applayer.model.MeetingInvitation;
import com.valrivio.fuzemeeting.applayer.model.MeetingsManager;
import com.valrivio.fuzemeeting.applayer.model.MeetingsManagerEvent;
import com.valrivio.fuzemeeting.applayer.model.Preferences;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.application.CApplicationEvent;
import com.valrivio.fuzemeeting.jni.application.IApplication;
import com.valrivio.fuzemeeting.jni.meetings.CMeetingsManagerEvent;
import com.valrivio.fuzemeeting.jni.meetings.IMeeting;
import com.valrivio.fuzemeeting.jni.meetings.IMeetingsManager;
import com.valrivio.fuzemeeting.log.FuzeLogger;
import com.valrivio.fuzemeeting.service.FuzeMeetingService;
import com.valrivio.fuzemeeting.util.DateUtils;
import com.valrivio.fuzemeeting.util.Utils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Date;

/**
 * Implements three delegate interfaces so the details screen, the green room and the join dialog
 * can report back here; onCreateView makes itself their target again when they are found after
 * re-creation.
 */
@SuppressLint("InflateParams")
public class MeetingListFragment extends BaseNavigationalFragment implements View.OnClickListener,
    MeetingDetailsFragment.Delegate, GreenRoomPagerFragment.Notifications, JoinMeetingDialog.Delegate {

	private static final String TAG = MeetingListFragment.class.getName();
	/**
	 * Set by initUi and used by the scroll listener, by the row width in getLayoutWidth and by
	 * reloadMeetingsList, so initUi must run before setupListView.
	 */
	private ExpandableListView _meetingListView;

	/**
	 * The sinks are subscribed on these instances in serviceStarted and unsubscribed from the same
	 * instances in onStop, so they must not be replaced between the two calls.
	 */
	private Application mApplication = new Application();
	private MeetingsManager mMeetingsManager = new MeetingsManager();
	/**
	 * One dialog instance is reused for every show; its delegate is set again before each show.
	 */
	private JoinMeetingDialog mJoinMeetingDialog = new JoinMeetingDialog();
	
	/**
	 * Tag under which the green room is pushed in joinMeeting and looked up again in onCreateView.
	 */
	private static final String GREEN_ROOM_FRAGMENT_TAG = "-meetingList";
    private static final String JOIN_MEETING_DIALOG_TAG = "-joinMeetingDialog";
    /**
     * Id of the active meeting, set by processActiveMeeting and compared case-insensitively in
     * getChildView to colour that row green.
     */
    private String mActiveMeetingId;
	
    /**
     * Static, so it outlives fragment instances. It holds the list position whose header was last
     * shown, or -1 after onResume, and reloadMeetingsList restores the selection from it.
     */
    static int lastVisible = -1;
    /**
     * Row content last tapped; each row's collapse receiver compares against it so the tapped row
     * keeps its own swipe state.
     */
    static View lastOpenedView = null;

	public static MeetingListFragment newInstance() {
		return new MeetingListFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		FuzeLogger.info("Lifecycle onCreate");
		
		super.onCreateView(inflater, container, savedInstanceState);

		View fragmentView = inflater.inflate(R.layout.meeting_list, container,
				false);

		initUi(fragmentView);

        // With saved state the fragments may have been re-created, so a green room pushed earlier
        // is looked up and given this fragment as its notifications target again.
        if (savedInstanceState != null) {
            GreenRoomPagerFragment greenRoom = (GreenRoomPagerFragment) getNavigationFragment().fragmentWithTag(GreenRoomPagerFragment.class, GREEN_ROOM_FRAGMENT_TAG);
            if (greenRoom != null) {
                greenRoom.setNotifications(this);
            }
        }
        
        // A details screen opened from a row needs this fragment as its delegate to forward its
        // join click to joinMeeting.
        BaseFragment meetingDetailsFragment = getNavigationFragment().fragmentWithTag(MeetingDetailsFragment.class, "");
        if (meetingDetailsFragment != null) {
            ((MeetingDetailsFragment)meetingDetailsFragment).setDelegate(this);
        }

		// The join dialog is shown through the activity's support fragment manager, so it is
		// searched for there and not through the navigation fragment.
		DialogFragment dialogFragment	= (DialogFragment) getMainActivity().getSupportFragmentManager().findFragmentByTag(JOIN_MEETING_DIALOG_TAG);
		if (dialogFragment != null) {
			((JoinMeetingDialog)dialogFragment).setDelegate(this);
		}
		
		return fragmentView;
	}

	@Override
	public void onResume() {
		super.onResume();
		
		FuzeLogger.info("Lifecycle onResume");

		// Clearing the remembered position makes the next onScroll callback rebuild the header
		// even when the first visible item has not changed.
		lastVisible = -1;		
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
		// Unsubscribing is skipped while the app layer is not initialized; the sinks are
		// subscribed again in serviceStarted.
		if (AppLayer.getInstance().isInitialized()) {
			mApplication.unsubscribeForEvents(mApplicationSink);
			mMeetingsManager.unsubscribeForEvents(mMeetingsManagerSink);
		}
	}

	/**
	 * Order matters here: processActiveMeeting fills mActiveMeetingId before setupListView builds
	 * rows that compare against it.
	 */
	@Override
	protected void serviceStarted(boolean freshStart) {
		FuzeLogger.info("Lifecycle serviceStarted");
		
		mApplication.subscribeForEvents(mApplicationSink);
		mMeetingsManager.subscribeForEvents(mMeetingsManagerSink);
		
		processActiveMeeting();
		
		setupListView();

		// Crash dumps are examined only on a fresh start, not each time the service is reported
		// started.
		if (freshStart == true) {
			checkForCrashLogs();
		}
	}

	// Uploads the most recent crash dump and deletes the others.
	private void checkForCrashLogs() {
		// Key under which the time of the last crash dump check is stored. It is 0 until the first check.
		final String LAST_CRASH_CHECK_DATE_KEY = "com.valrivio.fuzemeeting.lastCrashCheckDateKey";
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(MeetingListFragment.this.getActivity());
		// Timestamps are in milliseconds. Example: with a stored value of 1000, a dump modified at
		// 900 is skipped as a candidate and one modified at 1000 is kept.
		long lastCrashCheckTimestamp = sharedPrefs.getLong(LAST_CRASH_CHECK_DATE_KEY, 0);
		
		String crashDumpFilesPath = FuzeMeetingService.getLogsPath();
		if (null == crashDumpFilesPath) {
			FuzeLogger.error("Failed to get the path to the crash dump files");
			return;
		}

		// File.list returns null when the directory is missing or unreadable; both loops below
		// check for that.
		File rootDir = new File(crashDumpFilesPath);
		String [] files = rootDir.list(new FilenameFilter() {
			public boolean accept(File dir, String filename)
			{ return filename != null && filename.endsWith(".dmp"); }
		});
				
		// Find the most recent crash dump modified since the last check.
		long mostCurrentFile = 0;		
		String fileToUpload = null;
		if (null != files) {		
			for (String file : files) {
				String fullPathToCrashDumpFile = crashDumpFilesPath + "/" + file;
				File currentFile = new File(fullPathToCrashDumpFile);
				long lastModTimstamp = currentFile.lastModified();
				if (lastModTimstamp >= lastCrashCheckTimestamp) {	// Ignore crash dumps older than the last check.
					// Picks the newest candidate; with a last check at 1500 and dumps modified at
					// 2000 and 3000, the 3000 one is chosen. Among equal timestamps the first one
					// listed wins.
					if (lastModTimstamp > mostCurrentFile) {
						mostCurrentFile = lastModTimstamp;
						fileToUpload = fullPathToCrashDumpFile;
					}
				}
			}
		}
		
		// Only the selected dump is sent, described by the device, model, manufacturer and OS
		// release read from Build.
		if ((fileToUpload != null) && (fileToUpload.length() > 0)) {
			Application app = new Application();
			app.sendCrashReport(fileToUpload, Build.DEVICE + " " + Build.MODEL + 
					Build.MANUFACTURER + " " + Build.VERSION.RELEASE, true, "", false);
		}
		
		if (files != null) {
			for (String file : files) {
				String fullPathToCrashDumpFile = crashDumpFilesPath + "/" + file;
				// Every dump except the uploaded one is deleted, including ones older than the
				// last check; the path match ignores case. With no dump selected, all dumps are
				// removed.
				if ((fileToUpload == null) || (fileToUpload != null && fullPathToCrashDumpFile.compareToIgnoreCase(fileToUpload) != 0)) {
					File f = new File(fullPathToCrashDumpFile);
					f.delete();
				}
			}
		}

		// Update the preferences so that we know when we last checked for crash dump files.
		sharedPrefs.edit().putLong(LAST_CRASH_CHECK_DATE_KEY, new Date().getTime()).apply();
	}
		
	// Fragment view helper methods.
	@Override
	protected void initUi(View view) {
		// Setup the hamburger button click handler.
		View hamburgerButton = view.findViewById(R.id.hamburger_button);
		hamburgerButton.setOnClickListener(this);

		// Set the list view into a local ivar.
		_meetingListView = (ExpandableListView) view.findViewById(R.id.meeting_list_view);

		// Setup the toolbar button click handlers.
		view.findViewById(R.id.join_meeting).setOnClickListener(this);
		view.findViewById(R.id.instant_meeting).setOnClickListener(this);
		view.findViewById(R.id.schedule_meeting).setOnClickListener(this);
	}

	// Meetings list related methods.
	protected void setupListView() 
	{
		// reloadMeetingsList returns early without a view, and the listeners below are likewise
		// set only once the view exists.
		reloadMeetingsList();
				
		if (getView() != null)
		{
			//setup the scroll to today button
			TextView todaysButton = (TextView) getView().findViewById(R.id.today_scroll_button);
			todaysButton.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) 
				{
					// Flat position 0 is the first group's header, so this scrolls back to the top
					// of the list.
					_meetingListView.smoothScrollToPosition(0);
				}
				
			});
			
			//setup the timeseparator for the list
			_meetingListView.setOnScrollListener(new AbsListView.OnScrollListener()
			{
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) 
				{
				}
				
				@Override
				public void onScroll(AbsListView absView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
				{
					// meeintListDidScroll reads the adapter item at firstVisibleItem, so it is
					// skipped while the list is empty.
					if (totalItemCount > 0)
					{
						meeintListDidScroll(firstVisibleItem);
					}
					FuzeLogger.debug("onScroll() "+Integer.toString(firstVisibleItem) + " " + Integer.toString(visibleItemCount) + 
							" " + Integer.toString(totalItemCount) + " " + Integer.toString(lastVisible));
					
					// If the last visible item is the last item on the list, then load the next batch of meetings.
					if (firstVisibleItem != 0 && firstVisibleItem + visibleItemCount == totalItemCount)
					{
						mMeetingsManager.fetchNextPage();
					}
				}
			});
			
			_meetingListView.scrollTo(0, 10);
		}
	}
		
	private void meeintListDidScroll(final int firstVisibleItem) {
		// Runs only when the top position differs from the one last shown. lastVisible changes
		// only inside the posted runnable, and only when updateHeader succeeds, so a failed update
		// is retried on the next scroll.
		if (firstVisibleItem != lastVisible) {
			//check if we are on a new group and if we are, then get the information to display at the top of the group.
			String resId = null;
			String name = null;
			String subname = null;
			boolean showTodaysButton = false;
			
			// The flat adapter of an ExpandableListView returns the group object for header
			// positions and the child object for row positions. The item is therefore either a
			// Meeting or the group's time, a Long in seconds.
			Object item = _meetingListView.getAdapter().getItem(firstVisibleItem);
			Date startTime;
			
			if (item instanceof Meeting) {
				Meeting meeting = (Meeting) item;
				startTime = meeting.getStartTime();
			} else {
				// Group times are in seconds, so they are multiplied by 1000 for Date; the helper
				// below is given seconds again.
				startTime = new Date(((Long)item)*1000);
			}
			
			// The helper returns a string resource id for days that have a name. When it returns a
			// zero-length string, the weekday name is shown instead.
			resId = AppLayer.getInstance().helper_getMeetingsListHeader(startTime.getTime()/1000);
			
			if (resId.length() == 0) {
				name = DateUtils.formatedDateFromUnitTimestamp("EEEE", startTime);
			} else {
				name = AppLayer.getInstance().getStringForError(getActivity(), resId);
			}
			
			// Today's header also shows the abbreviated weekday in the subtitle; other days show
			// only the month and day.
			if (resId.endsWith("lkid_today")) {
				subname = DateUtils.formatedDateFromUnitTimestamp("EEE, LLLL d", startTime);
			} else {
				subname = DateUtils.formatedDateFromUnitTimestamp("LLLL d", startTime);
			}
		
			// mHasMeetingsToday latches true once any top position falls in today's group, and
			// only reloadMeetingsList clears it.
			if (mHasMeetingsToday == false) {
				mHasMeetingsToday = resId.endsWith("lkid_today");
			} 

			// The today button shows only after a today header has been seen and the top of the
			// list has moved to another day.
			showTodaysButton = mHasMeetingsToday && !resId.endsWith("lkid_today");
			final boolean showTodaysMeeting = showTodaysButton;
			final String title = name;
			final String subtitle = subname;
			
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (updateHeader(title, subtitle, showTodaysMeeting)) {
						lastVisible = firstVisibleItem;
					}
				}
			});
		}
	}
	
	private boolean mHasMeetingsToday = false;
	/**
	 * Returns true only if the view and both header text views exist. The today button's
	 * visibility is still set whenever the view exists.
	 */
	private boolean updateHeader(
			String title,
			String subtitle,
			boolean showTodaysButton)
	{
		boolean updated = false;
		if (getView() != null)
		{
			updated = true;
			
			TextView headerTitle = (TextView) getView().findViewById(R.id.meeting_list_header_day);
			if (headerTitle != null) {
				headerTitle.setText(title);
			} else {
				updated = false;
			}
			
			TextView headerSubtitle = (TextView) getView().findViewById(R.id.meeting_list_header_date);
			if (headerSubtitle != null) {
				headerSubtitle.setText(subtitle);
			} else {
				updated = false;
			}

			getView().findViewById(R.id.today_scroll_button).setVisibility(showTodaysButton ? View.VISIBLE : View.GONE);
		}
		return updated;
	}
	
	private void updateTodaysMeetingsButton()
	{
		// Relies on reloadMeetingsList having checked getView, because the view is used here
		// without a check.
		Meeting todaysMeetings[] = mMeetingsManager.getTodaysMeetings_();

		TextView todaysButton = (TextView) getView().findViewById(R.id.today_scroll_button);

		// The button is hidden here when there are no meetings today; updateHeader shows it while
		// the top of the list has scrolled away from today's meetings.
		if (todaysMeetings.length == 0)
		{			
			todaysButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Rebuilds the list from scratch: a new adapter is set, every group is expanded so all
	 * meetings show, and mHasMeetingsToday is reset so the today logic starts over with the new
	 * data.
	 */
	private void reloadMeetingsList() {
		if (getView() == null) {
			return;
		}

		updateTodaysMeetingsButton();
		MeetingListExpandableAdapter adapter = new MeetingListExpandableAdapter();

		if (mMeetingsManager.getDownloadingMeetings()) {
			// This loading dialog is dismissed by a properties event carrying the downloading flag
			// or by any collection-change event in onMeetingsManagerEvent.
			showProgressDialog(getString(R.string.lkid_loading_meetings), null);
		}
		
		_meetingListView.setAdapter(adapter);
		mHasMeetingsToday = false;

		int count = mMeetingsManager.getMeetingsGroupsCount();
		if (count > 0 && getView() != null) {
			getView().findViewById(R.id.meeting_list_header_day).setVisibility(View.VISIBLE);
			getView().findViewById(R.id.meeting_list_header_date).setVisibility(View.VISIBLE);
		}
		
		for (int i=0; i<count; i++) {
			_meetingListView.expandGroup(i);
			// Removes the expand and collapse arrow, since every group stays expanded.
			_meetingListView.setGroupIndicator(null);
		}
		
		adapter.notifyDataSetChanged();
		
		// Restores the position last used for the header; after onResume that value is -1.
		_meetingListView.setSelection(lastVisible);
	}

	@Override
	public void onClick(View v) {
		// Toggle the drawer if the user clicked the hamburger icon.
		if(v.getId() == R.id.hamburger_button) {
			getNavigationFragment().openDrawer();
		}
		else if (v.getId() == R.id.join_meeting) {
			onJoinMeetingToolbarButton();
		}
		else if (v.getId() == R.id.instant_meeting) {
			onInstantMeetingToolbarButton();
		}
		else if (v.getId() == R.id.schedule_meeting) {
			onScheduleMeetingToolbarButton();
		}
	}

	// Button click handlers.
	private void onInstantMeetingToolbarButton() {
		// Start a new instant meeting unless one is already active.
		if (showAlertIfInMeeting()) {
			return;
		}
		// The account profile and then the preferences are released right after the first name is
		// read.
		Application app = new Application();
		Preferences prefs = app.getPreferences_();
		AccountProfile acctProf = prefs.getAccountProfile();
		String firstName = acctProf.getFirstName();
		acctProf.release();
		prefs.release();

		String subject = getResources().getString(R.string.lkid_instant_meeting_subject);
		// The localized subject holds a {0} placeholder that is replaced with the user's first
		// name.
		subject = subject.replace("{0}", firstName);

		// The joining progress dialog shown next is dismissed by cancelProgressDialog, which the
		// active-meetings collection event calls.
		mMeetingsManager.startNewMeeting(subject, "", true, false, "", true, IMeeting.JoinMode.JoinModeVoip);

		showProgressDialog(getString(R.string.lkid_joining), null);
	}

	private void onJoinMeetingToolbarButton() {
		FragmentManager fm = getMainActivity().getSupportFragmentManager();

        // The delegate is set before each show; onCreateView sets it only for a dialog found after
        // re-creation.
        mJoinMeetingDialog.setDelegate(this);
        mJoinMeetingDialog.show(fm, JOIN_MEETING_DIALOG_TAG);
	}

	private void onScheduleMeetingToolbarButton() {
		ScheduleMeetingFragment scheduleMeetingFragment = new ScheduleMeetingFragment();
		getNavigationFragment().pushFragment(scheduleMeetingFragment);
	}

	/**
	 * Returns true, after showing an alert, when a valid active meeting exists; the
	 * instant-meeting action stops on true.
	 */
	private boolean showAlertIfInMeeting() {
		boolean rv = false;
		Meeting activeMeeting = mMeetingsManager.getActiveMeeting();

		if (activeMeeting != null && activeMeeting.isValid()) {
			activeMeeting.release();
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
			alertBuilder.setTitle("Start Meeting");
			alertBuilder.setMessage("You are already in a meeting. Please disconnect the current meeting first.");
			alertBuilder.setPositiveButton("OK", null);
			alertBuilder.show();
			rv = true;
		} 

		return rv;
	}

	/**
	 * Input of the form command:arg whose command is "call" in any case dials arg and returns; for
	 * example, "call:5551234" dials 5551234 and "call:1:2" dials 1. Anything else, including
	 * "call" with no colon, is treated as a meeting id, so "123-456-789" opens the green room for
	 * 123456789.
	 */
	public void joinMeeting(String meetingId) {
		String tokens[] = meetingId.split(":");
		if (tokens.length > 1) {
			String command = tokens[0];
			String arg = tokens[1];
			if (command.compareToIgnoreCase("call") == 0) {
				//make a call
				ConversationsManager conversationsManager;
				conversationsManager = mApplication.getConversationsManager_();
				conversationsManager.dial(arg);
				conversationsManager.release();
				return;
			}
		}

		String  normalizedMeetingId = meetingId.replace("-", "");
		GreenRoomPagerFragment greenRoom = GreenRoomPagerFragment.newInstance(normalizedMeetingId);
        // The notifications target is set before the push so the green room reports validation and
        // completion to onMeetingValidated and onGreenRoomDone.
        greenRoom.setNotifications(this);

        getNavigationFragment().pushFragment(greenRoom, GREEN_ROOM_FRAGMENT_TAG);
	}

	// GreenRoomPagerFragment.Notifications
	@Override
	public void onMeetingValidated(GreenRoomPagerFragment greenRoom,
								   String meetingId,
								   long errorCode) {
		// Only failures are handled: the code becomes the alert message and is also sent to
		// analytics, cast to int.
		if (AppLayer.isFailure(errorCode)) {
            String errorString = AppLayer.getInstance().getStringForError(getMainActivity(), errorCode);
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getMainActivity());
            alertBuilder.setTitle(R.string.lkid_e_joinfailed);
            alertBuilder.setMessage(errorString);
            alertBuilder.setPositiveButton(R.string.lkid_ok, null);
            alertBuilder.show();	

            Application application = new Application();
            application.traceEventToGoogleAnalytics("MeetingValidationFailure", meetingId, (int)errorCode);
		}
	}
	
	@Override
	public void onGreenRoomDone(GreenRoomPagerFragment greenRoom,
								String meetingId,
								GreenRoomFragment.GreenRoomOperation operation,
								String phoneNumber,
								Contact room) {
		// Start flags come from the user's preferences, except that Call Me forces audio on.
		boolean startVideo = false;
		
		Preferences preferences = mApplication.getPreferences_();
		startVideo = preferences.getStartVideo();
		
		boolean startAudio = preferences.getStartAudio();
		boolean muteMic = preferences.getStartAudioMuted();
		boolean carModeState = preferences.getStartInCarMode();
		
		// The fragment is created and handed the join settings here but is not pushed here; its
		// notifications callback does nothing.
		ActiveMeetingFragment activeMeeting = new ActiveMeetingFragment();
		activeMeeting.notifications = new ActiveMeetingFragment.Notifications() {
			@Override
			public void onActiveMeetingCreated(ActiveMeetingFragment activeMeetingFragment) {
				// We don't do anything here.
			}		
		};
		
		IMeeting.JoinMode joinMode = IMeeting.JoinMode.JoinModeUnknown;
		
		// Maps the green room choice to a join mode; any other operation leaves JoinModeUnknown.
		if (operation == GreenRoomFragment.GreenRoomOperation.GreenRoomOperationAudio) {
			joinMode = IMeeting.JoinMode.JoinModeVoip;
			
		} else if (operation == GreenRoomFragment.GreenRoomOperation.GreenRoomOperationCallMe) {
			joinMode = IMeeting.JoinMode.JoinModeCallMe;
			startAudio = true;
			
		} else if (operation == GreenRoomFragment.GreenRoomOperation.GreenRoomOperationDialIn) {
			joinMode = IMeeting.JoinMode.JoinModeAutoDialIn;
		}
		
		activeMeeting.joinMeeting(meetingId, startAudio, muteMic, phoneNumber, startVideo, joinMode, carModeState, room);
	}

	// MeetingDetailsFragment.Delegate
	@Override
	public void meetingDetailsJoinMeetingClick(String meetingId) {
		joinMeeting(meetingId);
	}
	
	// Event sink and helper methods.
	
	EventSink mApplicationSink = new EventSink() {
		
		@Override
		public void onEvent(long event, int type, long properties, int action, long errorCode, Object tag) {
			// Forwards to onAppEvent and drops the tag.
			MeetingListFragment.this.onAppEvent(event, type, properties, action, errorCode);
		}
	};
	
	private void onAppEvent(long event, int type, long properties, int action, long errorCode)
	{
		Utils.logEventMsg(TAG, "onAppEvent", event, type, properties, action, errorCode);

		// The type arrives as an int and is mapped back to the enum; only PropertiesChanged with
		// the sign-in state flag triggers a reload.
		CApplicationEvent.Type eventType = CApplicationEvent.Type.swigToEnum(type);
		switch (eventType)
		{
			case PropertiesChanged:
				if (AppLayer.isFlagSet(properties, IApplication.Properties.SignInState.swigValue())) {
					reloadMeetingsList();
				}
				break;
		}
	}
	
	EventSink mMeetingsManagerSink = new EventSink() {

		@Override
		public void onEvent(long event, int type, long properties, int action, long errorCode, Object tag) {
			onMeetingsManagerEvent(event, type, properties, action, errorCode);
		}
	};
	
	private void onMeetingsManagerEvent(long event, int type, long properties, int action, long errorCode)
	{
		Utils.logEventMsg(TAG, "onMeetingsManagerEvent", event, type, properties, action, errorCode);

		CMeetingsManagerEvent.Type eventType = CMeetingsManagerEvent.Type.swigToEnum(type);
		switch (eventType)
		{
			case ActionCompletion:
				IMeetingsManager.Action actionType = IMeetingsManager.Action.swigToEnum(action);
				// When the meetings manager asks for a green room, it is opened here. The id may
				// be null, and then no green room is opened.
				if (IMeetingsManager.Action.OpenGreenRoom == actionType) {
					// Wraps the raw event handle to read the meeting id the manager wants opened.
					MeetingsManagerEvent meetingsManagerEvent = new MeetingsManagerEvent(event);
					String meetingId = meetingsManagerEvent.getOpenGreenRoomState();
					FuzeLogger.info("OpenGreenRoom with meeting id: " + ((meetingId == null) ? "null" : meetingId));
					if (meetingId != null) {
						joinMeeting(meetingId);
					}
				}
				break;
			case PropertiesChanged:
				// Any properties event carrying the downloading flag dismisses the loading dialog
				// shown by reloadMeetingsList.
				if (AppLayer.isFlagSet(properties,  IMeetingsManager.Properties.DownloadingMeetings.swigValue())) {
					cancelProgressDialog();
				}
				break;
			case ActiveMeetingsCollectionChanged:
				// The active meeting is read again before the reload, so the rebuilt rows colour
				// the current active meeting.
				processActiveMeeting();
				cancelProgressDialog();
				reloadMeetingsList();
				break;
			case TodaysMeetingsCollectionChanged:
				// Each collection change dismisses any progress dialog and rebuilds the whole
				// adapter.
				cancelProgressDialog();
				reloadMeetingsList();
				break;
			case FutureMeetingsCollectionChanged:
				cancelProgressDialog();
				reloadMeetingsList();
				break;
			case RecentMeetingsCollectionChanged:
				cancelProgressDialog();
				reloadMeetingsList();
				break;
			case MeetingsCollectionChanged:
				cancelProgressDialog();
				reloadMeetingsList();
				break;
		}
	}
	
	private int getLayoutWidth() {
		// Used to give each row's content the list's width so that it fills the visible row inside
		// the horizontal scroller.
		return _meetingListView.getWidth();
	}

	// Helper class for displaying list of groups and children.
	private class MeetingListExpandableAdapter extends BaseExpandableListAdapter 
	{
		@Override
		public boolean areAllItemsEnabled() {
			return true;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			// Group and child data are read from mMeetingsManager on every call; the adapter keeps
			// no copy.
			return mMeetingsManager.getMeetingFromGroup(groupPosition, childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			final Meeting meeting = (Meeting) getChild(groupPosition, childPosition);
			final String meetingId = meeting.getId();
			LayoutInflater layoutInflater = MeetingListFragment.this.getMainActivity().getLayoutInflater();
			// convertView is never reused, so each call inflates a new row with its own broadcast
			// receiver, registered only while the row is attached.
			final View view = layoutInflater.inflate(R.layout.meeting_row, parent, false);

			TextView meetingDetails = (TextView) view.findViewById(R.id.meeting_details);
			if (meetingDetails != null)
			{
				meetingDetails.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) 
					{
						MeetingDetailsFragment meetingDetailsFragment = new MeetingDetailsFragment();
						// The row's Meeting is passed to the details screen, which also gets this
						// fragment as its delegate so its join button reaches joinMeeting.
						meetingDetailsFragment.setMeetingHandle(meeting);
						meetingDetailsFragment.setDelegate(MeetingListFragment.this);
						getNavigationFragment().pushFragment(meetingDetailsFragment);
					}
				});
			}

			TextView meetingStart = (TextView) view.findViewById(R.id.meeting_start);
			if (meetingStart != null) {
				meetingStart.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						joinMeeting(meetingId);
					}
				});
			}
			
			final View swipeView = view.findViewById(R.id.meeting_item_swipe);
			
			final HorizontalScrollView hsv = (HorizontalScrollView) view.findViewById(R.id.main_row_layout);
			// Before the first draw, the row is scrolled by the swipe view's width, its closed
			// position; scrollX 0 is the open one. The listener removes itself so this runs once.
			hsv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
			    	hsv.getViewTreeObserver().removeOnPreDrawListener(this);
			    	hsv.scrollTo(swipeView.getWidth(), 0);
			    	return true;
			    }
			});
			
			final View meetingListItem = view.findViewById(R.id.meeting_list_item);
			// With the list's exact width, the item fills the visible row and the swipe view lies
			// outside it until scrolled in.
			meetingListItem.setLayoutParams(new LinearLayout.LayoutParams(getLayoutWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
			meetingListItem.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Tapping toggles this row between open and closed, then broadcasts so other
					// attached rows close. lastOpenedView is set first so this row's own receiver
					// ignores the broadcast.
					lastOpenedView = meetingListItem;
					if (hsv.getScrollX() == 0) {
						hsv.smoothScrollTo (swipeView.getWidth(), 0);
					} else {
						hsv.smoothScrollTo(0, 0);
					}
					Intent intent = new Intent("com.valrivio.fuzemeeting.colapseMeetingListRows");
					LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getMainActivity());
					localBroadcastManager.sendBroadcast(intent);
				}
			});
			
			// Set the title in the list row.
			TextView titleView = (TextView)view.findViewById(R.id.meetings_list_row_title);
			if (titleView != null) {
				String title = meeting.getSubject();
				titleView.setText(title);
			}

			// Set the description in the list row.
			TextView descriptionView = (TextView)view.findViewById(R.id.meetings_list_row_description);
			if (descriptionView != null) {
				// getInvitationsNames returns a zero-length string when there are no invitations,
				// and then the no-invitees text is shown.
				String description = getInvitationsNames(meeting);
				if (description.length() == 0) {
					description = getString(R.string.lkid_no_invitees);
				}
				descriptionView.setText(description);
			}

			// Set the date and time in the list row.
			TextView startTimeView = (TextView) view.findViewById(R.id.meetings_list_row_start_time);
			if (startTimeView != null) {

				
				String formatedStartTime = DateUtils.formatedTimeFromUnixTimestamp(meeting.getStartTime());
				startTimeView.setText(formatedStartTime);

				// equalsIgnoreCase returns false for a null argument, so this row is coloured only
				// when mActiveMeetingId holds a matching id.
				if (meeting.getId().equalsIgnoreCase(mActiveMeetingId)) {
					int greenColor = getResources().getColor(R.color.statusGreen);
					startTimeView.setTextColor(greenColor);
					ImageView startMeetingSeparator = (ImageView) view.findViewById(R.id.start_meeting_separator);
					startMeetingSeparator.setBackgroundColor(greenColor);

				}
			}

			// Set the duration of the list row.
			TextView durationView = (TextView) view.findViewById(R.id.meetings_list_row_duration);
			if (durationView != null) {
				final Date startTime = meeting.getStartTime();
				final Date endTime = meeting.getEndTime();

				// Duration is derived from the meeting's start and end times.
				String durationText = DateUtils.formatedDurationBetweenUnixTimestamps(startTime, endTime);
				durationView.setText(durationText);
			}
			
			final BroadcastReceiver broadcastReceiver = new BroadcastReceiver()  {
				  @Override
				  public void onReceive(Context context, Intent intent) {
					  // Closes this row on the collapse broadcast unless it is the row last
					  // tapped.
					  if (MeetingListFragment.lastOpenedView != meetingListItem)
							hsv.smoothScrollTo (swipeView.getWidth(), 0);
				  }
				};
				
				//register for the colapseMeetingListRows
				final IntentFilter colapseRowsIntentFilter = new IntentFilter("com.valrivio.fuzemeeting.colapseMeetingListRows");
				final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getMainActivity());
				// Registration follows attachment, so rows that leave the window are unregistered
				// and stop receiving collapse broadcasts.
				view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
					@Override
					public void onViewAttachedToWindow(View v) {
						localBroadcastManager.registerReceiver(broadcastReceiver,  colapseRowsIntentFilter);
					}

					@Override
					public void onViewDetachedFromWindow(View v) {
						localBroadcastManager.unregisterReceiver(broadcastReceiver);
					}
				});
			
			
			return view;
		}
		

		private String getInvitationsNames(Meeting meeting) {
			MeetingInvitation[] invitations = meeting.getInvitations();

			StringBuilder invitationsStr = new StringBuilder();
			// Invitees are joined with ", ". An invitee whose name is null or empty is shown by
			// email address, so one named invitee and one unnamed give the name followed by the
			// second's address. Each invitation is released after reading.
			for (MeetingInvitation invitation: invitations) {
				if (invitationsStr.length() > 0) {
					invitationsStr.append(", ");
				}

				String invitationName = invitation.getName();

				if (invitationName != null && invitationName.length() > 0) {
					invitationsStr.append(invitationName);
				} else {
					invitationsStr.append(invitation.getEmailAddress());
				}

				invitation.release();
			}

			return invitationsStr.toString();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return mMeetingsManager.fetchMeetingsGroupCount(groupPosition);
		}

		@Override
		public Object getGroup(int groupPosition) {
			// Returns the group's time in seconds, which getGroupView and meeintListDidScroll cast
			// to Long.
			return mMeetingsManager.fetchMeetingGroupTime(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return mMeetingsManager.getMeetingsGroupsCount();
		}

		@Override
		public long getGroupId(final int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			long timestamp = (Long)getGroup(groupPosition);
			String dateString = DateUtils.formatedDateFromUnitTimestamp("EEEE, LLLL d, yyyy", timestamp);
			
			// A recycled view is used only if it is a group header layout; the plain FrameLayout
			// returned for group 0 has no such id, so a new header is inflated instead.
			if (convertView == null || convertView.getId() != R.id.meeting_list_group_header) {
				//inflate a new group header
				convertView = getMainActivity().getLayoutInflater().inflate(R.layout.meeting_list_group, null);
				convertView.setOnClickListener(null);
			}
			
			// Group 0 gets an empty view because the header views above the list show the top day;
			// every other group shows its full date.
			if (groupPosition == 0) {
				//top header so render an empty one
				convertView = new FrameLayout(getMainActivity());
			} else {
				//add date to a normal header.
				TextView titleView = (TextView)convertView.findViewById(R.id.meeting_list_group);
				if (titleView != null) {
					titleView.setText(dateString);
				}
			}
			
			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}

	//MARK: BaseFragment Overrides.

	@Override
	public int getIcon() {
		return R.drawable.button_meetings_selector;
	}

	@Override
	public String getTitle(Context context) {
		return context.getString(R.string.lkid_meetings);
	}
	
	//MARK: JoinMeetingDialog.Delegate

	@Override
	public void onFinishJoinMeetingDialog(String inputText) {
		// Dialog text goes through joinMeeting, so it can be a meeting id or a call command.
		joinMeeting(inputText);
	}	
	
	/**
	 * Uses a separate MeetingsManager that is released at the end, leaving mMeetingsManager
	 * untouched. When there is no active meeting, mActiveMeetingId is set to a zero-length string;
	 * otherwise the meeting is released after its id is copied.
	 */
	private void processActiveMeeting() {
		MeetingsManager meetingsManager = new MeetingsManager();
		Meeting activeMeeting = meetingsManager.getActiveMeeting();
		if (activeMeeting == null) {
			mActiveMeetingId = "";
		} else {
			mActiveMeetingId = activeMeeting.getId();
			activeMeeting.release();
		}
		meetingsManager.release();
	}	
}
