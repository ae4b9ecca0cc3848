/*
 * Wraps a native render source. Rendering control and input calls forward handle() with their
 * arguments to native methods and return the native long result. Mouse event enums are converted
 * to their swigValue before the call.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.AppLayerHandle;
import com.valrivio.fuzemeeting.jni.meetings.IMouseEvent;

public class RenderSource extends AppLayerHandle {
    public RenderSource(long handle) { super(handle); }

    public long updateRenderOwner(long renderOwner, float maxScaleFactor) {
        // The render owner and maximum scale factor go to native code unchanged.
        return updateRenderOwner(handle(), renderOwner, maxScaleFactor);
    }

    public long resumeRendering() {
        return resumeRendering(handle());
    }

    public long pauseRendering() {
        return pauseRendering(handle());
    }

    public long onMouseEvent(IMouseEvent.MouseEventType eventType, int x, int y, IMouseEvent.MouseButtons button,
                             int clickCount, int scrollDeltaX, int scrollDeltaY, int keyFlags) {
        // Only the event type and button are converted, through swigValue. Coordinates, click
        // count, scroll deltas and key flags pass through as ints.
        return onMouseEvent(handle(), eventType.swigValue(), x, y, button.swigValue(), clickCount, scrollDeltaX, scrollDeltaY, keyFlags);
    }

    // Methods
    protected native long updateRenderOwner(long handle, long renderOwner, float maxScaleFactor);
    protected native long resumeRendering(long handle);
    protected native long pauseRendering(long handle);
    protected native long onMouseEvent(long handle, long eventType, int x, int y, long button, int clickCount,
                                       int scrollDeltaX, int scrollDeltaY, int keyFlags);
}
