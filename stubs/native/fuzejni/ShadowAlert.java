/* Stand-in for FuzeJni's alerts (applayer.model.Alert): an alert of Alerts, its two actions and close. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.Alert;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Alert.class)
public class ShadowAlert {
    private static Alerts.Alert alert(long handle) {
        return Fuze.get(handle, Alerts.Alert.class);
    }

    @Implementation
    public String getParam1(long handle) {
        Alerts.Alert a = alert(handle);
        return a == null ? "" : a.param1;
    }

    @Implementation
    public String getParam2(long handle) {
        Alerts.Alert a = alert(handle);
        return a == null ? "" : a.param2;
    }

    @Implementation
    public String getParam3(long handle) {
        Alerts.Alert a = alert(handle);
        return a == null ? "" : a.param3;
    }

    @Implementation
    public long getType(long handle) {
        Alerts.Alert a = alert(handle);
        return a == null ? 0 : a.type();
    }

    @Implementation
    public long getId(long handle) {
        Alerts.Alert a = alert(handle);
        return a == null ? 0 : a.id.swigValue();
    }

    @Implementation
    public String getUniqueId(long handle) {
        Alerts.Alert a = alert(handle);
        return a == null ? "" : a.uniqueId;
    }

    @Implementation
    public long doAction1(long handle) {
        Alerts.Alert a = alert(handle);
        Alerts.act(a, a == null ? null : a.action1);
        return Fuze.OK;
    }

    @Implementation
    public long doAction2(long handle) {
        Alerts.Alert a = alert(handle);
        Alerts.act(a, a == null ? null : a.action2);
        return Fuze.OK;
    }

    @Implementation
    public void dismiss(long handle) {
        Alerts.act(alert(handle), null);
    }
}
