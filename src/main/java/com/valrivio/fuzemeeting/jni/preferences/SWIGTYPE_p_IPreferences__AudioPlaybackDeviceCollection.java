/*
 * Opaque holder for a native pointer to a collection of audio playback devices, with no accessors;
 * getCPtr returns 0 for null.
 */
package com.valrivio.fuzemeeting.jni.preferences;

public class SWIGTYPE_p_IPreferences__AudioPlaybackDeviceCollection {
    private transient long swigCPtr;

    protected SWIGTYPE_p_IPreferences__AudioPlaybackDeviceCollection(long cPtr, boolean futureUse) {
        swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_IPreferences__AudioPlaybackDeviceCollection() {
        swigCPtr = 0;
    }

    protected static long getCPtr(SWIGTYPE_p_IPreferences__AudioPlaybackDeviceCollection obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
}
