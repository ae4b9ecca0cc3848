/*
 * Listener interface that the chat manager calls to push new chat items, attendee list changes and
 * capability changes to the screen showing the chat.
 */
package com.valrivio.fuzemeeting.interfaces;

import com.valrivio.fuzemeeting.applayer.model.Attendee;
import com.valrivio.fuzemeeting.applayer.model.ChatItem;

/**
 * Receives the chat and attendee changes that the chat manager relays. Each added item is
 * reported on its own first, then the whole batch once; addAtTop is true for fetched history.
 * Two empty arrays in onAttendeesCollectionChanged mean the list is to be read again from the
 * manager.
 */
public interface IChatCallback {
    void onAddChatItem(ChatItem chatItem, boolean addAtTop);

    void onAddChatItems(ChatItem[] chatItems);

    void onAttendeesCollectionChanged(Attendee[] removedAttendees, Attendee[] addedAttendees);

    /**
     * Takes no arguments, so any changed state must be read back from the manager.
     */
    void onActionCapabilityChanged();
}
