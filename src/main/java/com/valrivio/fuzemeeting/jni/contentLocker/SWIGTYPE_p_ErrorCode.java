/*
 * Holds a native address as an opaque handle, and getCPtr hands that address back, giving 0 for a
 * null handle.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class SWIGTYPE_p_ErrorCode {
  private transient long swigCPtr;

  protected SWIGTYPE_p_ErrorCode(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_ErrorCode() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_ErrorCode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
