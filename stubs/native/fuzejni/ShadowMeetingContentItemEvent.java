/* Stand-in for FuzeJni's meeting content item event natives (see MeetingMedia). */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.MeetingContentItemEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MeetingContentItemEvent.class)
public class ShadowMeetingContentItemEvent {
    static String text(long handle) {
        Fuze.Event event = Fuze.get(handle, Fuze.Event.class);
        return event == null ? "" : event.text;
    }

    @Implementation
    public String getAddEditMarkupState(long handle) {
        return text(handle);
    }

    @Implementation
    public String getDeleteMarkupState(long handle) {
        return text(handle);
    }
}
