/*
 * MeetingEvent exposes the attendees added to and removed from a meeting by one native event, read
 * through the event's handle.
 */
package com.valrivio.fuzemeeting.applayer.model;

import java.util.ArrayList;

public class MeetingEvent extends EventHandle{

	public MeetingEvent(long handle) {
		super(handle);
	}
	
	/**
	 * Native handles are wrapped in new Attendee objects in order, so an empty native array gives
	 * an empty result, and getRemovedAttendees follows the same steps.
	 */
	public Attendee[] getAddedAttendees() {
		long[] attendees = getAddedAttendees(handle());
		ArrayList<Attendee> retAttendees = new ArrayList<Attendee>();
		for (long attendee : attendees) {
			Attendee current = new Attendee(attendee);
			retAttendees.add(current);
		}
		return retAttendees.toArray(new Attendee[retAttendees.size()]);
	}

	public Attendee[] getRemovedAttendees() {
		long[] attendees = getRemovedAttendees(handle());
		ArrayList<Attendee> retAttendees = new ArrayList<Attendee>();
		for (long attendee : attendees) {
			Attendee current = new Attendee(attendee);
			retAttendees.add(current);
		}
		return retAttendees.toArray(new Attendee[retAttendees.size()]);
	}
	
	protected native long[] getAddedAttendees(long handle);
	
	protected native long[] getRemovedAttendees(long handle);

}
