/*
 * Gives the navigation-item interface its defaults: no action button, icon 0, null title and
 * subtitle, and the DEFAULT fragment type. Subclasses override only what they show; the lifecycle
 * overrides only call the parent.
 */
package com.valrivio.fuzemeeting.ui;

import android.content.Context;

public abstract class BaseNavigationalFragment extends BaseFragment implements NavigatinalFragmentInterface {

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean showActionButton() {
        return false;
    }

    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    public String getTitle(Context context) {
        return null;
    }

    @Override
    public String getSubTitle(Context context) {
        return null;
    }

    @Override
    public NavigatinalFragmentInterface.FragmentType getFragmentType() {
        return NavigatinalFragmentInterface.FragmentType.DEFAULT;
    }
}
