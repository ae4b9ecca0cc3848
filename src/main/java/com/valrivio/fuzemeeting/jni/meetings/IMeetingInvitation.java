/*
 * Wraps an object, reached through a long handle, whose id, name and email address are read
 * through meetingsJNI and returned as new SWIGTYPE_p_CString wrappers; delete and finalize end the
 * wrapper's use of the handle.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class IMeetingInvitation {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IMeetingInvitation(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMeetingInvitation obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Releases the handle only when owned, and at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_IMeetingInvitation(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Once delete has run, these calls pass handle 0.
   */
  public SWIGTYPE_p_CString getId() {
    return new SWIGTYPE_p_CString(meetingsJNI.IMeetingInvitation_getId(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getName() {
    return new SWIGTYPE_p_CString(meetingsJNI.IMeetingInvitation_getName(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getEmailAddress() {
    return new SWIGTYPE_p_CString(meetingsJNI.IMeetingInvitation_getEmailAddress(swigCPtr, this), true);
  }

}
