/* Stand-in for FuzeJni's contacts manager (applayer.model.ContactsManager): searches and recent contacts over LibraryState. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.ContactsManager;
import com.valrivio.fuzemeeting.dispatch.EventSink;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ContactsManager.class)
public class ShadowContactsManager {
    @Implementation
    public long createSearch() {
        return Fuze.id(new LibraryState.SearchObj());
    }

    @Implementation
    public long[] getRecentContacts(long handle) {
        return Fuze.ids(LibraryState.recentContacts());
    }

    @Implementation
    public long subscribeForEvents(long handle, EventSink eventSink) {
        return Fuze.subscribe(LibraryState.contactsManager(), eventSink, null);
    }

    @Implementation
    public void unsubscribeForEvents(long handle, long eventSinkHandle) {
        Fuze.unsubscribe(eventSinkHandle);
    }
}
