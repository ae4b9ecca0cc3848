/* Stand-in for FuzeJni's content-locker item (applayer.model.ContentItem): upload and meeting links in LibraryState. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.ContentItem;
import com.valrivio.fuzemeeting.dispatch.EventSink;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ContentItem.class)
public class ShadowContentItem {
    private static final LibraryState.ContentObj NONE = new LibraryState.ContentObj();

    private static LibraryState.ContentObj item(long handle) {
        LibraryState.ContentObj c = Fuze.get(handle, LibraryState.ContentObj.class);
        return c == null ? NONE : c;
    }

    @Implementation
    public long addToMeeting(long handle, String meetingId) {
        return LibraryState.attach(item(handle), meetingId, true);
    }

    @Implementation
    public long removeFromMeeting(long handle, String meetingId) {
        return LibraryState.attach(item(handle), meetingId, false);
    }

    @Implementation
    public String getFileExtension(long handle) {
        return item(handle).extension;
    }

    @Implementation
    public String getFileName(long handle) {
        return item(handle).fileName;
    }

    @Implementation
    public String getId(long handle) {
        return item(handle).id;
    }

    @Implementation
    public int getProgress(long handle) {
        return item(handle).progress;
    }

    @Implementation
    public long getSize(long handle) {
        return item(handle).size;
    }

    @Implementation
    public long getTimestamp(long handle) {
        return item(handle).timestamp;
    }

    @Implementation
    public long getUploadState(long handle) {
        return item(handle).uploadState.swigValue();
    }

    @Implementation
    public long upload(long handle, String itemName, String filePath, String meetingId) {
        return LibraryState.upload(item(handle), itemName, filePath, meetingId);
    }

    @Implementation
    public long subscribeForEvents(long handle, EventSink eventSink) {
        return Fuze.subscribe(item(handle), eventSink, null);
    }

    @Implementation
    public void unsubscribeForEvents(long handle, long eventSinkHandle) {
        Fuze.unsubscribe(eventSinkHandle);
    }
}
