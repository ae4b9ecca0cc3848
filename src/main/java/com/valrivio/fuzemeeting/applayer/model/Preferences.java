/*
 * Wraps native meeting preferences behind a long handle. Traversal methods wrap returned native
 * handles in AccountProfile, RenderSource or VideoDevice objects. Property getters and setters and
 * the per-mode fetches each forward handle() and their converted arguments to a matching native
 * method. Enum arguments are passed to native code as their swigValue.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.AppLayerHandle;
import com.valrivio.fuzemeeting.jni.meetings.IMeeting;
import com.valrivio.fuzemeeting.jni.preferences.IPreferences;

import java.util.ArrayList;

public class Preferences extends AppLayerHandle {
    public Preferences(long handle) { super(handle); }

    public AccountProfile getAccountProfile() {
        // A new AccountProfile wrapper is built on every call, so two calls give two distinct Java
        // objects.
        long handle = getAccountProfile(handle());
        return new AccountProfile(handle);
    }

    public RenderSource getRenderSource() {
        // As with the other traversals, this builds a fresh wrapper around whatever handle native
        // code returns.
        long handle = getRenderSource(handle());
        return new RenderSource(handle);
    }

    /**
     * Returns the native long result unchanged. stopPreview does the same.
     */
    public long startPreview() {
        return startPreview(handle());
    }
    public long stopPreview() {
        return stopPreview(handle());
    }

    public VideoDevice getVideoDevice() {
        // Wraps the currently selected device. Compare it with getVideoDevices by handle, not by
        // object identity.
        long handle = getVideoDevice(handle());
        return new VideoDevice(handle);
    }
    public VideoDevice[] getVideoDevices() {
        // Each native handle becomes a new VideoDevice in native order. An empty native array
        // gives an empty result.
        long[] videoDeviceHandles = getVideoDevices(handle());
        ArrayList<VideoDevice> videoDevices = new ArrayList<>();

        for (long videoDevice : videoDeviceHandles) {
            VideoDevice device = new VideoDevice(videoDevice);
            videoDevices.add(device);
        }
        return videoDevices.toArray(new VideoDevice[videoDevices.size()]);
    }
    public void setVideoDevice(VideoDevice videoDevice) {
        // Passes only the device's handle. A null argument throws a NullPointerException before
        // native code is reached, and the native long result is discarded.
        setVideoDevice(handle(), videoDevice.handle());
    }

    public boolean getStartAudio() { return getStartAudio(handle()); }
    /**
     * Each setter writes straight through to native code; no value is cached in Java.
     */
    public void setStartAudio(boolean value) { setStartAudio(handle(), value); }

    public boolean getStartAudioMuted() { return getStartAudioMuted(handle()); }
    public void setStartAudioMuted(boolean value) { setStartAudioMuted(handle(), value); }

    public boolean getStartVideo() { return getStartVideo(handle()); }
    public void setStartVideo(boolean value) { setStartVideo(handle(), value); }

    public boolean getStartInCarMode() { return getStartInCarMode(handle()); }
    public void setStartInCarMode(boolean value) { setStartInCarMode(handle(), value); }

    /**
     * The string is handed to native code as given.
     */
    public void setPhoneNumber(String value) { setPhoneNumber(handle(), value); }

    /**
     * The meeting mode enum is converted to its swigValue. The four fetchDefault methods below
     * follow the same pattern with a different native call.
     */
    public boolean fetchDefaultAutoRecord(IMeeting.MeetingModes mode) {
        return fetchDefaultAutoRecord(handle(), mode.swigValue());
    }

    public boolean fetchDefaultTollFree(IMeeting.MeetingModes mode) {
        return fetchDefaultTollFree(handle(), mode.swigValue());
    }

    public boolean fetchDefaultInternationalDial(IMeeting.MeetingModes mode) {
        return fetchDefaultInternationalDial(handle(), mode.swigValue());
    }

    public boolean fetchDefaultAutoAccept(IMeeting.MeetingModes mode) {
        return fetchDefaultAutoAccept(handle(), mode.swigValue());
    }

    public boolean fetchDefaultAudioChimes(IMeeting.MeetingModes mode) {
        return fetchDefaultAudioChimes(handle(), mode.swigValue());
    }

    /**
     * The feature flag enum is passed as its swigValue, and the boolean comes straight from native
     * code.
     */
    public boolean fetchFeatureFlag(IPreferences.FeatureFlags featureFlagToTest) {
        return fetchFeatureFlag(handle(), featureFlagToTest.swigValue());
    }

    // Traversals
    protected native long getAccountProfile(long handle);
    protected native long getRenderSource(long handle);
    protected native long getVideoDevice(long handle);
    protected native long[] getVideoDevices(long handle);

    // Methods
    protected native long setVideoDevice(long handle, long videoDevice);
    protected native long startPreview(long handle);
    protected native long stopPreview(long handle);

    // Fetches
    protected native boolean fetchDefaultAudioChimes(long handle, long meetingMode);
    protected native boolean fetchDefaultAutoAccept(long handle, long meetingMode);
    protected native boolean fetchDefaultAutoRecord(long handle, long meetingMode);
    protected native boolean fetchDefaultInternationalDial(long handle, long meetingMode);
    protected native boolean fetchDefaultTollFree(long handle, long meetingMode);
    protected native boolean fetchFeatureFlag(long handle, long featureFlag);

    // Properties
    protected native boolean getStartAudio(long handle);
    protected native void setStartAudio(long handle, boolean value);

    protected native boolean getStartAudioMuted(long handle);
    protected native void setStartAudioMuted(long handle, boolean value);

    protected native boolean getStartVideo(long handle);
    protected native void setStartVideo(long handle, boolean value);

    protected native boolean getStartInCarMode(long handle);
    protected native void setStartInCarMode(long handle, boolean value);

    protected native void setPhoneNumber(long handle, String value);
}
