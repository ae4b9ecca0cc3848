/* Stand-in for FuzeJni's meeting content item natives (see MeetingMedia). */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.MeetingContentItem;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.meetings.IMeetingContentItem;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MeetingContentItem.class)
public class ShadowMeetingContentItem {
    static MeetingMedia.Item item(long handle) {
        MeetingMedia.Item item = Fuze.get(handle, MeetingMedia.Item.class);
        return item == null ? new MeetingMedia.Item("", "", "", 0) : item;
    }

    @Implementation
    public long subscribeForEvents(long handle, EventSink eventSink) {
        return Fuze.subscribe(Fuze.get(handle, MeetingMedia.Item.class), eventSink, null);
    }

    @Implementation
    public void unsubscribeForEvents(long handle, long eventSinkHandle) {
        Fuze.unsubscribe(eventSinkHandle);
    }

    @Implementation
    public String getId(long handle) {
        return item(handle).id;
    }

    /** What the content page needs to show the item. */
    @Implementation
    public String getInitializationString(long handle) {
        MeetingMedia.Item item = item(handle);
        try {
            return new JSONObject().put("id", item.id).put("fileName", item.fileName).put("type", item.type).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    public String getFileName(long handle) {
        return item(handle).fileName;
    }

    @Implementation
    public String getType(long handle) {
        return item(handle).type;
    }

    @Implementation
    public int getSize(long handle) {
        return item(handle).size;
    }

    @Implementation
    public String[] getVCards(long handle) {
        synchronized (MeetingMedia.class) {
            return item(handle).vcards.toArray(new String[0]);
        }
    }

    @Implementation
    public void sendVCard(long handle, String data) {
        MeetingMedia.sendVCard(item(handle), data);
    }

    @Implementation
    public long addEditMarkup(long handle, String event) {
        return MeetingMedia.markup(item(handle), IMeetingContentItem.Action.AddEditMarkup, event);
    }

    @Implementation
    public long deleteMarkup(long handle, String event) {
        return MeetingMedia.markup(item(handle), IMeetingContentItem.Action.DeleteMarkup, event);
    }

    @Implementation
    public boolean getIsInitialized(long handle) {
        return item(handle).initialized;
    }

    @Implementation
    public int getProgress(long handle) {
        return item(handle).progress;
    }

    @Implementation
    public long getUploadState(long handle) {
        return item(handle).uploadState;
    }
}
