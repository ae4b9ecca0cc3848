/*
 * Holds a bare native address to pass to native calls; it has no ownership flag or delete, so it
 * never frees what it points to.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class SWIGTYPE_p_CRefCountPtrT_IContentItem_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_CRefCountPtrT_IContentItem_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CRefCountPtrT_IContentItem_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CRefCountPtrT_IContentItem_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
