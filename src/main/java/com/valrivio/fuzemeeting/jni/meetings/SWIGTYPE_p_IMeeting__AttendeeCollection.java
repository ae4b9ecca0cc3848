/*
 * Typed wrapper for a native address: the constructor ignores futureUse, nothing frees the
 * address, and getCPtr maps null to 0.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class SWIGTYPE_p_IMeeting__AttendeeCollection {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IMeeting__AttendeeCollection(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IMeeting__AttendeeCollection() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IMeeting__AttendeeCollection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
