/*
 * Inflates a caller-given layout resource as a header row for the navigation list. getView
 * inflates the layout, then runs updateView, which clears the click listener on the header view;
 * updateView also runs alone on recycled views.
 */
package com.valrivio.fuzemeeting.ui.navigation_fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrivio.fuzemeeting.R;

public class NavigationEntryHeader extends NavigationEntry
{
	int mResIdOfHeader = -1;

	public NavigationEntryHeader(Delegate delegate, Activity activity, int resIdOfHeader)
	{
		super(delegate, activity);

		mResIdOfHeader = resIdOfHeader;
	}

	@Override
	public View getView(ViewGroup parentView)
	{
		LayoutInflater layoutInflater = mActivity.getLayoutInflater();
		// False leaves attaching to the caller, which adds the view to its row.
		View inflatedView = layoutInflater.inflate(mResIdOfHeader, parentView, false);
		updateView(inflatedView);

		return inflatedView;
	}

	@Override
	public void updateView(View inflatedView)
	{
		// Clear the click listener from the header
		View headerView = inflatedView.findViewById(R.id.recent_meetings_header);
		// The layout must contain recent_meetings_header, or findViewById returns null here.
		headerView.setOnClickListener(null);
	}

	@Override
	public NavigationEntryType getType()
	{
		return NavigationEntryType.NAVIGATION_ENTRY_TYPE_HEADER;
	}
}
