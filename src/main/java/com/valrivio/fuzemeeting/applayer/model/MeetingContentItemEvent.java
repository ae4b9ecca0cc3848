/*
 * MeetingContentItemEvent reads fields of one native content-item event through its handle: the
 * vCard strings added and removed, plus the add/edit markup state and the delete markup state as
 * strings. Each getter passes straight through to a native method.
 */
package com.valrivio.fuzemeeting.applayer.model;

public class MeetingContentItemEvent extends EventHandle{

	public MeetingContentItemEvent(long handle) {
		super(handle);
	}
	
	public String[] getAddedVCards() {
		return getAddedVCards(handle());
	}

	public String[] getRemovedVCards() {
		return getRemovedVCards(handle());
	}

	public String getAddEditMarkupState() {
		return getAddEditMarkupState(handle());
	}

	public String getDeleteMarkupState() {
		return getDeleteMarkupState(handle());
	}
	
	protected native String[] getAddedVCards(long handle);
	
	protected native String[] getRemovedVCards(long handle);
	
	protected native String getAddEditMarkupState(long handle);
	
	protected native String getDeleteMarkupState(long handle);
}
