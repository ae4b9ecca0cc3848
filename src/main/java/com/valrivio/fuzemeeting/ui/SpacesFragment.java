/*
 * Shows the spaces page inside a nested WebviewFragment and sends hamburger taps to the navigation
 * drawer. onCreateView inflates the layout and attaches the child fragment. serviceStarted then
 * loads the page URL on a fresh start, and onBackPressed lets the child step back through its page
 * history before the base class handles the press. Both of these read mWebViewFragment without a
 * null check, so onCreateView has to have run first.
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

/**
 * The drawer's Spaces screen: the spaces page (Application.getSpacesUrl) in a WebviewFragment
 * child under the tag "spacesWebView". The recent spaces are the drawer rows below it.
 */
public class SpacesFragment extends BaseNavigationalFragment implements View.OnClickListener {

    private WebviewFragment mWebViewFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.spaces_fragment, container, false);

        // A child kept by the child fragment manager is reused, not added a second time.
        mWebViewFragment = (WebviewFragment) getChildFragmentManager().findFragmentByTag("spacesWebView");
        // A new child is added under the tag, so a later onCreateView can find it again.
        if (mWebViewFragment == null) {
            mWebViewFragment = WebviewFragment.newInstance();

            getChildFragmentManager().beginTransaction().add(R.id.spaces_webview_content, mWebViewFragment, "spacesWebView").commit();
        }
        else {
            // replace puts the kept child into the spaces_webview_content container of the layout
            // that was just inflated.
            getChildFragmentManager().beginTransaction().replace(R.id.spaces_webview_content, mWebViewFragment, "spacesWebView").commit();
        }

        initUi(fragmentView);

        return fragmentView;
    }

    @Override
    protected void initUi(View view) {
        view.findViewById(R.id.hamburger_button).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.spaces_title)).setText(getTitle(getActivity()));
    }

    /**
     * The page is loaded only on a fresh start, so a restored web view keeps the page it shows.
     */
    @Override
    public void serviceStarted(boolean freshStart) {
        super.serviceStarted(freshStart);
        if (freshStart) {
            Application application = new Application();
            // This may run before the child has a view. WebviewFragment then stores the URL and
            // loads it when its view is created.
            mWebViewFragment.loadUrl(application.getSpacesUrl());
        }
    }

    /**
     * Back goes through the page history first.
     */
    @Override
    public boolean onBackPressed() {
        // When goBack steps back, false is returned here; the base class decides only when there
        // is no page history left.
        if (!mWebViewFragment.goBack())
            return super.onBackPressed();
        return false;
    }

    @Override
    public String getTitle(Context context) {
        // The context is ignored. This fixed title also fills spaces_title in initUi.
        return "Spaces";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.hamburger_button) {
            getNavigationFragment().openDrawer();
        }
    }
}
