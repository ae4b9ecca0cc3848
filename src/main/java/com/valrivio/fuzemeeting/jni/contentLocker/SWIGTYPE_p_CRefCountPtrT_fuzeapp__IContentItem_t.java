/*
 * Holds an item pointer's native address, used by IContentManager createItem and deleteItem;
 * getCPtr maps null to 0 and nothing is freed.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContentItem_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContentItem_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContentItem_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContentItem_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
