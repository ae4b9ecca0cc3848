/*
 * Shows a fixed help page inside a WebView, with back and forward buttons that follow the
 * WebView's history and a hamburger button that opens the navigation drawer. The buttons are
 * re-evaluated after each finished page load, and getIcon and getTitle supply this screen's icon
 * and localized title.
 */
package com.valrivio.fuzemeeting.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.valrivio.fuzemeeting.R;

public class HelpFragment extends BaseNavigationalFragment implements View.OnClickListener {

    private static final String HELP_URL = "https://support.example/categories/20004216";

    private WebView _webView;
    private ImageView _backward;
    private ImageView _forward;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View fragmentView = inflater.inflate(R.layout.help, container, false);
        initUi(fragmentView);

        return fragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initUi(View view) {

        View hamburgerButton = view.findViewById(R.id.hamburger_button);
        hamburgerButton.setOnClickListener(this);

        _backward = (ImageView) view.findViewById(R.id.help_webview_backward);
        _backward.setOnClickListener(this);
        // Both history buttons start disabled; updateButtons enables them once the WebView has
        // pages to go back or forward to.
        _backward.setEnabled(false);

        _forward = (ImageView) view.findViewById(R.id.help_webview_forward);
        _forward.setOnClickListener(this);
        _forward.setEnabled(false);

        _webView = (WebView) view.findViewById(R.id.help_webview);
        _webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Rechecks history after every finished load, including links followed inside the
                // page.
                updateButtons();
            }
        });

        // Enables JavaScript and fits the page to the screen width, with pinch zoom and the
        // built-in zoom controls.
        _webView.getSettings().setJavaScriptEnabled(true);
        _webView.getSettings().setUseWideViewPort(true);
        _webView.getSettings().setLoadWithOverviewMode(true);
        _webView.getSettings().setSupportZoom(true);
        _webView.getSettings().setBuiltInZoomControls(true);
        _webView.loadUrl(HELP_URL);

        // Called right after loadUrl, before any page has finished, so both buttons usually remain
        // disabled until onPageFinished.
        updateButtons();
    }

    private void updateButtons() {
        if (_webView.canGoBack()) {
            _backward.setEnabled(true);
        } else {
            _backward.setEnabled(false);
        }

        if (_webView.canGoForward()) {
            _forward.setEnabled(true);
        } else {
            _forward.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // The hamburger button is matched by its ID; the history buttons are matched by reference
        // to the stored views.
        if (v.getId() == R.id.hamburger_button) {
            onHamburgerButton();
        } else if (v == _backward) {
            _webView.goBack();
        } else if (v == _forward) {
            _webView.goForward();
        }
    }

    public void onHamburgerButton() {
        getNavigationFragment().openDrawer();
    }

    @Override
    public int getIcon() {
        return R.drawable.button_help_selector;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.lkid_help);
    }
}
