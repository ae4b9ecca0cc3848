/*
 * Wraps a native recordings manager. It lists recordings by wrapping each native handle in a
 * Recording and deletes one by passing both handles to native code. Event subscription uses the
 * same handle.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.EventObjectBase;
import com.valrivio.fuzemeeting.dispatch.EventSink;

import java.util.ArrayList;

public class RecordingsManager extends EventObjectBase {
    public RecordingsManager(long handle) { super(handle); }

    @Override
    protected long subscribeForEvents_(EventSink eventSink, Object tag) {
        // The tag is not passed to native code.
        return subscribeForEvents(handle(), eventSink);
    }

    @Override
    protected void unsubscribeForEvents(long eventSinkHandle) {
        unsubscribeForEvents(handle(), eventSinkHandle);
    }

    public Recording[] getRecordings() {
        // Each call builds new Recording wrappers in native order. An empty native array gives an
        // empty result.
        long[] handles = getRecordings(handle());
        ArrayList<Recording> recordings = new ArrayList<>();

        for (long handle : handles) {
            Recording recording = new Recording(handle);
            recordings.add(recording);
        }

        return recordings.toArray(new Recording[recordings.size()]);
    }

    public long deleteRecording(Recording itemToDelete) {
        // Passes the recording's handle, so a null recording throws before native code runs, and
        // the native long result is returned unchanged.
        return deleteRecording(handle(), itemToDelete.handle());
    }

    // Methods
    protected native long[] getRecordings(long handle);
    protected native long deleteRecording(long handle, long itemToDeleteHandle);

    // Subscriptions
    protected native long subscribeForEvents(long handle, EventSink eventSink);
    protected native void unsubscribeForEvents(long handle, long eventSinkHandle);

}
