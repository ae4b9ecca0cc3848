/*
 * Wraps a native meeting content modality through a long handle. It reports the active content id,
 * render URL and vCards, and lists meeting content items. Callers can also make content active,
 * upload a file, add a note or whiteboard, or remove an item. Calls forward handle() to same-named
 * native methods. Item handles are wrapped in MeetingContentItem objects, and items and actions go
 * back to native code as their handle or SWIG value.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.EventObjectBase;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.meetings.IContentModality;

import java.util.ArrayList;

public class ContentModality extends EventObjectBase {

    public ContentModality() {}
    public ContentModality(long handle) {
        super(handle);
    }


    /**
     * The tag is dropped; only the handle and the sink reach native code.
     */
    @Override
    protected long subscribeForEvents_(EventSink eventSink, Object tag) {
        return subscribeForEvents(handle(), eventSink);
    }


    @Override
    protected void unsubscribeForEvents(long eventSinkHandle) {
        unsubscribeForEvents(handle(), eventSinkHandle);
    }


    public String getActiveContentId() {
        return getActiveContentId(handle());
    }


    public String getRenderUrl() {
        return getRenderUrl(handle());
    }

    /**
     * A new MeetingContentItem is built for each native handle on every call, in native order. An
     * empty array gives an empty result.
     */
    public MeetingContentItem[] getMeetingContentItems() {
        long[] handles = getMeetingContentItems(handle());
        ArrayList<MeetingContentItem> meetingContentItems = new ArrayList<MeetingContentItem>();
        for(long meetingContentItem : handles) {
             MeetingContentItem current = new MeetingContentItem(meetingContentItem);
            meetingContentItems.add(current);
        }
        return meetingContentItems.toArray(new MeetingContentItem[meetingContentItems.size()]);
    }


    public long makeActive(String activeContentId) {
        return makeActive(handle(), activeContentId);
    }


    public long upload(String filename, String path) {
        return upload(handle(), filename, path);
    }


    public long addNote() {
        return addNote(handle());
    }


    public long addWhiteboard() {
        return addWhiteboard(handle());
    }


    /**
     * The action is converted with swigValue() and widened to long, so a null action throws
     * NullPointerException. reason is passed through unchanged.
     */
    public boolean isActionAvailable(IContentModality.Action action, long reason) {
        return isActionAvailable(handle(), action.swigValue(), reason);
    }


    /**
     * Only the item's handle is sent, read on the Java side, so a null item throws
     * NullPointerException.
     */
    public long remove(MeetingContentItem meetingContentItem) {
        return remove(handle(), meetingContentItem.handle());
    }


    public String[] getVCards() {
        return getVCards(handle());
    }


    //--------------------------------------------------------------------------
    //AppLayberApi
    //--------------------------------------------------------------------------
    protected native long addNote(long handle);
    protected native long addWhiteboard(long handle);
    protected native String getActiveContentId(long handle);
    protected native long[] getMeetingContentItems(long handle);
    protected native String getRenderUrl(long handle);
    protected native String[] getVCards(long handle);
    protected native boolean isActionAvailable(long handle, long action, long reason);
    protected native long makeActive(long handle, String activeContentId);
    protected native long remove(long handle, long meetingContentItem);
    protected native long subscribeForEvents(long handle, EventSink eventSink);
    protected native void unsubscribeForEvents(long handle, long eventSinkHandle);
    protected native long upload(long handle, String filename, String path);
}
