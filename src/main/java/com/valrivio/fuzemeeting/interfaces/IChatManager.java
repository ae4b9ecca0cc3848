/*
 * Contract for the active meeting's chat. Listeners attach with registerCallback, and
 * setActiveChatAttendee chooses the conversation. sendMessage posts to that conversation, and
 * fetchNextPage asks for older history whose result arrives later as an event.
 */
package com.valrivio.fuzemeeting.interfaces;

import com.valrivio.fuzemeeting.applayer.model.Attendee;
import com.valrivio.fuzemeeting.data.ChatAttendee;
import com.valrivio.fuzemeeting.jni.meetings.IMeeting;

import java.util.Hashtable;

/**
 * The active meeting's chat: conversations keyed by attendee name, with "" as the public chat to
 * everybody.
 */
public interface IChatManager {
    void destroy();

    Hashtable<String, ChatAttendee> getChatData();

    Attendee[] getAttendees();

    String getActiveChatAttendee();

    /**
     * Passing "" selects the public chat, and the choice decides where later sendMessage calls go.
     */
    void setActiveChatAttendee(String activeChatAttendee);

    Attendee getLocalAttendee();

    IMeeting.MeetingModes getMeetingMode();

    /**
     * Sends to the active chat attendee.
     */
    void sendMessage(String message);

    /**
     * Returns the attendee whose name matches, ignoring case, or null.
     */
    Attendee getAttendee(String name);

    void registerCallback(IChatCallback chatCallback);

    void unregisterCallback(IChatCallback chatCallback);

    /**
     * The page arrives later as a ChatFetchPageCompleted event.
     */
    void fetchNextPage();
}
