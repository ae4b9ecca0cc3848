/*
 * Common base for the app's fragments. It records whether the fragment was created without saved
 * state, registers broadcast receivers for the service-bound and Firebase-authenticated events,
 * and calls the serviceStarted and firebaseStarted hooks that subclasses override. Order matters:
 * onCreate sets the fresh-start flag and registers the Firebase receiver; onResume runs the hooks
 * at once if AppLayer is initialized and also registers a receiver for a later service binding;
 * onDestroy unregisters both. It also owns a loader fragment shown through the static navigation
 * fragment, remembers which navigation fragment it was pushed on, and saves both under keys that
 * include the class name.
 */
package com.valrivio.fuzemeeting.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.firebase.client.Firebase;
import com.valrivio.fuzemeeting.BroadcastCenter;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.components.SystemNotificationMonitor;
import com.valrivio.fuzemeeting.interfaces.ErrorHandlerInterface;
import com.valrivio.fuzemeeting.log.FuzeLogger;
import com.valrivio.fuzemeeting.ui.navigation_fragment.NavigationFragment;

import java.lang.reflect.Field;

public abstract class BaseFragment extends Fragment  {

    /**
     * Created in the constructor, registered in onCreate and unregistered in onDestroy; its
     * broadcast leads to firebaseStarted only once AppLayer is initialized.
     */
    BroadcastReceiver mFirebaseBroadcastReceiver;
    /**
     * Replaced on every resume, and the previous one is unregistered first, so at most one is
     * registered from this fragment at a time.
     */
    protected BroadcastReceiver mMessageReceiver;
    protected FuzeMainActivity activity;
    /**
     * True only from a creation without saved state until the end of the first onResume.
     */
    private boolean freshStart;
    private LoaderFragment mLoaderFragment;
    /**
     * Combined with the runtime class name when saving, e.g. "Loader" plus
     * "com.valrivio.fuzemeeting.ui.AccountFragment".
     */
    private final String keyBundleLoader = "Loader";
    private final String keyBundlePushedOn = "PushedOn";
    private BaseFragmentWithNavigation mNavigationFragmentPushedOn;
    /**
     * Static, so every BaseFragment shares one value; getNavigationFragment returns it and
     * pushFragment records it as the pushed-on fragment.
     */
    protected static BaseFragmentWithNavigation mNavigationFragment;
    /**
     * Started each time the service-start hook runs and stopped in onPause.
     */
    private SystemNotificationMonitor mSystemNotificationMonitor = new SystemNotificationMonitor(this);

    public void init(FuzeMainActivity activity) {
        this.activity = activity;
    }

    public BaseFragment() {
        mFirebaseBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                BaseFragment.this.firebaseAuthenticated();
            }
        };
    }

    @Override
    public void onCreate(Bundle instanceState) {
        super.onCreate(instanceState);

        // A null bundle means the fragment was created fresh; a fragment restored from saved state
        // gets false.
        freshStart = instanceState == null;
        BroadcastCenter.registerBroadcastReceiver(this, mFirebaseBroadcastReceiver, FuzeFragmentActivity.BROADCAST_MSG_FIREBASE_AUTHENTICATED);
    }

    protected abstract void initUi(View view);

    @Override
    public void onViewStateRestored(Bundle restoreInstance) {
        super.onViewStateRestored(restoreInstance);

        if (restoreInstance != null)
        {
            FragmentManager fragmentManager = mNavigationFragment.getChildFragmentManager();
            // The loader is read from the navigation fragment's child manager and the pushed-on
            // fragment from the activity's manager, using the same class-specific keys as
            // onSaveInstanceState.
            mLoaderFragment = (LoaderFragment) fragmentManager.getFragment(restoreInstance, keyBundleLoader + getClass().getName());

            fragmentManager = getMainActivity().getSupportFragmentManager();
            mNavigationFragmentPushedOn = (BaseFragmentWithNavigation) fragmentManager.getFragment(restoreInstance, keyBundlePushedOn + getClass().getName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The receiver runs later, so it works on a copy of the fresh-start flag taken now.
        final boolean captureFreshStart = freshStart;
        // Unregistering the previous receiver keeps repeated resumes from stacking receivers.
        if (mMessageReceiver != null)
            BroadcastCenter.unregisterBroadcastReceiver(this, mMessageReceiver);
        mMessageReceiver = BroadcastCenter.createBroadcastReceiver(new Runnable() {
            @Override
            public void run() {
                invokeServiceStarted(captureFreshStart);

                if (getMainActivity().getFirebase().getAuth() != null)
                    firebaseStarted();
            }
        });
        // This receiver covers a service that binds after this resume; if AppLayer is already
        // initialized, the block below runs the hooks right away.
        BroadcastCenter.registerBroadcastReceiverForActionServiceBinded(this, mMessageReceiver);

        if (AppLayer.getInstance().isInitialized()) {
            invokeServiceStarted(freshStart);

            if (getMainActivity().getFirebase().getAuth() != null)
                firebaseStarted();
        }

        // Cleared after the first resume, so later resumes, and the receivers they create, pass
        // false to serviceStarted.
        freshStart = false;
    }

    @Override
    public void onStart() {
        super.onStart();

        String screenName = getClass().getName();

        // The screen name is traced only when AppLayer is ready; otherwise this start is not
        // reported.
        if (AppLayer.getInstance().isInitialized()) {
            Application application = new Application();
            application.traceScreenNameToGoogleAnalytics(screenName);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        FragmentManager fragmentManager = mNavigationFragment.getChildFragmentManager();
        // Only a loader that is still added is saved, since FragmentManager.putFragment throws for
        // a fragment that is not in the manager.
        if (mLoaderFragment != null && mLoaderFragment.isAdded())
            fragmentManager.putFragment(bundle, keyBundleLoader + getClass().getName(), mLoaderFragment);

        if (mNavigationFragmentPushedOn != null)
            fragmentManager.putFragment(bundle, keyBundlePushedOn + getClass().getName(), mNavigationFragmentPushedOn);
    }

    @Override
    public void onPause() {

        // The loader is cancelled and the notification monitor stopped before the framework pause.
        cancelProgressDialog();

        mSystemNotificationMonitor.stop();

        super.onPause();
    }

    @Override
    public void onDestroy() {
        BroadcastCenter.unregisterBroadcastReceiver(this, mMessageReceiver);
        BroadcastCenter.unregisterBroadcastReceiver(this, mFirebaseBroadcastReceiver);

        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Uses reflection to clear the support Fragment's private child manager field on
            // detach, so a later getChildFragmentManager creates a new one; a missing field or
            // denied access is rethrown unchecked.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private void firebaseAuthenticated() {
        // Firebase authentication is ignored until AppLayer is initialized; onResume covers the
        // other order by checking getAuth itself.
        if (AppLayer.getInstance().isInitialized()) {
            firebaseStarted();
        }
    }

    private void invokeServiceStarted(boolean freshStart) {
        // The monitor starts before the subclass hook runs.
        mSystemNotificationMonitor.start();

        serviceStarted(freshStart);
    }

    /**
     * Empty hook; freshStart tells overrides whether this fragment was created without saved
     * state.
     */
    protected void serviceStarted(boolean freshStart) {
    }

    protected void firebaseStarted() {
    }

    /**
     * Default result is true; subclasses override it to handle back themselves.
     */
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        initMenus();
    }

    protected void initMenus() {}

    protected FuzeMainActivity getMainActivity() {
        return (FuzeMainActivity) getActivity();
    }

    protected Firebase getFirebase() {
        return ((FuzeMainActivity) getActivity()).getFirebase();
    }

    public void showError(String msg) {
        // Only subclasses that implement ErrorHandlerInterface receive the message; for any other
        // fragment it is dropped.
        if (this instanceof ErrorHandlerInterface) {
            ((ErrorHandlerInterface) this).onError(msg);
        }
    }

    protected void animateView(final View animView, final int animation) {

        animView.startAnimation(AnimationUtils.loadAnimation(getMainActivity(), animation));
    }


    /**
     * Rewrites the field with the formatted meeting id. The watcher is removed around
     * setTextKeepState so the rewrite does not call afterTextChanged again, then it is added back.
     * The cursor moves to the end only when formatting made the text longer, e.g. 9 typed
     * characters becoming 11, and nothing changes while AppLayer is not initialized.
     */
    protected void afterTextChangedForMeetingId(final TextWatcher textWatcher, Editable editable, final EditText editText) {
        String inputText = editable.toString();
        if (AppLayer.getInstance().isInitialized()) {
            Application application = new Application();
            String formatedText = application.fetchFormattedMeeting(inputText);
            boolean lengthChanged = inputText.length() < formatedText.length();
            editText.removeTextChangedListener(textWatcher);
            editText.setTextKeepState(formatedText);
            if (lengthChanged) {
                editText.setSelection(formatedText.length(), formatedText.length());
            }
            editText.addTextChangedListener(textWatcher);
        }
    }

    /**
     * The first call creates the loader and shows it in the navigation fragment without a
     * back-stack entry; later calls only update its text. The delegate is replaced on every call.
     */
    public LoaderFragment showProgressDialog(String message, LoaderFragment.Delegate delegate) {
        Thread.dumpStack();

        if (mLoaderFragment == null) {
            mLoaderFragment = LoaderFragment.newInstance(message);
            getNavigationFragment().showFragment(mLoaderFragment);
        } else {
            mLoaderFragment.setText(message);
        }
        mLoaderFragment.setDelegate(delegate);

        return mLoaderFragment;
    }

    public void cancelProgressDialog() {
        Thread.dumpStack();

        // When the fragment is not resumed the loader is left in place and its reference kept, so
        // the next showProgressDialog updates that same loader.
        if (mLoaderFragment != null && isResumed()) {
            mLoaderFragment.removeThisFragment();
            mLoaderFragment = null;
        }
    }

    public BaseFragmentWithNavigation getNavigationFragment() {
        return mNavigationFragment;
    }

    public void openDrawer() {
        ((NavigationFragment) this).openDrawer();
    }

    public void closeDrawer() {
        ((NavigationFragment) this).closeDrawer();
    }

    public void setPushedOn(BaseFragmentWithNavigation navigationFragment) {
        mNavigationFragmentPushedOn = navigationFragment;
    }

    public void removeThisFragment() {
        FuzeLogger.info(String.valueOf(mNavigationFragmentPushedOn) + " " + toString());

        // Does nothing unless setPushedOn recorded a navigation fragment.
        if (mNavigationFragmentPushedOn != null) {
            mNavigationFragmentPushedOn.removeFragment(BaseFragment.this);
        }
    }

    public boolean isTablet() {
        // Masks out the size bits; large and xlarge both count as tablet.
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public boolean isLargeTablet() {
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public boolean isPhone() {
        // isLargeTablet implies isTablet, so this is true exactly when the size is below large,
        // including an undefined size.
        return !isTablet() && !isLargeTablet();
    }

    @Override
    public Context getContext() {
        // Returns the application context, not the activity.
        return getActivity().getApplicationContext();
    }

    public void openWebsite(String url) {
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
        launchBrowser.setData(Uri.parse(url));
        // Always shows a chooser titled "Pick Browser", even when a default browser is set.
        Intent chooser = Intent.createChooser(launchBrowser, "Pick Browser");
        startActivity(chooser);
    }
}
