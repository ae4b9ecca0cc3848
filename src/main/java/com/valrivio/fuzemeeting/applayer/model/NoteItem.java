/*
 * Wraps a native note item identified by a long handle. Each public method passes handle() to a
 * native method and returns its result. The modified time is converted to a Date, and load reports
 * and JavaScript command lists come straight from native code. Event subscription goes through the
 * same handle.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.EventObjectBase;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.util.DateUtils;

import java.util.Date;

public class NoteItem extends EventObjectBase {

    public NoteItem(long handle) { super(handle); }

    @Override
    protected long subscribeForEvents_(EventSink eventSink, Object tag) {
        // The tag argument is dropped, because the native subscribe method takes only the handle
        // and the sink.
        return subscribeForEvents(handle(), eventSink);
    }

    @Override
    protected void unsubscribeForEvents(long eventSinkHandle) {
        unsubscribeForEvents(handle(), eventSinkHandle);
    }

    public String getTitle() { return getTitle(handle()); }
    public String getUrl() { return getUrl(handle()); }
    public Date getModifiedTime() {
        long timestamp = getModifiedTime(handle());
        // The raw native value is turned into a Date by DateUtils rather than by the Date
        // constructor used elsewhere.
        return DateUtils.dateFromUnixTimestamp(timestamp);
    }
    /**
     * Sends the success flag and duration to native code unchanged and returns the native string
     * result.
     */
    public String sendLoadReport(boolean successful, int durationMs) {
        return sendLoadReport(handle(), successful, durationMs);
    }
    public String[] getJavaScriptCommands() { return getJavaScriptCommands(handle()); }

    private native long getModifiedTime(long handle);
    private native String getTitle(long handle);
    private native String getUrl(long handle);
    private native String sendLoadReport(long handle, boolean successful, int durationMs);

    protected native String[] getJavaScriptCommands(long handle);
    protected native long subscribeForEvents(long handle, EventSink eventSink);
    protected native void unsubscribeForEvents(long handle, long eventSinkHandle);
}
