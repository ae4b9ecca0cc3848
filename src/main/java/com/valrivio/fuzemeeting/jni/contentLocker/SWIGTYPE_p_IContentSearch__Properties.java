/*
 * Pairs one transient long address with a static getCPtr accessor that returns it, or 0 when
 * passed null, so callers can send it to native code.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class SWIGTYPE_p_IContentSearch__Properties {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IContentSearch__Properties(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IContentSearch__Properties() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IContentSearch__Properties obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
