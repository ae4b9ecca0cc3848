/*
 * Runs a sign-up form with first name, last name, email, password and confirmation fields,
 * checking input as the user types and when fields lose focus. A GenericTextWatcher on each field
 * enables the register button in onTextChanged only when all five fields are non-blank and email,
 * password and confirmation pass their checks; afterTextChanged then marks the edited field with a
 * blue check or red mark and may disable the button again. Focus listeners on the email, password
 * and confirmation fields show one error tooltip at a time. A click passes the raw field text to
 * Application.createAccount, and onError shows a message in the error bar.
 */
package com.valrivio.fuzemeeting.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.interfaces.ErrorHandlerInterface;

public class CreateAccountFragment extends BaseFragment implements View.OnClickListener, ErrorHandlerInterface
{
	public static final String TAG = CreateAccountFragment.class.getName();

	private EditText _firstNameField;
	private ImageView _firstNameVerified;
	private EditText _lastNameField;
	private ImageView _lastNameVerified;
	private EditText _emailField;
	private TextView _emailTooltip;
	private ImageView _emailVerified;
	private EditText _passwordField;
	private TextView _passwordTooltip;
	private ImageView _passwordVerified;
	private EditText _confirmPasswordField;
	private TextView _confirmTooltip;
	private ImageView _confirmPasswordVerified;
	private Button _registerButton;
	private LinearLayout _errorLayout;
	private TextView _errorText;

	/**
	 * Inflates without attaching, since the fragment manager adds the returned view to the
	 * container; initUi runs here because every listener needs the view references.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.create_account, container, false);
		initUi(view);
		return view;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	protected void initUi(final View view)
	{
		_firstNameField = (EditText) view.findViewById(R.id.first_name_edit);
		_firstNameVerified = (ImageView) view.findViewById(R.id.first_name_verified);
		_lastNameField = (EditText) view.findViewById(R.id.last_name_edit);
		_lastNameVerified = (ImageView) view.findViewById(R.id.last_name_verified);
		_emailField = (EditText) view.findViewById(R.id.email_edit);
		_emailVerified = (ImageView) view.findViewById(R.id.email_verified);
		_emailTooltip = (TextView) view.findViewById(R.id.email_tooltip);
		_passwordField = (EditText) view.findViewById(R.id.password_edit);
		_passwordVerified = (ImageView) view.findViewById(R.id.password_verified);
		_passwordTooltip = (TextView) view.findViewById(R.id.password_tooltip);
		_confirmPasswordField = (EditText) view.findViewById(R.id.confirm_password_edit);
		_confirmPasswordVerified = (ImageView) view.findViewById(R.id.confirm_password_verified);
		_confirmTooltip = (TextView) view.findViewById(R.id.confirm_tooltip);
		// The register button is found under the join_meeting_button id of this layout.
		_registerButton = (Button) view.findViewById(R.id.join_meeting_button);
		_registerButton.setOnClickListener(this);
		_errorLayout = (LinearLayout) view.findViewById(R.id.error_layout);
		_errorText = (TextView) view.findViewById(R.id.error_text);

		// Runs last because the watchers and focus listeners read all the fields, tooltips and
		// marks looked up above.
		setListeners();
	}

	private void setListeners()
	{
		if (_firstNameField != null)
		{
			_firstNameField.addTextChangedListener(new GenericTextWatcher(_firstNameField));
		}
		if (_lastNameField != null)
		{
			_lastNameField.addTextChangedListener(new GenericTextWatcher(_lastNameField));
		}
		if (_emailField != null)
		{
			_emailField.addTextChangedListener(new GenericTextWatcher(_emailField));
			// Gaining focus clears the error look; losing focus validates the field, leaving an
			// empty field untouched so a field not yet filled shows no error.
			_emailField.setOnFocusChangeListener(new View.OnFocusChangeListener()
			{
				public void onFocusChange(View v, boolean hasFocus)
				{
					// if focused
					if (hasFocus)
					{
						_emailField.setBackgroundResource(R.drawable.active_input_border);
						_emailTooltip.setVisibility(View.INVISIBLE);
					}
					else
					{
						String text = ((EditText) v).getText().toString();
						if (text.length() > 0 && isValidEmail(text))
						{
							_emailTooltip.setVisibility(View.INVISIBLE);
						}
						else if (text.length() == 0)
						{
							// do nothing
						}
						else
						{
							// Hiding the other two tooltips keeps at most one tooltip visible
							// across the form.
							_emailTooltip.setVisibility(View.VISIBLE);
							_passwordTooltip.setVisibility(View.INVISIBLE);
							_confirmTooltip.setVisibility(View.INVISIBLE);
							_emailField.setBackgroundResource(R.drawable.error_input_border_focused);
							_emailVerified.setBackgroundResource(R.drawable.gfx_red_errormark);
							_emailVerified.setVisibility(View.VISIBLE);
						}
					}
				}
			});
		}
		if (_passwordField != null)
		{
			_passwordField.addTextChangedListener(new GenericTextWatcher(_passwordField));
			_passwordField.setOnFocusChangeListener(new View.OnFocusChangeListener()
			{
				public void onFocusChange(View v, boolean hasFocus)
				{
					// if focused
					if (hasFocus)
					{
						_passwordField.setBackgroundResource(R.drawable.active_input_border);
						_passwordTooltip.setVisibility(View.INVISIBLE);
					}
					else
					{
						String text = ((EditText) v).getText().toString();
						// Same three cases as the email field; for example "abc" has 3 characters,
						// fails the 8-character minimum and shows the tooltip with a red mark.
						if (text.length() > 0 && isValidPassword(text))
						{
							_passwordTooltip.setVisibility(View.INVISIBLE);
						}
						else if (text.length() == 0)
						{
							// do nothing
						}
						else
						{
							_passwordTooltip.setVisibility(View.VISIBLE);
							_emailTooltip.setVisibility(View.INVISIBLE);
							_confirmTooltip.setVisibility(View.INVISIBLE);
							_passwordField.setBackgroundResource(R.drawable.error_input_border_focused);
							_passwordVerified.setBackgroundResource(R.drawable.gfx_red_errormark);
							_passwordVerified.setVisibility(View.VISIBLE);
						}
					}
				}
			});
		}
		if (_confirmPasswordField != null)
		{
			_confirmPasswordField.addTextChangedListener(new GenericTextWatcher(_confirmPasswordField));
			_confirmPasswordField.setOnFocusChangeListener(new View.OnFocusChangeListener()
			{
				public void onFocusChange(View v, boolean hasFocus)
				{
					// if focused
					if (hasFocus)
					{
						_confirmPasswordField.setBackgroundResource(R.drawable.active_input_border);
						_confirmTooltip.setVisibility(View.INVISIBLE);
					}
					else
					{
						String text = ((EditText) v).getText().toString();
						// Checked against the password text at the moment focus leaves; editing
						// the password later does not rerun this check until the confirmation
						// loses focus again.
						if (text.length() > 0 && isValidConfirmation(text))
						{
							_confirmTooltip.setVisibility(View.INVISIBLE);
						}
						else if (text.length() == 0)
						{
							// do nothing
						}
						else
						{
							_confirmTooltip.setVisibility(View.VISIBLE);
							_emailTooltip.setVisibility(View.INVISIBLE);
							_passwordTooltip.setVisibility(View.INVISIBLE);
							_confirmPasswordField.setBackgroundResource(R.drawable.error_input_border_focused);
							_confirmPasswordVerified.setBackgroundResource(R.drawable.gfx_red_errormark);
							_confirmPasswordVerified.setVisibility(View.VISIBLE);
						}
					}
				}
			});
		}
	}

	public void onClick(View view)
	{
		// Only the register button reaches here; the field text is passed untrimmed with an empty
		// string as the last argument, and a new Application is made on each click.
		if (view == _registerButton)
		{
			getMainActivity().hideKeyboard();

			Application myApplication = new Application();
			myApplication.createAccount(_firstNameField.getText().toString(), _lastNameField.getText().toString(), _emailField.getText().toString(), _passwordField.getText().toString(), "");
		}
	}

	boolean isValidConfirmation(String confirmation)
	{
		// Whitespace-only input is rejected; otherwise the match is exact and case-sensitive
		// against the untrimmed password, so "pass1234 " against "pass1234" fails.
		if (confirmation == null || confirmation.trim().length() == 0)
		{
			return false;
		}
		return confirmation.equals(_passwordField.getText().toString());
	}

	boolean isValidEmail(CharSequence target)
	{
		if (target == null)
		{
			return false;
		}
		else
		{
			// Uses the platform email pattern and needs the whole text to match, so leading or
			// trailing spaces fail.
			return Patterns.EMAIL_ADDRESS.matcher(target).matches();
		}
	}

	boolean isValidPassword(String password)
	{
		if (password == null || password.trim().length() == 0)
		{
			return false;
		}
		// Length counts spaces once the input is not blank: "abcdefg" (7) fails, "abcdefgh" (8)
		// passes, and " abcdefg" (8 with a space) also passes.
		return password.length() >= 8;
	}

	public void onError(String errorMessage)
	{
		_errorText.setText(errorMessage);
		// INVISIBLE rather than GONE, so the error bar keeps its space whether or not a message
		// shows.
		_errorLayout.setVisibility(errorMessage.length() == 0 ? View.INVISIBLE : View.VISIBLE);

	}

	/**
	 * One instance per field; the stored view lets afterTextChanged pick the checks for that field
	 * by its id.
	 */
	class GenericTextWatcher implements TextWatcher
	{
		private View view;

		private GenericTextWatcher(View view)
		{
			this.view = view;
		}

		/**
		 * Any edit in any of the five fields hides all three tooltips, so a tooltip shown on focus
		 * loss disappears as soon as typing starts.
		 */
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
			_emailTooltip.setVisibility(View.INVISIBLE);
			_passwordTooltip.setVisibility(View.INVISIBLE);
			_confirmTooltip.setVisibility(View.INVISIBLE);
		}

		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			// This checks that every field has text after trimming, and enables the button only
			// when the email, password and confirmation are also valid. afterTextChanged runs after
			// this and can disable the button again for an invalid field.
			if (_firstNameField.getText().toString().trim().equals("")
					|| _lastNameField.getText().toString().trim().equals(
							"") || _emailField.getText().toString().trim().equals("")
					|| _passwordField.getText().toString().trim().equals(
							"")
					|| _confirmPasswordField.getText().toString().trim().equals(""))
			{
				if (_registerButton.isEnabled())
				{
					_registerButton.setEnabled(false);
				}
			}
			else
			{
				_registerButton.setEnabled(isValidEmail(_emailField.getText().toString())
						&& isValidPassword(_passwordField.getText().toString())
						&& isValidConfirmation(_confirmPasswordField.getText().toString()));
			}
		}

		/**
		 * Only null or whitespace-only text is invalid; empty counts as valid so clearing a field
		 * shows no error. Examples: "" valid, "  " invalid, " Ann" valid.
		 */
		boolean isValidName(String name)
		{
			if (name == null || (name.length() != 0 && name.trim().length() == 0))
			{
				return false;
			}
			else
			{
				return true;
			}
		}

		/**
		 * Runs after onTextChanged for the same edit, so the setEnabled(false) calls here override
		 * an enable made there.
		 */
		public void afterTextChanged(Editable editable)
		{
			String text = editable.toString();
			switch (view.getId())
			{
				case R.id.first_name_edit:
					if (isValidName(text))
					{
						_firstNameField.setBackgroundResource(R.drawable.active_input_border);
						_firstNameVerified.setBackgroundResource(R.drawable.gfx_blue_checkmark);
						// An empty but valid name hides the checkmark; the button still stays off
						// through the blank-field test in onTextChanged.
						if (text.length() != 0)
						{
							_firstNameVerified.setVisibility(View.VISIBLE);
						}
						else
						{
							_firstNameVerified.setVisibility(View.INVISIBLE);
						}
					}
					else
					{
						_firstNameField.setBackgroundResource(R.drawable.error_input_border_focused);
						_firstNameVerified.setBackgroundResource(R.drawable.gfx_red_errormark);
						_firstNameVerified.setVisibility(View.VISIBLE);
						_registerButton.setEnabled(false);
					}
					break;
				case R.id.last_name_edit:
					if (isValidName(text))
					{
						_lastNameField.setBackgroundResource(R.drawable.active_input_border);
						_lastNameVerified.setBackgroundResource(R.drawable.gfx_blue_checkmark);
						if (text.length() != 0)
						{
							_lastNameVerified.setVisibility(View.VISIBLE);
						}
						else
						{
							_lastNameVerified.setVisibility(View.INVISIBLE);
						}
					}
					else
					{
						_lastNameField.setBackgroundResource(R.drawable.error_input_border_focused);
						_lastNameVerified.setBackgroundResource(R.drawable.gfx_red_errormark);
						_lastNameVerified.setVisibility(View.VISIBLE);
						_registerButton.setEnabled(false);
					}
					break;
				case R.id.email_edit:
					if (text.length() != 0)
					{
						if (isValidEmail(text))
						{
							_emailVerified.setBackgroundResource(R.drawable.gfx_blue_checkmark);
							_emailVerified.setVisibility(View.VISIBLE);
						}
						else
						{
							// An invalid email here only disables the button; the red mark and
							// tooltip come from the focus listener when the field loses focus.
							_registerButton.setEnabled(false);
						}
					}
					else
					{
						_emailVerified.setVisibility(View.INVISIBLE);
					}
					break;
				case R.id.password_edit:
					if (text.length() != 0)
					{
						if (isValidPassword(text))
						{
							_passwordVerified.setBackgroundResource(R.drawable.gfx_blue_checkmark);
							_passwordVerified.setVisibility(View.VISIBLE);
						}
						else
						{
							// Shorter than 8 characters disables the button without marking the
							// field; the focus listener marks it on leaving.
							_registerButton.setEnabled(false);
						}
					}
					else
					{
						_passwordVerified.setVisibility(View.INVISIBLE);
					}
					break;
				case R.id.confirm_password_edit:
					if (text.length() != 0)
					{
						// Compared with the current password text; a confirmation that does not
						// match disables the button.
						if (isValidConfirmation(text))
						{
							_confirmPasswordVerified.setBackgroundResource(R.drawable.gfx_blue_checkmark);
							_confirmPasswordVerified.setVisibility(View.VISIBLE);
						}
						else
						{
							_registerButton.setEnabled(false);
						}
					}
					else
					{
						_confirmPasswordVerified.setVisibility(View.INVISIBLE);
					}
					break;
			}
		}
	}
}
