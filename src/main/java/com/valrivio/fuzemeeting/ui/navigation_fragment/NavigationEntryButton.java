/*
 * Binds the default row for an entry that runs an action. It sets the icon and title, hides the
 * subtitle and action button a recycled row may still show, and routes the row's click to this
 * entry.
 */
package com.valrivio.fuzemeeting.ui.navigation_fragment;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * @class NavigationEntryButton
 * A row that runs an action instead of showing a screen (Sign out): an icon and a title.
 */
public class NavigationEntryButton extends NavigationEntry
{
	private int mIconResId;
	private String mTitle;

	public NavigationEntryButton(Delegate delegate, Activity activity, int iconResId, String title)
	{
		super(delegate, activity);

		mIconResId = iconResId;
		mTitle = title;
	}

	@Override
	public void updateView(View view)
	{
		View row = rowView(view);
		((ImageView) row.findViewWithTag(ROW_ICON)).setImageResource(mIconResId);
		((TextView) row.findViewWithTag(ROW_TITLE)).setText(mTitle);
		// Hidden explicitly because the same row may earlier have shown a fragment entry with a
		// subtitle or action button.
		row.findViewWithTag(ROW_SUBTITLE).setVisibility(View.GONE);
		row.findViewWithTag(ROW_ACTION).setVisibility(View.GONE);
		setRowClickListener(row);
	}

	@Override
	public NavigationEntryType getType()
	{
		return NavigationEntryType.NAVIGATION_ENTRY_TYPE_BUTTON;
	}
}
