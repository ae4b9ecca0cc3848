/*
 * MeetingInvitation wraps one native invitation handle and reads its name and email address
 * through native getters, with no event subscription.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.AppLayerHandle;

public class MeetingInvitation extends AppLayerHandle {

	public MeetingInvitation(long handle) {
		super(handle);
	}
	
	public String getName(){
		return getName(handle());
	}
	
	public String getEmailAddress(){
		return getEmailAddress(handle());
	}
	
	protected native String getEmailAddress(long handle);
	
	protected native String getName(long handle);

}
