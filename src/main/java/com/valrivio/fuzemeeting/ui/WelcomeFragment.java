/*
 * Runs the welcome screen, which holds three accordion sections (create account, sign in, join
 * meeting), each hosting its own child fragment. Tapping a header closes whichever section is open
 * and opens the chosen one, using height animations and rotating arrows; on phones it also shrinks
 * or restores the logo. While the service runs, the fragment listens to application and
 * meetings-manager events through two sinks, subscribed in serviceStarted and unsubscribed in
 * onPause. Those events drive sign-in state handling, error text, the server label and the pushing
 * or popping of an ActiveMeetingFragment. Error text is kept in one field and passed to whichever
 * child section is current.
 */
package com.valrivio.fuzemeeting.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.ApplicationEvent;
import com.valrivio.fuzemeeting.applayer.model.ApplicationInformation;
import com.valrivio.fuzemeeting.applayer.model.Meeting;
import com.valrivio.fuzemeeting.applayer.model.MeetingsManager;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.interfaces.ErrorHandlerInterface;
import com.valrivio.fuzemeeting.jni.application.CApplicationEvent;
import com.valrivio.fuzemeeting.jni.application.IApplication;
import com.valrivio.fuzemeeting.jni.meetings.CMeetingsManagerEvent;
import com.valrivio.fuzemeeting.log.FuzeLogger;
import com.valrivio.fuzemeeting.util.Utils;

/**
 * Besides showing the sections, the fragment is its own navigation host, the error sink for its
 * children, and the delegate of the signing-in loader, so cancelling that loader signs the user
 * out.
 */
public class WelcomeFragment extends BaseFragmentWithNavigation implements View.OnClickListener, ErrorHandlerInterface, LoaderFragment.Delegate {
	private static final String TAG = WelcomeFragment.class.getName();
	/**
	 * Preference key for the first launch. A missing key reads as true, so the join section opens
	 * automatically until showOnFirstRun stores false.
	 */
	private static final String FIRST_RUN = "first-run";

	public WelcomeFragment() {
		// fragmentWithTag and popFragment in processActiveMeetingsCollectionChanged are called
		// through this field, so they act on this fragment itself.
		mNavigationFragment = this;
	}
	
	/**
	 * Shared wrapper used for event subscriptions and state queries throughout the fragment;
	 * openTermsOfService builds its own instance instead.
	 */
	private Application mApplication = new Application();
	private ImageView	_createAccountArrow;
	private LinearLayout _createAccount;
	private BaseFragment _createAccountFragment;
	
	private ImageView _signInArrow;
	private LinearLayout _signIn;
	private ScrollView _signInForm;
	private BaseFragment _loginFragment;
	
	private ImageView _joinMeetingArrow;
	private LinearLayout _joinMeeting;
	private RelativeLayout _joinMeetingForm;
	private JoinMeetingFragment _joinMeetingFragment;
	private ImageView _fuzeLogoImageView;
	private RelativeLayout _createAccountForm;
	/**
	 * Null until a section is first opened. Closing a section does not reset it, so later errors
	 * still go to the last opened child.
	 */
	private BaseFragment _currentFragment;
	
	/**
	 * Stored so that a section opened later shows the most recent error; the empty string is used
	 * to clear it.
	 */
	private String mErrorMsg = "";

	private TextView _serverView;
	private TextView _tosTextView;
	private LinearLayout _logoBottomMarginLayout;
	private LinearLayout _logoTopMarginLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.welcome, container, false);

		initUi(fragmentView);

		return fragmentView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// The sign-in text sits inside the join-meeting layout. onClick matches it by id, and it
		// opens the sign-in section.
		_joinMeeting.findViewById(R.id.signin_text).setOnClickListener(this);
	}

	@Override
	protected void serviceStarted(boolean freshStart) {
		// Paired with the unsubscribe in onPause, which only runs when AppLayer is initialized.
		mApplication.subscribeForEvents(mApplicationSink);
		
		String activeMeetingId = null;
		// The meetings manager is taken, subscribed and asked for its active meeting, then
		// released once the block is done.
		MeetingsManager meetingsManager = mApplication.getMeetingsManager_();
		{
			meetingsManager.subscribeForEvents(mMeetingsManagerSink);
			
			Meeting meeting = meetingsManager.getActiveMeeting();
			if (meeting != null && meeting.isValid()) {
				activeMeetingId = meeting.getId();
			}
		}
		meetingsManager.release();

		// When the activity reports that it processed an opened URI, any pending meeting id is
		// acted on at once.
		if (getMainActivity().processOpenUri()) {
            processPendingMeeting();
		}
		
		
		checkNetworkReachability();
		// On a restart the active-meeting screen is brought back in line with the manager. On a
		// fresh start only the orientation rule is applied.
		if (!freshStart) {
			processActiveMeetingsCollectionChanged();
		}else{
			setScreenOrientation();
		}
		
		// An active meeting found at subscribe time opens the join section with its id filled in.
		// A null or empty id is ignored.
		if (activeMeetingId != null && activeMeetingId.length() > 0) {
			openJoinMeeting();
			_joinMeetingFragment.setMeetingId(activeMeetingId);
		}
		
		// The view can be absent here, and both the server label and the version text need it. The
		// version string is appended to "Version" with no separator.
		if (getView() != null) {
			showServerView();
			ApplicationInformation appInfo = new ApplicationInformation();
			String versionString = appInfo.getVersionString();
			((TextView)getView().findViewById(R.id.app_version_view)).setText("Version" + versionString);
		}
	}
	
	private void setScreenOrientation(){
		// Phones are locked to portrait; tablets follow the sensor in every orientation.
		if(!isTablet()){
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);							
		}else{
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	    super.onActivityResult(requestCode, resultCode, intent);
	    // Forwards the result to the listener held in the inherited field, when one is set.
	    if (mOnActivityResultListener != null) {
			mOnActivityResultListener.onActivityResult(requestCode, resultCode, intent);
		}
	}

	/**
	 * An empty pending id does nothing. Otherwise the join section opens with the id filled in.
	 * With no display name it shows the information-required error; with one it joins right away.
	 */
	private void processPendingMeeting() {
		String meetingId = mApplication.getPendingMeetingId();
		if (meetingId.length() != 0) {
			openJoinMeeting();
			_joinMeetingFragment.setMeetingId(meetingId);
			if (mApplication.getDisplayName().length() == 0) {
				onError(getString(R.string.lkid_e_informationrequired));
			} else {
				_joinMeetingFragment.onJoinMeeting(null);
			}
		}
	}

	@Override
	public void onPause() {
		// The meetings manager and application are only touched when AppLayer is initialized;
		// otherwise the subscriptions are left as they are.
		if (AppLayer.getInstance().isInitialized()) {
			
			MeetingsManager meetingsManager = mApplication.getMeetingsManager_();
			{
				meetingsManager.unsubscribeForEvents(mMeetingsManagerSink);
			}
			meetingsManager.release();
			
			mApplication.unsubscribeForEvents(mApplicationSink);
		}
		getMainActivity().hideKeyboard();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void initUi(View view) {
		// Runs on every onCreateView. Each section looks up a child fragment left under its tag,
		// removes it in its own commit, then adds a fresh instance, so each field refers to the
		// fragment actually shown and a tag never holds two fragments.
		_logoTopMarginLayout = (LinearLayout) view.findViewById(R.id.logo_top_margin_layout);
		_logoBottomMarginLayout = (LinearLayout) view.findViewById(R.id.logo_bottom_margin_layout);
		_fuzeLogoImageView = (ImageView) view.findViewById(R.id.fuze_logo_imageview);
		
		FragmentManager fragmentManager = getChildFragmentManager();
		{
			_createAccount = (LinearLayout)view.findViewById(R.id.create_account_layout);
			_createAccount.setOnClickListener(this);
			_createAccountForm = (RelativeLayout)view.findViewById(R.id.create_account_form);
			_createAccountFragment = (CreateAccountFragment) fragmentManager.findFragmentByTag(CreateAccountFragment.TAG);
			if (_createAccountFragment != null) {
				fragmentManager.beginTransaction().remove(_createAccountFragment).commit();
			}
			
			_createAccountFragment = new CreateAccountFragment();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			{
				fragmentTransaction.add(R.id.create_account_form, _createAccountFragment, CreateAccountFragment.TAG);
			}
			fragmentTransaction.commit();
			
			_createAccountArrow = (ImageView)view.findViewById(R.id.yellowarrow_imageview);
		}
		{
			_signIn = (LinearLayout)view.findViewById(R.id.signin_layout);
			_signIn.setOnClickListener(this);
			_signInForm = (ScrollView)view.findViewById(R.id.signin_form);
			_loginFragment = (LoginFragment) fragmentManager.findFragmentByTag(LoginFragment.TAG);
			if (_loginFragment != null) {
				fragmentManager.beginTransaction().remove(_loginFragment).commit();
			}
			
			_loginFragment = new LoginFragment();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			{
				fragmentTransaction.add(R.id.signin_form, _loginFragment, LoginFragment.TAG);
			}
			fragmentTransaction.commit();
			
			_signInArrow = (ImageView)view.findViewById(R.id.bluearrow_imageview);
			_serverView = (TextView)view.findViewById(R.id.server_textview);
		}
		{
			_joinMeeting = (LinearLayout)view.findViewById(R.id.join_meeting_layout);
			_joinMeeting.setOnClickListener(this);
			_joinMeetingForm = (RelativeLayout)view.findViewById(R.id.join_meeting_form);
			_joinMeetingFragment = (JoinMeetingFragment) fragmentManager.findFragmentByTag(JoinMeetingFragment.TAG);
			if (_joinMeetingFragment != null) {
				fragmentManager.beginTransaction().remove(_joinMeetingFragment).commit();
			}
			
			_joinMeetingFragment = new JoinMeetingFragment();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			{
				fragmentTransaction.add(R.id.join_meeting_form, _joinMeetingFragment, JoinMeetingFragment.TAG);
			}
			fragmentTransaction.commit();
			
			_joinMeetingArrow = (ImageView)view.findViewById(R.id.redarrow_imageview);
		}
		{
			_tosTextView = (TextView) view.findViewById(R.id.tos_textview);
			setToS();
		}
		
		// Checked last, after all three forms are in place, because showOnFirstRun waits for the
		// join form's first layout.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getMainActivity());
		boolean firstRun = prefs.getBoolean(FIRST_RUN, true);
		if (firstRun) {
			showOnFirstRun(prefs);
		}
	}
	
	private void setToS() {
		// Finds the localized phrase inside the TextView's existing text and makes only that range
		// blue and clickable. For example, in "By continuing you agree to the Terms of Service"
		// the phrase starts at 31 and has length 16, so the spans cover 31 to 47. If the phrase is
		// absent, the text is left unchanged.
		String tos = getString(R.string.lkid_terms_of_service);
		String tosAgreement = _tosTextView.getText().toString();
		int startIndex = tosAgreement.indexOf(tos);
		if(startIndex != -1){
			Spannable tosSpannable = new SpannableString(tosAgreement);
	
			ClickableSpan tosClickableSpan = new ClickableSpan() {
	
			    @Override
				public void onClick(View widget) {
					openTermsOfService();
			        widget.invalidate();
			    }
	
			    @Override
			    public void updateDrawState(TextPaint ds) {
			        // Colour alone marks the link, so the default underline is turned off.
			        ds.setUnderlineText(false);
			    }
	
			};
	
			tosSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fuzeBlue)), startIndex, tos.length() + startIndex, 0);
			tosSpannable.setSpan(tosClickableSpan, startIndex, tos.length() + startIndex, 0);
	
			_tosTextView.setText(tosSpannable);
			
			// Without LinkMovementMethod the ClickableSpan would never receive taps.
			_tosTextView.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}
	
	private void openTermsOfService() {
        Application application = new Application();
        String termsOfServiceUrl = application.getTermsOfServiceUrl();
		openWebsite(termsOfServiceUrl);
	}

	/**
	 * The listener removes itself on the first global layout, so the join section opens only once,
	 * after the forms have real sizes. Before API 16 the removal method has its older name. The
	 * flag is then saved synchronously with commit.
	 */
	private void showOnFirstRun(final SharedPreferences prefs) {
		_joinMeetingForm.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					_joinMeetingForm.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					_joinMeetingForm.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				onJoinMeeting();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean(FIRST_RUN, false);
				editor.commit();
			}
		});
	}

	@Override
	public boolean onBackPressed() {
		boolean handled = true;
		
		FragmentManager fragmentManager = getChildFragmentManager();
		int backStackEntryCount = fragmentManager.getBackStackEntryCount();
		if (backStackEntryCount > 0) {
			FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(backStackEntryCount - 1);
			String name = backStackEntry.getName();
			BaseFragment fragment = (BaseFragment)fragmentManager.findFragmentByTag(name);
			if (fragment == null) {
				handled = super.onBackPressed();
			} else {
				handled = fragment.onBackPressed();
			}
		} else {
			handled = super.onBackPressed();
		}

		return handled;
	}

	@Override
	public void onClick(View v) {
		// The three headers are matched by identity, and the sign-in text by id. The keyboard is
		// hidden after any click, matched or not.
		if (v == _createAccount) {
			onCreateAccount();
		} else if (v == _signIn) {
			onSignIn();
		} else if (v == _joinMeeting){
			onJoinMeeting();
		}else if(v.getId() == R.id.signin_text){
			onJoinMeetingSignInButtonTap();
		}

		getMainActivity().hideKeyboard(v);
	}

	/**
	 * A form with non-zero height counts as open. If this form is open, it closes, its arrow turns
	 * back, and on phones the logo grows. Otherwise any other open form closes while the arrows
	 * swap; if none was open, only this arrow turns and the logo shrinks on phones. The form then
	 * opens and becomes current. Either way, the stored error is then passed to the current
	 * fragment.
	 */
	private void onCreateAccount() {

		
		// hasRunningAnimation also disables the headers when it returns false; the end listeners
		// of expand and collapse enable them again.
		if (!hasRunningAnimation()) {
			if (_createAccountForm.getHeight() != 0) {
				collapse(_createAccountForm);
				animateView(null, _createAccountArrow);
				
				if(!isTablet()){
					expandLogo();
				}
				
			} else {
				if (_signInForm.getHeight() != 0) {
					animateView(_createAccountArrow, _signInArrow);
					collapse(_signInForm);
				} else {
					if (_joinMeetingForm.getHeight() != 0) {
						animateView(_createAccountArrow, _joinMeetingArrow);
						collapse(_joinMeetingForm);
					} else {
						// No section was open, so there is no other arrow to turn back.
						animateView(_createAccountArrow, null);
						
						if(!isTablet()){
							collapseLogo();
						}
	
					}
				}
				expand(_createAccountForm);
				_currentFragment = _createAccountFragment;
			}
			((ErrorHandlerInterface)_currentFragment).onError(mErrorMsg);
		}

	}

	private void onSignIn() {
		
		// Same accordion steps as onCreateAccount, with the sign-in form and the login fragment as
		// the target.
		if (!hasRunningAnimation()) {
			if (_signInForm.getHeight() != 0) {
				collapse(_signInForm);
				animateView(null, _signInArrow);
				
				if(!isTablet()){
					expandLogo();
				}
				
			} else {
				if (_createAccountForm.getHeight() != 0) {
					animateView(_signInArrow, _createAccountArrow);
					collapse(_createAccountForm);
				} else {
					if (_joinMeetingForm.getHeight() != 0) {
						animateView(_signInArrow, _joinMeetingArrow);
						collapse(_joinMeetingForm);
					} else {
						animateView(_signInArrow, null);
						if(!isTablet()){
							collapseLogo();
						}

					}
				}
				expand(_signInForm);
				_currentFragment = _loginFragment;
			}

			((ErrorHandlerInterface)_currentFragment).onError(mErrorMsg);
		}
	}

	private void onJoinMeeting() {
		// Same accordion steps, with the join form and the join fragment as the target.
		if (!hasRunningAnimation()) {
			if (_joinMeetingForm.getHeight() != 0) {
				collapse(_joinMeetingForm);
				animateView(null, _joinMeetingArrow);
				
				if(!isTablet()){
					expandLogo();
				}
			} else {
				if (_createAccountForm.getHeight() != 0) {
					animateView(_joinMeetingArrow, _createAccountArrow);
					collapse(_createAccountForm);
				} else {
					if (_signInForm.getHeight() != 0) {
						animateView(_joinMeetingArrow, _signInArrow);
						collapse(_signInForm);
					} else {
						animateView(_joinMeetingArrow, null);
						
						if(!isTablet()){
							collapseLogo();
						}

					}
				}
				expand(_joinMeetingForm);
				_currentFragment = _joinMeetingFragment;
			}
			
			((ErrorHandlerInterface)_currentFragment).onError(mErrorMsg);

		}
	}
	
	/**
	 * Goes through openSignIn, which toggles, so if the sign-in section is already open this
	 * closes it.
	 */
	private void onJoinMeetingSignInButtonTap(){
		openSignIn();
	}

	/**
	 * Either arrow may be null. The first arrow gets the expand rotation, the second the collapse
	 * rotation. Both animations are loaded fresh on each call, and only the expand one is told
	 * here to keep its end state.
	 */
	private void animateView(ImageView expandArrow, ImageView collapseArrow) {
		Animation showAnimationArrow = AnimationUtils.loadAnimation(getMainActivity(), R.anim.rotetate_expand);
		Animation hideAnimationArrow = AnimationUtils.loadAnimation(getMainActivity(), R.anim.rotetate_collapse);
		showAnimationArrow.setFillAfter(true);
		
		if (collapseArrow != null){
			collapseArrow.startAnimation(hideAnimationArrow);
		}
		if (expandArrow != null) {
			expandArrow.startAnimation(showAnimationArrow);
		}

	}

	@Override
	public void onError(String msg) {
		// Stores the message, then forwards it only when a section has been opened.
		mErrorMsg = msg;
		if (_currentFragment != null) {
			((ErrorHandlerInterface)_currentFragment).onError(msg);
		}
	}

	public void openJoinMeeting() {
		// Only opens when closed, so it never closes an open join section. While an animation
		// runs, onJoinMeeting does nothing.
		if (_joinMeetingForm.getHeight() == 0) {
			onJoinMeeting();
		}
	}

	private void showInitialFragment() {
		// SignedIn only dismisses the progress dialog. SigningIn shows the loader. SignedOut
		// dismisses it and opens sign-in, but only when all three forms are closed, so the user's
		// open section is not replaced.
		IApplication.SignInStates signInState = mApplication.getSignInStates();
		FuzeLogger.debug("signInState=" + signInState.toString());

		switch (signInState) {
		case SignedIn:
			cancelProgressDialog();
			break;
			
		case SigningIn:
			showSigningInScreen();
			break;
		
		case SignedOut:
			cancelProgressDialog();

			if (_signInForm.getHeight() == 0 
					&& _joinMeetingForm.getHeight() == 0
					&& _createAccountForm.getHeight() == 0) {
				openSignIn();
			}
			break;
			
		default:
			break;
		}

	}
	
	private void showSigningInScreen() {
		LoaderFragment loaderFragment = showProgressDialog(getString(R.string.lkid_signing_in), null);
		// Registering as delegate routes a cancel of the loader to onCancel, which signs out.
		loaderFragment.setDelegate(this);
	}

	private void checkNetworkReachability() {
		// With no network and signed out, sign-in opens if no section has been opened yet and this
		// is not the first run, when the join section opens instead; the no-connectivity error is
		// then shown. With the network back, a signed-out user who has opened a section has the
		// error cleared. Other combinations change nothing.
		IApplication.NetworkStatus status = mApplication.getNetworkReachability_();
		IApplication.SignInStates signInState = mApplication.getSignInStates();
		switch (status) {
		case NetworkStatusUnavailable:
			if (signInState == IApplication.SignInStates.SignedOut) {
				
				boolean firstRun = PreferenceManager.getDefaultSharedPreferences(getMainActivity()).getBoolean(FIRST_RUN, true);
				if (_currentFragment == null && firstRun == false) {
					openSignIn();
				}
				
				onError(getString(R.string.lkid_e_noconnectivity));
			}
			break;
			
		case NetworkStatusAvailable:
			if (signInState == IApplication.SignInStates.SignedOut && _currentFragment != null) {
				onError("");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Adapter that drops the tag argument and calls onApplicationEvent.
	 */
	EventSink	mApplicationSink = new EventSink() {
		@Override
		public void onEvent(long event, int type, long properties, int action, long errorCode, Object tag) {
			WelcomeFragment.this.onApplicationEvent(event, type, properties, action, errorCode);
		}
	};
	
	public void onApplicationEvent(long event, int type, long properties, int action, long errorCode) {
		// For PropertiesChanged, the properties value is a bit set and each flag is checked on its
		// own, so one event can update the sign-in state, the server label and reachability, in
		// that order. ActionCompletion is dispatched by action id.
		Utils.logEventMsg(getTag(), "onApplicationEvent", event, type, properties, action, errorCode);
		
		switch (CApplicationEvent.Type.swigToEnum(type)) {
			case PropertiesChanged: {
				if (AppLayer.isFlagSet(properties, IApplication.Properties.SignInState.swigValue())) {
					showInitialFragment();
				}
				if (AppLayer.isFlagSet(properties, IApplication.Properties.Server.swigValue())) {
					showServerView();
				}
				if (AppLayer.isFlagSet(properties, IApplication.Properties.NetworkReachability.swigValue())) {
					checkNetworkReachability();
				}
				
				break;
			}
			case ActionCompletion: {
				if (action == IApplication.Action.SignIn.swigValue()) {
					// Success re-reads the sign-in state. Failure closes the loader and shows the
					// AppLayer text for the error code.
					if (AppLayer.isSuccess(errorCode)) {
						showInitialFragment();
					} else {
						cancelProgressDialog();
						
						AppLayer appLayer = AppLayer.getInstance();
						{
							String msg = appLayer.getStringForError(getMainActivity(), errorCode);
							onError(msg);
						}
					}
				}else if (action == IApplication.Action.CreateAccount.swigValue()) {
					// Only a failed account creation is handled here.
					if (AppLayer.isFailure(errorCode)) {
						AppLayer appLayer = AppLayer.getInstance();
						{
							String msg = appLayer.getStringForError(getMainActivity(), errorCode);
							onError(msg);
						}
					} 
				}else if (action == IApplication.Action.ValidateSamlUrl.swigValue()) {
					// On success the URL is read from the event and opened in a browser.
					if (AppLayer.isFailure(errorCode)) {
						AppLayer appLayer = AppLayer.getInstance();
						{
							String msg = appLayer.getStringForError(getMainActivity(), errorCode);
							onError(msg);
						}
					} else {

						ApplicationEvent appEvent = new ApplicationEvent(event);
						String url = appEvent.getValidateSamlUrlState();

						FuzeLogger.debug(" Corp Signin URL = '" + url + "'");
						openWebsite( url );
					}
				}else if (action == IApplication.Action.ProcessUrl.swigValue()) {
					// Join defaults are refreshed before the pending meeting is processed, so that
					// the form holds the new values first.
					_joinMeetingFragment.updateDefaults();
					processPendingMeeting();
				}
				
				break;
			}

			default:
				break;

		}
	}
	
	EventSink mMeetingsManagerSink = new EventSink() {
		@Override
		public void onEvent(long event, int type, long properties, int action, long errorCode, Object tag) {
			WelcomeFragment.this.onMeetingsManagerEvent(event, type, properties, action, errorCode);
		}
	};
	
	private void onMeetingsManagerEvent(long event, int type, long properties, int action, long errorCode) {
		// Of the meetings-manager event types, only ActiveMeetingsCollectionChanged is acted on.
		Utils.logEventMsg(TAG, "onMeetingsManagerEvent", event, type, properties, action, errorCode);
		
		switch (CMeetingsManagerEvent.Type.swigToEnum(type)) {
		case ActiveMeetingsCollectionChanged: {
			processActiveMeetingsCollectionChanged();
			break;
		}
		
		default:
			break;
		}
	}

	private void processActiveMeetingsCollectionChanged() {
		// With a valid active meeting and no ActiveMeetingFragment found by class, the join
		// section opens with the id, a new ActiveMeetingFragment is pushed, and phones may rotate.
		// Repeated events while it is shown do nothing. With no valid meeting, any shown fragment
		// is popped and phones go back to portrait.
		MeetingsManager meetingsManager = mApplication.getMeetingsManager_();
		{
			Meeting activeMeeting = meetingsManager.getActiveMeeting();
			BaseFragment activeMeetingBaseFragment = mNavigationFragment.fragmentWithTag(ActiveMeetingFragment.class, "");
			if (activeMeeting != null && activeMeeting.isValid()) {
				if (activeMeetingBaseFragment == null) {
					openJoinMeeting();
					String meetingId = activeMeeting.getId();
					_joinMeetingFragment.setMeetingId(meetingId);
					ActiveMeetingFragment activeMeetingFragment = new ActiveMeetingFragment();
					{
						activeMeetingFragment.notifications = new ActiveMeetingFragment.Notifications() {
							@Override
							public void onActiveMeetingCreated(ActiveMeetingFragment activeMeetingFragment) {
								
							}
						};
					}
					pushFragment(activeMeetingFragment);
					// Let the active meeting screen follow the device rotation
					if(!isTablet()){
						getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);							
					}
				}
			}else{
				if (activeMeetingBaseFragment != null) {
					mNavigationFragment.popFragment(activeMeetingBaseFragment);
				}
				// Revert the screen back to portrait
				if(!isTablet()){
					getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);							
				}
			}
		}
	}

	public void openSignIn() {
		// Delegates to onSignIn, so it toggles rather than only opening.
		onSignIn();
	}

	private void showServerView() {
		// Before AppLayer is initialized, this only logs and leaves the label as it was. A null
		// server or one with the fixed prefix shows an empty label.
		String server = "";
		boolean appLayerInitialized = AppLayer.getInstance().isInitialized();
		if (!appLayerInitialized) {
			FuzeLogger.info("Not able to set the server label, appLayer not initialized yet.");
		} else {
			server = mApplication.getServer();
			if (server == null || server.startsWith("prodims")) {
				server = "";
			}
			_serverView.setText(server);
		}
	}

	@Override
	public void onCancel(LoaderFragment loaderFragment) {
		// Called when the signing-in loader is cancelled; signing out stops the attempt.
		mApplication.signOut();
	}

	@Override
	protected int getContainerResId() {
		return R.id.welcome_fragment_content;
	}
	
	public void popAllChildren() {
		// The count is read once, then each entry is popped synchronously.
		FragmentManager fragmentManager = getChildFragmentManager();
		int count = fragmentManager.getBackStackEntryCount();
		for (int i = 0; i < count; ++i) {
			fragmentManager.popBackStackImmediate();
		}
	}
	
	
	private void expand(final View view) {
		// A height of 0 tells the two-argument form to measure the view for its natural height.
		expand(view, 0);
	}

	private void expand(final View view, int height) {
		// The layout height grows linearly from 0 to the target over 500 ms. For example, a target
		// of 400 gives 100 at interpolated time 0.25. A non-zero height skips the measuring, as
		// expandLogo does with its dimension values.
		final int targetHeight;
		if (height == 0) {
			view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			targetHeight = view.getMeasuredHeight();
		} else {
			targetHeight = height;
		}

		Animation animation = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				view.getLayoutParams().height = (int) (targetHeight * interpolatedTime);

				view.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Releases the header lock taken by hasRunningAnimation.
				enableViews(true);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		animation.setDuration(500);
		view.startAnimation(animation);
	}

	private void collapse(final View view) {
		// Starts from the layout-params height, which after expand is the last value set, and
		// shrinks it to 0; a start of 400 gives 200 at 0.5. Ending at 0 is what makes getHeight()
		// read 0, which the sections use to test for closed.
		final int currentHeight = view.getLayoutParams().height;
		Animation animation = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				view.getLayoutParams().height = currentHeight - (int) (currentHeight * interpolatedTime);
				view.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				enableViews(true);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
		});

		animation.setDuration(500);
		view.startAnimation(animation);
	}
	
	public void scaleImage(final View view, final double factor) {
		// The size change is factor times the measured size, subtracted for factors below 1 and
		// added otherwise. Only shrinking measures first. For example, a 200-wide logo at 0.5 ends
		// at 100; then factor 1 reuses the measured 100 and ends at 200, restoring it. There is no
		// end listener, so the header lock is not touched.
		if (factor < 1) {
			view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		final int currentWidth = view.getMeasuredWidth();
		final int currentHeight = view.getMeasuredHeight();
		final int targetWidth = (int)(currentWidth *  factor);
		final int targetHeight = (int)(currentHeight * factor);

		Animation animation = new Animation() {
			
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				int newTargetWidth = (int)(targetWidth * interpolatedTime);
				int newTargetHeight = (int)(targetHeight * interpolatedTime);

				if (factor < 1) {
					view.getLayoutParams().width = currentWidth - newTargetWidth;
					view.getLayoutParams().height = currentHeight - newTargetHeight;
					
				} else {
					view.getLayoutParams().width = currentWidth + newTargetWidth;
					view.getLayoutParams().height = currentHeight + newTargetHeight;
					
				}
				
				view.requestLayout();
				
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		animation.setDuration(500);
		view.startAnimation(animation);
	}
	
	private void collapseLogo() {
		// The two margins and the logo animate at the same time over the same 500 ms.
		collapse(_logoTopMarginLayout);
		scaleImage(_fuzeLogoImageView, 0.5);
		collapse(_logoBottomMarginLayout);
	}
	
	private void expandLogo() {
		// Margins go back to their dimension values, and factor 1 doubles the halved logo.
		expand(_logoTopMarginLayout, (int) getResources().getDimension(R.dimen.welcome_image_margin_top));
		scaleImage(_fuzeLogoImageView, 1);
		expand(_logoBottomMarginLayout, (int) getResources().getDimension(R.dimen.welcome_logo_buttons_padding));
	}
	
	/*
	 * Returns false if there are no running animations, true otherwise
	 */
	private boolean hasRunningAnimation() {
		// Works as a lock. When all three headers are enabled it disables them and reports no
		// animation, so a caller that gets false has claimed the lock until an expand or collapse
		// ends.
		boolean hasAnimation = false;
		
		if (_createAccount.isEnabled()
				&& _signIn.isEnabled()
				&& _joinMeeting.isEnabled()) {
			enableViews(false);
		} else {
			hasAnimation = true;
		}
		
		return hasAnimation;
	}
	
	private void enableViews(boolean enabled) {
		// The three headers are always enabled or disabled together; hasRunningAnimation relies on
		// this.
		_createAccount.setEnabled(enabled);
		_signIn.setEnabled(enabled);
		_joinMeeting.setEnabled(enabled);
	}
}
