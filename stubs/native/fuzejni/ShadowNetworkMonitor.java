/* Stand-in for FuzeJni's network monitor: the reachability the app polls, told to the app when it changes. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.NetworkMonitor;
import com.valrivio.fuzemeeting.jni.application.IApplication;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NetworkMonitor.class)
public class ShadowNetworkMonitor {
    @Implementation
    public static void onConnectivityChanged(boolean isConnected) {
        boolean tell;
        synchronized (AppState.class) {
            tell = AppState.sForceNetworkEvent || AppState.sNetworkUp != isConnected;
            AppState.sNetworkUp = isConnected;
            AppState.sForceNetworkEvent = false;
        }
        if (tell) {
            Fuze.later(() -> AppState.changed(IApplication.Properties.NetworkReachability.swigValue()));
        }
    }

    @Implementation
    public static void forceSendNextEvent() {
        synchronized (AppState.class) {
            AppState.sForceNetworkEvent = true;
        }
    }
}
