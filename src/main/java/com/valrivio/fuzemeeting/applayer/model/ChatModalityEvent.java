/*
 * Reads one chat event from its native handle, turning the added and removed item handle arrays
 * into ChatItem wrappers through AppLayer.getItemsFromHandles.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.AppLayer;

public class ChatModalityEvent extends EventHandle {
  public ChatModalityEvent(long handle) {
    super(handle);
  }

  public ChatItem[] getAddedChatItems() {
    long[] items = getAddedChatItems(handle());
    return AppLayer.getItemsFromHandles(items, ChatItem.class);
  }

  /**
   * This method is private, so only the added items are reachable from outside this class.
   */
  private ChatItem[] getRemovedChatItems() {
    long[] items = getRemovedChatItems(handle());
    return AppLayer.getItemsFromHandles(items, ChatItem.class);
  }

  protected native long[] getAddedChatItems(long handle);
  protected native long[] getRemovedChatItems(long handle);
}
