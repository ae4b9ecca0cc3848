/*
 * Stores one native address set at construction, or 0 from the no-argument constructor, and
 * getCPtr reads it back, mapping null to 0.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class SWIGTYPE_p_IContentItem__Properties {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IContentItem__Properties(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IContentItem__Properties() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IContentItem__Properties obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
