/*
 * Carries a native address in a transient field, so Java serialization does not keep it; getCPtr
 * returns that address, or 0 for a null handle.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class SWIGTYPE_p_IContentItem__MeetingIdCollection {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IContentItem__MeetingIdCollection(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IContentItem__MeetingIdCollection() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IContentItem__MeetingIdCollection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
