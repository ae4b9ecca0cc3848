/*
 * Hosts a child WebviewFragment that shows the account page and acts as its delegate for URL
 * filtering. When the view is created it reuses the child found under a fixed tag, or adds a new
 * one. The account URL is loaded only from serviceStarted on a fresh start, so a screen rebuilt
 * from saved state does not reload it. Back presses go through the web view's history before
 * falling back to the base handler, and plan pages are sent to an external browser.
 */
package com.valrivio.fuzemeeting.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.model.Application;

public class AccountFragment extends BaseNavigationalFragment implements WebviewFragment.Delegate, View.OnClickListener {

    private WebviewFragment mWebViewFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View fragmentView = inflater.inflate(R.layout.account, container, false);

        // Looking the child up by tag lets a WebviewFragment that the child manager kept or
        // restored be reused instead of adding a second one.
        mWebViewFragment = (WebviewFragment) getChildFragmentManager().findFragmentByTag("accountWebView");
        if (mWebViewFragment == null) {
            mWebViewFragment = WebviewFragment.newInstance();

            getChildFragmentManager().beginTransaction().add(R.id.account_webview_content, mWebViewFragment, "accountWebView").commit();
        }
        else {
            getChildFragmentManager().beginTransaction().replace(R.id.account_webview_content, mWebViewFragment, "accountWebView").commit();
        }

        // Set on every view creation, whether the child was found or just created, so that
        // filterUrl calls reach this instance.
        mWebViewFragment.delegate = this;

        initUi(fragmentView);

        return fragmentView;
    }

    @Override
    protected void initUi(View view) {
        View hamburgerButtonView = view.findViewById(R.id.hamburger_button);
        hamburgerButtonView.setOnClickListener(this);
    }

    @Override
    public void serviceStarted(boolean freshStart) {
        super.serviceStarted(freshStart);
        // freshStart is true only when BaseFragment.onCreate received no saved state, so the URL
        // is loaded once per fresh creation.
        if (freshStart) {
            Application application = new Application();
            String url = application.getMyAccountUrl();
            mWebViewFragment.loadUrl(url);
        }
    }

    @Override
    public boolean onBackPressed() {
        // When goBack returns false the base result is returned; otherwise the result is false.
        if (!mWebViewFragment.goBack())
            return super.onBackPressed();
        return false;
    }

    @Override
    public int getIcon() {
        return R.drawable.button_account_selector;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.lkid_my_account);
    }

    @Override
    public boolean filterUrl(String url) {
        // Matches the substring anywhere in the URL; a match opens it in an external browser and
        // returns true, and every other URL returns false.
        if (url.contains("/myaccount/plans")) {
            openWebsite(url);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.hamburger_button) {
            onHamburgerButton();
        }
    }

    public void onHamburgerButton() {
        getNavigationFragment().openDrawer();
    }
}
