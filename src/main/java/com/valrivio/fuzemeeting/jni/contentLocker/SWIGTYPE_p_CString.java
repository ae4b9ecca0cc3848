/*
 * Holds a native string address for passing and returning; the boolean argument is ignored and
 * nothing frees the string.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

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
