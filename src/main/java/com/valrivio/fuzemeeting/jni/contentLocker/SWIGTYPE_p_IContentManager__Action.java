/*
 * Opaque native handle with no public members: only same-package or subclass code can build one or
 * read its address through getCPtr.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class SWIGTYPE_p_IContentManager__Action {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IContentManager__Action(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IContentManager__Action() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IContentManager__Action obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
