/*
 * Drives a sign-in screen with two forms, one visible at a time: a username/password form and a
 * corporate URL form. It also has a link that opens a web sign-in page when the Application model
 * reports a signin URL. The model mApplication is the shared state: serviceStarted subscribes
 * mApplicationSink to its events and fills the form from stored values, and onDestroy unsubscribes
 * only when AppLayer is initialized. Text watchers on the three edits recolour their borders and
 * enable or disable the single sign-in button, whose click runs onSignIn or onCorpSignIn depending
 * on which form is visible. Errors pass through onError, which also re-checks the button against
 * network reachability.
 */
package com.valrivio.fuzemeeting.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.interfaces.ErrorHandlerInterface;
import com.valrivio.fuzemeeting.jni.application.CApplicationEvent;
import com.valrivio.fuzemeeting.jni.application.IApplication;
import com.valrivio.fuzemeeting.log.FuzeLogger;
import com.valrivio.fuzemeeting.util.Utils;
import com.valrivio.fuzemeeting.views.CheckBoxWithFixPadding;

public class LoginFragment extends BaseFragment implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, ErrorHandlerInterface, WebviewFragment.Delegate {

    public LoginFragment() {
    }

    public static final String TAG = LoginFragment.class.getName();

    /**
     * Placeholder written into the password box when the model holds a stored password; onSignIn
     * compares the entered text with it so that an unchanged placeholder is never passed to
     * setPassword as a real password.
     */
    private final static String          _passMask = "♖♘♗♕♔♚♛♝♞♜";

    private final static String          CORPORATE_SIGN_IN     = "http://";

    /* ui elements */
    private LinearLayout                 _fuzeSignInLayout;
    private LinearLayout                 _corporateSignInLayout;
    private EditText                     _userNameEdit;
    private EditText                     _passwordEdit;
    private EditText                     _corporateSignInEdit;
    private Button                       _signInButton;
    private CheckBoxWithFixPadding _rememberCheckbox;
    private TextView                     _forgotPasswordText;
    private TextView                     _corporateSignInText;
    private TextView                     _tpnSignInText;

    private LinearLayout                 _errorLayout;
    private TextView                     _errorText;

    /**
     * Model used by every handler here; it is created with the fragment, but events only arrive
     * after serviceStarted subscribes the sink.
     */
    Application mApplication              = new Application();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment machinery adds the
        // returned view itself.
        View fragmentView = inflater.inflate(R.layout.sign_in, container, false);
        initUi(fragmentView);
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        // Unsubscribing is guarded by the same initialization that serviceStarted depends on when
        // it subscribes.
        if (AppLayer.getInstance().isInitialized()) {
            mApplication.unsubscribeForEvents(mApplicationSink);
        }
        super.onDestroy();
    }

    @Override
    protected void initUi(View view) {
        _userNameEdit = (EditText) view.findViewById(R.id.signin_user_name_edit);
        _passwordEdit = (EditText) view.findViewById(R.id.signin_password_edit);
        _corporateSignInEdit = (EditText) view.findViewById(R.id.corporate_signin_edit);
        _signInButton = (Button) view.findViewById(R.id.signin_button);
        _signInButton.setOnClickListener(this);
        _fuzeSignInLayout = (LinearLayout) view.findViewById(R.id.fuze_signin);
        _corporateSignInLayout = (LinearLayout) view.findViewById(R.id.corporate_signin);

        _rememberCheckbox = (CheckBoxWithFixPadding) view.findViewById(R.id.signin_remember_checkbox);
        _rememberCheckbox.setOnCheckedChangeListener(this);

        _forgotPasswordText = (TextView)view.findViewById(R.id.signin_forgot_pass_text);
        // The whole text is underlined, span 0 to its length, so the view reads as a link; the
        // other two links follow the same pattern.
        SpannableString linkUnderline = new SpannableString(
                getString(R.string.lkid_forgot_password));
        linkUnderline.setSpan(new UnderlineSpan(), 0, linkUnderline.length(), 0);
        _forgotPasswordText.setText(linkUnderline);
        _forgotPasswordText.setOnClickListener(this);

        _corporateSignInText = (TextView)view.findViewById(R.id.corporate_signin_text);
        SpannableString corporateSignInLink = new SpannableString(
                getString(R.string.lkid_sso));
        corporateSignInLink.setSpan(new UnderlineSpan(), 0, corporateSignInLink.length(), 0);
        _corporateSignInText.setText(corporateSignInLink);
        _corporateSignInText.setOnClickListener(this);

        _tpnSignInText = (TextView)view.findViewById(R.id.tpn_signin_text);
        SpannableString tpnSignInLink = new SpannableString(
                getString(R.string.lkid_tpn_sign_in));
        tpnSignInLink.setSpan(new UnderlineSpan(), 0, tpnSignInLink.length(), 0);
        _tpnSignInText.setText(tpnSignInLink);
        _tpnSignInText.setOnClickListener(this);
        // At this point the visibility uses whatever signin URL the model already returns;
        // serviceStarted and the SigninUrl property event call this again later.
        enableTpnSignIn();

        _errorLayout = (LinearLayout) view.findViewById(R.id.error_layout);
        _errorText = (TextView) view.findViewById(R.id.error_text);

        // Watchers are attached only after every view is found, because their callbacks touch the
        // other edits and the sign-in button.
        setListeners();
    }

    @Override
    protected void serviceStarted(boolean freshStart) {
        // From here on, model events reach onApplicationEvent through mApplicationSink.
        mApplication.subscribeForEvents(mApplicationSink);

        boolean savePassword = mApplication.getSavePassword();
        // If the value changes, setChecked fires onCheckedChanged, which swaps the checkbox
        // drawable and writes the same value back to the model.
        _rememberCheckbox.setChecked(savePassword);
        setUsernameAndPassword();
        enableTpnSignIn();
    }

    /**
     * Fills the form only when a username is stored; with an empty username the edits and the
     * button are left untouched. Example: a stored username with hasPassword true gives the
     * username, the mask and an enabled button, while hasPassword false gives an empty password
     * box and a disabled button.
     */
    private void setUsernameAndPassword() {
        String username = mApplication.getUsername();

        if(!"".equals(username)) {
            _userNameEdit.setText(username);
            boolean hasPassword = mApplication.hasPassword();
            if(hasPassword) {
                _passwordEdit.setText(_passMask);
            } else {
                _passwordEdit.setText("");
            }
            // Set after both setText calls, whose watchers have already re-evaluated the button,
            // so the final state follows hasPassword.
            _signInButton.setEnabled(hasPassword);
        }
    }

    public void onClick(View v) {
        // One button serves both forms; the visible form decides which sign-in runs.
        if (v == _signInButton) {
            if(_fuzeSignInLayout.getVisibility() == View.VISIBLE)
                onSignIn();
            else
                onCorpSignIn();
        } else if (v == _forgotPasswordText) {
            String url = mApplication.getForgotPasswordUrl();
            openWebsite(url);
        } else if ( v == _corporateSignInText) {
            // Toggles to the other form and relabels this link to name the form it now leads back
            // to, then resizes the parent to the new content height.
            if(_fuzeSignInLayout.getVisibility() == View.VISIBLE) {
                _fuzeSignInLayout.setVisibility(View.GONE);
                _corporateSignInLayout.setVisibility(View.VISIBLE);
                SpannableString linkUnderline = new SpannableString(getString(R.string.lkid_fuze_sign_in));
                linkUnderline.setSpan(new UnderlineSpan(), 0, linkUnderline.length(), 0);
                _corporateSignInText.setText(linkUnderline);
            } else {
                _fuzeSignInLayout.setVisibility(View.VISIBLE);
                _corporateSignInLayout.setVisibility(View.GONE);
                SpannableString linkUnderline = new SpannableString(getString(R.string.lkid_sso));
                linkUnderline.setSpan(new UnderlineSpan(), 0, linkUnderline.length(), 0);
                _corporateSignInText.setText(linkUnderline);
            }
            updateParentLayout();
        } else if ( v == _tpnSignInText) {
            onTpnSignIn();
        }
    }

    /**
     * Pushes a WebviewFragment for the signin URL onto the navigation stack, with this fragment as
     * delegate so that filterUrl callbacks come here; a null or empty URL does nothing.
     */
    private void onTpnSignIn() {
        String tpnUrl = mApplication.getSigninUrl();

        if(tpnUrl != null && !"".equalsIgnoreCase(tpnUrl)) {
            WebviewFragment webviewFragment = WebviewFragment.newInstance(tpnUrl, getString(R.string.lkid_tpn_sign_in),true);
            webviewFragment.delegate = this;
            getNavigationFragment().pushFragment(webviewFragment);
        }
    }

    /**
     * Both values are trimmed and nothing happens if either is empty. The username is stored
     * before signin, but the password only when it differs from the mask, so leaving a saved
     * password untouched keeps the stored one.
     */
    private void onSignIn() {
        String username = _userNameEdit.getText().toString().trim();
        String password = _passwordEdit.getText().toString().trim();

        if (!(username.equals("") || password.equals(""))) {
            getMainActivity().hideKeyboard();
            mApplication.setUsername(username);
            if(!password.equals(_passMask))
                mApplication.setPassword(password);
            FuzeLogger.debug("onSignIn() initiating signin for " + username);
            mApplication.signin();
        }
    }

    /**
     * Only validates the URL here: a failure code becomes a localized message shown through
     * onError, and a success code leads to no further action in this method.
     */
    private void onCorpSignIn() {
        AppLayer appLayer = AppLayer.getInstance();
        String url = _corporateSignInEdit.getText().toString().trim();
        long errorCode = mApplication.validateSamlUrl(url);

        if (AppLayer.isFailure(errorCode)) {
            Context context = getActivity();
            String msg = appLayer.getStringForError(context, errorCode);
            onError(msg);
        }
    }

    public void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        int buttonResId;
        boolean save;

        // The checkbox drawable is swapped by hand to match the checked state.
        if (isChecked) {
            buttonResId = R.drawable.chebox_on_selector;
            save = true;
        } else {
            buttonResId = R.drawable.chebox_selector;
            save = false;
        }

        _rememberCheckbox.setButtonDrawable(buttonResId);

        // Before AppLayer is initialized, a change only alters the drawable and is not saved in
        // the model.
        if (AppLayer.getInstance().isInitialized()) {
            mApplication.setSavePassword(save);
        }
    }

    private void setListeners() {
        if (_userNameEdit != null)
            _userNameEdit.addTextChangedListener(new GenericTextWatcher(_userNameEdit));
        if (_passwordEdit != null)
            _passwordEdit.addTextChangedListener(new GenericTextWatcher(_passwordEdit));
        if (_corporateSignInEdit != null)
            _corporateSignInEdit.addTextChangedListener(new GenericTextWatcher(_corporateSignInEdit));
    }

    /**
     * One watcher class serves all three edits; the watched view's id picks the branch in each
     * callback.
     */
    class GenericTextWatcher implements TextWatcher {

        private final static String TAG = "GenericTextWatcher";
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * An exact whole-text match of one of these keywords in the password edit switches the
         * model's server environment and clears the box; stage and pre-production each accept two
         * spellings. Clearing the box re-enters this watcher with empty text, which matches
         * nothing, so it does not loop.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (this.view.getId() == R.id.signin_password_edit) {
                String sServer = s.toString();

                if (sServer.compareTo("takemetoprod") == 0) {
                    FuzeLogger.debug("onTextChanged() switching to PRODIMS(" + IApplication.ServerEnvironments.ServerEnvironmentProd.swigValue() + ")");
                    mApplication.setServerEnvironment(IApplication.ServerEnvironments.ServerEnvironmentProd.swigValue());
                    ((EditText) this.view).setText("");
                } else if (sServer.compareTo("takemetostage") == 0 || sServer.compareTo("takemetosgte") == 0) {
                    mApplication.setServerEnvironment(IApplication.ServerEnvironments.ServerEnvironmentStage.swigValue());
                    ((EditText) this.view).setText("");
                } else if (sServer.compareTo("takemetointg") == 0) {
                    FuzeLogger.debug("onTextChanged() switching to INTGIMS(" + IApplication.ServerEnvironments.ServerEnvironmentIntg.swigValue() + ")");

                    mApplication.setServerEnvironment(IApplication.ServerEnvironments.ServerEnvironmentIntg.swigValue());
                    ((EditText) this.view).setText("");
                } else if (sServer.compareTo("takemetobeta") == 0) {
                    mApplication.setServerEnvironment(IApplication.ServerEnvironments.ServerEnvironmentBeta.swigValue());
                    ((EditText) this.view).setText("");
                } else if (sServer.compareTo("takemetomain") == 0) {
                    mApplication.setServerEnvironment(IApplication.ServerEnvironments.ServerEnvironmentMain.swigValue());
                    ((EditText) this.view).setText("");
                } else if (sServer.compareTo("takemetopprd") == 0 || sServer.compareTo("takemetopreprod") == 0) {
                    FuzeLogger.debug("onTextChanged() switching to PREPRODIMS(" + IApplication.ServerEnvironments.ServerEnvironmentPreProd.swigValue() + ")");

                    mApplication.setServerEnvironment(IApplication.ServerEnvironments.ServerEnvironmentPreProd.swigValue());
                    ((EditText) this.view).setText("");
                }
            }
        }

        /**
         * Whitespace-only text gets the error border and anything else the active border, then the
         * button is re-evaluated by the rules of the form that owns the edit.
         */
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();

            switch (this.view.getId()) {
            case R.id.signin_user_name_edit:
                if (isValidText(text)) {
                    _userNameEdit.setBackgroundResource(R.drawable.active_input_border);
                } else {
                    _userNameEdit.setBackgroundResource(R.drawable.error_input_border_focused);
                }
                updateFuzeSignInButton();
                break;
            case R.id.signin_password_edit:
                if (isValidText(text)) {
                    _passwordEdit.setBackgroundResource(R.drawable.active_input_border);
                } else {
                    _passwordEdit.setBackgroundResource(R.drawable.error_input_border_focused);
                }
                updateFuzeSignInButton();
                break;
            case R.id.corporate_signin_edit:
                if (isValidText(text)) {
                    _corporateSignInEdit.setBackgroundResource(R.drawable.active_input_border);
                } else {
                    _corporateSignInEdit.setBackgroundResource(R.drawable.error_input_border_focused);
                }
                updateCorporateSignInButton();
                break;
            default:
                // Don't need update this for other fields
                break;
            }
        }

        /**
         * Examples: "" and "abc" are valid, while "   " and null are not.
         */
        boolean isValidText(String inputText) {
            /* empty text is valid, otherwise it must not be whitespace only */
            return (inputText != null) && ( (inputText.length() == 0) || (inputText.trim().length() != 0));
        }
    }

    /**
     * URLs containing the token path are handed to the model's processUrl; false is returned for
     * every URL.
     */
    @Override
    public boolean filterUrl(String url) {
        if (url.contains("/fuze?token=") && mApplication != null) {
            mApplication.processUrl(url);
        }

        return false;
    }

    // Sign in button must be disabled when username or password is empty.
    private void updateFuzeSignInButton() {
        // Example: username "bob" with password "  " gives false, because the password trims to
        // empty.
        boolean enabledButton = !_userNameEdit.getText().toString().trim().equals("")
                && !_passwordEdit.getText().toString().trim().equals("");

        if (enabledButton) {
            // The setter is called only when the enabled state actually changes.
            if (!_signInButton.isEnabled()) {
                _signInButton.setEnabled(true);
            }
        } else {
            if (_signInButton.isEnabled()) {
                _signInButton.setEnabled(false);
            }
        }
    }

    private void updateCorporateSignInButton() {
        boolean enableButton = !_corporateSignInEdit.getText().toString().trim().equals("") &&
                !_corporateSignInEdit.getText().toString().trim().equals(CORPORATE_SIGN_IN) &&
                !_corporateSignInEdit.getText().toString().trim().equals("https://") &&
                (_corporateSignInEdit.getText().toString().trim().startsWith(CORPORATE_SIGN_IN) ||
                _corporateSignInEdit.getText().toString().trim().startsWith("https://"));

        if (enableButton) {
            if (!_signInButton.isEnabled()) {
                _signInButton.setEnabled(true);
            }
        } else {
            if (_signInButton.isEnabled()) {
                _signInButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onError(String msg) {
        _errorText.setText(msg);
        // An empty message hides the error area as INVISIBLE, so its space stays reserved.
        _errorLayout.setVisibility(msg.length() == 0 ? View.INVISIBLE : View.VISIBLE);
        // After any error the button is re-checked: with no network it is forced off, with network
        // it follows the visible form's rules, and any other status leaves it as it is.
        IApplication.NetworkStatus status = mApplication.getNetworkReachability_();

        switch (status) {
        case NetworkStatusUnavailable: {
            _signInButton.setEnabled(false);
            break;
        }
        case NetworkStatusAvailable: {
            if (_fuzeSignInLayout.getVisibility() == View.VISIBLE) {
                updateFuzeSignInButton();
            } else if (_corporateSignInLayout.getVisibility() == View.VISIBLE) {
                updateCorporateSignInButton();
            }
            break;
        }
        default: {
        }
        }
    }

    /**
     * Bridges the event dispatcher to onApplicationEvent; the tag argument is dropped.
     */
    EventSink mApplicationSink = new EventSink() {
        @Override
        public void onEvent(long event, int type, long properties, int action, long errorCode, Object tag) {
            LoginFragment.this.onApplicationEvent(event, type, properties, action, errorCode);
        }
    };

    public void onApplicationEvent(long event, int type, long properties, int action, long errorCode) {
        Utils.logEventMsg(getTag(), "onApplicationEvent", event, type, properties, action, errorCode);
        // Only PropertiesChanged is handled. The properties value is a bit set, and each tested
        // flag refreshes its own part of the screen, so one event can trigger both refreshes.
        CApplicationEvent.Type eventType = CApplicationEvent.Type.swigToEnum(type);

        switch (eventType) {
        case PropertiesChanged: {
            if (AppLayer.isFlagSet(properties, IApplication.Properties.Password.swigValue())) {
                setUsernameAndPassword();
            }

            if (AppLayer.isFlagSet(properties, IApplication.Properties.SigninUrl.swigValue())) {
                enableTpnSignIn();
            }

            break;
        }
        default:
           break;
        }
    }

    /**
     * Shows the web sign-in link only for a non-null, non-empty signin URL, then resizes the
     * parent because switching to or from GONE changes the content height.
     */
    private void enableTpnSignIn() {
        String tpnUrl = mApplication.getSigninUrl();

        if(tpnUrl != null && !"".equalsIgnoreCase(tpnUrl))
            _tpnSignInText.setVisibility(View.VISIBLE);
        else
            _tpnSignInText.setVisibility(View.GONE);
        updateParentLayout();
    }

    /**
     * Does nothing before the fragment view exists, when it has no parent, or while the parent has
     * not been laid out yet (height 0). Because getView is still null while initUi runs inside
     * onCreateView, the call from there has no effect.
     */
    private void updateParentLayout() {
        View mainView = getView();

        if (mainView != null) {
            View parentView = (View)mainView.getParent();

            if ((parentView != null) && (parentView.getHeight() != 0)) {
                parentView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The measured height is written into the parent's layout params and a layout pass
                // is requested so that the new height takes effect.
                parentView.getLayoutParams().height = parentView.getMeasuredHeight();
                parentView.requestLayout();
            }
        }
    }
}
