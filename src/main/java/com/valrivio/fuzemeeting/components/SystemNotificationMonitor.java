/*
 * Shows the application's system news items as an icon plus a popup inside a fragment's layout.
 * start subscribes an event sink to application events, finds the notification views in the
 * fragment's root view and wires their clicks. It then shows the current news item. A
 * NewsItemsCollectionChanged event re-reads the news items and either shows the first one or hides
 * both views. stop removes the subscription, so start and stop should be paired.
 */
package com.valrivio.fuzemeeting.components;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.NewsItem;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.application.CApplicationEvent;
import com.valrivio.fuzemeeting.log.FuzeLogger;
import com.valrivio.fuzemeeting.ui.BaseFragment;
import com.valrivio.fuzemeeting.util.Utils;

public class SystemNotificationMonitor implements View.OnClickListener {

    private ImageView mIconImageView;
    private FrameLayout mPopupLayout;
    private TextView mMessage;
    private BaseFragment mBaseFragment;
    /**
     * Static, so every monitor instance shares it; it starts true, so the popup opens the first
     * time a news item appears, and it stays closed for later items once the user dismisses it.
     */
    private static boolean mPopupShown = true;
    private String mLink;

    /**
     * Adapts the native event callback to onApplicationEvent, dropping the tag argument.
     */
    EventSink mApplicationSink = new EventSink() {
        @Override
        public void onEvent(long event, int type, long properties, int action, long errorCode, Object tag) {
            onApplicationEvent(event, type, properties, action, errorCode);
        }
    };

    public SystemNotificationMonitor(BaseFragment fragment) {
        mBaseFragment = fragment;
    }

    /**
     * Needs the fragment's view to exist already; before that getView returns null and the
     * placeholder branch below is taken.
     */
    public void start() {
        Application app = new Application();
        app.subscribeForEvents(mApplicationSink);

        View rootView = mBaseFragment.getView();
        if (rootView != null) {
            mIconImageView = (ImageView) rootView.findViewById(R.id.system_notification_icon);
            mPopupLayout = (FrameLayout) rootView.findViewById(R.id.system_notification_popup_window);
        }

        if (mIconImageView == null || mPopupLayout == null) {
            // The layout has no notification views; use detached placeholder views instead
            mIconImageView = new ImageView(mBaseFragment.getContext());
            mPopupLayout = new FrameLayout(mBaseFragment.getContext());
            mMessage = new TextView(mBaseFragment.getContext());

            // Returning here skips the click listeners and the initial refresh, but the
            // subscription stays active, so later events update these off-screen views.
            return;
        }

        mMessage = mPopupLayout.findViewById(R.id.system_notification_text);

        // The icon stays hidden until onNewsItemCollectionChanged finds at least one news item.
        mIconImageView.setVisibility(View.GONE);

        mIconImageView.setOnClickListener(this);

        View okButton = mPopupLayout.findViewById(R.id.action_button_ok);
        okButton.setOnClickListener(this);
        View moreinfoButton = mPopupLayout.findViewById(R.id.action_button_more_info);
        moreinfoButton.setOnClickListener(this);

        // Syncs the views with the news items that existed before the subscription began.
        onNewsItemCollectionChanged();
    }

    /**
     * Must be paired with start; without it the sink keeps receiving events after the fragment is
     * gone.
     */
    public void stop() {
        Application app = new Application();
        app.unsubscribeForEvents(mApplicationSink);
    }

    @Override
    public void onClick(View v) {
        // The three clickable views are told apart by id: the icon toggles the popup, OK closes
        // it, and More info opens the link.
        if (v.getId() == R.id.system_notification_icon) {
            if (mPopupLayout.getVisibility() == View.VISIBLE) {
                hidePopUp();
            } else {
                showPopUp();
            }
        } else if (v.getId() == R.id.action_button_ok) {
            hidePopUp();
        } else if (v.getId() == R.id.action_button_more_info) {
            onMoreInfo();
        }
    }

    private void onMoreInfo() {
        // Does nothing when the current news item has no link or an empty link.
        if (mLink != null && !"".equalsIgnoreCase(mLink)) {
            mBaseFragment.openWebsite(mLink);
        }
    }

    /**
     * mMessage is null until start has run.
     */
    public void setMessage(String msg) {
        mMessage.setText(msg);
    }

    private void showNewsItem(NewsItem newsItem) {

        // Guards against being reached through an event before mMessage was assigned.
        if (mMessage == null) {
            mMessage = new TextView(mBaseFragment.getContext());
        }
        mMessage.setText(newsItem.getDescription());
        mLink = newsItem.getLink();

        mIconImageView.setVisibility(View.VISIBLE);
    }

    private void hideSystemNotification() {
        mIconImageView.setVisibility(View.GONE);
        mPopupLayout.setVisibility(View.GONE);
    }

    private void showPopUp() {
        mPopupLayout.setVisibility(View.VISIBLE);

        mPopupShown = true;
    }

    private void hidePopUp() {
        mPopupLayout.setVisibility(View.GONE);

        mPopupShown = false;
    }

    /**
     * Shows only the first news item; any further items are not displayed.
     */
    private void onNewsItemCollectionChanged() {
        FuzeLogger.info("NewsItem Collection Changed event");

        Application app = new Application();
        NewsItem[] newsItems = app.getNewsItems_();
        if (newsItems.length > 0) {
            showNewsItem(newsItems[0]);
            // Reopens the popup only if the user has not dismissed it, so a dismissal survives
            // later collection changes.
            if (mPopupShown) {
                showPopUp();
            }
        } else {
            hideSystemNotification();
        }
    }

    public void onApplicationEvent(long event, int type, long properties, int action, long errorCode) {
        Utils.logEventMsg(getClass().getName(), "onApplicationEvent", event, type, properties, action, errorCode);

        // Only NewsItemsCollectionChanged is handled; every other event type falls through the
        // switch.
        CApplicationEvent.Type e = CApplicationEvent.Type.swigToEnum(type);
        switch (e) {
            case NewsItemsCollectionChanged:
                onNewsItemCollectionChanged();
                break;
        }
    }
}
