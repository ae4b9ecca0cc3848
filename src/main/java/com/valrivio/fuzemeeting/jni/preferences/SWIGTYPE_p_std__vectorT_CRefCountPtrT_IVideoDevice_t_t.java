/*
 * Carries a native vector address as an opaque long so it can cross JNI without Java reading it.
 * getCPtr hands the address back, or 0 for a null wrapper, and nothing here frees the memory.
 */
package com.valrivio.fuzemeeting.jni.preferences;

/**
 * Java wrapper class for std::vector<CRefCountPtr<IVideoDevice> > pointer type
 */
public class SWIGTYPE_p_std__vectorT_CRefCountPtrT_IVideoDevice_t_t {

    private transient long swigCPtr;

    protected SWIGTYPE_p_std__vectorT_CRefCountPtrT_IVideoDevice_t_t(long swigCPtr, boolean futureUse) {
        this.swigCPtr = swigCPtr;
    }

    protected SWIGTYPE_p_std__vectorT_CRefCountPtrT_IVideoDevice_t_t() {
        this.swigCPtr = 0;
    }

    protected static long getCPtr(SWIGTYPE_p_std__vectorT_CRefCountPtrT_IVideoDevice_t_t obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

}
