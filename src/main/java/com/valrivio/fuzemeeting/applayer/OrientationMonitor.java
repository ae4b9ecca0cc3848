/*
 * Turns an Activity's display rotation into a device orientation value and passes it to native
 * code. It reports only when the rotation differs from the last one seen. registerClient reports
 * the upright orientation outright, whatever the display shows.
 */
package com.valrivio.fuzemeeting.applayer;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Surface;

import com.valrivio.fuzemeeting.jni.orientation.IOrientationStateMonitor;
import com.valrivio.fuzemeeting.log.FuzeLogger;

public class OrientationMonitor {

    private static final String TAG = OrientationMonitor.class.getName();
    
    // === static members ===
    
    static Context mContext = null;
    /**
     * -1 matches no rotation constant, so the first updateDisplayRotation call with an Activity
     * always reports.
     */
    static int mLastKnownDevRotation = -1;

    // === native methods ===
    public static native void onOrientationChanged(long orientation);
    private static void onOrientationChanged(IOrientationStateMonitor.DeviceOrientationState orientation)
    {
        // swigValue gives the numeric value the native method takes.
        onOrientationChanged(orientation.swigValue());
    }

    public static void setContext(Context context) {
        mContext = context;
    }

    public static void registerClient() {
        // Leaves mLastKnownDevRotation untouched, so a later updateDisplayRotation with the
        // already-known rotation stays silent even if this report said something different.
        onOrientationChanged(IOrientationStateMonitor.DeviceOrientationState.OrientationUp);
    }

    public static void updateDisplayRotation(Activity activity) {
        if (activity != null) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            int rotation = display.getRotation();
            if (mLastKnownDevRotation != rotation) {
                // start updating ...
                mLastKnownDevRotation = rotation;
                FuzeLogger.info("updateDisplayRotation(" + rotation + ")");
                IOrientationStateMonitor.DeviceOrientationState devOrientation;
                // ROTATION_0 maps to Up, ROTATION_90 to Right, ROTATION_180 to Down, and any other
                // value, such as ROTATION_270, to Left.
                if (rotation == Surface.ROTATION_0) {
                    devOrientation = IOrientationStateMonitor.DeviceOrientationState.OrientationUp;
                } else if (rotation == Surface.ROTATION_90) {
                    devOrientation = IOrientationStateMonitor.DeviceOrientationState.OrientationRight;
                } else if (rotation == Surface.ROTATION_180) {
                    devOrientation = IOrientationStateMonitor.DeviceOrientationState.OrientationDown;
                } else {
                    devOrientation = IOrientationStateMonitor.DeviceOrientationState.OrientationLeft;
                }
                onOrientationChanged(devOrientation);
            }
        }
    }
}
