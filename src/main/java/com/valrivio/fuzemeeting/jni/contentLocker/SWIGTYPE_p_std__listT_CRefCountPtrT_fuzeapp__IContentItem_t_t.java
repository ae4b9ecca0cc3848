/*
 * Wraps a native address in a transient long field set by the protected constructor; getCPtr
 * returns that value for native calls and returns 0 when the handle itself is null.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IContentItem_t_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IContentItem_t_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IContentItem_t_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IContentItem_t_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
