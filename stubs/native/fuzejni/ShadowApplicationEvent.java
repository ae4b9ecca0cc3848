/* Stand-in for FuzeJni's application event payload: the sign-in page of a validated corporate address. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.ApplicationEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ApplicationEvent.class)
public class ShadowApplicationEvent {
    @Implementation
    public String getValidateSamlUrlState(long handle) {
        Fuze.Event e = Fuze.get(handle, Fuze.Event.class);
        return e == null ? "" : e.text;
    }
}
