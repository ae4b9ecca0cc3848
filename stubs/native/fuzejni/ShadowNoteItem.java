/* Stand-in for FuzeJni's note item natives (see MeetingMedia). */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.NoteItem;
import com.valrivio.fuzemeeting.dispatch.EventSink;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NoteItem.class)
public class ShadowNoteItem {
    @Implementation
    public String getUrl(long handle) {
        MeetingMedia.Note note = Fuze.get(handle, MeetingMedia.Note.class);
        return note == null ? "" : note.url;
    }

    @Implementation
    public String[] getJavaScriptCommands(long handle) {
        return new String[0];
    }

    @Implementation
    public long subscribeForEvents(long handle, EventSink eventSink) {
        return Fuze.subscribe(Fuze.get(handle, MeetingMedia.Note.class), eventSink, null);
    }

    @Implementation
    public void unsubscribeForEvents(long handle, long eventSinkHandle) {
        Fuze.unsubscribe(eventSinkHandle);
    }
}
