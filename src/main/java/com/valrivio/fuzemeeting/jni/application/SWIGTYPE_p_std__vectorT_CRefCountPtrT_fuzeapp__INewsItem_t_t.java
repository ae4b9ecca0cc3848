/*
 * Holds one native address without exposing it publicly. Code in this package can recover the
 * address through getCPtr, which answers 0 for null, matching the no-argument constructor's
 * default.
 */
package com.valrivio.fuzemeeting.jni.application;

public class SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__INewsItem_t_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__INewsItem_t_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__INewsItem_t_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__INewsItem_t_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
