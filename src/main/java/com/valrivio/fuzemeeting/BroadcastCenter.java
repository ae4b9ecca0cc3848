/*
 * Static helpers around the app-local broadcast bus. A Runnable is wrapped as a receiver by
 * createBroadcastReceiver, registered for one action string through LocalBroadcastManager, run
 * when sendBroadcastMsg posts a bare Intent with that action, and removed with
 * unregisterBroadcastReceiver. The Fragment overloads pass the host activity as the context, so
 * getActivity() must be non-null when they are called. Unregistering needs the same receiver
 * instance that was registered.
 */
package com.valrivio.fuzemeeting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

/**
 * In-app broadcasts over the support LocalBroadcastManager. The "service binded" broadcast tells
 * activities and fragments that FuzeMeetingService is bound and the app layer is initialized.
 * Fragments register through their activity, so a fragment must be attached.
 */
public class BroadcastCenter {

    /**
     * Matched by the filter built in registerBroadcastReceiverForActionServiceBinded and sent by
     * FuzeMeeting when the service connects, so both sides must use this exact string.
     */
    public static final String ACTION_SERVICE_BINDED = "com.valrivio.fuzemeeting.serviceBinded";

    /**
     * A receiver that runs the runnable on every broadcast it gets, on the main thread.
     */
    public static BroadcastReceiver createBroadcastReceiver(final Runnable runnable) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The intent is not inspected, so a receiver registered for several actions runs
                // the same runnable for each of them.
                runnable.run();
            }
        };
    }

    public static void registerBroadcastReceiverForActionServiceBinded(Context context, BroadcastReceiver receiver) {
        registerBroadcastReceiver(context, receiver, ACTION_SERVICE_BINDED);
    }

    public static void registerBroadcastReceiverForActionServiceBinded(Fragment fragment, BroadcastReceiver receiver) {
        registerBroadcastReceiver(fragment.getActivity(), receiver, ACTION_SERVICE_BINDED);
    }

    public static void registerBroadcastReceiver(Context context, BroadcastReceiver receiver, String action) {
        // Each call builds a new IntentFilter that holds only the given action.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(action));
    }

    public static void registerBroadcastReceiver(Fragment fragment, BroadcastReceiver receiver, String action) {
        registerBroadcastReceiver(fragment.getActivity(), receiver, action);
    }

    /**
     * A null receiver (never registered) is ignored.
     */
    public static void unregisterBroadcastReceiver(Context context, BroadcastReceiver receiver) {
        if (receiver != null) {
            // Removes the receiver from every action it was registered for.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
    }

    public static void unregisterBroadcastReceiver(Fragment fragment, BroadcastReceiver receiver) {
        unregisterBroadcastReceiver(fragment.getActivity(), receiver);
    }

    public static void sendBroadcastMsg(Context context, String action) {
        // Reaches only receivers registered through LocalBroadcastManager in this process, and the
        // Intent carries no extras.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
    }
}
