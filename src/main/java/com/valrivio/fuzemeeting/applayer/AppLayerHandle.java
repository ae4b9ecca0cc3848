/*
 * Wraps a native handle value, with 0 meaning "no handle", and ties its freeing to the AppLayer
 * singleton. release frees and zeroes the handle, and detach hands the raw value to the caller
 * without freeing it. A handle still set at finalization is released later on the main thread.
 */
package com.valrivio.fuzemeeting.applayer;

import android.os.Handler;
import android.os.Looper;

import com.valrivio.fuzemeeting.log.FuzeLogger;

public class AppLayerHandle {

	private long mHandle;
	private Object mTag;

	public AppLayerHandle() {
		mHandle = 0;
	}

	public AppLayerHandle(long hndl) {
		mHandle = hndl;
	}

	public long handle() {
		return mHandle;
	}

	public void release() {
        FuzeLogger.info("handle = " + Long.toString(mHandle) + " " + toString());
        if (isValid()) {
            AppLayer.getInstance().release(this);
        }
        // Zeroed even when it was already invalid, so a second release does nothing.
        mHandle = 0;
    }

    /**
     * After this the object no longer owns the value; neither release nor finalize will free it.
     */
    public long detach() {
        long tmpHandle = handle();
        mHandle = 0;
        return tmpHandle;
    }

    @Override
    public void finalize() throws Throwable {
        // release a still attached handle on the main thread instead of the finalizer thread
        if ((mHandle !=0) ){
            // The posted Runnable keeps this object reachable until it runs on the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    release();
                }
            });
        }
        super.finalize();
    }

	public boolean isValid() {
		return !(this.mHandle == 0);
	}

    public void setTag(Object tag) {
        mTag = tag;
    }

	public Object getTag() {
		return mTag;
	}

    @Override
    public String toString() {
        return Long.toHexString(mHandle);
    }
}
