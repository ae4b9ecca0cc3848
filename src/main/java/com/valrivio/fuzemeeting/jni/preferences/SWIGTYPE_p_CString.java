/*
 * Opaque holder for a native string pointer; the constructor's flag is ignored and nothing here
 * frees the pointer.
 */
package com.valrivio.fuzemeeting.jni.preferences;

public class SWIGTYPE_p_CString {
    private transient long swigCPtr;

    protected SWIGTYPE_p_CString(long cPtr, boolean futureUse) {
        swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_CString() {
        swigCPtr = 0;
    }

    protected static long getCPtr(SWIGTYPE_p_CString obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
}
