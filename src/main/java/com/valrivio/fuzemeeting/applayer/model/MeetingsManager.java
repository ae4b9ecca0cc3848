/*
 * MeetingsManager wraps a native meetings manager and turns its handle arrays and single handles
 * into Meeting and AudioPermissions wrapper objects. Unlike Meeting's, its own native methods take
 * no handle argument. The list queries for all, today's, future, recent and active meetings share
 * getMeetingsArray for conversion. Both joinMeeting overloads record an analytics event before
 * delegating, with JoinMode encoded by swigValue().
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.EventObjectBase;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.meetings.IMeeting;

import java.util.ArrayList;

public class MeetingsManager extends EventObjectBase {

	public MeetingsManager() {
	}

	public MeetingsManager(long handle) {
		super(handle);
	}

	/**
	 * The tag is dropped, and the native overload receives only the sink.
	 */
	@Override
	protected long subscribeForEvents_(EventSink eventSink, Object tag) {
		return subscribeForEvents_(eventSink);
	}

	public Meeting[] getMeetings_() {
		long[] meetingHandles = getMeetings();
		return getMeetingsArray(meetingHandles);
	}

	/**
	 * Both indices go to native code unchecked, and the returned handle is always wrapped in a new
	 * Meeting.
	 */
	public Meeting getMeetingFromGroup(int groupIndex, int meetingIndex) {
		long handle = fetchMeetingFromGroup(groupIndex, meetingIndex);
		return new Meeting(handle);
	}

	/**
	 * Declared native directly, with no Java wrapper in between.
	 */
	@Override
	protected native void unsubscribeForEvents(long eventSinkHandle);

	protected native long subscribeForEvents_(EventSink eventSink);

	protected native long[] getMeetings();

	protected native long[] getFutureMeetings();

	protected native long[] getTodaysMeetings();

	protected native long[] getRecentMeetings();

	protected native long[] getActiveMeetings();

	protected native long getMeetingWithId(String meetingId);

	protected native long deleteMeeting(long meetingHandle);

	protected native long fetchMeetingFromGroup(int groupIndex, int meetingIndex);

	public native boolean getDownloadingMeetings();

	protected native long createMeeting();

	public native long validateMeeting(String s);

	protected native long joinMeeting(String localMeetingTicket,
			boolean startWithAudio, boolean muteAudioOnEntry, String dialOutNumber, boolean startWithVideo,
			long joinMode);

	protected native long joinMeeting2(String localMeetingTicket, boolean startWithAudio, boolean muteAudioOnEntry, String dialOutNumber, boolean startWithVideo, long joinMode, long room);
	
	protected native long startNewMeeting(String subject, String information, boolean startWithAudio, boolean muteAudioOnEntry, String dialOutNumber, boolean startWithVideo, long joinMode);

	public native int getMeetingsGroupsCount();

	public native int fetchMeetingsGroupCount(int groupIndex);

	public native long fetchMeetingGroupTime(int groupIndex);

	public native long fetchNextPage();

	public native long getMeetingCount();

	protected native long fetchAudioPermissions();

	/**
	 * Records the analytics event first, then passes joinMode as its swigValue() code, so joinMode
	 * must be non-null.
	 */
	public long joinMeeting(String localMeetingTicket, boolean startWithAudio, boolean muteAudioOnEntry, String dialOutNumber, boolean startWithVideo, IMeeting.JoinMode joinMode) {
		new Application().traceEventToGoogleAnalytics("Meeting", "join", 0);

		return joinMeeting(localMeetingTicket, startWithAudio, muteAudioOnEntry, dialOutNumber, startWithVideo, joinMode.swigValue());
	}

	/**
	 * A null room is sent as handle 0L and any other Contact sends its handle(), and this overload
	 * calls joinMeeting2 rather than joinMeeting.
	 */
	public long joinMeeting(String localMeetingTicket, boolean startWithAudio, boolean muteAudioOnEntry, String dialOutNumber, boolean startWithVideo, IMeeting.JoinMode joinMode, Contact room) {
		new Application().traceEventToGoogleAnalytics("Meeting", "join", 0);

		long roomHandle = room == null ? 0L : room.handle();
		return joinMeeting2(localMeetingTicket, startWithAudio, muteAudioOnEntry, dialOutNumber, startWithVideo, joinMode.swigValue(), roomHandle);
	}

	public Meeting createMeeting_() {
		long handle = createMeeting();
		return new Meeting(handle);
	}

	/**
	 * Returns null when no meeting is active, and otherwise the element at index 0 of
	 * getActiveMeetings_.
	 */
	public Meeting getActiveMeeting() {
		Meeting m = null;

		Meeting[] activeMeetings = getActiveMeetings_();
		if (activeMeetings.length > 0) {

			//TODO: deal with multiple active meetings
			m = activeMeetings[0];
		}
		return m;
	}


	/**
	 * Unlike the joinMeeting overloads, this records no analytics event and only converts joinMode
	 * to its swigValue() code.
	 */
	public long startNewMeeting(String subject, String invitationText, boolean startWithAudio, boolean muteAudioOnEntry, String dialOutNumber, boolean startWithVideo, IMeeting.JoinMode joinMode) {
		return startNewMeeting(subject, invitationText, startWithAudio, muteAudioOnEntry, dialOutNumber, startWithVideo, joinMode.swigValue());
	}

	public Meeting[] getTodaysMeetings_() {
		long[] meetingHandles = getTodaysMeetings();
		return getMeetingsArray(meetingHandles);
	}

	public Meeting[] getFutureMeetings_() {
		long[] meetingHandles = getFutureMeetings();
		return getMeetingsArray(meetingHandles);
	}

	public Meeting[] getRecentMeetings_() {
		long[] meetingHandles = getRecentMeetings();
		return getMeetingsArray(meetingHandles);
	}

	protected Meeting[] getActiveMeetings_() {
		long [] meetingHandles = getActiveMeetings();
		return getMeetingsArray(meetingHandles);
	}	

	public Meeting getMeetingWithId_(String meetingId) {
		long handle = getMeetingWithId(meetingId);
		// Always wraps the native result, even if no meeting matches meetingId.
		return new Meeting(handle);
	}

	/**
	 * Wraps the native handle in a new AudioPermissions on each call.
	 */
	public AudioPermissions fetchAudioPermissions_() {
		long handle = fetchAudioPermissions();
		return new AudioPermissions(handle);
	}

	/**
	 * m must be non-null, since its handle() is read, and the native long is returned unchanged.
	 */
	public long deleteMeeting(Meeting m) {
		return deleteMeeting(m.handle());
		
	}

	/**
	 * Builds one new Meeting per handle in native order, so a zero-length input yields a
	 * zero-length array.
	 */
	private Meeting[] getMeetingsArray(long[] meetingHandles) {
		ArrayList<Meeting> meetings = new ArrayList<Meeting>();
		for (int i = 0; i < meetingHandles.length; i++) {
			Meeting m = new Meeting(meetingHandles[i]);
			meetings.add(m);
		}
		return meetings.toArray(new Meeting[meetings.size()]);
	}
}
