/* Stand-in for FuzeJni's cameras (applayer.model.VideoDevice): the device's back and front cameras. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.VideoDevice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(VideoDevice.class)
public class ShadowVideoDevice {
    @Implementation
    public int getIndex(long handle) {
        ShadowPreferences.Camera c = Fuze.get(handle, ShadowPreferences.Camera.class);
        return c == null ? 0 : c.index;
    }

    @Implementation
    public String getName(long handle) {
        ShadowPreferences.Camera c = Fuze.get(handle, ShadowPreferences.Camera.class);
        return c == null ? "" : c.name;
    }
}
