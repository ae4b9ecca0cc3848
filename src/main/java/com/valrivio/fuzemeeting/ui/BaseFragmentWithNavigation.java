/*
 * Base for container fragments that stack child fragments in the view given by getContainerResId.
 * Pushing adds a child with a back-stack entry, showing adds it without one, and both tag the
 * child with its class name plus an optional tag, which fragmentWithTag uses to find it again.
 * Each added child records the static navigation fragment as the one it was pushed on, so
 * removeThisFragment goes through removeFragment there. Most changes log a dump of the activity's
 * fragment manager afterwards.
 */
package com.valrivio.fuzemeeting.ui;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valrivio.fuzemeeting.log.FuzeLogger;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class BaseFragmentWithNavigation extends BaseFragment {

    protected NavigationMode mMode;
    protected OnActivityResultListenerInterface mOnActivityResultListener = null;

    public void dump() {
        FragmentManager fgm = getMainActivity().getSupportFragmentManager();

        StringWriter sw = new StringWriter();

        fgm.dump("", null, new PrintWriter(sw), null);

        FuzeLogger.info(sw.toString());
    }

    private void pushFragment(BaseFragment fragment, String tag, boolean pushInBackstack) {
        // Tag and back-stack name are both class name plus tag. For example, tag "2" on a
        // LoaderFragment gives "com.valrivio.fuzemeeting.ui.LoaderFragment2".
        final String classFullName = fragment.getClass().getName() + tag;

        // Records the shared static navigation fragment, not necessarily this container.
        fragment.setPushedOn(mNavigationFragment);

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (pushInBackstack) {
            // The same string serves as tag and back-stack name, so a pop by name can find this
            // entry.
            ft.add(getContainerResId(), fragment, classFullName).addToBackStack(classFullName);
            ft.commit();
        }
        else {
            ft.add(getContainerResId(), fragment, classFullName);
            ft.commit();
        }
        // Dumps the activity's manager, not this fragment's child manager.
        dump();
    }

    protected abstract int getContainerResId();

    public void pushFragment(BaseFragment fragment) {
        pushFragment(fragment, "");
    }

    public void pushFragment(BaseFragment fragment, String tag) {
        pushFragment(fragment, tag, true);
    }

    public void popFragment() {
        FragmentManager fm = getChildFragmentManager();
        // The pop is queued by the FragmentManager and runs later, not before this method returns.
        fm.popBackStack();
        dump();
    }

    public void popFragment(BaseFragment fragment) {
        // Uses the class name without a tag, so it matches only entries pushed with an empty tag.
        String classFullName = fragment.getClass().getName();

        FragmentManager fm = getChildFragmentManager();
        // Inclusive: the named entry and every entry above it are popped.
        fm.popBackStack(classFullName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fm.dump("", null, new PrintWriter(System.out, true), null);
    }

    public void showFragment(BaseFragment fragment) {
        showFragment(fragment, "");
    }

    public void showFragment(BaseFragment fragment, String tag) {
        // Without a back-stack entry, Back does not remove this child; it must be removed with
        // removeFragment, as the loader does through removeThisFragment.
        pushFragment(fragment, tag, false);
    }

    public void removeFragment(BaseFragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.remove(fragment);
        ft.commit();
        dump();
    }

    public BaseFragment fragmentWithTag(Class fragmentClass, String tag) {
        // Builds the same name as pushFragment, e.g. LoaderFragment with tag "" gives
        // "com.valrivio.fuzemeeting.ui.LoaderFragment".
        final String classFullName = fragmentClass.getName() + tag;

        FragmentManager fragmentManager = getChildFragmentManager();
        return (BaseFragment) fragmentManager.findFragmentByTag(classFullName);
    }

    public enum NavigationMode {
        HidingDrawer, // Nav drawer that can be hidden, opened with the burger menu button.
        AlwaysVisibleDrawer; // Nav drawer always visible
    }

    public void setNavigationMode(NavigationMode mode) {
        mMode = mode;
    }

    public void setOnActivityResultListener(OnActivityResultListenerInterface listener) {
        mOnActivityResultListener = listener;
    }

    public interface OnActivityResultListenerInterface {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
