/*
 * Holds a raw native address of a reference-counted recording; nothing here frees it, and getCPtr
 * returns 0 for a null wrapper.
 */
package com.valrivio.fuzemeeting.jni.recordings;

public class SWIGTYPE_p_CRefCountPtrT_fuzeapp__IRecording_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_CRefCountPtrT_fuzeapp__IRecording_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CRefCountPtrT_fuzeapp__IRecording_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IRecording_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
