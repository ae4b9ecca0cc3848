/*
 * Passes a native container address through Java unread. Construction stores either the given long
 * or 0, and getCPtr returns it, or 0 for null, so 0 stands for both an empty wrapper and no
 * wrapper.
 */
package com.valrivio.fuzemeeting.jni.preferences;

/**
 * Java wrapper class for std::vector<CRefCountPtr<fuzeapp::IAudioPlaybackDevice> > pointer type
 */
public class SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IAudioPlaybackDevice_t_t {

    private transient long swigCPtr;

    protected SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IAudioPlaybackDevice_t_t(long swigCPtr, boolean futureUse) {
        this.swigCPtr = swigCPtr;
    }

    protected SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IAudioPlaybackDevice_t_t() {
        swigCPtr = 0;
    }

    protected static long getCPtr(SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IAudioPlaybackDevice_t_t obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

}
