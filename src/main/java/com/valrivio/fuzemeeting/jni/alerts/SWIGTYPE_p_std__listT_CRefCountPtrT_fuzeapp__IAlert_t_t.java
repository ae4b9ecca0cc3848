/*
 * Carries an opaque native address without owning it; dropping the handle frees nothing, the
 * constructor ignores its flag, and getCPtr returns zero for a null handle.
 */
package com.valrivio.fuzemeeting.jni.alerts;

public class SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IAlert_t_t {
    private transient long swigCPtr;

    protected SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IAlert_t_t(long cPtr, boolean futureUse) {
        this.swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IAlert_t_t() {
        this.swigCPtr = 0L;
    }

    protected static long getCPtr(SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IAlert_t_t obj) {
        return (obj == null) ? 0L : obj.swigCPtr;
    }
}
