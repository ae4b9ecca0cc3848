/* Stand-in for FuzeJni's meetings manager events: the meetings an event carries. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.MeetingsManagerEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MeetingsManagerEvent.class)
public class ShadowMeetingsManagerEvent {
    @Implementation
    public long[] getAddedMeetings(long handle) {
        Fuze.Event e = Fuze.get(handle, Fuze.Event.class);
        return e == null ? new long[0] : e.added;
    }

    @Implementation
    public String getOpenGreenRoomState(long handle) {
        Fuze.Event e = Fuze.get(handle, Fuze.Event.class);
        return e == null ? "" : e.text;
    }
}
