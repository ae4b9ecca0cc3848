/*
 * Runs a contact search behind an invite field whose committed tokens are InviteContact objects.
 * Typed text is cut to the part after the last ", ", and if it has three or more characters a
 * search starts one second after the last change. Search events refresh the adapter, which reads
 * counts and items directly from the current ContactSearch, and hide the progress bar. refresh
 * builds, filters and subscribes the search, and unregister stops and releases it and detaches the
 * text watcher.
 */
package com.valrivio.fuzemeeting.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.Contact;
import com.valrivio.fuzemeeting.applayer.model.ContactSearch;
import com.valrivio.fuzemeeting.applayer.model.ContactsManager;
import com.valrivio.fuzemeeting.data.InviteContact;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.contacts.CContactSearchEvent;
import com.valrivio.fuzemeeting.jni.contacts.IContact;
import com.valrivio.fuzemeeting.util.Utils;
import com.valrivio.fuzemeeting.views.ContactsCompletionView;

import java.util.Timer;
import java.util.TimerTask;

public class SearchContactView {
    private static final String TAG = SearchContactView.class.getName();
    private FuzeMainActivity mActivity;
    private Delegate mDelegate;
    /**
     * refresh replaces this initial object with one from the contacts manager, and the adapter
     * always reads whichever object is current.
     */
    private ContactSearch mContactSearch = new ContactSearch();
    private ArrayAdapter<Contact> mAdapter;
    private InviteTextWatcher mTextWatcher = new InviteTextWatcher();
    private ContactsCompletionView mCompletionView;
    private ProgressBar mProgressBar;
    /**
     * A new Timer is made for every scheduled search, because a cancelled java.util.Timer throws
     * IllegalStateException if asked to schedule again.
     */
    private Timer mSearchTimer;
    private TimerTask mSearchTask;

    public SearchContactView(FuzeMainActivity activity,
                             ContactsCompletionView completionView,
                             ProgressBar progressBar) {
        mActivity = activity;
        mAdapter = new ContactListAdapter(mActivity, R.layout.contact_layout);
        mCompletionView = completionView;
        mCompletionView.addTextChangedListener(mTextWatcher);
        mCompletionView.setAdapter(mAdapter);
        mProgressBar = progressBar;
    }

    public void setDelegate(Delegate delegate) {
        this.mDelegate = delegate;
    }

    /**
     * Builds a fresh search from the contacts manager and narrows it by two bit masks made with
     * bitwise OR: one of work and home email properties, one of five contact types.
     */
    public void refresh() {
        Application app = new Application();
        ContactsManager cm = app.getContactsManager_();
        mContactSearch = cm.createSearch_();
        // Only the manager is released here; the search it created is kept until unregister.
        cm.release();
        mContactSearch.setRequiredProperties(
                IContact.Properties.WorkEmail.swigValue() |
                        IContact.Properties.HomeEmail.swigValue());
        mContactSearch.setTypeFilter(
                IContact.ContactType.ContactTypeFuze.swigValue() |
                        IContact.ContactType.ContactTypeTelepresence.swigValue() |
                        IContact.ContactType.ContactTypeLocalAddressBook.swigValue() |
                        IContact.ContactType.ContactTypeLdap.swigValue() |
                        IContact.ContactType.ContactTypeRoom.swigValue());
        // Without this subscription no results reach the adapter and the progress bar stays
        // visible.
        mContactSearch.subscribeForEvents(mContactSearchSink);
    }

    EventSink mContactSearchSink = new EventSink() {
        @Override
        public void onEvent(long event, int type, long properties, int action, long errorCode, Object tag) {
            onContactSearchEvent(event, type, properties, action, errorCode);
        }
    };

    /**
     * Both a changed result collection and a completed action refresh the list; every other event
     * type is only logged.
     */
    private void onContactSearchEvent(long event, int type, long properties, int action, long errorCode) {
        Utils.logEventMsg(TAG, "onContactSearchEvent", event, type, properties, action, errorCode);
        switch (CContactSearchEvent.Type.swigToEnum(type)) {
            case ContactsCollectionChanged:
            case ActionCompletion:
                onContactsCollectionChanged();
                break;
            default:
                break;
        }
    }

    /**
     * notifyDataSetChanged makes the view query getCount and getItem again, so the new results
     * appear.
     */
    private void onContactsCollectionChanged() {
        mAdapter.notifyDataSetChanged();
        showProgress(false);
    }

    private void showProgress(boolean show) {
        mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Progress shows right away, and any pending search is cancelled so only the last keystroke
     * within one second triggers a search.
     */
    private void scheduleSearch(String text) {
        showProgress(true);
        if (mSearchTask != null) {
            mSearchTimer.cancel();
            mSearchTask.cancel();
        }
        mSearchTimer = new Timer();
        mSearchTask = createSearchTask(text);
        // Debounce: search starts one second after the last keystroke
        mSearchTimer.schedule(mSearchTask, 1000L);
    }

    private TimerTask createSearchTask(final String initialMatch) {
        return new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, not the UI thread.
                mContactSearch.start(initialMatch);
            }
        };
    }

    /**
     * The search is stopped and released only while the app layer is initialized and the search is
     * valid; the pending timer and the text watcher are cleared in every case.
     */
    public void unregister() {
        if (AppLayer.getInstance().isInitialized() &&
                mContactSearch.isValid()) {
            mContactSearch.stop();
            mContactSearch.unsubscribeForEvents(mContactSearchSink);
            mContactSearch.release();
        }
        if (mSearchTask != null) {
            mSearchTimer.cancel();
            mSearchTask.cancel();
        }
        mCompletionView.removeTextChangedListener(mTextWatcher);
    }

    class InviteTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            String inviteText = charSequence.toString();
            // mDelegate is used without a null check, so setDelegate must come before the first
            // text change.
            mDelegate.onSearchResult(inviteText.trim().length() > 0);
            // Only the text after the last completed token is searched
            int lastSeparator = inviteText.lastIndexOf(", ");
            // For "Ann Lee, bob", lastIndexOf returns 7 and substring(9) gives "bob". A separator
            // at index 0 is not stripped, because the check is > 0.
            if (lastSeparator > 0) {
                inviteText = inviteText.substring(lastSeparator + 2);
            }
            inviteText = inviteText.trim();
            // Fragments shorter than three characters cancel no pending search; they only hide the
            // progress bar.
            if (inviteText.length() >= 3) {
                scheduleSearch(inviteText);
            } else {
                showProgress(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * The ArrayAdapter's own list is never filled; size and items come from mContactSearch.
     */
    class ContactListAdapter extends ArrayAdapter {
        private ContactListAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public int getCount() {
            return (int) mContactSearch.getContacts_count();
        }

        @Override
        public Object getItem(int position) {
            Contact contact = mContactSearch.getContacts_atIndex(position);
            // Each call builds a new InviteContact from the contact's name and preferred email.
            return new InviteContact(contact.getName(), contact.getPreferredEmail());
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across result changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            InviteContact contact = (InviteContact) getItem(position);
            View view;
            // A recycled row is reused, and only its name and email texts are overwritten.
            if (convertView == null) {
                LayoutInflater inflater = mActivity.getLayoutInflater();
                view = inflater.inflate(R.layout.contact_layout, null);
            } else {
                view = convertView;
            }
            ((TextView) view.findViewById(R.id.contact_name)).setText(contact.getName());
            ((TextView) view.findViewById(R.id.contact_email)).setText(contact.getEmail());
            return view;
        }
    }

    public interface Delegate {
        void onSearchResult(boolean hasText);
    }

    /**
     * Returns one email per committed token, in the order the completion view lists its objects.
     */
    public String[] getEmails() {
        String[] emails = new String[mCompletionView.getObjects().size()];
        int i = 0;
        for (Object invitee : mCompletionView.getObjects()) {
            emails[i++] = ((InviteContact)invitee).getEmail();
        }
        return emails;
    }

    /**
     * Every object in the completion view is cast to InviteContact, so any other type added there
     * would throw ClassCastException.
     */
    public InviteContact[] getInvitees() {
        InviteContact[] invitees = new InviteContact[mCompletionView.getObjects().size()];
        int i = 0;
        for (Object invitee : mCompletionView.getObjects()) {
            invitees[i++] = (InviteContact)invitee;
        }
        return invitees;
    }

    /**
     * Adds a token without typing, so it appears in getEmails and getInvitees.
     */
    public void addElement(InviteContact inviteContact) {
        mCompletionView.addObject(inviteContact);
    }
}
