/*
 * Opaque holder for a native pointer to a collection of audio capture devices, with no accessors;
 * getCPtr returns 0 for null.
 */
package com.valrivio.fuzemeeting.jni.preferences;

public class SWIGTYPE_p_IPreferences__AudioCaptureDeviceCollection {
    private transient long swigCPtr;

    protected SWIGTYPE_p_IPreferences__AudioCaptureDeviceCollection(long cPtr, boolean futureUse) {
        swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_IPreferences__AudioCaptureDeviceCollection() {
        swigCPtr = 0;
    }

    protected static long getCPtr(SWIGTYPE_p_IPreferences__AudioCaptureDeviceCollection obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
}
