/*
 * A recent-space row starts with the title the fragment reports, and a Firebase request for the
 * space's title is made once, when the entry is created. When the answer arrives, the stored title
 * is replaced. If the row last bound still belongs to this entry, its title text is also updated
 * in place. updateView tags every row it binds with the entry, and that tag is how the late write
 * checks ownership.
 */
package com.valrivio.fuzemeeting.ui.navigation_fragment;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.valrivio.fuzemeeting.ui.FuzeFragmentActivity;
import com.valrivio.fuzemeeting.ui.SpaceFragment;

/**
 * @class NavigationEntryChildRecentSpaces
 * A recent space under the Spaces row; a click shows its SpaceFragment. The row shows the space's
 * title, read once from spaces/<id>/gp; until it arrives, the fragment's own title.
 */
public class NavigationEntryChildRecentSpaces extends NavigationEntryChild
{
	private SpaceFragment mSpaceFragment;
	private String mTitle;
	/**
	 * The row this entry was last bound to; rows are recycled, so it is only written to while its
	 * tag is still this entry.
	 */
	private View mRow;

	public NavigationEntryChildRecentSpaces(Delegate delegate, Activity activity, SpaceFragment spaceFragment, NavigationEntryFragment parentListRow)
	{
		super(delegate, activity, parentListRow);

		mSpaceFragment = spaceFragment;
		// Shown until the Firebase answer arrives, and kept if the stored value is null or the
		// request is cancelled. The activity must be a FuzeFragmentActivity, or the cast below
		// throws.
		mTitle = spaceFragment.getTitle(activity);

		((FuzeFragmentActivity) activity).getFirebase().child("spaces/" + spaceFragment.getSpaceId() + "/gp/title").addListenerForSingleValueEvent(new ValueEventListener()
		{
			@Override
			public void onDataChange(DataSnapshot snapshot)
			{
				Object title = snapshot.getValue();
				if (title != null)
				{
					mTitle = title.toString();
					// Identity test: if the row was rebound to another entry in the meantime, its
					// tag points elsewhere and the row is left alone. The new title then appears
					// on the next updateView.
					if (mRow != null && mRow.getTag() == NavigationEntryChildRecentSpaces.this)
					{
						((TextView) mRow.findViewWithTag(ROW_TITLE)).setText(mTitle);
					}
				}
			}

			@Override
			public void onCancelled(FirebaseError firebaseError)
			{
			}
		});
	}

	public SpaceFragment getSpaceFragment()
	{
		return mSpaceFragment;
	}

	@Override
	public void updateView(View view)
	{
		mRow = rowView(view);
		// The icon is cleared below because a recycled row may still show another entry's icon.
		mRow.setTag(this);

		((ImageView) mRow.findViewWithTag(ROW_ICON)).setImageDrawable(null);
		((TextView) mRow.findViewWithTag(ROW_TITLE)).setText(mTitle);
		mRow.findViewWithTag(ROW_SUBTITLE).setVisibility(View.GONE);
		mRow.findViewWithTag(ROW_ACTION).setVisibility(View.GONE);
		setRowClickListener(mRow);
	}

	@Override
	public NavigationEntryType getType()
	{
		return NavigationEntryType.NAVIGATION_ENTRY_TYPE_RECENT_SPACE;
	}
}
