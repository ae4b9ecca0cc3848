/*
 * Holds a native address of a reference-counted recording search without ever freeing it; the
 * boolean constructor argument is ignored, and getCPtr maps null to 0.
 */
package com.valrivio.fuzemeeting.jni.recordings;

public class SWIGTYPE_p_CRefCountPtrT_fuzeapp__IRecordingSearch_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_CRefCountPtrT_fuzeapp__IRecordingSearch_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CRefCountPtrT_fuzeapp__IRecordingSearch_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IRecordingSearch_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
