/*
 * Application subclass that keeps a static reference to itself and owns one binding to
 * FuzeMeetingService. bind2Service(true) opens the binding with BIND_AUTO_CREATE. When the
 * connection callback fires, it broadcasts ACTION_SERVICE_BINDED through BroadcastCenter for
 * screens that wait on the service. mServiceBound records whether a binding is held, so repeated
 * bind or unbind requests do nothing.
 */
package com.valrivio.fuzemeeting;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.valrivio.fuzemeeting.service.FuzeMeetingService;

/**
 * The application (android:name in the manifest). It binds FuzeMeetingService for the activity
 * and, once the service is connected (its onCreate has initialized the app layer), sends the
 * "service binded" broadcast that the activity and its fragments wait for.
 */
public class FuzeMeeting extends Application {

    /**
     * Set in onCreate, so getApplication returns null if it is called before that.
     */
    private static FuzeMeeting sApplication;
    private boolean mServiceBound = false;

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            BroadcastCenter.sendBroadcastMsg(FuzeMeeting.this, BroadcastCenter.ACTION_SERVICE_BINDED);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
    }

    public static FuzeMeeting getApplication() {
        return sApplication;
    }

    /**
     * true binds the service (once; a second call while bound does nothing), false unbinds it.
     * FuzeMeetingService.setContext must have been called before binding.
     */
    public void bind2Service(boolean bind) {
        if (bind && !mServiceBound) {
            Intent intent = new Intent(this, FuzeMeetingService.class);
            // Stores the result of bindService, so a failed bind leaves the flag false and a later
            // call tries again.
            mServiceBound = bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        } else if (!bind && mServiceBound) {
            // Reached only after a successful bind, since unbindService throws
            // IllegalArgumentException for a connection that is not bound.
            unbindService(mServiceConnection);
            mServiceBound = false;
        }
    }
}
