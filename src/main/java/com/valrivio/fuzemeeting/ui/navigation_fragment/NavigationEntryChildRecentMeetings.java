/*
 * Builds its row from an XML layout rather than the default row. On each bind only the subject
 * TextView of that layout is filled, and the row's click is pointed at this entry.
 */
package com.valrivio.fuzemeeting.ui.navigation_fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;

/**
 * @class NavigationEntryChildRecentMeetings
 * A recent meeting: its subject in the TextView recent_meetings_row_subject of the given layout.
 * getTag() is the meeting id, which a click starts.
 */
public class NavigationEntryChildRecentMeetings extends NavigationEntryChild
{
	private String mSubject;
	private int mLayoutResId;
	private String mMeetingId;

	public NavigationEntryChildRecentMeetings(Delegate delegate, Activity activity, NavigationEntry parentListRow, String subject, int layoutResId, String meetingId)
	{
		super(delegate, activity, parentListRow);

		mSubject = subject;
		mLayoutResId = layoutResId;
		mMeetingId = meetingId;
	}

	/**
	 * Not View.getTag: this returns the meeting id held by the entry itself.
	 */
	public String getTag()
	{
		return mMeetingId;
	}

	@Override
	public View getView(ViewGroup parentView)
	{
		// Inflated without attaching; the adapter adds the view to its row container.
		View inflatedView = mActivity.getLayoutInflater().inflate(mLayoutResId, parentView, false);
		// The row is bound once right after inflation; later binds of a recycled view go straight
		// to updateView.
		updateView(inflatedView);

		return inflatedView;
	}

	@Override
	public void updateView(View view)
	{
		// The layout given must contain recent_meetings_row_subject; otherwise findViewById
		// returns null and setText throws.
		View row = rowView(view);
		((TextView) row.findViewById(R.id.recent_meetings_row_subject)).setText(mSubject);
		setRowClickListener(row);
	}

	@Override
	public NavigationEntryType getType()
	{
		return NavigationEntryType.NAVIGATION_ENTRY_TYPE_RECENT_MEETING;
	}
}
