/*
 * Hosts the send-feedback screen: it collects an email, subject, details and a send-logs choice,
 * then passes them to Application.sendSupportRequest. While a request is pending, the send button
 * is disabled and mAlertsManagerSink is subscribed to the alerts manager. When an added alert
 * reports feedback success or failure, the sink is unsubscribed and the button is enabled again.
 * The pending state survives recreation: it is derived from the button in onSaveInstanceState,
 * read back in onCreate, and reapplied in serviceStarted. onDestroyView always unsubscribes the
 * sink so no events reach a fragment without views.
 */
package com.valrivio.fuzemeeting.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.model.Alert;
import com.valrivio.fuzemeeting.applayer.model.AlertsManager;
import com.valrivio.fuzemeeting.applayer.model.AlertsManagerEvent;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.alerts.CAlertsManagerEvent;
import com.valrivio.fuzemeeting.jni.alerts.IAlert;
import com.valrivio.fuzemeeting.jni.application.IApplication;
import com.valrivio.fuzemeeting.util.Utils;
import com.valrivio.fuzemeeting.views.CheckBoxWithFixPadding;

public class FeedbackFragment extends BaseNavigationalFragment implements  CompoundButton.OnCheckedChangeListener, View.OnClickListener
{
    private static final String TAG = FeedbackFragment.class.getName();

    /**
     * Bundle key for the pending-send flag; it is written in onSaveInstanceState and read in
     * onCreate.
     */
    private final String SAVE_INSTANCE_STATE_FEEDBACK_SENDING = "-feedbackSending";
    private EditText mUserEmail;
    private CheckBoxWithFixPadding mSendLogsCheckbox;
    private TextView mSendButton;
    /**
     * Set only from saved state in onCreate and consumed once by serviceStarted; the live pending
     * state is the send button's enabled flag.
     */
    private boolean mIsSending;
    private View mHamburgerButton;
    private View mCloseButton;

    public FeedbackFragment()
    {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
        {
            mIsSending = savedInstanceState.getBoolean(SAVE_INSTANCE_STATE_FEEDBACK_SENDING);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View feedbackView = inflater.inflate(R.layout.feedback, container, false);
        initUi(feedbackView);
        return feedbackView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        Application application = new Application();
        AlertsManager alertsManager = application.getAlertsManager_();
        // A send may still be pending here, so the sink is removed before the views go away;
        // release pairs with getAlertsManager_.
        alertsManager.unsubscribeForEvents(mAlertsManagerSink);
        alertsManager.release();
    }

    @Override public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void initUi(View feedbackView)
    {
        mHamburgerButton = feedbackView.findViewById(R.id.hamburger_button);
        mHamburgerButton.setOnClickListener(this);

        mCloseButton = feedbackView.findViewById(R.id.close_button);
        mCloseButton.setOnClickListener(this);

        mUserEmail = (EditText) feedbackView.findViewById(R.id.feedback_user_email);

        mSendLogsCheckbox = (CheckBoxWithFixPadding) feedbackView.findViewById(R.id.feedback_send_logs);
        mSendLogsCheckbox.setOnCheckedChangeListener(this);

        mSendButton = (TextView) feedbackView.findViewById(R.id.feedback_send_button);
        mSendButton.setOnClickListener(this);
    }

    @Override
    public void serviceStarted(boolean freshStart)
    {  
        Application application = new Application();
        IApplication.SignInTypes signIn =  application.getSignInTypes();
        // Anonymous meeting guests get a close button that goes back, while signed-in users get
        // the hamburger that opens the drawer.
        if(signIn == IApplication.SignInTypes.SignInTypeJoinMeetingAnonymously)
        {
            //Join anonymously
            mCloseButton.setVisibility(View.VISIBLE);
            mHamburgerButton.setVisibility(View.GONE);             
        }
        else {
            mCloseButton.setVisibility(View.GONE);
            mHamburgerButton.setVisibility(View.VISIBLE);
            
        }
        
        String username = application.getUsername();
        mUserEmail.setText(username);
        
        // Reapplies the restored state. If a send was pending before recreation, this
        // re-subscribes so the result alert can still re-enable the button.
        alertNotification(mIsSending);      
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Swaps the checkbox image by hand to match the checked state.
        if (isChecked)
        {
            mSendLogsCheckbox.setButtonDrawable(R.drawable.chebox_on_selector);
        }
        else
        {
            mSendLogsCheckbox.setButtonDrawable(R.drawable.chebox_selector);
        }
    }

    @Override public boolean onBackPressed()
    {
        getMainActivity().hideKeyboard();
        boolean bHidden = false;
        Application application = new Application();
        IApplication.SignInTypes signIn =  application.getSignInTypes();
        // For anonymous guests the fragment is popped directly and false is returned, without
        // deferring to the base class.
        if(signIn == IApplication.SignInTypes.SignInTypeJoinMeetingAnonymously)
        {
            getNavigationFragment().popFragment();
            bHidden = false;
        }
        else
            bHidden = super.onBackPressed();
        return bHidden;
    }

    @Override public void onClick(View v)
    {
        if (v.getId() == R.id.feedback_send_button)
        {
            onSendFeedback();
        }
        else if(v.getId() == R.id.hamburger_button)
        {
            onHamburgerButton();
        }
        else if(v.getId() == R.id.close_button)
        {
            onBackPressed();
        }
    }

    public void onSendFeedback()
    {
        TextView userEmailTextView = (TextView) getView().findViewById(R.id.feedback_user_email);
        String userEmail = userEmailTextView.getText().toString();

        TextView subjectTextView = (TextView) getView().findViewById(R.id.feedback_subject);
        String subject = subjectTextView.getText().toString();

        TextView detailsTextView = (TextView) getView().findViewById(R.id.feedback_details);
        // The fixed label is prepended to the user's text, so the sent details always begin with
        // it.
        String details ="New Fuze - Android Phone" + detailsTextView.getText().toString(); 

        boolean isChecked = mSendLogsCheckbox.isChecked();

        // Subscribing and disabling the button happen before the request is sent, so the result
        // alert can be seen however soon it is raised, and a second tap cannot send again.
        alertNotification(true);
        Application application = new Application();
        application.sendSupportRequest(userEmail, subject, details, isChecked);

        // Leaves the screen at once; the subscription stays active until a result alert arrives or
        // onDestroyView runs.
        onBackPressed();
    }

    public void onHamburgerButton()
    {
        getNavigationFragment().openDrawer();
    }

    @Override public int getIcon()
    {
        return R.drawable.button_feedback_selector;
    }

    @Override public String getTitle(Context context)
    {
        return context.getString(R.string.lkid_send_feedback);
    }

    /**
     * Forwards every alerts-manager event to onAlertsManagerEvent and ignores the context
     * argument.
     */
    EventSink mAlertsManagerSink = new EventSink()
    {
        @Override
        public void onEvent(long msgId, int type, long eventObjectIId, int reqId, long userData, Object context)
        {
            FeedbackFragment.this.onAlertsManagerEvent(msgId, type, eventObjectIId, reqId, userData);
        }
    };

    private void onAlertsManagerEvent(long msgId, int eventType, long eventObjectIId, int reqId, long userData)
    {
        Utils.logEventMsg(TAG, "onAlertsManagerEvent", msgId, eventType, eventObjectIId, reqId, userData);
        // Only a change in the alerts collection can carry a feedback result; every other event
        // type is ignored.
        switch (CAlertsManagerEvent.Type.swigToEnum(eventType))
        {
            case AlertsCollectionChanged:
            {
                // Wraps the message id to read the alerts added by this change.
                AlertsManagerEvent alertsManagerEvent = new AlertsManagerEvent(msgId);
                Alert addedAlerts[] = alertsManagerEvent.getAddedAlerts();
                endSendingOnFeedbackAlert(addedAlerts);
            }
            break;

            default:
                break;
        }
    }

    /**
     * Ends the sending state when any added alert is a feedback success or failure.
     */
    private void endSendingOnFeedbackAlert(Alert addedAlerts[])
    {
        for (int i = 0; i < addedAlerts.length; ++i)
        {
            IAlert.AlertId alertId = addedAlerts[i].getId();

            // Each matching alert calls alertNotification(false); if both a success and a failure
            // are added, unsubscribe runs twice.
            if (alertId == IAlert.AlertId.AlertIDFeedbackRequestSucceeded || alertId == IAlert.AlertId.AlertIDFeedbackRequestFailed)
            {
                alertNotification(false);
            }
        }
    }

    private void alertNotification(boolean isSending)
    {
        Application application = new Application();
        // Each call gets its own manager reference and releases it after subscribing or
        // unsubscribing.
        AlertsManager alertsManager = application.getAlertsManager_();
        if (isSending)
        {
            alertsManager.subscribeForEvents(mAlertsManagerSink);
        }
        else
        {
            alertsManager.unsubscribeForEvents(mAlertsManagerSink);
        }
        alertsManager.release();

        // The button is enabled exactly when no send is pending; onSaveInstanceState reads this
        // state back.
        mSendButton.setEnabled(!isSending);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saves !isEnabled rather than mIsSending, because only the button tracks sends made after
        // onCreate.
        outState.putBoolean(SAVE_INSTANCE_STATE_FEEDBACK_SENDING, !mSendButton.isEnabled());
    }
}
