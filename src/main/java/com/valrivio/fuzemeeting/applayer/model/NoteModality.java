/*
 * Wraps a native note modality. It turns the native list of note-item handles into NoteItem
 * wrappers and asks native code whether an action is available. Event subscription uses the same
 * handle.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.EventObjectBase;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.meetings.INoteModality;

import java.util.ArrayList;

public class NoteModality extends EventObjectBase {

    public NoteModality(long handle) { super(handle); }

    @Override
    protected long subscribeForEvents_(EventSink eventSink, Object tag) {
        // The tag is not forwarded to native code.
        return subscribeForEvents(handle(), eventSink);
    }

    @Override
    protected void unsubscribeForEvents(long eventSinkHandle) {
        unsubscribeForEvents(handle(), eventSinkHandle);
    }

    /**
     * Each call builds new NoteItem wrappers in the order of the native handle array, so an empty
     * native array gives an empty result.
     */
    public NoteItem[] getNoteItems() {
        long[] handles = getNoteItems(handle());
        ArrayList<NoteItem> retItems = new ArrayList<>();

        for (long item : handles) {
            NoteItem current = new NoteItem(item);
            retItems.add(current);
        }

        return retItems.toArray(new NoteItem[retItems.size()]);
    }

    public boolean isActionAvailable(INoteModality.Action action, long reasonMask) {
        // The action enum is reduced to its swigValue, and the reason mask is passed on unchanged.
        return isActionAvailable(handle(), action.swigValue(), reasonMask);
    }

    protected native long[] getNoteItems(long handle);
    protected native boolean isActionAvailable(long handle, long value, long reasonMask);


    protected native long subscribeForEvents(long handle, EventSink eventSink);
    protected native void unsubscribeForEvents(long handle, long eventSinkHandle);
}
