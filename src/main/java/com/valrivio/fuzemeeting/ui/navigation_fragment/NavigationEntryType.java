package com.valrivio.fuzemeeting.ui.navigation_fragment;

/**
 * @class NavigationEntryType
 * An enumeration of all possible entries in the navigation drawer.
 */
enum NavigationEntryType
{
	NAVIGATION_ENTRY_TYPE_BUTTON,
	NAVIGATION_ENTRY_TYPE_RECENT_MEETING,
	NAVIGATION_ENTRY_TYPE_RECENT_SPACE,
	NAVIGATION_ENTRY_TYPE_FRAGMENT,
	NAVIGATION_ENTRY_TYPE_HEADER
}
