/*
 * Shows the About screen: inflates its layout, fills in the version text and sends taps on the
 * menu button and three link labels through one click handler. Each link tap builds a new
 * Application, reads one URL from it and passes it to the inherited openWebsite, which opens a
 * browser chooser. The menu button asks the navigation fragment shared by all BaseFragment
 * instances to open its drawer.
 */
package com.valrivio.fuzemeeting.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.ApplicationInformation;

import java.text.MessageFormat;

public class AboutFragment extends BaseNavigationalFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View fragmentView = inflater.inflate(R.layout.about, container, false);

        // initUi runs before the view is returned, so every listener and the version text are in
        // place before the fragment is shown.
        initUi(fragmentView);

        return fragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initUi(View view) {
        View hamburgerButtonView = view.findViewById(R.id.hamburger_button);
        // The menu button and the three link labels all use this fragment as their listener, and
        // onClick tells them apart by view id.
        hamburgerButtonView.setOnClickListener(this);

        ApplicationInformation appInfo = new ApplicationInformation();
        String version = appInfo.getVersionString();
        // MessageFormat fills the numbered placeholders of the resource pattern, so a pattern with
        // {0} and version "2.4" gets "2.4" in place of {0}; single quotes in the pattern act as
        // escapes.
        String versionString = MessageFormat.format(getString(R.string.lkid_version), version);
        TextView versionTextView = (TextView) view.findViewById(R.id.about_version);
        versionTextView.setText(versionString);

        TextView termsOfService = (TextView) view.findViewById(R.id.about_terms_of_service);
        termsOfService.setOnClickListener(this);

        TextView privacyPolicy = (TextView) view.findViewById(R.id.about_privacy_policy);
        privacyPolicy.setOnClickListener(this);

        TextView acknowledgments = (TextView) view.findViewById(R.id.about_acknowledgments);
        acknowledgments.setOnClickListener(this);
    }

    @Override
    public int getIcon() {
        return R.drawable.button_about_selector;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.lkid_about);
    }

    @Override
    public void onClick(View v) {
        // A click from any view whose id matches none of the four branches is ignored.
        if (v.getId() == R.id.hamburger_button) {
            onHamburgerButton();
        } else
            if (v.getId() == R.id.about_terms_of_service) {
            openTermsOfService();
        } else
                if (v.getId() == R.id.about_privacy_policy) {
            openPrivacyPolicy();
        } else
                    if (v.getId() == R.id.about_acknowledgments) {
            openAcknowledgements();
        }
    }

    public void onHamburgerButton() {
        // Goes through the static navigation fragment held in BaseFragment, not through this
        // fragment's parent.
        getNavigationFragment().openDrawer();
    }

    private void openTermsOfService() {
        // A fresh Application is created on each tap and only used to read the URL, so the
        // fragment keeps no state between taps.
        Application application = new Application();
        String termsOfServiceUrl = application.getTermsOfServiceUrl();
        openWebsite(termsOfServiceUrl);
    }

    private void openPrivacyPolicy() {
        Application application = new Application();
        String privacyPolicyUrl = application.getPrivacyPolicyUrl();
        openWebsite(privacyPolicyUrl);
    }

    private void openAcknowledgements() {
        Application application = new Application();
        String acknowledgementsUrl = application.getAcknowledgementsUrl();
        openWebsite(acknowledgementsUrl);
    }
}
