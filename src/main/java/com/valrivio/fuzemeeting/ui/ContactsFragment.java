/*
 * Shows the signed-in user's contacts from a Firebase query and lets the user tick several of
 * them. Each row reports its toggles through onContactsListRowSelected, which keeps the list of
 * selected contact keys and enables or disables the add button. The optional conversation id from
 * the arguments sets the title and button text. On add, the fragment pops itself and then either
 * hands the selected keys to the delegate or opens a new ConversationFragment with them.
 */
package com.valrivio.fuzemeeting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.firebase.client.Query;
import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.ui.firebase.User;
import com.valrivio.fuzemeeting.ui.firebase.ui.FirebaseBaseAdapter;

import java.util.ArrayList;

public class ContactsFragment extends BaseFragment implements ContactsFragmentRow.Delegate {
    /**
     * Bundle key written by newInstance and read back in setArguments.
     */
    private static String BundleKeyConversationId = "conversationId";
    private FirebaseBaseAdapter<User> mContactsAdapter;
    private String mConversationId;
    /**
     * Keys of the selected contacts, kept without duplicates by the contains checks in
     * onContactsListRowSelected; populateRow reads it so reused rows show the right selection.
     */
    private ArrayList<String> mSelectedItems = new ArrayList<>();

    public interface Delegate {
        public void onContactsSelected(ArrayList<String> selectedItems);
    }
    private Delegate mDelegate;

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public static ContactsFragment newInstance(String conversationId) {
        Bundle args = new Bundle();
        args.putString(BundleKeyConversationId, conversationId);

        ContactsFragment contactsFragment = new ContactsFragment();
        contactsFragment.setArguments(args);
        return contactsFragment;
    }

    /**
     * Reading the id here means mConversationId is set whenever arguments are applied, before
     * onCreateView calls initUi and chooses the title from it.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        // Get the arguments
        if (args != null) {
            mConversationId = args.getString(BundleKeyConversationId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contacts_fragment,
                container,
                false);
        initUi(view);
        return view;
    }

    @Override
    protected void initUi(View view) {
        TextView titleTextView = (TextView) view.findViewById(R.id.add_contacts_title);

        View cancelButtonView = view.findViewById(R.id.contacts_cancel_button);
        cancelButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                onBackPressed();
            }
        });

        TextView addButton = (TextView)view.findViewById(R.id.contacts_add_button);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                // The fragment is popped first; the selected keys then go to the delegate if one
                // was set, otherwise a new conversation is started with them.
                onBackPressed();

                if( mDelegate != null) {
                    mDelegate.onContactsSelected(mSelectedItems);
                }
                else {
                    startConversation();
                }
            }
        });

        // A null conversation id means a new message is being composed; any id means people are
        // being added to that conversation.
        if (mConversationId == null) {
            titleTextView.setText(getString(R.string.lkid_new_message));
            addButton.setText(getString(R.string.lkid_start));
        }
        else {
            titleTextView.setText("Add People");
            addButton.setText(getString(R.string.lkid_add));
        }

        String currentUserId = getFirebase().getAuth().getUid();
        // Reads users/<current uid>/contacts ordered by priority; setReverseSort below flips that
        // order for display.
        Query query = getFirebase().child("users/" + currentUserId + "/contacts").orderByPriority();

        mContactsAdapter = new FirebaseBaseAdapter<User>(User.class, query) {
            @Override
            protected View createRow(ViewGroup parent) {
                return new ContactsFragmentRow(getMainActivity(), ContactsFragment.this);
            }

            @Override
            protected void populateRow(View view, User contact, String key) {
                // The snapshot key is copied onto the model because rows and the selection list
                // identify contacts by key; checking mSelectedItems restores the tick when a row
                // view is reused for another contact.
                contact.key = key;
                boolean isSelected = mSelectedItems.contains(contact.key);
                ((ContactsFragmentRow) view).setContact(contact, isSelected);
            }
        };

        mContactsAdapter.setReverseSort(true);

        ListView listView = (ListView)view.findViewById(R.id.contacts_list_view);
        listView.setAdapter(mContactsAdapter);
    }

    @Override
    public void onDestroy() {
        // Calls cleanup on the adapter built in initUi before the fragment is torn down.
        mContactsAdapter.cleanup();
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        getNavigationFragment().popFragment(this);
        return false;
    }

    /**
     * Adds the key on select and removes it on deselect; the contains checks make a repeated
     * select or deselect of the same key change nothing.
     */
    @Override
    public void onContactsListRowSelected(String key, boolean isSelected) {
        if( isSelected ) {
            if( !mSelectedItems.contains(key)) {
                mSelectedItems.add(key);
            }
        }
        else {
            if( mSelectedItems.contains(key)) {
                mSelectedItems.remove(key);
            }
        }
        updateActionButton();
    }

    private void updateActionButton() {
        View addButton = getView().findViewById(R.id.contacts_add_button);
        // The add button is enabled only while at least one contact is selected, e.g. one
        // selection enables it and removing that key disables it again.
        if( mSelectedItems.size() > 0) {
            addButton.setEnabled(true);
        }
        else {
            addButton.setEnabled(false);
        }
    }

    /**
     * Opens a ConversationFragment with a null conversation id and the selected contact keys.
     */
    private void startConversation() {
        getNavigationFragment().popFragment(this);

        ConversationFragment conversationFragment = ConversationFragment.newInstance(null, mSelectedItems);
        getNavigationFragment().pushFragment(conversationFragment);
    }
}
