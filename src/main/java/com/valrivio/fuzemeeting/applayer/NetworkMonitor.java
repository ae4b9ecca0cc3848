/*
 * Polls whether any Wi-Fi, mobile or Ethernet network is connected or connecting, and reports the
 * result to native code about once a second while polling is on. start turns polling on, asks
 * native code to pass on the next report, and checks at once. Each check then reposts itself
 * through a Handler until stop clears the flag. The Context used for the lookup is static, and
 * setContext also starts the polling.
 */
package com.valrivio.fuzemeeting.applayer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Handler;

import com.valrivio.fuzemeeting.log.FuzeLogger;

public class NetworkMonitor {

    private static final String TAG = NetworkMonitor.class.getName();
    
    // === static members ===
    
    static Context mContext = null;
    /**
     * Shared on/off flag for the loop, read only when a check finishes. After stop, a check that
     * is already posted still runs once but does not reschedule.
     */
    static boolean mShouldCheckForReacability = false;

    static Runnable mReachabilityCheckRunnable =  new Runnable() {
        @Override
        public void run(){
            checkNow();
        }
    };
    
    // === native methods ===
    public static native void onConnectivityChanged(boolean isConnected);
    public static native void forceSendNextEvent();
    
    // === public static methods ===
    
    public static void checkNow() {
        boolean isNetConnected = isNetworkAvailable();
        FuzeLogger.info("Run Network Monitor check " + Boolean.toString(isNetConnected));
        // Fixed delay of 1000 ms between checks.
        int timeUntilNextCheck = 1000;
        // Reported on every check, not only when the state changes.
        NetworkMonitor.onConnectivityChanged(isNetConnected);
        if (mShouldCheckForReacability) {
            FuzeLogger.info("Network Monitor will run again in " + Integer.toString(timeUntilNextCheck) + "ms");
            // new Handler() binds to the calling thread's Looper, so the loop keeps running on
            // whichever thread first called checkNow.
            Handler h = new Handler();
            h.postDelayed(mReachabilityCheckRunnable, timeUntilNextCheck);
        }
        else 
            FuzeLogger.info("Network Monitor did stop");
    }

    public static void setContext(Context context) {
        mContext = context;
        start();
    }
    
    public static void start() {
        FuzeLogger.info("Start network monitor");
        // The guard keeps a second start from launching a parallel loop while one is running.
        if (mShouldCheckForReacability==false) {
            mShouldCheckForReacability= true;
            NetworkMonitor.forceSendNextEvent();
                checkNow();
        }
    }
    
    public static void stop() {
        FuzeLogger.info("Stop network monitor");
        mShouldCheckForReacability = false;
    }

    public static boolean isNetworkAvailable() {
        boolean connected = false;
        
        // Without a Context the network counts as unavailable.
        if (mContext != null) {
	        ConnectivityManager connMgr = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
	        State stateWifi = State.UNKNOWN;
	        {
	            NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	            if (networkInfo != null) { stateWifi = networkInfo.getState(); }
	        }
	        State stateMobile = State.UNKNOWN;
	        {
	            NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	            if (networkInfo != null) { stateMobile = networkInfo.getState(); }
	        }
	        State stateEthernet = State.UNKNOWN;
	        {
	        	NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
	        	if (networkInfo != null) { stateEthernet = networkInfo.getState(); }
	        }

	        // CONNECTING counts as connected, so a network that is still coming up is already
	        // reported as available.
	        if ((stateWifi == State.CONNECTED) || (stateWifi == State.CONNECTING) ||
        		(stateMobile == State.CONNECTED) || (stateMobile == State.CONNECTING) ||
        		(stateEthernet == State.CONNECTED) || (stateEthernet == State.CONNECTING)) {
	        	connected = true;
	        } else {
	        	connected = false;
	        }
        }
        return connected;
    }

}
