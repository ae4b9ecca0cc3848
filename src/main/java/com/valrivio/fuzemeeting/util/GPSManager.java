/*
 * Forwards GPS fixes from LocationManager to one callback. startListening first drops any earlier
 * registration, then registers this object for every fix, with no minimum time or distance.
 * mLocationManager doubles as the listening flag: it is non-null only while a registration exists.
 * The callback can be set or replaced at any time and is read on every fix.
 */
package com.valrivio.fuzemeeting.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.valrivio.fuzemeeting.log.FuzeLogger;

/**
 * Follows the GPS provider and hands each new location to the callback on the main thread.
 * stopListening may be called any number of times, and startListening works again after it.
 */
public class GPSManager implements LocationListener {

    public interface GPSCallback {
        void onGPSUpdate(Location location);
    }

    private GPSCallback mGPSCallback;
    private LocationManager mLocationManager;

    public void setGPSCallback(GPSCallback callback) {
        mGPSCallback = callback;
    }

    /**
     * Without the location permission or a GPS provider nothing is reported.
     */
    public void startListening(Context context) {
        // Keeps at most one registration, even when startListening is called twice in a row.
        stopListening();
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager == null) {
            return;
        }
        try {
            // A minimum time of 0 ms and a minimum distance of 0 m mean every fix the provider
            // produces is delivered.
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        } catch (SecurityException e) {
            FuzeLogger.error(Log.getStackTraceString(e));
            mLocationManager = null;
        } catch (IllegalArgumentException e) {
            FuzeLogger.error(Log.getStackTraceString(e));
            mLocationManager = null;
        }
    }

    public void stopListening() {
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
            mLocationManager = null;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fixes that arrive before a callback is set are dropped.
        if (mGPSCallback != null) {
            mGPSCallback.onGPSUpdate(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
