/*
 * Opaque holder for a native pointer to an account-profile action value, with no accessors; the
 * no-argument constructor leaves it 0.
 */
package com.valrivio.fuzemeeting.jni.preferences;

public class SWIGTYPE_p_IAccountProfile__Action {
    private transient long swigCPtr;

    protected SWIGTYPE_p_IAccountProfile__Action(long cPtr, boolean futureUse) {
        swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_IAccountProfile__Action() {
        swigCPtr = 0;
    }

    protected static long getCPtr(SWIGTYPE_p_IAccountProfile__Action obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
}
