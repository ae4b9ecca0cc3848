/*
 * Wraps a meeting's native audio channel: its state, joining directly, by a phone number id or by
 * dial-in, leaving, and checking whether an action is available. Each method forwards handle() to
 * a same-named native method. The state comes back as a long passed straight to swigToEnum.
 * Subscription uses the EventObjectBase hooks and forwards the tag.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.EventObjectBase;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.meetings.IAudioModality;

public class AudioModality extends EventObjectBase {
  public AudioModality(long handle) {
    super(handle);
  }

  @Override
  protected long subscribeForEvents_(EventSink eventSink, Object tag) {
    return subscribeForEvents(handle(), eventSink, tag);
  }

  @Override
  protected void unsubscribeForEvents(long eventSinkHandle) {
    unsubscribeForEvents(handle(), eventSinkHandle);
  }

  public IAudioModality.AudioStates getState() {
    long nativeValue = getState(handle());
    return IAudioModality.AudioStates.swigToEnum(nativeValue);
  }

  public long join() {
    return join(handle());
  }

  /**
   * phoneNumberId goes to native code unchecked, with no validation or formatting on this side.
   */
  public long joinByPhone(String phoneNumberId) {
    return joinByPhone(handle(), phoneNumberId);
  }

  public long joinByDialIn() {
    return joinByDialIn(handle());
  }

  public long leave() {
    return leave(handle());
  }

  public boolean getIsVoipCall() {
    return getIsVoipCall(handle());
  }

  /**
   * Converts the action enum to its swigValue and forwards the reason unchanged.
   */
  public boolean isActionAvailable(IAudioModality.Action action, long reason) {
    return isActionAvailable(handle(), action.swigValue(), reason);
  }

  protected native long subscribeForEvents(long handle, EventSink eventSink, Object tag);
  protected native void unsubscribeForEvents(long handle, long eventSinkHandle);
  protected native long getState(long handle);
  protected native long join(long handle);
  protected native long joinByPhone(long handle, String phoneNumberId);
  protected native long joinByDialIn(long handle);
  protected native long leave(long handle);
  protected native boolean getIsVoipCall(long handle);
  protected native boolean isActionAvailable(long handle, long action, long reason);
}
