package com.valrivio.fuzemeeting.dispatch;

import android.os.Handler;
import android.os.Looper;

public class Dispatcher
{
    /**
     * Any thread may call this; the callback always runs later on the main thread, never inline.
     */
    public static void runOnMainThread(long callbackHandle, long arg)
    {
        final long finalCallbackHandle = callbackHandle;
        final long argToPassToCallback = arg;

        // A new Handler per call is fine since all of them post to the same main looper queue.
        new Handler(Looper.getMainLooper()).post(
            new Runnable()
            {
                @Override
                public void run()
                {
                    dispatcherCallback(finalCallbackHandle, argToPassToCallback);
                }
            }
        );
    }

    /**
     * The actual native callback.
     * The following runs on the UI thread.
     *
     * @param callbackHandle This identifies exactly the handle we subscribed to.
     * @param arg This could be any kind of data.
     */
    public static native void dispatcherCallback(long callbackHandle, long arg);
}
