/*
 * Holds a search pointer's native address for native calls; getCPtr maps null to 0, and the
 * boolean constructor argument is ignored.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class SWIGTYPE_p_CRefCountPtrT_IContentSearch_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_CRefCountPtrT_IContentSearch_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CRefCountPtrT_IContentSearch_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CRefCountPtrT_IContentSearch_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
