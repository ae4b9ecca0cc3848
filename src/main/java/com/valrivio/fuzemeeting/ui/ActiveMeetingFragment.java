/*
 * Runs the in-meeting screen. It takes the active meeting from the meetings manager and subscribes
 * event sinks to the meeting, the local attendee and the audio, video, content and note
 * modalities, then turns their events into button states, panel visibility and the layout of the
 * video, screen-share and web-content views. The call order matters: onCreate builds the
 * orientation listener, onCreateView and initUi build and wire the views, serviceStarted binds the
 * meeting through onValidMeetingHandleSet, and unregister, called from onStop, drops every
 * subscription again. Chat and notes are embedded child fragments on large tablets and pushed on
 * the navigation fragment elsewhere. Two static fields, the last audio route and whether the
 * camera should stream, outlive a single fragment instance.
 */
package com.valrivio.fuzemeeting.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.OrientationMonitor;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.Attendee;
import com.valrivio.fuzemeeting.applayer.model.AudioModality;
import com.valrivio.fuzemeeting.applayer.model.ChatItem;
import com.valrivio.fuzemeeting.applayer.model.ChatModality;
import com.valrivio.fuzemeeting.applayer.model.Contact;
import com.valrivio.fuzemeeting.applayer.model.ContentModality;
import com.valrivio.fuzemeeting.applayer.model.Meeting;
import com.valrivio.fuzemeeting.applayer.model.MeetingContentItem;
import com.valrivio.fuzemeeting.applayer.model.MeetingsManager;
import com.valrivio.fuzemeeting.applayer.model.MeetingsManagerEvent;
import com.valrivio.fuzemeeting.applayer.model.NoteItem;
import com.valrivio.fuzemeeting.applayer.model.NoteModality;
import com.valrivio.fuzemeeting.applayer.model.Preferences;
import com.valrivio.fuzemeeting.applayer.model.RenderSource;
import com.valrivio.fuzemeeting.applayer.model.ScreenSharingModality;
import com.valrivio.fuzemeeting.applayer.model.VideoDevice;
import com.valrivio.fuzemeeting.applayer.model.VideoModality;
import com.valrivio.fuzemeeting.control.ChatManager;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.interfaces.IChatCallback;
import com.valrivio.fuzemeeting.interfaces.IChatManager;
import com.valrivio.fuzemeeting.jni.application.IApplication;
import com.valrivio.fuzemeeting.jni.meetings.CAudioModalityEvent;
import com.valrivio.fuzemeeting.jni.meetings.CContentModalityEvent;
import com.valrivio.fuzemeeting.jni.meetings.CMeetingEvent;
import com.valrivio.fuzemeeting.jni.meetings.CMeetingsManagerEvent;
import com.valrivio.fuzemeeting.jni.meetings.CNoteItemEvent;
import com.valrivio.fuzemeeting.jni.meetings.CNoteModalityEvent;
import com.valrivio.fuzemeeting.jni.meetings.CVideoModalityEvent;
import com.valrivio.fuzemeeting.jni.meetings.IAttendee;
import com.valrivio.fuzemeeting.jni.meetings.IAudioModality;
import com.valrivio.fuzemeeting.jni.meetings.IChatModality;
import com.valrivio.fuzemeeting.jni.meetings.IContentModality;
import com.valrivio.fuzemeeting.jni.meetings.IMeeting;
import com.valrivio.fuzemeeting.jni.meetings.IMeetingsManager;
import com.valrivio.fuzemeeting.jni.meetings.INoteItem;
import com.valrivio.fuzemeeting.jni.meetings.IVideoModality;
import com.valrivio.fuzemeeting.log.FuzeLogger;
import com.valrivio.fuzemeeting.service.FuzeMeetingService;
import com.valrivio.fuzemeeting.util.MeetingUtils;
import com.valrivio.fuzemeeting.util.Utils;
import com.valrivio.fuzemeeting.views.ContentWebView;
import com.valrivio.fuzemeeting.views.FuzeSurfaceView;
import com.valrivio.fuzemeeting.views.FuzeVideoSurfaceView;

/**
 * Active Meeting fragment
 * Main fragment class where a user can see the video from other participants in the meeting.
 * Main navigation buttons are on the bottom of the screen.
 *
 */
@SuppressLint({"InflateParams", "ClickableViewAccessibility"})
public class ActiveMeetingFragment extends BaseNavigationalFragment
    implements OnClickListener, ContentFragment.Delegate, ChatFragment.Delegate, FuzeSurfaceView.Delegate, ContentWebView.Delegate, ManageParticipantsFragment.Delegate, OnCheckedChangeListener, com.valrivio.fuzemeeting.ui.GreenRoomPagerFragment.Notifications, IChatCallback, LoaderFragment.Delegate,
    MeetingNotesFragment.Delegate {

    // Bundle keys written by onSaveInstanceState and read back in onCreateView. They restore
    // whether the shared chat/notes panel was visible and whether the chat button carried its
    // unread marker.
    private static final String RIGHT_PANEL_VISIBLE_KEY = "rightPanelVisibleKey";
    private static final String UNREAD_MESSAGES_KEY = "unreadMessagesKey";
    // Tag used both when pushing the green room from this screen and when looking it up after
    // re-creation, so every push and lookup must use the same value.
    private static final String GREEN_ROOM_FRAGMENT_TAG = "-activeMeeting";
    private static final String TAG = ActiveMeetingFragment.class.getName();
    // Audio route codes shared by the fragment's setAudioDevice, the pager adapter's
    // setAudioDevice and getCurrentlySelectedAudioDevice. MODE_UNKNOWN is only the starting value
    // of lastKnownAudioMode and is never chosen by the user.
    private static final int MODE_UNKNOWN = -1;
    private static final int MODE_PHONE = 0;
    private static final int MODE_SPEAKER = 1;
    private static final int MODE_BLUETOOTH = 2;

    // Static, so it outlives fragment instances. While it is still MODE_UNKNOWN, initUi picks a
    // route from the headset and Bluetooth state; once any route has been applied, later instances
    // skip that pick.
    private static int lastKnownAudioMode = MODE_UNKNOWN;

    // Cached once in onCreate. It decides whether chat and notes are embedded or pushed, whether
    // the bars auto-hide, which navigation drawer mode is used, and where the notes entry point
    // appears.
    private boolean isLargeTablet;
    // Optional listener told in onActivityCreated that this fragment exists; when it is null
    // nobody is notified.
    public Notifications notifications                              = null;
    // Starts as an empty handle so every isValid() check works before serviceStarted or a
    // collection change assigns the real meeting.
    Meeting                         mMeeting                        = new Meeting();
    MeetingsManager                 mMeetingsManager                = new MeetingsManager();
    // Replaced by the meeting's local attendee in onValidMeetingHandleSet; until then it is an
    // empty handle and attendee actions such as raise flag do nothing.
    Attendee                        mLocalAttendee                  = new Attendee();
    MeetingContentItem              mMeetingContentItem             = new MeetingContentItem();
    Dialog mExitDialog;
    private DrawerLayout _drawerLayout;

    private LinearLayout _rightDrawer;
    private RelativeLayout _titleLayout;
    private RelativeLayout _bottomLayout;

    private GestureDetector _gestureScanner;


    // The scene manager draws the participants' video, the screen viewer draws shared screens, and
    // the web view shows shared content. showRootViews decides which of the three are visible.
    FuzeVideoSurfaceView            mSceneManagerView;
    FuzeSurfaceView                 mScreenViewerView;
    ContentWebView                  mContentWebView;
    // Set in onValidMeetingHandleSet and null until a meeting is bound, which is why unregister
    // and the disconnect path check it before use.
    IChatManager                    mChatManager;
    // URL taken from the application in serviceStarted. When it is not empty, a disconnect opens
    // it and finishes the activity.
    private String                          mMeetingToOpenOnMeetingEnd;
    PopupMenu                       mExitPopupMenu;
    PopupMenu                       mVideoPopupMenu;
    // The first note item of the note modality, or null when there is none. Its presence decides
    // whether any notes entry point is shown, and it is the only note item whose changes raise the
    // new-notes alert.
    NoteItem                        mNoteItem;

    // Set when onHideVideo stops the camera. The next video State change that finds video
    // connected restarts streaming and clears the flag, so leaving and rejoining video keeps the
    // camera on.
    private boolean mDidStopStreamingVideo = false;
    // Static flag meaning the camera should stream once video connects. joinMeeting sets it from
    // the join request, unregister sets it to whether the camera was streaming at stop, and
    // onResume, onValidMeetingHandleSet and the video event handler read it.
    private static boolean mStartCameraAcrossFragmentRestarts = false;

    // Each sink forwards the event's fields to the matching handler below and drops the data
    // argument. The same sink instance is passed to subscribeForEvents and unsubscribeForEvents,
    // so these fields must not be replaced while subscribed.
    EventSink mMeetingSink = new EventSink() {
        @Override
        public void onEvent(long event, int type, long properties, int action, long errorCode, Object data) {
            onMeetingEvent(event, type, properties, action, errorCode);
        }
    };

    EventSink mMeetingsManagerSink = new EventSink() {
        @Override
        public void onEvent(long event, int type, long properties, int action, long errorCode, Object data) {
            onMeetingsManagerEvent(event, type, properties, action, errorCode);
        }
    };

    EventSink mLocalAttendeeSink = new EventSink() {
        @Override
        public void onEvent(long event, int type, long properties, int action, long errorCode, Object data) {
            onAttendeeEvent(event, type, properties, action, errorCode);
        }
    };

    EventSink mVideoModalitySink = new EventSink() {
        @Override
        public void onEvent(long event, int type, long properties, int action, long errorCode, Object data) {
            onVideoModalityEvent(event, type, properties, action, errorCode);
        }
    };

    EventSink mAudioModalitySink = new EventSink() {
        @Override
        public void onEvent(long event, int type, long properties, int action, long errorCode, Object data) {
            onAudioModalityEvent(event, type, properties, action, errorCode);
        }
    };

    EventSink mContentModalitySink = new EventSink() {
        @Override
        public void onEvent(long event, int type, long properties, int action, long errorCode, Object data) {
            onContentModalityEvent(event, type, properties, action, errorCode);
        }
    };

    EventSink mNoteModalitySink = new EventSink() {
        @Override
        public void onEvent(long event, int type, long properties, int action, long errorCode, Object data) {
            onNoteModalityEvent(event, type, properties, action, errorCode);
        }
    };

    EventSink mNoteItemSink = new EventSink() {
        @Override
        public void onEvent(long event, int type, long properties, int action, long errorCode, Object data) {
            onNoteItemEvent(event, type, properties, action, errorCode);
        }
    };

    // Set when the tracked note item reports a ModifiedTime change and cleared when the notes
    // panel is opened. updateNotesButton shows alert drawables only while this is set and notes
    // are closed.
    private boolean mNewNotesAvailable = false;
    // Built in onCreate, enabled in serviceStarted and disabled in unregister. Each orientation
    // change it reports recomputes the display rotation through OrientationMonitor.
    OrientationEventListener mOrientationEventListener;
    // Sentinel for setMargins meaning keep the current margin on that side; any other value is
    // taken as dp and converted to pixels.
    private final int MARGIN_UNCHANGED = -5;

    // Caches the large-tablet check and creates the orientation listener without enabling it.
    // Enabling waits for serviceStarted, when the meeting is known.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FuzeLogger.info("Lifecycle onCreate");
        isLargeTablet = isLargeTablet();

        mOrientationEventListener = new OrientationEventListener(getMainActivity()) {
            @Override
            public void onOrientationChanged(int orientation) {
                OrientationMonitor.updateDisplayRotation(getMainActivity());
            }
        };

    }

    // When coming back with a bound meeting and the static camera flag set, the camera that was
    // streaming at stop is started again. On large tablets the navigation switches to a hiding
    // drawer while this screen is in front, and onPause restores the always-visible drawer.
    @Override
    public void onResume() {
        super.onResume();
        FuzeLogger.info("Lifecycle onResume");

        if (mMeeting.isValid() && mStartCameraAcrossFragmentRestarts) {
            VideoModality videoModality = mMeeting.getVideoModality();
            videoModality.startStreaming();
            videoModality.release();
        }

        if (isLargeTablet) {
            getNavigationFragment().setNavigationMode(BaseFragmentWithNavigation.NavigationMode.HidingDrawer);
        }
    }

    @Override
    public void onPause() {
        if (isLargeTablet) {
            getNavigationFragment().setNavigationMode(BaseFragmentWithNavigation.NavigationMode.AlwaysVisibleDrawer);
        }

        super.onPause();
    }

    @Override
    public void onStart() {
        FuzeLogger.info("Lifecycle onStart");
        super.onStart();


        // Disable automatic screen off while in meeting.
        getMainActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    // unregister runs here rather than in onDestroy, so a stopped fragment receives no model
    // events and the screen can turn off again.
    @Override
    public void onStop() {
        FuzeLogger.info("Lifecycle onStop");
        super.onStop();

        unregister();
    }

    // Undoes what serviceStarted and onValidMeetingHandleSet set up: it unsubscribes every sink,
    // locks the right drawer closed, disables orientation tracking and records in the static
    // camera flag whether video was streaming, for onResume to restart.
    private void unregister() {

        // Re-enable automatic screen off
        getMainActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Reset first so that without a valid meeting the camera is not restarted later; the
        // valid-meeting branch below overwrites it with the live state.
        mStartCameraAcrossFragmentRestarts = false;

        if (_drawerLayout != null) {
            _drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, _rightDrawer);
        }


        if (mMeeting.isValid()) {
            VideoModality videoModality = mMeeting.getVideoModality();
            videoModality.unsubscribeForEvents(mVideoModalitySink);
            // Read before the handle is released; this is the only place the flag takes the
            // camera's actual streaming state.
            mStartCameraAcrossFragmentRestarts = videoModality.getIsStreaming();
            videoModality.release();

            AudioModality audioModality = mMeeting.getAudioModality();
            audioModality.unsubscribeForEvents(mAudioModalitySink);
            audioModality.release();

            ContentModality contentModaliity = mMeeting.getContentModality();
            contentModaliity.unsubscribeForEvents(mContentModalitySink);
            contentModaliity.release();

            NoteModality noteModality = mMeeting.getNoteModality();
            noteModality.unsubscribeForEvents(mNoteModalitySink);
            noteModality.release();
        }

        // The note item subscription is dropped and the field cleared; onNoteItemsCollectionChange
        // picks the item again when a meeting is bound.
        if (mNoteItem != null && mNoteItem.isValid()) {
            mNoteItem.unsubscribeForEvents(mNoteItemSink);
            mNoteItem = null;
        }

        if (mLocalAttendee.isValid()) {
            mLocalAttendee.unsubscribeForEvents(mLocalAttendeeSink);
        }

        if (mMeeting.isValid()) {
            mMeeting.unsubscribeForEvents(mMeetingSink);
        }

        if (mChatManager != null) {
            mChatManager.unregisterCallback(this);
        }

        mOrientationEventListener.disable();

        // Removed even when no meeting is valid, because serviceStarted subscribes the manager
        // sink whether or not there is an active meeting.
        mMeetingsManager.unsubscribeForEvents(mMeetingsManagerSink);

    }


    // Inflates the layout and wires gestures, then gives back this fragment as delegate to any
    // content, chat, notes, participants or green-room fragment that survived re-creation. Finally
    // it restores the panel visibility and the unread marker from the bundle.
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        FuzeLogger.info("Lifecycle onCreateView");

        View fragmentView = inflater.inflate(R.layout.active_meeting, container, false);

        // Touches on the root view go to onClick with the root view, which acts only on the ids it
        // tests, and then to the gesture detector. Returning true consumes every touch, so the
        // rest of the gesture keeps arriving here for the detector.
        fragmentView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event != null) {
                    onClick(v);
                    _gestureScanner.onTouchEvent(event);
                }


                return true;
            }
        });


        // Only onSingleTapUp does any work; the other callbacks report nothing handled and long
        // presses and shows of press are ignored.
        _gestureScanner = new GestureDetector(getMainActivity(), new GestureDetector.OnGestureListener() {


            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2,
                                   float velocityX, float velocityY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                    float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                // Checking isShown first means a tap that closes the right drawer does not also
                // toggle the title and bottom bars.
                if (_rightDrawer != null && _rightDrawer.isShown()) {
                    closeRightDrawer();
                } else {
                    performTapUpEvent();
                }

                return false;
            }

        });

        // initUi resets the share button to unselected, so it has to run before the lines below
        // that reselect it when a content fragment is already open.
        initUi(fragmentView);

        ContentFragment contentFragment;

        // A ContentFragment found on the navigation stack means content was open before
        // re-creation. It gets this fragment back as delegate, the share button is shown selected,
        // and the other footer buttons are disabled to match.
        BaseFragment contentBaseFragment = getNavigationFragment().fragmentWithTag(ContentFragment.class, "");
        if (contentBaseFragment != null) {
            contentFragment = (ContentFragment) contentBaseFragment;
            contentFragment.delegate = this;
        }

        boolean isContentOpened = contentBaseFragment != null ? true : false;
        View contentButton = fragmentView.findViewById(R.id.share_button);
        contentButton.setSelected(isContentOpened);
        updateButton(contentButton.isSelected(), contentButton, R.drawable.button_share_on_selector, R.drawable.button_share_selector);

        enableButtons(fragmentView, !isContentOpened);

        // The two surfaces report taps back through onSurfaceViewTap, which toggles the bars.
        mSceneManagerView = (FuzeVideoSurfaceView) fragmentView.findViewById(R.id.surfaceview_scene_manager);
        mSceneManagerView.setDebugName("SceneMgr");
        mSceneManagerView.setDelegate(this);

        mScreenViewerView = (FuzeSurfaceView) fragmentView.findViewById(R.id.surfaceview_screen_viewer);
        mScreenViewerView.setDebugName("ScreenVr");
        mScreenViewerView.setDelegate(this);

        mContentWebView = (ContentWebView) fragmentView.findViewById(R.id.webview_content);
        mContentWebView.setDelegate(this);

        boolean isPhone = FuzeMeetingService.isPhone(getMainActivity());
        if (!isPhone) {
            // Re-add the screen viewer and the web view so they end up on top of the scene manager.
            ViewGroup contentParent = (ViewGroup) mScreenViewerView.getParent();
            contentParent.removeView(mScreenViewerView);
            contentParent.addView(mScreenViewerView);
            contentParent.removeView(mContentWebView);
            contentParent.addView(mContentWebView);

            // On tablets the scene manager loses its top and bottom margins, while
            // MARGIN_UNCHANGED keeps its left and right margins as they are.
            setMargins(mSceneManagerView, MARGIN_UNCHANGED, 0, MARGIN_UNCHANGED, 0);
        }

        // Remote WebView debugging is switched on only for debuggable builds, and only on KitKat
        // or later, where WebView.setWebContentsDebuggingEnabled exists.
        int appFlags = getMainActivity().getApplicationInfo().flags;
        if (((appFlags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        ChatFragment chatFragment;
        MeetingNotesFragment notesFragment;

        // Panels are looked up where they were put: child fragments tagged with the class name on
        // large tablets, the navigation stack elsewhere. panelFragment repeats the same lookup
        // later.
        if (isLargeTablet){
            chatFragment = (ChatFragment) getChildFragmentManager().findFragmentByTag(ChatFragment.class.getName());
            notesFragment = (MeetingNotesFragment) getChildFragmentManager().findFragmentByTag(MeetingNotesFragment.class.getName());
        }else{
            chatFragment = (ChatFragment) getNavigationFragment().fragmentWithTag(ChatFragment.class, "");
            notesFragment = (MeetingNotesFragment) getNavigationFragment().fragmentWithTag(MeetingNotesFragment.class, "");
        }

        if (chatFragment != null) {
            chatFragment.delegate = this;
        }

        if(notesFragment != null){
            notesFragment.delegate = this;
        }

        BaseFragment manageParticipantsFragment = getNavigationFragment().fragmentWithTag(ManageParticipantsFragment.class, "");
        if (manageParticipantsFragment != null) {
            ((ManageParticipantsFragment) manageParticipantsFragment).delegate = this;
        }

        // A green room pushed before re-creation needs this fragment again as its Notifications
        // target, or onGreenRoomDone would never be reached.
        if (savedInstanceState != null) {
            GreenRoomPagerFragment greenRoom = (GreenRoomPagerFragment) getNavigationFragment().fragmentWithTag(GreenRoomPagerFragment.class, GREEN_ROOM_FRAGMENT_TAG);
            if (greenRoom != null) {
                greenRoom.setNotifications(this);
            }
        }

        // The saved panel flag is reapplied to the panel, and the chat or notes button is marked
        // selected when its fragment still exists; both buttons use the same saved flag.
        if (savedInstanceState != null) {
            boolean showPanel = savedInstanceState.getBoolean(RIGHT_PANEL_VISIBLE_KEY);
            fragmentView.findViewById(R.id.chat_note_panel).setVisibility(showPanel ? View.VISIBLE : View.GONE);

            boolean unreadMessages = savedInstanceState.getBoolean(UNREAD_MESSAGES_KEY);
            // The unread marker lives as a view tag on the chat button. Chat callbacks set it,
            // opening chat clears it, and updateChatButton reads it to choose the alert drawables.
            fragmentView.findViewById(R.id.chat_button).setTag(com.valrivio.fuzemeeting.R.id.view_key_has_new_chat_msgs, unreadMessages);

            if (chatFragment != null) {
                fragmentView.findViewById(R.id.chat_button).setSelected(showPanel);
            }

            if(notesFragment != null){
                fragmentView.findViewById(R.id.notes_button).setSelected(showPanel);
            }
        }

        return fragmentView;
    }

    // Saves the panel visibility and the chat unread tag. Without a view nothing is written, and
    // onCreateView then reads false for both keys.
    @Override
    public void onSaveInstanceState(Bundle bundle) {

        super.onSaveInstanceState(bundle);

        if (getView() != null) {
            bundle.putBoolean(RIGHT_PANEL_VISIBLE_KEY, getView().findViewById(R.id.chat_note_panel).getVisibility() == View.VISIBLE);
            Boolean hasNewMsgsBoolean = (Boolean) getView().findViewById(R.id.chat_button).getTag(com.valrivio.fuzemeeting.R.id.view_key_has_new_chat_msgs);
            // The tag is null until first set, so a missing tag is saved as no unread messages.
            bundle.putBoolean(UNREAD_MESSAGES_KEY, hasNewMsgsBoolean != null ? hasNewMsgsBoolean : false);
        }

    }

    // Taps on the scene manager or screen viewer surfaces toggle the bars the same way taps on the
    // root view do; double taps are ignored.
    @Override
    public void onSurfaceViewTap(SurfaceView surfaceView) {
        performTapUpEvent();
    }

    @Override
    public void onSurfaceViewDoubleTap(SurfaceView surfaceView) {
        // no-op
    }

    // Taps delivered by the content web view toggle the bars too; its double taps are ignored as
    // well.
    @Override
    public void onSurfaceViewTap(ContentWebView contentWebView) {
        performTapUpEvent();
    }

    @Override
    public void onSurfaceViewDoubleTap(ContentWebView contentWebView) {
        // no-op
    }

    // Notifies the optional listener once the activity exists, so the listener can reach this
    // fragment.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null != notifications) {
            notifications.onActiveMeetingCreated(this);
        }

    }

    // Runs once the backing service is up. It sets up the guest-only controls, subscribes to the
    // meetings manager, binds the active meeting if there is one, lays out the views and starts
    // orientation tracking. freshStart is passed on to onValidMeetingHandleSet, where it gates
    // start-in-car-mode and is handed to the web view with the content modality.
    @Override
    protected void serviceStarted(boolean freshStart) {
        FuzeLogger.info("Lifecycle serviceStarted");
        super.serviceStarted(freshStart);

        // Hide the hamburger and show the Send Feedback overflow menu for anonymous guest
        if (getView() != null) {
            View hamburgerButton = getView().findViewById(R.id.hamburger_button);
            hamburgerButton.setOnClickListener(this);

            View sendFeedbackRow = getView().findViewById(R.id.right_drawer_send_feedback_row);
            sendFeedbackRow.setOnClickListener(this);

            Application application = new Application();
            IApplication.SignInTypes signInType = application.getSignInTypes();
            // Anonymous guests get no hamburger and a Send Feedback row in the right drawer
            // instead; INVISIBLE keeps the hamburger's space in the title bar, unlike GONE.
            if (signInType == IApplication.SignInTypes.SignInTypeJoinMeetingAnonymously) {
                hamburgerButton.setVisibility(View.INVISIBLE);
                sendFeedbackRow.setVisibility(View.VISIBLE);
            }
            else {
                hamburgerButton.setVisibility(View.VISIBLE);
                sendFeedbackRow.setVisibility(View.GONE);
            }
        }

        // Subscribing before reading the active meeting means a meeting added later still arrives
        // through onMeetingsCollectionChanged.
        mMeetingsManager.subscribeForEvents(mMeetingsManagerSink);

        // mMeeting takes the handle from a second getActiveMeeting call, and the handle used for
        // the validity check is released after binding.
        Meeting activeMeeting = mMeetingsManager.getActiveMeeting();
        if (null != activeMeeting && activeMeeting.isValid()) {
            mMeeting = mMeetingsManager.getActiveMeeting();
            onValidMeetingHandleSet(freshStart);
            activeMeeting.release();
        }
        // Runs even without a meeting, in which case updateScreenLayout falls back to full-screen
        // video.
        updateScreenLayout();

        mOrientationEventListener.enable();
        OrientationMonitor.updateDisplayRotation(getMainActivity());

        // Read on each service start, so the end-of-meeting URL reflects the application's current
        // value.
        Application application = new Application();
        mMeetingToOpenOnMeetingEnd = application.getUrlToOpenOnMeetingEnd();
    }

    // Rotation reuses the same views, so the phone content layout, the view arrangement and the
    // display rotation are all recomputed here.
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        setupView();
        updateScreenLayout();
        OrientationMonitor.updateDisplayRotation(getMainActivity());
    }

    // Phones only: portrait places the content between the title and bottom bars, while landscape
    // builds params with no rules, so the content is no longer placed between them. Large tablets
    // keep the rules that initUi set once.
    private void setupView() {
        if (isPhone()) {
            int orientation = getResources().getConfiguration().orientation;
            boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            if (!isLandscape) {
                params.addRule(RelativeLayout.BELOW, _titleLayout.getId());
                params.addRule(RelativeLayout.ABOVE, _bottomLayout.getId());
            }

            RelativeLayout contentLayout = (RelativeLayout) getView().findViewById(R.id.active_meeting_content);
            contentLayout.setLayoutParams(params);
        }
    }

    // Releases the meeting content item and local attendee only while the AppLayer is still
    // initialized, dismisses any open menus or exit dialog, then detaches and destroys the web
    // view.
    @Override
    public void onDestroy() {
        FuzeLogger.info("Lifecycle onDestory");

        if (AppLayer.getInstance().isInitialized()) {

            if (mMeetingContentItem.isValid()) {
                mMeetingContentItem.release();
            }

            if (mLocalAttendee.isValid()) {
                mLocalAttendee.release();
            }
        }

        if (mExitPopupMenu != null) {
            mExitPopupMenu.dismiss();
        }

        if (mVideoPopupMenu != null) {
            mVideoPopupMenu.dismiss();
        }

        if (mExitDialog != null) {
            mExitDialog.dismiss();
        }


        if (mContentWebView != null) {
            ViewGroup parent = (ViewGroup) mContentWebView.getParent();
            parent.removeView(mContentWebView);

            mContentWebView.destroy();
        }

        super.onDestroy();
    }


    // Finds and wires the drawer, footer buttons, right-drawer rows and switches, and sets the
    // initial layout rules. It runs before any meeting is bound, so the listeners it installs
    // check mMeeting or mLocalAttendee validity themselves when they fire.
    @Override
    protected void initUi(View view) {

        _drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout_active_meeting);
        final LinearLayout contentFrame = (LinearLayout) view.findViewById(R.id.content_active_meeting);



        // Touches that reach the drawer layout go to the same gesture detector, and the detector's
        // result decides whether the drawer layout consumes them.
        _drawerLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return _gestureScanner.onTouchEvent(event);
            }
        });



        // Only the right drawer updates the more button; other drawers are told apart by id and
        // ignored.
        _drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                if (drawerView.getId() == R.id.right_drawer)
                    onRightDrawer(false);
            }

            @Override
            public void onDrawerOpened(View drawerView) {

                if (drawerView.getId() == R.id.right_drawer)
                    onRightDrawer(true);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // The content slides left with the drawer: offset 0.5 on a 300 px drawer moves it
                // to -150 px, and offset 1 moves it by the whole drawer width.
                if (drawerView.getId() == R.id.right_drawer) {
                    contentFrame.setTranslationX(-1 * slideOffset
                        * _rightDrawer.getWidth());


                }

            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });


        _rightDrawer = (LinearLayout) view.findViewById(R.id.right_drawer);
        // The first fragment since process start picks a route: a wired headset goes to the phone
        // route, Bluetooth SCO to Bluetooth, and anything else to the speaker.
        if (lastKnownAudioMode == MODE_UNKNOWN) {
            AudioManager am = (AudioManager) getMainActivity().getSystemService(Context.AUDIO_SERVICE);
            if (am.isWiredHeadsetOn()) {
                setAudioDevice(MODE_PHONE);
            }
            else if (am.isBluetoothScoOn()) {
                setAudioDevice(MODE_BLUETOOTH);
            }
            else {
                setAudioDevice(MODE_SPEAKER);
            }
        }

        // Page 0 shows the current audio route and page 1 the phone, speaker and Bluetooth
        // choices; the pager starts on page 0.
        MicSpeakerPagerAdapter adapter = new MicSpeakerPagerAdapter();
        final ViewPager myPager = (ViewPager) _rightDrawer.findViewById(R.id.micSpeakerViewPager);
        myPager.setAdapter(adapter);
        myPager.setCurrentItem(0);

        // Any touch on the pager flips to the choice page when the finger lifts; a flip started on the
        // press would be stopped by the pager's own handling of it. Returning false lets the pager still
        // handle the touch, so swipes still work.
        myPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    myPager.setCurrentItem(1, true);
                return false;
            }
        });

        _titleLayout = (RelativeLayout) view.findViewById(R.id.title_layout);
        _bottomLayout = (RelativeLayout) view.findViewById(R.id.bottom_layout);

        // Setting even a null click listener makes the bar clickable, so taps on the bar are
        // consumed instead of reaching the views behind it.
        _bottomLayout.setOnClickListener(null);


        int orientation = getResources().getConfiguration().orientation;
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

        //Uses always tall layout, needs to be set from code.
        if(isLargeTablet || (isPhone() && !isLandscape) ) {
            // Applies to large tablets and portrait phones. Landscape phones keep the layout
            // file's rules, and later rotations on phones are handled by setupView.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, _titleLayout.getId());
            params.addRule(RelativeLayout.ABOVE, _bottomLayout.getId());
            RelativeLayout contentLayout = (RelativeLayout) view.findViewById(R.id.active_meeting_content);
            contentLayout.setLayoutParams(params);
        }


        LayoutInflater inflater = getMainActivity().getLayoutInflater();

        // Main Footer Button Listeners for options
        //VideoModality On/Off
        view.findViewById(R.id.video_button).setOnClickListener(this);

        //AudioModality On/Off
        view.findViewById(R.id.mic_button).setOnClickListener(this);

        //Content
        view.findViewById(R.id.share_button).setOnClickListener(this);


        //Chat Fragment
        view.findViewById(R.id.chat_button).setOnClickListener(this);


        //Options Fragment
        view.findViewById(R.id.more_button).setOnClickListener(this);

        // The notes footer button is wired only on large tablets; elsewhere notes are opened from
        // the right drawer row.
        if (isLargeTablet){
            View notes = view.findViewById(R.id.notes_button);
            notes.setOnClickListener(this);
        }




        // A tap exits at once, while a long press opens a popup offering exit or end, each shown
        // only when the meeting allows it.
        ImageView exitButton = (ImageView) view.findViewById(R.id.active_meeting_exit_button);
        exitButton.setOnClickListener(this);
        exitButton.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                showExitMenu(v);


                return false;
            }
        });


        // The connection row closes the drawer and opens the green room in in-meeting mode to
        // change how audio is joined.
        RelativeLayout connectionTypeLayout = (RelativeLayout) _rightDrawer.findViewById(R.id.connection_type_layout);
        connectionTypeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                closeRightDrawer();
                getNavigationFragment().pushFragment(openGreenRoom(), GREEN_ROOM_FRAGMENT_TAG);
            }
        });


        initInviteManageOptions();


        // updateRecord also sets this switch from code, which fires this listener. Checking
        // getIsRecording first keeps that from starting a recording that is already running;
        // unchecking always calls stopRecording.
        Switch recordSwitch = (Switch) _rightDrawer.findViewById(R.id.record_meeting_togglebutton);
        recordSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (mMeeting.isValid()) {

                    if (isChecked) {

                        if (!mMeeting.getIsRecording()) {
                            mMeeting.startRecording("");
                        }

                    }
                    else {
                        mMeeting.stopRecording();
                    }
                }
            }
        });


        // Car mode is offered only on phones. The row is revealed here, and its switch shares
        // onCheckedChanged with the video switch.
        if (isPhone()) {
            Switch carModeSwitch = (Switch) _rightDrawer.findViewById(R.id.car_mode_togglebutton);
            carModeSwitch.setOnCheckedChangeListener(this);
            View carModeRow = _rightDrawer.findViewById(R.id.right_drawer_row_car_mode);
            carModeRow.setVisibility(View.VISIBLE);
        }

        Switch videoSwitch = (Switch) _rightDrawer.findViewById(R.id.video_meeting_togglebutton);
        videoSwitch.setOnCheckedChangeListener(this);


        // Checked raises the local attendee's flag and unchecked lowers it; nothing happens until
        // a local attendee is bound.
        Switch raiseFlag = (Switch) _rightDrawer.findViewById(R.id.raise_flag_togglebutton);

        raiseFlag.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mLocalAttendee.isValid()) {
                    if (isChecked) {
                        mLocalAttendee.raiseFlag();
                    }
                    else {
                        mLocalAttendee.lowerFlag();
                    }

                }
            }
        });

        // Reset to unselected; onCreateView reselects it afterwards when a content fragment
        // survived re-creation.
        View contentButton = view.findViewById(R.id.share_button);
        contentButton.setSelected(false);
        updateButton(contentButton.isSelected(), contentButton, R.drawable.button_share_on_selector, R.drawable.button_share_selector);

        // Tapping the meeting id in the title bar copies the meeting URL and shows a toast.
        TextView titleMeetingIdView = (TextView) view.findViewById(R.id.meeting_title_id);
        titleMeetingIdView.setOnClickListener(this);
    }

    // Hiding video stops the camera first when it is streaming and marks mDidStopStreamingVideo,
    // then leaves video. Showing video only joins; once video reaches the connected state, the
    // video event handler sees the mark and restarts streaming.
    private void onHideVideo(boolean hideVideo) {
        if (mMeeting.isValid()) {
            VideoModality videoModality = mMeeting.getVideoModality();
            boolean isVideoOn = videoModality.getIsStreaming();
            if (hideVideo) {
                if (isVideoOn) {
                    videoModality.stopStreaming();
                    mDidStopStreamingVideo = true;
                }
                videoModality.leave();
            } else {
                videoModality.join();
            }
            videoModality.release();
        }
    }

    // Each row closes the right drawer and opens its screen. Invite and manage are enabled only
    // for presenter roles, set at the end here and again on role changes.
    private void initInviteManageOptions() {

        LinearLayout inviteParticipantsLayout = (LinearLayout) _rightDrawer.findViewById(R.id.invite_participants_layout);
        LinearLayout manageParticipantsLayout = (LinearLayout) _rightDrawer.findViewById(R.id.manage_participants_layout);
        LinearLayout meetingNotes = (LinearLayout) _rightDrawer.findViewById(R.id.right_drawer_meeting_notes_row);



        inviteParticipantsLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeRightDrawer();
                getNavigationFragment().pushFragment(InviteParticipantsFragment.newInstance(true));
            }
        });

        manageParticipantsLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeRightDrawer();
                openManageParticipants();
            }
        });


        meetingNotes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notes row reuses the footer notes button's toggle and passes that button, so
                // its selected state stays the record of whether notes are open.
                View notesButton = getView().findViewById(R.id.notes_button);
                onNotesButton(notesButton);

                closeRightDrawer();

            }
        });


        // Enable/Disable presenter options in Right slide menu
        updatePresenterOptions();
    }

    // Shows the shared right panel and replaces whatever it held with the given fragment, tagged
    // with its class name so panelFragment can find it; chat and notes therefore never share the
    // panel at the same time. It also clears the chat unread marker, even when notes are embedded.
    private void embedFragmentToRight(BaseFragment fragment) {
        getView().findViewById(R.id.chat_note_panel).setVisibility(View.VISIBLE);
        final FragmentManager fragmentManager = getChildFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.chat_note_panel, fragment, fragment.getClass().getName());

        fragmentTransaction.commit();

        final ImageView imageView = (ImageView) getView().findViewById(R.id.chat_button);
        imageView.setTag(com.valrivio.fuzemeeting.R.id.view_key_has_new_chat_msgs, false);
    }

    // Hides the shared panel and removes the given fragment from the child fragment manager.
    private void unembedFragmentFromRight(BaseFragment fragment) {
        getView().findViewById(R.id.chat_note_panel).setVisibility(View.GONE);
        final FragmentManager fragmentManager = getChildFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.remove(fragment);

        fragmentTransaction.commit();
    }

    // Notes entry points appear only when a note item exists: the right-drawer row on devices
    // other than large tablets, the footer button on large tablets.
    private void updateMeetingNotesVisibility(){
        boolean meetingNotesFooterButtonVisible;
        boolean meetingNotesRowVisible;

        meetingNotesRowVisible = mNoteItem != null && !isLargeTablet;
        meetingNotesFooterButtonVisible = mNoteItem != null && isLargeTablet;

        View notesRow = _rightDrawer.findViewById(R.id.right_drawer_meeting_notes_row);
        notesRow.setVisibility(meetingNotesRowVisible ? View.VISIBLE : View.GONE);

        View notesButton = _bottomLayout.findViewById(R.id.notes_button);
        notesButton.setVisibility(meetingNotesFooterButtonVisible ? View.VISIBLE : View.GONE);
    }

    // Inviting, managing participants and recording need a presenter role; with no bound local
    // attendee all three are disabled.
    private void updatePresenterOptions() {
        boolean hasPresenterRights = hasPresenterRights();

        _rightDrawer.findViewById(R.id.invite_participants_layout).setEnabled(hasPresenterRights);
        _rightDrawer.findViewById(R.id.manage_participants_layout).setEnabled(hasPresenterRights);
        _rightDrawer.findViewById(R.id.record_meeting_togglebutton).setEnabled(hasPresenterRights);
    }

    // Moderator, delegate and presenter roles count as presenter rights; any other role, or an
    // unbound attendee, gives false.
    private boolean hasPresenterRights() {
        boolean hasRights = false;
        if (mLocalAttendee.isValid()) {
            switch (mLocalAttendee.getRole()) {
                case RoleModerator:
                case RoleDelegate:
                case RolePresenter:
                    hasRights = true;
                    break;

                default:
                    break;
            }
        }
        return hasRights;
    }

    // The participants screen gets this fragment as delegate before it is pushed on the navigation
    // stack.
    private void openManageParticipants() {
        ManageParticipantsFragment manageParticipantsFragment = new ManageParticipantsFragment();
        manageParticipantsFragment.delegate = this;
        getNavigationFragment().pushFragment(manageParticipantsFragment);
    }

    // Builds a green room for the current meeting in in-meeting mode and makes this fragment its
    // Notifications target, which is how onGreenRoomDone is reached.
    private GreenRoomPagerFragment openGreenRoom() {
        GreenRoomPagerFragment greenRoom = GreenRoomPagerFragment.newInstance(mMeeting.getId(),
            GreenRoomPagerFragment.GreenRoomPagerMode.InMeetingMode);
        greenRoom.setNotifications(this);
        return greenRoom;
    }

    // Validation results from the green room are not acted on from this screen.
    public void onMeetingValidated(GreenRoomPagerFragment v, String id, long error) {

    }

    // Applies the audio choice made in the green room. Audio: with the start-audio preference, a
    // connection that is not VoIP is left before joining again, then the mic is muted or unmuted
    // per preference; without it audio is left. Call me: a VoIP call is left and a phone call to
    // the given number is joined. Dial in: a VoIP call is left and dial-in is joined.
    public void onGreenRoomDone(GreenRoomPagerFragment fragment, String meetingId,
                                GreenRoomFragment.GreenRoomOperation operation, String phoneNumber, Contact room) {

        Application application = new Application();
        Preferences preferences = application.getPreferences_();
        boolean startAudio = preferences.getStartAudio();
        boolean muteMic = preferences.getStartAudioMuted();

        AudioModality audioModality = mMeeting.getAudioModality();

        if (operation == GreenRoomFragment.GreenRoomOperation.GreenRoomOperationAudio) {
            if (startAudio) {
                if (!audioModality.getIsVoipCall()) {
                    audioModality.leave();
                }
                audioModality.join();
                if (muteMic) {
                    mLocalAttendee.mute();
                } else {
                    mLocalAttendee.unmute();
                }
            } else {
                audioModality.leave();
            }

        } else if (operation == GreenRoomFragment.GreenRoomOperation.GreenRoomOperationCallMe) {

            // A null, empty or whitespace-only number leaves audio untouched.
            if (phoneNumber != null && !"".equalsIgnoreCase(phoneNumber.trim())) {
                if (audioModality.getIsVoipCall()) {
                    audioModality.leave();
                }
                audioModality.joinByPhone(phoneNumber);

            }
        } else if (operation == GreenRoomFragment.GreenRoomOperation.GreenRoomOperationDialIn) {
            if (audioModality.getIsVoipCall()) {
                audioModality.leave();
            }
            audioModality.joinByDialIn();

        }

        audioModality.release();

    }


    // Each bar animation moves the view by its own height over 300 ms, accelerating. Hiding the
    // top goes from 0 to -100% of its height, hiding the bottom to +100%, and the show variants
    // run from those offsets back to 0.
    private Animation getHideTopAnimation(){
        Animation animation = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f
        );

        animation.setDuration(300);
        animation.setInterpolator(new AccelerateInterpolator());

        return animation;
    }

    private Animation getHideBottomAnimation(){
        Animation animation = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f
        );

        animation.setDuration(300);
        animation.setInterpolator(new AccelerateInterpolator());

        return animation;
    }

    private Animation getShowBottomAnimation(){
        Animation animation = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );

        animation.setDuration(300);
        animation.setInterpolator(new AccelerateInterpolator());

        return animation;
    }

    private Animation getShowTopAnimation(){
        Animation animation = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );

        animation.setDuration(300);
        animation.setInterpolator(new AccelerateInterpolator());

        return animation;
    }

    // Bars auto-hide only on devices other than large tablets, and not while the system
    // notification popup is visible. The visibility check keeps a repeated call from replaying the
    // animation.
    public void hideTitle() {
        if(!isLargeTablet && !hasSystemNotification() && _titleLayout.getVisibility() == View.VISIBLE){
            _titleLayout.startAnimation(getHideTopAnimation());
            _titleLayout.setVisibility(View.GONE);
        }
    }

    // Shows the title bar again on devices other than large tablets; it is shown even while a
    // system notification is up.
    public void showTitle(){
        if(!isLargeTablet && _titleLayout.getVisibility() == View.GONE){
            _titleLayout.startAnimation(getShowTopAnimation());
            _titleLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideBottom(){
        if(!isLargeTablet && !hasSystemNotification() && _bottomLayout.getVisibility() == View.VISIBLE){
            _bottomLayout.startAnimation(getHideBottomAnimation());
            _bottomLayout.setVisibility(View.GONE);
        }
    }

    // The bottom bar stays hidden in car mode even when asked to show.
    public void showBottom(){
        if(!isLargeTablet){
            VideoModality vidMod = mMeeting.getVideoModality();
            boolean inCarMode = vidMod.getIsInCarMode();
            vidMod.release();
            if (!inCarMode && _bottomLayout.getVisibility() == View.GONE){
                _bottomLayout.startAnimation(getShowBottomAnimation());
                _bottomLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    // Outside car mode it hides both bars; in portrait on devices other than large tablets the
    // scene manager keeps its 55 dp top margin and its bottom margin drops to 0. In car mode
    // nothing changes.
    public void hideElements() {
        VideoModality vidMod = mMeeting.getVideoModality();
        boolean inCarMode = vidMod.getIsInCarMode();
        vidMod.release();
        if (!inCarMode) {
            int orientation = getResources().getConfiguration().orientation;
            boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (!isLargeTablet() && !isLandscape) {
                setMargins(mSceneManagerView, MARGIN_UNCHANGED, 55, MARGIN_UNCHANGED, 0);
            }
            hideTitle();
            hideBottom();
        }
    }

    // In portrait on devices other than large tablets it reserves 55 dp at top and bottom for the
    // bars, or only 1 dp at the bottom in car mode, where showBottom keeps the bar hidden. At
    // density 2.0, 55 dp becomes 110 px.
    public void showElements(){
        int orientation = getResources().getConfiguration().orientation;
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!isLargeTablet() && !isLandscape )
        {
            int bottom = 55;
            VideoModality vidMod = mMeeting.getVideoModality();
            boolean inCarMode = vidMod.getIsInCarMode() ;
            vidMod.release();
            if (inCarMode)
            {
                bottom = 1;
            }
            setMargins(mSceneManagerView, MARGIN_UNCHANGED, 55, MARGIN_UNCHANGED, bottom);
        }
        showTitle();
        showBottom();
    }


    // The title bar's visibility is the record of whether the bars are shown: a hidden title shows
    // both bars, a visible one hides both.
    public void performTapUpEvent(){

        if(_titleLayout.getVisibility() != View.VISIBLE){
            showElements();
        }else{
            hideElements();
        }
    }

    // Routes clicks by view id for the footer buttons, the hamburger, the exit button, the meeting
    // id and the feedback row; clicks from views with other ids do nothing.
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.hamburger_button) {
            getNavigationFragment().openDrawer();
        } else if (v.getId() == R.id.video_button) {
            onVideoMenu(v);
        } else if (v.getId() == R.id.mic_button) {
            onMicButton(v);
        } else if (v.getId() == R.id.share_button) {
            onContentButton(v);
        } else if (v.getId() == R.id.chat_button) {
            onChatButton(v);
        } else if (v.getId() == R.id.notes_button || v.getId() == R.id.right_drawer_meeting_notes_row) {
            onNotesButton(v);
        } else if (v.getId() == R.id.more_button) {

            // The more button's selected state mirrors the right drawer, kept in step by
            // onRightDrawer.
            if (v.isSelected()) {
                closeRightDrawer();
            } else {
                _drawerLayout.openDrawer(_rightDrawer);
            }
        } else if (v.getId() == R.id.active_meeting_exit_button) {
            onExitMeetingButton();
        } else if (v.getId() == R.id.meeting_title_id) {
            onHeaderMeetingIdClick(v);
        } else if (v.getId() == R.id.right_drawer_send_feedback_row) {
            onSendFeedbackRowClick(v);
        }
    }

    // Closes the right drawer before pushing the feedback screen.
    private void onSendFeedbackRowClick(View v) {
        closeRightDrawer();

        FeedbackFragment feedbackFragment = new FeedbackFragment();
        getNavigationFragment().pushFragment(feedbackFragment);
    }

    private void onHeaderMeetingIdClick(View v) {
        MeetingUtils.copyMeetingUrl(getMainActivity(), mMeeting);
        Toast.makeText(getMainActivity(),getString(R.string.lkid_copied),Toast.LENGTH_SHORT).show();
    }

    // Shared listener for the car-mode and video switches; the record and raise-flag switches have
    // their own listeners.
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (buttonView.getId() == R.id.car_mode_togglebutton) {
            onCarMode(isChecked);
        } else if (buttonView.getId() == R.id.video_meeting_togglebutton) {
            onHideVideo(isChecked);
        }
    }

    private void closeRightDrawer() {
        _drawerLayout.closeDrawer(_rightDrawer);
    }


    // Hides the bottom bar and relays out the views, then decides video from the video switch,
    // whose checked state means video is hidden. Entering car mode always leaves video; leaving
    // car mode rejoins video only when that switch is unchecked. Example: video switch checked and
    // car mode turned off gives a false condition, so video stays hidden.
    private void onCarMode(boolean isInCarMode) {
        hideBottom();
        updateScreenLayout();
        Switch videoSwitch = (Switch) getView().findViewById(R.id.video_meeting_togglebutton);
        boolean shouldVideoBeOff = videoSwitch.isChecked();

        if (isInCarMode || !shouldVideoBeOff) {
            onHideVideo(isInCarMode);
        }
    }

    // Toggles the camera from the button's selected state, where selected means streaming, so a
    // selected button stops it. The background is picked from the state before the flip, then the
    // selection flips; updateVideoButton later sets both again from the model.
    private void onVideoButton(View button) {

        if (mMeeting.isValid()) {
            VideoModality videoModality = mMeeting.getVideoModality();
            if (button.isSelected()) {
                FuzeLogger.error("Is Selected STOP STREAM");
                videoModality.stopStreaming();
            } else {
                FuzeLogger.error("Is NOT Selected START STREAM");
                videoModality.startStreaming();
            }
            videoModality.release();

            updateButton(button.isSelected(), button, R.drawable.button_video_on_selector, R.drawable.button_video_selector);
            button.setSelected(!button.isSelected());
        }


    }

    // With audio disconnected, the mic button opens the green room to choose how to join.
    // Otherwise a selected button, meaning unmuted, mutes the local attendee and an unselected one
    // unmutes it, then the selection flips.
    private void onMicButton(View button) {

        if (mMeeting.isValid() && mLocalAttendee.isValid()) {

            AudioModality audioModality = mMeeting.getAudioModality();
            IAudioModality.AudioStates audioModalityState = audioModality.getState();
            audioModality.release();

            if (audioModalityState == IAudioModality.AudioStates.AudioStateDisconnected) {
                GreenRoomPagerFragment greenRoom = openGreenRoom();
                getNavigationFragment().pushFragment(greenRoom, GREEN_ROOM_FRAGMENT_TAG);
            } else {
                if (button.isSelected()) {
                    mLocalAttendee.mute();
                } else {
                    mLocalAttendee.unmute();
                }

                updateButton(button.isSelected(), button, R.drawable.button_mic_on_selector, R.drawable.button_mic_off_selector);
                button.setSelected(!button.isSelected());
            }

        }
    }

    // Deselects the notes button first when notes are open, because on large tablets both share
    // one panel. Then chat is opened or closed depending on whether a chat fragment already
    // exists, and the chat button's selection and drawable flip.
    private void onChatButton(View button) {

        if (mMeeting.isValid()) {

            refreshNotesNavigation();

            ChatFragment chatFragment = (ChatFragment) panelFragment(ChatFragment.class);

            if (chatFragment != null) {
                if(isLargeTablet){
                    unembedFragmentFromRight(chatFragment);
                }else{
                    hideChatFragment();
                }
            } else {
                if(isLargeTablet){
                    ChatFragment chatFrag = new ChatFragment();
                    chatFrag.delegate = this;
                    embedFragmentToRight(chatFrag);
                }else{
                    showChatFragment();
                }
            }

            button.setSelected(!button.isSelected());

            updateButton(button.isSelected(), button, R.drawable.button_chat_on_selector, R.drawable.button_chat_selector);
        }
    }

    // Mirror of onChatButton for notes. Opening notes also clears the new-notes flag, so the alert
    // drawables drop on the next updateNotesButton.
    private void onNotesButton(View button) {

        if (mMeeting.isValid()) {

            refreshChatNavigation();

            MeetingNotesFragment meetingNotesFragment = (MeetingNotesFragment) panelFragment(MeetingNotesFragment.class);

            if (meetingNotesFragment == null) {
                if(isLargeTablet){
                    MeetingNotesFragment meetingNotesFrag = MeetingNotesFragment.newInstance();
                    meetingNotesFrag.delegate = this;
                    embedFragmentToRight(meetingNotesFrag);
                }else{
                    showMeetingNotesFragment();
                }
                mNewNotesAvailable = false;
            } else {
                if(isLargeTablet){
                    unembedFragmentFromRight(meetingNotesFragment);
                }else{
                    hideMeetingNotesFragment();
                }
            }

            button.setSelected(!button.isSelected());
            updateButton(button.isSelected(), button, R.drawable.button_notes_on_selector, R.drawable.button_notes_selector);
        }
    }

    // Chat and notes are embedded in this fragment on large tablets and pushed on the navigation
    // fragment elsewhere, so they are looked up where they were put.
    private BaseFragment panelFragment(Class<? extends BaseFragment> fragmentClass) {
        return isLargeTablet ? (BaseFragment) getChildFragmentManager().findFragmentByTag(fragmentClass.getName())
            : getNavigationFragment().fragmentWithTag(fragmentClass, "");
    }

    // Only the notes button changes here; the notes fragment itself is replaced or left by the
    // chat action that follows.
    private void refreshNotesNavigation() {
        MeetingNotesFragment meetingNotesFragment = (MeetingNotesFragment) panelFragment(MeetingNotesFragment.class);

        if (meetingNotesFragment != null) {
            View notesButton = getView().findViewById(R.id.notes_button);
            notesButton.setSelected(false);
            updateButton(notesButton.isSelected(), notesButton, R.drawable.button_notes_on_selector, R.drawable.button_notes_selector);
        }
    }

    // Same as refreshNotesNavigation but for the chat button, run before notes open.
    private void refreshChatNavigation() {
        ChatFragment chatFragment = (ChatFragment) panelFragment(ChatFragment.class);

        if (chatFragment != null) {
            View chatButton = getView().findViewById(R.id.chat_button);
            chatButton.setSelected(false);
            updateButton(chatButton.isSelected(), chatButton, R.drawable.button_chat_on_selector, R.drawable.button_chat_selector);
        }
    }

    // Called by the chat fragment's close button. It clears the chat button's selection and
    // redraws it before removing the embedded panel or popping the navigation stack.
    @Override
    public void onCloseChatFragmentButtonClick() {

        getView().findViewById(R.id.chat_button).setSelected(false);
        updateChatButton();

        if(isLargeTablet){
            FragmentManager fragmentManager = getChildFragmentManager();
            ChatFragment chatFragment = (ChatFragment) fragmentManager.findFragmentByTag(ChatFragment.class.getName());
            if(chatFragment != null){
                unembedFragmentFromRight(chatFragment);
            }
        }else{
            hideChatFragment();
        }
    }

    // On devices other than large tablets notes are pushed as a full navigation fragment with this
    // fragment as delegate.
    private void showMeetingNotesFragment() {
        MeetingNotesFragment notesFragment = MeetingNotesFragment.newInstance();
        notesFragment.delegate = this;
        getNavigationFragment().pushFragment(notesFragment);
    }

    // Mirror of onCloseChatFragmentButtonClick for the notes panel.
    @Override
    public void onCloseMeetingNotesFragmentButtonClick() {
        getView().findViewById(R.id.notes_button).setSelected(false);
        updateNotesButton();

        if(isLargeTablet){
            FragmentManager fragmentManager = getChildFragmentManager();
            MeetingNotesFragment meetingNotes = (MeetingNotesFragment) fragmentManager.findFragmentByTag(MeetingNotesFragment.class.getName());
            if(meetingNotes != null){
                unembedFragmentFromRight(meetingNotes);
            }
        }else{
            hideMeetingNotesFragment();
        }
    }

    // Pops whatever is on top of the navigation stack, which is the notes screen when it was
    // pushed last.
    private void hideMeetingNotesFragment() {
        getNavigationFragment().popFragment();
    }

    // Opening chat clears the unread marker on the chat button.
    private void showChatFragment() {
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.delegate = this;
        getNavigationFragment().pushFragment(chatFragment);

        final ImageView imageView = (ImageView) getView().findViewById(R.id.chat_button);
        imageView.setTag(com.valrivio.fuzemeeting.R.id.view_key_has_new_chat_msgs, false);
    }

    // Pops the top of the navigation stack and brings the bars back.
    private void hideChatFragment() {
        getNavigationFragment().popFragment();
        showElements();
    }

    // The selection flips before acting, so a selected button afterwards means content is being
    // shown; the share button thus mirrors whether a ContentFragment is pushed.
    private void onContentButton(View button) {

        if (mMeeting.isValid()) {

            button.setSelected(!button.isSelected());

            if (button.isSelected()) {
                showContentFragment();
            } else {
                hideContentFragment();
            }
            updateButton(button.isSelected(), button, R.drawable.button_share_on_selector, R.drawable.button_share_selector);
        }
    }

    // Uses selectedId when isSelected is true and deSelectedId otherwise, setting it as the
    // button's background.
    private void updateButton(boolean isSelected, View button, int selectedId, int deSelectedId) {
        int id = !isSelected ? deSelectedId : selectedId;
        button.setBackgroundResource(id);
    }

    // While content is shown every footer button except share is disabled, and the update methods
    // for video, audio, chat and notes keep them disabled by checking the share button's
    // selection.
    private void showContentFragment() {
        ContentFragment contentFragment = ContentFragment.newInstance();
        contentFragment.delegate = this;
        getNavigationFragment().pushFragment(contentFragment);
        enableButtons(getView(), false);
    }

    // A missing content fragment is only logged; the buttons are re-enabled either way.
    private void hideContentFragment() {
        BaseFragment contentFragment = getNavigationFragment().fragmentWithTag(ContentFragment.class, "");

        if (contentFragment == null) {
            FuzeLogger.warning("fragmentWithTag returned NULL");
        } else {
            getNavigationFragment().popFragment(contentFragment);
        }

        enableButtons(getView(), true);
    }

    // The share button is left out, so content can always be closed from the footer.
    private void enableButtons(View view, boolean enable) {
        if (view != null) {
            view.findViewById(R.id.video_button).setEnabled(enable);
            view.findViewById(R.id.mic_button).setEnabled(enable);
            view.findViewById(R.id.chat_button).setEnabled(enable);
            view.findViewById(R.id.notes_button).setEnabled(enable);
            view.findViewById(R.id.more_button).setEnabled(enable);
        }
    }

    // The content fragment's close button goes through the same toggle as the share button,
    // keeping its selection in step.
    @Override
    public void onCloseContentFragmentButtonClick() {
        if (getView() != null) {
            onContentButton(getView().findViewById(R.id.share_button));
        }
    }

    // Refreshes the title and every footer button from the model; without a view it does nothing.
    private void updateToolbar() {
        if (getView() != null) {
            updateTitle();

            updateVideoButton();

            updateAudioButton();
            // Share (Content) Fab button
            updateContentButton();

            // Chat Fab button
            updateChatButton();

            // Notes Fab button
            updateNotesButton();
        }
    }

    // Shows the subject and the formatted meeting id, and shrinks the subject to the font_size_M
    // dimension when its measured width doesn't fit. Nothing here restores the larger size.
    private void updateTitle() {
        if (mMeeting.isValid()) {

            String title = mMeeting.getSubject();
            String id = mMeeting.getId();

            Application application = new Application();
            String formattedId = application.fetchFormattedMeeting(id);

            TextView titleView = (TextView) getView().findViewById(R.id.meeting_title);
            titleView.setText(title);
            TextView titleIdView = (TextView) getView().findViewById(R.id.meeting_title_id);
            titleIdView.setText(formattedId);

            if (isTitleTooLong(titleView)) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_M));
            }

        }
    }

    // Compares the title's drawn width with the room between the exit and hamburger buttons.
    // Example: view 1080 px, exit 120, hamburger 120, margin 32 px at density 2 becomes 16, so the
    // field is 1080 - 240 - 32 = 808 and a 900 px title is too long.
    private boolean isTitleTooLong(TextView view) {
        TextPaint tp = view.getPaint();
        Rect rect = new Rect();
        tp.getTextBounds(view.getText().toString(), 0, view.getText().length(), rect);
        int titleWidth = rect.width();

        int viewWidth = getView().getWidth();
        int exitWidth = getView().findViewById(R.id.active_meeting_exit_button).getWidth();
        int hamburgerWidth = getView().findViewById(R.id.hamburger_button).getWidth();
        int margin = (int) (getResources().getDimension(R.dimen.im_margin) / getResources().getDisplayMetrics().density);

        int fieldSize = viewWidth - exitWidth - hamburgerWidth - (2 * margin);

        return titleWidth > fieldSize;
    }

    // Sets the video button from the model: selected while streaming, enabled only when content is
    // closed and starting or stopping video is available. reason is a primitive passed by value,
    // so it is only an input here.
    private void updateVideoButton() {
        if (mMeeting.isValid()) {
            VideoModality videoModality = mMeeting.getVideoModality();
            boolean isVideoOn = videoModality.getIsStreaming();

            long reason = 0;
            boolean isStartVideoAvailable = videoModality.isActionAvailable(IVideoModality.Action.StartStreaming, reason);
            boolean isStopVideoAvailable = videoModality.isActionAvailable(IVideoModality.Action.StopStreaming, reason);
            videoModality.release();

            View videoButton = getView().findViewById(R.id.video_button);
            videoButton.setSelected(isVideoOn);
            updateButton(videoButton.isSelected(), videoButton, R.drawable.button_video_on_selector, R.drawable.button_video_selector);


            View contentButton = getView().findViewById(R.id.share_button);
            videoButton.setEnabled(!contentButton.isSelected() && (isStartVideoAvailable || isStopVideoAvailable));
        }
    }

    // Connected audio shows the mute state: a locked mute shows the lock icon and disables the
    // button, returning before the final enable step, while the other mute states select the
    // button when unmuted. Disconnected audio shows the audio drawable unselected. The button is
    // enabled only when content is closed and some audio action is available.
    private void updateAudioButton() {
        if (mLocalAttendee.isValid() && mMeeting.isValid()) {
            AudioModality audioModality = mMeeting.getAudioModality();
            boolean isAudioButtonSelected = audioModality.getState() == IAudioModality.AudioStates.AudioStateConnected ? true : false;
            boolean isAudioAllowed = isAudioAllowed(audioModality);
            audioModality.release();

            View micButton = getView().findViewById(R.id.mic_button);

            if (isAudioButtonSelected) {
                IAttendee.AttendeeMuteState muteState = mLocalAttendee.getMuteState();
                boolean isMuted;
                switch (muteState) {
                    case MuteStateLocked:
                        micButton.setBackgroundResource(R.drawable.btn_mic_mutelock);
                        micButton.setEnabled(false);
                        return;
                    case MuteStateUnlockedMuted:
                    case MuteStateUnlockedUnmuted:
                    case MuteStateMuted:
                    case MuteStateUnmuted:
                        isMuted = mLocalAttendee.isMuted();
                        micButton.setSelected(!isMuted);
                        updateButton(micButton.isSelected(), micButton, R.drawable.button_mic_on_selector, R.drawable.button_mic_off_selector);
                        break;

                    default:
                        break;
                }
            } else {
                micButton.setSelected(false);
                micButton.setBackgroundResource(R.drawable.button_audio_selector);
            }

            View contentButton = getView().findViewById(R.id.share_button);
            micButton.setEnabled(!contentButton.isSelected() && isAudioAllowed);
        }
    }

    // True when any of join, dial-in join, phone join or leave is available; if all four are
    // unavailable the mic button is disabled.
    private boolean isAudioAllowed(AudioModality audioModality) {
        long reason = 0;
        boolean isJoinAudioAvailable = audioModality.isActionAvailable(IAudioModality.Action.Join, reason);
        boolean isJoinByDialInAvailable = audioModality.isActionAvailable(IAudioModality.Action.JoinByDialIn, reason);
        boolean isJoinByPhoneAvailable = audioModality.isActionAvailable(IAudioModality.Action.JoinByPhone, reason);
        boolean isLeaveAvailable = audioModality.isActionAvailable(IAudioModality.Action.Leave, reason);

        return isJoinAudioAvailable || isJoinByDialInAvailable || isJoinByPhoneAvailable || isLeaveAvailable;
    }

    // The share button is enabled only while content may be made active.
    private void updateContentButton() {
        if (mMeeting.isValid()) {
            ContentModality contentModality = mMeeting.getContentModality();
            long reason = 0;
            boolean isContentAvailable = contentModality.isActionAvailable(IContentModality.Action.MakeActive, reason);
            contentModality.release();

            ImageView shareButton = (ImageView) getView().findViewById(R.id.share_button);
            shareButton.setEnabled(isContentAvailable);
        }
    }

    // Chooses the alert drawables while the unread tag is true. The button is enabled only when
    // content is closed and sending chat is available.
    private void updateChatButton() {
        if (mMeeting.isValid()) {
            ChatModality chatModality = mMeeting.getChatModality();
            long reason = 0;
            boolean isChatAvailable = chatModality.isActionAvailable(IChatModality.Action.Send, reason);
            chatModality.release();

            ImageView chatButton = (ImageView) getView().findViewById(R.id.chat_button);

            Boolean hasNewMsgsBoolean = (Boolean) chatButton.getTag(com.valrivio.fuzemeeting.R.id.view_key_has_new_chat_msgs);
            if (hasNewMsgsBoolean != null && hasNewMsgsBoolean) {
                updateButton(chatButton.isSelected(), chatButton,
                    R.drawable.button_chat_alert_on_selector,
                    R.drawable.button_chat_alert_selector);
            } else {
                updateButton(chatButton.isSelected(), chatButton,
                    R.drawable.button_chat_on_selector, R.drawable.button_chat_selector);
            }

            View contentButton = getView().findViewById(R.id.share_button);
            chatButton.setEnabled(!contentButton.isSelected() && isChatAvailable);

        }
    }

    // New notes show as alerts only while the notes panel is closed. On devices other than large
    // tablets, where notes are reached through the right drawer, the more button and the drawer's
    // notes icon carry the alert too. Example: a note changes while notes are open, newNotes is
    // false and no alert is shown.
    private void updateNotesButton() {

        MeetingNotesFragment meetingNotesFragment = (MeetingNotesFragment) panelFragment(MeetingNotesFragment.class);

        boolean isNotesClosed = meetingNotesFragment == null;
        boolean newNotes = mNewNotesAvailable && isNotesClosed;

        ImageView notesButton = (ImageView) getView().findViewById(R.id.notes_button);

        if (newNotes) {
            updateButton(notesButton.isSelected(), notesButton,
                R.drawable.button_notes_alert_on_selector,
                R.drawable.button_notes_alert_selector);
        } else {
            updateButton(notesButton.isSelected(), notesButton,
                R.drawable.button_notes_on_selector, R.drawable.button_notes_selector);
        }

        View contentButton = getView().findViewById(R.id.share_button);
        notesButton.setEnabled(!contentButton.isSelected());


        boolean isPhone = !isLargeTablet();

        if(isPhone) {
            ImageView moreButton = (ImageView) getView().findViewById(R.id.more_button);

            if (newNotes) {
                updateButton(moreButton.isSelected(), moreButton,
                    R.drawable.button_more_alert_on_selector,
                    R.drawable.button_more_alert_selector);
            } else {
                updateButton(moreButton.isSelected(), moreButton,
                    R.drawable.button_more_on_selector,
                    R.drawable.button_more_selector);
            }

            ImageView rightPanelNotesButton = (ImageView) getView().findViewById(R.id.right_drawer_meeting_notes_icon);

            if (newNotes) {
                rightPanelNotesButton.setImageResource(R.drawable.btn_notes_more_alert);
            } else {
                rightPanelNotesButton.setImageResource(R.drawable.btn_notes_more);
            }

        }
    }

    // Brings every right-drawer control in line with the model; called when a meeting is bound.
    private void updateRightPanel() {

        updateConnectionType();
        updateRecord();
        updateFlag();
        updatePresenterOptions();
        updateCarMode();
    }

    // Setting the switch fires onCheckedChanged when the value actually changes, which runs
    // onCarMode.
    private void updateCarMode() {
        VideoModality videoModality = mMeeting.getVideoModality();
        boolean isInCarMode = videoModality.getIsInCarMode();

        Switch carModeSwitch = (Switch) getView().findViewById(R.id.car_mode_togglebutton);
        carModeSwitch.setChecked(isInCarMode);

        videoModality.release();
    }

    // Setting the switch runs its listener on change; the getIsRecording check there keeps it from
    // starting a second recording.
    private void updateRecord() {

        boolean isRecording = mMeeting.getIsRecording();

        Switch recordSwitch = (Switch) getView().findViewById(R.id.record_meeting_togglebutton);
        recordSwitch.setChecked(isRecording);

    }


    // Unchecking the video switch fires onCheckedChanged when it was checked, which calls
    // onHideVideo with false and rejoins video.
    private void updateVideoSwitch() {

        Switch videoSwitch = (Switch) _rightDrawer.findViewById(R.id.video_meeting_togglebutton);
        videoSwitch.setChecked(false);

    }

    // Setting the switch runs its listener on change, which raises or lowers the flag to the same
    // value it already has.
    private void updateFlag() {

        Switch raiseFlag = (Switch) _rightDrawer.findViewById(R.id.raise_flag_togglebutton);

        boolean isFlagRaised = mLocalAttendee.isFlagRaised();
        raiseFlag.setChecked(isFlagRaised);

    }

    // Only connected versus not connected is shown, as the VoIP on or off label.
    private void updateConnectionType() {
        AudioModality audioModality = mMeeting.getAudioModality();
        IAudioModality.AudioStates audioState = audioModality.getState();
        audioModality.release();


        boolean isConnected = audioState == IAudioModality.AudioStates.AudioStateConnected ? true : false;
        int rid = isConnected ? R.string.lkid_right_menu_voip
            : R.string.lkid_right_menu_voip_off;
        String connectionTypeMsg = getResources().getString(rid);

        TextView connectionType = (TextView) getView().findViewById(R.id.right_drawer_connection_type);
        connectionType.setText(connectionTypeMsg);

    }

    // Called when the right drawer opens or closes. The more button's background is set here and
    // updateNotesButton then runs, because on devices other than large tablets it may swap that
    // background for the alert version.
    public void onRightDrawer(boolean onOff) {
        if (onOff) {
            _bottomLayout.findViewById(R.id.more_button).setBackgroundResource(R.drawable.button_more_on_selector);
            _bottomLayout.findViewById(R.id.more_button).setSelected(true);
        } else {
            _bottomLayout.findViewById(R.id.more_button).setBackgroundResource(R.drawable.button_more_selector);
            _bottomLayout.findViewById(R.id.more_button).setSelected(false);
        }
        updateNotesButton();
    }

    // Starting in car mode forces video off. The static camera flag is set before the join, so
    // once video connects onValidMeetingHandleSet or the video event handler starts streaming.
    public void joinMeeting(String id, boolean startAudio, boolean startAudioMuted, String phoneNumber, boolean startVideo,
                            IMeeting.JoinMode joinMode, boolean startInCar, Contact contact) {

        if (startInCar) {
            startVideo = false;
        }

        ActiveMeetingFragment.mStartCameraAcrossFragmentRestarts = startVideo;

        mMeetingsManager.joinMeeting(id, startAudio, startAudioMuted, phoneNumber, startVideo, joinMode, contact);
    }

    // On a failed join it shows AppLayer's error text in an alert and pops the top navigation
    // fragment; a successful join needs nothing here, since the meeting arrives through the
    // collection-change event.
    private void onJoinMeeting(long error) {
        if (AppLayer.isFailure(error)) {

            AppLayer appLayer = AppLayer.getInstance();
            String message = appLayer.getStringForError(getMainActivity(), error);

            AlertDialog.Builder alert = new AlertDialog.Builder(getMainActivity());
            alert.setTitle("Join Meeting Error");
            alert.setMessage(message);

            alert.show();

            // we are failing out of active meeting, go back the meeting list
            getNavigationFragment().popFragment();
        }
    }

    // Exit leaves the meeting; the disconnect then arrives as a State property change.
    private void onExitMeetingButton() {
        if (mMeeting.isValid()) {
            mMeeting.exit();
        }
    }

    // End passes true to the meeting's end call; it is offered only when the End action is
    // available.
    private void onEndMeetingButton() {
        if (mMeeting.isValid()) {
            mMeeting.end(true);
        }
    }

    // When the manager still reports an active meeting, unsubscribes and releases the meeting,
    // attendee, audio and video handles. Then it destroys the chat manager and pops this fragment;
    // with an end URL configured it opens that URL and finishes the activity, even when no app
    // could open it.
    private void onMeetingStateDisconnected() {

        Meeting activeMeeting = mMeetingsManager.getActiveMeeting();
        if(null != activeMeeting) {
            VideoModality videoModality = mMeeting.getVideoModality();
            videoModality.unsubscribeForEvents(mVideoModalitySink);
            videoModality.release();

            AudioModality audioModality = mMeeting.getAudioModality();
            audioModality.unsubscribeForEvents(mAudioModalitySink);
            audioModality.release();

            if (mLocalAttendee.isValid()) {
                mLocalAttendee.unsubscribeForEvents(mLocalAttendeeSink);
                mLocalAttendee.release();
            }

            if (mMeeting.isValid()) {
                mMeeting.unsubscribeForEvents(mMeetingSink);
                mMeeting.release();
            }

        }

        if (mChatManager != null) {
            mChatManager.destroy();
        }

        getNavigationFragment().popFragment(this);

        // An empty URL leaves the app running after the pop.
        if (mMeetingToOpenOnMeetingEnd.length() > 0) {
            try {
                Uri uri = Uri.parse(mMeetingToOpenOnMeetingEnd);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getMainActivity().startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                FuzeLogger.error(ex.toString());
                FuzeLogger.error(Log.getStackTraceString(ex));
            }
            getMainActivity().finish();
        }
    }

    // Joining shows a progress dialog with no delegate, while waiting for approval passes this
    // fragment so cancelling reaches onCancel and exits the meeting. Connected hides the dialog;
    // disconnected hides it and tears the screen down.
    private void updateUiState(Meeting meeting) {
        IMeeting.MeetingStates meetingState = meeting.getState();
        FuzeLogger.debug("MeetingStates = " + meetingState.toString());
        switch (meetingState) {
            case MeetingStateJoining:
                showProgressDialog(getString(com.valrivio.fuzemeeting.R.string.lkid_setting_up), null);
                break;
            case MeetingStateWaitingApproval:
                showProgressDialog(getString(com.valrivio.fuzemeeting.R.string.lkid_waiting_to_be_accepted), this);
                break;
            case MeetingStateConnected:
                cancelProgressDialog();
                break;
            case MeetingStateDisconnected:
                cancelProgressDialog();
                onMeetingStateDisconnected();
                break;

            default:
                break;
        }
    }

    // Only the first added meeting is taken, and removed meetings are ignored. It replaces
    // mMeeting after the old handle is released, and binding runs with freshStart false, so
    // start-in-car-mode is not applied here.
    private void onMeetingsCollectionChanged(MeetingsManagerEvent meetingsManagerEvent) {
        Meeting[] addedMeetings = meetingsManagerEvent.getAddedMeetings();
        if (0 != addedMeetings.length) {
            Meeting newMeeting = addedMeetings[0];
            mMeeting.release();
            mMeeting = newMeeting;
            updateUiState(mMeeting);
            onValidMeetingHandleSet(false);
        }
    }

    // Binds the UI to mMeeting: subscribes the meeting, local attendee and modalities, starts the
    // camera when video is connected and the static flag asks, and hands the video modality to the
    // scene manager, content to the web view and the screen-share render source to the screen
    // viewer. It then registers for chat and refreshes every control. The video and content
    // modality handles are kept for the views and not released here.
    private void onValidMeetingHandleSet(boolean freshStart) {
        mMeeting.subscribeForEvents(mMeetingSink);

        // The previous attendee handle is released before the new meeting's local attendee
        // replaces it.
        mLocalAttendee.release();
        mLocalAttendee = mMeeting.getLocalAttendee();
        mLocalAttendee.subscribeForEvents(mLocalAttendeeSink, null);

        AudioModality audioModality = mMeeting.getAudioModality();
        audioModality.subscribeForEvents(mAudioModalitySink);
        audioModality.release();

        VideoModality videoModality = mMeeting.getVideoModality();
        videoModality.subscribeForEvents(mVideoModalitySink);

        if((videoModality.getState() == IVideoModality.VideoStates.VideoStateConnected) && (mStartCameraAcrossFragmentRestarts)){
                    videoModality.startStreaming();
        }

        ContentModality contentModality = mMeeting.getContentModality();
        contentModality.subscribeForEvents(mContentModalitySink);
        mContentWebView.setContentModality(contentModality, freshStart);
        mContentWebView.clearCache(true);

        NoteModality noteModality = mMeeting.getNoteModality();
        noteModality.subscribeForEvents(mNoteModalitySink);
        noteModality.release();

        // Picks the note item before updateMeetingNotesVisibility at the end decides which notes
        // entry points to show.
        onNoteItemsCollectionChange();

        mChatManager = ChatManager.getInstance();
        mChatManager.registerCallback(this);

        updateToolbar();
        updateRightPanel();

        // Start scene manager surface
        RenderSource renderSource = videoModality.getRenderSource();
        mSceneManagerView.setVideoModality(videoModality);
        mSceneManagerView.setRenderSource(renderSource);

        // Start screen viewer surface
        ScreenSharingModality screenSharingModality = mMeeting.getScreenSharingModality();
        renderSource = screenSharingModality.getRenderSource();
        mScreenViewerView.setRenderSource(renderSource);
        screenSharingModality.release();

        // Switch into car mode, if initially selected
        Application application = new Application();
        Preferences preferences = application.getPreferences_();
        boolean startInCarMode = preferences.getStartInCarMode();
        preferences.release();

        // Start-in-car-mode applies only on a fresh start. The listener is detached while the
        // switch is checked so onCarMode does not run; the bar hiding and relayout it would do are
        // done directly, and video is left as joined.
        if (startInCarMode && freshStart) {
            Switch carModeSwitch = (Switch) getView().findViewById(R.id.car_mode_togglebutton);
            carModeSwitch.setOnCheckedChangeListener(null);
            carModeSwitch.setChecked(true);
            carModeSwitch.setOnCheckedChangeListener(this);
            hideBottom();
            updateScreenLayout();
        }

        updateUiState(mMeeting);
        updateRecordingFlipper();
        updateFlagRaisedFlipper();
        updateMeetingNotesVisibility();
    }

    // Each variant asks for the scene manager and at most one of the screen viewer or the web
    // content; showRootViews may still hide some of them.
    private void showVideoFullScreen() {
        showRootViews(true, false, false);
    }

    private void showScreenViewer() {
        showRootViews(true, true, false);
    }

    private void showContentViewer() {
        showRootViews(true, false, true);
    }

    // Decides which of the three views show and which scene manager mode applies, from car mode,
    // orientation and device type, then applies margins, visibility and mode. It does nothing
    // without a view.
    private void showRootViews(boolean showSceneManager, boolean showScreenViewer, boolean showContentWebView) {

        if (getView() != null) {

            boolean isInCarMode;

            final Switch carModeSwitch = (Switch) getView().findViewById(R.id.car_mode_togglebutton);
            isInCarMode = carModeSwitch.isChecked();
            // Car mode, read from the switch, drops screen share and content, leaving the scene
            // manager alone.
            if (isInCarMode) {
                showScreenViewer = false;
                showContentWebView = false;
            }

            int orientation = getResources().getConfiguration().orientation;
            boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

            boolean isSceneMgrOnly = (showScreenViewer == false) && (showContentWebView == false);

            IVideoModality.SceneManagerMode mode = IVideoModality.SceneManagerMode.SceneManagerModePhonePortraitFull;
            boolean isPhone = FuzeMeetingService.isPhone(getMainActivity());
            // On phones in landscape the scene manager is hidden when screen share or content is
            // shown, and the mode picks a full, minimal or car variant by orientation. Example:
            // phone, landscape, content shown, car mode off gives isSceneMgrOnly false, a hidden
            // scene manager and PhoneLandscapeMinimal.
            if (isPhone) {
                if (isLandscape) {
                    if (!isSceneMgrOnly) {
                        showSceneManager = false;
                    }
                }

                if (isLandscape) {
                    if (isSceneMgrOnly) {
                        if (isInCarMode) {
                            mode = IVideoModality.SceneManagerMode.SceneManagerModeLandscapeCarMode;
                        }
                        else {
                            mode = IVideoModality.SceneManagerMode.SceneManagerModePhoneLandscapeFull;
                        }
                    }
                    else {
                        mode = IVideoModality.SceneManagerMode.SceneManagerModePhoneLandscapeMinimal;
                    }
                }
                else {
                    if (isSceneMgrOnly) {
                        if (isInCarMode) {
                            mode = IVideoModality.SceneManagerMode.SceneManagerModePortraitCarMode;
                        }
                        else {
                            mode = IVideoModality.SceneManagerMode.SceneManagerModePhonePortraitFull;
                        }
                    }
                    else {
                        mode = IVideoModality.SceneManagerMode.SceneManagerModePhonePortraitMinimal;
                    }
                }
            }
            else {
                // Tablets keep the scene manager visible, use the filmstrip mode while screen
                // share or content shows, and resize it through processSceneManagerOverflowChange.
                if (showContentWebView || showScreenViewer) {
                    mode = IVideoModality.SceneManagerMode.SceneManagerModeFilmstrip;
                }
                else {
                    mode = IVideoModality.SceneManagerMode.SceneManagerModeFull;
                }

                processSceneManagerOverflowChange();
            }

            setContentMargins(isInCarMode);

            mSceneManagerView.setVisibility(showSceneManager ? View.VISIBLE : View.GONE);
            mScreenViewerView.setVisibility(showScreenViewer ? View.VISIBLE : View.GONE);
            mContentWebView.setVisibility(showContentWebView ? View.VISIBLE : View.GONE);

            FuzeLogger.info("showRootViews sceneManager=" + Boolean.toString(showSceneManager) + " showScreenViewer=" + Boolean.toString(showScreenViewer) + " showContent=" + Boolean.toString(showContentWebView) + " mode=" + mode.name() + " carMode=" + Boolean.toString(isInCarMode));
            mSceneManagerView.setMode(mode);
        }
    }

    // Applies to devices other than large tablets. Landscape gives top 0 and bottom 1 dp; in
    // portrait the top is 55 dp and the bottom is 55 dp only while the bottom bar shows outside
    // car mode, else 1 dp.
    private void setContentMargins(boolean isInCarMode) {
        if(!isLargeTablet()) {
            int orientation = getResources().getConfiguration().orientation;
            boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

            int marginBottom = 1;
            int marginTop = 55;

            if (isLandscape) {
                marginTop = 0;
            }else if (isInCarMode) {
                marginBottom = 1;
            }else if(_bottomLayout.getVisibility() == View.VISIBLE){
                marginBottom = 55;
            } else {
                marginBottom = 1;
            }

            setMargins(mSceneManagerView, MARGIN_UNCHANGED, marginTop, MARGIN_UNCHANGED, marginBottom);
        }
    }

    // Converts a dp margin to pixels with rounding, for example 55 dp at density 1.5 is 82.5 and
    // rounds to 83 px; MARGIN_UNCHANGED returns the existing pixel margin untouched.
    private int updateMargin(int margin, int originalMargin, Resources r){
        if (margin != MARGIN_UNCHANGED) {
            DisplayMetrics metrics = r.getDisplayMetrics();
            float fpixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, metrics);
            originalMargin = Math.round(fpixels);
        }
        return originalMargin;
    }

    // Needs layout params of MarginLayoutParams type. Each side is given in dp or as
    // MARGIN_UNCHANGED, so only the sides passed as dp change.
    public void setMargins(View layout, int l, int t, int r, int b) {
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        Resources res = getResources();
        p.setMargins(updateMargin(l, p.leftMargin, res), updateMargin(t, p.topMargin, res),
            updateMargin(r, p.rightMargin, res), updateMargin(b, p.bottomMargin, res));
        layout.setLayoutParams(p);
    }

    // Chooses the view arrangement from the active content id. No valid meeting or car mode gives
    // full-screen video; id -2 gives the screen viewer; any other non-empty id except -1 gives the
    // web content; -1 or an empty id gives full-screen video.
    private void updateScreenLayout() {

        if (!mMeeting.isValid()) {
            showVideoFullScreen();
        }
        else {
            ContentModality contentModality = mMeeting.getContentModality();
            String activeContentId = contentModality.getActiveContentId();
            contentModality.release();

            VideoModality videoModality = mMeeting.getVideoModality();
            boolean isInCarMode = videoModality.getIsInCarMode();
            videoModality.release();
            if (isInCarMode) {
                showVideoFullScreen();
            }
            else {
                if (activeContentId.equalsIgnoreCase("-2")) {
                    showScreenViewer();
                }
                else if (!activeContentId.equalsIgnoreCase("-1") && activeContentId.length() != 0) {
                    showContentViewer();
                }
                else {
                    showVideoFullScreen();
                }
            }
        }
    }

    // Marks the chat button unread when a batch holds at least one message from someone else; an
    // empty batch, or only the user's own messages, changes nothing.
    private void onChatItemsCollectionChanged(ChatItem[] chatItems) {
        if (chatItems.length > 0) {
            if (!isOwnerItemsOnly(chatItems)) {
                final ImageView imageView = (ImageView) getView().findViewById(R.id.chat_button);
                imageView.setTag(com.valrivio.fuzemeeting.R.id.view_key_has_new_chat_msgs, true);

                updateChatButton();
            }
        }
    }

    // Items with a null sender are skipped, and names match ignoring case. Example: local name Ann
    // with items from ann and from null gives true, so no unread marker is set.
    private boolean isOwnerItemsOnly(ChatItem[] chatItems) {
        boolean isOwnerItemsOnly = true;

        for (ChatItem ci : chatItems) {
            String from = ci.getFrom();
            if (from != null) {
                if (!mLocalAttendee.getName().equalsIgnoreCase(from)) {
                    isOwnerItemsOnly = false;
                }
            }
        }
        return isOwnerItemsOnly;
    }

    // Only a content id of -1 keeps the scene manager full height; any other id, empty included,
    // gets the fixed base plus the overflow size, scaled by density. Example: overflow 40 at
    // density 2.0 gives (117 + 40) * 2 = 314 px.
    private void processSceneManagerOverflowChange() {
        boolean fullScreenSceneManager;
        int sceneMgrHeight = 117;   // base height in dp when content is shown, before adding the overflow size

        if (mMeeting.isValid()) {
            ContentModality contentModality = mMeeting.getContentModality();
            String activeContentId = contentModality.getActiveContentId();
            contentModality.release();

            fullScreenSceneManager = activeContentId.compareToIgnoreCase("-1") == 0;
        }
        else {
            fullScreenSceneManager = true;
        }

        if (fullScreenSceneManager) {
            sceneMgrHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        else {
            VideoModality videoModality = mMeeting.getVideoModality();
            int overflowSize = videoModality.getOverflowSize();
            videoModality.release();

            float density = FuzeSurfaceView.getDensity(getMainActivity());
            sceneMgrHeight = (int) ((sceneMgrHeight + overflowSize) * density);
        }

        LinearLayout.LayoutParams newSceneMgrLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sceneMgrHeight);
        mSceneManagerView.setLayoutParams(newSceneMgrLayoutParams);
    }

    // Drops the subscription on the previous note item and subscribes to the first current one,
    // leaving mNoteItem null when there are none; only one note item is ever tracked.
    private void onNoteItemsCollectionChange() {
        NoteModality noteModality = mMeeting.getNoteModality();
        if ((mNoteItem != null) && (mNoteItem.isValid())) {
            mNoteItem.unsubscribeForEvents(mNoteItemSink);
            mNoteItem = null;
        }
        NoteItem[] noteItems = noteModality.getNoteItems();
        if (noteItems.length > 0) {
            mNoteItem = noteItems[0];
            mNoteItem.subscribeForEvents(mNoteItemSink);
        }
        AppLayer.releaesArray(noteItems, mNoteItem);
        noteModality.release();
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Event Handling Functions for the Sinks
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private void onContentModalityEvent(long event, int type, long properties, int action, long errorCode) {
        // Content events: a change of the active content id relayouts the views through
        // updateScreenLayout, and a capability change refreshes the share button.
        Utils.logEventMsg(TAG, "onContentModalityEvent", event, type, properties, action, errorCode);
        CContentModalityEvent.Type eventType = CContentModalityEvent.Type.swigToEnum(type);
        switch (eventType) {
            case PropertiesChanged:
                if (AppLayer.isFlagSet(properties, IContentModality.Properties.ActiveContentId.swigValue())) {
                    ContentModality contentModality = mMeeting.getContentModality();
                    String activeContentId = contentModality.getActiveContentId();
                    contentModality.release();

                    FuzeLogger.error("activeContentId = " + activeContentId);

                    if (activeContentId.equalsIgnoreCase("-2")) {
                    }
                    else if (!activeContentId.equalsIgnoreCase("-1")) {
                    }

                    updateScreenLayout();
                }
                break;

            case ActionCapabilityChanged:
                updateContentButton();
                break;
        }
    }

    private void onVideoModalityEvent(long event, int type, long properties, int action, long errorCode) {
        // One PropertiesChanged event can carry several flags, and each block below checks and
        // handles its own flag, so several blocks may run for the same event.
        Utils.logEventMsg(TAG, "onVideoModalityEvent", event, type, properties, action, errorCode);
        CVideoModalityEvent.Type modalityEventType = CVideoModalityEvent.Type.swigToEnum(type);
        switch (modalityEventType) {
            case PropertiesChanged:

                // A State or IsStreaming change refreshes the video button; if the button then
                // shows streaming while video is connected and the static flag is set, streaming
                // is started.
                if (AppLayer.isFlagSet(properties,
                    IVideoModality.Properties.State.swigValue()) ||
                    AppLayer.isFlagSet(properties,
                        IVideoModality.Properties.IsStreaming.swigValue())) {
                    updateVideoButton();
                    View videoButton = getView().findViewById(R.id.video_button);
                    if (videoButton.isSelected()) {
                        VideoModality videoModality = mMeeting.getVideoModality();
                        if ((videoModality.getState() == IVideoModality.VideoStates.VideoStateConnected) &&
                            (mStartCameraAcrossFragmentRestarts)) {
                            videoModality.startStreaming();
                        }
                        videoModality.release();
                    }

                }

                // Restarts a camera that onHideVideo stopped once video is connected again, then
                // clears the mark so it happens only once.
                if (AppLayer.isFlagSet(properties,
                    IVideoModality.Properties.State.swigValue())) {
                    VideoModality videoModality = mMeeting.getVideoModality();
                    if ((videoModality.getState() == IVideoModality.VideoStates.VideoStateConnected) &&
                        (mDidStopStreamingVideo)) {
                        if (!videoModality.getIsStreaming()) {
                            videoModality.startStreaming();
                        }
                        mDidStopStreamingVideo = false;
                    }
                    videoModality.release();
                }

                // The overflow size feeds the scene manager height computed in
                // processSceneManagerOverflowChange.
                if (AppLayer.isFlagSet(properties,
                    IVideoModality.Properties.OverflowSize.swigValue())) {
                    processSceneManagerOverflowChange();
                }

                // A scene mode change may mean car mode changed, so the car-mode switch is
                // resynced, which runs onCarMode through its listener when the value differs.
                if (AppLayer.isFlagSet(properties, IVideoModality.Properties.SceneMode.swigValue())) {
                    updateCarMode();
                }

                // In car mode a change in available slots makes the local side leave video.
                if (AppLayer.isFlagSet(properties, IVideoModality.Properties.SlotsAvailable.swigValue())) {
                    VideoModality videoModality = mMeeting.getVideoModality();
                    if (videoModality.getIsInCarMode()) {
                        videoModality.leave();
                    }
                    videoModality.release();
                }
                break;

            case ActionCapabilityChanged:
                updateVideoButton();

                break;
            case ActionCompletion:

                // A swipe down in the car-mode view toggles the switch, which runs onCarMode
                // through onCheckedChanged, then relayouts the views and brings the bars back.
                if(action == IVideoModality.Action.CarModeViewSwipeDown.swigValue()) {
                    final Switch carModeSwitch = (Switch) getView().findViewById(R.id.car_mode_togglebutton);
                    carModeSwitch.toggle();
                    updateScreenLayout();
                    showElements();
                }

                // Tapping audio in the car-mode view opens the green room to choose how to join
                // audio.
                if(action == IVideoModality.Action.CarModeAudioButtonTap.swigValue()) {
                    GreenRoomPagerFragment greenRoom = openGreenRoom();
                    getNavigationFragment().pushFragment(greenRoom, GREEN_ROOM_FRAGMENT_TAG);
                }

                break;

        }
    }

    private void onAudioModalityEvent(long event, int type, long properties, int action, long errorCode) {
        // Audio state changes refresh both the connection label and the mic button; capability
        // changes refresh only the mic button.
        Utils.logEventMsg(TAG, "onAudioModalityEvent", event, type, properties, action, errorCode);
        CAudioModalityEvent.Type modalityEventType = CAudioModalityEvent.Type.swigToEnum(type);
        switch (modalityEventType) {
            case PropertiesChanged:
                if (AppLayer.isFlagSet(properties,
                    IAudioModality.Properties.State.swigValue())) {
                    updateConnectionType();
                    updateAudioButton();
                }
                break;

            case ActionCapabilityChanged:
                updateAudioButton();
                break;
        }
    }


    private void onAttendeeEvent(long event, int type, long properties, int action, long errorCode) {
        // Mute changes refresh the mic button, flag changes the switch and the blinking indicator,
        // and role changes the presenter options and the web view's presenter mode.
        Utils.logEventMsg(TAG, "onAttendeeEvent", event, type, properties, action, errorCode);
        CMeetingEvent.Type eventType = CMeetingEvent.Type.swigToEnum(type);
        switch (eventType) {
            case PropertiesChanged:
                if (AppLayer.isFlagSet(properties, IAttendee.Properties.MuteState.swigValue()) ||
                    AppLayer.isFlagSet(properties, IAttendee.Properties.Muted.swigValue())) {
                    updateAudioButton();
                }

                if (AppLayer.isFlagSet(properties, IAttendee.Properties.FlagRaised.swigValue())) {
                    updateFlag();
                    updateFlagRaisedFlipper();
                }

                if (AppLayer.isFlagSet(properties, IAttendee.Properties.Role.swigValue())) {
                    updatePresenterOptions();
                    mContentWebView.updatePresenterMode();
                }
                break;
        }
    }

    // Meeting state changes drive the progress dialog and teardown through updateUiState; subject
    // changes retitle the screen, and recording changes resync the switch and indicator.
    private void onMeetingEvent(long event, int type, long properties, int action, long errorCode) {
        Utils.logEventMsg(TAG, "onMeetingEvent", event, type, properties, action, errorCode);
        CMeetingEvent.Type meetingEventType = CMeetingEvent.Type.swigToEnum(type);
        switch (meetingEventType) {
            case PropertiesChanged:
                if (AppLayer.isFlagSet(properties, IMeeting.Properties.State.swigValue())) {
                    updateUiState(mMeeting);
                }

                if (AppLayer.isFlagSet(properties, IMeeting.Properties.Subject.swigValue())) {
                    updateTitle();
                }

                if (AppLayer.isFlagSet(properties, IMeeting.Properties.IsRecording.swigValue())) {
                    updateRecordingState();
                }
                break;

            case ActionCapabilityChanged:
                // Only recording-related capability changes refresh the recording controls.
                if ((IMeeting.Action.swigToEnum(( action )) == IMeeting.Action.StartRecording) ||
                    (IMeeting.Action.swigToEnum(( action )) == IMeeting.Action.StopRecording)) {
                    updateRecordingState();
                }
                break;
        }
    }

    // Keeps the record switch and the blinking recording indicator in step.
    private void updateRecordingState() {

        updateRecord();
        updateRecordingFlipper();
    }

    // A change in the active meetings collection binds the first added meeting, and a completed
    // join is checked for errors.
    private void onMeetingsManagerEvent(long event, int type, long properties, int action, long errorCode) {
        Utils.logEventMsg(TAG, "onMeetingsManagerEvent", event, type, properties, action, errorCode);
        CMeetingsManagerEvent.Type meetingsManagerEventType = CMeetingsManagerEvent.Type.swigToEnum(type);
        switch (meetingsManagerEventType) {
            case ActiveMeetingsCollectionChanged:
                MeetingsManagerEvent meetingsManagerEvent = new MeetingsManagerEvent(event);
                onMeetingsCollectionChanged(meetingsManagerEvent);
                break;
            case ActionCompletion:
                if (IMeetingsManager.Action.swigToEnum(( action )) == IMeetingsManager.Action.JoinMeeting) {
                    onJoinMeeting(errorCode);
                }
            default:
                break;
        }
    }

    // A changed note collection reselects the tracked note item and updates which notes entry
    // points are visible.
    private void onNoteModalityEvent(long event, int type, long properties, int action, long errorCode) {
        Utils.logEventMsg(TAG, "onNoteModalityEvent", event, type, properties, action, errorCode);
        CNoteModalityEvent.Type noteModalityEventType = CNoteModalityEvent.Type.swigToEnum(type);
        switch (noteModalityEventType) {
            case NoteItemsCollectionChanged:
                onNoteItemsCollectionChange();
                updateMeetingNotesVisibility();
                break;
        }
    }

    // Only a ModifiedTime change on the tracked note item raises the new-notes alert.
    private void onNoteItemEvent(long event, int type, long properties, int action, long errorCode) {
        Utils.logEventMsg(TAG, "onNoteItemEvent", event, type, properties, action, errorCode);
        CNoteItemEvent.Type noteItemEventType = CNoteItemEvent.Type.swigToEnum(type);
        switch (noteItemEventType) {
            case PropertiesChanged:
                if (AppLayer.isFlagSet(properties, INoteItem.Properties.ModifiedTime.swigValue())) {
                    mNewNotesAvailable = true;
                    updateNotesButton();
                }
                break;
        }
    }


    // Applies a route to the system AudioManager: phone turns off SCO and the speaker, speaker
    // turns off SCO and turns the speaker on, Bluetooth only turns SCO on and leaves the speaker
    // as it was, and any other value turns the speaker on. The mode is then stored in the static
    // field, whatever its value.
    private void setAudioDevice(int mode) {
        AudioManager am = (AudioManager) getMainActivity().getSystemService(Context.AUDIO_SERVICE);
        switch(mode) {
            case MODE_PHONE:
                am.setBluetoothScoOn(false);
                am.setSpeakerphoneOn(false);
                break;
            case MODE_SPEAKER: {
                am.setBluetoothScoOn(false);
                am.setSpeakerphoneOn(true);
                break;
            }
            case MODE_BLUETOOTH: {
                am.setBluetoothScoOn(true);
                break;
            }
            default: {
                am.setSpeakerphoneOn(true);
                break;
            }
        }
        lastKnownAudioMode = mode;
    }

    // Bluetooth SCO wins over the speaker, and the phone route is the answer when neither is on.
    private int getCurrentlySelectedAudioDevice() {
        AudioManager am = (AudioManager) getMainActivity().getSystemService(Context.AUDIO_SERVICE);
        if (am.isBluetoothScoOn()) {
            return MODE_BLUETOOTH;
        }
        else if (am.isSpeakerphoneOn()) {
            return MODE_SPEAKER;
        }

        return MODE_PHONE;
    }

    // With a valid meeting, back shows the exit dialog and returns false; without one it returns
    // true.
    @Override
    public boolean onBackPressed() {

        if (getMainActivity() != null && mMeeting.isValid()) {
            showExitDialog();
            return false;
        }

        return true;
    }

    // Builds the dialog once and reuses it. On each show, the exit and end buttons are shown only
    // when the meeting currently allows those actions; cancel only dismisses.
    private void showExitDialog() {
        Button exitButton = null;
        Button endButton = null;
        if (mExitDialog == null) {

            mExitDialog = new Dialog(getMainActivity());
            LayoutInflater inflater = getMainActivity().getLayoutInflater();
            View convertView = inflater.inflate(R.layout.exit_meeting_dialog, null, false);
            mExitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mExitDialog.setContentView(convertView);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(mExitDialog.getWindow().getAttributes());
            lp.width = (int) getResources().getDimension(R.dimen.im_exit_dialog_width);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mExitDialog.getWindow().setAttributes(lp);

            exitButton = (Button) convertView.findViewById(R.id.exit_button);
            exitButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onExitMeetingButton();
                    mExitDialog.dismiss();
                }
            });

            endButton = (Button) convertView.findViewById(R.id.end_button);
            endButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEndMeetingButton();
                    mExitDialog.dismiss();
                }
            });

            Button cancelButton = (Button) convertView.findViewById(R.id.cancel_button);
            cancelButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mExitDialog.dismiss();
                }
            });

        }

        // Looked up again on every call, because the local button variables are only set while the
        // dialog is first built.
        exitButton = (Button) mExitDialog.findViewById(R.id.exit_button);
        endButton = (Button) mExitDialog.findViewById(R.id.end_button);

        //get exit and end availabilities
        long reason = 0;
        boolean isExitAvailable = mMeeting.isActionAvailable(IMeeting.Action.Exit, reason);
        if(exitButton != null) {
            exitButton.setVisibility(isExitAvailable ? View.VISIBLE : View.GONE);
        }

        boolean isEndAvailable = mMeeting.isActionAvailable(IMeeting.Action.End, reason);
        if(endButton != null) {
            endButton.setVisibility(isEndAvailable ? View.VISIBLE : View.GONE);
        }

        mExitDialog.show();
    }

    // The popup is built once with its click handling and reused on later long presses.
    private void showExitMenu(View v) {
        if (mExitPopupMenu == null) {
            mExitPopupMenu = new PopupMenu(getMainActivity(), v);
            MenuInflater inflater = mExitPopupMenu.getMenuInflater();
            inflater.inflate(R.menu.exit_option, mExitPopupMenu.getMenu());

            mExitPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    boolean handled = true;

                    switch (item.getItemId()) {
                        case R.id.meeting_menu_exit:
                            onExitMeetingButton();
                            break;
                        case R.id.meeting_menu_end:
                            onEndMeetingButton();
                            break;
                        case R.id.video_menu_cancel:
                            // Nothing to do
                            break;

                        default:
                            handled = false;
                    }

                    return handled;
                }
            });
        }

        long reason = 0;
        boolean isExitAvailable = mMeeting.isActionAvailable(IMeeting.Action.Exit, reason);
        boolean isEndAvailable = mMeeting.isActionAvailable(IMeeting.Action.End, reason);

        // Items are addressed by position: index 0 takes the exit availability and index 1 the end
        // availability, so the menu resource's order must match.
        mExitPopupMenu.getMenu().getItem(0).setVisible(isExitAvailable);
        mExitPopupMenu.getMenu().getItem(1).setVisible(isEndAvailable);

        mExitPopupMenu.show();
    }


    // Forcing the button unselected before onChatButton makes the toggle end with it selected, and
    // chat is opened or closed according to whether a chat fragment already exists.
    @Override
    public void onChatFragment() {
        View chatButton = getView().findViewById(R.id.chat_button);
        chatButton.setSelected(false);
        onChatButton(chatButton);
    }

    // With more than one video device a menu offers stop, front and back camera; with one or none
    // the button toggles streaming directly.
    private void onVideoMenu(View v) {
        Application application = new Application();
        Preferences prefs = application.getPreferences_();
        VideoDevice videoDevices[] = prefs.getVideoDevices();
        int numOfVideoDevices = videoDevices.length;
        AppLayer.releaesArray(videoDevices);
        prefs.release();

        if (numOfVideoDevices > 1) {
            showMultiVideoDeviceMenu(v);
        } else {
            onVideoButton(v);
        }
    }

    // The menu is built once; on each show the first item is visible only while streaming, so the
    // menu resource must list stop camera first.
    private void showMultiVideoDeviceMenu(View v) {
        if (mVideoPopupMenu == null) {
            mVideoPopupMenu = new PopupMenu(getMainActivity(), v);
            MenuInflater inflater = mVideoPopupMenu.getMenuInflater();
            inflater.inflate(R.menu.video_option, mVideoPopupMenu.getMenu());

            mVideoPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    boolean handled = true;
                    switch (item.getItemId()) {
                        case R.id.video_menu_stop_camera:
                            onStopCamera();
                            break;

                        case R.id.video_menu_back_camera:
                        case R.id.video_menu_font_camera:
                            onCamera(item);
                            break;

                        case R.id.video_menu_cancel:
                            // Nothing to do
                            break;

                        default:
                            handled = false;
                    }

                    return handled;
                }
            });
        }

        VideoModality videoModality = mMeeting.getVideoModality();
        mVideoPopupMenu.getMenu().getItem(0).setVisible(videoModality.getIsStreaming());
        videoModality.release();

        mVideoPopupMenu.show();
    }

    // Chooses the device for the picked item, then starts the camera. Front with the current
    // device at index 0 switches to devices[1]; back with the current device at index 1 switches
    // to devices[0]; any other combination keeps the current device.
    private void onCamera(MenuItem item) {
        Application app = new Application();
        Preferences prefs = app.getPreferences_();
        VideoDevice videoDevice = prefs.getVideoDevice();
        VideoDevice videoDevices[] = prefs.getVideoDevices();

        if ((item.getItemId() == R.id.video_menu_font_camera)
            && (videoDevice.getIndex() == videoDevices[0].getIndex())) {
            prefs.setVideoDevice(videoDevices[1]);
        } else if ((item.getItemId() == R.id.video_menu_back_camera)
            && (videoDevice.getIndex() == videoDevices[1].getIndex())) {
            prefs.setVideoDevice(videoDevices[0]);
        }

        AppLayer.releaesArray(videoDevices);
        videoDevice.release();
        prefs.release();

        onStartCamera();
    }

    // Starts streaming only when the camera is off, then flips the video button and unchecks the
    // video switch, which rejoins video through onHideVideo.
    private void onStartCamera() {
        if (mMeeting.isValid()) {
            VideoModality videoModality = mMeeting.getVideoModality();

            if (!videoModality.getIsStreaming()) {
                FuzeLogger.error("Is NOT Selected START STREAM");
                videoModality.startStreaming();

                videoModality.release();

                final View button = getView().findViewById(R.id.video_button);
                updateButton(button.isSelected(), button, R.drawable.button_video_on_selector,
                    R.drawable.button_video_selector);

                button.setSelected(!button.isSelected());

                updateVideoSwitch();

            } else {
                videoModality.release();
            }
        }
    }

    // Stops streaming only when the camera is on, then flips the video button; the video switch is
    // left alone.
    private void onStopCamera() {
        if (mMeeting.isValid()) {
            VideoModality videoModality = mMeeting.getVideoModality();

            if (videoModality.getIsStreaming()) {
                FuzeLogger.error("Is Selected STOP STREAM");
                videoModality.stopStreaming();
                videoModality.release();

                final View button = getView().findViewById(R.id.video_button);
                updateButton(button.isSelected(), button, R.drawable.button_video_on_selector,
                    R.drawable.button_video_selector);

                button.setSelected(!button.isSelected());

            } else {
                videoModality.release();
            }
        }

    }

    // While recording, the indicator blinks by flipping once per second (1000 ms); when recording
    // stops it returns to its first child and hides.
    public void updateRecordingFlipper() {
        boolean isRecording = mMeeting.getIsRecording();
        ViewFlipper recordingFlipper = (ViewFlipper) getView().findViewById(R.id.recording_flipper);

        if (isRecording) {
            if (!recordingFlipper.isFlipping()) {
                recordingFlipper.setFlipInterval(1000);
                recordingFlipper.startFlipping();
            }
            recordingFlipper.setVisibility(View.VISIBLE);
        }
        else {
            if (recordingFlipper.isFlipping()) {
                recordingFlipper.stopFlipping();
                recordingFlipper.setDisplayedChild(0);
            }
            recordingFlipper.setVisibility(View.GONE);
        }
    }

    // Same blinking indicator as recording, driven by the local attendee's raised flag.
    public void updateFlagRaisedFlipper() {
        boolean isFlagRaised = mLocalAttendee.isFlagRaised();
        ViewFlipper raiseFlagFlipper = (ViewFlipper) getView().findViewById(R.id.flag_raised_flipper);

        if (isFlagRaised) {
            if (!raiseFlagFlipper.isFlipping()) {
                raiseFlagFlipper.setFlipInterval(1000);
                raiseFlagFlipper.startFlipping();
            }
            raiseFlagFlipper.setVisibility(View.VISIBLE);
        }
        else {
            if (raiseFlagFlipper.isFlipping()) {
                raiseFlagFlipper.stopFlipping();
                raiseFlagFlipper.setDisplayedChild(0);
            }
            raiseFlagFlipper.setVisibility(View.GONE);
        }
    }

    // Navigation metadata: the icon, the action button flag and the fragment type identify this
    // screen to the navigation fragment.
    @Override
    public int getIcon() {
        return R.drawable.gfx_joinmeeting;
    }

    @Override
    public boolean showActionButton() {
        return true;
    }

    @Override
    public NavigatinalFragmentInterface.FragmentType getFragmentType() {
        return NavigatinalFragmentInterface.FragmentType.ACTIVE_MEETING;
    }

    // Uses the manager's active meeting rather than mMeeting, so it works before a meeting is
    // bound; the result is empty when there is none.
    @Override
    public String getTitle(Context context) {

        String title = "";

        Meeting activeMeeting = mMeetingsManager.getActiveMeeting();

        if ((activeMeeting != null) && activeMeeting.isValid()) {
            title = activeMeeting.getSubject();
            activeMeeting.release();
        }

        return title;
    }

    // Formats the active meeting's id through the application, or returns an empty string when
    // there is no active meeting.
    @Override
    public String getSubTitle(Context context) {
        String formattedMeetingId = "";
        Application application = new Application();

        Meeting activeMeeting = mMeetingsManager.getActiveMeeting();

        if ((activeMeeting != null) && activeMeeting.isValid()) {

            String meetingId = activeMeeting.getId();
            formattedMeetingId = application.fetchFormattedMeeting(meetingId);

            activeMeeting.release();
        }

        return formattedMeetingId;
    }

    // IChatCallback Methods
    public void onAddChatItem(ChatItem chatItem, boolean addAtTop) {
    }

    // Batches of chat items can mark the chat button unread; single added items are ignored.
    public void onAddChatItems(ChatItem[] chatItems) {
        onChatItemsCollectionChanged(chatItems);
    }

    @Override
    public void onAttendeesCollectionChanged(Attendee[] removedAttendees,
                                             Attendee[] addedAttendees) {
    }

    // Chat availability changes enable or disable the chat button.
    @Override
    public void onActionCapabilityChanged() {
        updateChatButton();
    }

    // Cancelling the waiting-for-approval dialog exits the meeting before the dialog is hidden.
    @Override
    public void onCancel(LoaderFragment loaderFragment) {
        if (mMeeting.isValid()) {
            mMeeting.exit();
        }

        cancelProgressDialog();
    }

    // Lets the creator learn when this fragment's activity is ready; see onActivityCreated.
    public interface Notifications {
        public void onActiveMeetingCreated(ActiveMeetingFragment activeMeetingFragment);
    }

    // True only while the system notification popup exists in this view and is visible; hideTitle
    // and hideBottom refuse to hide the bars then.
    public boolean hasSystemNotification() {
        boolean hasNotification = false;
        if (getView() != null) {
            View qos = getView().findViewById(R.id.system_notification_popup_window);
            if (qos != null && qos.getVisibility() == View.VISIBLE) {
                hasNotification = true;
            }
        }
        return hasNotification;
    }

    // Two-page pager for the audio route in the right drawer: page 0 shows the current route and
    // page 1 the three choices. Pages are built on the first instantiateItem and reused, and a
    // choice applies the route and returns to page 0.
    public class MicSpeakerPagerAdapter extends PagerAdapter {
        View page0, page1;
        TextView audioTxt;
        ImageView audioImg;
        TextView phone;
        TextView speaker;
        TextView bluetooth;
        ViewPager audioPager;

        /**
         * Inflates both pages, wires the three route choices and then reflects the system's
         * current route in the selection, icon and label.
         */
        private void initialize() {
            page0 = getMainActivity().getLayoutInflater().inflate(R.layout.right_drawer_element, null);
            page1 = getMainActivity().getLayoutInflater().inflate(R.layout.right_drawer_element_swipe, null);

            phone = (TextView) page1.findViewById(R.id.phone_view);
            speaker = (TextView) page1.findViewById(R.id.speaker_view);
            bluetooth = (TextView) page1.findViewById(R.id.bluetooth_view);
            audioImg = (ImageView) page0.findViewById(R.id.audio_device_imageview);
            audioTxt = (TextView) page0.findViewById(R.id.audio_device_textview);

            audioPager = (ViewPager) _rightDrawer.findViewById(R.id.micSpeakerViewPager);

            phone.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    audioPager.setCurrentItem(0);
                    setAudioDevice(MODE_PHONE);
                }
            });

            speaker.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    audioPager.setCurrentItem(0);
                    setAudioDevice(MODE_SPEAKER);
                }
            });

            bluetooth.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    audioPager.setCurrentItem(0);
                    setAudioDevice(MODE_BLUETOOTH);
                }
            });

            // find currently selected audio device to update text using a switch
            int currenteAudioDevice = getCurrentlySelectedAudioDevice();
            // Reapplying the current route also records it in lastKnownAudioMode.
            setAudioDevice(currenteAudioDevice);
        }

        /**
         * Builds both pages on first use; position 0 returns page 0 and any other position page 1.
         */
        @Override
        public Object instantiateItem(View collection, int position) {

            if (page0 == null || page1 == null) {
                initialize();
            }
            View v = position == 0 ? page0 : page1;
            ((ViewPager) collection).addView(v, 0);

            return v;
        }

        /**
         * Clears all three selections, marks the chosen route and updates the icon and label, then
         * applies the route through the fragment's own setAudioDevice.
         */
        private void setAudioDevice(int mode) {
            phone.setSelected(false);
            speaker.setSelected(false);
            bluetooth.setSelected(false);

            switch (mode) {
                case MODE_PHONE: {
                    phone.setSelected(true);
                    audioImg.setBackgroundResource(R.drawable.btn_phone);
                    audioTxt.setText(getString(R.string.lkid_right_menu_phone));
                    break;

                }
                case MODE_SPEAKER: {
                    speaker.setSelected(true);
                    audioImg.setBackgroundResource(R.drawable.btn_speaker);
                    audioTxt.setText(getString(R.string.lkid_right_menu_speaker));
                    break;

                }
                case MODE_BLUETOOTH: {
                    bluetooth.setSelected(true);
                    audioImg.setBackgroundResource(R.drawable.btn_bluetooth);
                    audioTxt.setText(getString(R.string.lkid_right_menu_bluetooth));
                    break;
                }
                default: {
                    speaker.setSelected(true);
                    audioImg.setBackgroundResource(R.drawable.btn_phone);
                    audioTxt.setText(getString(R.string.lkid_right_menu_phone));
                    break;
                }
            }
            ActiveMeetingFragment.this.setAudioDevice(mode);
        }

        /**
         * Only detaches the page; the adapter keeps it for the next instantiateItem.
         */
        @Override
        public void destroyItem(View collection, int position, Object view) {
            ((ViewPager) collection).removeView((View) view);
        }

        @Override
        public int getCount() {
            return 2;
        }

        /**
         * instantiateItem returns the page view itself, so identity is enough to match them.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Nothing is saved; new pages are built from the live audio route.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

    }
}
