/*
 * Shows one chat conversation stored in Firebase and lets the user send messages, add participants
 * and start a meeting for it. When no conversation id is given, initConversation either looks up
 * an existing one-to-one conversation under the user's contacts or pushes a new conversation node;
 * refreshUi then attaches listeners for the participant map (title), the last 100 messages (list
 * adapter) and the conversation's fuze node (meeting button). Each FuzeValueEventListener it
 * attaches is kept in one of two lists so it can be detached: title listeners are rebuilt whenever
 * participants are added, the others are dropped only in onDestroy. A finished green room leads to
 * an ActiveMeetingFragment joined with the saved start preferences.
 */
package com.valrivio.fuzemeeting.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.Contact;
import com.valrivio.fuzemeeting.applayer.model.Preferences;
import com.valrivio.fuzemeeting.components.FuzeApiHelper;
import com.valrivio.fuzemeeting.jni.meetings.IMeeting;
import com.valrivio.fuzemeeting.ui.firebase.ConversationItem;
import com.valrivio.fuzemeeting.ui.firebase.FuzeItem;
import com.valrivio.fuzemeeting.ui.firebase.ui.FirebaseBaseAdapter;
import com.valrivio.fuzemeeting.ui.firebase.ui.FuzeValueEventListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Acts as the ContactsFragment delegate to receive added contacts and as the green room's
 * notification target to start the meeting.
 */
public class ConversationFragment extends BaseFragment implements ContactsFragment.Delegate, GreenRoomPagerFragment.Notifications {

    /**
     * Tag used when pushing the green room onto the navigation stack.
     */
    private static final String GREEN_ROOM_FRAGMENT_TAG = "-conversation";
    private static String BundleKeyConversationId = "conversationId";
    private static String BundleKeyParticipants = "participants";

    /**
     * Ids of the other people for a conversation whose participant map the sender has not yet
     * stored; nulled once it is written on first send or when an existing conversation is found.
     */
    private ArrayList<String> mParticipants;
    private ListView mMessagesListView;
    private TextView mTitle;
    /**
     * Null or empty means initUi must first find or create the conversation.
     */
    private String mConversationId;
    private View mCallMeetingButton;
    private Firebase mFirebase;
    /**
     * Meeting details from the fuze node or the API fallback; openGreenRoom does nothing while it
     * is null.
     */
    private FuzeItem mFuzeItem;
    /**
     * Listeners detached only in onDestroy.
     */
    private ArrayList<FuzeValueEventListener> mFuzeValueEventListeners = new ArrayList<>();
    /**
     * Listeners for the title, participant names and contact merges; all are detached and the
     * title listener re-added each time contacts are added.
     */
    private ArrayList<FuzeValueEventListener> mTitleFuzeValueEventListeners = new ArrayList<>();
    private FirebaseBaseAdapter<ConversationItem> mConversationAdapter;

    public static ConversationFragment newInstance(String conversationId, ArrayList<String> participants) {
        Bundle bundle = new Bundle();
        bundle.putString(BundleKeyConversationId, conversationId);
        bundle.putStringArrayList(BundleKeyParticipants, participants);
        ConversationFragment conversationFragment = new ConversationFragment();
        conversationFragment.setArguments(bundle);
        return conversationFragment;
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);

        // Reading the arguments here makes the fields available as soon as newInstance returns,
        // before any view exists.
        if (bundle != null) {
            mConversationId = bundle.getString(BundleKeyConversationId);
            mParticipants = bundle.getStringArrayList(BundleKeyParticipants);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The Firebase reference is taken before initUi, which may query it immediately.
        mFirebase = getFirebase();
        View view = inflater.inflate(R.layout.conversation_fragment, container, false);
        initUi(view);
        return view;
    }

    @Override
    protected void initUi(View view) {
        mTitle = (TextView) view.findViewById(R.id.conversation_title);
        View backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });

        View addButton = view.findViewById(R.id.add_button);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Adding people needs a known conversation id, because ContactsFragment is created
                // for that id.
                if (mConversationId != null) {
                    ContactsFragment contactsFragment = ContactsFragment.newInstance(mConversationId);
                    contactsFragment.setDelegate(ConversationFragment.this);
                    getNavigationFragment().pushFragment(contactsFragment);
                }
            }
        });

        mCallMeetingButton = view.findViewById(R.id.call_meeting);
        mCallMeetingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                openGreenRoom();
            }
        });

        final EditText msgEditText = (EditText) view.findViewById(R.id.new_msg_edit_text);
        msgEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean handled = false;
                // Sends on the IME Done action or on the release of a hardware Enter key; the
                // key-down event is not handled, so one press sends once.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                    sendMessage(msgEditText.getText().toString());
                    // After sending, the keyboard is hidden and the field cleared for the next
                    // message.
                    getMainActivity().hideKeyboard();
                    msgEditText.clearFocus();
                    msgEditText.setText("");
                    handled = true;
                }

                return handled;
            }
        });

        mMessagesListView = (ListView) view.findViewById(R.id.conversation_list_view);
        // Without an id the conversation is looked up or created first, and refreshUi is called
        // from there, possibly after an asynchronous read.
        if (mConversationId == null || mConversationId.equalsIgnoreCase("")) {
            initConversation();
        } else {
            refreshUi();
        }
    }

    private void openGreenRoom() {
        if (mFuzeItem != null) {
            // The meeting id is the last path segment of accessPath; e.g. "a/b/12345" gives
            // "12345". With no slash no green room opens.
            int index = mFuzeItem.accessPath.lastIndexOf("/");
            if (index != -1) {
                String meetingId = mFuzeItem.accessPath.substring(index + 1);
                GreenRoomPagerFragment greenRoom = GreenRoomPagerFragment.newInstance(meetingId);
                greenRoom.setNotifications(this);
                getNavigationFragment().pushFragment(greenRoom, GREEN_ROOM_FRAGMENT_TAG);
            }
        }
    }

    private void refreshUi() {
        requestTitleUpdate();
        requestMessagesList();
        requestMeetingId();
    }

    private void requestTitleUpdate() {
        // Each change to the u map rebuilds the title from scratch in updateTitle.
        com.firebase.client.Query query = mFirebase.child("conversations/" + mConversationId + "/u");
        FuzeValueEventListener fuzeValueEventListener = (FuzeValueEventListener) query.addValueEventListener(new FuzeValueEventListener() {
            @Override
            public void onDataChange_(DataSnapshot dataSnapshot) {
                // Only the participant ids (the keys) are used for the title; the values are
                // ignored.
                HashMap<String, Long> participants = (HashMap<String, Long>) dataSnapshot.getValue();
                updateTitle(participants);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });

        // The query is stored on the listener so removeTitleUpdateListener can later detach it
        // through removeEventListener.
        fuzeValueEventListener.setQuery(query);

        mTitleFuzeValueEventListeners.add(fuzeValueEventListener);
    }

    private void requestMessagesList() {
        // Ordering by priority with limitToLast(100) keeps only the 100 highest-priority messages
        // in the list.
        com.firebase.client.Query query = mFirebase.child("conversations/" + mConversationId + "/m").orderByPriority().limitToLast(100);
        mConversationAdapter = new FirebaseBaseAdapter<ConversationItem>(ConversationItem.class, query) {
            @Override
            protected View createRow(ViewGroup viewGroup) {
                return new ConversationFragmentRow(getMainActivity());
            }

            @Override
            protected void populateRow(View v, ConversationItem conversationItem, String key) {
                // The child key is stored on the item before the row receives it.
                conversationItem.key = key;
                final ConversationFragmentRow conversationFragmentRow = (ConversationFragmentRow) v;
                conversationFragmentRow.setConversationItem(mConversationId, conversationItem);
            }
        };
        mMessagesListView.setAdapter(mConversationAdapter);
    }

    private void requestMeetingId() {
        com.firebase.client.Query query = mFirebase.child("conversations/" + mConversationId + "/fuze");
        FuzeValueEventListener fuzeValueEventListener = (FuzeValueEventListener) query.addValueEventListener(new FuzeValueEventListener() {
            @Override
            public void onDataChange_(DataSnapshot dataSnapshot) {
                // If the fuze node is empty the API helper is asked instead; the button is shown
                // when either source yields a meeting id or an access path.
                mFuzeItem = dataSnapshot.getValue(FuzeItem.class);

                if (mFuzeItem != null) {
                    mCallMeetingButton.setVisibility(View.VISIBLE);
                } else {
                    FuzeApiHelper fuzeApiHelper = new FuzeApiHelper();
                    fuzeApiHelper.getConversationFuzeObject(mConversationId, new FuzeApiHelper.FuzeObjectDelegate() {
                        @Override
                        public void OnFuzeObject(String accountNumber, String accessPath, String meetingId) {
                            // Either value is enough to build a FuzeItem, but openGreenRoom still
                            // needs an accessPath containing a slash to proceed.
                            if (meetingId != null || accessPath != null) {
                                mFuzeItem = new FuzeItem(accessPath, meetingId);
                                mCallMeetingButton.setVisibility(View.VISIBLE);
                            } else {
                                mCallMeetingButton.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
        fuzeValueEventListener.setQuery(query);

        mFuzeValueEventListeners.add(fuzeValueEventListener);
    }

    @Override
    public void onDestroy() {
        // Detaches every tracked listener and cleans up the message adapter before the fragment is
        // torn down.
        removeListener();

        if (mConversationAdapter != null) {
            mConversationAdapter.cleanup();
        }
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        getNavigationFragment().popFragment(this);
        return false;
    }

    /*
    Messages are pushed to conversations/{conversationId}/m, which the list view follows.
    The sender's own conversation entry also keeps the last message, its sender and its time.
     */
    private void sendMessage(String text) {
        ConversationItem message = new ConversationItem();
        message.m = text;
        // The sender id is the auth uid parsed as an int, so this requires a numeric uid; a
        // non-numeric one throws NumberFormatException.
        message.i = Integer.parseInt(mFirebase.getAuth().getUid());
        message.t = new Date().getTime();

        // push() creates a new, chronologically ordered child key for each message.
        mFirebase.child("conversations/" + mConversationId + "/m").push().setValue(message);


        // Only the first send after creating a conversation stores the participant map, current
        // user included, in the sender's own conversation entry; nulling mParticipants makes later
        // sends skip this.
        if (mParticipants != null) {
            HashMap<String, Integer> participants = new HashMap<String, Integer>();
            participants.put(mFirebase.getAuth().getUid(), new Integer(1));
            for (String str : mParticipants) {
                participants.put(str, new Integer(1));
            }

            mFirebase.child("users/" + message.i + "/conversations/" + mConversationId + "/u").setValue(participants);
            mParticipants = null;
        }
        // Every send refreshes the sender's entry with preview text, sender id and time.
        mFirebase.child("users/" + message.i + "/conversations/" + mConversationId + "/p").setValue(message.m);
        mFirebase.child("users/" + message.i + "/conversations/" + mConversationId + "/s").setValue(message.i);
        mFirebase.child("users/" + message.i + "/conversations/" + mConversationId + "/t").setValue(message.t);
    }

    private void updateTitle(final HashMap<String, Long> participants) {
        if (participants != null) {
            // The title is cleared and refilled by one name listener per other participant, each
            // appending when its name arrives, so name order follows callback order.
            mTitle.setText("");

            for (String participantId : participants.keySet()) {
                // The current user is skipped by comparing uids case-insensitively.
                if (!mFirebase.getAuth().getUid().equalsIgnoreCase(participantId)) {

                    final com.firebase.client.Query query = mFirebase.child("users/" + participantId + "/up/cn");

                    FuzeValueEventListener fuzeValueEventListener = (FuzeValueEventListener) query.addValueEventListener(new FuzeValueEventListener() {
                        @Override
                        public void onDataChange_(DataSnapshot dataSnapshot) {
                            String name = dataSnapshot.getValue(String.class);
                            if (name != null) {
                                // With more than two participants only the part before the first
                                // space is shown; in a two-person chat the full name stays.
                                if (participants.size() > 2) {
                                    int index = name.indexOf(" ");
                                    if (index != -1) {
                                        name = name.substring(0, index);
                                    }
                                }

                                String currentTitle = mTitle.getText().toString();
                                // A separator goes before every name except the first.
                                if (currentTitle.length() > 0) {
                                    mTitle.append(", ");
                                }
                                mTitle.append(name);
                            }
                        }

                        @Override
                        public void onCancelled(FirebaseError firebaseError) {

                        }
                    });

                    fuzeValueEventListener.setQuery(query);
                    mTitleFuzeValueEventListeners.add(fuzeValueEventListener);
                }
            }
        }
    }

    @Override
    public void onContactsSelected(final ArrayList<String> selectedContacts) {
        // The listener is kept in the title list, so the removeTitleUpdateListener call inside
        // addContacts detaches it too.
        com.firebase.client.Query query = mFirebase.child("conversations/" + mConversationId + "/u");
        FuzeValueEventListener fuzeValueEventListener = (FuzeValueEventListener) query.addValueEventListener(new FuzeValueEventListener() {
            @Override
            public void onDataChange_(DataSnapshot dataSnapshot) {
                HashMap<String, Long> participants = (HashMap<String, Long>) dataSnapshot.getValue();
                if (participants != null) {
                    addContacts(participants, selectedContacts);
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });

        fuzeValueEventListener.setQuery(query);
        mTitleFuzeValueEventListeners.add(fuzeValueEventListener);
    }

    private void addContacts(HashMap<String, Long> participants, ArrayList<String> contacts) {
        boolean updated = false;
        String currentuser = mFirebase.getAuth().getUid();
        for (String str : contacts) {
            // Only contacts not already present are added, each with value 1; e.g. participants
            // {a, b} and contacts [b, c] give {a, b, c} with updated true.
            if (participants.containsKey(str) == false) {
                participants.put(str, new Long(1));
                updated = true;
            }
        }

        // Nothing is written when every contact was already a participant.
        if (updated) {
            mFirebase.child("users/" + currentuser + "/conversations/" + mConversationId + "/u").setValue(participants);
            // The conversation's u node is removed and then written with the merged map, and the
            // title listeners are rebuilt so new participants' names appear.
            mFirebase.child("conversations/" + mConversationId + "/u").removeValue();
            mFirebase.child("conversations/" + mConversationId + "/u").setValue(participants);

            removeTitleUpdateListener();
            requestTitleUpdate();
        }
    }

    private void removeTitleUpdateListener() {
        for (FuzeValueEventListener fuzeValueEventListener : mTitleFuzeValueEventListeners) {
            fuzeValueEventListener.markRemoved();
            fuzeValueEventListener.removeEventListener();
        }

        mTitleFuzeValueEventListeners.clear();
    }

    private void removeListener() {
        removeTitleUpdateListener();

        for (FuzeValueEventListener fuzeValueEventListener : mFuzeValueEventListeners) {
            fuzeValueEventListener.markRemoved();
            fuzeValueEventListener.removeEventListener();
        }
        mFuzeValueEventListeners.clear();
    }

    private void initConversation() {
        // With no participants and no id, nothing is loaded.
        if (mParticipants != null) {
            // A single other participant reuses any conversation found under the user's contact
            // entry; two or more always get a new conversation.
            if (mParticipants.size() == 1) {
                getConversationId(mParticipants.get(0));
            } else {
                createConversation();
                refreshUi();
            }
        }
    }


    private void getConversationId(String userId) {
        com.firebase.client.Query query = mFirebase.child("users/" + mFirebase.getAuth().getUid() + "/contacts/" + userId + "/mu");
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The value stored under the contact's mu is taken as the conversation id; if
                // absent a new conversation is created and mParticipants is kept for the first
                // send.
                mConversationId = (String) dataSnapshot.getValue();
                if (mConversationId == null) {
                    createConversation();
                } else {
                    mParticipants = null;
                }

                // refreshUi runs in both cases, once the id is known.
                refreshUi();
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }

    private void createConversation() {
        // push() generates a new unique key locally; that key becomes the conversation id and the
        // participant map, current user included, is written under it.
        Firebase conversationRef = mFirebase.child("conversations").push();
        mConversationId = conversationRef.getKey();
        HashMap<String, Integer> participants = new HashMap<>();
        participants.put(mFirebase.getAuth().getUid(), new Integer(1));
        for (String str : mParticipants) {
            participants.put(str, new Integer(1));
        }
        Firebase participantsRef = mFirebase.child("conversations/" + mConversationId + "/u");
        participantsRef.setValue(participants);
    }

    /*
    GreenRoomPagerFragment.Notifications
     */
    @Override
    public void onMeetingValidated(GreenRoomPagerFragment greenRoomPagerFragment, String meeting,
                                   long errorCode) {
    }

    /**
     * Joins the meeting chosen in the green room, starting from the saved video, audio, mute and
     * car-mode preferences.
     */
    @Override
    public void onGreenRoomDone(GreenRoomPagerFragment greenRoomPagerFragment,
                                String meetingId,
                                GreenRoomFragment.GreenRoomOperation operation,
                                String phoneNumber, Contact room) {
        Application application = new Application();
        Preferences preferences = application.getPreferences_();

        boolean startVideo = preferences.getStartVideo();
        boolean startAudio = preferences.getStartAudio();
        boolean muteMic = preferences.getStartAudioMuted();
        boolean carMode = preferences.getStartInCarMode();

        ActiveMeetingFragment activeMeetingFragment = new ActiveMeetingFragment();
        activeMeetingFragment.notifications = new ActiveMeetingFragment.Notifications() {
            @Override
            public void onActiveMeetingCreated(ActiveMeetingFragment activeMeetingFragment) {

            }
        };

        // Maps the green room operation to a join mode; call-me also forces audio on, and any
        // other operation leaves JoinModeUnknown.
        IMeeting.JoinMode joinMode = IMeeting.JoinMode.JoinModeUnknown;

        if (operation == GreenRoomFragment.GreenRoomOperation.GreenRoomOperationAudio) {
            joinMode = IMeeting.JoinMode.JoinModeVoip;
        } else if (operation == GreenRoomFragment.GreenRoomOperation.GreenRoomOperationCallMe) {
            joinMode = IMeeting.JoinMode.JoinModeCallMe;
            startAudio = true;
        } else if (operation == GreenRoomFragment.GreenRoomOperation.GreenRoomOperationDialIn) {
            joinMode = IMeeting.JoinMode.JoinModeAutoDialIn;
        }

        activeMeetingFragment.joinMeeting(meetingId, startAudio, muteMic,
                phoneNumber,
                startVideo,
                joinMode, carMode,
                null);

    }
}
