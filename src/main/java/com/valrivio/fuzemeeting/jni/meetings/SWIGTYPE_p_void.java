/*
 * Opaque holder for a native untyped address; getCPtr returns the stored address, or 0 for a null
 * holder.
 */
package com.valrivio.fuzemeeting.jni.meetings;

@SuppressWarnings("UnusedDeclaration")
public class SWIGTYPE_p_void {
  private transient long swigCPtr;

  protected SWIGTYPE_p_void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_void() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
