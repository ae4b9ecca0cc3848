/*
 * Stand-in for FuzeJni (see Fuze.java): the alerts manager's list of alerts. The other
 * classes call raise().
 */
package fuzejni;

import com.valrivio.fuzemeeting.jni.alerts.CAlertsManagerEvent;
import com.valrivio.fuzemeeting.jni.alerts.IAlert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public final class Alerts {
    private Alerts() {
    }

    /** The AlertsManager: the target of its subscriptions and its handle. */
    static final Object MANAGER = new Object();

    /** Alerts that ask the user to decide (their group buttons act on alerts of this type only). */
    private static final EnumSet<IAlert.AlertId> INTERACTIVE = EnumSet.of(
            IAlert.AlertId.AlertIDParticipantEnterMeetingRequest, IAlert.AlertId.AlertIDRemoteControlRequested,
            IAlert.AlertId.AlertIDIncomingCall, IAlert.AlertId.AlertIDMeetingInvitation,
            IAlert.AlertId.AlertIDRoomSystemInvite, IAlert.AlertId.AlertIDRoomSystemJoin);

    /** One alert: what the Alert natives read, and what its two actions do besides removing it. */
    static final class Alert {
        final IAlert.AlertId id;
        final String param1;
        final String param2;
        final String param3;
        final String uniqueId;
        final Runnable action1;
        final Runnable action2;

        Alert(IAlert.AlertId id, String p1, String p2, String p3, String uniqueId, Runnable a1, Runnable a2) {
            this.id = id;
            this.param1 = Fuze.str(p1);
            this.param2 = Fuze.str(p2);
            this.param3 = Fuze.str(p3);
            this.uniqueId = uniqueId;
            this.action1 = a1;
            this.action2 = a2;
        }

        int type() {
            return (INTERACTIVE.contains(id) ? IAlert.AlertType.AlertTypeInteractive
                    : IAlert.AlertType.AlertTypeInformational).swigValue();
        }
    }

    private static final List<Alert> sAlerts = new ArrayList<>();
    private static int sCount;

    static {
        Fuze.onReset(Alerts::reset);
    }

    private static synchronized void reset() {
        sAlerts.clear();
        sCount = 0;
    }

    /** Shared: adds an alert and raises AlertsCollectionChanged with it in "added". */
    public static void raise(IAlert.AlertId id, String param1, String param2, String param3) {
        raise(id, param1, param2, param3, null, null);
    }

    /**
     * Shared: as raise(id, p1, p2, p3), with what the alert's button 1 and button 2 do (either may be
     * null) before the alert is removed.
     */
    public static void raise(IAlert.AlertId id, String param1, String param2, String param3,
                             Runnable action1, Runnable action2) {
        Alert a;
        synchronized (Alerts.class) {
            a = new Alert(id, param1, param2, param3, "alert-" + (++sCount), action1, action2);
            sAlerts.add(a);
        }
        Fuze.event(MANAGER, CAlertsManagerEvent.Type.AlertsCollectionChanged.swigValue())
                .added(Collections.singletonList(a)).send();
    }

    static synchronized List<Alert> all() {
        return new ArrayList<>(sAlerts);
    }

    /** Runs the action (if any) and removes the alert; an alert already gone does nothing. */
    static void act(Alert a, Runnable action) {
        synchronized (Alerts.class) {
            if (a == null || !sAlerts.remove(a)) {
                return;
            }
        }
        if (action != null) {
            action.run();
        }
        Fuze.event(MANAGER, CAlertsManagerEvent.Type.AlertsCollectionChanged.swigValue())
                .removed(Collections.singletonList(a)).send();
    }
}
