/*
 * Opaque holder for a native pointer to audio-playback-device properties; getCPtr returns the
 * pointer, or 0 when given a null wrapper.
 */
package com.valrivio.fuzemeeting.jni.preferences;

public class SWIGTYPE_p_IAudioPlaybackDevice__Properties {
    private transient long swigCPtr;

    protected SWIGTYPE_p_IAudioPlaybackDevice__Properties(long cPtr, boolean futureUse) {
        swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_IAudioPlaybackDevice__Properties() {
        swigCPtr = 0;
    }

    protected static long getCPtr(SWIGTYPE_p_IAudioPlaybackDevice__Properties obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
}
