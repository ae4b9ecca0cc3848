/*
 * Shows the screen where a user picks how to join a meeting. It offers microphone, audio and video
 * switches backed by Preferences, a camera preview drawn on a SurfaceView, and three tabs for
 * VoIP, dial-in and call-me. newInstance packs the mode and meeting id into the arguments, and
 * onCreateView reads them back before initUi builds the switches' listeners and the tabs.
 * serviceStarted then loads the switch states from preferences, subscribes to meetings-manager
 * events and sets up the preview. Audio permissions, first read there and read again after a
 * successful meeting validation, decide which tabs are enabled. Join pops the fragment and reports
 * the chosen operation and phone number to a parent fragment that implements Notifications.
 */
package com.valrivio.fuzemeeting.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.OrientationMonitor;
import com.valrivio.fuzemeeting.applayer.model.AccountProfile;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.AudioPermissions;
import com.valrivio.fuzemeeting.applayer.model.Meeting;
import com.valrivio.fuzemeeting.applayer.model.MeetingsManager;
import com.valrivio.fuzemeeting.applayer.model.Preferences;
import com.valrivio.fuzemeeting.applayer.model.RenderSource;
import com.valrivio.fuzemeeting.applayer.model.VideoDevice;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.meetings.CMeetingsManagerEvent;
import com.valrivio.fuzemeeting.jni.meetings.IMeetingsManager;
import com.valrivio.fuzemeeting.log.FuzeLogger;
import com.valrivio.fuzemeeting.util.Utils;
import com.valrivio.fuzemeeting.views.FuzeSurfaceView;

public class GreenRoomFragment extends BaseFragment 
    implements View.OnClickListener, TabHost.OnTabChangeListener, SurfaceHolder.Callback { 

    /**
     * Travels through the arguments bundle as its ordinal, so reordering these constants changes
     * how stored arguments decode.
     */
    public enum GreenRoomMode { Normal, CarMode, RoomMode };
    
    /**
     * The tabs used in the green room to make audio selection.
     *
     */
    public enum GreenRoomOperation {
        /**
         * getOperation and onJoinMeeting use the current tab index as the ordinal here, so this
         * order must match the order in which initUi adds the tabs: 0 VoIP, 1 dial-in, 2 call-me.
         */
        GreenRoomOperationAudio,        // Voip
        GreenRoomOperationDialIn,       // Dial in
        GreenRoomOperationCallMe        // Call Me
    };
    
    private static final String TAG = GreenRoomFragment.class.getName();
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreateView, which reads them.
     */
    private static String keyMeetingId  = "meetingId";
    private static String keyMode       = "mode";
    
    /**
     * Looked up by getDelegate on the parent fragment only; if the parent does not implement it,
     * joining sends no notification.
     */
    public interface Notifications {

        /**
         * Called after the green room has already been popped; phoneNum is the text of the chosen
         * tab's number field, or an empty string for VoIP.
         */
        public void onGreenRoomDone(GreenRoomFragment greenRoom,
                String meetingId, GreenRoomOperation operation, String phoneNum);
    }
    
    private String mMeetingId;
    /**
     * Stays null if no arguments were supplied; every check against CarMode then treats the screen
     * as not being in car mode.
     */
    private GreenRoomMode mMode;
    private ImageView mMuteMicView;
    private Switch mMuteMicSwitch;
    private ImageView mAudioView;
    private Switch mAudioSwitch;
    private ImageView mVideoView;
    /**
     * Assigned either by initVideoSwitch or directly in serviceStarted's car-mode or
     * active-meeting branch, which attaches no listener to it.
     */
    private Switch mVideoSwitch; 
    private TabHost mTabHost;
    /**
     * Content view of the VoIP tab, hidden by updateTabs when no audio option is allowed at all.
     */
    private View mVoipView;
    
    /**
     * Stores the mode as its ordinal; for example CarMode is stored as 1 and decoded again by
     * onCreateView through values().
     */
    public static GreenRoomFragment newInstance(GreenRoomMode mode, String meetingId) {
        GreenRoomFragment greenRoom = new GreenRoomFragment();
        // Supply arguments
        Bundle args = new Bundle();
        args.putString(keyMeetingId, meetingId);
        args.putInt(keyMode, mode.ordinal());
        greenRoom.setArguments(args);
        
        return greenRoom;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(
                R.layout.green_room, container, false);
        // Arguments must be read before initUi, because initUi branches on mMode to lay out car
        // mode.
        Bundle args = getArguments();
        if (args != null) {
            mMeetingId = args.getString(keyMeetingId);
            mMode = GreenRoomMode.values()[args.getInt(keyMode)];
        }
        initUi(fragmentView);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
    
    @Override
    protected void serviceStarted(boolean create) {
        // With no view yet, nothing is set up, and the switch fields stay unset until a later
        // call.
        View view = getView();
        if (view != null) {
            Application app = new Application();
            Preferences prefs = app.getPreferences_();
            MeetingsManager mtgsMgr = new MeetingsManager();
            // The sink is removed again in onDestroy; it is the same field object that links the
            // subscribe and unsubscribe calls across two MeetingsManager instances.
            mtgsMgr.subscribeForEvents(mMeetingsManagerSink);
            // A non-null active meeting means the user is already in a meeting, so the preview and
            // video choice are suppressed below.
            Meeting activeMeeting = mtgsMgr.getActiveMeeting();
            mtgsMgr.release();
            updateAvatar(view, prefs.getAccountProfile());
            updateJoinButton(view);
            initMuteSwitch(view, prefs.getStartAudioMuted());
            initAudioSwitch(view, prefs.getStartAudio());
           
            // The video switch gets its listener only outside car mode with no active meeting;
            // otherwise its views are fetched without a listener and shown as camera off. They
            // must be assigned before hideCameraToggleButton, which writes to them.
            if (mMode != GreenRoomMode.CarMode && activeMeeting == null) {
                initVideoSwitch(view, prefs.getStartVideo());
            } else {
                
                mVideoView = (ImageView) view.findViewById(R.id.icon_video);
                mVideoSwitch = (Switch) view.findViewById(R.id.green_room_use_video);
                hideCameraToggleButton();
            }
            // During an active meeting the switch is hidden and the video_preview container is
            // shown in its place.
            if (activeMeeting != null) {
                mVideoSwitch.setVisibility(View.INVISIBLE);
                view.findViewById(R.id.video_preview).setVisibility(View.VISIBLE);
            }
            updateSurfaceViewSize();

            if (mMode != GreenRoomMode.CarMode) {
                SurfaceView surfaceView = (SurfaceView) view.findViewById(
                     R.id.green_room_video_preview_surfaceview);
                // The surface callbacks, and so the preview started in surfaceChanged, are
                // registered only when no meeting is active.
                if (activeMeeting == null) {
                    SurfaceHolder holder = surfaceView.getHolder();
                    // Setup the SurfaceView callbacks
                    holder.addCallback(this);
                } else {
                    surfaceView.setVisibility(View.INVISIBLE);
                }
                
                // Retrieve the phone number and update preferences
                String phoneNum = getPhoneNumber();
                prefs.setPhoneNumber(phoneNum);
                
                // Check the audio permissions to set up the UI for the green room 
                processUpdatedAudioPermissions();
    
                // set the default camera
                if (prefs.getStartVideo() && activeMeeting == null) {
                    // Chooses the front camera only when there are at least two devices and the
                    // second is named "front", ignoring case; the toggle button is shown for any
                    // count above one.
                    VideoDevice[] videoDevices = prefs.getVideoDevices();
                    if (videoDevices.length > 1) {
                        // select the front camera if it exists
                        if (0 == videoDevices[1].getName().compareToIgnoreCase("front")) {
                            prefs.setVideoDevice(videoDevices[1]);
                        }
                        showCameraToggleButton();
                    }
                    AppLayer.releaesArray(videoDevices);
                } else {
                    hideCameraToggleButton();
                }
                prefs.release();
            }
        }
    }

    /**
     * Returns the parent fragment cast to Notifications, or null when there is no parent or it
     * does not implement the interface.
     */
    private Notifications getDelegate() {
        Notifications result = null;
        Fragment targetFragment = getParentFragment();
        if (targetFragment instanceof Notifications) {
            result = (Notifications) targetFragment;
        }
        return result;
    }

    /**
     * Called only when video is wanted; with one device the preview is shown without a toggle
     * button, with two or more both are shown, and with none the camera-off state is used.
     */
    private void showCameraToggleButton() {
        Application app = new Application();
        Preferences prefs = app.getPreferences_();
        VideoDevice [] videoDevices = prefs.getVideoDevices();
        if (videoDevices.length >= 1) {
            mVideoSwitch.setText(R.string.lkid_camera_will_be_on);
            mVideoView.setImageResource(R.drawable.btn_video_on_up);

            if (videoDevices.length == 1) {
                setCameraToggleButtonVisibility(View.INVISIBLE);
            } else {
                setCameraToggleButtonVisibility(View.VISIBLE);
            }
            setSurfaceViewVisibility(View.VISIBLE);
        } else {
            hideCameraToggleButton();
        }
        AppLayer.releaesArray(videoDevices);
        prefs.release();
    }
    
    /**
     * Needs mVideoSwitch and mVideoView to be assigned already; every caller in this class sets
     * them first.
     */
    private void hideCameraToggleButton() {
        
        mVideoSwitch.setText(R.string.lkid_camera_will_be_off);
        mVideoView.setImageResource(R.drawable.btn_video_off);
        setCameraToggleButtonVisibility(View.INVISIBLE);    
        setSurfaceViewVisibility(View.INVISIBLE);
    }

    /**
     * Does nothing when the fragment has no view, so it is safe to call during teardown.
     */
    private void setCameraToggleButtonVisibility(int visibility) {
        if (getView() != null) {
            ImageView cameraButton =  (ImageView) getView().findViewById(
                    R.id.green_room_switch_camera_button);        
            cameraButton.setVisibility(visibility);
        }
    }
    
    private void setSurfaceViewVisibility(int visibility) {
        if (getView() != null) {
            SurfaceView surfaceView =  (SurfaceView) getView().findViewById(
                    R.id.green_room_video_preview_surfaceview);
            surfaceView.setVisibility(visibility);
        }
    }
    
    @Override
    public void onDestroy() {

        // Unsubscribes only while the app layer is still initialized; otherwise the sink is left
        // as it is.
        if (AppLayer.getInstance().isInitialized()) {
            MeetingsManager mtgsMgr = new MeetingsManager();
            mtgsMgr.unsubscribeForEvents(mMeetingsManagerSink);
        }
        
        super.onDestroy();
    }
    
    /**
     * Forwards meetings-manager events and drops the data argument, which onMeetingsManagerEvent
     * does not use.
     */
    EventSink mMeetingsManagerSink = new EventSink() {
       @Override
       public void onEvent(long event, int type, long properties, int action, long errorCode, Object data) {
           onMeetingsManagerEvent(event, type, properties, action, errorCode);
       }
    };
    /**
     * Native window made from the preview surface; 0 means none, and surfaceDestroyed releases it
     * only when it is non-zero.
     */
    long mNativeWindow = 0;
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format,
            int width, int height) {
        
        // Each surface change makes a new native window and overwrites this field.
        mNativeWindow = AppLayer.getInstance().nativeWindowFromSetSurface(surfaceHolder.getSurface());
        Float density = FuzeSurfaceView.getDensity(getMainActivity());
        Application application = new Application();

        Preferences prefs = application.getPreferences_();
        RenderSource renderSource = prefs.getRenderSource();

        //stop the current preview
        prefs.stopPreview();
        // The preview is stopped before the render owner changes and started again afterwards, so
        // frames go to the new window.
        renderSource.updateRenderOwner(mNativeWindow, density);
        renderSource.release();
        //start the preview again with the new render owner
        if(prefs.getStartVideo()) {
            long ret = prefs.startPreview();
            checkForErrorStartPreview(ret);
        } else {
            hideCameraToggleButton();
        }
        prefs.release();
    }
    
    /**
     * A result of 0 means success; any other value is logged with its error text and shown as a
     * localized message. updateErrorView runs in both cases, so a success clears an earlier error.
     */
    private void checkForErrorStartPreview(long result) {
        CharSequence text;
        boolean isError = false;
        if (result != 0) isError = true;
        
        String error = "";
        
        if (isError) {
            text = "StartPreview failed: " + AppLayer.getInstance().getStringForError(getMainActivity(), result);
            FuzeLogger.info(text.toString());
            error = getString(R.string.lkid_fuze_cannot_start_your_video);
        } 
        
        updateErrorView(isError, error);
    }
    
    /**
     * An error swaps the avatar and the preview surface for the error layout; no error makes both
     * visible and collapses the error layout.
     */
    private void updateErrorView(boolean isError, String errorText) {
        View rootView = getView(); 
        if (rootView != null) {
            TextView errorTv = (TextView) rootView.findViewById(R.id.camera_error_textview);
            errorTv.setText(errorText);
            rootView.findViewById(R.id.camera_error_layout).setVisibility(isError ? View.VISIBLE : View.GONE);
            rootView.findViewById(R.id.green_room_avatar_profile_imageveiw).setVisibility(isError ? View.GONE : View.VISIBLE);
            rootView.findViewById(R.id.green_room_video_preview_surfaceview).setVisibility(isError ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Setup waits for surfaceChanged, which receives the surface's size.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

        Float density = FuzeSurfaceView.getDensity(getMainActivity());
        Application application = new Application();
        Preferences prefs = application.getPreferences_();
        RenderSource renderSource = prefs.getRenderSource();
        // Teardown happens only when a render source exists: the preview stops, the owner is
        // cleared by passing 0, and then the native window is released.
        if (renderSource != null) {
            prefs.stopPreview();
            
            renderSource.updateRenderOwner(0, density); // Remove Render Owner

            renderSource.release();
            prefs.release();
            if (0 != mNativeWindow) {
                AppLayer.getInstance().releaseNativeWindow(mNativeWindow);
            }
        }
    }
    
    /**
     * Reads the switch state directly, so it needs serviceStarted to have assigned the switch.
     */
    public boolean startVideo() {
        return mVideoSwitch.isChecked();
    }
    
    public boolean startAudio() {
        return mAudioSwitch.isChecked();
    }


    /**
     * Runs from onCreateView, before serviceStarted, so only views are wired here and
     * preference-backed state is loaded later.
     */
    @Override
    protected void initUi(View v) {

        LinearLayout joinMeeting = (LinearLayout) v.findViewById(
                R.id.green_room_join_meeting_button);
        joinMeeting.setOnClickListener(this);
        TextView cancel = (TextView) v.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);

        ImageView cameraButton =  (ImageView) v.findViewById(
                R.id.green_room_switch_camera_button);
        cameraButton.setOnClickListener(this);

        // Car mode disables the video switch, hides the avatar and preview, and shows the car-mode
        // layout instead.
        if (mMode == GreenRoomMode.CarMode) {
            // Disable the video switch
            v.findViewById(R.id.green_room_use_video).setEnabled(false);
            v.findViewById(R.id.green_room_avatar_profile_imageveiw)
                .setVisibility(View.GONE);
            v.findViewById(R.id.green_room_video_preview_surfaceview)
                .setVisibility(View.GONE);
            v.findViewById(R.id.car_mode_layout).setVisibility(View.VISIBLE);
        }
        
        // set up the tab host
        mTabHost = (TabHost) v.findViewById(android.R.id.tabhost);
        // setup is required before addTab when a TabHost is found by id rather than hosted by a
        // TabActivity.
        mTabHost.setup();
        
        // generate the tabs
        TabHost.TabSpec voip = mTabHost.newTabSpec(getString(R.string.lkid_fuze_audio));
        TabHost.TabSpec dialIn = mTabHost.newTabSpec(getString(R.string.lkid_dial_in));
        TabHost.TabSpec callMe = mTabHost.newTabSpec(getString(R.string.lkid_call_me));
        
        // specify the views, etc
        voip.setIndicator(getString(R.string.lkid_fuze_audio));
        voip.setContent(R.id.tabVoIP);
        mVoipView = v.findViewById(R.id.tabVoIP);
        
        dialIn.setIndicator(getString(R.string.lkid_dial_in));
        dialIn.setContent(R.id.tabDialIn);
        
        callMe.setIndicator(getString(R.string.lkid_call_me));
        callMe.setContent(R.id.tabCallMe);

        // The order of adding fixes tab indices 0, 1 and 2, which map to the GreenRoomOperation
        // ordinals.
        mTabHost.addTab(voip);
        mTabHost.addTab(dialIn);
        mTabHost.addTab(callMe);
        
        // Set the background drawable of each tab and deselect it
        mTabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.tab_selector);
        mTabHost.getTabWidget().getChildAt(0).setSelected(false);
        mTabHost.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.tab_selector);
        mTabHost.getTabWidget().getChildAt(1).setSelected(false);
        mTabHost.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.tab_selector);
        mTabHost.getTabWidget().getChildAt(2).setSelected(false);
        
        // Apply the tab contents to reflect the current state of the tabs  
        for (int i=0; i<mTabHost.getTabWidget().getChildCount(); i++) {
            View childView = mTabHost.getTabWidget().getChildAt(i);
            TextView textView = (TextView) childView.findViewById(android.R.id.title);
            textView.setTypeface(null, Typeface.NORMAL);
            if (childView.isSelected()) {
                textView.setTextColor(getResources().getColorStateList(R.color.white_text_selector));
            } else {
                textView.setTextColor(getResources().getColor(R.color.disBlue));
            }
        }
        
        final LinearLayout details = (LinearLayout) v.findViewById(
                R.id.details_layout);
        final TextView showHide = (TextView) v.findViewById(
                R.id.show_hide_text);
        showHide.setOnClickListener(new View.OnClickListener () {

            @Override
            public void onClick(View view) {
    
                // Visibility is read before the toggle at the end of this method, so VISIBLE here
                // means the details are about to be hidden.
                if (details.getVisibility() == View.VISIBLE) {
                    showHide.setText(getString(R.string.lkid_show_details));
                } else {
                    showHide.setText(getString(R.string.lkid_hide_details));
                    // The dial-in details page is loaded again each time the details are opened.
                    WebView dialInfoView = (WebView) getView().findViewById(
                            R.id.details_web_view);
                        
                    dialInfoView.setWebViewClient(new WebViewClient() {
                        
                     @Override
                     public void onPageFinished(WebView view, String url) {
                         super.onPageFinished(view, url);
                         // The page can finish loading after the view is gone, hence the null
                         // check before scrolling the content to the bottom.
                         if (getView() != null) {
                             ScrollView sv = (ScrollView) getView().findViewById(
                                     R.id.green_room_content);
                             sv.fullScroll(View.FOCUS_DOWN);
                         }
                     }
                    });
                    
                    Application application = new Application();
                    String dialinfoUrl = application.fetchDialIntoUrlStringForLoggedIn(
                            mMeetingId);
                    dialInfoView.loadUrl(dialinfoUrl);
                }
                details.setVisibility(details.getVisibility() == View.VISIBLE ? 
                        View.GONE : View.VISIBLE);
            }
            
        });
        
        mTabHost.setOnTabChangedListener(this);
        
        // Both number fields start with the device's line number, or empty when it is unavailable;
        // edits are read later by getPhoneNumber(operation).
        String phoneNum = getPhoneNumber();
        EditText dialInPhoneNumber = (EditText) mTabHost.findViewById(
                R.id.dial_in_phone_number);
        
        EditText callMePhoneNumber = (EditText) mTabHost.findViewById(
                R.id.call_me_phone_number);

        dialInPhoneNumber.setText(phoneNum);
        callMePhoneNumber.setText(phoneNum);
    }
    
    /**
     * An empty avatar URL falls back to the default drawable; the profile is released here, so
     * callers must not use it afterwards.
     */
    private void updateAvatar(View view, AccountProfile accountProfile) {

        // Display the large avatar if it exists
        String largeAvatarUrl = accountProfile.getLargeAvatar();
        ImageView profileImageView =  (ImageView) view.findViewById(
                R.id.green_room_avatar_profile_imageveiw);
        if (largeAvatarUrl.length() > 0) {
            Uri imagePathUri = Uri.parse(largeAvatarUrl);
            profileImageView.setImageURI(imagePathUri);
        } else {
            profileImageView.setImageResource(R.drawable.gfx_avatar_profile); 
        }
        accountProfile.release();
    }
    
    private String getPhoneNumber() {
        TelephonyManager tMgr = (TelephonyManager) 
                getMainActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // getLine1Number can return null, which is turned into an empty string so callers and the
        // preference never see null.
        String mPhoneNumber = tMgr.getLine1Number();
        if (mPhoneNumber == null)
            mPhoneNumber = "";
        FuzeLogger.info("Your phone number " + mPhoneNumber);
        return mPhoneNumber;
    }
    
    /**
     * A checked switch means the microphone is on, so the stored muted flag is inverted; for
     * example startAudioMuted true leaves the switch unchecked with the "will be off" label. The
     * listener is attached after setChecked, so the initial value is not written back.
     */
    private void initMuteSwitch(View view, boolean isMuted) {
        mMuteMicView = (ImageView) view.findViewById(R.id.icon_mic);
        mMuteMicSwitch = (Switch) view.findViewById(R.id.green_room_mute_mic);
        mMuteMicSwitch.setChecked(!isMuted);
        mMuteMicSwitch.setOnCheckedChangeListener(mMuteSwitchListener);
        updateMuteSwitch(!isMuted, false);
    }

    /**
     * The listener is attached after setChecked, so setting the initial value does not write the
     * preference.
     */
    private void initAudioSwitch(View view, boolean use) {
        mAudioView = (ImageView) view.findViewById(R.id.icon_use_audio);
        mAudioSwitch = (Switch) view.findViewById(R.id.green_room_use_audio);
        mAudioSwitch.setChecked(use);
        mAudioSwitch.setOnCheckedChangeListener(mAudioSwitchListener);
        updateAudioSwitch(use, false);
    }
    
    /**
     * The final updateVideoSwitch call also writes the initial value back to preferences and shows
     * or hides the camera controls.
     */
    private void initVideoSwitch(View view, boolean use) {
        mVideoView = (ImageView) view.findViewById(R.id.icon_video);
        mVideoSwitch = (Switch) view.findViewById(R.id.green_room_use_video);
        mVideoSwitch.setChecked(use);
        mVideoSwitch.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
                        updateVideoSwitch(isChecked);
                    }   
                });
        updateVideoSwitch(use);
    }
    
    /**
     * writePrefs is false when the UI is only being synced and true for user toggles.
     */
    private void updateMuteSwitch(boolean isChecked, boolean writePrefs) {
        
       if (isChecked) {
           mMuteMicSwitch.setText(R.string.lkid_microphone_will_be_on);
           mMuteMicView.setImageResource(R.drawable.btn_mic_on_notification);
       } else {
           mMuteMicSwitch.setText(R.string.lkid_microphone_will_be_off);
           mMuteMicView.setImageResource(R.drawable.btn_mic_off_notification);
       }
       // store the user's choice in the preferences
       if (writePrefs) {
           Application application = new Application();
           Preferences prefs = application.getPreferences_();
           prefs.setStartAudioMuted(!isChecked);
           prefs.release();
       }
    }
    
    private void updateAudioSwitch(boolean isChecked, boolean writePrefs) {
        
        if (isChecked) {
            mAudioView.setImageResource(R.drawable.btn_voip_on_notification);
        } else {
            mAudioView.setImageResource(R.drawable.btn_voip_off_notification);
        }
        // Turning audio off disables the mute switch and forces it unchecked. If the mute listener
        // is attached and the state changes, that uncheck runs updateMuteSwitch with writePrefs
        // true, storing startAudioMuted as true.
        mMuteMicSwitch.setEnabled(isChecked);

        // keep the mute switch in step with the audio switch
        if (writePrefs || !isChecked) {
            mMuteMicSwitch.setChecked(isChecked);
            // store the user's choice in the preferences
            if (writePrefs) {
                Application application = new Application();
                Preferences prefs = application.getPreferences_();
                prefs.setStartAudio(isChecked);
                prefs.release();
            }
        }
    }
    
    private void updateVideoSwitch(boolean isChecked) {

        Application application = new Application();
        Preferences prefs = application.getPreferences_();
        // Writes the preference on every call, including the initial one from initVideoSwitch.
        prefs.setStartVideo(isChecked);
        prefs.release();

        if (isChecked) {
            showCameraToggleButton();
        } else {
            hideCameraToggleButton();
        }
        // Turning video off also clears any preview error left on screen.
        if (!isChecked) {
            updateErrorView(false, "");
        }
    }
    @Override
    public boolean onBackPressed() {
        // Returns false after popping; the cancel button reuses this path.
        getNavigationFragment().popFragment();
        return false;
    }
    

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.green_room_join_meeting_button) {
            onJoinMeeting();
        } else if (v.getId() == R.id.cancel) {
            onBackPressed();
        } else if (v.getId() == R.id.green_room_switch_camera_button) {
            
            onToggleCamera();
        }
        
    }

    /**
     * Flips between the first two devices: if the current device has the index of device 0, device
     * 1 is chosen, otherwise device 0. It needs at least two devices, and this class makes the
     * toggle button visible only when more than one is reported.
     */
    private void onToggleCamera() {
        Application app = new Application();
        Preferences prefs = app.getPreferences_();
        VideoDevice videoDevice = prefs.getVideoDevice();
        VideoDevice[] videoDevices = prefs.getVideoDevices();
        if (videoDevice.getIndex() == videoDevices[0].getIndex()) {
            prefs.setVideoDevice(videoDevices[1]);
        } else {
            prefs.setVideoDevice(videoDevices[0]);
        }
        AppLayer.releaesArray(videoDevices);
        videoDevice.release();
        prefs.release();
    }
    
    /**
     * Return the current phone number that will be dialed
     */
    public String getPhoneNumber(GreenRoomOperation operation) {
        
        // Depending on the operation, retrieve the number to dial
        String phoneNumber = "";
        // VoIP takes no number, so it returns an empty string.
        if (operation == GreenRoomOperation.GreenRoomOperationDialIn) {
            EditText dialInPhoneNumber = (EditText) mTabHost.findViewById(
                    R.id.dial_in_phone_number);
            phoneNumber = dialInPhoneNumber.getText().toString();
        } else if (operation == GreenRoomOperation.GreenRoomOperationCallMe) {
            EditText callMePhoneNumber = (EditText) mTabHost.findViewById(
                    R.id.call_me_phone_number);
            phoneNumber = callMePhoneNumber.getText().toString();
        }
        
        return phoneNumber;
    }

    /**
     * Return the current green room operation that has been chosen
     */
    public GreenRoomOperation getOperation() {
        // The tab index is used as the enum ordinal, so a fourth tab would index past the three
        // constants.
        int currentTab = mTabHost.getCurrentTab();
        GreenRoomOperation operation = GreenRoomOperation.values()[currentTab];
        return operation;
    }
    
    public void onJoinMeeting() {
        
        // The fragment is popped first; the tab and number are then read through the mTabHost
        // field.
        getNavigationFragment().popFragment();
        
        int currentTab = mTabHost.getCurrentTab();
        GreenRoomOperation operation = GreenRoomOperation.values()[currentTab];
        String phoneNumber = getPhoneNumber(operation);
        
        Application application = new Application();
        Preferences pref = application.getPreferences_();
        // Records whether the join started in car mode, so that later code can read it from
        // preferences.
        pref.setStartInCarMode(mMode == GreenRoomMode.CarMode);
        pref.release();
        
        Notifications listener = getDelegate();
        if (listener != null) {
            listener.onGreenRoomDone(this, mMeetingId, operation, phoneNumber);
        }
    }
    
    /**
     * Control the selectable functionality of the tabs based on whether the
     * meeting allows functionality.
     * @param canDoVoip Voip allowance.
     * @param canDoDialIn Dial in allowance.
     * @param canDoCallMe Call me allowance.
     */
    private void updateTabs(boolean canDoVoip, boolean canDoDialIn, boolean canDoCallMe)
    {
    	// Enables each tab from its permission and selects the first allowed one in priority order
    	// VoIP, dial-in, call-me. onTabChanged is called directly so styling and the join label
    	// update even when that tab was already current. With nothing allowed, the current tab is
    	// left and the VoIP content is hidden.
    	mTabHost.getTabWidget().getChildAt(0).setEnabled(canDoVoip);
    	mTabHost.getTabWidget().getChildAt(1).setEnabled(canDoDialIn);
    	mTabHost.getTabWidget().getChildAt(2).setEnabled(canDoCallMe);
    	
		if (canDoVoip) {
			mTabHost.setCurrentTab(0);
			onTabChanged(getString(R.string.lkid_fuze_audio));
    	} else if (canDoDialIn) {
    		mTabHost.setCurrentTab(1);
    		onTabChanged(getString(R.string.lkid_dial_in));
    	} else if (canDoCallMe) {
    		mTabHost.setCurrentTab(2);
    		onTabChanged(getString(R.string.lkid_call_me));
    	}
		
		//determine the visibility of the voip button
		if (!canDoVoip && !canDoDialIn && !canDoCallMe) {
			mVoipView.setVisibility(View.GONE);
		}
    }

    /**
     * Runs from serviceStarted and again after a successful meeting validation. A null or invalid
     * result leaves the tabs untouched; the international and toll-free flags are only logged.
     */
    private void processUpdatedAudioPermissions() {
    	// Setup the audio options for the green room page - voip, dial-in, call me
    	boolean canDoVoip = false;
    	boolean canDoInternationalDial = false;
    	boolean canDoDialIn = false;
    	boolean canDoCallMe = false;
    	boolean canDoTollFree = false;
    	
    	Application application = new Application();
    	MeetingsManager mtgsMgr = application.getMeetingsManager_();
        AudioPermissions audioPermissions = mtgsMgr.fetchAudioPermissions_();
        mtgsMgr.release();
        
        //see if we got anything
        if (audioPermissions != null && audioPermissions.isValid()) {
        	canDoVoip = audioPermissions.getVoip();
        	canDoDialIn = audioPermissions.getDialIn();
        	canDoCallMe = audioPermissions.getCallMe();
        	canDoInternationalDial = audioPermissions.getInternationalDial();
        	canDoTollFree = audioPermissions.getTollFree();
        	
			String msg = "canDoVoip=" + Boolean.toString(canDoVoip) + 
					" canDoCallMe=" + Boolean.toString(canDoCallMe) +
					" canDoDialIn=" + Boolean.toString(canDoDialIn) +
					" canDoInternationalDial=" + Boolean.toString(canDoInternationalDial) +
					" canDoTollFree=" + Boolean.toString(canDoTollFree);

			FuzeLogger.info(msg);

			updateTabs(canDoVoip, canDoDialIn, canDoCallMe);
    		audioPermissions.release();
        }
    }

    private void handleMeetingValidation(long error) {

        // Failed validations are ignored, so the tabs keep their earlier state.
        if (AppLayer.isSuccess(error)) {
            processUpdatedAudioPermissions();
        }
    }

    private void onMeetingsManagerEvent(long event, int type,
            long properties, int action, long errorCode) {
        Utils.logEventMsg(TAG, "onMeetingsManagerEvent",
                event, type, properties, action, errorCode);

        // Only ActionCompletion events whose action is ValidateMeeting lead to work; every event
        // is logged.
        switch (CMeetingsManagerEvent.Type.swigToEnum(type)) {
            case ActionCompletion:
                if (IMeetingsManager.Action.swigToEnum(action) ==
                    IMeetingsManager.Action.ValidateMeeting) {
                    handleMeetingValidation(errorCode);
                }
                break;
        }
    }
    
    /**
     * Matches the tag against each tab's title text, ignoring case, and styles the match as
     * selected and the rest as unselected, then refreshes the join label.
     */
    @Override
    public void onTabChanged(String tabTag) {

        // Apply the tab contents to reflect the current state of the tabs  
        for (int i=0; i<mTabHost.getTabWidget().getChildCount(); i++) {
            View childView = mTabHost.getTabWidget().getChildAt(i);
            TextView textView = (TextView) childView.findViewById(android.R.id.title);
            textView.setTypeface(null, Typeface.NORMAL);
            if (textView.getText().toString().equalsIgnoreCase(tabTag)) {
                childView.setBackgroundResource(R.drawable.tab_selector_on);
                textView.setTextColor(getResources().getColorStateList(R.color.white_text_selector));
            } else {
                childView.setBackgroundResource(R.drawable.tab_selector);
                textView.setTextColor(getResources().getColor(R.color.fuzeBlue));
            }
        }
        
        updateJoinButton(getView());
        
    }
        
    private void updateJoinButton(View view) {
        if (view != null) {
            TextView labelText = (TextView) view.findViewById(R.id.green_room_join_meeting_text);
            MeetingsManager mtgsMgr = new MeetingsManager();
            Meeting currentMeeting = mtgsMgr.getActiveMeeting();
            // The label depends on the tab and on whether a meeting is already active; for example
            // dial-in with no active meeting reads "dial and start meeting". Case 2 falls through
            // into the empty default.
            switch(mTabHost.getCurrentTab()) {
                case 0:
                    if (currentMeeting == null) {
                        labelText.setText(getString(R.string.lkid_join_meeting_button));
                    } else {
                        labelText.setText(getString(R.string.lkid_done));
                    }
                break;
                
                case 1:
                    if (currentMeeting == null) {
                        labelText.setText(getString(R.string.lkid_dial_and_start_meeting));
                    } else {
                        labelText.setText(getString(R.string.lkid_dial_in));
                    }
                    break;

                case 2:
                    if (currentMeeting == null) {
                        labelText.setText(getString(R.string.lkid_call_me_and_start_meeting));
                    } else {
                        labelText.setText(getString(R.string.lkid_call_me));
                    }
                default:
            }
            // Car mode overrides whatever label the tab chose.
            if (mMode == GreenRoomMode.CarMode) {
                labelText.setText(getString(R.string.lkid_join_in_car_mode));
            }
            if (currentMeeting != null) {
                currentMeeting.release();
            }
        }
    }
    
    public GreenRoomMode getGreenRoomMode() {
        return mMode;
    }    
    
    /**
     * Update the view to reflect the current state
     */
    public void updateView() {
        
        // Update the mute mic and audio views
        Application application = new Application();
        // Each listener is detached around setChecked so the refresh does not write preferences
        // back. The mute listener is attached again before updateAudioSwitch, so audio being off
        // can still store the muted flag.
        Preferences prefs = application.getPreferences_();
        
        mMuteMicSwitch.setOnCheckedChangeListener(null);
        mMuteMicSwitch.setChecked(!prefs.getStartAudioMuted());
        mMuteMicSwitch.setOnCheckedChangeListener(mMuteSwitchListener);
        updateMuteSwitch(!prefs.getStartAudioMuted(), false);
        
        mAudioSwitch.setOnCheckedChangeListener(null);
        mAudioSwitch.setChecked(prefs.getStartAudio());
        mAudioSwitch.setOnCheckedChangeListener(mAudioSwitchListener);
        updateAudioSwitch(prefs.getStartAudio(), false);
        
    }
    
    /**
     * User toggles of the microphone switch update the label and store the choice.
     */
    CompoundButton.OnCheckedChangeListener mMuteSwitchListener = 
            new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                updateMuteSwitch(isChecked, true);
            }   
        };
    
    /**
     * User toggles of the audio switch also move the mute switch and store the audio choice.
     */
    CompoundButton.OnCheckedChangeListener mAudioSwitchListener = 
        new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                updateAudioSwitch(isChecked, true);
            }   
    };
    
    /**
     * Sizes the preview from the shorter screen side at a 9:16 height; a 1080 by 1920 screen gives
     * 1080 by 607.
     */
    private void updateSurfaceViewSize() {

        final float ASPECT_RATIO = (float)9/16;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = (metrics.widthPixels < metrics.heightPixels) ? metrics.widthPixels:metrics.heightPixels;
        int height = (int) (width * ASPECT_RATIO);

        // In normal mode the surface and avatar share one centred LayoutParams object, and the
        // error layout is shorter by the video switch height. Car mode sizes only its own layout,
        // and RoomMode is left as inflated.
        if (mMode == GreenRoomMode.Normal) {
            RelativeLayout.LayoutParams videoSurfaceLayoutParams = new RelativeLayout.LayoutParams(width, height);
            videoSurfaceLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // getView must be non-null here; serviceStarted calls this only after checking that.
            View videoSurface = getView().findViewById(R.id.green_room_video_preview_surfaceview);
            videoSurface.setLayoutParams(videoSurfaceLayoutParams);
    
            View contactImage = getView().findViewById(R.id.green_room_avatar_profile_imageveiw);
            contactImage.setLayoutParams(videoSurfaceLayoutParams);
            height = height - (int) this.getResources().getDimension(R.dimen.gr_video_switch_height);
            LinearLayout.LayoutParams errorPreviewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            View errorPreviewLayout = getView().findViewById(R.id.camera_error_layout);
            errorPreviewLayout.setLayoutParams(errorPreviewLayoutParams);
        } else if (mMode == GreenRoomMode.CarMode) {
            RelativeLayout.LayoutParams carModeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            View carModeLayout = getView().findViewById(R.id.car_mode_layout);
            carModeLayout.setLayoutParams(carModeParams);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new display rotation to OrientationMonitor on every configuration change.
        OrientationMonitor.updateDisplayRotation(getMainActivity());
    }
}
