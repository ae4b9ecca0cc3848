/*
 * Opaque holder for a native pointer to a collection of video devices, with no accessors; getCPtr
 * gives 0 for a null wrapper.
 */
package com.valrivio.fuzemeeting.jni.preferences;

public class SWIGTYPE_p_IPreferences__VideoDeviceCollection {
    private transient long swigCPtr;

    protected SWIGTYPE_p_IPreferences__VideoDeviceCollection(long cPtr, boolean futureUse) {
        swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_IPreferences__VideoDeviceCollection() {
        swigCPtr = 0;
    }

    protected static long getCPtr(SWIGTYPE_p_IPreferences__VideoDeviceCollection obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
}
