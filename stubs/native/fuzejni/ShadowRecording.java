/* Stand-in for FuzeJni's recording (applayer.model.Recording): rename, download and publish in LibraryState. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.Recording;
import com.valrivio.fuzemeeting.dispatch.EventSink;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Recording.class)
public class ShadowRecording {
    private static final LibraryState.RecordingObj NONE = new LibraryState.RecordingObj();

    private static LibraryState.RecordingObj recording(long handle) {
        LibraryState.RecordingObj r = Fuze.get(handle, LibraryState.RecordingObj.class);
        return r == null ? NONE : r;
    }

    @Implementation
    public long download(long handle, String downloadLocation) {
        return LibraryState.download(recording(handle), downloadLocation);
    }

    @Implementation
    public String updateDescription(long handle, String value) {
        return LibraryState.rename(recording(handle), value);
    }

    @Implementation
    public long publish(long handle, String[] emailInvites, String message, long timeout, String password) {
        return LibraryState.publish(recording(handle), emailInvites, message, timeout, password);
    }

    @Implementation
    public long getDownloadState(long handle) {
        return recording(handle).downloadState.swigValue();
    }

    @Implementation
    public int getProgress(long handle) {
        return recording(handle).progress;
    }

    @Implementation
    public String getDescription(long handle) {
        return recording(handle).description;
    }

    @Implementation
    public long getDuration(long handle) {
        return recording(handle).duration;
    }

    @Implementation
    public long getExpiryTime(long handle) {
        return recording(handle).expiryTime;
    }

    @Implementation
    public String getId(long handle) {
        return recording(handle).id;
    }

    @Implementation
    public String getFileName(long handle) {
        return recording(handle).fileName;
    }

    @Implementation
    public String getPassword(long handle) {
        return recording(handle).password;
    }

    @Implementation
    public long getStartTime(long handle) {
        return recording(handle).startTime;
    }

    @Implementation
    public String getUrl(long handle) {
        return recording(handle).url;
    }

    @Implementation
    public long subscribeForEvents(long handle, EventSink eventSink) {
        return Fuze.subscribe(recording(handle), eventSink, null);
    }

    @Implementation
    public void unsubscribeForEvents(long handle, long eventSinkHandle) {
        Fuze.unsubscribe(eventSinkHandle);
    }
}
