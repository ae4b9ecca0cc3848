/*
 * Stores a native address under its own type without owning it; getCPtr reads it back and returns
 * 0 for null.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class SWIGTYPE_p_IMeetingContentItem__Action {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IMeetingContentItem__Action(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IMeetingContentItem__Action() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IMeetingContentItem__Action obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
