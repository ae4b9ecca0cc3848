/*
 * An AppLayerHandle whose release override is empty and never calls the superclass release.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.AppLayerHandle;

public class EventHandle extends AppLayerHandle {
    EventHandle(long handle) {
        super(handle);
    }
    @Override
    public void release() {}
}
