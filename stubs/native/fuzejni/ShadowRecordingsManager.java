/* Stand-in for FuzeJni's recordings manager (applayer.model.RecordingsManager) over LibraryState's recordings. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.RecordingsManager;
import com.valrivio.fuzemeeting.dispatch.EventSink;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(RecordingsManager.class)
public class ShadowRecordingsManager {
    @Implementation
    public long[] getRecordings(long handle) {
        synchronized (LibraryState.class) {
            return Fuze.ids(LibraryState.recordings());
        }
    }

    @Implementation
    public long deleteRecording(long handle, long itemToDeleteHandle) {
        return LibraryState.deleteRecording(Fuze.get(itemToDeleteHandle, LibraryState.RecordingObj.class));
    }

    @Implementation
    public long subscribeForEvents(long handle, EventSink eventSink) {
        return Fuze.subscribe(LibraryState.recordingsManager(), eventSink, null);
    }

    @Implementation
    public void unsubscribeForEvents(long handle, long eventSinkHandle) {
        Fuze.unsubscribe(eventSinkHandle);
    }
}
