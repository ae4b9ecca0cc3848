/* Stand-in for FuzeJni's chat item natives (see MeetingMedia). */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.ChatItem;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ChatItem.class)
public class ShadowChatItem {
    static MeetingMedia.Message message(long handle) {
        MeetingMedia.Message m = Fuze.get(handle, MeetingMedia.Message.class);
        return m == null ? new MeetingMedia.Message("", "", "", 0) : m;
    }

    @Implementation
    public String getTo(long handle) {
        return message(handle).to;
    }

    @Implementation
    public String getFrom(long handle) {
        return message(handle).from;
    }

    @Implementation
    public String getMessage(long handle) {
        return message(handle).text;
    }

    @Implementation
    public long getTimeStamp(long handle) {
        return message(handle).time;
    }
}
