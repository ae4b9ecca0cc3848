/*
 * Handle for the address getErrorCode returns and the two-argument constructor accepts; the flag
 * is ignored and nothing is freed.
 */
package com.valrivio.fuzemeeting.jni.application;

public class SWIGTYPE_p_ErrorCode {
    private transient long swigCPtr;

    protected SWIGTYPE_p_ErrorCode(long cPtr, boolean futureUse) {
        this.swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_ErrorCode() {
        this.swigCPtr = 0L;
    }

    protected static long getCPtr(SWIGTYPE_p_ErrorCode obj) {
        return (obj == null) ? 0L : obj.swigCPtr;
    }
}
