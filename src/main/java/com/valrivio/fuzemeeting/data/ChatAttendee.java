package com.valrivio.fuzemeeting.data;

import com.valrivio.fuzemeeting.applayer.model.Attendee;
import com.valrivio.fuzemeeting.applayer.model.ChatItem;

import java.util.ArrayList;

/**
 * Chat state for one conversation; attendee stays null for the public "" entry.
 */
public class ChatAttendee {

    Attendee attendee = null;
    boolean hasUnreadMessages = false;
    ArrayList<ChatItem> chatMessages = new ArrayList<ChatItem>();

    public Attendee getAttendee() {
        return attendee;
    }

    public void setAttendee(Attendee attendee) {
        this.attendee = attendee;
    }

    public boolean hasUnreadMessages() {
        return hasUnreadMessages;
    }

    public void setUnreadMessages(boolean hasUnreadMessages) {
        this.hasUnreadMessages = hasUnreadMessages;
    }

    /**
     * The live list is returned; ChatManager adds to it in place.
     */
    public ArrayList<ChatItem> getChatMessages() {
        return chatMessages;
    }

    /**
     * Replaces the list reference; earlier references held by callers go stale.
     */
    public void setChatMessages(ArrayList<ChatItem> chatMessages) {
        this.chatMessages = chatMessages;
    }
}
