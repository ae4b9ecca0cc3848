/*
 * Holds the native handle of one shareable screen item, with no behaviour of its own.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.AppLayerHandle;

public class ScreenSharingItem extends AppLayerHandle {
    public ScreenSharingItem(long handle) { super(handle); }
}
