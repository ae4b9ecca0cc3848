/* Stand-in for FuzeJni's audio permissions: which audio connections a meeting allows. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.AudioPermissions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AudioPermissions.class)
public class ShadowAudioPermissions {
    private static MeetingsState.Permissions p(long handle) {
        MeetingsState.Permissions p = Fuze.get(handle, MeetingsState.Permissions.class);
        return p == null ? new MeetingsState.Permissions() : p;
    }

    @Implementation
    public boolean getDialIn(long handle) {
        return p(handle).dialIn;
    }

    @Implementation
    public boolean getInternationalDial(long handle) {
        return p(handle).international;
    }

    @Implementation
    public boolean getCallMe(long handle) {
        return p(handle).callMe;
    }

    @Implementation
    public boolean getTollFree(long handle) {
        return p(handle).tollFree;
    }

    @Implementation
    public boolean getVoip(long handle) {
        return p(handle).voip;
    }
}
