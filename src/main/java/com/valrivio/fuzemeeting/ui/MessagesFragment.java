/*
 * Lists the signed-in user's most recent conversations from Firebase and navigates from them.
 * initUi builds a FirebaseBaseAdapter over users/<uid>/conversations, ordered by the child t and
 * limited to the last 25 entries. Each entry is drawn by a MessagesFragmentRow that has this
 * fragment as its delegate, so tapping a row pushes a ConversationFragment for that conversation.
 * The hamburger button opens the drawer, and the add button pushes a ContactsFragment. The adapter
 * is cleaned up in onDestroy.
 */
package com.valrivio.fuzemeeting.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.firebase.client.Query;
import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.ui.firebase.Messages;
import com.valrivio.fuzemeeting.ui.firebase.ui.FirebaseBaseAdapter;

public class MessagesFragment extends BaseNavigationalFragment implements MessagesFragmentRow.Delegate {

    /**
     * Created in initUi and cleaned up in onDestroy.
     */
    FirebaseBaseAdapter<Messages> mMessagesAdapter;

    public static MessagesFragment newInstance(){
        return new MessagesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.messages_fragment, container, false);
        initUi(view);
        return view;
    }

    protected void initUi(View view){

        View hamburgerButton = view.findViewById(R.id.hamburger_button);
        hamburgerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNavigationFragment().openDrawer();
            }
        });

        View addButton = view.findViewById(R.id.add_button);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactsFragment contactsFragment = ContactsFragment.newInstance(null);
                getNavigationFragment().pushFragment(contactsFragment);
            }
        });

        String userId = getFirebase().getAuth().getUid();
        // limitToLast(25) on a query ordered by t keeps the 25 children with the largest t values.
        Query query = getFirebase().child("users/"+userId+"/conversations").orderByChild("t").limitToLast(25);
        mMessagesAdapter = new FirebaseBaseAdapter<Messages>(Messages.class,query) {
            @Override
            protected View createRow(ViewGroup viewGroup) {
                // Passes this fragment as the row's Delegate, so row taps reach
                // onMessagesListRowSelected.
                return new MessagesFragmentRow(getMainActivity(), MessagesFragment.this);
            }

            @Override
            protected void populateRow(View v, Messages messages, String key) {
                // The row needs the snapshot key: it builds its Firebase path from it and compares
                // it to decide whether to subscribe again.
                messages.key = key;
                ((MessagesFragmentRow)v).setMessages(messages);
            }
        };

        mMessagesAdapter.setReverseSort(true);
        ListView messagesListView = (ListView)view.findViewById(R.id.messages_list_view);
        messagesListView.setAdapter(mMessagesAdapter);
    }

    /**
     * Intentionally empty; the list is set up in initUi rather than on service start.
     */
    @Override
    public void serviceStarted(boolean freshStart) {




    }

    @Override
    public void onDestroy() {
        // Releases the adapter's query before the base class tears down.
        mMessagesAdapter.cleanup();
        super.onDestroy();
    }

    @Override
    public int getIcon() {
        return R.drawable.button_messages_selector;
    }

    @Override
    public String getTitle(Context context) {
        return "Messages";
    }

    /**
     * Called by a row with its conversation key; the second argument to newInstance is null here.
     */
    public void onMessagesListRowSelected(String conversationId){
        ConversationFragment conversationFragment = ConversationFragment.newInstance(conversationId,null);
        getNavigationFragment().pushFragment(conversationFragment);
    }

    @Override
    public boolean showActionButton() {
        return true;
    }


    @Override
    public FragmentType getFragmentType() {
        return FragmentType.MESSAGE_CONTACTS;
    }
}
