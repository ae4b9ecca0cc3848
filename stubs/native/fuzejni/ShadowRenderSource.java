/* Stand-in for FuzeJni's render sources: the renderer takes every call and draws nothing. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.RenderSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(RenderSource.class)
public class ShadowRenderSource {
    @Implementation
    public long updateRenderOwner(long handle, long renderOwner, float maxScaleFactor) {
        return Fuze.OK;
    }

    @Implementation
    public long resumeRendering(long handle) {
        return Fuze.OK;
    }

    @Implementation
    public long pauseRendering(long handle) {
        return Fuze.OK;
    }

    @Implementation
    public long onMouseEvent(long handle, long eventType, int x, int y, long button, int clickCount,
                             int scrollDeltaX, int scrollDeltaY, int keyFlags) {
        return Fuze.OK;
    }
}
