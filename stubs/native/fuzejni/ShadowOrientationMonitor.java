/* Stand-in for FuzeJni's orientation monitor: it keeps the device orientation the app reports. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.OrientationMonitor;
import com.valrivio.fuzemeeting.jni.orientation.IOrientationStateMonitor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(OrientationMonitor.class)
public class ShadowOrientationMonitor {
    static volatile int sOrientation = IOrientationStateMonitor.DeviceOrientationState.OrientationUp.swigValue();

    @Implementation
    public static void onOrientationChanged(long orientation) {
        sOrientation = IOrientationStateMonitor.DeviceOrientationState.swigToEnum((int) orientation).swigValue();
    }
}
