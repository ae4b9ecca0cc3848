/* Stand-in for FuzeJni's screen sharing modality natives (see MeetingMedia). */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.ScreenSharingModality;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ScreenSharingModality.class)
public class ShadowScreenSharingModality {
    @Implementation
    public long getRenderSource(long handle) {
        MeetingMedia.Screen screen = Fuze.get(handle, MeetingMedia.Screen.class);
        return screen == null ? 0 : Fuze.id(screen.renderSource);
    }
}
