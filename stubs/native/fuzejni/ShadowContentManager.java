/* Stand-in for FuzeJni's content locker (applayer.model.ContentManager) over LibraryState's items. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.ContentManager;
import com.valrivio.fuzemeeting.dispatch.EventSink;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ContentManager.class)
public class ShadowContentManager {
    @Implementation
    public long createItem(long handle) {
        return Fuze.id(new LibraryState.ContentObj());
    }

    @Implementation
    public long deleteItem(long handle, long contentItem, boolean force) {
        LibraryState.deleteContent(Fuze.get(contentItem, LibraryState.ContentObj.class));
        return Fuze.OK;
    }

    @Implementation
    public long[] getContentItems(long handle) {
        synchronized (LibraryState.class) {
            return Fuze.ids(LibraryState.content());
        }
    }

    @Implementation
    public long refresh(long handle) {
        LibraryState.refreshContent();
        return Fuze.OK;
    }

    @Implementation
    public long subscribeForEvents(long handle, EventSink eventSink) {
        return Fuze.subscribe(LibraryState.contentManager(), eventSink, null);
    }

    @Implementation
    public void unsubscribeForEvents(long handle, long eventSinkHandle) {
        Fuze.unsubscribe(eventSinkHandle);
    }
}
