/*
 * Wraps a native meeting recording behind a long handle. Getters read metadata, progress and
 * download state from native code, and updateDescription, publish and download start native
 * operations and return their results. Event subscription uses the same handle.
 */
package com.valrivio.fuzemeeting.applayer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valrivio.fuzemeeting.applayer.EventObjectBase;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.recordings.IRecording;

/**
 * Parcelable carries only the native handle, so a restored Recording refers to the same native
 * recording.
 */
public class Recording extends EventObjectBase implements Parcelable {
    public Recording(long handle) { super(handle); }

    @Override
    protected long subscribeForEvents_(EventSink eventSink, Object tag) {
        // The tag is not forwarded, because the native subscribe takes only the handle and the
        // sink.
        return subscribeForEvents(handle(), eventSink);
    }

    @Override
    protected void unsubscribeForEvents(long eventSinkHandle) {
        unsubscribeForEvents(handle(), eventSinkHandle);
    }

    public String getId() { return getId(handle()); }
    public String getMeetingId() { return getMeetingId(handle()); }
    public long getDuration() { return getDuration(handle()); }
    /**
     * Returns the value of the native getStartTime call.
     */
    public long getTimestamp() { return getStartTime(handle()); }
    public long getExpiryTime() { return getExpiryTime(handle()); }
    public String getUrl() { return getUrl(handle()); }
    public String getPlaybackUrl() { return getPlaybackUrl(handle()); }
    public String getName() { return getName(handle()); }
    public String getDescription() { return getDescription(handle()); }
    public boolean getIsViewable() { return getIsViewable(handle()); }
    public boolean hasVideo() { return hasVideo(handle()); }
    public String getPassword() { return getPassword(handle()); }
    public int getProgress() { return getProgress(handle()); }
    public String getFileName() { return getFileName(handle()); }

    public String updateDescription(String value) { return updateDescription(handle(), value); }
    /**
     * All arguments, including the invite array and timeout, go to native code unchanged; the
     * native long result is returned as is.
     */
    public long publish(String[] emailInvites, String message, long timeout, String password) {
        return publish(handle(), emailInvites, message, timeout, password);
    }

    public long download(String downloadLocation) { return download(handle(), downloadLocation); }

    public IRecording.DownloadStates getDownloadState() {
        long downloadState = getDownloadState(handle());
        // The native long state is narrowed to int before swigToEnum maps it to a DownloadStates
        // constant.
        return IRecording.DownloadStates.swigToEnum((int)downloadState);
    }

    // Methods
    protected native long download(long handle, String downloadLocation);
    protected native String updateDescription(long handle, String value);
    protected native long publish(long handle, String[] emailInvites, String message, long timeout, String password);
    // Properties
    protected native boolean getIsViewable(long handle);
    protected native boolean hasVideo(long handle);
    protected native long getDownloadState(long handle);
    protected native int getProgress(long handle);
    protected native String getDescription(long handle);
    protected native long getDuration(long handle);
    protected native long getExpiryTime(long handle);
    protected native String getId(long handle);
    protected native String getMeetingId(long handle);
    protected native String getName(long handle);
    protected native String getFileName(long handle);
    protected native String getPassword(long handle);
    protected native String getPlaybackUrl(long handle);
    protected native long getStartTime(long handle);
    protected native String getUrl(long handle);
    // Subscriptions
    protected native long subscribeForEvents(long handle, EventSink eventSink);
    protected native void unsubscribeForEvents(long handle, long eventSinkHandle);

    // region to support parcelable

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a long and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the handle is written, so createFromParcel must read exactly one long in the same
        // order.
        parcel.writeLong(handle());
    }

    /**
     * Android requires this static CREATOR field to rebuild a Recording from a Parcel.
     */
    public static final Creator<Recording> CREATOR = new Creator<Recording>() {
        @Override
        public Recording createFromParcel(Parcel parcel) { return new Recording(parcel.readLong()); }

        @Override
        public Recording[] newArray(int size) { return new Recording[size]; }
    };

    // endregion

}
