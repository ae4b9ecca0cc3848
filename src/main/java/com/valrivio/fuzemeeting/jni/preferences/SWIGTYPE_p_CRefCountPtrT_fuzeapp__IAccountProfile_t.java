/*
 * Holds a native reference-counted account-profile pointer as an opaque long; getCPtr hands it
 * back, giving 0 for null.
 */
package com.valrivio.fuzemeeting.jni.preferences;

public class SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAccountProfile_t {
    private transient long swigCPtr;

    protected SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAccountProfile_t(long cPtr, boolean futureUse) {
        swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAccountProfile_t() {
        swigCPtr = 0;
    }

    protected static long getCPtr(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAccountProfile_t obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
}
