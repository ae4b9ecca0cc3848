package com.valrivio.fuzemeeting.ui.navigation_fragment;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * @class NavigationListRow
 * This class is used to help ListView laying out views.
 * This class should not do much else.
 */
public class NavigationListRow extends FrameLayout
{
	NavigationListRow(Activity activity)
	{
		super(activity);
	}
}
