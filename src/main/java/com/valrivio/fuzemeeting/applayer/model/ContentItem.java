/*
 * Wraps a native document item through a long handle. Getters report its metadata, download and
 * upload states, progress and error code. Action methods start an upload or download, cancel, or
 * attach the item to or detach it from a meeting. Each method passes handle() to a same-named
 * native method and returns its result unchanged, apart from the two state values, which are
 * mapped to IContentItem enums. Nothing is cached on the Java side, so every read goes to native
 * code again.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.EventObjectBase;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.contentLocker.IContentItem;

/**
 * This class represents a document item
 * It may be downloaded to download files into, or uploaded to add a file
 *
 */
public class ContentItem extends EventObjectBase {
    public ContentItem(long handle) {
        super(handle);
    }

    /**
     * The tag is not forwarded; only the handle and the sink are.
     */
    @Override
    protected long subscribeForEvents_(EventSink eventSink, Object tag) {
        return subscribeForEvents(handle(), eventSink);
    }

    @Override
    protected void unsubscribeForEvents(long eventSinkHandle) {
        unsubscribeForEvents(handle(), eventSinkHandle);
    }

    public int getIndex() {
        return getIndex(handle());
    }

    public String getId() {
        return getId(handle());
    }

    public String getTabOrder() {
        return getTabOrder(handle());
    }

    public String getTabName() {
        return getTabName(handle());
    }

    public String getFileName() {
        return getFileName(handle());
    }

    public String getFileExtension() {
        return getFileExtension(handle());
    }

    public String getPages() {
        return getPages(handle());
    }

    /**
     * Size and timestamp come back as raw native longs; no unit conversion happens here.
     */
    public long getSize() {
        return getSize(handle());
    }

    public long getTimestamp() {
        return getTimestamp(handle());
    }

    public String getThumbnail() {
        return getThumbnail(handle());
    }

    public IContentItem.DownloadStates getDownloadState() {
        // The long state code is narrowed to int and mapped through swigToEnum to the
        // DownloadStates constant with that value.
        long n = getDownloadState(handle());
        return IContentItem.DownloadStates.swigToEnum((int)n);
    }

    public IContentItem.UploadStates getUploadState() {
        // Same narrowing and mapping as the download state, into UploadStates.
        long n = getUploadState(handle());
        return IContentItem.UploadStates.swigToEnum((int)n);
    }

    public int getProgress() {
        return getProgress(handle());
    }

    /**
     * Returned as the raw native long, with no mapping to an enum.
     */
    public long getErrorCode() {
        return getErrorCode(handle());
    }

    /**
     * This method will be used to add file to a fuze meeting.
     *
     * @param itemName  Name of the file.
     * @param filePath  Path of the file to attach to the meeting.
     * @param meetingId Meeting to attach the file to.
     */
    public long upload(String itemName, String filePath, String meetingId) {
        // All three strings are passed to native code as given, with no checks here, and the long
        // result is returned unchanged.
        return upload(handle(), itemName, filePath, meetingId);
    }

    /**
     * This method will be used to download the file from the fuze server.
     *
     * @param downloadPath  Local path for the downloaded file.
     */
    public long download(String downloadPath) {
        // Only the local path is passed; the item being downloaded is fixed by this object's
        // handle.
        return download(handle(), downloadPath);
    }

    /**
     * Like addToMeeting and removeFromMeeting, this returns the native long result without
     * interpreting it.
     */
    public long cancel() {
        return cancel(handle());
    }

    public long addToMeeting(String meetingId) {
        return addToMeeting(handle(), meetingId);
    }

    public long removeFromMeeting(String meetingId) {
        return removeFromMeeting(handle(), meetingId);
    }

    //--------------------------------------------------------------------------
    //AppLayberApi
    //--------------------------------------------------------------------------
    protected native long addToMeeting(long handle, String meetingId);
    protected native long cancel(long handle);
    protected native long download(long handle, String downloadPath);
    protected native long getDownloadState(long handle);
    protected native long getErrorCode(long handle);
    protected native String getFileExtension(long handle);
    protected native String getFileName(long handle);
    protected native String getId(long handle);
    protected native int getIndex(long handle);
    protected native String getPages(long handle);
    protected native int getProgress(long handle);
    protected native long getSize(long handle);
    protected native String getTabName(long handle);
    protected native String getTabOrder(long handle);
    protected native String getThumbnail(long handle);
    protected native long getTimestamp(long handle);
    protected native long getUploadState(long handle);
    protected native long removeFromMeeting(long handle, String meetingId);
    protected native long subscribeForEvents(long handle, EventSink eventSink);
    protected native void unsubscribeForEvents(long handle, long eventSinkHandle);
    protected native long upload(long handle, String itemName, String filePath, String meetingId);
}
