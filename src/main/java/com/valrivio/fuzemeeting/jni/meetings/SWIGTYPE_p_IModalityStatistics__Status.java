/*
 * Stores a native address under its own Java type; nothing here frees it, and getCPtr returns 0
 * for null.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class SWIGTYPE_p_IModalityStatistics__Status {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IModalityStatistics__Status(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IModalityStatistics__Status() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IModalityStatistics__Status obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
