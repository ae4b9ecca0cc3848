/*
 * Main screen of the app: it shows a splash, then either welcome content or navigation content,
 * depending on the sign-in state reported through the application layer. onCreate installs this
 * activity as the crash handler, sets up Firebase, builds the UI and binds the background service.
 * serviceStarted then subscribes to application events and the proximity sensor, and onPause drops
 * both. Property-change events drive updateSignedInState and checkNetworkReachability. These swap
 * the hosted fragment, toggle the network banner and start Firebase authentication, while
 * firebaseStarted registers a push token off the main thread.
 */
package com.valrivio.fuzemeeting.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.firebase.client.AuthData;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.valrivio.fuzemeeting.BroadcastCenter;
import com.valrivio.fuzemeeting.FuzeMeeting;
import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.NetworkMonitor;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.AudioModality;
import com.valrivio.fuzemeeting.applayer.model.Meeting;
import com.valrivio.fuzemeeting.applayer.model.MeetingsManager;
import com.valrivio.fuzemeeting.components.AlertsProcessor;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.application.CApplicationEvent;
import com.valrivio.fuzemeeting.jni.application.IApplication;
import com.valrivio.fuzemeeting.jni.meetings.IAudioModality;
import com.valrivio.fuzemeeting.log.FuzeLogger;
import com.valrivio.fuzemeeting.service.FuzeMeetingService;
import com.valrivio.fuzemeeting.ui.navigation_fragment.NavigationFragment;
import com.valrivio.fuzemeeting.util.Utils;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Acts as its own proximity-sensor listener, and while it lives it is also the process-wide
 * default uncaught exception handler, chaining to the handler it replaced.
 */
public class FuzeMainActivity extends FuzeFragmentActivity implements SensorEventListener, Thread.UncaughtExceptionHandler {

    private static final String TAG = FuzeMainActivity.class.getName();

    /**
     * At most one of this and mNavigationFragment is non-null once either enterSigned*State method
     * has run; both are null before any content has been chosen, which shouldSetupUI reads as a
     * need to build the UI.
     */
    private WelcomeFragment mWelcomeFragment;

    /**
     * Shared wrapper used for sign-in and network queries and for the event subscription that
     * serviceStarted opens and onPause closes.
     */
    private Application mApplication = new Application();

    /**
     * Holds the launching or most recent intent until processOpenUri consumes it and sets this
     * back to null.
     */
    private Intent mLastIntent;

	private SensorManager mSensorManager;

	/**
	 * Proximity sensor, or null when the device has none; every registration is guarded against
	 * null.
	 */
	private Sensor mSensor;
    /**
     * Content frame that onSensorChanged hides while the sensor is covered during a call.
     */
    private View mContent;
    private NavigationFragment mNavigationFragment;

    /**
     * The handler that was default before any instance of this activity took over;
     * uncaughtException forwards to it and onDestroy restores it.
     */
    private Thread.UncaughtExceptionHandler mDefaultUncaughtExceptionHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // If an earlier instance of this activity, such as one replaced on recreation, is still
        // the default handler, take its saved predecessor instead, so the chain never grows one
        // link per recreation and never leads back through an old activity.
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        mDefaultUncaughtExceptionHandler = currentHandler instanceof FuzeMainActivity
                ? ((FuzeMainActivity) currentHandler).mDefaultUncaughtExceptionHandler : currentHandler;
        Thread.setDefaultUncaughtExceptionHandler(this);

        super.onCreate(savedInstanceState);
        FuzeLogger.info("Lifecycle onCreate");

        setContentView(R.layout.home);

        // The splash is shown only on a fresh start; a restored activity goes straight to its
        // restored content.
        if (savedInstanceState == null) {
            findViewById(R.id.splash_layout).setVisibility(View.VISIBLE);
        }

        // get Intent for later uri processing
        if (savedInstanceState == null) {
            // mLastIntent is not kept in the saved state, so a recreated activity does not process
            // the launching Uri a second time.
            mLastIntent = getIntent();
        }

        FragmentManager.enableDebugLogging(true);

        FuzeLogger.debug("MAIN THREAD ID = " + Integer.toString(android.os.Process.myTid()));


        Firebase.setAndroidContext(this);
        // Persistence is switched on only if it is off, so recreating the activity in the same
        // process does not set the config again.
        if (!Firebase.getDefaultConfig().isPersistenceEnabled()) {
            Firebase.getDefaultConfig().setPersistenceEnabled(true);
        }
        if (mFirebase == null) {
            mFirebase = new Firebase(getString(R.string.firebase_url));
        }

        initUi();

        FuzeMeetingService.setContext(this);
        // The UI does not react to application state here; that waits for serviceStarted after the
        // service is bound.
        FuzeMeeting.getApplication().bind2Service(true);

		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// getDefaultSensor returns null on devices without a proximity sensor; serviceStarted
		// checks for that.
		mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }

	@Override
	protected void onStart() {
        super.onStart();
    }

	@Override
    protected void onResume() {
        FuzeLogger.info("Lifecycle onResume");

        FragmentManager fm = getSupportFragmentManager();

        // After recreation the FragmentManager reattaches fragments under the class-name tags that
        // enterSignedInState and enterSignedOutState used, so the fields are recovered from those
        // tags; instanceof also rules out null.
        Fragment homeFrag = fm.findFragmentByTag( NavigationFragment.class.getName());
        if (homeFrag != null && homeFrag instanceof NavigationFragment) {
            mNavigationFragment = (NavigationFragment) homeFrag;
        }

        Fragment welcomeFrag = fm.findFragmentByTag( WelcomeFragment.class.getName());
        if (welcomeFrag != null && welcomeFrag instanceof WelcomeFragment) {
            mWelcomeFragment = (WelcomeFragment) welcomeFrag;
        }

        super.onResume();

        // Started here and stopped in onPause, so monitoring runs only while the activity is in
        // the foreground.
        NetworkMonitor.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        FuzeLogger.info("Lifecycle onPause");

        if (mSensorManager != null) {
			// Undoes the registration made in serviceStarted.
			mSensorManager.unregisterListener(this);
		}

        // Unsubscribes only once the app layer is initialized, since the subscription exists only
        // after serviceStarted.
        if (AppLayer.getInstance().isInitialized()) {
            mApplication.unsubscribeForEvents( mApplicationSink );
        }


        // serviceStarted switches audio to communication mode; that is undone when leaving, unless
        // a call or connected meeting audio still needs it.
        if (!isCallActive()) {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        NetworkMonitor.stop();

    }

    @Override
    public void onDestroy() {
        FuzeLogger.info("Lifecycle onDestory");
        AlertsProcessor.sharedInstance().stop();
        // Restores the previous handler only if this instance is still the default, so a newer
        // instance's handler is not overwritten.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(mDefaultUncaughtExceptionHandler);
        }
        super.onDestroy();
    }

    @Override
    protected void serviceStarted() {
        FuzeLogger.info("Lifecycle serviceStarted");

        AudioManager audioManger = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Communication mode plus the voice-call stream make the hardware volume keys adjust call
        // volume while the activity is active.
        audioManger.setMode(AudioManager.MODE_IN_COMMUNICATION);

        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);


        if (mSensorManager != null && mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        mApplication.subscribeForEvents( mApplicationSink );
        AlertsProcessor.setActivity(this);

        // Force an update, we might have missed some updates while service was not running
        if( shouldSetupUI() ) {
            updateSignedInState();
        }
        // Network state matters only when not signed out; for a signed-out user the banner stays
        // as enterSignedOutState left it.
        if (mApplication.getSignInStates() != IApplication.SignInStates.SignedOut) {
            checkNetworkReachability();
        }
    }

    @Override
    public void firebaseStarted() {
        // registerPushToken fetches a token and performs a blocking HTTP request, so it runs on a
        // background thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                registerPushToken();
                return null;
            }
        }.execute();
    }

    @Override
    public void onNewIntent(Intent intent) {
        FuzeLogger.info("Lifecycle onNewIntent");
        super.onNewIntent(intent);
        // Only stored here; the Uri is acted on when processOpenUri is called.
        mLastIntent = intent;
    }

    /**
     * Processes any Uri from last Intent.
     *
     * @return true if the last Intent carried a Uri
     */
    public boolean processOpenUri() {

        boolean retVal = false;

        if (mLastIntent != null) {

            // Get Uri from intent
            Uri openUri = mLastIntent.getData();
            if (openUri != null) {

                String _meeting2Join = openUri.getQueryParameter("meeting_url");
                if (_meeting2Join == null) {
                    _meeting2Join = openUri.toString();
                }

                mApplication.processUrl(_meeting2Join);


                FuzeLogger.debug("Meeting to join = '" + _meeting2Join + "'");
            }
            mLastIntent = null;

            retVal = openUri != null;
        }

        return retVal;
    }

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true with no items added means the options menu has nothing to show.
		return true;
	}

    private void initUi() {

        mContent = findViewById(R.id.content_frame);

        // The empty listener still makes the banner clickable, so taps on it are consumed rather
        // than reaching views beneath.
        findViewById(R.id.network_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
            }
        });
        findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Sign-out goes through the application layer; the resulting SignInState change
                // then arrives as an event and swaps the UI.
                Application app = new Application();
                app.signOut();
            }
        });
    }

    public void hideKeyboard() {
        // Check if no view has focus:
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if ( view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Variant for callers that know which view holds the keyboard; a null view does nothing.
     */
    void hideKeyboard(View view) {
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if ( view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onBackPressed() {
        // The active content fragment decides first; a true return from its onBackPressed lets the
        // default back handling run. The welcome fragment takes precedence if both fields are set.
        if( mWelcomeFragment != null ) {
            if (mWelcomeFragment.onBackPressed()) {
                super.onBackPressed();
            }
        }
        else if( mNavigationFragment != null ) {
            if ( mNavigationFragment.onBackPressed()) {
                super.onBackPressed();
            }
        }
        else {
            super.onBackPressed();
        }
    }

    private void hideSplash() {
        findViewById(R.id.splash_layout).setVisibility(View.GONE);
    }

    private void startFirebaseAuthentication() {

        // Authenticate once per sign-in; an existing Firebase session is reused until sign-out ends it.
        if(mFirebase.getAuth() == null) {

            // The custom token comes from the signed-in application layer, so this must run only
            // after sign-in succeeds, as in updateSignedInState.
            String authToken = mApplication.getFirebaseToken();

            mFirebase.authWithCustomToken(authToken, new Firebase.AuthResultHandler() {
                @Override
                public void onAuthenticated(AuthData authData) {
                    // The authenticated broadcast is sent only on success; nothing is broadcast on
                    // an authentication error.
                    BroadcastCenter.sendBroadcastMsg(FuzeMainActivity.this, FuzeFragmentActivity.BROADCAST_MSG_FIREBASE_AUTHENTICATED);
                }

                @Override
                public void onAuthenticationError(FirebaseError firebaseError) {

                }
            });
        }
    }

    /**
     * Uses a fresh wrapper; it is true only when a session exists and it was opened by joining a
     * meeting anonymously.
     */
    private boolean isAnonymousSignin() {
        Application application = new Application();
        return   ((application.getSignInStates() != IApplication.SignInStates.SignedOut) &&
                (application.getSignInTypes() == IApplication.SignInTypes.SignInTypeJoinMeetingAnonymously));
    }

    /**
     * Because && binds tighter than ||, this is true in three cases: no content yet, signed in or
     * reconnecting without navigation content, or signed out without welcome content. For example,
     * SignedOut with only the welcome fragment present gives false, so nothing is rebuilt.
     */
    private boolean shouldSetupUI() {
        return mWelcomeFragment == null && mNavigationFragment == null
                || (mApplication.getSignInStates() == IApplication.SignInStates.SignedIn || mApplication.getSignInStates() == IApplication.SignInStates.SignedInReconnecting)
                    && mNavigationFragment == null
                || mApplication.getSignInStates() == IApplication.SignInStates.SignedOut && mWelcomeFragment == null;
    }

    private void enterSignedInState() {
        hideSplash();
        // Rebuilds only when navigation content is absent or not the active one, so repeated
        // SignedIn events do not replace the fragment.
        if( mNavigationFragment == null || !(mNavigationFragment.getNavigationFragment() instanceof NavigationFragment)) {

            // hide current contents
            if( mWelcomeFragment != null ) {
                // The welcome fragment's children are cleared before it is replaced.
                mWelcomeFragment.popAllChildren();
            }

            // create new contents and replace the current ones
            mNavigationFragment = new NavigationFragment();

            String tag = mNavigationFragment.getClass().getName();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.fragment, mNavigationFragment, tag);
            transaction.commit();
            // Runs the replace at once, so the fragment is attached before the welcome field is
            // cleared and before Firebase authentication starts.
            fm.executePendingTransactions();

            // set inactive content to null
            mWelcomeFragment = null;
        }
    }

    private void enterSignedOutState() {
        hideSplash();
        // Mirror of enterSignedInState with the roles of the two fragments swapped.
        if( mWelcomeFragment == null || !(mWelcomeFragment.getNavigationFragment() instanceof WelcomeFragment)) {

            // hide current contents
            if( mNavigationFragment != null ) {
                mNavigationFragment.popAllChildren();
            }

            // create new contents and replace the current ones
            mWelcomeFragment = new WelcomeFragment();

            String tag = mWelcomeFragment.getClass().getName();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.fragment, mWelcomeFragment, tag);
            transaction.commit();
            fm.executePendingTransactions();

            // set inactive content to null
            mNavigationFragment = null;
            // The network banner applies only to signed-in sessions, so it is hidden when the
            // welcome content appears.
            networkUnavailable(false);

        }
    }

    private void updateSignedInState() {
        IApplication.SignInStates signInState = mApplication.getSignInStates();

        FuzeLogger.debug("signInState=" + signInState.toString());

        switch (signInState) {
            case SignedIn: {
                // An anonymous meeting join counts as signed in, but it shows the welcome content
                // and skips Firebase authentication.
                if( isAnonymousSignin() ) {
                    enterSignedOutState();
                }
                else {
                    enterSignedInState();
                    startFirebaseAuthentication();
                }
                break;
            }
            case SignedInReconnecting: {
                // Reconnecting only shows the banner; the current content stays in place.
                networkUnavailable(true);
                break;
            }
            // SigningOut falls through, so the welcome content appears before sign-out completes.
            // Signing out ends the Firebase session, so the next sign-in authenticates anew.
            case SigningOut:
            case SignedOut: {
                mFirebase.unauth();
                enterSignedOutState();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Adapter from the generic event sink to onApplicationEvent; the tag argument is not passed
     * on.
     */
    EventSink mApplicationSink = new EventSink() {

        @Override
        public void onEvent(final long applicationHandle, final int applicationEventType, final long propertiesChanged, final int action, final long errorCode, final Object tag) {
            FuzeMainActivity.this.onApplicationEvent(applicationHandle, applicationEventType, propertiesChanged, action, errorCode);
        }
    };

    public void onApplicationEvent(final long applicationHandle, final int applicationEventType, final long propertiesChanged, final int action, final long errorCode) {

        Utils.logEventMsg(TAG, "onApplicationEvent", applicationHandle, applicationEventType, propertiesChanged, action, errorCode);

        // Only PropertiesChanged events are handled. propertiesChanged is a bit mask, so one event
        // can carry both flags, in which case reachability is checked before the sign-in state is
        // updated.
        switch (CApplicationEvent.Type.swigToEnum(applicationEventType)) {
            case PropertiesChanged: {

                if (AppLayer.isFlagSet(propertiesChanged, IApplication.Properties.NetworkReachability.swigValue())) {
                    checkNetworkReachability();
                }
                if (AppLayer.isFlagSet(propertiesChanged, IApplication.Properties.SignInState.swigValue())) {
                    updateSignedInState();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows the banner when the network is unavailable and the user is signed in or reconnecting,
     * and hides it when the network is available and the user is not signed out; any other status
     * leaves the banner unchanged.
     */
    private void checkNetworkReachability() {
        IApplication.NetworkStatus networkType = mApplication.getNetworkReachability_();

        IApplication.SignInStates signInState = mApplication.getSignInStates();

        switch (networkType) {
            case NetworkStatusUnavailable:
                if( (signInState == IApplication.SignInStates.SignedIn) || (signInState == IApplication.SignInStates.SignedInReconnecting))
                    networkUnavailable(true);
                break;
            case NetworkStatusAvailable:
                if( signInState != IApplication.SignInStates.SignedOut ) {
                    networkUnavailable(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * true shows the network-status banner and false removes it from the layout.
     */
    private void networkUnavailable(boolean unavailable) {
        findViewById(R.id.network_status).setVisibility(unavailable ? View.VISIBLE : View.GONE);
    }

	@Override
	public void onSensorChanged(SensorEvent event) {

		// values[0] is the proximity reading used by the check below.
		FuzeLogger.info("onSensorChanged values[0]=" + Float.toString(event.values[0]) + " - " + event.toString());

        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        // hide the content while the proximity sensor is covered during a call in portrait
        if ((java.lang.Float.compare(event.values[0], 0) == 0) && isCallActive() && !isLandscape) {

			mContent.setVisibility(View.INVISIBLE);

        } else {
            mContent.setVisibility(View.VISIBLE);
        }
	}


	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

    private boolean isCallActive() {
        AudioManager audioManger = (AudioManager) getSystemService(AUDIO_SERVICE);

        // serviceStarted sets communication mode, not MODE_IN_CALL, so in-app meetings are
        // detected through isAudioConnected.
        return audioManger.getMode() == AudioManager.MODE_IN_CALL || isAudioConnected();
    }

    private boolean isAudioConnected() {

        boolean retVal = false;

        // A fresh manager is queried on each call; with no active meeting the result is false.
        MeetingsManager meetingManager = new MeetingsManager();

        Meeting meeting = meetingManager.getActiveMeeting();
        if (meeting != null) {

            AudioModality audioModality = meeting.getAudioModality();
            com.valrivio.fuzemeeting.jni.meetings.IAudioModality.AudioStates audioState = audioModality.getState();
            // The modality is released right after its state is read; the saved state is compared
            // afterwards.
            audioModality.release();

            retVal = audioState == IAudioModality.AudioStates.AudioStateConnected;
        }
        return retVal;
    }

    private void registerPushToken() {
        // Needs an authenticated Firebase session with a user id; when either is missing the push
        // token is not sent and an error is logged.
        if (mFirebase.getAuth() == null) {
            FuzeLogger.error("Can not register push token because firebase is not authenticated");
        } else {
            String uId = mFirebase.getAuth().getUid();
            if (uId == null) {
                FuzeLogger.error("Can not register push token because firebase userId is null");
            } else {
                try {
                    InstanceID iid = InstanceID.getInstance(this);
                    // The token is fetched from InstanceID for the configured sender id; this call
                    // blocks, hence the background thread in firebaseStarted.
                    String token = iid.getToken(getString(R.string.gcm_defaultSenderId),
                            "GCM", null);
                    HttpClient httpclient = new DefaultHttpClient();
                    HttpPost httpPost = new HttpPost("https://api.vendor.example/push/register");
                    // The device token, Firebase user id and platform flags are sent as request
                    // headers, not as a body.
                    httpPost.addHeader("deviceId", token);
                    httpPost.addHeader("userId", mFirebase.getAuth().getUid());
                    httpPost.addHeader("sandbox", "NO");
                    httpPost.addHeader("platform", "android");
                    HttpResponse response = httpclient.execute(httpPost);
                    // Any status other than 200 is only logged; there is no retry.
                    if (response.getStatusLine().getStatusCode() != 200) {
                        FuzeLogger.info("Failed to register for push! " + response.toString());
                    }
                } catch (IOException e) {
                    // I/O failures from the token fetch or the request are logged and not
                    // rethrown.
                    FuzeLogger.info(Log.getStackTraceString(e));
                }
            }
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Hands the current activity to AlertsProcessor again after a configuration change.
        AlertsProcessor.setActivity(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The crash is logged first, then passed on so the previous handler's behaviour still
        // applies.
        FuzeLogger.crash(thread, ex);
        mDefaultUncaughtExceptionHandler.uncaughtException(thread, ex);
    }
}
