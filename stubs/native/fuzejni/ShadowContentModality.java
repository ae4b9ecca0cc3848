/* Stand-in for FuzeJni's content modality natives (see MeetingMedia). */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.ContentModality;
import com.valrivio.fuzemeeting.dispatch.EventSink;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ContentModality.class)
public class ShadowContentModality {
    static MeetingMedia.Content content(long handle) {
        return Fuze.get(handle, MeetingMedia.Content.class);
    }

    @Implementation
    public long subscribeForEvents(long handle, EventSink eventSink) {
        return Fuze.subscribe(content(handle), eventSink, null);
    }

    @Implementation
    public void unsubscribeForEvents(long handle, long eventSinkHandle) {
        Fuze.unsubscribe(eventSinkHandle);
    }

    @Implementation
    public String getActiveContentId(long handle) {
        MeetingMedia.Content content = content(handle);
        return content == null ? "-1" : content.activeId;
    }

    @Implementation
    public String getRenderUrl(long handle) {
        MeetingMedia.Content content = content(handle);
        return content == null ? "" : content.renderUrl;
    }

    @Implementation
    public long[] getMeetingContentItems(long handle) {
        MeetingMedia.Content content = content(handle);
        if (content == null) {
            return new long[0];
        }
        synchronized (MeetingMedia.class) {
            return Fuze.ids(content.items);
        }
    }

    @Implementation
    public String[] getVCards(long handle) {
        return new String[0];
    }

    @Implementation
    public boolean isActionAvailable(long handle, long action, long reason) {
        return content(handle) != null;
    }

    @Implementation
    public long makeActive(long handle, String activeContentId) {
        MeetingMedia.Content content = content(handle);
        return content == null ? Fuze.E_UNKNOWN : MeetingMedia.makeActive(content, activeContentId);
    }

    @Implementation
    public long remove(long handle, long meetingContentItem) {
        MeetingMedia.Content content = content(handle);
        return content == null ? Fuze.E_UNKNOWN
                : MeetingMedia.remove(content, Fuze.get(meetingContentItem, MeetingMedia.Item.class));
    }

    @Implementation
    public long upload(long handle, String filename, String path) {
        MeetingMedia.Content content = content(handle);
        return content == null ? Fuze.E_UNKNOWN : MeetingMedia.upload(content, filename, path);
    }

    @Implementation
    public long addNote(long handle) {
        MeetingMedia.Content content = content(handle);
        return content == null ? Fuze.E_UNKNOWN : MeetingMedia.addItem(content, "note", "Notepad");
    }

    @Implementation
    public long addWhiteboard(long handle) {
        MeetingMedia.Content content = content(handle);
        return content == null ? Fuze.E_UNKNOWN : MeetingMedia.addItem(content, "whiteboard", "Whiteboard");
    }
}
