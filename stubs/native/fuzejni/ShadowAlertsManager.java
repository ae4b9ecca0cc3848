/* Stand-in for FuzeJni's alerts manager (applayer.model.AlertsManager): the alerts of Alerts. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.AlertsManager;
import com.valrivio.fuzemeeting.dispatch.EventSink;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AlertsManager.class)
public class ShadowAlertsManager {
    @Implementation
    public long subscribeForEvents(long handle, EventSink eventSink) {
        return Fuze.subscribe(Alerts.MANAGER, eventSink, null);
    }

    @Implementation
    public void unsubscribeForEvents(long handle, long eventSinkHandle) {
        Fuze.unsubscribe(eventSinkHandle);
    }

    @Implementation
    public long[] getAlerts(long handle) {
        return Fuze.ids(Alerts.all());
    }
}
