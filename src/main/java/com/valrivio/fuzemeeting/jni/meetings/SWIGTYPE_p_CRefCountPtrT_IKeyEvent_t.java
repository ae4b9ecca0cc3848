/*
 * Stores a native address only, ignoring the constructor's boolean; without arguments the address
 * is 0, and getCPtr gives 0 for null.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class SWIGTYPE_p_CRefCountPtrT_IKeyEvent_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_CRefCountPtrT_IKeyEvent_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CRefCountPtrT_IKeyEvent_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CRefCountPtrT_IKeyEvent_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
