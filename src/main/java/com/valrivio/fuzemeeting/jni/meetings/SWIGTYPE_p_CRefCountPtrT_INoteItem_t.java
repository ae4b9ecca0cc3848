/*
 * Typed wrapper for a native address: the futureUse flag is ignored, the no-argument constructor
 * stores 0, and getCPtr maps null to 0.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class SWIGTYPE_p_CRefCountPtrT_INoteItem_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_CRefCountPtrT_INoteItem_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CRefCountPtrT_INoteItem_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CRefCountPtrT_INoteItem_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
