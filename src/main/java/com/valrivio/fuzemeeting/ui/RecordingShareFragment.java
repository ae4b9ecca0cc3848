/*
 * Shares one recording. The screen shows the recording's description, date and URL and can copy
 * the URL to the clipboard. It collects recipient emails, a message, an optional expiry date and
 * an optional password, then calls Recording.publish and pops itself. The Recording must come from
 * setRecording or the saved bundle before the view is built, because initUi reads it at once.
 * initUi wires every listener and a SearchContactView whose delegate callback enables or disables
 * Send; serviceStarted then matches the checkboxes to the recording's stored expiry and password.
 */
package com.valrivio.fuzemeeting.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.model.Recording;
import com.valrivio.fuzemeeting.util.DateUtils;
import com.valrivio.fuzemeeting.util.TimeStamp;
import com.valrivio.fuzemeeting.views.CheckBoxWithFixPadding;
import com.valrivio.fuzemeeting.views.ContactsCompletionView;

import java.util.Calendar;
import java.util.Date;

public class RecordingShareFragment extends BaseNavigationalFragment implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, SearchContactView.Delegate {

	/**
	 * Runs contact search for the email field; it is created in initUi, refreshed in
	 * serviceStarted and unregistered in onDestroy.
	 */
	private SearchContactView mSearchContactView;
	/**
	 * Set through setRecording or restored in onCreate; initUi dereferences it without a null
	 * check, so one of the two must happen before onCreateView.
	 */
	private Recording mRecording;

	private final String SAVE_INSTANCE_SHARED_RECORDING = "sharedRecording";
	private final String SAVE_INSTANCE_SHARED_OPTIONS = "optionsSliderOpened";
	private final String SAVE_INSTANCE_SHARED_SNED_TO = "sendToSliderOpened";

	private TextView mExpirationDate;
	/**
	 * Open state of the Options and Send To sections, flipped by their header clicks and written
	 * to the saved bundle so a recreated fragment reopens them.
	 */
	private boolean mOptionsSliderOpened;
	private boolean mSendToSliderOpened;
	/**
	 * Expiry as Unix seconds, not millis (see the /1000 and *1000 around it); 0 means no expiry
	 * and is what publish receives while the expiry box is unticked.
	 */
	private long mExpiration = 0;

	private EditText mPasswordField;
	private ImageView mPasswordVerified;
	/**
	 * Points at one of two tooltip views, chosen by phone orientation in initUi and switched by
	 * resetPasswordTooltip when the configuration changes.
	 */
	private TextView mPasswordTooltip;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only a recreated fragment has a bundle; on a first creation mRecording must already have
		// been supplied by setRecording.
		if (savedInstanceState != null) {
			mRecording = savedInstanceState
					.getParcelable(SAVE_INSTANCE_SHARED_RECORDING);
			mOptionsSliderOpened = savedInstanceState
					.getBoolean(SAVE_INSTANCE_SHARED_OPTIONS);
			mSendToSliderOpened = savedInstanceState
					.getBoolean(SAVE_INSTANCE_SHARED_SNED_TO);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View fragmentView = inflater.inflate(R.layout.recording_share,
				container, false);
		// initUi runs here rather than in onCreate because it needs the inflated hierarchy and the
		// recording.
		initUi(fragmentView);
		return fragmentView;
	}

	@Override
	protected void initUi(View view) {
		// hamburger button
		View hamburgerButton = view.findViewById(R.id.hamburger_button);
		hamburgerButton.setOnClickListener(this);

		// title
		TextView title = (TextView) view.findViewById(R.id.recording_title);
		title.setText(mRecording.getDescription());

		// date
		TextView date = (TextView) view.findViewById(R.id.recording_date);
		long fileDate = mRecording.getTimestamp();
		// Pattern gives output like "Monday, March 04, 2024 02:30 PM", in the default locale.
		String fileDateStr = DateUtils.formatedDateFromUnitTimestamp(
				"EEEE, MMMM dd, yyyy hh:mm a", fileDate);
		date.setText(fileDateStr);

		// URL
		TextView url = (TextView) view.findViewById(R.id.recording_url);
		url.setText(mRecording.getUrl());

		// enable sharing
		CheckBoxWithFixPadding enableSharing = (CheckBoxWithFixPadding) view
				.findViewById(R.id.enable_sharing_checkbox);
		enableSharing.setOnCheckedChangeListener(this);
		// Sets the initial visibility of the sharing section from the checkbox's inflated state,
		// since the listener only fires on later changes.
		onEnableView(enableSharing.isChecked(),
				view.findViewById(R.id.enable_sharing));

		// copy button
		TextView copyUrl = (TextView) view.findViewById(R.id.recording_url_copy);
		copyUrl.setOnClickListener(this);

		View options = view.findViewById(R.id.recording_options);
		options.setOnClickListener(this);

		// Applies the restored open flag without animation, so a rotation does not replay the
		// slide.
		setOptions(view, false);

		CheckBoxWithFixPadding expiresCheckbox = (CheckBoxWithFixPadding) view
				.findViewById(R.id.recording_expires_checkbox);
		expiresCheckbox.setOnCheckedChangeListener(this);
		mExpirationDate = (TextView) view.findViewById(R.id.recording_expires);
		mExpirationDate.setOnClickListener(this);

		CheckBoxWithFixPadding passwordCheckbox = (CheckBoxWithFixPadding) view
				.findViewById(R.id.require_password_checkbox);
		passwordCheckbox.setOnCheckedChangeListener(this);
		mPasswordField = (EditText) view.findViewById(R.id.require_password);

		// The verified mark is shown here only for a valid password; an invalid non-empty one
		// leaves the mark as it was until focus is lost and setVerifiedPassword runs.
		mPasswordField.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				String text = s.toString();
				// Example: typing up to "abcdefgh" shows the blue checkmark at the eighth
				// character; clearing the field hides the mark.
				if (text.length() != 0) {
					if (isValidPassword(text)) {
						mPasswordVerified
								.setBackgroundResource(R.drawable.gfx_blue_checkmark);
						mPasswordVerified.setVisibility(View.VISIBLE);
					}
				} else {
					mPasswordVerified.setVisibility(View.INVISIBLE);
				}
			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				// Any edit hides the error tooltip, so it reappears only after the next focus
				// change re-validates.
				mPasswordTooltip.setVisibility(View.INVISIBLE);
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});

		mPasswordField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				setVerifiedPassword();
			}
		});
		// Assigned after the listeners are attached; they read it only on later user input, by
		// which point it is set.
		mPasswordVerified = (ImageView) view.findViewById(R.id.password_verified);

		// Phones in portrait stack the expiry controls vertically and move the password block
		// below its checkbox. Otherwise the layout's own arrangement is kept and the landscape
		// tooltip is used. onConfigurationChanged repeats this choice on rotation.
		final boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		if (isPhone() && isPortrait) {
			LinearLayout recordingExpiresLayout = (LinearLayout) view
					.findViewById(R.id.recording_expires_layout);
			recordingExpiresLayout.setOrientation(LinearLayout.VERTICAL);
			mPasswordTooltip = (TextView) view
					.findViewById(R.id.password_tooltip_portrait_phone);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.BELOW, R.id.require_password_checkbox_lauout);

			RelativeLayout passwordLayout = (RelativeLayout) view
					.findViewById(R.id.password_layout);
			passwordLayout.setLayoutParams(params);
		} else {
			mPasswordTooltip = (TextView) view
					.findViewById(R.id.password_tooltip);
		}

		View sendTo = view.findViewById(R.id.recording_send_to);
		sendTo.setOnClickListener(this);
		setSendTo(view, false);

		// cancel
		View cancelButton = view.findViewById(R.id.recording_share_cancel);
		cancelButton.setOnClickListener(this);

		// send
		View sendButton = view.findViewById(R.id.recording_share_send);
		sendButton.setOnClickListener(this);

		ContactsCompletionView completionView = (ContactsCompletionView) view
				.findViewById(R.id.recording_emails);
		ProgressBar progressBar = (ProgressBar) view
				.findViewById(R.id.search_progress);
		// The delegate set below receives onSearchResult, which toggles the Send button.
		mSearchContactView = new SearchContactView(getMainActivity(),
				completionView, progressBar);
		mSearchContactView.setDelegate(this);
	}

	@Override
	protected void serviceStarted(boolean freshStart) {
		super.serviceStarted(freshStart);
		// Contacts are refreshed before the recording's settings are re-applied to the view.
		mSearchContactView.refresh();

		reloadRecording(freshStart);
	}

	private void reloadRecording(boolean freshStart) {
		// Only on a fresh start are the checkboxes ticked from stored data. setChecked fires
		// onCheckedChanged when the state changes, and that loads mExpiration, the date label and
		// the password text. After a recreation the restored widget state is left alone.
		long expirationTime = mRecording.getExpiryTime();
		if (freshStart && expirationTime != 0) {
			CheckBoxWithFixPadding expiresCheckbox = (CheckBoxWithFixPadding) getView()
					.findViewById(R.id.recording_expires_checkbox);
			expiresCheckbox.setChecked(true);
		}

		String pass = mRecording.getPassword();
		// set password checkbox if password exists
		if (freshStart) {
			// A whitespace-only stored password counts as none, so the box stays unticked.
			if (pass != null && !("".equalsIgnoreCase(pass.trim()))) {
				CheckBoxWithFixPadding passwordCheckbox = (CheckBoxWithFixPadding) getView()
						.findViewById(R.id.require_password_checkbox);
				passwordCheckbox.setChecked(true);
			}
		}

		// Re-applies the section flags without animation and refreshes the password tooltip to
		// match the current text.
		setOptions(getView(), false);
		setSendTo(getView(), false);
		setVerifiedPassword();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.hamburger_button) {
			onHamburgerButton();
		} else if (v.getId() == R.id.recording_share_cancel) {
			onCancelButton();
		} else if (v.getId() == R.id.recording_share_send) {
			onSendButton();
		} else if (v.getId() == R.id.recording_url_copy) {
			onCopyButton();
		} else if (v.getId() == R.id.recording_options) {
			onOptions();
		} else if (v.getId() == R.id.recording_send_to) {
			onSendTo();
		} else if (v.getId() == R.id.recording_expires) {
			onExpiryTime(v);
		}
	}

	private void onHamburgerButton() {
		getMainActivity().hideKeyboard();
		getNavigationFragment().openDrawer();
	}

	private void onCancelButton() {
		onBackPressed();
	}

	private void onSendButton() {
		String[] emails = mSearchContactView.getEmails();
		// Emails are checked before the password; an empty list or any malformed address stops
		// here with a toast.
		if (validateEmails(emails) == false) {
			Toast.makeText(getMainActivity(),
					getString(R.string.lkid_tooltip_oom___edit_meeting___send_disabled),
					Toast.LENGTH_SHORT).show();
			return;
		}

		String message = getMessage();
		String passStr = getPassword();
		CheckBoxWithFixPadding passwordCheckbox = (CheckBoxWithFixPadding) getView()
				.findViewById(R.id.require_password_checkbox);
		// A ticked password box with a password shorter than 8 characters, or a blank one, returns
		// without publishing. An unticked box sends an empty password even if the field holds
		// text.
		if (passwordCheckbox.isChecked()) {
			if (!isValidPassword(passStr))
				return;
		} else {
			passStr = "";
		}

		// Like the password, the expiry goes out as none (0) when its box is unticked.
		CheckBoxWithFixPadding expiresCheckbox = (CheckBoxWithFixPadding) getView()
				.findViewById(R.id.recording_expires_checkbox);
		mRecording.publish(emails, message, expiresCheckbox.isChecked() ? mExpiration : 0, passStr);
		onBackPressed();
	}

	private String getMessage() {
		// Returns null once the view is detached; getPassword below does the same.
		if (getView() == null)
			return null;
		EditText messageView = (EditText) getView().findViewById(
				R.id.recording_message);
		return messageView.getText().toString();
	}

	private String getPassword() {
		if (getView() == null)
			return null;
		EditText passwordView = (EditText) getView().findViewById(
				R.id.require_password);
		return passwordView.getText().toString();
	}

	private void onCopyButton() {
		ClipboardManager clipboard = (ClipboardManager) getMainActivity()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// "Recording Url" is only the clip's description label; the copied text is the URL.
		ClipData clip = ClipData.newPlainText("Recording Url",
				mRecording.getUrl());
		clipboard.setPrimaryClip(clip);
	}

	private void onOptions() {
		// Flips the flag first, because setOptions reads it to pick visibility, arrow direction
		// and slide direction.
		mOptionsSliderOpened = !mOptionsSliderOpened;
		setOptions(getView(), true);
	}

	private void setOptions(View view, boolean showAnimation) {
		View optionsLayout = view
				.findViewById(R.id.recording_options_layout);
		// Visibility is set straight away; the animation only decorates the change.
		onEnableView(mOptionsSliderOpened, optionsLayout);

		if (showAnimation) {
			View optionArrow = view
					.findViewById(R.id.options_button_arrow);
			animateArrow(optionArrow, mOptionsSliderOpened);

			if (mOptionsSliderOpened) {
				animateView(optionsLayout, R.anim.slide_in_right_to_left);
			} else {
				animateView(optionsLayout, R.anim.slide_out_left_to_right);
			}
		}
	}

	private void onSendTo() {
		mSendToSliderOpened = !mSendToSliderOpened;

		setSendTo(getView(), true);
	}

	private void setSendTo(View view, boolean showAnimation) {
		View emailsLayout = view.findViewById(R.id.recording_emails);
		View messageLayout = view
				.findViewById(R.id.recording_message_layout);
		onEnableView(mSendToSliderOpened, emailsLayout);
		onEnableView(mSendToSliderOpened, messageLayout);

		if (showAnimation) {
			View sendToArrow = view.findViewById(R.id.send_to_button_arrow);
			animateArrow(sendToArrow, mSendToSliderOpened);

			if (mSendToSliderOpened) {
				animateView(emailsLayout, R.anim.slide_in_right_to_left);
				animateView(messageLayout, R.anim.slide_in_right_to_left);
			} else {
				animateView(emailsLayout, R.anim.slide_out_left_to_right);
				animateView(messageLayout, R.anim.slide_out_left_to_right);
			}
		}
	}

	private void onExpiryTime(View v) {
		showDatePickerDialog(v);
	}

	/**
	 * Only future dates are accepted. A past pick shows an alert and leaves mExpiration and the
	 * label unchanged.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			Calendar cal = Calendar.getInstance();
			// selectedMonth is zero-based like Calendar.MONTH, so 5 March arrives as month 2. Only
			// year, month and day are replaced; the time of day stays that of this call.
			cal.set(selectedYear, selectedMonth, selectedDay);

			TimeStamp selectTime = new TimeStamp(cal.getTimeInMillis());
			if (selectTime.isBefore(TimeStamp.getCurrentTime())) {
				new AlertDialog.Builder(getMainActivity())
						.setMessage("Cannot set expiry date in the past!")
						.setPositiveButton(getString(R.string.lkid_ok),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										dialog.dismiss();
									}
								}).show();
				return;
			}

			// Stored in seconds; e.g. a pick of 1 700 000 000 123 ms becomes 1 700 000 000.
			mExpiration = cal.getTimeInMillis() / 1000;

			String expiryTimeStr = DateUtils
					.formatedDateFromUnitTimestamp("dd MMMM yyyy",
							mExpiration);
			mExpirationDate.setText(expiryTimeStr);
		}
	};

	public void showDatePickerDialog(View v) {
		// Converts the stored seconds back to millis to preselect the current expiry. With
		// mExpiration at 0 the dialog opens on the epoch date in the local zone.
		Date date = new Date(mExpiration * 1000);

		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog dialog = new DatePickerDialog(getMainActivity(),
				datePickerListener, year, month, day);
		dialog.show();
	}

	@Override
	public boolean onBackPressed() {
		getMainActivity().hideKeyboard();
		getNavigationFragment().popFragment();
		// Always pops this fragment and reports false to the caller.
		return false;
	}

	/**
	 * Must be called before the fragment's view is created on a first creation; see mRecording.
	 */
	public void setRecording(Recording recording) {
		mRecording = recording;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Every checkbox on this screen shares this listener, so the on/off drawable swap applies
		// to all of them before the id-specific handling.
		if (isChecked) {
			buttonView.setButtonDrawable(R.drawable.chebox_on_selector);
		} else {
			buttonView.setButtonDrawable(R.drawable.chebox_selector);
		}

		// Ticking shows the share actions and the sharing section and hides the done view;
		// unticking does the reverse.
		if (buttonView.getId() == R.id.enable_sharing_checkbox) {
			onEnableView(isChecked, getView().findViewById(
					R.id.share_action));
			onEnableView(!isChecked, getView().findViewById(
					R.id.recording_share_done));
			onEnableView(isChecked,
					getView().findViewById(R.id.enable_sharing));
		} else if (buttonView.getId() == R.id.recording_expires_checkbox) {
			if (mRecording != null) {
				// Starts from the stored expiry. If it is 0 (none) or already in the past, today
				// is used and converted to seconds. Example: a stored expiry of yesterday is shown
				// as today's date.
				mExpiration = mRecording.getExpiryTime();
				if (mExpiration == 0) {
					mExpiration = new TimeStamp().getToday() / 1000;
				} else {
					Calendar cal = Calendar.getInstance();
					cal.setTimeInMillis(mExpiration * 1000);
					TimeStamp selectTime = new TimeStamp(
							cal.getTimeInMillis());
					// A stored expiry that is already in the past is replaced with today, so the
					// label never shows a date that publish would reject. This branch runs on both
					// check and uncheck; onSendButton sends no expiry while the box is unticked.
					if (selectTime.isBefore(TimeStamp.getCurrentTime())) {
						mExpiration = new TimeStamp().getToday() / 1000;
					}
				}

				String expiryTimeStr = DateUtils
						.formatedDateFromUnitTimestamp("dd MMMM yyyy",
								mExpiration);
				mExpirationDate.setText(expiryTimeStr);
			}

			// The date label, which opens the date picker on click, is visible only while the box
			// is ticked.
			onEnableView(isChecked, mExpirationDate);
		} else if (buttonView.getId() == R.id.require_password_checkbox) {
			EditText passEditText = (EditText) getView().findViewById(
					R.id.require_password);
			// Ticking fills the field with the stored password and unticking clears it, each time
			// replacing whatever the user typed.
			passEditText.setBackgroundResource(R.drawable.active_input_border);
			if (mRecording != null) {
				passEditText
						.setText(isChecked ? mRecording.getPassword() : "");
			}
			onEnableView(isChecked, passEditText);

		}
	}

	private void onEnableView(boolean enable, View view) {
		view.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	private void animateArrow(View arrow, boolean exand) {
		Animation expandAnimation = AnimationUtils.loadAnimation(
				getMainActivity(), R.anim.rotetate_expand);
		Animation collapseAnimation = AnimationUtils.loadAnimation(
				getMainActivity(), R.anim.rotetate_collapse);
		// Only the expand rotation keeps its end state. The collapse animation then ends with the
		// arrow back at its unrotated drawn state, which is the collapsed look.
		expandAnimation.setFillAfter(true);
		if (exand) {
			arrow.startAnimation(expandAnimation);
		} else {
			arrow.startAnimation(collapseAnimation);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keys match those read in onCreate; the expiry, password text and checkbox states are not
		// saved here.
		outState.putParcelable(SAVE_INSTANCE_SHARED_RECORDING, mRecording);
		outState.putBoolean(SAVE_INSTANCE_SHARED_OPTIONS, mOptionsSliderOpened);
		outState.putBoolean(SAVE_INSTANCE_SHARED_SNED_TO, mSendToSliderOpened);
	}

	private void setVerifiedPassword() {
		// While focused, the field shows the active border and no tooltip. Unfocused, a valid
		// password hides the tooltip. Non-empty invalid text shows the tooltip, error border and
		// red mark. An empty field leaves everything as it was.
		if (mPasswordField.hasFocus()) {
			mPasswordField.setBackgroundResource(R.drawable.active_input_border);
			mPasswordTooltip.setVisibility(View.INVISIBLE);
		} else {
			String text = mPasswordField.getText().toString();
			if (text.length() > 0) {
				if (isValidPassword(text)) {
					mPasswordTooltip.setVisibility(View.INVISIBLE);
					return;
				}
			}

			// Reached only with invalid text, because valid text returned above.
			if (text.length() != 0) {
				mPasswordTooltip.setVisibility(View.VISIBLE);
				mPasswordField
						.setBackgroundResource(R.drawable.error_input_border_focused);
				mPasswordVerified.setBackgroundResource(R.drawable.gfx_red_errormark);
				mPasswordVerified.setVisibility(View.VISIBLE);
			}
		}
	}

	private boolean isValidPassword(String inputText) {
		// Needs at least 8 characters and some non-whitespace. "abcdefgh" passes; "abc" fails on
		// length; eight spaces fail on the trim check.
		return !(inputText == null || inputText.trim().length() == 0 || inputText
				.length() < 8);
	}

	@Override
	public void onDestroy() {
		// Stops the contact search before the base class tears down the fragment.
		mSearchContactView.unregister();
		super.onDestroy();
		getMainActivity().hideKeyboard();
	}

	@Override
	public void onSearchResult(boolean enable) {
		// Ignored once the view is gone; otherwise Send is enabled exactly as the search view
		// reports.
		if (getView() != null)
			getView().findViewById(R.id.recording_share_send).setEnabled(
					enable);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		boolean isPhone = isPhone();
		// Tablets keep one arrangement in both orientations, so only phones rearrange here.
		if (getView() == null || !isPhone)
			return;

		LinearLayout recordingExpiresLayout = (LinearLayout) getView()
				.findViewById(R.id.recording_expires_layout);
		RelativeLayout passwordLayout = (RelativeLayout) getView()
				.findViewById(R.id.password_layout);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		// Portrait places the password block BELOW its checkbox row; landscape places it RIGHT_OF
		// the row and lays the expiry controls out horizontally. Fresh params are needed each time
		// so the previous rule does not linger.
		if (isPortrait) {
			recordingExpiresLayout.setOrientation(LinearLayout.VERTICAL);
			resetPasswordTooltip(R.id.password_tooltip_portrait_phone);
			params.addRule(RelativeLayout.BELOW, R.id.require_password_checkbox_lauout);
			passwordLayout.setLayoutParams(params);
		} else {
			recordingExpiresLayout.setOrientation(LinearLayout.HORIZONTAL);
			resetPasswordTooltip(R.id.password_tooltip);
			params.addRule(RelativeLayout.RIGHT_OF, R.id.require_password_checkbox_lauout);
			passwordLayout.setLayoutParams(params);
		}
	}

	private void resetPasswordTooltip(int resId) {
		// Carries the tooltip's visible state over to the tooltip view for the new orientation.
		// The old one is hidden first so both are never shown at once.
		boolean visible = mPasswordTooltip.getVisibility() == View.VISIBLE;

		if (visible) {
			mPasswordTooltip.setVisibility(View.INVISIBLE);
		}

		mPasswordTooltip = (TextView) getView().findViewById(resId);

		if (visible) {
			mPasswordTooltip.setVisibility(View.VISIBLE);
		}

	}

	private boolean validateEmails(String[] emails) {
		if (emails.length == 0) {
			return false;
		}

		for (String email : emails) {
			boolean isValid = isValidEmail(email);
			if (!isValid) {
				return false;
			}
		}

		return true;
	}

	private boolean isValidEmail(String email) {
		if (email == null)
			return false;

		// matches() requires the whole string to fit the platform email pattern, so surrounding
		// spaces make it fail.
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
}
