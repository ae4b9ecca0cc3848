/*
 * Typed holder for a native address that native calls read through getCPtr; a null handle yields
 * 0, and futureUse is ignored.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class SWIGTYPE_p_IMeetingSearch__MeetingCollection {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IMeetingSearch__MeetingCollection(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IMeetingSearch__MeetingCollection() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IMeetingSearch__MeetingCollection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
