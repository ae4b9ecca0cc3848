/* Stand-in for FuzeJni's note modality natives (see MeetingMedia). */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.NoteModality;
import com.valrivio.fuzemeeting.dispatch.EventSink;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NoteModality.class)
public class ShadowNoteModality {
    @Implementation
    public long[] getNoteItems(long handle) {
        MeetingMedia.Notes notes = Fuze.get(handle, MeetingMedia.Notes.class);
        return notes == null ? new long[0] : Fuze.ids(notes.items);
    }

    @Implementation
    public long subscribeForEvents(long handle, EventSink eventSink) {
        return Fuze.subscribe(Fuze.get(handle, MeetingMedia.Notes.class), eventSink, null);
    }

    @Implementation
    public void unsubscribeForEvents(long handle, long eventSinkHandle) {
        Fuze.unsubscribe(eventSinkHandle);
    }
}
