/*
 * Wraps a meeting's native chat channel: lock state and locking, sending a message to a recipient,
 * listing loaded chat items, requesting the next page and checking whether an action is available.
 * Each method forwards handle() to a same-named native method. Subscription uses the
 * EventObjectBase hooks without forwarding the tag.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.EventObjectBase;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.meetings.IChatModality;

import java.util.ArrayList;

public class ChatModality extends EventObjectBase {
  public ChatModality(long handle) {
    super(handle);
  }

  @Override
  protected long subscribeForEvents_(EventSink eventSink, Object tag) {
    return subscribeForEvents(handle(), eventSink);
  }

  @Override
  protected void unsubscribeForEvents(long eventSinkHandle) {
    unsubscribeForEvents(handle(), eventSinkHandle);
  }

  public boolean getLocked() {
    return getLocked(handle());
  }

  public long send(String to, String message) {
    return send(handle(), to, message);
  }

  public long lock(boolean shouldLock) {
    return lock(handle(), shouldLock);
  }

  /**
   * Wraps each native handle in a new ChatItem, keeping native order, and an empty array gives an
   * empty result. The array must be non-null because the loop reads it directly.
   */
  public ChatItem[] getChatItems() {
    long[] items = getChatItems(handle());
    final ArrayList<ChatItem> retItems = new ArrayList<ChatItem>();
    ChatItem current;
    for (long item : items) {
      current = new ChatItem(item);
      retItems.add(current);
    }
    return retItems.toArray(new ChatItem[retItems.size()]);
  }

  public long fetchNextPage() {
    return fetchNextPage(handle());
  }

  /**
   * Sends the action's swigValue and passes the reason unchanged.
   */
  public boolean isActionAvailable(IChatModality.Action action, long reason) {
    return isActionAvailable(handle(), action.swigValue(), reason);
  }

  protected native long subscribeForEvents(long handle, EventSink eventSink);
  protected native void unsubscribeForEvents(long handle, long eventSinkHandle);
  protected native boolean getLocked(long handle);
  protected native long send(long handle, String to, String message);
  protected native long lock(long handle, boolean shouldLock);
  protected native long[] getChatItems(long handle);
  protected native long fetchNextPage(long handle);
  protected native boolean isActionAvailable(long handle, long action, long reason);
}
