/* Stand-in for FuzeJni's chat modality natives (see MeetingMedia). */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.ChatModality;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.meetings.IChatModality;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ChatModality.class)
public class ShadowChatModality {
    static MeetingMedia.Chat chat(long handle) {
        return Fuze.get(handle, MeetingMedia.Chat.class);
    }

    @Implementation
    public long subscribeForEvents(long handle, EventSink eventSink) {
        return Fuze.subscribe(chat(handle), eventSink, null);
    }

    @Implementation
    public void unsubscribeForEvents(long handle, long eventSinkHandle) {
        Fuze.unsubscribe(eventSinkHandle);
    }

    @Implementation
    public long send(long handle, String to, String message) {
        MeetingMedia.Chat chat = chat(handle);
        return chat == null ? Fuze.E_UNKNOWN : MeetingMedia.send(chat, to, message);
    }

    @Implementation
    public long fetchNextPage(long handle) {
        MeetingMedia.Chat chat = chat(handle);
        return chat == null ? Fuze.E_UNKNOWN : MeetingMedia.fetchNextPage(chat);
    }

    @Implementation
    public boolean isActionAvailable(long handle, long action, long reason) {
        return chat(handle) != null && action == IChatModality.Action.Send.swigValue();
    }
}
