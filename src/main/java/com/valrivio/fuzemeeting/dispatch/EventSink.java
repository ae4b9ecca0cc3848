package com.valrivio.fuzemeeting.dispatch;

/**
 * Base for handlers of native events; the native handle stays 0 until setSinkNativeHandle is
 * called.
 */
public abstract class EventSink
{
    private long eventSinkHandle = 0;

    public long getSinkNativeHandle()
    {
        return this.eventSinkHandle;
    }

    public void setSinkNativeHandle(long aHandle)
    {
        this.eventSinkHandle = aHandle;
    }

    public abstract void onEvent(long eventId,
        int type,
        long nativeHandle,
        int tag,
        long nativeContext,
        Object managedContext);

}
