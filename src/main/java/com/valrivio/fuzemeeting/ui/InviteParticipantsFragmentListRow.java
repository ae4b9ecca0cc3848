/*
 * Builds one row of the invite-participants list: a contact's name, a presence icon, a source
 * label and a more-info button, inflated from a layout and held in this frame at a fixed height. A
 * click on the more-info button, or on the whole row when in a meeting, hides the keyboard and
 * hands the row to the Delegate. While attached to a window, the row subscribes mContactSink to
 * the contact's events and refreshes the presence icon or source label when those properties
 * change. On detach it unsubscribes and releases the contact.
 */
package com.valrivio.fuzemeeting.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.Contact;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.contacts.CContactSearchEvent;
import com.valrivio.fuzemeeting.jni.contacts.IContact;
import com.valrivio.fuzemeeting.util.Utils;

public class InviteParticipantsFragmentListRow extends FrameLayout {

    private static final String TAG = InviteParticipantsFragmentListRow.class.getName();
    /**
     * Kept as an Activity so the row can inflate its layout, resolve strings, and cast to
     * FuzeMainActivity in openDetails.
     */
    private Activity mActivity;
    private TextView mSource;
    /**
     * Released by this row in onDetachedFromWindow.
     */
    private Contact mContact;
    private ImageView mStateView;
    /**
     * openDetails calls this without a null check, so setDelegate must be called before either
     * click listener can fire.
     */
    private Delegate mDelegate;

    public interface Delegate {
        public void onInviteParticipantFragmentListRowSelected (
                InviteParticipantsFragmentListRow inviteParticipantsFragmentListRow);
    }

    public InviteParticipantsFragmentListRow(Activity activity, Contact contact, boolean inMeeting,
            boolean selected) {
        super(activity);
        mActivity = activity;
        mContact = contact;
        // Inflated with attachToRoot false so the view can be added at the end with explicit
        // layout params of full width and ip_height.
        View participantView = mActivity.getLayoutInflater().inflate(R.layout.invite_participants_row,
                this, false);
        // in meeting, clicking the row opens the contact details
        if (inMeeting) {
            participantView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetails();
                }
            });
        }
        // The selected flag is set on the inflated child rather than on this frame.
        participantView.setSelected(selected);
        mStateView = (ImageView) participantView.findViewById(R.id.state_imageview);
        setPresenceState();

        TextView text = (TextView) participantView.findViewById(R.id.invite_textview);
        text.setText(mContact.getName());

        mSource = (TextView) participantView.findViewById(R.id.source_textview);
        setContactType();


        // Outside a meeting the source label is GONE and takes no space, while the more-info
        // button below is only INVISIBLE and keeps its space.
        mSource.setVisibility(inMeeting ? View.VISIBLE : View.GONE);
        ImageView imageButton = (ImageView) participantView
                .findViewById(R.id.moreinfo_imageview);
        imageButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                openDetails();
            }
        });

        imageButton.setVisibility(inMeeting ? View.VISIBLE : View.INVISIBLE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.ip_height));
        addView(participantView, lp);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public Contact getContact() {
        return mContact;
    }

    /**
     * Shared by both click listeners. The cast means the row only works inside a FuzeMainActivity,
     * and the delegate gets this row so it can read the contact through getContact.
     */
    private void openDetails() {
        ((FuzeMainActivity) mActivity).hideKeyboard();
        mDelegate.onInviteParticipantFragmentListRowSelected(this);
    }

    private void setPresenceState() {
        IContact.PresenceState presenceState = mContact.getPresence();
        // Available shows gfx_online and Busy shows gfx_inmeeting. Every other state hides the
        // icon with INVISIBLE, so the row layout does not shift.
        switch (presenceState) {
            case PresenceStateAvailable:
                mStateView.setBackgroundResource(R.drawable.gfx_online);
                mStateView.setVisibility(View.VISIBLE);
                break;
            case PresenceStateBusy:
                mStateView.setBackgroundResource(R.drawable.gfx_inmeeting);
                mStateView.setVisibility(View.VISIBLE);
                break;
            default:
                mStateView.setVisibility(View.INVISIBLE);
                break;
        }
    }


    private void setContactType() {
        String strSource = getContactTypeAsString();
        mSource.setText(strSource);
    }

    /**
     * Chooses the label by contact type. For an Unknown contact a non-empty email wins over a
     * phone number: for example, an empty email and a non-empty phone give the phone label. Fuze
     * and Room append the preferred email, Telepresence appends the IP address, and a null or
     * unlisted type gives an empty string.
     */
    public String getContactTypeAsString() {
        String strSource = "";

        IContact.ContactType type = mContact.getType();
        String contactEmail = mContact.getPreferredEmail();
        String contactPhoneNumber = mContact.getPhoneNumber();
        String contactIpAddress = mContact.getIpAddress();

        // Checked before the switch because switching on a null enum throws NullPointerException.
        if (type == null) {
            strSource = "";
        } else {
            switch (type) {
                case ContactTypeUnknown:
                    if (contactEmail != null && contactEmail.length() > 0) {
                        strSource = mActivity.getString(R.string.lkid_email);
                    } else if (contactPhoneNumber != null && contactPhoneNumber.length() > 0) {
                        strSource = mActivity.getString(R.string.lkid_phone);
                    } else {
                        strSource = mActivity.getString(R.string.lkid_contacttype_unknown);
                    }
                    break;
                case ContactTypeFuze:
                    strSource = mActivity.getString(R.string.lkid_invite) + " " + contactEmail;
                    break;
                case ContactTypeTelepresence:
                    strSource = mActivity.getString(R.string.lkid_invite) + " " +
                            mActivity.getString(R.string.lkid_contacttype_telepresence) + ": " +
                            contactIpAddress;
                    break;
                case ContactTypeLocalAddressBook:
                    strSource = mActivity.getString(R.string.lkid_contacttype_local);
                    break;
                case ContactTypeLdap:
                    strSource = mActivity.getString(R.string.lkid_contacttype_ldap);
                    break;
                case ContactTypeRoom:
                    strSource = mActivity.getString(R.string.lkid_invite) + " " +
                            mActivity.getString(R.string.lkid_contacttype_room) + ": " +
                            contactEmail;
                    break;
                default:
                    strSource = "";
            }
        }
        return strSource;
    }

    // **********************************
    // contact event
    // **********************************
    EventSink mContactSink = new EventSink() {
        // Held in a field so that onAttachedToWindow and onDetachedFromWindow pass the same
        // instance to subscribe and unsubscribe.
        @Override
        public void onEvent(long src, int type, long flags, int code, long result, Object context) {
            onContactEvent(src, type, flags, code, result);
        }
    };

    private void onContactEvent(long src, int type, long flags, int code, long result) {
        Utils.logEventMsg(TAG, "onContactEvent", src, type, flags, code, result);
        // Only PropertiesChanged is handled. flags is a bit set tested against each property's
        // swig value, so one event can refresh both the presence icon and the source label.
        switch (CContactSearchEvent.Type.swigToEnum(type)) {
            case PropertiesChanged: {
                if (AppLayer.isFlagSet(flags, IContact.Properties.Presence.swigValue())) {
                    setPresenceState();
                }
                if (AppLayer.isFlagSet(flags, IContact.Properties.IpAddress.swigValue())) {
                    // An IP change rewrites the source label because Telepresence contacts show
                    // their IP address in it.
                    setContactType();
                }
                break;
            }
		default:
			break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // subscribe for events
        if(mContact != null && mContact.isValid()) {
            // Ties event delivery to the row being attached, so a detached row stops updating its
            // views.
            mContact.subscribeForEvents(mContactSink);
        }

        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // unsubscribe events
        if(mContact != null && mContact.isValid()) {
            mContact.unsubscribeForEvents(mContactSink);
        }

        // Runs after unsubscribing and outside the validity check, so the contact is released on
        // every detach.
        mContact.release();

        super.onDetachedFromWindow();
    }
}
