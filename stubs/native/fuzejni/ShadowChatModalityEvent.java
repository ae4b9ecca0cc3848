/* Stand-in for FuzeJni's chat modality event natives (see MeetingMedia). */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.ChatModalityEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ChatModalityEvent.class)
public class ShadowChatModalityEvent {
    @Implementation
    public long[] getAddedChatItems(long handle) {
        Fuze.Event event = Fuze.get(handle, Fuze.Event.class);
        return event == null ? new long[0] : event.added;
    }
}
