/*
 * Opaque holder for one native address. getCPtr returns that address, or 0 when the wrapper is
 * null.
 */
package com.valrivio.fuzemeeting.jni.application;

public class SWIGTYPE_p_fuzeapp__UITag {
  private transient long swigCPtr;

  protected SWIGTYPE_p_fuzeapp__UITag(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_fuzeapp__UITag() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_fuzeapp__UITag obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
