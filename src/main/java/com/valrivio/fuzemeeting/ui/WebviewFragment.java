package com.valrivio.fuzemeeting.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrivio.fuzemeeting.views.FuzeWebView;

/**
 * A web page, either pushed as a screen of its own with a title (newInstance(url, title, flag)),
 * or as a child of another screen that loads its URL later (newInstance() then loadUrl). Every URL
 * the page navigates to is first offered to the delegate; when the delegate returns true the URL
 * is consumed and not loaded.
 */
public class WebviewFragment extends BaseFragment {

    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";
    /**
     * true for the sign-in page of LoginFragment, false for the Dropbox and Box pages. The page is
     * handled the same either way.
     */
    private static final String KEY_FLAG = "flag";

    public interface Delegate {
        boolean filterUrl(String url);
    }

    public Delegate delegate;

    private WebView mWebView;
    private String mUrl;

    public static WebviewFragment newInstance() {
        return new WebviewFragment();
    }

    public static WebviewFragment newInstance(String url, String title, boolean flag) {
        WebviewFragment fragment = new WebviewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putString(KEY_TITLE, title);
        args.putBoolean(KEY_FLAG, flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle instanceState) {
        super.onCreate(instanceState);

        // A URL given to loadUrl before this point wins over the saved one, which wins over the
        // one in the arguments.
        if (mUrl == null && instanceState != null) {
            mUrl = instanceState.getString(KEY_URL);
        }
        if (mUrl == null && getArguments() != null) {
            mUrl = getArguments().getString(KEY_URL);
        }
    }

    /**
     * A recreated page loads the URL it was given again, even one given later through loadUrl.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_URL, mUrl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(getActivity());
        view.setOrientation(LinearLayout.VERTICAL);
        // Pushed screens are added on top of the current one, so the page hides and blocks it.
        view.setBackgroundColor(Color.WHITE);
        view.setClickable(true);

        String title = getArguments() != null ? getArguments().getString(KEY_TITLE) : null;
        if (title != null) {
            TextView titleView = new TextView(getActivity());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            titleView.setPadding(padding, padding, padding, padding);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setTextColor(Color.BLACK);
            titleView.setText(title);
            view.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        mWebView = new FuzeWebView(getActivity());
        view.addView(mWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        initUi(view);

        return view;
    }

    @Override
    protected void initUi(View view) {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return delegate != null && delegate.filterUrl(url);
            }
        });

        if (mUrl != null) {
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public void onDestroyView() {
        mWebView = null;
        super.onDestroyView();
    }

    /**
     * May be called before the view exists; the URL is then loaded when the view is created.
     */
    public void loadUrl(String url) {
        mUrl = url;
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * Goes back in the page history. Returns false when there is nothing to go back to.
     */
    public boolean goBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Back goes through the page history first, then closes the pushed page.
     */
    @Override
    public boolean onBackPressed() {
        if (!goBack()) {
            getNavigationFragment().popFragment(this);
        }
        return false;
    }
}
