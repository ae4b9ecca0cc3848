/*
 * Stores a single native address. getCPtr returns it, or 0 when handed null, and the futureUse
 * flag has no effect on what is kept.
 */
package com.valrivio.fuzemeeting.jni.application;

public class SWIGTYPE_p_IApplication__Properties {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IApplication__Properties(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IApplication__Properties() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IApplication__Properties obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
