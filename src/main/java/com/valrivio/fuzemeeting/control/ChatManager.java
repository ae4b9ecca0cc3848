package com.valrivio.fuzemeeting.control;

import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.Attendee;
import com.valrivio.fuzemeeting.applayer.model.ChatItem;
import com.valrivio.fuzemeeting.applayer.model.ChatModality;
import com.valrivio.fuzemeeting.applayer.model.ChatModalityEvent;
import com.valrivio.fuzemeeting.applayer.model.Meeting;
import com.valrivio.fuzemeeting.applayer.model.MeetingEvent;
import com.valrivio.fuzemeeting.applayer.model.MeetingsManager;
import com.valrivio.fuzemeeting.data.ChatAttendee;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.interfaces.IChatCallback;
import com.valrivio.fuzemeeting.interfaces.IChatManager;
import com.valrivio.fuzemeeting.jni.meetings.CChatModalityEvent;
import com.valrivio.fuzemeeting.jni.meetings.CMeetingEvent;
import com.valrivio.fuzemeeting.jni.meetings.IMeeting;
import com.valrivio.fuzemeeting.util.Utils;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Singleton that sorts chat items per conversation, keyed by attendee name, with "" as the public
 * chat to everybody, and relays meeting and chat events to registered callbacks.
 */
public class ChatManager implements IChatManager {

    private static final String TAG = ChatManager.class.getName();
    private static ChatManager instance = null;
    private Meeting mMeeting;
    private ChatModality mChatModality;
    private Attendee mLocalAttendee;

    /// store the active chat attendee (send the messages to)
    private String mActiveChatAttendee = ""; // default EVERYBODY in the meeting
    /**
     * Key "" is always present from construction until destroy(); addChatItems reads it without a
     * null check.
     */
    private Hashtable<String, ChatAttendee> mChatData = new Hashtable<String, ChatAttendee>();

    private ArrayList<IChatCallback> mChatCallbacks = new ArrayList<IChatCallback>();

    EventSink mMeetingSink = new EventSink() {
        @Override
        public void onEvent(long event, int type,
                            long properties, int action, long errorCode, Object tag) {
            onMeetingEvent(event, type, properties, action, errorCode);
        }
    };

    EventSink mChatModalitySink = new EventSink() {
        @Override
        public void onEvent(long event, int type,
                            long properties, int action, long errorCode, Object tag) {
            onChatModalityEvent(event, type, properties, action, errorCode);
        }
    };


    /**
     * Order matters: mChatModality and mLocalAttendee must be set before initChatData, because
     * fetching a page and sorting items use both.
     */
    private ChatManager() {

        MeetingsManager manager = new MeetingsManager();
        mMeeting = manager.getActiveMeeting();

        mMeeting.subscribeForEvents(mMeetingSink);

        mChatModality = mMeeting.getChatModality();
        mChatModality.subscribeForEvents(mChatModalitySink);

        mLocalAttendee = mMeeting.getLocalAttendee();

        initChatData();
    }

    /**
     * Not synchronized; callers are expected to use it from a single thread.
     */
    public static ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    @Override
    public void destroy() {
        // Native objects are released only while the app layer is initialized; the chat data and
        // the singleton are reset either way, so the next getInstance() subscribes again.
        if (AppLayer.getInstance().isInitialized()) {

            if (mChatModality != null) {
                mChatModality.unsubscribeForEvents(mChatModalitySink);
                mChatModality.release();
            }

            if (mMeeting != null) {
                mMeeting.unsubscribeForEvents(mMeetingSink);
                mMeeting.release();
            }

            if (mLocalAttendee != null) {
                mLocalAttendee.release();
            }

        }

        if( mChatData != null )
        {
            mChatData.clear();
        }
        instance = null;
    }

    private void initChatData() {
        // Must be added before fetchNextPage so that items sent to everybody find their entry.
        mChatData.put("", new ChatAttendee()); // init public chat chat data
        fetchNextPage();
    }

    /**
     * bAtTop inserts each item at index 0, so a page that arrives in order ends up reversed at the
     * top. Items for or from an attendee with no entry and not in the meeting are dropped from the
     * chat data but still go to callbacks.
     */
    private void addChatItems(ChatItem[] chatItems, boolean bHasUnread, boolean bAtTop) {

        for (ChatItem chatItem : chatItems) {

            String from = chatItem.getFrom();
            String to = chatItem.getTo();

            // Names are compared ignoring case here, but the keys of mChatData are case-sensitive,
            // so differently cased names can create separate entries.
            if (mLocalAttendee.getName().equalsIgnoreCase(from)) {
                // this is a message I sent with the app

                if (mChatData.containsKey(to)) {
                    ChatAttendee chatRecipient = mChatData.get(to);
                    ArrayList<ChatItem> chatRecipientMessages = chatRecipient.getChatMessages();
                    if (bAtTop) {
                        chatRecipientMessages.add(0, chatItem);
                    } else {
                        chatRecipientMessages.add(chatItem);
                    }

                } else {

                    Attendee chatRecipientAttendee = getAttendee(to);
                    if (chatRecipientAttendee != null) //Attendee is Online
                    {
                        ChatAttendee chatRecipient = new ChatAttendee();
                        chatRecipient.setAttendee(chatRecipientAttendee);
                        // New entries start with just this item; bAtTop has no effect on a list
                        // that was empty.
                        chatRecipient.getChatMessages().add(chatItem);
                        mChatData.put(to, chatRecipient);
                    }
                }
            } else {
                // message from someone else

                if ("".equalsIgnoreCase(to)) // message from other attendees to "Everybody" in the meeting
                {

                    ChatAttendee everybodyChatAttendee = mChatData.get(to);

                    // The conversation being viewed is never flagged unread; for other
                    // conversations, items from an older page (bHasUnread false) clear the flag
                    // rather than keep it.
                    if (!mActiveChatAttendee.equalsIgnoreCase(to)) {
                        everybodyChatAttendee.setUnreadMessages(bHasUnread);
                    }
                    ArrayList<ChatItem> everybodyChatMessages = everybodyChatAttendee.getChatMessages();
                    if (bAtTop) {
                        everybodyChatMessages.add(0, chatItem);
                    } else {
                        everybodyChatMessages.add(chatItem);
                    }
                } else {

                    if (mChatData.containsKey(from)) {
                        ChatAttendee fromChatAttendee = mChatData.get(from);
                        ArrayList<ChatItem> fromChatMessages = fromChatAttendee.getChatMessages();
                        if (bAtTop) {
                            fromChatMessages.add(0, chatItem);
                        } else {
                            fromChatMessages.add(chatItem);
                        }

                        if (!mActiveChatAttendee.equalsIgnoreCase(from)) {
                            fromChatAttendee.setUnreadMessages(bHasUnread);
                        }
                    } else {

                        Attendee fromAttendee = getAttendee(from);
                        if (fromAttendee != null) // Attendee is Online
                        {
                            ChatAttendee fromChatAttendee = new ChatAttendee();
                            fromChatAttendee.setAttendee(fromAttendee);
                            fromChatAttendee.getChatMessages().add(chatItem);
                            fromChatAttendee.setUnreadMessages(bHasUnread);
                            mChatData.put(from, fromChatAttendee);
                        }
                    }
                }
            }

            notifyAddChatItem(chatItem, bAtTop);
        }

        notifyAddChatItems(chatItems);

    }

    // Makes the selected attendee the active chat target, creating its chat data if needed;
    // falls back to the public chat when no such attendee is in the meeting
    public void onChatAttendeeSelected(String aSelectedAttendee) {

        mActiveChatAttendee = aSelectedAttendee;

        ChatAttendee currentlySelectedAttendee;
        if (!mChatData.containsKey(mActiveChatAttendee)) {
            Attendee chatAttendee = this.getAttendee(mActiveChatAttendee);
            if (chatAttendee == null) {
                mActiveChatAttendee = ""; //change default
                // currentlySelectedAttendee is assigned here but not read.
                currentlySelectedAttendee = mChatData.get(mActiveChatAttendee);
            } else {
                ChatAttendee chatAttendeeData = new ChatAttendee();
                chatAttendeeData.setAttendee(chatAttendee);
                chatAttendeeData.setUnreadMessages(false);
                mChatData.put(mActiveChatAttendee, chatAttendeeData);
            }
        }
    }


    /**
     * Only AttendeesCollectionChanged is handled; other meeting event types are ignored.
     */
    private void onMeetingEvent(long event, int type, long properties, int action, long errorCode) {

        Utils.logEventMsg(TAG, "onMeetingEvent", event, type, properties, action, errorCode);

        switch (CMeetingEvent.Type.swigToEnum(type)) {
            case AttendeesCollectionChanged:
                MeetingEvent meetingEvent = new MeetingEvent(event);
                onAttendeesCollectionChanged(meetingEvent);
                break;
        }
    }

    private void onAttendeesCollectionChanged(MeetingEvent meetingEvent) {

        Attendee[] removedAttendees = meetingEvent.getRemovedAttendees();
        Attendee[] addedAttendees = meetingEvent.getAddedAttendees();

        notifyAttendeesCollectionChanged(removedAttendees, addedAttendees);
    }

    private void onChatModalityEvent(long event, int type, long properties, int action, long errorCode) {

        Utils.logEventMsg(TAG, "onChatModalityEvent", event, type, properties, action, errorCode);

        ChatModalityEvent chatModalityEvent;
        switch (CChatModalityEvent.Type.swigToEnum(type)) {
            case ChatItemsCollectionChanged:
                chatModalityEvent = new ChatModalityEvent(event);
                onChatItemsCollectionChanged(chatModalityEvent, false);
                break;
            case ChatFetchPageCompleted:
                chatModalityEvent = new ChatModalityEvent(event);
                onChatItemsCollectionChanged(chatModalityEvent, true);
                break;
            case ActionCapabilityChanged:
                onActionCapabilityChanged();
                break;
        }
    }

    private void onChatItemsCollectionChanged(
            ChatModalityEvent chatModalityEvent,
            boolean bAtTop) {

        ChatItem[] addedChatItems = chatModalityEvent.getAddedChatItems();

        // Items from a fetched page are history and are not counted as unread; live items are.
        boolean bHasUnread = !bAtTop;
        addChatItems(addedChatItems, bHasUnread, bAtTop);
    }

    private void onActionCapabilityChanged() {
        notifyActionCapabilityChanged();
    }

    private void notifyAddChatItem(ChatItem addedChatItem, boolean bAtTop) {

        // Callbacks run synchronously; registering or unregistering from inside one throws
        // ConcurrentModificationException.
        for (IChatCallback chatCallback : mChatCallbacks) {
            chatCallback.onAddChatItem(addedChatItem, bAtTop);
        }
    }

    private void notifyAddChatItems(ChatItem[] addedChatItem) {

        for (IChatCallback chatCallback : mChatCallbacks) {
            chatCallback.onAddChatItems(addedChatItem);
        }
    }

    private void notifyAttendeesCollectionChanged(Attendee[] removedAttendees, Attendee[] addedAttendees) {
        for (IChatCallback chatCallback : mChatCallbacks) {
            chatCallback.onAttendeesCollectionChanged(removedAttendees, addedAttendees);
        }
    }

    private void notifyActionCapabilityChanged() {
        for (IChatCallback chatCallback : mChatCallbacks) {
            chatCallback.onActionCapabilityChanged();
        }
    }


    @Override
    public Hashtable<String, ChatAttendee> getChatData() {
        // Returns the live table, not a copy.
        return mChatData;
    }

    @Override
    public Attendee[] getAttendees() {
        return mMeeting.getAttendees();
    }

    @Override
    public String getActiveChatAttendee() {
        return mActiveChatAttendee;
    }

    @Override
    public void setActiveChatAttendee(String activeChatAttendee) {
        mActiveChatAttendee = activeChatAttendee;
    }

    @Override
    public Attendee getLocalAttendee() {
        return mLocalAttendee;
    }

    @Override
    public IMeeting.MeetingModes getMeetingMode() {
        return mMeeting.getMode();
    }

    @Override
    public void sendMessage(String message) {
        // "" sends to everybody in the meeting.
        mChatModality.send(mActiveChatAttendee, message);
    }

    @Override
    public Attendee getAttendee(String name) {

        Attendee attendee = null;
        // Returns null when the meeting is not valid or no name matches, ignoring case.
        if (mMeeting.isValid()) {
            Attendee[] attendeesArray = mMeeting.getAttendees();
            for (int i = 0; i < attendeesArray.length; i++) {
                attendee = attendeesArray[i];
                if (attendee.getName().equalsIgnoreCase(name)) {
                    return attendee;
                }
            }
        }
        return null;
    }

    @Override
    public void registerCallback(IChatCallback chatCallback) {
        // Duplicate registrations are ignored, so each callback is notified once per event.
        if (!mChatCallbacks.contains(chatCallback)) {
            mChatCallbacks.add(chatCallback);
        }
    }

    @Override
    public void unregisterCallback(IChatCallback chatCallback) {
        mChatCallbacks.remove(chatCallback);
    }

    @Override
    public void fetchNextPage() {
        // Results arrive later as a ChatFetchPageCompleted event and are inserted at the top.
        mChatModality.fetchNextPage();
    }
}
