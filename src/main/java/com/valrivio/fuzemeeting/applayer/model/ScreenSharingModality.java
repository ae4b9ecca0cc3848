/*
 * Wraps a native screen-sharing modality. It exposes a render source and a count-plus-index view
 * of monitor items, starts sharing for a chosen item, and reads or sets the zoom level. Enums
 * cross to native code as swigValue and come back through swigToEnum.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.AppLayerHandle;
import com.valrivio.fuzemeeting.jni.meetings.IScreenSharingModality;

public class ScreenSharingModality extends AppLayerHandle {
    public ScreenSharingModality(long handle) { super(handle); }

    public RenderSource getRenderSource() {
        long handle = getRenderSource(handle());
        return new RenderSource(handle);
    }

    /**
     * Used together with getMonitorItems_getItemAtIndex to walk the monitor items by index.
     */
    public long getMonitorItems_count() {
        return getMonitorItems_count(handle());
    }

    public ScreenSharingItem getMonitorItems_getItemAtIndex(long index) {
        // The index is passed to native code unchecked, and a new ScreenSharingItem wrapper is
        // built on every call.
        long handle = getMonitorItems_getItemAtIndex(handle(), index);
        return new ScreenSharingItem(handle);
    }

    public long startSharing(ScreenSharingItem screenSharingItem) {
        // Only the item's handle is sent, so a null item throws before native code runs.
        return startSharing(handle(), screenSharingItem.handle());
    }

    public IScreenSharingModality.ZoomLevels getZoomLevel() {
        long zoomLevel = getZoomLevel(handle());
        // Maps the native long to a ZoomLevels constant through swigToEnum.
        return IScreenSharingModality.ZoomLevels.swigToEnum(zoomLevel);
    }

    public void setZoomLevel(IScreenSharingModality.ZoomLevels zoomLevel) {
        setZoomLevel(handle(), zoomLevel.swigValue());
    }


    // Traversals
    protected native long getRenderSource(long handle);
    // Methods
    protected native long getMonitorItems_count(long handle);
    protected native long startSharing(long handle, long screenSharingItemHandle);
    protected native long getMonitorItems_getItemAtIndex(long handle, long index);

    // Properties
    protected native long getZoomLevel(long handle);
    protected native void setZoomLevel(long handle, long value);
}
