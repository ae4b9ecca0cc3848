/*
 * Wraps a native video modality. It exposes its render source, mode updates, join and leave,
 * streaming control, state, action availability, overflow size and car-mode flag, each by passing
 * handle() to a matching native method. Enums go to native code as swigValue and come back through
 * swigToEnum. Event subscription forwards the tag.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.EventObjectBase;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.meetings.IVideoModality;
import com.valrivio.fuzemeeting.log.FuzeLogger;

public class VideoModality extends EventObjectBase {

    public VideoModality(long handle) { super(handle); }

    @Override
    protected long subscribeForEvents_(EventSink eventSink, Object tag) {
        // Unlike most sibling wrappers, this one forwards the tag to the native subscription.
        return subscribeForEvents(handle(), eventSink, tag);
    }

    @Override
    protected void unsubscribeForEvents(long eventSinkHandle) {
        unsubscribeForEvents(handle(), eventSinkHandle);
    }

    public RenderSource getRenderSource() {
        long handle = getRenderSource(handle());
        // A new RenderSource wrapper is built on every call.
        return new RenderSource(handle);
    }
    public long updateMode(IVideoModality.SceneManagerMode mode) {
        // The mode enum is converted to its swigValue, and the native long result is returned.
        return updateMode(handle(), mode.swigValue());
    }
    public void join() {
        // The call is logged before native code runs, so the log line appears even if the native
        // join fails.
        FuzeLogger.info("VideoModality join()");
        // The native long result of join is discarded; leave, startStreaming and stopStreaming do
        // the same.
        join(handle());
    }
    public void leave() {
        FuzeLogger.info("VideoModality leave()");
        leave(handle());
    }
    public void startStreaming() { startStreaming(handle()); }
    public void stopStreaming() { stopStreaming(handle()); }

    public IVideoModality.VideoStates getState() {
        long state = getState(handle());
        // Maps the native long state to a VideoStates constant through swigToEnum.
        return IVideoModality.VideoStates.swigToEnum(state);
    }

    public boolean getIsStreaming() { return getIsStreaming(handle()); }
    public boolean isActionAvailable(IVideoModality.Action action, long reasonMask) {
        // The action enum is passed as its swigValue, and the reason mask goes through unchanged.
        return isActionAvailable(handle(), action.swigValue(), reasonMask);
    }

    /**
     * Both the overflow size and the car-mode flag are read from native code on each call.
     */
    public int getOverflowSize() { return getOverflowSize(handle()); }
    public boolean getIsInCarMode() { return getIsInCarMode(handle()); }

    protected native long getRenderSource(long handle);

    protected native long updateMode(long handle, long mode);

    protected native long join(long handle);
    protected native long leave(long handle);
    protected native long startStreaming(long handle);
    protected native long stopStreaming(long handle);

    protected native long getState(long handle);
    protected native boolean getIsStreaming(long handle);
    protected native boolean isActionAvailable(long handle, long actionType, long reasonMask);
    protected native int getOverflowSize(long handle);
    protected native boolean getIsInCarMode(long handle);

    protected native long subscribeForEvents(long handle, EventSink eventSink, Object tag);
    protected native void unsubscribeForEvents(long handle, long eventSinkHandle);
}
