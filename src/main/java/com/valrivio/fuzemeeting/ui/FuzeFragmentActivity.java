/*
 * Base activity that gives subclasses two hooks, serviceStarted and firebaseStarted. They fire
 * when the service-bound broadcast arrives, on resume once the app layer is initialized, and, for
 * firebaseStarted, when the Firebase-authenticated broadcast arrives. The mIsAppInForeground flag
 * is cleared in onSaveInstanceState, so bound broadcasts are ignored until the next onResume.
 */
package com.valrivio.fuzemeeting.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.firebase.client.Firebase;
import com.valrivio.fuzemeeting.BroadcastCenter;
import com.valrivio.fuzemeeting.applayer.AppLayer;

public class FuzeFragmentActivity extends FragmentActivity
{
    public static final String BROADCAST_MSG_FIREBASE_AUTHENTICATED = "FirebaseAuthenticated";
    
    private BroadcastReceiver mMessageReceiver;
    /**
     * True from onCreate or onResume until onSaveInstanceState; it gates only the service-bound
     * broadcast.
     */
    private boolean mIsAppInForeground = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mIsAppInForeground = true;

        mMessageReceiver = BroadcastCenter.createBroadcastReceiver(new Runnable()
        {
            @Override
            public void run()
            {
                // A bound broadcast that arrives after state is saved is dropped; onResume replays
                // the hooks if the app layer is initialized by then.
                if (mIsAppInForeground)
                {
                    serviceStarted();
                    
                    // getFirebase must not return null here, since getAuth is called on it
                    // directly.
                    if (getFirebase().getAuth() != null)
                    {
                        firebaseStarted();
                    }
                }
            }
        });
        BroadcastCenter.registerBroadcastReceiverForActionServiceBinded(this, mMessageReceiver);
        // This receiver is unregistered in onDestroy, like mMessageReceiver.
        BroadcastCenter.registerBroadcastReceiver(this, mFirebaseBroadcastReceiver, BROADCAST_MSG_FIREBASE_AUTHENTICATED);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        
        mIsAppInForeground = true;

        // Runs the hooks again on every resume, so a subclass also gets them when the bound
        // broadcast came while the flag was false.
        if (AppLayer.getInstance().isInitialized())
        {
            serviceStarted();
            
            if (getFirebase().getAuth() != null)
            {
                firebaseStarted();
            }           
        }
    }
    
    BroadcastReceiver mFirebaseBroadcastReceiver = new BroadcastReceiver()
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            firebaseAuthenticated();
        }
    };

    private void firebaseAuthenticated()
    {
        // An auth broadcast that arrives before the app layer is ready is dropped; a later
        // onResume calls firebaseStarted if auth is then present.
        if (AppLayer.getInstance().isInitialized())
        {
            firebaseStarted();
        }
    }

    /**
     * Empty hooks for subclasses to override; they may run more than once, on every resume and on
     * each broadcast.
     */
    protected void serviceStarted()
    {
    }
    
    protected void firebaseStarted()
    {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // The flag is cleared before super so that broadcasts arriving after this point do not run
        // the hooks.
        mIsAppInForeground = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy()
    {
        BroadcastCenter.unregisterBroadcastReceiver(this, mMessageReceiver);
        BroadcastCenter.unregisterBroadcastReceiver(this, mFirebaseBroadcastReceiver);

        super.onDestroy();
    }
    
    protected Firebase mFirebase;
    
    /**
     * Returns the protected field as it stands.
     */
    public Firebase getFirebase()
    {
        return mFirebase;
    }

}
