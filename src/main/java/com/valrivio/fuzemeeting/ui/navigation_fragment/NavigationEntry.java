/*
 * Base class for drawer rows. An entry holds its delegate and activity, builds its row view once
 * through getView, and rebinds it through updateView each time the list shows it. Subclasses find
 * the row's parts by the string tags set in createRowView, using rowView to step inside a
 * NavigationListRow wrapper. They call setRowClickListener so a click reports the entry to the
 * delegate. dp converts density-independent sizes to pixels for the current display.
 */
package com.valrivio.fuzemeeting.ui.navigation_fragment;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;

/**
 * @class NavigationEntry
 * One row of a drawer list. The lists have no item click listener, so each row wires its own
 * click to the delegate. getView builds the row the first time; updateView binds it again, and
 * is then given the NavigationListRow that wraps the view built by getView.
 * Two entries are equal only when they are the same object.
 */
public abstract class NavigationEntry
{
	public interface Delegate
	{
		void onNavigationRowClicked(NavigationEntry navRow);
	}

	/**
	 * updateView implementations look up the row's parts with findViewWithTag, so these values
	 * must match the tags that createRowView sets.
	 */
	static final String ROW_ICON = "icon";
	static final String ROW_TITLE = "title";
	static final String ROW_SUBTITLE = "subtitle";
	static final String ROW_ACTION = "action";

	protected Delegate mDelegate;
	protected Activity mActivity;

	public NavigationEntry(Delegate delegate, Activity activity)
	{
		mDelegate = delegate;
		mActivity = activity;
	}

	/** Builds the row (by default the icon/title/subtitle/action row) and binds it. */
	public View getView(ViewGroup parentView)
	{
		// parentView is not used by the default row, which is built in code from the activity.
		View view = createRowView();
		updateView(view);

		return view;
	}

	public abstract void updateView(View view);

	public abstract NavigationEntryType getType();

	/**
	 * The row view itself: the view built by getView, also when given its NavigationListRow.
	 */
	protected static View rowView(View view)
	{
		// The wrapper holds the row as its first child, so index 0 is the view that getView
		// returned.
		if (view instanceof NavigationListRow)
		{
			return ((NavigationListRow) view).getChildAt(0);
		}
		return view;
	}

	/**
	 * A click on the row is reported to the delegate as a click on this entry. Set on every
	 * update, because a recycled row still carries the listener of the entry it showed before.
	 */
	protected void setRowClickListener(View row)
	{
		row.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Reports the entry rather than the clicked view, so the delegate tells entries
				// apart by object identity.
				mDelegate.onNavigationRowClicked(NavigationEntry.this);
			}
		});
	}

	/**
	 * Builds a row in code: icon, title, subtitle (gone until it has text) and action button (gone
	 * until shown), found again by their tags ROW_ICON, ROW_TITLE, ROW_SUBTITLE and ROW_ACTION.
	 * The row takes the checked (activated) state of the list row that holds it, and is
	 * highlighted while checked.
	 */
	protected View createRowView()
	{
		int padding = dp(12);

		LinearLayout row = new LinearLayout(mActivity);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(padding, padding, padding, padding);
		row.setMinimumHeight(dp(48));
		// Duplicating the parent's state is what lets the list row's activated state reach this
		// background.
		row.setDuplicateParentStateEnabled(true);
		StateListDrawable background = new StateListDrawable();
		// Only the activated state has a drawable; in every other state the background draws
		// nothing.
		background.addState(new int[] { android.R.attr.state_activated }, new ColorDrawable(mActivity.getResources().getColor(R.color.fuzeBlue)));
		row.setBackgroundDrawable(background);

		ImageView icon = new ImageView(mActivity);
		icon.setTag(ROW_ICON);
		icon.setDuplicateParentStateEnabled(true);
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		iconParams.rightMargin = padding;
		row.addView(icon, iconParams);

		LinearLayout texts = new LinearLayout(mActivity);
		texts.setOrientation(LinearLayout.VERTICAL);
		texts.setDuplicateParentStateEnabled(true);
		// Zero width with weight 1 gives the text column all the space left between the icon and
		// the action button.
		row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

		TextView title = new TextView(mActivity);
		title.setTag(ROW_TITLE);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		title.setMaxLines(2);
		texts.addView(title);

		TextView subtitle = new TextView(mActivity);
		subtitle.setTag(ROW_SUBTITLE);
		subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		subtitle.setSingleLine(true);
		subtitle.setVisibility(View.GONE);
		texts.addView(subtitle);

		ImageView action = new ImageView(mActivity);
		action.setTag(ROW_ACTION);
		action.setPadding(padding, 0, 0, 0);
		action.setVisibility(View.GONE);
		row.addView(action);

		return row;
	}

	protected int dp(int dips)
	{
		// Rounds to the nearest pixel: for example, 12 dp at density 1.5 gives 18 px, and 48 dp at
		// density 2.0 gives 96 px.
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, mActivity.getResources().getDisplayMetrics()));
	}
}
