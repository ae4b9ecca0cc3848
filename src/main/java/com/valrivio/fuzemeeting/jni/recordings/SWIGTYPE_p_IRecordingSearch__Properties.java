/*
 * Carries a native address for a recording-search properties value without reading it; getCPtr
 * turns a null wrapper into 0.
 */
package com.valrivio.fuzemeeting.jni.recordings;

public class SWIGTYPE_p_IRecordingSearch__Properties {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IRecordingSearch__Properties(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IRecordingSearch__Properties() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IRecordingSearch__Properties obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
