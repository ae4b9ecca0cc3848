/*
 * Opaque holder for a native time value address; getCPtr yields 0 for null, and the boolean
 * argument is unused.
 */
package com.valrivio.fuzemeeting.jni.recordings;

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
