/*
 * Wraps a native account profile as Java getters, setters and actions, reaching it through the
 * handle held by EventObjectBase. Each public method passes handle() and its arguments to a
 * protected native method of the same name and returns that result. Only the upload state is
 * converted, from a native number to an enum. Event subscription follows the same pattern through
 * the two base-class hooks. Setters return nothing, while uploadPhoto, removePhoto and commit
 * return the native long.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.EventObjectBase;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.preferences.IAccountProfile;

public class AccountProfile extends EventObjectBase {
  public AccountProfile() {
    super();
  }

  public AccountProfile(long handle) {
    super(handle);
  }

  /**
   * Only the handle and the sink reach the native side, and the tag argument is not forwarded. The
   * native subscription result is returned unchanged.
   */
  @Override
  protected long subscribeForEvents_(EventSink eventSink, Object tag) {
    return subscribeForEvents_(handle(), eventSink);
  }

  @Override
  protected void unsubscribeForEvents(long eventSinkHandle) {
    unsubscribeForEvents(handle(), eventSinkHandle);
  }

  /**
   * The public method and its native twin share a name and differ only by the leading long
   * parameter. Dropping handle() here would call this same method again and recurse until
   * StackOverflowError, and the same holds for every wrapper below.
   */
  public String getLargeAvatar() {
    return getLargeAvatar(handle());
  }

  public long uploadPhoto(String photoPath) {
    return uploadPhoto(handle(), photoPath);
  }

  /**
   * The native state arrives as a long and is narrowed to int before swigToEnum, which keeps only
   * the low 32 bits. A small value such as 2 passes through unchanged.
   */
  public IAccountProfile.UploadStates getUploadState() {
    long nativeValue = getUploadState(handle());
    return IAccountProfile.UploadStates.swigToEnum((int)nativeValue);
  }

  public long removePhoto() {
    return removePhoto(handle());
  }

  public String getFirstName() {
    return getFirstName(handle());
  }

  public void setFirstName(String firstName) {
    setFirstName(handle(), firstName);
  }

  public String getLastName() {
    return getLastName(handle());
  }

  public void setLastName(String lastName) {
    setLastName(handle(), lastName);
  }

  public String getTitle() {
    return getTitle(handle());
  }

  public void setTitle(String title) {
    setTitle(handle(), title);
  }

  public String getCompany() {
    return getCompany(handle());
  }

  public void setCompany(String company) {
    setCompany(handle(), company);
  }

  public String getEmailAddress() {
    return getEmailAddress(handle());
  }

  public String getPhoneNumber() {
    return getPhoneNumber(handle());
  }

  public void setPhoneNumber(String phoneNumber) {
    setPhoneNumber(handle(), phoneNumber);
  }

  public long commit() {
    return commit(handle());
  }

  public boolean getCanCreateOpenMeeting() {
    return getCanCreateOpenMeeting(handle());
  }

  public boolean getCanCreatePrivateMeeting() {
    return getCanCreatePrivateMeeting(handle());
  }

  public boolean getCanCreateWebinarMeeting() {
    return getCanCreateWebinarMeeting(handle());
  }

  protected native long subscribeForEvents_(long handle, EventSink eventSink);
  protected native void unsubscribeForEvents(long handle, long eventSinkHandle);
  protected native String getLargeAvatar(long handle);
  protected native long uploadPhoto(long handle, String photoPath);
  protected native long getUploadState(long handle);
  protected native long removePhoto(long handle);
  protected native String getFirstName(long handle);
  protected native void setFirstName(long handle, String firstName);
  protected native String getLastName(long handle);
  protected native void setLastName(long handle, String lastName);
  protected native String getTitle(long handle);
  protected native void setTitle(long handle, String title);
  protected native String getCompany(long handle);
  protected native void setCompany(long handle, String company);
  protected native String getEmailAddress(long handle);
  protected native String getPhoneNumber(long handle);
  protected native void setPhoneNumber(long handle, String phoneNumber);
  protected native long commit(long handle);
  protected native boolean getCanCreateOpenMeeting(long handle);
  protected native boolean getCanCreatePrivateMeeting(long handle);
  protected native boolean getCanCreateWebinarMeeting(long handle);
}
