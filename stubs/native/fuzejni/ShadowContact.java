/* Stand-in for FuzeJni's contact (applayer.model.Contact): a directory user, room or address-book contact of LibraryState. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.Contact;
import com.valrivio.fuzemeeting.dispatch.EventSink;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Contact.class)
public class ShadowContact {
    private static final LibraryState.ContactObj NONE = new LibraryState.ContactObj();

    private static LibraryState.ContactObj contact(long handle) {
        LibraryState.ContactObj c = Fuze.get(handle, LibraryState.ContactObj.class);
        return c == null ? NONE : c;
    }

    @Implementation
    public String getHomeEmail(long handle) {
        return contact(handle).homeEmail;
    }

    @Implementation
    public String getIpAddress(long handle) {
        return contact(handle).ipAddress;
    }

    @Implementation
    public String getName(long handle) {
        return contact(handle).name;
    }

    @Implementation
    public String getPhoneNumber(long handle) {
        return contact(handle).phone;
    }

    @Implementation
    public String getPhoto(long handle) {
        return contact(handle).photo;
    }

    @Implementation
    public String getPreferredEmail(long handle) {
        return contact(handle).preferredEmail();
    }

    @Implementation
    public long getPresence(long handle) {
        return contact(handle).presence.swigValue();
    }

    @Implementation
    public long getType(long handle) {
        LibraryState.ContactObj c = contact(handle);
        return c == NONE ? 0 : c.type.swigValue();
    }

    @Implementation
    public String getWorkEmail(long handle) {
        return contact(handle).workEmail;
    }

    @Implementation
    public long subscribeForEvents(long handle, EventSink eventSink) {
        return Fuze.subscribe(contact(handle), eventSink, null);
    }

    @Implementation
    public void unsubscribeForEvents(long handle, long sinkNativeHandle) {
        Fuze.unsubscribe(sinkNativeHandle);
    }
}
