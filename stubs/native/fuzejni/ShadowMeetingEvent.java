/* Stand-in for FuzeJni's meeting events: the attendees an event carries. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.MeetingEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MeetingEvent.class)
public class ShadowMeetingEvent {
    @Implementation
    public long[] getAddedAttendees(long handle) {
        Fuze.Event e = Fuze.get(handle, Fuze.Event.class);
        return e == null ? new long[0] : e.added;
    }

    @Implementation
    public long[] getRemovedAttendees(long handle) {
        Fuze.Event e = Fuze.get(handle, Fuze.Event.class);
        return e == null ? new long[0] : e.removed;
    }
}
