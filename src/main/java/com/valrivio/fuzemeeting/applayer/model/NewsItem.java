/*
 * Wraps a native news item identified by a long handle and exposes its timestamp, title,
 * description and link through native getters. Each public method passes the inherited handle()
 * value to a matching native method. Event subscription goes through the same handle.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.EventObjectBase;
import com.valrivio.fuzemeeting.dispatch.EventSink;

import java.util.Date;

public class NewsItem extends EventObjectBase {
    public NewsItem() { }
    public NewsItem(long handle) { super(handle); }

    @Override
    protected long subscribeForEvents_(EventSink eventSink, Object tag) {
        // The tag is passed on to the native subscription along with the sink.
        return subscribeForEvents_(handle(), eventSink, tag);
    }

    @Override
    protected void unsubscribeForEvents(long eventSinkHandle) {
        unsubscribeForEvents(handle(), eventSinkHandle);
    }

    public Date getTimestamp() {
        long timestamp = getTimestamp(handle());
        // The native value is multiplied by 1000 before building the Date, so it is treated as
        // seconds and Date receives milliseconds; 90 becomes 90000 ms.
        return new Date(timestamp * 1000);
    }
    public String getTitle() { return getTitle(handle()); }
    public String getDescription() { return getDescription(handle()); }
    public String getLink() { return getLink(handle()); }

    protected native long getTimestamp(long handle);
    protected native String getTitle(long handle);
    protected native String getDescription(long handle);
    protected native String getLink(long handle);

    protected native long subscribeForEvents_(long handle, EventSink eventSink, Object tag);
    protected native void unsubscribeForEvents(long handle, long eventSinkHandle);
}
