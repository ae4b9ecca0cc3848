/*
 * MeetingsManagerEvent reads one native manager event through its handle: the meetings added, a
 * validate-meeting state returned as an AudioPermissions wrapper, and an open-green-room state
 * string.
 */
package com.valrivio.fuzemeeting.applayer.model;

import java.util.ArrayList;

public class MeetingsManagerEvent extends EventHandle {

	public MeetingsManagerEvent(long handle) {
		super(handle);
	}
	
	/**
	 * Each added-meeting handle becomes a new Meeting in native order, and an empty native array
	 * yields an empty result.
	 */
	public Meeting[] getAddedMeetings() {
		long[] meetings = getAddedMeetings(handle());
		ArrayList<Meeting> retMeetings = new ArrayList<Meeting>();
		for (long meeting : meetings) {
			Meeting current = new Meeting(meeting);
			retMeetings.add(current);
		}
		return retMeetings.toArray(new Meeting[retMeetings.size()]);
		
	}

	public AudioPermissions getValidateMeetingState(){
		long handle = getValidateMeetingState(handle());
		return new AudioPermissions(handle);
	}
	
	public String getOpenGreenRoomState(){
		return getOpenGreenRoomState(handle());
	}

	protected native long[] getAddedMeetings(long handle);
	
	protected native long getValidateMeetingState(long handle);
	
	protected native String getOpenGreenRoomState(long handle);
}
