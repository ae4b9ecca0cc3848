/*
 * Carries a native address for a recording action without interpreting it; getCPtr maps null to 0.
 */
package com.valrivio.fuzemeeting.jni.recordings;

public class SWIGTYPE_p_IRecording__Action {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IRecording__Action(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IRecording__Action() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IRecording__Action obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
