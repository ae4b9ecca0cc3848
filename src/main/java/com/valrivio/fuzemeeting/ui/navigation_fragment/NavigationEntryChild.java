/*
 * Adds to NavigationEntry a reference to the entry this one is listed under; it is set once in the
 * constructor and only read through getParentListRow.
 */
package com.valrivio.fuzemeeting.ui.navigation_fragment;

import android.app.Activity;

/**
 * @class NavigationEntryChild
 * A row listed under a parent row (a recent meeting under its header, a recent space under the
 * Spaces row).
 */
public abstract class NavigationEntryChild extends NavigationEntry
{
	private NavigationEntry mParentListRow;

	public NavigationEntryChild(Delegate delegate, Activity activity, NavigationEntry parentListRow)
	{
		super(delegate, activity);

		mParentListRow = parentListRow;
	}

	public NavigationEntry getParentListRow()
	{
		return mParentListRow;
	}
}
