/*
 * Wraps a native vector address in a Java object that only carries it. The two-argument
 * constructor stores the address and ignores its boolean, the no-argument one stores 0, and
 * getCPtr maps null to 0.
 */
package com.valrivio.fuzemeeting.jni.preferences;

/**
 * Java wrapper class for std::vector<CRefCountPtr<fuzeapp::IAudioCaptureDevice> > pointer type
 */
public class SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IAudioCaptureDevice_t_t {

    private transient long swigCPtr;

    protected SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IAudioCaptureDevice_t_t(long swigCPtr, boolean futureUse) {
        this.swigCPtr = swigCPtr;
    }

    protected SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IAudioCaptureDevice_t_t() {
        swigCPtr = 0;
    }

    protected static long getCPtr(SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IAudioCaptureDevice_t_t obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

}
