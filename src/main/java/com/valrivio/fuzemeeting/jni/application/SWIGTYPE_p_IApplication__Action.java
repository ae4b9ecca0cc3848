/*
 * Keeps a native address as an opaque long; the two-argument constructor stores cPtr and ignores
 * futureUse, and getCPtr returns 0 for null.
 */
package com.valrivio.fuzemeeting.jni.application;

public class SWIGTYPE_p_IApplication__Action {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IApplication__Action(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IApplication__Action() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IApplication__Action obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
