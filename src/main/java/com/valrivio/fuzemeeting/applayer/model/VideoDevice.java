/*
 * Wraps a native video device and exposes its index and name through native getters.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.AppLayerHandle;

public class VideoDevice extends AppLayerHandle {
    public VideoDevice(long handle) { super(handle); }

    /**
     * Both getters read through to native code each time.
     */
    public int getIndex() { return getIndex(handle()); }
    public String getName() { return getName(handle()); }


    protected native int getIndex(long handle);
    protected native String getName(long handle);
}
