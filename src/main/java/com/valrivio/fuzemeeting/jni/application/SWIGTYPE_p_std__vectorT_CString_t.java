/*
 * Wraps a native address in a Java object so it can be passed around by type. getCPtr unwraps it,
 * and null becomes 0.
 */
package com.valrivio.fuzemeeting.jni.application;

public class SWIGTYPE_p_std__vectorT_CString_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_CString_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_CString_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_CString_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
