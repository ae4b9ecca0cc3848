/*
 * Holds a native address under a distinct type; it frees nothing, and getCPtr maps null to 0.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class SWIGTYPE_p_CString {
  private transient long swigCPtr;

  protected SWIGTYPE_p_CString(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CString() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CString obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
