/*
 * Binds the default row to a navigational fragment. The icon, title, subtitle and action button
 * are read from the fragment on every bind, so a rebind picks up changes such as a new subtitle.
 * Each part is either set or cleared, because rows are recycled across entries. The action button
 * gets its own listener: it reports the row click first and then, for the message contacts screen
 * only, pushes a contacts list through the fragment's navigation fragment.
 */
package com.valrivio.fuzemeeting.ui.navigation_fragment;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.ui.BaseNavigationalFragment;
import com.valrivio.fuzemeeting.ui.ContactsFragment;
import com.valrivio.fuzemeeting.ui.NavigatinalFragmentInterface;

/**
 * @class NavigationEntryFragment
 * A row that shows a screen: the fragment's icon, title and subtitle, and its action button when
 * the fragment asks for one. The action button first selects the row; for the Messages row it then
 * opens the contacts list to start a new conversation, as the Messages screen's add button does.
 */
public class NavigationEntryFragment extends NavigationEntry
{
	private BaseNavigationalFragment mFragment;

	public NavigationEntryFragment(Delegate delegate, Activity activity, BaseNavigationalFragment fragment)
	{
		super(delegate, activity);

		mFragment = fragment;
	}

	public BaseNavigationalFragment getFragment()
	{
		return mFragment;
	}

	@Override
	public void updateView(View view)
	{
		View row = rowView(view);

		ImageView icon = (ImageView) row.findViewWithTag(ROW_ICON);
		int iconResId = mFragment.getIcon();
		// 0 means the fragment has no icon
		if (iconResId != 0)
		{
			icon.setImageResource(iconResId);
		}
		else
		{
			icon.setImageDrawable(null);
		}

		((TextView) row.findViewWithTag(ROW_TITLE)).setText(mFragment.getTitle(mActivity));

		TextView subtitle = (TextView) row.findViewWithTag(ROW_SUBTITLE);
		String subtitleText = mFragment.getSubTitle(mActivity);
		// Both null and an empty string hide the subtitle, so no blank line takes space under the
		// title.
		if (subtitleText != null && subtitleText.length() > 0)
		{
			subtitle.setText(subtitleText);
			subtitle.setVisibility(View.VISIBLE);
		}
		else
		{
			subtitle.setVisibility(View.GONE);
		}

		ImageView action = (ImageView) row.findViewWithTag(ROW_ACTION);
		if (mFragment.showActionButton())
		{
			// The message contacts screen gets the add-chat image; every other screen that asks
			// for a button gets the in-meeting image.
			if (mFragment.getFragmentType() == NavigatinalFragmentInterface.FragmentType.MESSAGE_CONTACTS)
			{
				action.setImageResource(R.drawable.button_addchat_selector);
			}
			else
			{
				action.setImageResource(R.drawable.gfx_inmeeting);
			}
			// A fresh listener bound to this entry replaces any listener a recycled row still
			// carries from another entry.
			action.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					onActionButton();
				}
			});
			action.setVisibility(View.VISIBLE);
		}
		else
		{
			action.setVisibility(View.GONE);
		}

		setRowClickListener(row);
	}

	private void onActionButton()
	{
		// The delegate is told first, so the contacts push happens after whatever the row click
		// does.
		mDelegate.onNavigationRowClicked(this);

		if (mFragment.getFragmentType() == NavigatinalFragmentInterface.FragmentType.MESSAGE_CONTACTS)
		{
			mFragment.getNavigationFragment().pushFragment(ContactsFragment.newInstance(null));
		}
	}

	@Override
	public NavigationEntryType getType()
	{
		return NavigationEntryType.NAVIGATION_ENTRY_TYPE_FRAGMENT;
	}
}
