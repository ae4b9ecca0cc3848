/*
 * Typed wrapper for a native address: the constructor ignores futureUse, and getCPtr returns 0 for
 * null.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class SWIGTYPE_p_IVideoModality__Properties {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IVideoModality__Properties(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IVideoModality__Properties() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IVideoModality__Properties obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
