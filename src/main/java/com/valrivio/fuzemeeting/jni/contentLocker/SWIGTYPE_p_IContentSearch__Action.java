/*
 * Opaque handle over a native address; subclasses and package code read the address through
 * getCPtr, which yields 0 for a null reference.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class SWIGTYPE_p_IContentSearch__Action {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IContentSearch__Action(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IContentSearch__Action() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IContentSearch__Action obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
