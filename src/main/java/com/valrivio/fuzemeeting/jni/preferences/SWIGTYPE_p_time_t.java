/*
 * Keeps a native address as an opaque long; getCPtr returns it, or 0 for null, and the
 * constructor's boolean is ignored.
 */
package com.valrivio.fuzemeeting.jni.preferences;

public class SWIGTYPE_p_time_t {
    private transient long swigCPtr;

    protected SWIGTYPE_p_time_t(long cPtr, boolean futureUse) {
        this.swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_time_t() {
        this.swigCPtr = 0;
    }

    protected static long getCPtr(SWIGTYPE_p_time_t obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
}
