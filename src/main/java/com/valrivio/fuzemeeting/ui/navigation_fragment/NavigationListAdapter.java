package com.valrivio.fuzemeeting.ui.navigation_fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valrivio.fuzemeeting.ui.ActiveMeetingFragment;
import com.valrivio.fuzemeeting.ui.BaseNavigationalFragment;
import com.valrivio.fuzemeeting.ui.MeetingListFragment;

import java.util.ArrayList;
import java.util.Iterator;

class NavigationListAdapter extends BaseAdapter
{
	private ArrayList<NavigationEntry> mNavRows = new ArrayList<NavigationEntry>();
	private NavigationFragment mNavigationFragment;

	public NavigationListAdapter(NavigationFragment navigationFragment, ArrayList<NavigationEntry> navRows)
	{
		mNavRows = navRows;
		mNavigationFragment = navigationFragment;
	}

	@Override
	public int getCount()
	{
		return mNavRows.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mNavRows.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public int getItemViewType(int position)
	{
		// The entry type's ordinal doubles as the view type, so it must stay below
		// getViewTypeCount(); recycled views are only handed back for rows of the same type.
		return ((NavigationEntry)getItem(position)).getType().ordinal();
	}

	@Override
	public int getViewTypeCount()
	{
		// One view type per enum constant; adding a constant to NavigationEntryType raises this
		// count automatically.
		return NavigationEntryType.values().length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A fresh row wraps the entry's inflated view in a NavigationListRow; a recycled row is
		// assumed to already hold a view of the same type, so it is only updated.
		if(convertView == null)
		{
			NavigationListRow listRow = new NavigationListRow(mNavigationFragment.getActivity());
			NavigationEntry navEntry = (NavigationEntry) getItem(position);
			View view = navEntry.getView(listRow);
			listRow.addView(view);
			convertView = listRow;
		}
		else
		{
			NavigationEntry navEntry = (NavigationEntry) getItem(position);
			navEntry.updateView(convertView);
		}

		return convertView;
	}

	/**
	 * Get the navigation row index for the provided fragment.
	 *
	 * @param navEntryToSelect - The list row that holds the fragment we want to select.
	 * @return the nav row index which holds the fragment we are looking for. -1 if the fragment was not found.
	 */
	public int getNavRowIndexForFragment(NavigationEntry navEntryToSelect)
	{
		int matchingFragmentRowIndex = -1;
		for(int i = 0; i < mNavRows.size(); i++)
		{
			NavigationEntry listRow = mNavRows.get(i);
			// Only fragment rows and recent-space child rows can be selected; all other rows are
			// skipped even if they would compare equal.
			if(!(listRow instanceof NavigationEntryFragment) && !(listRow instanceof NavigationEntryChildRecentSpaces))
			{
				continue;
			}

			if(listRow.equals(navEntryToSelect))
			{
				matchingFragmentRowIndex = i;
				break;
			}
		}

		return matchingFragmentRowIndex;
	}

	/**
	 * Remove the active meeting from the navigation rows
	 *
	 * @return true if the active call fragment was removed
	 */
	public boolean removeActiveMeetingNavRow()
	{
		boolean removedActiveCallFragment = false;
		NavigationEntry listRow = getListRowWithFragmentType(ActiveMeetingFragment.class);
		if(listRow != null)
		{
			NavigationEntryFragment fragmentListRow = (NavigationEntryFragment) listRow;

			// The content fragment is removed only if it is currently attached; the row itself is
			// always removed.
			if(fragmentListRow.getFragment().isAdded())
			{
				mNavigationFragment.removeNavigationContentFragment(fragmentListRow.getFragment());
				removedActiveCallFragment = true;
			}

			removeListRow(fragmentListRow);
        }

		notifyDataSetChanged();

		return removedActiveCallFragment;
	}


	/**
	 * Removes all list rows of type c from this list
	 * @param c
	 */
	public void removeRowsOfType(Class c)
	{
		// Walks backwards so removing a row does not shift the indices still to be visited.
		for(int i = mNavRows.size(); i > 0; i--)
		{
			NavigationEntry listRow = mNavRows.get(i - 1);
			// Matches when the row's class is c or a subclass of the row's class, not when the row
			// is a subclass of c.
			if(listRow.getClass().isAssignableFrom(c))
			{
				removeListRow(listRow);
			}
		}

		notifyDataSetChanged();
	}

	/**
	 * Remove the nav row from the list, this will NOT destroy the
	 * currently loaded fragment if it was set on this nav row's initialization.
	 *
	 * @param listRow
	 */
	public void removeListRow(NavigationEntry listRow)
	{
		mNavRows.remove(listRow);
	}

	/**
	 * Display the active call fragment at the top.
	 */
	public void addActiveMeetingNavRow(NavigationEntry.Delegate delegate, Activity activity)
	{
		NavigationEntry listRow = getListRowWithFragmentType(ActiveMeetingFragment.class);
		if(listRow == null)
		{
			ActiveMeetingFragment activeMeetingFragment = new ActiveMeetingFragment();
			activeMeetingFragment.notifications = new ActiveMeetingFragment.Notifications()
			{
				@Override
				public void onActiveMeetingCreated(ActiveMeetingFragment activeMeetingFragment)
				{

				}
			};

			NavigationEntryFragment navigationRow = new NavigationEntryFragment(delegate, activity, activeMeetingFragment);

			// The active meeting row always goes to the top, and only one such row is ever added.
			addRow(navigationRow, 0);
		}

		notifyDataSetChanged();
	}

	public void addRow(NavigationEntryHeader listRow)
	{
		// Headers are always appended at the end.
		int insertIndex = mNavRows.size();
		addRow(listRow, insertIndex);
	}

	public void addRow(NavigationEntryChild listRow)
	{
		// Offset 0 puts the child directly below its parent, ahead of earlier children.
		addRow(listRow, 0);
	}

	/**
	 * Inserts after the last row equal to the parent, plus atOffset; with no parent found, the
	 * base index is the end of the list. For example, a parent at index 2 and atOffset 1 gives
	 * insertIndex 4.
	 */
	public void addRow(NavigationEntryChild listRow, int atOffset)
	{
		int insertIndex = mNavRows.size();

		for(int i = 0; i < mNavRows.size(); i++)
		{
			NavigationEntry currentListRow = mNavRows.get(i);
			if(currentListRow.equals(listRow.getParentListRow()))
			{
				insertIndex = i + 1;
			}
		}

		addRow((NavigationEntry) listRow, insertIndex + atOffset);
	}

	public void addRow(NavigationEntry navEntry, int atIndex)
	{
		mNavRows.add(atIndex, navEntry);
		notifyDataSetChanged();
	}

	/**
	 * Search for the fragment of class c currently held by NavigationEntryFragment
	 *
	 * @param c
	 * @return the NavigationEntry whose fragment is of class c
	 */
	public NavigationEntry getListRowWithFragmentType(Class c)
	{
		NavigationEntry listRowWithFragmentType = null;
		Iterator iter = mNavRows.iterator();

		while (iter.hasNext())
		{
			NavigationEntry listRow = (NavigationEntry) iter.next();
			if(!(listRow instanceof NavigationEntryFragment))
			{
				continue;
			}

			NavigationEntryFragment fragmentListRow = (NavigationEntryFragment) listRow;
			// Returns the first fragment row whose fragment class is c or a superclass of c; null
			// when none match.
			if (fragmentListRow.getFragment().getClass().isAssignableFrom(c))
			{
				listRowWithFragmentType = listRow;
				break;
			}
		}

		return listRowWithFragmentType;
	}

	/**
	 * Search for the row of class c that is currently held by this list.
	 * @param c
	 * @return the NavigationEntry which has is of the type c
	 */
	public NavigationEntry getListRowOfType(Class c)
	{
		Iterator iter = mNavRows.iterator();
		while(iter.hasNext())
		{
			NavigationEntry listRow = (NavigationEntry) iter.next();
			if(listRow.getClass().isAssignableFrom(c))
			{
				return listRow;
			}
		}

		return null;
	}

	public int indexOfFragmentWithName(String className)
	{
		for(int i = 0; i < mNavRows.size(); i++)
		{
			NavigationEntry listRow = mNavRows.get(i);
			if(listRow instanceof NavigationEntryFragment)
			{
				NavigationEntryFragment fragmentListRow = (NavigationEntryFragment) listRow;
				BaseNavigationalFragment fragment = fragmentListRow.getFragment();
				// Compares fully qualified class names, ignoring case; returns -1 when none match.
				if (fragment.getClass().getName().equalsIgnoreCase(className))
				{
					return i;
				}
			}
		}

		return -1;
	}

	/**
	 * Click an item, provided its row index
	 *
	 * @param index - the index of the row to click
	 */
	public void clickItemAtIndex(int index)
	{
		// Simulate a click on the requested nav row
		NavigationEntry navListRow = mNavRows.get(index);
		if(navListRow instanceof NavigationEntryFragment)
		{
			NavigationEntryFragment fragmentListRow = (NavigationEntryFragment) navListRow;
			mNavigationFragment.onNavigationFragmentClicked(fragmentListRow.getFragment(), navListRow);
		}
	}

	public MeetingListFragment clickOnMeetingList()
	{
		MeetingListFragment meetingListFragment = null;
		// Returns null and clicks nothing when there is no meeting list row.
		NavigationEntryFragment fragmentListRow = (NavigationEntryFragment) getListRowWithFragmentType(MeetingListFragment.class);
		if (fragmentListRow != null)
		{
			meetingListFragment = (MeetingListFragment) fragmentListRow.getFragment();
			mNavigationFragment.onNavigationFragmentClicked(meetingListFragment, fragmentListRow);
		}

		return meetingListFragment;
	}

	public NavigationEntry getListRowForSpaceId(String spaceId)
	{
		for (int i = 0; i < mNavRows.size(); i++)
		{
			NavigationEntry listRow = mNavRows.get(i);
			if (listRow instanceof NavigationEntryChildRecentSpaces)
			{
				// Space ids are compared ignoring case; the first matching recent-space row wins.
				if (((NavigationEntryChildRecentSpaces)listRow).getSpaceFragment().getSpaceId().equalsIgnoreCase(spaceId))
					return listRow;
			}
		}

		return null;
	}
}
