/* Stand-in for FuzeJni's alerts manager event payload: added and removed alerts, the URL to launch. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.AlertsManagerEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AlertsManagerEvent.class)
public class ShadowAlertsManagerEvent {
    @Implementation
    public long[] getAddedAlerts(long handle) {
        Fuze.Event e = Fuze.get(handle, Fuze.Event.class);
        return e == null ? new long[0] : e.added;
    }

    @Implementation
    public long[] getRemovedAlerts(long handle) {
        Fuze.Event e = Fuze.get(handle, Fuze.Event.class);
        return e == null ? new long[0] : e.removed;
    }

    @Implementation
    public String getUrl(long handle) {
        Fuze.Event e = Fuze.get(handle, Fuze.Event.class);
        return e == null ? "" : e.text;
    }
}
