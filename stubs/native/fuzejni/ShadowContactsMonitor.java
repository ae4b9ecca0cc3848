/* Stand-in for FuzeJni's receiver of the device's address book (applayer.ContactsMonitor.addContact). */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.ContactsMonitor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ContactsMonitor.class)
public class ShadowContactsMonitor {
    @Implementation
    public void addContact(String displayName, String emailAddress, String phoneNumber, String presence, String hash) {
        LibraryState.addAddressBookContact(displayName, emailAddress, phoneNumber, presence);
    }
}
