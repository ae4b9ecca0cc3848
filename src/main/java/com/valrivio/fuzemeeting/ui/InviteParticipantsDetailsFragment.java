/*
 * Shows one contact's details (name, type label, card image, presence line, and email and phone
 * rows) and lets the user invite that contact into the active meeting. setContact must be called
 * before the service starts, because refresh, which runs from serviceStarted, reads the contact,
 * subscribes mContactSink to it and fills the views. Property-change events then flow through
 * mContactSink to onContactEvent, which redraws the presence line. onDestroy unsubscribes the
 * sink. Invites go through the active meeting from a new MeetingsManager, and each channel invite
 * pops this fragment and then notifies the delegate.
 */
package com.valrivio.fuzemeeting.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.Contact;
import com.valrivio.fuzemeeting.applayer.model.Meeting;
import com.valrivio.fuzemeeting.applayer.model.MeetingsManager;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.contacts.CContactSearchEvent;
import com.valrivio.fuzemeeting.jni.contacts.IContact;
import com.valrivio.fuzemeeting.jni.contacts.IContact.ContactType;
import com.valrivio.fuzemeeting.jni.contacts.IContact.PresenceState;
import com.valrivio.fuzemeeting.log.FuzeLogger;
import com.valrivio.fuzemeeting.util.MeetingUtils;
import com.valrivio.fuzemeeting.util.Utils;

/**
 * Implements OnClickListener so the back, more and invite buttons share one onClick dispatcher.
 */
public class InviteParticipantsDetailsFragment extends BaseFragment implements OnClickListener {
    
    /**
     * Callback run after an email, phone or telepresence invite reaches an active meeting; the
     * Fuze user invite alone does not call it.
     */
    public static interface Delegate {
        void onIvitationSent();
    }

    /**
     * Prefix put in front of each presence text that setPresenceState writes.
     */
    private static final String DIVIDER = " | "; //$NON-NLS-1$
    private static final String TAG = InviteParticipantsDetailsFragment.class.getName();
    
    /**
     * Set through setContact. refresh, the card setters, the invite methods and onDestroy all read
     * it, so it must be set before serviceStarted runs.
     */
    private Contact mContact;
    /**
     * Kept as fields, not locals, because setPresenceState runs again from contact events, after
     * refresh has looked these views up.
     */
    private ImageView mPresenceImageView;
    private TextView mPresenceTextView;
    
    /**
     * Forwards native contact events to onContactEvent and drops cbData. refresh registers it and
     * onDestroy removes it.
     */
    EventSink mContactSink = new EventSink() {
        public void onEvent(long eventID, int eventType, long properties,
                int action, long errorCode, Object cbData) {
            onContactEvent(eventID, eventType, properties, action,
                    errorCode);
        }
    };
    
    /**
     * Must be non-null whenever an active meeting can receive a channel invite, because each
     * sendInviteOver method except the Fuze one calls it directly.
     */
    public Delegate delegate = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.invite_participants_details, container, false);
        // Only the static buttons are wired here. Content that depends on the contact waits for
        // refresh, once the service is running.
        initUi(rootView);
        
        return rootView;
    }
    
    @Override
    protected void initUi(View view) {
        View backButton = view.findViewById(R.id.back);
        backButton.setOnClickListener(this);
        View moreButton = view.findViewById(R.id.more_button);
        moreButton.setOnClickListener(this);
    }
    
    @Override
    protected void serviceStarted(boolean firstTime) {
        // The contact content is filled into the view created in onCreateView.
        refresh(getView());
    }
    
    protected void refresh(View rootView) {
        
        // Subscribes before drawing so that later presence or IP address changes reach
        // onContactEvent.
        mContact.subscribeForEvents(mContactSink);
        String name = mContact.getName();
        TextView contactName = (TextView) rootView.findViewById(R.id.invite_name);
        contactName.setText(name);
        
        // The same name also fills the second name field of the details card.
        contactName = (TextView) rootView.findViewById(R.id.contact_name);
        contactName.setText(name);
        
        // The invite button is wired here rather than in initUi. onClick routes it to
        // onInviteClick.
        rootView.findViewById(R.id.invite_button).setOnClickListener(this);
        
        ImageView contactImage = (ImageView) rootView.findViewById(R.id.contact_imageview);
        setContactImage(contactImage);
        
        TextView contactType = (TextView) rootView.findViewById(R.id.contact_type_textview);
        // For unknown contacts, setContactType also restyles the invite button through getView, so
        // the view must already be attached.
        setContactType(contactType);
        
        // These two fields must be assigned before setPresenceState dereferences them.
        mPresenceImageView = (ImageView) rootView.findViewById(R.id.presence_state_imageview);
        mPresenceTextView = (TextView) rootView.findViewById(R.id.presence_state_textview);
        setPresenceState();
        
        // Each row container gets a row added only when its value is non-empty. Rows are appended
        // with addView and nothing is removed first.
        LinearLayout workEmail = (LinearLayout) rootView.findViewById(R.id.work_email);
        initWorkEmailView(workEmail);
        
        LinearLayout homeEmail = (LinearLayout) rootView.findViewById(R.id.home_email);
        initHomeEmailView(homeEmail);
        
        LinearLayout phoneNumber = (LinearLayout) rootView.findViewById(R.id.phone_number);
        initPhoneNumberView(phoneNumber);
    }
    
    /**
     * Fuze and local contacts get the avatar card plus their photo. Room and telepresence contacts
     * get their own card.
     */
    private void setContactImage(ImageView contactImageView) {
        ContactType contactType = mContact.getType();
        switch (contactType) {
        case ContactTypeFuze:
            contactImageView.setBackgroundResource(R.drawable.gfx_avatar_card);
            updateAvatar(contactImageView);
            break;
        case ContactTypeLocalAddressBook:
            contactImageView.setBackgroundResource(R.drawable.gfx_avatar_card);
            updateAvatar(contactImageView);
            break;
        case ContactTypeLdap:
        case ContactTypeUnknown:
            // The email card wins when both email and phone exist. When neither exists, the
            // background is left as the layout set it.
            if (mContact.getPreferredEmail() != null) {
                contactImageView.setBackgroundResource(R.drawable.gfx_email_card);
            }
            else if (mContact.getPhoneNumber() != null) {
                contactImageView.setBackgroundResource(R.drawable.gfx_phone_card);
            }
           break;
        case ContactTypeRoom:
            contactImageView.setBackgroundResource(R.drawable.gfx_rooms_card);
            break;
        case ContactTypeTelepresence:
            contactImageView.setBackgroundResource(R.drawable.gfx_telepresence_card);
            break;
        default:
            break;
        }
    }
    
    /**
     * There is no default branch, so a type not listed keeps the layout's text. For unknown
     * contacts the invite button is relabelled Send or Call, in the same email-then-phone order
     * that onInviteClick follows.
     */
    private void setContactType(TextView contactType) {
        ContactType type = mContact.getType();
        switch (type) {
        case ContactTypeFuze:
            contactType.setText(getString(R.string.lkid_contacttype_fuze));
            break;
        case ContactTypeLocalAddressBook:
            contactType.setText(getString(R.string.lkid_contacttype_local));
            break;
        case ContactTypeLdap:
            contactType.setText(getString(R.string.lkid_contacttype_ldap));
            break;
        case ContactTypeRoom:
            contactType.setText(getString(R.string.lkid_contacttype_room));
            break;
        case ContactTypeTelepresence:
            contactType.setText(getString(R.string.lkid_contacttype_telepresence));
            break;
        case ContactTypeUnknown:
            if (mContact.getPreferredEmail() != null) {
                contactType.setText(getString(R.string.lkid_email));
                // Looked up from the fragment's root view, because the button is not passed in.
                Button inviteButton = (Button) getView().findViewById(R.id.invite_button);
                inviteButton.setBackgroundResource(R.drawable.blue_button_selector);
                inviteButton.setText(getString(R.string.lkid_send));
            }
            else if (mContact.getPhoneNumber() != null) {
                contactType.setText(getString(R.string.lkid_phone));
                Button inviteButton = (Button) getView().findViewById(R.id.invite_button);
                inviteButton.setBackgroundResource(R.drawable.blue_button_selector);
                inviteButton.setText(getString(R.string.lkid_call));
            }
            else {
                contactType.setText(getString(R.string.lkid_contacttype_unknown));
            }
            break;
        }
    }

    /**
     * Maps presence to an icon and a text after DIVIDER. For example, unknown presence on a
     * telepresence contact gives DIVIDER followed by the contact's IP address.
     */
    private void setPresenceState() {
        PresenceState state = mContact.getPresence();
        ContactType type = mContact.getType();
        switch (state) {
        case PresenceStateAvailable:
            mPresenceImageView.setBackgroundResource(R.drawable.gfx_online);
            mPresenceImageView.setVisibility(View.VISIBLE);
            mPresenceTextView.setText(DIVIDER + getString(R.string.lkid_invite_dialog_online));
            break;
        case PresenceStateBusy:
            mPresenceImageView.setBackgroundResource(R.drawable.gfx_inmeeting);
            mPresenceImageView.setVisibility(View.VISIBLE);
            mPresenceTextView.setText(DIVIDER + getString(R.string.lkid_invite_dialog_in_a_meeting));
            break;
        case PresenceStateOffline:
            // Offline hides the icon but keeps the text.
            mPresenceImageView.setVisibility(View.GONE);
            mPresenceTextView.setText(DIVIDER + getString(R.string.lkid_invite_dialog_offline));
            break;
        case PresenceStateUnknown:
            mPresenceImageView.setVisibility(View.GONE);
            // This is the only place the text view's visibility changes, and no branch here sets
            // it back to VISIBLE.
            if ( type== ContactType.ContactTypeRoom || type == ContactType.ContactTypeUnknown) {
                mPresenceTextView.setVisibility(View.GONE);
            }
            else if ( type == ContactType.ContactTypeTelepresence){
                // The IP address comes from the contact, and an IpAddress property change also
                // triggers this redraw.
                String ipAddress =  mContact.getIpAddress();
                mPresenceTextView.setText(DIVIDER + ipAddress);
            }
            else {
                mPresenceTextView.setText(DIVIDER + getString(R.string.lkid_invite_dialog_not_a_fuze_user));
            }
            
            
            break;
        }
    }
    
    /**
     * Both null and empty skip the row, leaving the container as inflated.
     */
    private void initWorkEmailView(LinearLayout view) {
        String workEmail = mContact.getWorkEmail();
        if (null != workEmail && workEmail.length() >0) {
            initEmailView(view, workEmail);
        }
    }
    
    private void initHomeEmailView(LinearLayout view) {
        String homeEmail = mContact.getHomeEmail();
        if (null != homeEmail && homeEmail.length() >0) {
            initEmailView(view, homeEmail);
        }
    }
    
    /**
     * Inflates a row with no parent, fills it and appends it to mainLayout. The click handler
     * captures emailAddress and passes it to sendInviteOverEmail.
     */
    private void initEmailView(LinearLayout mainLayout, final String emailAddress) {
        
        View emailView = getMainActivity().getLayoutInflater().inflate(R.layout.invite_participants_details_row, null);
        emailView.findViewById(R.id.send_call_button).setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                sendInviteOverEmail(emailAddress);
            }
        });
        
        ImageView typeImageView = (ImageView) emailView.findViewById(R.id.type_imageview);
        typeImageView.setBackgroundResource(R.drawable.gfx_mail);
        
        TextView emailTextview = (TextView) emailView.findViewById(R.id.invite_textview);
        emailTextview.setText(emailAddress);
       
        // This is the same button that got the click listener above; it is looked up again only to
        // set its label.
        Button sendButton = (Button) emailView.findViewById(R.id.send_call_button);
        sendButton.setText(R.string.lkid_send);
        
        mainLayout.addView(emailView);
        
    }
    
    private void initPhoneNumberView(LinearLayout view) {
        // Like the email rows, a null or empty number adds no row.
        String phoneNumber = mContact.getPhoneNumber();
        if (null != phoneNumber && phoneNumber.length() >0) {
            initPhoneView(view);
        }
    }
    
    /**
     * Unlike the email row, the number shown is read from mContact again rather than passed in.
     */
    private void initPhoneView(LinearLayout mainLayout) {
        
        View phoneView = getMainActivity().getLayoutInflater().inflate(R.layout.invite_participants_details_row, null);
        phoneView.findViewById(R.id.send_call_button).setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                sendInviteOverCall();
            }
        });
        
        ImageView typeImageView = (ImageView) phoneView.findViewById(R.id.type_imageview);
        typeImageView.setBackgroundResource(R.drawable.gfx_phone);
        
        TextView phoneNumberTextview = (TextView) phoneView.findViewById(R.id.invite_textview);
        // The number shown comes from mContact, and the click handler above calls
        // sendInviteOverCall.
        phoneNumberTextview.setText(mContact.getPhoneNumber());
       
        Button sendButton = (Button) phoneView.findViewById(R.id.send_call_button);
        sendButton.setText(R.string.lkid_call);
        
        mainLayout.addView(phoneView);
        
    }

    @Override
    public void onClick(View v) {
        // Back and invite return early. The more button opens the meeting share flow with null as
        // the third argument.
        if (v.getId() == R.id.back) {
            onBackPressed();
            return;
        }
        else if (v.getId() == R.id.invite_button) {
            onInviteClick();
            return;
        }
        else if(v.getId() == R.id.more_button) {
            MeetingUtils.onMeetingShareButton(getMainActivity(), v, null);
        }
        
    }

    @Override
    public boolean onBackPressed() {
        // Pops this fragment off the navigation stack. The invite methods also call this, so a
        // sent invite closes the screen.
        getNavigationFragment().popFragment();
        return false;
    }
    
    /**
     * A Fuze user invite is always attempted first, and then one channel invite by contact type.
     * Local and LDAP contacts use email when a non-empty preferred email exists, otherwise phone.
     * Telepresence contacts use telepresence. Fuze and room contacts use email even when the email
     * is null. Unknown contacts use email when a preferred email exists, otherwise phone when a
     * phone number exists, matching the invite button label.
     */
    private void onInviteClick() {
        FuzeLogger.debug("onContactClick"); //$NON-NLS-1$
        
        String email = mContact.getPreferredEmail();
        
        ContactType type = mContact.getType();
        
        // The Fuze invite runs first and neither pops nor notifies, so control goes on to the
        // channel invite below, which does both when a meeting is active.
        sendInviteOverFuze();
        if (type == ContactType.ContactTypeLocalAddressBook || type == ContactType.ContactTypeLdap) {
            
            // For local and LDAP contacts, an empty email counts as missing. For example, email ""
            // on an LDAP contact leads to sendInviteOverCall.
            if (null != email && email.length() > 0) {
                sendInviteOverEmail(email);
            }
            else {
                sendInviteOverCall();
            }
            
        }
        else {
            if (type == ContactType.ContactTypeTelepresence) {
                sendInviteOverTelepresence();
            }
            else if (type == ContactType.ContactTypeFuze || type == ContactType.ContactTypeRoom) {
                sendInviteOverEmail(email);
            }
            else if (type == ContactType.ContactTypeUnknown) {
                // Only null is checked here. An unknown contact with email "" still takes the
                // email path, which matches the null-only check in setContactType.
                if (null != email) {
                    sendInviteOverEmail(email);
                }
                else if (null != mContact.getPhoneNumber()) {
                    sendInviteOverCall();
                }
            }
        }
    }
    
    /**
     * Fetches the active meeting from a new MeetingsManager and does nothing if there is none.
     * Otherwise it invites mContact by email, releases the meeting, pops this fragment and
     * notifies the delegate, in that order.
     */
    private void sendInviteOverEmail(String email) {
        MeetingsManager mgr = new MeetingsManager();
        Meeting meeting = mgr.getActiveMeeting();
        if (null != meeting) {
            meeting.inviteEmail(mContact);
            // The meeting is released right after the invite, so no reference is held past this
            // call.
            meeting.release();
            onBackPressed();
            // Runs after popFragment, so the delegate is told once this screen is already off the
            // stack.
            delegate.onIvitationSent();
        }
    }
    
    /**
     * Same sequence as the email path, but it calls invitePhone on the contact.
     */
    private void sendInviteOverCall() {
        MeetingsManager mgr = new MeetingsManager();
        Meeting meeting = mgr.getActiveMeeting();
        if (null != meeting) {
            meeting.invitePhone(mContact);
            meeting.release();
            onBackPressed();
            delegate.onIvitationSent();
        }
    }
    
    /**
     * Same sequence, using inviteTelepresence. onInviteClick uses it only for telepresence
     * contacts.
     */
    private void sendInviteOverTelepresence() {
        MeetingsManager mgr = new MeetingsManager();
        Meeting meeting = mgr.getActiveMeeting();
        if (null != meeting) {
            meeting.inviteTelepresence(mContact);
            meeting.release();
            onBackPressed();
            delegate.onIvitationSent();
        }
    }
    
    /**
     * Same lookup and release as the channel invites, but with no pop or delegate call, so
     * onInviteClick can follow it with a channel invite.
     */
    private void sendInviteOverFuze() {
        MeetingsManager mgr = new MeetingsManager();
        Meeting meeting = mgr.getActiveMeeting();
        if (null != meeting) {
            meeting.inviteUser(mContact);
            meeting.release();
        }
    }
    
    /**
     * Must be called before the service starts. Replacing the contact later does not move the
     * event subscription made in refresh.
     */
    public void setContact(Contact contact){
        mContact = contact;
    }
    
    private void updateAvatar(ImageView avatarImageView) {
        // getPhoto must return non-null here, because its length is read directly.
        String path = mContact.getPhoto();
        
        // Paths shorter than two characters are skipped. For example, "" leaves the avatar card
        // background without a photo.
        if (path.length() > 1) {
            Uri imgUri = Uri.parse(path);
            avatarImageView.setImageURI(imgUri);
        }
    }
    
    private void onContactEvent(long eventID, int eventType, long properties,
            int action, long errorCode) {
        Utils.logEventMsg(TAG, "onContactEvent", eventID, eventType, properties, action, errorCode); //$NON-NLS-1$

        // Converts the raw event type integer into the native binding's enum.
        CContactSearchEvent.Type type = CContactSearchEvent.Type.swigToEnum(eventType);

        // Only PropertiesChanged is handled; all other event types are ignored.
        switch (type) {

        case PropertiesChanged:
            // properties is a bit mask of changed properties. Presence and IP address both feed
            // the presence line, so either one triggers a redraw.
            if (AppLayer.isFlagSet(properties, IContact.Properties.Presence.swigValue()) 
                    || AppLayer.isFlagSet(properties, IContact.Properties.IpAddress.swigValue())) {
                setPresenceState();
                
            }
            break;
        }
    }
    
    @Override
    public void onDestroy() {
        
        // Unsubscribes only when the app layer is initialized and a contact was set. If setContact
        // was never called, nothing was subscribed by refresh.
        if(AppLayer.getInstance().isInitialized() && mContact != null){
            mContact.unsubscribeForEvents(mContactSink);
        }
        
        super.onDestroy();
    }

}
