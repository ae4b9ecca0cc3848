/*
 * Handle for the address CApplicationEvent's state getter returns and its setter takes; it ignores
 * the ownership flag and frees nothing.
 */
package com.valrivio.fuzemeeting.jni.application;

public class SWIGTYPE_p_CString {
    private transient long swigCPtr;

    protected SWIGTYPE_p_CString(long cPtr, boolean futureUse) {
        this.swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_CString() {
        this.swigCPtr = 0L;
    }

    protected static long getCPtr(SWIGTYPE_p_CString obj) {
        return (obj == null) ? 0L : obj.swigCPtr;
    }
}
