/*
 * Opaque handle that keeps only a native address: the constructor's boolean is not stored, the
 * no-argument form holds 0, and getCPtr maps null to 0.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class SWIGTYPE_p_CRefCountPtrT_IAttendee_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_CRefCountPtrT_IAttendee_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CRefCountPtrT_IAttendee_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CRefCountPtrT_IAttendee_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
