/*
 * Wraps a native address under a distinct type without owning it; the field is transient, and
 * getCPtr maps a null handle to 0.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class SWIGTYPE_p_CRefCountPtrT_fuzeapp__INoteModality_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_CRefCountPtrT_fuzeapp__INoteModality_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CRefCountPtrT_fuzeapp__INoteModality_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CRefCountPtrT_fuzeapp__INoteModality_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
