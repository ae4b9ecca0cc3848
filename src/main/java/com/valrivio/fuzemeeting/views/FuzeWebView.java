/*
 * Builds a WebView with JavaScript turned on. The one-argument constructor passes null attributes
 * to the two-argument one, so code construction and XML inflation end with the same setting.
 */
package com.valrivio.fuzemeeting.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for the app's own pages (meeting content, meeting notes, web pages in WebviewFragment).
 * Those pages are driven by JavaScript (javascript: URLs and JavaScript interfaces), so it is
 * enabled here.
 */
public class FuzeWebView extends WebView {

    public FuzeWebView(Context context) {
        this(context, null);
    }

    /**
     * The annotation only silences the lint warning for enabling JavaScript.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public FuzeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}
