/*
 * Opaque holder for a native time_t address; it keeps only the address, and getCPtr returns it, or
 * 0 for null.
 */
package com.valrivio.fuzemeeting.jni.meetings;

@SuppressWarnings("UnusedDeclaration")
public class SWIGTYPE_p_time_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_time_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_time_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_time_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
