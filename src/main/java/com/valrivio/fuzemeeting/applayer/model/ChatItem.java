/*
 * Reads one native chat message through handle(): recipient, sender, text, timestamp, and whether
 * it went to the presenters group. The timestamp is the native long as is, with no unit conversion
 * here.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.AppLayerHandle;

public class ChatItem extends AppLayerHandle {
  public ChatItem(long handle) {
    super(handle);
  }

  public String getTo() {
    return getTo(handle());
  }

  public String getFrom() {
    return getFrom(handle());
  }

  public String getMessage() {
    return getMessage(handle());
  }

  public long getTimeStamp() {
    return getTimeStamp(handle());
  }

  public boolean getGroupToPresenters() {
    return getGroupToPresenters(handle());
  }

  protected native String getTo(long handle);
  protected native String getFrom(long handle);
  protected native String getMessage(long handle);
  protected native long getTimeStamp(long handle);
  protected native boolean getGroupToPresenters(long handle);
}
