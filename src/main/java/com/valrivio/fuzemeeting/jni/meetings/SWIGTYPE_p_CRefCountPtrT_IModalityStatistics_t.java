/*
 * Passed to the modality getModalityStatistics methods by its native address; only that address is
 * kept, the default is 0, and getCPtr maps null to 0.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class SWIGTYPE_p_CRefCountPtrT_IModalityStatistics_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_CRefCountPtrT_IModalityStatistics_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CRefCountPtrT_IModalityStatistics_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CRefCountPtrT_IModalityStatistics_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
