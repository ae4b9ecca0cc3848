/*
 * Wraps one native meeting attendee: identity and display data, mute and flag state, audio status,
 * role changes and action checks. Each public method forwards handle() to a same-named native
 * method, whose extra long parameter tells the overloads apart. Role, mute state and audio status
 * come back as longs passed straight to swigToEnum without an int cast. Event subscription runs
 * through the EventObjectBase hooks and, unlike several sibling wrappers, forwards the caller's
 * tag.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.EventObjectBase;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.meetings.IAttendee;

public class Attendee extends EventObjectBase {
  public Attendee() {
    super();
  }

  public Attendee(long handle) {
    super(handle);
  }

  /**
   * Passes the tag through to native code along with the handle and the sink, and returns the
   * native result unchanged.
   */
  @Override
  protected long subscribeForEvents_(EventSink eventSink, Object tag) {
    return subscribeForEvents_(handle(), eventSink, tag);
  }

  @Override
  protected void unsubscribeForEvents(long eventSinkHandle) {
    unsubscribeForEvents(handle(), eventSinkHandle);
  }

  public IAttendee.AttendeeRole getRole() {
    long nativeValue = getRole(handle());
    return IAttendee.AttendeeRole.swigToEnum(nativeValue);
  }

  public String getName() {
    return getName(handle());
  }

  public String getEmailAddress() {
    return getEmailAddress(handle());
  }

  public String getSmallPhoto() {
    return getSmallPhoto(handle());
  }

  /**
   * mute, unmute and the other action methods return the native long result as is, while isMuted
   * reads state without changing it.
   */
  public long mute() {
    return mute(handle());
  }

  public long unmute() {
    return unmute(handle());
  }

  public boolean isMuted() {
    return isMuted(handle());
  }

  public boolean isFlagRaised() {
    return isFlagRaised(handle());
  }

  public long raiseFlag() {
    return raiseFlag(handle());
  }

  public long lowerFlag() {
    return lowerFlag(handle());
  }

  /**
   * Sends the enum's swigValue rather than the enum itself, because the native method takes plain
   * longs. The reason is passed through untouched.
   */
  public boolean isActionAvailable(IAttendee.Action action, long reason) {
    return isActionAvailable(handle(), action.swigValue(), reason);
  }

  public long makePresenter() {
    return makePresenter(handle());
  }

  public long makeAttendee() {
    return makeAttendee(handle());
  }

  public long removeRequest() {
    return removeRequest(handle());
  }

  /**
   * The colour is returned as the raw native long, with no conversion to a platform colour type.
   */
  public long getColor() {
    return getColor(handle());
  }

  public String getInitials() {
    return getInitials(handle());
  }

  public boolean getIsSpeaking() {
    return getIsSpeaking(handle());
  }

  public boolean getPhoneOnly() {
    return getPhoneOnly(handle());
  }

  public IAttendee.AttendeeMuteState getMuteState() {
    long nativeValue = getMuteState(handle());
    return IAttendee.AttendeeMuteState.swigToEnum(nativeValue);
  }

  public IAttendee.AttendeeAudioStatus getAudioStatus() {
    long nativeValue = getAudioStatus(handle());
    return IAttendee.AttendeeAudioStatus.swigToEnum(nativeValue);
  }

  protected native long subscribeForEvents_(long handle, EventSink eventSink, Object tag);
  protected native void unsubscribeForEvents(long handle, long eventSinkHandle);
  protected native long getRole(long handle);
  protected native String getName(long handle);
  protected native String getEmailAddress(long handle);
  protected native String getSmallPhoto(long handle);
  protected native long mute(long handle);
  protected native long unmute(long handle);
  protected native boolean isMuted(long handle);
  protected native boolean isFlagRaised(long handle);
  protected native long raiseFlag(long handle);
  protected native long lowerFlag(long handle);
  protected native boolean isActionAvailable(long handle, long action, long reason);
  protected native long makePresenter(long handle);
  protected native long makeAttendee(long handle);
  protected native long removeRequest(long handle);
  protected native long getColor(long handle);
  protected native String getInitials(long handle);
  protected native boolean getIsSpeaking(long handle);
  protected native boolean getPhoneOnly(long handle);
  protected native long getMuteState(long handle);
  protected native long getAudioStatus(long handle);
}
