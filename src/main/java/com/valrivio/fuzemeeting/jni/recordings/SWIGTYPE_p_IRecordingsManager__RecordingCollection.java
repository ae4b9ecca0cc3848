/*
 * Keeps a native address of a recordings-manager recording collection, never frees it, and reports
 * 0 from getCPtr for a null wrapper.
 */
package com.valrivio.fuzemeeting.jni.recordings;

public class SWIGTYPE_p_IRecordingsManager__RecordingCollection {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IRecordingsManager__RecordingCollection(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IRecordingsManager__RecordingCollection() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IRecordingsManager__RecordingCollection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
