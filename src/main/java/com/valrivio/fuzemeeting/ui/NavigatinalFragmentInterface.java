/*
 * Declares what each navigation screen provides: its icon, title and subtitle, whether it shows an
 * action button, and its FragmentType category.
 */
package com.valrivio.fuzemeeting.ui;

import android.content.Context;

public interface NavigatinalFragmentInterface {

	enum FragmentType {
		DEFAULT,
		ACTIVE_MEETING,
		MESSAGE_CONTACTS
	}
	public int getIcon();
	public String getTitle(Context context);
	public String getSubTitle(Context context);
	public boolean showActionButton();
	public FragmentType getFragmentType();
}
