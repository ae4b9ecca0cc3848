/*
 * Carries a native address for a recordings-manager action without interpreting it; getCPtr turns
 * a null wrapper into 0.
 */
package com.valrivio.fuzemeeting.jni.recordings;

public class SWIGTYPE_p_IRecordingsManager__Action {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IRecordingsManager__Action(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IRecordingsManager__Action() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IRecordingsManager__Action obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
