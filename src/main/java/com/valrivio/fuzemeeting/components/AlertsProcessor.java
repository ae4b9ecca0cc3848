/*
 * Shows alerts from the app-layer alerts manager as banner views inside the host activity's alerts
 * frame, and sends button taps back to each alert. setActivity must run before anything else,
 * because the constructor and every display path read the static activity; sharedInstance creates
 * the single processor lazily and then rebuilds the shown set through loadAlerts. Change events
 * reach an event sink and are split into added and removed arrays: added alerts are looked up in a
 * table of NotificationMessage entries keyed by alert id and inflated by showAlert, and removed
 * ones are matched against the visibleAlerts list by unique id. A LaunchUrl event opens a browser
 * chooser instead.
 */
package com.valrivio.fuzemeeting.components;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.Alert;
import com.valrivio.fuzemeeting.applayer.model.AlertsManager;
import com.valrivio.fuzemeeting.applayer.model.AlertsManagerEvent;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.alerts.CAlertsManagerEvent;
import com.valrivio.fuzemeeting.jni.alerts.IAlert;
import com.valrivio.fuzemeeting.log.FuzeLogger;
import com.valrivio.fuzemeeting.util.Utils;
import com.valrivio.fuzemeeting.views.PartialRelativeLayout;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One instance is kept in a static field. It subscribes to the alerts manager when it is built and
 * stays subscribed until stop() is called.
 */
public class AlertsProcessor {

    // - Activity Code -----------------------------------------------------------------------------
    // The activity hosting the alerts and the shared AlertsProcessor for application
    static Activity sMainActivity = null;
    /**
     * Assigned only by sharedInstance. stop() does not clear it, so a later sharedInstance call
     * returns the same object.
     */
    static AlertsProcessor sAlertsProcessor = null;
    /**
     * Passed to Utils.logEventMsg so event logs name this class.
     */
    private static final String TAG = AlertsProcessor.class.getName();

    /**
     * The activity is stored before sharedInstance runs, so the constructor and loadAlerts inflate
     * into this activity's alerts frame. On the first call this creates the processor; on later
     * calls it only reruns loadAlerts against the newly stored activity.
     */
    public static void setActivity(Activity activity) {
        sMainActivity = activity;
        sharedInstance();
    }

    /**
     * loadAlerts runs on every call, not just the first. Each call hides and re-inflates all
     * alerts the manager holds, and on the very first call the alerts the constructor just added
     * are rebuilt straight away.
     */
    public static AlertsProcessor sharedInstance() {
        if (sAlertsProcessor == null) {
            sAlertsProcessor = new AlertsProcessor();
        }
        sAlertsProcessor.loadAlerts();
        return sAlertsProcessor;
    }


    // - Alerts Processor Code ---------------------------------------------------------------------
    private ArrayList <PartialRelativeLayout> visibleAlerts = new ArrayList<PartialRelativeLayout>();
    /**
     * Sink handed to the alerts manager in the constructor and removed in stop(). It forwards the
     * event fields to onAlertsManagerEvent and drops the data argument.
     */
    EventSink mAlertsManagerSink = new EventSink() {
        @Override
        public void onEvent(long senderId, int type, long senderReserved,
                            int callContext, long completionStatus, Object data) {
            onAlertsManagerEvent(senderId, type, senderReserved, callContext, completionStatus);
        }
    };

    /**
     * Constructor used when class is instantiated.
     */
    public AlertsProcessor() {
        // An Application is created only to reach the alerts manager, which is released once the
        // current alerts have been read. The table mNotificationMessage and visibleAlerts are
        // field initializers, so Java builds them before this body runs. onAlertsAdded can
        // therefore use them here, but only if setActivity has already stored an activity.
        Application app = new Application();
        AlertsManager alertsManager = app.getAlertsManager_();
        alertsManager.subscribeForEvents(mAlertsManagerSink);

        // Alerts that already exist when the processor is built are shown at once; later changes
        // arrive through the sink.
        Alert alerts[] = alertsManager.getAlerts();
        this.onAlertsAdded(alerts);
        alertsManager.release();
    }

    /**
     * Stop the event sink, remove the event sink.
     */
    public void stop() {
        Application app = new Application();
        AlertsManager alertsManager = app.getAlertsManager_();
        // Uses the same sink object passed to subscribeForEvents, so the manager can match and
        // drop it. Views already on screen stay in place.
        alertsManager.unsubscribeForEvents(mAlertsManagerSink);
        alertsManager.release();
    }

    /**
     * The event sink hit this with an event that was removed or added
     *
     * @param senderId          implementation specific sender identifier
     * @param type              implementation specific event identifier
     * @param senderReserved    opaque data passed in by event producer
     * @param callContext       implementation specific event context
     * @param completionStatus  implementation specific completion status
     */
    private void onAlertsManagerEvent(long senderId, int type, long senderReserved,
                                      int callContext, long completionStatus) {
        // Logs every event, including the types the switch below ignores.
        Utils.logEventMsg(TAG, "onAlertsManagerEvent", senderId, type, senderReserved, callContext, completionStatus);

        // swigToEnum turns the raw int type into the CAlertsManagerEvent.Type enum so the cases
        // can match it by name.
        switch (CAlertsManagerEvent.Type.swigToEnum(type)) {
            case AlertsCollectionChanged:
                // The event is rebuilt from senderId alone. Added alerts are handled before
                // removed ones, so an alert that appears in both lists is shown and then hidden
                // again in the same event.
                AlertsManagerEvent alertsManagerEvent = new AlertsManagerEvent(senderId);
                Alert added[] = alertsManagerEvent.getAddedAlerts();
                this.onAlertsAdded(added);
                Alert removed[] = alertsManagerEvent.getRemovedAlerts();
                this.onAlertsRemoved(removed);
                break;
            case LaunchUrl:
                // The URL comes from a second AlertsManagerEvent wrapper built from the same
                // senderId.
                AlertsManagerEvent launchUrlEvent = new AlertsManagerEvent(senderId);
                String url = launchUrlEvent.getUrl();
                onLaunchUrl(url);
                break;
            // Any other event type is logged above and otherwise ignored.
            default:
                break;
        }
    }

    /**
     * Gets the type of alerts so they can be painted
     *
     * @param alerts  array of new alerts
     */
    private void onAlertsAdded(Alert alerts[]) {
        // Alerts whose id has no entry in mNotificationMessage are skipped without a view or a log
        // line. Only ids listed in the table ever reach the screen.
        for (Alert alert : alerts) {
            IAlert.AlertId alertID = alert.getId();
            AlertsProcessor.NotificationMessage notificationMessage = notificationOfType(alertID);
            if (notificationMessage != null)
                showAlert(alert, notificationMessage);
        }
    }

    /**
     * Removes the visible alert from the screen.
     *
     * @param alerts    Array of the removed alerts
     */
    private void onAlertsRemoved(Alert alerts[]) {
        // Matches are gathered here and taken out of visibleAlerts after both loops finish,
        // because removing from a list while a for-each loop walks it throws
        // ConcurrentModificationException.
        ArrayList<PartialRelativeLayout> toRemove = new ArrayList<PartialRelativeLayout>();

        for (Alert alert : alerts) {
            for (PartialRelativeLayout prl : this.visibleAlerts) {
                Alert visibleAlert = (Alert)prl.getTag();
                // Unique ids are compared without regard to case, so "AB1" and "ab1" count as the
                // same alert. Every visible view whose tag matches is hidden, not just the first.
                if (visibleAlert.getUniqueId().compareToIgnoreCase(alert.getUniqueId()) == 0) {
                    this.hideAlert(prl);
                    toRemove.add(prl);
                }
            }
        }

        this.visibleAlerts.removeAll(toRemove);
    }

    /**
     * Wraps an ACTION_VIEW intent for the URL in a chooser titled "Pick Browser" and starts it
     * from the stored activity, so the user picks the app that opens the link.
     */
    private void onLaunchUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        Intent chooser = Intent.createChooser(intent, "Pick Browser");
        sMainActivity.startActivity(chooser);
    }

    /**
     * Creates and shows the alert
     *
     * @param alert                 Alert object of the notification
     * @param notificationMessage   Alert's NotificationMessage object with all the values
     */
    @SuppressLint("InflateParams")
    private void showAlert(final Alert alert,
                           final AlertsProcessor.NotificationMessage notificationMessage) {
        // Text comes from the string resource for this alert id, with the {0}, {1} and {2}
        // placeholders filled from the alert's params.
        String msg = notificationMessage.alertMessage(alert);
        boolean hasActionButton = false;

        // Inflated with no parent, so the view is only attached to the alerts_frame container by
        // vg.addView at the end, after all of its parts are set up.
        final ViewGroup vg = (ViewGroup) sMainActivity.findViewById(R.id.alerts_frame);
        final LayoutInflater inflater = LayoutInflater.from(sMainActivity);
        final PartialRelativeLayout prl = (PartialRelativeLayout) inflater.inflate(R.layout.alert_view, null);
        // The tag carries the Alert, so onAlertsRemoved can later find this view by unique id.
        prl.setTag(alert);
        // Tracked before it is attached. The close and action buttons below detach the view from
        // the frame but leave it in this list.
        this.visibleAlerts.add(prl);

        TextView alertMessageTextView = (TextView) prl.findViewById(R.id.alert_view_message_text);
        alertMessageTextView.setText(msg);
        // getColor() holds a color resource id, not a color, so it is resolved through the
        // activity's Resources before it is applied.
        alertMessageTextView.setTextColor(sMainActivity.getResources().getColor(notificationMessage.getColor()));

        ImageView iconView =  (ImageView) prl.findViewById(R.id.alert_view_icon);
        // Only image1 is used for the icon; image2 is stored in the table but not read here.
        iconView.setImageResource(notificationMessage.getImage1());

        ImageView alertCloseButton = (ImageView) prl.findViewById(R.id.alert_view_close_button);
        // Closing removes the banner and dismisses the alert in the manager. This button is hidden
        // further down whenever an action button is shown.
        alertCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vg.removeView(prl);
                alert.dismiss();
            }
        });

        Button button1 = (Button) prl.findViewById(R.id.alert_view_button1);
        // An empty label means the button is not used and is set to GONE. For example, the
        // raised-flag entry has a blank button1 and "Dismiss" as button2, so only the second
        // button shows.
        if (notificationMessage.getButton1().length() > 0) {
            button1.setText(notificationMessage.getButton1());
            button1.setVisibility(View.VISIBLE);
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The alert's action runs before the banner is removed from the frame.
                    alert.doAction1();
                    vg.removeView(prl);
                }
            });
            hasActionButton = true;
        } else
            button1.setVisibility(View.GONE);

        Button button2 = (Button) prl.findViewById(R.id.alert_view_button2);
        if (notificationMessage.getButton2().length() > 0) {
            button2.setText(notificationMessage.getButton2());
            button2.setVisibility(View.VISIBLE);
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs the alert's second action, then removes the banner, in the same order
                    // as button 1.
                    alert.doAction2();
                    vg.removeView(prl);
                }
            });
            hasActionButton = true;
        } else
            button2.setVisibility(View.GONE);

        // Counts every alert in the manager whose type matches this alert's type, this one
        // included if the manager still holds it. The group button below needs more than one.
        int sameTypeAlertsCount = 0;
        final Application app = new Application();
        final AlertsManager alertsManager = app.getAlertsManager_();
        final Alert[] managerAlerts = alertsManager.getAlerts();
        for (Alert managerAlert : managerAlerts) {
            if (managerAlert.getType() == alert.getType())
                sameTypeAlertsCount++;
        }
        // Both the returned array and the manager handle are released once the count is known.
        AppLayer.releaesArray(managerAlerts);
        alertsManager.release();

        Button buttonGroup = (Button) prl.findViewById(R.id.alert_view_group_action_button);
        // The group button needs both a non-empty group label and at least two alerts of the same
        // type. Two pending enter-meeting requests give a count of 2, so "Accept All" shows; a
        // single request gives 1, so the button stays GONE.
        if (notificationMessage.getGroupAction().length() > 0 && sameTypeAlertsCount > 1) {
            buttonGroup.setText(notificationMessage.getGroupAction());
            buttonGroup.setVisibility(View.VISIBLE);
            buttonGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The manager is queried again at click time, so the group action covers the
                    // alerts of this type that exist when the button is tapped, not those counted
                    // when the banner was built.
                    AlertsManager alertsManager = app.getAlertsManager_();
                    Alert[] alerts = alertsManager.getAlerts();
                    for (Alert managerAlert : alerts) {
                        if (managerAlert.getType() == alert.getType()) {
                            // getDoGroupAction picks the action for every alert of the same type:
                            // 1 runs doAction1, 2 runs doAction2, and any other value does
                            // nothing. The banner itself is not removed here.
                            switch (notificationMessage.getDoGroupAction()) {
                                case 1:
                                    managerAlert.doAction1();
                                    break;
                                case 2:
                                    managerAlert.doAction2();
                                    break;
                            }
                        }
                    }
                    AppLayer.releaesArray(alerts);
                    alertsManager.release();
                }
            });
            hasActionButton = true;
        } else
            buttonGroup.setVisibility(View.GONE);

        // On a phone held upright, the content row is stacked vertically. The button row gets 20
        // pixels of top padding only when it holds at least one visible button.
        if (isPhoneInPortrait()) {
            LinearLayout alertViewContent = (LinearLayout) prl.findViewById(R.id.alert_view_content);
            alertViewContent.setOrientation(LinearLayout.VERTICAL);

            if (hasActionButton) {
                LinearLayout alertViewButtons = (LinearLayout) prl.findViewById(R.id.alert_view_buttons);
                alertViewButtons.setPadding(0, 20, 0, 0);
            }
        }

        // Banners with any action button lose their close button, so they are closed only through
        // those buttons or removed by the manager.
        if (hasActionButton) {
            alertCloseButton.setVisibility(View.GONE);
        }

        // The banner is attached last, once its text, icon, buttons and layout are all set.
        vg.addView(prl);
    }

    /**
     * Removes the PartialRelativeLayout from the alerts_frame
     *
     * @param prl    PartialRelativeLayout of the notification
     */
    private void hideAlert(PartialRelativeLayout prl) {
        // The frame is looked up again on each call from the currently stored activity, not from
        // the one that showed the banner.
        ViewGroup vg = (ViewGroup) sMainActivity.findViewById(R.id.alerts_frame);
        vg.removeView(prl);
    }

    /**
     * loads all the Alerts from the Alert Manager
     */
    private void loadAlerts() {
        // Every tracked banner is taken off the frame and the list is emptied, then each alert the
        // manager holds is shown again from scratch, so the screen ends up matching the manager.
        for (PartialRelativeLayout prl : this.visibleAlerts)
            this.hideAlert(prl);

        this.visibleAlerts.clear();

        Application app = new Application();
        AlertsManager alertsManager = app.getAlertsManager_();
        Alert alerts[] = alertsManager.getAlerts();
        this.onAlertsAdded(alerts);
        alertsManager.release();
    }

    /**
     *
     * @return true if the device is a phone-sized screen in portrait orientation
     */
    private boolean isPhoneInPortrait() {
        // Reports true only when the orientation is portrait and the screen size bucket is below
        // LARGE. For example, NORMAL (2) is less than LARGE (3), so it counts as a phone; LARGE
        // and XLARGE do not. UNDEFINED (0) also counts as a phone.
        Configuration configuration = sMainActivity.getResources().getConfiguration();
        boolean isPortrait = false;
        boolean isPhone = false;
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            isPortrait = true;

        if ((configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE)
            isPhone = true;

        return (isPortrait && isPhone);
    }

    /**
     * Finds the NotificationMessage object matching
     * the passed AlertID
     *
     * @param alertID   IAlert.AlertId of the notification
     * @return the matching NotificationMessage object, or null if none matches.
     */
    private NotificationMessage notificationOfType(IAlert.AlertId alertID) {
        // A linear scan of mNotificationMessage where the first entry with the same enum id wins.
        // It returns null when there is no entry, and onAlertsAdded then skips the alert.
        NotificationMessage result = null;

        for (NotificationMessage Message : mNotificationMessage) {
            if (Message.getType() == alertID) {
                result = Message;
                break;
            }
        }

        return result;
    }

    /**
     * Display settings for one alert id: button labels, the group action label and code, two icon
     * ids, a color resource id and a title. It is an inner class, so getMessage can reach the
     * outer class's static activity.
     */
    private class NotificationMessage {
        private IAlert.AlertId mAlertId;
        private int mColor;
        private int mImage2;
        private int mImage1;
        /**
         * Group action code read by the group button: 1 means doAction1, 2 means doAction2, and 0
         * means none.
         */
        private int mAction;
        /**
         * An empty string hides the group button. The same rule applies to mButton1 and mButton2.
         */
        private String mButtonGroupAction;
        private String mButton1;
        private String mButton2;
        private String mTitle;

        /**
         * @param notificationId    IAlert.AlertId of the notification
         * @param buttonGroupAction String for the Group Action Button
         * @param button1           String for the Button 1
         * @param button2           String for the Button 2
         * @param title             String for the Title Label
         * @param action            int for the Alert Action
         * @param image             int for the Image1
         * @param image2            int for the Image2
         * @param color             int for the Alert Color
         */
        public NotificationMessage(IAlert.AlertId notificationId,
                                   String buttonGroupAction,
                                   String button1, String button2,
                                   String title, int action,
                                   int image, int image2,
                                   int color) {

            this.mAlertId = notificationId;
            this.mColor = color;
            this.mImage2 = image2;
            this.mImage1 = image;
            this.mAction = action;
            this.mButtonGroupAction = buttonGroupAction;
            this.mButton1 = button1;
            this.mButton2 = button2;
            this.mTitle = title;
        }

        /**
         * Function to get the IAlert.AlertId
         *
         * @return IAlert.AlertId object
         */
        public IAlert.AlertId getType() {
            return mAlertId;
        }

        /**
         * Function to get the Alert Title
         *
         * @return String title of the Alert
         */
        public String getTitle() {
            return mTitle;
        }

        /**
         * Gets the string resource value for the message
         * of this alert id.
         *
         * @return String of the Alert message
         */
        public String getMessage() {
            // The resource name is built from the enum name and lower-cased with Locale.ROOT, so
            // the result does not depend on the device language. For example, AlertIDMeetingEnded
            // becomes "lkid_notification_alertidmeetingended".
            String lkid = "lkid_notification_" + mAlertId.name();
            String sPackageName = sMainActivity.getPackageName();
            Resources sResources = sMainActivity.getResources();
            int id = 0;
            String lcResourceName = lkid.toLowerCase(Locale.ROOT);

            // this should always be a match if we built with validated IAlert.Alerts enum reference
            id = sResources.getIdentifier(lcResourceName, "string", sPackageName);
            // getIdentifier returns 0 when no string resource has that name. That case is logged
            // and yields an empty message, so the banner shows no text instead of throwing.
            if (id < 1) {
                // failed to resolve the message
                FuzeLogger.error("Failed to resolve the Alert Id (" + mAlertId.name() + ") to a string resource " + Integer.toString(id));
                return "";
            } else{
                return sMainActivity.getString(id);
            }
        }

        /**
         * Function to get the title of Button 1
         *
         * @return String title of Button 1
         */
        public String getButton1() {
            return mButton1;
        }

        /**
         * Function to get the title of Button 2
         *
         * @return String title of Button 2
         */
        public String getButton2() {
            return mButton2;
        }

        /**
         * Function to get the title of Group Action Button
         *
         * @return String title of Group Action Button
         */
        public String getGroupAction() {
            return mButtonGroupAction;
        }

        /**
         * Function to get the mAction
         *
         * @return int mAction
         */
        public int getDoGroupAction() {
            return mAction;
        }

        /**
         * Function to get the id of the resource for Image 1
         *
         * @return int id of Image 1
         */
        public int getImage1() {
            return mImage1;
        }

        /**
         * Function to get the id of the resource for Image 2
         *
         * @return int id of Image 2
         */
        public int getImage2() {
            return mImage2;
        }

        /**
         * Function to get the color value of the Alert
         *
         * @return int color of the Alert
         */
        public int getColor() {
            return mColor;
        }

        public String alertMessage(Alert alert) {
            String message = getMessage();
            // Placeholders are replaced in order and every occurrence is replaced. For example,
            // "{0} joined {1}" with params "X" and "Room" gives "X joined Room". Text put in for
            // {0} that itself contains "{1}" is replaced by the next step too.
            message = message.replace("{0}", alert.getParam1());
            message = message.replace("{1}", alert.getParam2());
            message = message.replace("{2}", alert.getParam3());
            return message;
        }
    }

    // - Alerts Data Code --------------------------------------------------------------------------
    private String blank           = "";
    /**
     * Color fields hold resource ids; showAlert resolves them to colors.
     */
    private int confirmColor        = R.color.fuzeBlue;
    /**
     * These ids are read by the table below. They must stay declared above it, because Java
     * rejects a forward reference by simple name inside a field initializer.
     */
    private int errorColor          = R.color.fuzeError;
    private int defaultColor        = R.color.fuzeGrey;
    /**
     * Drawable ids passed as image1 and image2 in the table; showAlert sets image1 as the banner
     * icon. attnd1 and attnd2 point to the same drawable.
     */
    private int flag               = R.drawable.btn_flag_on_up;
    private int errors              = R.drawable.gfx_error_notification;
    private int meet                = R.drawable.gfx_accept_notification;
    private int info                = R.drawable.gfx_info_notification;
    private int confirm             = R.drawable.gfx_confirm_notification;
    private int attnd1              = R.drawable.gfx_participants_notification;
    private int attnd2              = R.drawable.gfx_participants_notification;
    private int cont                = R.drawable.gfx_content_notification;

    /**
     * Each entry lists, in order: alert id, group action label, button 1 label, button 2 label,
     * title, group action code, image1, image2 and color resource. Blank labels hide their
     * buttons. Only two entries have both a group label and a non-zero code: enter-meeting
     * requests ("Accept All", code 1) and raised flags ("Dismiss All", code 2). Remote-control
     * requests have code 2 but a blank group label, so they never get a group button. The lookup
     * takes the first match, so a second entry for the same id would never be used.
     */
    NotificationMessage mNotificationMessage[] = {
        new NotificationMessage(IAlert.AlertId.AlertIDActiveMeetingRejoin, blank, "Yes", "No", "Yes", 0, confirm, confirm, confirmColor),
        new NotificationMessage(IAlert.AlertId.AlertIDFileUploadSuccess, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDFileUploadFailed, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDFileUploadFailedUnsupportedFileType, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDFileUploadTooLarge, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDInviteByEmailSucceed, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDInviteByEmailFailed, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDInviteByPhoneSucceed, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDInviteByPhoneFailed, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDLocalMute, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDLocalUnmute, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDLocalAttendeeRemoved, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDLocalRoleAttendee, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDLocalRolePresenter, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingEndConfirmation, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingEnded, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingDeleted, blank, blank, blank, "", 0, confirm, confirm, confirmColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingExternalDelete, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingInUseDelete, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingIDInvalid, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingJoinRejected, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingJoinFailed, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingJoinWhileInMeeting, blank, "Join", "Cancel", "Join", 0, meet, meet, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingScheduled, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingUpdated, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingUpgradeForRecording, blank, "Upgrade", "No Thanks", "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDOptionalUpdate, blank, "Upgrade", "No Thanks", "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingHostCannotRecord, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingStartRecordingFailed, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingStopRecordingFailed, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingMuteAllFailed, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDStartNewMeetingFailed, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDParticipantJoinedMeeting, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDParticipantEnterMeetingRequest, "Accept All", "Accept", "Decline", "", 1, attnd1, attnd2, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDParticipantExitedMeeting, blank, blank, blank, "", 0, attnd1, attnd2, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDParticipantRaisedFlag, "Dismiss All", blank, "Dismiss", "", 2, flag, flag, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDParticipantRemove, blank, "Yes", "No", "Remove", 0, meet, meet, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDProfilePhotoUpdated, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDExitMeetingShare, blank, "Yes", "No", "", 0, confirm, confirm, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDCameraTurnedOff, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingRecordingStarted, blank, "Rename", "Stop", "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingRecordingStopped, blank, "Rename", "Dismiss", "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingRecordingInfoStarted, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingRecordingInfoStopped, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDFeedbackRequestSucceeded, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDFeedbackRequestFailed, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDCrashReportRequestSucceeded, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDCrashReportRequestFailed, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDVideoConferenceJoinFailed, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDAudioConferenceJoinFailed, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDScreenSharingJoinFailed, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDScreenSharingStartFailed, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingLocked, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingUnlocked, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMaxMeetingsHost, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMaxMeetingsOther, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDHostRejectJoinRequest, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDApplicationNeedsUpdate, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDRenameRecordingFailed, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDZeroCreditsInAccount, blank, blank, "Dismiss", "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDSixCreditsInAccount, blank, blank, "Dismiss", "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDContentShareNow, blank, blank, blank, "", 0, cont, cont, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDRecordingDeleteFailed, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDApplicationUpToDate, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDSilentUpgradeStarting, blank, "Cancel", blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDCannotRemoveItemInRecording, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDCannotRemoveItemInMeeting, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDVideoStreamingFailed, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDVideoStreamingFailedNotInFullScreen, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDVideoStreamingFailedMaxAttendees, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDBadNetworkConditions, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDSpeakerIsMuted, blank, "Unmute", "Dismiss", "", 0, info, info, defaultColor
    ),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingInvitation, blank, "Accept", "Dismiss", "", 0, info, confirm, confirmColor),
        new NotificationMessage(IAlert.AlertId.AlertIDInviteByFuzeSucceeded, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDInviteByFuzeFailed, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMuteLocked, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMuteUnlocked, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDRealTimeMessage, blank, "More Info", "Dismiss", "", 0, info, info, defaultColor
    ),
        new NotificationMessage(IAlert.AlertId.AlertIDWebinarJoinNameMismatch, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDRoomSystemInvite, blank, "Yes", "No", "", 0, errors, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDRoomSystemJoin, blank, "Join", "No", "", 0, errors, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDNeedProxyCredentials, blank, "Connect", "Dismiss", "", 0, info, info, defaultColor
    ),
        new NotificationMessage(IAlert.AlertId.AlertIDVideoSenderPaused, blank, blank, blank, "", 0, info, info, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDVideoSenderCongested, blank, blank, blank, "", 0, info, info, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDVideoSenderCleared, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDVideoReceiverRemoteCongested, blank, blank, blank, "", 0, info, info, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDVideoReceiverLocalCongested, blank, blank, blank, "", 0, info, info, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDRemoteControlRequested, blank, "Accept", "Decline", "", 2, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDRemoteControlRequestDeclined, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDRemoteControlRequestGranted, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDRemoteControlActive, blank, blank, blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDRemoteControlRequestFailed, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDGrantRemoteControlRequestFailed, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDDenyRemoteControlRequestFailed, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDRevokeRemoteControlFailed, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDRecordingNotAvailable, blank, blank, blank, "", 0, info, info, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingContentItemLimitReached, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDAddContentToMeetingFailed, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDPoorAudioStopVideo, blank, "Yes", "No", "No", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDMeetingJoinFailedMaxNumberOfParticipants, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDExportInProgress, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDExportFailed, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDExportQuotaReached, blank, blank, blank, "", 0, errors, errors, errorColor),
        new NotificationMessage(IAlert.AlertId.AlertIDSpacesNotify, blank, "View", "Dismiss", "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDReceivedChatMessage, blank, "View", "Dismiss", "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDReconnectingToFuze, blank, blank, "Dismiss", "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDActiveCall, blank, "Stop", blank, "", 0, info, info, defaultColor),
        new NotificationMessage(IAlert.AlertId.AlertIDIncomingCall, blank, "Accept", "Decline", "", 0, info, info, defaultColor),
    };

}
