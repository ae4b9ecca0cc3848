/*
 * Gives a native address its own Java type so handles cannot be swapped; it owns nothing, and
 * getCPtr returns 0 for a null handle.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class SWIGTYPE_p_IMeetingContentItem__VCardCollection {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IMeetingContentItem__VCardCollection(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IMeetingContentItem__VCardCollection() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IMeetingContentItem__VCardCollection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
