/*
 * Keeps a native address as a long; the default constructor sets it to 0, which getCPtr also
 * returns when it is given null.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class SWIGTYPE_p_IContentManager__Properties {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IContentManager__Properties(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IContentManager__Properties() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IContentManager__Properties obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
