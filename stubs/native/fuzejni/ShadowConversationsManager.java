/* Stand-in for FuzeJni's conversations manager: a call is handed to the device's dialer. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.Phone;
import com.valrivio.fuzemeeting.applayer.model.ConversationsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ConversationsManager.class)
public class ShadowConversationsManager {
    @Implementation
    public long dial(String PhoneNumber) {
        if (Fuze.str(PhoneNumber).trim().isEmpty()) {
            return Fuze.E_INFORMATION_REQUIRED;
        }
        Phone.dialNumber(PhoneNumber.trim());
        return Fuze.OK;
    }
}
