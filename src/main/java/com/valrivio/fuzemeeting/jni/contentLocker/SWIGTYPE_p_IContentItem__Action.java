/*
 * Opaque handle around a native address: the protected constructor stores it and getCPtr returns
 * it, or 0 when the handle is null.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class SWIGTYPE_p_IContentItem__Action {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IContentItem__Action(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IContentItem__Action() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IContentItem__Action obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
