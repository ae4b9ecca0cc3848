/*
 * Wraps a raw native address passed to the protected constructor; the boolean argument is not
 * stored, and getCPtr returns the address, or 0 for null.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class SWIGTYPE_p_IContentManager__ContentItemCollection {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IContentManager__ContentItemCollection(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IContentManager__ContentItemCollection() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IContentManager__ContentItemCollection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
