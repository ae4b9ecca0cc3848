/*
 * Opaque handle for a native address: the constructor's boolean is ignored, nothing here frees the
 * memory, and getCPtr maps a null handle to zero.
 */
package com.valrivio.fuzemeeting.jni.alerts;

public class SWIGTYPE_p_IAlertsManager__Properties {
    private transient long swigCPtr;

    protected SWIGTYPE_p_IAlertsManager__Properties(long cPtr, boolean futureUse) {
        this.swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_IAlertsManager__Properties() {
        this.swigCPtr = 0L;
    }

    protected static long getCPtr(SWIGTYPE_p_IAlertsManager__Properties obj) {
        return (obj == null) ? 0L : obj.swigCPtr;
    }
}
