/*
 * Keeps a native address opaque to Java; dropping the handle frees nothing, the constructor flag
 * is ignored, and getCPtr answers zero for a null handle.
 */
package com.valrivio.fuzemeeting.jni.application;

public class SWIGTYPE_p_CRefCountPtrT_fuzeapp__IRecordingsManager_t {
    private transient long swigCPtr;

    protected SWIGTYPE_p_CRefCountPtrT_fuzeapp__IRecordingsManager_t(long cPtr, boolean futureUse) {
        this.swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_CRefCountPtrT_fuzeapp__IRecordingsManager_t() {
        this.swigCPtr = 0L;
    }

    protected static long getCPtr(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IRecordingsManager_t obj) {
        return (obj == null) ? 0L : obj.swigCPtr;
    }
}
