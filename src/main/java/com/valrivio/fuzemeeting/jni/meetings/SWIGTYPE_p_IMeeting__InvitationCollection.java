/*
 * Gives a native address a distinct Java type so it cannot be passed as another handle; getCPtr
 * maps null to 0.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class SWIGTYPE_p_IMeeting__InvitationCollection {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IMeeting__InvitationCollection(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IMeeting__InvitationCollection() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IMeeting__InvitationCollection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
