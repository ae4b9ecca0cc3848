/*
 * Runs the app's left navigation drawer. It builds a main list (meetings, content, recordings,
 * plus rows added at runtime for the active meeting, recent meetings, messages, spaces and recent
 * spaces) and a profile slider list, and swaps the chosen screen into a child fragment container.
 * serviceStarted subscribes three event sinks for application, meetings-manager and
 * account-profile changes, and onStop unsubscribes them. firebaseStarted attaches a Firebase
 * listener that keeps recent-space rows in step with the user's spaces. Row clicks go through
 * onNavigationRowClicked to content replacement, a sign-out prompt, or a green room that ends in
 * joining a meeting.
 */
package com.valrivio.fuzemeeting.ui.navigation_fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;
import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.AccountProfile;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.Contact;
import com.valrivio.fuzemeeting.applayer.model.Meeting;
import com.valrivio.fuzemeeting.applayer.model.MeetingsManager;
import com.valrivio.fuzemeeting.applayer.model.Preferences;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.application.CApplicationEvent;
import com.valrivio.fuzemeeting.jni.application.IApplication;
import com.valrivio.fuzemeeting.jni.meetings.CMeetingsManagerEvent;
import com.valrivio.fuzemeeting.jni.meetings.IMeeting;
import com.valrivio.fuzemeeting.jni.preferences.IAccountProfile;
import com.valrivio.fuzemeeting.jni.preferences.IPreferences;
import com.valrivio.fuzemeeting.log.FuzeLogger;
import com.valrivio.fuzemeeting.ui.AboutFragment;
import com.valrivio.fuzemeeting.ui.AccountFragment;
import com.valrivio.fuzemeeting.ui.ActiveMeetingFragment;
import com.valrivio.fuzemeeting.ui.BaseFragment;
import com.valrivio.fuzemeeting.ui.BaseFragmentWithNavigation;
import com.valrivio.fuzemeeting.ui.BaseNavigationalFragment;
import com.valrivio.fuzemeeting.ui.ContentListFragment;
import com.valrivio.fuzemeeting.ui.FeedbackFragment;
import com.valrivio.fuzemeeting.ui.GreenRoomFragment;
import com.valrivio.fuzemeeting.ui.GreenRoomPagerFragment;
import com.valrivio.fuzemeeting.ui.HelpFragment;
import com.valrivio.fuzemeeting.ui.MeetingListFragment;
import com.valrivio.fuzemeeting.ui.MessagesFragment;
import com.valrivio.fuzemeeting.ui.ProfileFragment;
import com.valrivio.fuzemeeting.ui.RecordingListFragment;
import com.valrivio.fuzemeeting.ui.SpaceFragment;
import com.valrivio.fuzemeeting.ui.SpacesFragment;
import com.valrivio.fuzemeeting.util.Utils;
import com.valrivio.fuzemeeting.views.NavigationContentView;

import java.util.ArrayList;

/**
 * Serves as the row-click delegate for both list adapters, the click listener for the profile
 * button, the touch listener that drags the content container, and the receiver of green room
 * callbacks.
 */
public class NavigationFragment extends BaseFragmentWithNavigation
    implements NavigationEntry.Delegate, View.OnClickListener, View.OnTouchListener, GreenRoomPagerFragment.Notifications {
    private static final String TAG = NavigationFragment.class.getName();

    /**
     * Tag under which the green room pager is pushed and looked up, so startMeeting can pop an
     * existing one and onCreateView can reconnect a restored one.
     */
    private static final String GREEN_ROOM_FRAGMENT_TAG = "-navigationFragment";
    private static final String ARE_YOU_SURE_LOGOUT = "Are you sure you want to sign out?";

    /**
     * Holds the main list's rows; event handlers and the Firebase listener add and remove rows in
     * it after the view is built.
     */
    NavigationListAdapter mNavigationAdapter;

    /**
     * Read only in onCreateView to pre-check the matching row; if no row matches the name, nothing
     * is checked.
     */
    String mInitialSelectedFragmentName;

    // The following are UI element references
    ListView mNavigationListView;
    /**
     * Hosts the About, Profile, Account, Help, Feedback and sign-out rows that slide up above the
     * profile button.
     */
    ListView mProfileSliderListView;
    /**
     * Child fragment container that also slides horizontally to reveal the drawer in hiding mode.
     */
    NavigationContentView mFragmentContainer;

    /**
     * Drag state captured on ACTION_DOWN and read by later move, up and cancel events of the same
     * gesture.
     */
    private int mDragStartPointerIndex;
    private float mDragStartOriginalX;
    /**
     * Touch x in the container's own coordinates at drag start, used with the container's x to
     * turn later touches into a container offset.
     */
    private float mDragStartX;
    /**
     * Drawer width in pixels: both the clamp for dragging and the target x for openDrawer.
     */
    int mDrawerWidth;

    NavigationListAdapter mProfileSliderListViewAdapter;

    /**
     * Kept so the listener can be detached before a replacement query is attached and when the
     * fragment is destroyed.
     */
    private Query mSpacesQuery;
    private ChildEventListener mSpacesListener;

    /**
     * Stores this instance in the inherited mNavigationFragment field, which
     * setNavigationContentFragment hands to each content fragment through setPushedOn.
     */
    public NavigationFragment() {
        mNavigationFragment = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Detaches the spaces listener; the query is null unless firebaseStarted ran with the spaces
     * feature flag set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSpacesQuery != null) {
            mSpacesQuery.removeEventListener(mSpacesListener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null bundle means the fragment is being recreated, so a restored green room pager
        // is pointed back at this instance for onMeetingValidated and onGreenRoomDone.
        if (savedInstanceState != null) {
            // Reset GreenRoomPagerFragment.Notifications
            GreenRoomPagerFragment greenRoom = (GreenRoomPagerFragment)fragmentWithTag(GreenRoomPagerFragment.class, GREEN_ROOM_FRAGMENT_TAG);
            if (greenRoom != null) {
                greenRoom.setNotifications(this);
            }
        }

        View view = inflater.inflate(R.layout.left_drawer, container, false);

        // The header goes in as a non-selectable list header, so every list position is one more
        // than the adapter index.
        View header = inflater.inflate(R.layout.left_drawer_header, null);

        // Construct static navigation rows for the navigation table view
        ArrayList<NavigationEntry> mainNavRows = new ArrayList<NavigationEntry>();
        // The fixed main rows. Their order sets the adapter indexes, and clickItemAtIndex(0)
        // selects whatever row comes first.
        mainNavRows.add(new NavigationEntryFragment(this, getMainActivity(), new MeetingListFragment()));
        mainNavRows.add(new NavigationEntryFragment(this, getMainActivity(), new ContentListFragment()));
        mainNavRows.add(new NavigationEntryFragment(this, getMainActivity(), new RecordingListFragment()));

        mNavigationAdapter = new NavigationListAdapter(this, mainNavRows);

        mNavigationListView = (ListView)view.findViewById(R.id.navigation_list_view);
        mNavigationListView.addHeaderView(header, null, false);
        mNavigationListView.setAdapter(mNavigationAdapter);

        // Construct static navigation rows for the profile slider table view
        ArrayList<NavigationEntry> sliderNavRows = new ArrayList<NavigationEntry>();
        sliderNavRows.add(new NavigationEntryFragment(this, getMainActivity(), new AboutFragment()));
        sliderNavRows.add(new NavigationEntryFragment(this, getMainActivity(), new ProfileFragment()));
        sliderNavRows.add(new NavigationEntryFragment(this, getMainActivity(), new AccountFragment()));
        sliderNavRows.add(new NavigationEntryFragment(this, getMainActivity(), new HelpFragment()));
        sliderNavRows.add(new NavigationEntryFragment(this, getMainActivity(), new FeedbackFragment()));
        // The sign-out button row; clicking it reaches onNavigationActionClicked, which shows the
        // logout confirmation.
        sliderNavRows.add(new NavigationEntryButton(this, getMainActivity(),
                R.drawable.btn_signout_nav_up,
                getString(R.string.lkid_sign_out)));

        mProfileSliderListViewAdapter = new NavigationListAdapter(this, sliderNavRows);

        mProfileSliderListView = (ListView) view.findViewById(R.id.profile_slider_list_view);
        mProfileSliderListView.setAdapter(mProfileSliderListViewAdapter);

        if (mInitialSelectedFragmentName != null) {
            // Adds one to the adapter index because of the header row; for example, adapter index
            // 1 becomes list position 2.
            int index = mNavigationAdapter.indexOfFragmentWithName(mInitialSelectedFragmentName);
            if (index != -1) {
                // Offset by one to skip the list header row
                mNavigationListView.setItemChecked(index+1, true);
            }
        }

        LinearLayout profileLayout = (LinearLayout) view.findViewById(R.id.profile_layout);
        profileLayout.setOnClickListener(this);

        mFragmentContainer = (NavigationContentView)view.findViewById(R.id.left_drawer_content);
        mFragmentContainer.setOnTouchListener(this);

        // Converts 250 dp to pixels for the current screen; at a density of 2.0 this gives 500 px.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float drawerWidthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, displayMetrics);
        mDrawerWidth = Math.round(drawerWidthPx);

        // Large tablets keep the drawer on screen beside the content, and other devices slide the
        // content to reveal it. This must come after mFragmentContainer is assigned, because
        // setNavigationMode uses it.
        if (isLargeTablet())
            setNavigationMode(BaseFragmentWithNavigation.NavigationMode.AlwaysVisibleDrawer);
        else {
            setNavigationMode(BaseFragmentWithNavigation.NavigationMode.HidingDrawer);
        }

        // On phones, let the activity follow the sensor in all four orientations
        if (!isTablet()) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }


        return view;
    }

    /**
     * Reverses the subscriptions made in serviceStarted, but only when the app layer is
     * initialized. The preferences and account profile objects fetched here are released after
     * use.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (AppLayer.getInstance().isInitialized()) {
            Application application=new Application();

            Preferences prefs=application.getPreferences_();
            AccountProfile acctProf=prefs.getAccountProfile();
            acctProf.unsubscribeForEvents(mAccountProfileSink);
            acctProf.release();
            prefs.release();

            MeetingsManager meetingsManager=application.getMeetingsManager_();
            meetingsManager.unsubscribeForEvents(mMeetingsManagerSink);
            meetingsManager.release();

            application.unsubscribeForEvents(mApplicationSink);
        }
    }

    /**
     * Hands Back to the fragment named by the top child back stack entry. This works because
     * setNavigationContentFragment uses the class name as both the tag and the back stack name.
     * With an empty stack or no fragment under that tag, the base class handles it.
     */
    @Override
    public boolean onBackPressed() {
        FragmentManager fragmentManager = getChildFragmentManager();
        boolean result=false;
        int count=fragmentManager.getBackStackEntryCount();
        if (count > 0) {
            FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(count-1);
            String name = entry.getName();
            BaseFragment fragment = (BaseFragment)fragmentManager.findFragmentByTag(name);

            if (fragment == null) {
                result = super.onBackPressed();
            }
            else {
                result = fragment.onBackPressed();
            }
        }
        else {
            result = super.onBackPressed();
        }
        return result;
    }

    /**
     * View setup for this fragment happens in onCreateView instead.
     */
    @Override
    protected void initUi(View view) {
    }

    /**
     * Subscribes the three sinks and builds the recent-meeting and active-meeting rows. It selects
     * the first row on a fresh start or when the active meeting row was dropped, joins any pending
     * meeting when the activity reports an opened URI, and then refreshes the profile button.
     */
    @Override
    public void serviceStarted(boolean freshStart) {
        Application application = new Application();
        application.subscribeForEvents(mApplicationSink);

        MeetingsManager meetingsManager = application.getMeetingsManager_();
        meetingsManager.subscribeForEvents(mMeetingsManagerSink);

        // The recent meetings are read before the manager is released, because the manager is not
        // used again in this method.
        Meeting[] recentMeetings = meetingsManager.getRecentMeetings_();
        meetingsManager.release();

        Preferences prefs=application.getPreferences_();
        AccountProfile acctProf=prefs.getAccountProfile();
        acctProf.subscribeForEvents(mAccountProfileSink);
        acctProf.release();
        prefs.release();

        processRecentMeetingsCollectionChanged(recentMeetings);

        // True when an active meeting row existed and was removed, which leaves the selection
        // pointing at a row that is gone.
        boolean removed = processActiveMeetingsCollectionChanged();

        // Dispatch a click event to whatever row is at index 0 so it is "checked"
        if (freshStart || removed) {
            mNavigationAdapter.clickItemAtIndex(0);
        }

        // The unbraced nested if checks processOpenUri only when a main activity is present.
        if (getMainActivity() != null)
        if (getMainActivity().processOpenUri()) {
            processPendingMeeting();
        }

        updateProfileButton();
    }

    /**
     * Adds a Messages row and then a Spaces row, each at the position right after the meeting list
     * row and only if it is missing, so repeated calls add no duplicates. When both are added,
     * Spaces ends up between the meeting list and Messages.
     */
    private void initSpacesNavRows() {
        NavigationEntryFragment meetingListRow = (NavigationEntryFragment) mNavigationAdapter.getListRowWithFragmentType(MeetingListFragment.class);
        int meetingListRowIndex = mNavigationAdapter.getNavRowIndexForFragment(meetingListRow);

        NavigationEntryFragment messagesNavRow = (NavigationEntryFragment) mNavigationAdapter.getListRowWithFragmentType(MessagesFragment.class);
        if (messagesNavRow == null) {
            mNavigationAdapter.addRow(new NavigationEntryFragment(this, getMainActivity(), new MessagesFragment()), meetingListRowIndex + 1);
        }

        // Looks up the meeting list index again because the adapter may have changed after the
        // Messages insert.
        meetingListRowIndex = mNavigationAdapter.getNavRowIndexForFragment(meetingListRow);
        NavigationEntryFragment spacesNavRow = (NavigationEntryFragment) mNavigationAdapter.getListRowWithFragmentType(SpacesFragment.class);
        if (spacesNavRow == null) {
            mNavigationAdapter.addRow(new NavigationEntryFragment(this, getMainActivity(), new SpacesFragment()), meetingListRowIndex + 1);
        }
    }

    /**
     * Runs only when the spaces feature flag is on. It inserts the Spaces and Messages rows and
     * clears every recent-space row, then replaces any earlier listener with a new query whose
     * onChildAdded callbacks rebuild those rows.
     */
    @Override
    public void firebaseStarted() {
        Application application = new Application();
        Preferences preferences = application.getPreferences_();
        if (preferences.fetchFeatureFlag(IPreferences.FeatureFlags.FeatureFlagSpaces)) {
            initSpacesNavRows();

            mNavigationAdapter.removeRowsOfType(NavigationEntryChildRecentSpaces.class);

            // Reads the signed-in Firebase user id; the spaces list lives under that user's node.
            String userId = this.getFirebase().getAuth().getUid();
            if (mSpacesQuery != null) {
                mSpacesQuery.removeEventListener(mSpacesListener);
            }
            // Orders the user's spaces by their "tt" child and keeps the last seven, so Firebase
            // reports at most seven children, each with the key of the child ordered before it.
            mSpacesQuery = this.getFirebase().child("users/"+userId+"/spaces").orderByChild("tt").limitToLast(7);
            mSpacesListener = mSpacesQuery.addChildEventListener(new ChildEventListener() {
                @Override
                public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
                    FuzeLogger.info("onChildAdded");

                    // Finds the insertion index below the Spaces row. It is 0 when there is no
                    // previous child; otherwise it is the previous sibling's row index minus the
                    // parent's index minus one. For example, Spaces at 3 and the previous space at
                    // 5 gives 1.
                    NavigationEntryFragment spacesParentListRow = (NavigationEntryFragment)mNavigationAdapter.getListRowWithFragmentType(SpacesFragment.class);
                    int index = 0;
                    if (previousChildKey != null) {
                        NavigationEntry entry = mNavigationAdapter.getListRowForSpaceId(previousChildKey);
                        int spacesParentIndex = mNavigationAdapter.getNavRowIndexForFragment(spacesParentListRow);
                        int previousSpaceIndex = mNavigationAdapter.getNavRowIndexForFragment(entry);
                        index = previousSpaceIndex - spacesParentIndex - 1;
                    }

                    // The snapshot key is the space id. It keys the new SpaceFragment, and later
                    // lookups through getListRowForSpaceId use it.
                    String spaceId = dataSnapshot.getKey();
                    SpaceFragment spaceFragment = SpaceFragment.newInstance(spaceId);
                    NavigationEntryChildRecentSpaces spacesNavEntry
                            = new NavigationEntryChildRecentSpaces(NavigationFragment.this, getMainActivity(), spaceFragment, spacesParentListRow);
                    mNavigationAdapter.addRow(spacesNavEntry, index);
                }

                // Changes to a space's data are only logged; the row is left as it is.
                @Override
                public void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey) {
                    FuzeLogger.info("onChildChanged");
                }

                @Override
                public void onChildRemoved(DataSnapshot dataSnapshot) {
                    FuzeLogger.info("onChildRemoved");

                    // Removes the row whose space id matches the removed child and refreshes the
                    // list.
                    String spaceId = dataSnapshot.getKey();
                    NavigationEntry navEntryToRemove = mNavigationAdapter.getListRowForSpaceId(spaceId);
                    mNavigationAdapter.removeListRow(navEntryToRemove);
                    mNavigationAdapter.notifyDataSetChanged();
                }

                @Override
                public void onChildMoved(DataSnapshot dataSnapshot, String previousChildKey) {
                    FuzeLogger.info("onChildMoved");

                    // Removes the moved row first, so the offset computed from the previous
                    // sibling reflects the list without it, and then reinserts the same entry
                    // object at that offset.
                    String spaceId = dataSnapshot.getKey();
                    NavigationEntryChild entry = (NavigationEntryChild)mNavigationAdapter.getListRowForSpaceId(spaceId);
                    mNavigationAdapter.removeListRow(entry);

                    int newIndex = 0;
                    if (previousChildKey != null) {
                        NavigationEntry prevEntry = mNavigationAdapter.getListRowForSpaceId(previousChildKey);
                        NavigationEntry spacesParentListRow = mNavigationAdapter.getListRowWithFragmentType(SpacesFragment.class);
                        int spacesParentIndex = mNavigationAdapter.getNavRowIndexForFragment(spacesParentListRow);
                        int previousSpaceIndex = mNavigationAdapter.getNavRowIndexForFragment(prevEntry);
                        newIndex = previousSpaceIndex - spacesParentIndex - 1;
                    }
                    mNavigationAdapter.addRow(entry, newIndex);
                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {

                }
            });
        }
    }

    /**
     * Forwards results to the inherited listener, if one is set, after the base class has handled
     * them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (mOnActivityResultListener != null)
            mOnActivityResultListener.onActivityResult(requestCode, resultCode, intent);

    }

    /**
     * An empty pending id means there is nothing to join. Otherwise the meeting list row is
     * clicked and the fragment it returns joins the meeting.
     */
    private void processPendingMeeting() {
        Application application=new Application();
        String meetingId = application.getPendingMeetingId();
        FuzeLogger.error("Application.getPendingMeetingId = " + meetingId);

        if (meetingId.length() != 0) {
            MeetingListFragment meetingListFragment = mNavigationAdapter.clickOnMeetingList();
            meetingListFragment.joinMeeting(meetingId);
        }
    }

    /**
     * The profile layout is the only view registered with this listener; a click toggles the
     * slider with animation.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.profile_layout:
                onProfileButtonTap(v, true);
                break;
        }
    }


    /**
     * Tracks whether the slider is up; it flips only when onProfileButtonTap actually moves the
     * slider.
     */
    boolean mProfileSliderOpened = false;
    /**
     * Toggles the slider by asking for the opposite of its current state.
     */
    private void onProfileButtonTap(View profileLayout, boolean animated) {
        onProfileButtonTap(profileLayout, animated, !mProfileSliderOpened);
    }
    /**
     * Moves the slider relative to the profile button's y. Opening places it just below the button
     * and animates it up so its bottom edge meets the button's top; with y 600 and height 400 it
     * goes from 1000 to 200. Closing animates it back to 1000, and the arrow rotates to 180 or 0.
     * A request for the current state returns before the flag is touched. Duration 0 makes the
     * move immediate.
     */
    private void onProfileButtonTap(View profileLayout, boolean animated, boolean shouldOpen) {
        View profileSliderView = getView().findViewById(R.id.profile_slider);
        View buttonArrow = getView().findViewById(R.id.profile_button_arrow);
        float profileButtonY = profileLayout.getY();
        if (!animated) {
            profileSliderView.animate().setDuration(0);
            buttonArrow.animate().setDuration(0);
        } else {
            profileSliderView.animate().setDuration(300);
            buttonArrow.animate().setDuration(300);
        }

        if (mProfileSliderOpened && !shouldOpen) {
            profileSliderView.animate()
                    .y(profileSliderView.getMeasuredHeight() + profileButtonY)
                    .start();
            buttonArrow.animate()
                    .rotation(0);
        } else if (!mProfileSliderOpened && shouldOpen){
            profileSliderView.setY(profileSliderView.getMeasuredHeight() + profileButtonY);
            profileSliderView.animate()
                    .y(profileButtonY - profileSliderView.getMeasuredHeight())
                    .start();
            buttonArrow.animate()
                    .rotation(180);
        } else {
            return;
        }

        mProfileSliderOpened = !mProfileSliderOpened;


    }
    /**
     * Asks for confirmation. Only Yes calls signOut; No simply dismisses the dialog.
     */
    protected void logout(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getMainActivity());
        builder.setMessage(ARE_YOU_SURE_LOGOUT);
        builder.setPositiveButton(getString(R.string.lkid_yes),new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Application application=new Application();
                application.signOut();
            }
        });
        builder.setNegativeButton(getString(R.string.lkid_no),new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    /**
     * Does nothing while the fragment has no view. Otherwise it shows the display name and the
     * large avatar path as an image URI, falling back to the bundled avatar when the path is
     * empty.
     */
    private void updateProfileButton(){
        if(getView()!=null) {
            Application application = new Application();

            // update the profile button display name
            TextView profileButton = (TextView) getView().findViewById(R.id.profile_button_title);
            if (profileButton != null) {
                String displayName = application.getDisplayName();
                profileButton.setText(displayName);
            }

            // update the profile button avatar
            ImageView profileButtonAvatar = (ImageView) getView().findViewById(R.id.profile_button_avatar);
            if (profileButtonAvatar != null) {
                Preferences prefs = application.getPreferences_();
                AccountProfile acctProf = prefs.getAccountProfile();

                String avatarPath = acctProf.getLargeAvatar();
                if (avatarPath.length() > 0) {
                    Uri avatarUri = Uri.parse(avatarPath);
                    profileButtonAvatar.setImageURI(avatarUri);
                }
                else {
                    profileButtonAvatar.setImageResource(R.drawable.gfx_avatar_profile);
                }
            }
        }

    }



    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Delegate functions
    //

    // Delegate function
    @Override
    public void onNavigationRowClicked(NavigationEntry navRow) {
        // Picks the action by row type. Fragment rows show their fragment, the button row starts
        // logout, recent-meeting rows start that meeting, and recent-space rows show their
        // SpaceFragment.
        if (navRow instanceof NavigationEntryFragment) {
            BaseNavigationalFragment fragment=((NavigationEntryFragment)navRow).getFragment();
            onNavigationFragmentClicked(fragment, navRow);
        }
        else if (navRow instanceof NavigationEntryButton) {
            NavigationEntryButton buttonListRow = (NavigationEntryButton) navRow;
            onNavigationActionClicked(buttonListRow);
        }
        else if (navRow instanceof NavigationEntryChildRecentMeetings) {
            NavigationEntryChildRecentMeetings childListRow = (NavigationEntryChildRecentMeetings)navRow;
            // The tag of a recent-meeting row holds the meeting id it was built with in
            // processRecentMeetingsCollectionChanged.
            startMeeting(childListRow.getTag());
        }
        else if (navRow instanceof NavigationEntryChildRecentSpaces){
            SpaceFragment spaceFragment=((NavigationEntryChildRecentSpaces)navRow).getSpaceFragment();
            onNavigationFragmentClicked(spaceFragment, navRow);
        }
        else {
            assert(false);  // this should not happen
        }
    }

    /**
     * Does nothing beyond an alert if a meeting is already active. Otherwise it pops any existing
     * green room, so only one is on the stack, and pushes a new one for the meeting with this
     * fragment as its listener.
     */
    private void startMeeting(String meetingId) {
        if (!showAlertIfInMeeting()) {
            getMainActivity().hideKeyboard();
            closeDrawer();

            GreenRoomPagerFragment oldGreenRoom = (GreenRoomPagerFragment)fragmentWithTag(GreenRoomPagerFragment.class, GREEN_ROOM_FRAGMENT_TAG);
            if (oldGreenRoom != null) {
                popFragment();
            }

            GreenRoomPagerFragment newGreenRoom = GreenRoomPagerFragment.newInstance(meetingId);
            newGreenRoom.setNotifications(this);
            pushFragment(newGreenRoom, GREEN_ROOM_FRAGMENT_TAG);
        }
    }

    /**
     * Returns true after showing a join-failed alert when the active meeting exists and is valid,
     * and false otherwise. The meetings manager is released right after the active meeting is
     * read.
     */
    private boolean showAlertIfInMeeting() {
        boolean alertShown;

        Application application=new Application();
        MeetingsManager meetingsManager=application.getMeetingsManager_();
        Meeting activeMeeting = meetingsManager.getActiveMeeting();
        meetingsManager.release();

        if (activeMeeting != null && activeMeeting.isValid()) {
            activeMeeting.release();

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
            alertBuilder.setTitle(R.string.lkid_e_joinfailed);
            alertBuilder.setMessage("You are currently in an active meeting. Please exit the ongoing meeting before joining a new one.");
            alertBuilder.setPositiveButton(R.string.lkid_ok, null);
            alertBuilder.show();

            alertShown = true;
        }
        else {
            alertShown = false;
        }

        return alertShown;
    }


    /**
     * Any button row leads to logout; the sign-out row is the only button row built in this
     * fragment.
     */
    private void onNavigationActionClicked(NavigationEntryButton navRow) {
        logout();
    }


    /**
     * Hides the keyboard, closes the drawer and swaps in the fragment before updating the
     * hamburger button, which is searched for inside the content container. It then syncs the
     * checked row in both lists; an index of -1 means the row is not in that list.
     */
    public void onNavigationFragmentClicked(BaseNavigationalFragment fragment, NavigationEntry navRow) {
        getMainActivity().hideKeyboard();
        closeDrawer();
        setNavigationContentFragment(fragment);
        updateHamburgerButton();

        int index = mNavigationAdapter.getNavRowIndexForFragment(navRow);
        updateNavigationSelectedIndex(index);

        int sliderIndex = mProfileSliderListViewAdapter.getNavRowIndexForFragment(navRow);
        updateSliderSelectedIndex(sliderIndex);

    }

    /**
     * A row outside the slider closes the slider at once. A slider row keeps it open without
     * animation and checks that row.
     */
    private void updateSliderSelectedIndex(int index) {
        if (index == -1) {
            if (getView() != null)
                onProfileButtonTap(getView().findViewById(R.id.profile_layout),false,false);
            mProfileSliderListView.setItemChecked(-1, true);
        } else {
            if (getView() != null)
                onProfileButtonTap(getView().findViewById(R.id.profile_layout),false,true);
            mProfileSliderListView.setItemChecked(index, true);
        }
    }

    /**
     * Adds one for the header row, so adapter index 0 checks list position 1.
     */
    private void updateNavigationSelectedIndex(int index) {
        if (index == -1)
            mNavigationListView.setItemChecked(-1, true);
        else {
            // Offset by one to skip the list header row
            mNavigationListView.setItemChecked(index + 1, true);
        }
    }






    /**
     * In always-visible mode events are not consumed and pass through. In hiding mode every event
     * is consumed, and a single gesture drags the container and then settles it open or closed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean consumed;

        if (mMode == NavigationMode.AlwaysVisibleDrawer) {
            consumed = false;
        }
        else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDragStartPointerIndex = event.getActionIndex();
                    mDragStartX = event.getX(mDragStartPointerIndex);
                    mDragStartOriginalX = mFragmentContainer.getX();
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP:
                    completeDrawerAnimation(event);
                    break;

                case MotionEvent.ACTION_MOVE: {
                    // The pointer's x is in the container's coordinates, so adding the container's
                    // current x gives its position in the parent.
                    float x = event.getX(mDragStartPointerIndex);
                    float xInParent = x + mFragmentContainer.getX();

                    // Positive when we are moving right, negative when we are moving left
                    float newX = (mDragStartX - xInParent) * -1;

                    // Clamps to the drawer: with a 500 px drawer, 600 becomes 500 and -50 becomes
                    // 0.
                    newX = Math.max(Math.min(newX, mDrawerWidth), 0);

                    mFragmentContainer.setX(newX);
                }
                break;

                // A cancelled gesture slides the container back to where the drag began.
                case MotionEvent.ACTION_CANCEL:
                    mFragmentContainer.animate().setDuration(200).x(mDragStartOriginalX).start();
                    break;

                default:
                    // All other events go unhandled
                    break;

            }

            consumed = true;
        }

        return consumed;
    }

    /**
     * Converts the container's net shift since drag start into dips. More than 100 dips to the
     * right opens the drawer, and anything else closes it, so releasing an already open drawer
     * without a further rightward drag shuts it. At density 2, a 250 px shift is 125 dips and
     * opens.
     */
    private void completeDrawerAnimation(MotionEvent event) {
        float x = mFragmentContainer.getX();

        // Positive when we are moving right, negative when we are moving left
        float diffX = (mDragStartOriginalX - x) * -1;

        float pixelsPerDip = getResources().getDisplayMetrics().density;

        float dipsTraveled = diffX / pixelsPerDip;

        // Dragged far enough?
        if (dipsTraveled > 100) {
            getMainActivity().hideKeyboard();
            openDrawer();
        }
        else {
            closeDrawer();
        }
    }

    /**
     * Only the hiding mode moves the container; it slides right by the drawer width over 200 ms.
     */
    @Override
    public void openDrawer() {
        if (mMode == NavigationMode.HidingDrawer) {
            mFragmentContainer.animate().setDuration(200).x(mDrawerWidth).start();
        }
    }

    /**
     * Slides the container back to x 0 in hiding mode.
     */
    @Override
    public void closeDrawer() {
        if (mMode == NavigationMode.HidingDrawer) {
            mFragmentContainer.animate().setDuration(200).x(0).start();
        }
    }


    /**
     * Acts only when the spaces flag is off; otherwise existing rows are left alone. It removes
     * every recent-meeting and header row, then, if any meetings exist, adds one header and one
     * row per recent meeting, each parented to that header.
     */
    private void processRecentMeetingsCollectionChanged(Meeting[] recentMeetings) {
        Application application = new Application();
        Preferences preferences = application.getPreferences_();

        boolean featureFlagSpaces = preferences.fetchFeatureFlag(IPreferences.FeatureFlags.FeatureFlagSpaces);

        // clear existing rows if spaces are disabled
        if (!featureFlagSpaces)  {
            mNavigationAdapter.removeRowsOfType(NavigationEntryChildRecentMeetings.class);
            mNavigationAdapter.removeRowsOfType(NavigationEntryHeader.class);

            if (recentMeetings.length > 0) {
                if (!featureFlagSpaces)
                    mNavigationAdapter.addRow(new NavigationEntryHeader(this, getMainActivity(), R.layout.recent_meetings_header));

                for (int i = 0; i < recentMeetings.length && (!featureFlagSpaces || i <= 2); ++i) {
                    Meeting recentMeeting = recentMeetings[i];
                    String id = recentMeeting.getId();
                    String subject = recentMeeting.getSubject();

                    // Both parents are looked up on every pass, and within this branch the header
                    // row is the one chosen.
                    NavigationEntry parentRowMeetingList = mNavigationAdapter.getListRowWithFragmentType(MeetingListFragment.class);
                    NavigationEntry parentRowRecentHeader = mNavigationAdapter.getListRowOfType(NavigationEntryHeader.class);

                    NavigationEntry entry = (featureFlagSpaces) ? parentRowMeetingList : parentRowRecentHeader;
                    mNavigationAdapter.addRow(new NavigationEntryChildRecentMeetings(this, getMainActivity(), entry, subject, R.layout.recent_meetings_row, id));
                }
            }
        }
    }

    /**
     * Adds the active meeting row when the manager reports an active meeting and removes it when
     * there is none. It returns true only if a row was actually removed.
     */
    private boolean processActiveMeetingsCollectionChanged() {
        boolean removed = false;
        MeetingsManager meetingsManager = new MeetingsManager();
        Meeting activeMeeting = meetingsManager.getActiveMeeting();
        if (activeMeeting == null) {
            removed = mNavigationAdapter.removeActiveMeetingNavRow();
        } else {
            mNavigationAdapter.addActiveMeetingNavRow(this, getMainActivity());
        }
        meetingsManager.release();

        return removed;
    }

    //////////////////////////////////////////////////////////////////////////////////
    // Sinks
    //

    EventSink mApplicationSink=new EventSink() {
        // Forwards application events without the tag argument.
        @Override
        public void onEvent(long event, int type, long properties, int action, long errorCode, Object tag) {
            NavigationFragment.this.onApplicationEvent(event, type, properties, action, errorCode);
        }
    };

    /**
     * Apart from logging, only a completed ProcessUrl action is handled, by joining any pending
     * meeting.
     */
    public void onApplicationEvent(long event, int type, long properties, int action, long errorCode) {
        Utils.logEventMsg(getTag(), "onApplicationEvent", event, type, properties, action, errorCode);

        CApplicationEvent.Type enumType=CApplicationEvent.Type.swigToEnum(type);
        switch (enumType) {
            case ActionCompletion:
                IApplication.Action enumAction = IApplication.Action.swigToEnum(action);
                if (IApplication.Action.ProcessUrl == enumAction) {
                    processPendingMeeting();
                }
        }
    }


    /**
     * Forwards meetings-manager events to onMeetingsManagerEvent.
     */
    EventSink mMeetingsManagerSink = new EventSink()
    {
        @Override
        public void onEvent(long event, int type, long properties, int action, long errorCode, Object tag)
        {
            onMeetingsManagerEvent(event, type, properties, action, errorCode);
        }
    };

    /**
     * For active-meeting changes it rebuilds that row and always re-clicks the first row. For
     * recent-meeting changes it refetches the list, releasing the manager first, and rebuilds
     * those rows.
     */
    private void onMeetingsManagerEvent(long event, int type, long properties, int action, long errorCode)
    {
        Utils.logEventMsg(TAG, "onMeetingsManagerEvent", event, type, properties, action, errorCode);

        CMeetingsManagerEvent.Type enumType = CMeetingsManagerEvent.Type.swigToEnum(type);
        switch (enumType) {
            case ActiveMeetingsCollectionChanged:
                // Remove or replace the active meeting nav row
                processActiveMeetingsCollectionChanged();

                // Dispatch a click event to whatever row is at index 0 so it is "checked"
                mNavigationAdapter.clickItemAtIndex(0);

                break;

            case RecentMeetingsCollectionChanged:
                MeetingsManager recentMeetingsManager = new Application().getMeetingsManager_();
                Meeting[] recentMeeting = recentMeetingsManager.getRecentMeetings_();
                recentMeetingsManager.release();
                processRecentMeetingsCollectionChanged(recentMeeting);
                break;
        }
    }

    /****************************************************************************************************
     * The user changed his profile. We should update the UI to the latest
     ****************************************************************************************************/
    EventSink mAccountProfileSink = new EventSink()
    {
        // Forwards account profile events without the tag argument.
        @Override
        public void onEvent(long event, int type, long properties, int action, long errorCode, Object tag) {
            NavigationFragment.this.onAccountProfileEvent(event, type, properties, action, errorCode);
        }
    };

    /**
     * Refreshes the profile button when the changed-properties value carries the large avatar or
     * full name flag; with both flags it refreshes twice.
     */
    public void onAccountProfileEvent(long event, int type, long properties, int action, long errorCode) {
        Utils.logEventMsg(TAG, "onAccountProfileEvent", event, type, properties, action, errorCode);

        CApplicationEvent.Type enumType = CApplicationEvent.Type.swigToEnum(type);
        switch (enumType) {
            case PropertiesChanged:
                if (AppLayer.isFlagSet(properties, IAccountProfile.Properties.LargeAvatar.swigValue()))  {
                    updateProfileButton();
                }

                if (AppLayer.isFlagSet(properties, IAccountProfile.Properties.FullName.swigValue())) {
                    updateProfileButton();
                }

                break;
        }
    }



    //////////////////////////////////////////////////////////////////////////////////
    // Helper Functions
    //

    private void setNavigationContentFragment(BaseFragment fragment) {
        // Uses the class name as both the fragment tag and the back stack name so onBackPressed
        // can find the fragment. It trims the back stack to its bottom entry, replaces the
        // content, and executes the transaction immediately so the new fragment is in place before
        // the caller continues.
        String className = fragment.getClass().getName();
        fragment.setPushedOn(mNavigationFragment);
        popAllChildren();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.left_drawer_content, fragment, className);
        fragmentTransaction.addToBackStack(className);
        fragmentTransaction.commit();
        fragmentManager.executePendingTransactions();

        dump();
    }

    /**
     * Removes the fragment without touching the back stack; the commit runs asynchronously.
     */
    public void removeNavigationContentFragment(BaseFragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();

        dump();
    }


    /**
     * Pops all but the first back stack entry; with a count of 3 it pops twice, and with 0 or 1 it
     * pops nothing.
     */
    public void popAllChildren() {
        FragmentManager fragmentManager = getChildFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        for(int i = 1; i < count;i++) {
            fragmentManager.popBackStackImmediate();
        }
    }

    @Override
    protected int getContainerResId() {
        return R.id.left_drawer_content;
    }

    /**
     * mMode is read after the base call. The container stops intercepting touches when the drawer
     * is always visible. After 500 ms on this thread's looper, the container either sits to the
     * right of the navigation panel or fills the parent so it can slide over the drawer.
     */
    @Override
    public void setNavigationMode(NavigationMode mode) {
        super.setNavigationMode(mode);

        boolean alwaysVisible = mMode == NavigationMode.AlwaysVisibleDrawer;
        mFragmentContainer.disableInterceptTouchEvent(alwaysVisible);

        // Apply the layout change after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                if (mMode == NavigationMode.AlwaysVisibleDrawer)  {
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.left_drawer_navigation_container);
                }

                updateHamburgerButton();

                // Setting the layout params will force the fragment to relayout
                mFragmentContainer.setLayoutParams(layoutParams);
                // Requests layout and redraws the container and the root view so the new
                // parameters take effect at once.
                mFragmentContainer.requestLayout();
                mFragmentContainer.invalidate();
                mFragmentContainer.getRootView().invalidate();
            }
        }, 500);
    }

    /**
     * Searches the current content for the button and does nothing if the content has none.
     */
    private void updateHamburgerButton() {
        // For the always visible drawer, there isn't any need for this button
        // Otherwise, make it visible..
        View hamburgerButton = mFragmentContainer.findViewById(R.id.hamburger_button);
        if (hamburgerButton != null) {
            if (mMode == NavigationMode.AlwaysVisibleDrawer) {
                hamburgerButton.setVisibility(View.INVISIBLE);
            } else {
                hamburgerButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Validation success needs no action here. A failure shows the localized error text and
     * reports the meeting id and error code to analytics.
     */
    @Override
    public void onMeetingValidated(GreenRoomPagerFragment greenRoom, String meetingId, long errorCode) {
        if (AppLayer.isFailure(errorCode))  {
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

    /**
     * Joins using the saved start preferences. Audio maps to VoIP, Call Me forces audio on, Dial
     * In maps to auto dial-in, and any other operation leaves the join mode unknown. The phone
     * number and room are passed through unchanged.
     */
    @Override
    public void onGreenRoomDone(GreenRoomPagerFragment greenRoom, String meetingId, GreenRoomFragment.GreenRoomOperation operation, String phoneNumber, Contact room) {
        Application application=new Application();
        Preferences preferences = application.getPreferences_();

        boolean startVideo = preferences.getStartVideo();
        boolean startAudio = preferences.getStartAudio();
        boolean muteMic = preferences.getStartAudioMuted();
        boolean carMode = preferences.getStartInCarMode();

        ActiveMeetingFragment activeMeeting = new ActiveMeetingFragment();

        activeMeeting.notifications = new ActiveMeetingFragment.Notifications() {
            @Override
            public void onActiveMeetingCreated(ActiveMeetingFragment activeMeeting) {
            }
        };

        IMeeting.JoinMode joinMode = IMeeting.JoinMode.JoinModeUnknown;
        if (operation == GreenRoomFragment.GreenRoomOperation.GreenRoomOperationAudio) {
            joinMode = IMeeting.JoinMode.JoinModeVoip;
        }
        else if (operation == GreenRoomFragment.GreenRoomOperation.GreenRoomOperationCallMe) {
            joinMode = IMeeting.JoinMode.JoinModeCallMe;
            startAudio = true;
        }
        else if (operation == GreenRoomFragment.GreenRoomOperation.GreenRoomOperationDialIn) {
            joinMode = IMeeting.JoinMode.JoinModeAutoDialIn;
        }

        activeMeeting.joinMeeting(meetingId, startAudio, muteMic, phoneNumber, startVideo, joinMode, carMode, room);
    }
}
