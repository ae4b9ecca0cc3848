/*
 * Opaque handle over a native address; getCPtr returns the stored address, or 0 if the handle
 * reference is null.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class SWIGTYPE_p_std__listT_CString_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__listT_CString_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__listT_CString_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__listT_CString_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
