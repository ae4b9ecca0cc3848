/*
 * Hosts the pre-join "green room" as a swipeable pager of child screens for one meeting, with a
 * row of page markers and a speed check that can jump to the second page. The meeting ID and mode
 * are read from the fragment arguments in onCreateView, and the GPS helper is created there,
 * before onActivityCreated trims the slide list and builds the adapter whose page count depends on
 * that list. Once the service starts, a meetings-manager event sink is subscribed and, for a fresh
 * out-of-meeting start, the meeting is validated. The validation result, and choices made in the
 * child screens, are forwarded to the registered Notifications listener.
 */
package com.valrivio.fuzemeeting.ui;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.Contact;
import com.valrivio.fuzemeeting.applayer.model.MeetingsManager;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.application.IApplication;
import com.valrivio.fuzemeeting.jni.meetings.CMeetingsManagerEvent;
import com.valrivio.fuzemeeting.jni.meetings.IMeetingsManager;
import com.valrivio.fuzemeeting.log.FuzeLogger;
import com.valrivio.fuzemeeting.util.GPSManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GreenRoomPagerFragment extends BaseFragment implements GPSManager.GPSCallback, GreenRoomFragment.Notifications, InviteParticipantsFragment.Notifications {

    private static final String TAG = GreenRoomPagerFragment.class
            .getName();

    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreateView, which reads
     * them back.
     */
    private static String keyMeetingId = "meetingId";
    private static String keyMode = "mode";

    /**
     * Set by initAnonymousJoin; when true, the third slide is dropped from the pager.
     */
    private boolean isAnonymous;

    private Notifications mNotifications;

    private GPSManager mGPSManager;
    ViewPager mGreenRoomPager;
    GreenRoomPagerAdapter mGreenRoomPagerAdapter;
    private String mMeetingId;
    private GreenRoomPagerMode mMode;
    private View mMarks;
    /**
     * Marker view IDs, one per page, in page order; onActivityCreated removes entries, so its size
     * is the out-of-meeting page count and index i marks page i.
     */
    List<Integer> resIdList = new ArrayList<Integer>() {
        {
            add(R.id.slide_one);
            add(R.id.slide_two);
            add(R.id.slide_three);
        }
    };

    public enum GreenRoomPagerMode {
        InMeetingMode, // in meeting mode
        OutOfMeetingMode // out of meeting mode
    }
    /**
     * Notifications callback
     */
    public interface Notifications {

        //meeting validation callback. If errorCode is not success - user shud be not able to join the meeting.
        void onMeetingValidated(GreenRoomPagerFragment sender, String meetingId, long errorCode);

        // callback on leaving green room view
        void onGreenRoomDone(GreenRoomPagerFragment sender,
                             String meetingId, GreenRoomFragment.GreenRoomOperation operation, String phoneNumber, Contact activeParticipant);
    }

    public static GreenRoomPagerFragment newInstance(
            String meetingId) {
        return newInstance(meetingId, GreenRoomPagerMode.OutOfMeetingMode);
    }

    public static GreenRoomPagerFragment newInstance(
            String meetingId, GreenRoomPagerMode mode) {

        GreenRoomPagerFragment greenRoom = new GreenRoomPagerFragment();
        Bundle args = new Bundle();

        args.putString(keyMeetingId, meetingId);
        // The mode is stored as its ordinal and restored with values()[ordinal], so reordering the
        // enum changes how existing arguments are read.
        args.putInt(keyMode, mode.ordinal());

        greenRoom.setArguments(args);
        return greenRoom;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.green_room_pager, container,
                false);

        // The slide-in animation runs only on a first creation, not when the view is rebuilt from
        // saved state.
        if (savedInstanceState == null) {
            // animate the view in
            animateView(fragmentView, R.anim.slide_in_up);
        }

        Bundle args = getArguments();
        if (args != null) {
            mMeetingId = args.getString(keyMeetingId);
            // If no arguments were set, mMeetingId and mMode stay null; a null mode then counts as
            // out-of-meeting in getCount and in the marker visibility check.
            mMode = GreenRoomPagerMode.values()[args.getInt(keyMode)];
        }

        initUi(fragmentView);

        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mGreenRoomPager = (ViewPager) getView().findViewById(R.id.green_room_viewpager);

        initAnonymousJoin();

        // Integer.valueOf makes remove(Object) run and delete the matching ID; passing the raw int
        // would call remove(int) and treat the ID as an index.
        if (isAnonymous) {
            getView().findViewById(R.id.slide_three).setVisibility(View.GONE);
            resIdList.remove(Integer.valueOf(R.id.slide_three));
        }

        if (!isPhone()) {
            getView().findViewById(R.id.slide_two).setVisibility(View.GONE);
            resIdList.remove(Integer.valueOf(R.id.slide_two));
        }

        mMarks = getView().findViewById(R.id.green_room_item_marks);
        // Markers show only out of meeting and when more than one slide is left, e.g. a non-phone
        // anonymous user keeps just slide_one, so the markers are hidden.
        mMarks.setVisibility(mMode != GreenRoomPagerMode.InMeetingMode && resIdList.size() != 1 ? View.VISIBLE : View.GONE);

        mGreenRoomPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setPageMarker(position);
                // Any page change stops GPS listening, so a swipe is not followed by a GPS-driven
                // jump; listening restarts only in onResume.
                mGPSManager.stopListening();

                // Makes the pager call getItemPosition on each live page, which refreshes any
                // GreenRoomFragment through updateView.
                mGreenRoomPagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter is built only after resIdList is trimmed, so getCount already sees the final
        // number of slides.
        mGreenRoomPagerAdapter = new GreenRoomPagerAdapter(getChildFragmentManager());

        mGreenRoomPager.setAdapter(mGreenRoomPagerAdapter);

    }

    @Override
    protected void initUi(View view) {
        // Created here, in onCreateView, so onResume and the page listener can rely on mGPSManager
        // being set.
        mGPSManager = new GPSManager();
        mGPSManager.setGPSCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mGPSManager.startListening(getMainActivity());
    }

    @Override
    protected void serviceStarted(boolean freshStart) {
        MeetingsManager meetingsManager = new MeetingsManager();
        meetingsManager.subscribeForEvents(mMeetingsManagerSink);

        // Subscribes on every service start, but validation runs only on a fresh start in
        // out-of-meeting mode, matching validateMeeting's progress dialog with the ValidateMeeting
        // completion event.
        if (freshStart && mMode == GreenRoomPagerMode.OutOfMeetingMode) { //no validation for In Meeting mode
            validateMeeting(mMeetingId);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mGPSManager.stopListening();
    }

    @Override
    public boolean onBackPressed() {
        getNavigationFragment().popFragment();
        // Pops this screen from the navigation stack and still returns false to the caller.
        return false;
    }

    //sets child fragment manager to null because we run nested fragments
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Uses reflection to set the private mChildFragmentManager field of the support
            // Fragment to null on detach; if the field is missing or can't be set, the error is
            // rethrown as a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onDestroy() {

        // Unsubscribes the sink only while the app layer is still initialized; after that, no
        // MeetingsManager is created.
        if (AppLayer.getInstance().isInitialized()) {

            MeetingsManager meetingsManager = new MeetingsManager();
            meetingsManager.unsubscribeForEvents(mMeetingsManagerSink);

        }

        super.onDestroy();

        if (mGPSManager != null) {
            mGPSManager.stopListening();
            // Nulling the helper makes a repeated onDestroy skip the stop call.
            mGPSManager = null;
        }
    }

    class GreenRoomPagerAdapter extends FragmentStatePagerAdapter {

        public GreenRoomPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment;

            // Positions map onto the slides that remain: 0 is the normal green room, 1 is car mode
            // on a phone or the invite screen otherwise, 2 is the invite screen; a position with
            // no case returns null.
            switch (position) {
                case 0:
                    fragment = GreenRoomFragment.newInstance(GreenRoomFragment.GreenRoomMode.Normal, mMeetingId);
                    break;
                case 1:
                    if (isPhone()) {
                        fragment = GreenRoomFragment.newInstance(GreenRoomFragment.GreenRoomMode.CarMode, mMeetingId);
                    } else {
                        fragment = InviteParticipantsFragment.newInstance(false);
                    }
                    break;
                case 2:
                    fragment = InviteParticipantsFragment.newInstance(false);
                    break;
                default:
                    fragment = null;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // In-meeting mode shows just page 0; otherwise e.g. a signed-in phone user gets 3
            // pages and an anonymous phone user 2.
            return mMode == GreenRoomPagerMode.InMeetingMode ? 1 : resIdList.size();
        }

        @Override
        public int getItemPosition(Object object) {

            if (object instanceof GreenRoomFragment) {
                ((GreenRoomFragment) object).updateView();
            }

            // Returns the base adapter's result, so pages are refreshed in place rather than
            // recreated.
            return super.getItemPosition(object);
        }
    }

    public void setNotifications(Notifications notifications) {
        mNotifications = notifications;
    }

    /**
     * Stores the ID so the later completion event reports the same meeting, then shows a loading
     * dialog that handleMeetingValidation cancels.
     */
    public void validateMeeting(String meetingId) {
        mMeetingId = meetingId;
        MeetingsManager meetingsManager = new MeetingsManager();
        meetingsManager.validateMeeting(mMeetingId);
        showProgressDialog(getString(R.string.lkid_loading), null);
    }

    private void setPageMarker(int position) {
        for (int i = 0; i < resIdList.size(); i++) {
            int resId = resIdList.get(i);
            ImageView imageView = (ImageView) getView().findViewById(resId);
            // The marker at the current index turns green and all others white.
            imageView.setImageResource(i == position ? R.drawable.circle_green : R.drawable.circle_white);
        }
    }

    private void handleMeetingValidation(long meetingsManagerEventHandle,
                                         long errorCode) {
        cancelProgressDialog();

        // The listener hears the result, success or failure, before this screen decides whether to
        // pop.
        if (mNotifications != null) {
            mNotifications.onMeetingValidated(this, mMeetingId, errorCode);
        }

        // A failed validation pops this screen and ends here.
        if (AppLayer.isFailure(errorCode)) {
            getNavigationFragment().popFragment();
            return;
        }

        Application application = new Application();
        // When the setting says to skip the green room, this screen is popped and an audio join is
        // reported at once, with an empty phone number and no contact.
        if (application.getSkipGreenRoom()) {
            getNavigationFragment().popFragment();
            mNotifications.onGreenRoomDone(this, mMeetingId,
                    GreenRoomFragment.GreenRoomOperation.GreenRoomOperationAudio, "", null);
        }
    }

    EventSink mMeetingsManagerSink = new EventSink() {

        public void onEvent(long event, int type,
                            long properties, int action, long errorCode,
                            Object data) {
            // The data argument is dropped; only the handle, type, properties, action and error
            // code are passed on.
            onMeetingsManagerEvent(event, type, properties,
                    action, errorCode);
        }
    };

    private void onMeetingsManagerEvent(long meetingsManagerEventHandle,
                                        int type, long properties, int action, long errorCode) {
        FuzeLogger.debug("onMeetingsManagerEvent type="
                + Integer.toString(type) + " properties = "
                + Long.toString(properties) + " action = "
                + Integer.toString(action) + " errorCode = "
                + Long.toHexString(errorCode));

        // Only ActionCompletion events for the ValidateMeeting action are handled; other event
        // types and actions are just logged.
        switch (CMeetingsManagerEvent.Type.swigToEnum(type)) {

            case ActionCompletion:
                if (IMeetingsManager.Action.swigToEnum(action) == IMeetingsManager.Action.ValidateMeeting) {
                    handleMeetingValidation(meetingsManagerEventHandle, errorCode);
                }
                break;
        }
    }

    @Override
    public void onGreenRoomDone(GreenRoomFragment sender, String meetingId,
                                GreenRoomFragment.GreenRoomOperation operation, String phoneNumber) {
        // A child green-room choice is passed up unchanged, with no active participant contact.
        mNotifications.onGreenRoomDone(this, meetingId, operation, phoneNumber, null);
    }

    @Override
    public void onJoinInRoomMode(Contact room) {
        // Joining in room mode is reported as an audio operation with an empty phone number and
        // the chosen room as the active participant.
        String phoneNumber = "";
        GreenRoomFragment.GreenRoomOperation operation = GreenRoomFragment.GreenRoomOperation.GreenRoomOperationAudio;
        mNotifications.onGreenRoomDone(this, mMeetingId, operation, phoneNumber, room);
    }

    @Override
    public void onGPSUpdate(Location location) {
        float kmPerHour = 20.f;
        // 20 km/h in metres per second, the unit of Location.getSpeed: 1000 * 20 / 3600 ≈ 5.56
        // m/s; faster than that moves the pager to page 1, the car-mode page on a phone.
        float minDriveSpeed = 1000.f * kmPerHour / 3600.f;
        if (location.getSpeed() > minDriveSpeed) {
            mGreenRoomPager.setCurrentItem(1, true);
        }
    }

    private void initAnonymousJoin() {
        Application application = new Application();
        // Anonymous means either signed out, or signed in by the anonymous meeting-join type; any
        // other signed-in state is not anonymous.
        if (application.getSignInStates() != IApplication.SignInStates.SignedOut
                && application.getSignInTypes() != IApplication.SignInTypes.SignInTypeJoinMeetingAnonymously) {

            isAnonymous = false;

        } else {
            isAnonymous = true;
        }
    }
}
