/*
 * Meeting wraps one native meeting object, referenced by the handle kept in EventObjectBase, and
 * each public method forwards to a native method that takes that handle first. Getters convert
 * native values into Java types: whole seconds become Date, long arrays of handles become arrays
 * of new wrapper objects, and integer codes become IMeeting enums via swigToEnum. Setters convert
 * the other way. exit, end and join first record an analytics event through a new Application
 * object. Event subscription works through the two overridden base-class hooks.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.EventObjectBase;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.meetings.IMeeting;

import java.util.ArrayList;
import java.util.Date;

public class Meeting extends EventObjectBase {
	public Meeting() {
	}
	
	public Meeting(long handle) {
		super(handle);
	}

	/**
	 * The tag argument is not passed on, so only the handle and the sink reach native code, and
	 * the native long result goes back to the base class unchanged.
	 */
	@Override
	protected long subscribeForEvents_(EventSink eventSink, Object tag) {
		return fuzeapp_IMeeting_subscribeForEvents(handle(), eventSink);
	}

	/**
	 * Takes a sink handle, such as the value subscribeForEvents_ returned, and passes it with this
	 * meeting's handle to native code.
	 */
	@Override
	protected void unsubscribeForEvents(long eventSinkHandle) {
		fuzeapp_IMeeting_unsubscribeForEvents(handle(), eventSinkHandle);
	}
	
	public String getSubject(){
		 return getSubject(handle());
	}
	
	public String getId(){
		return getId(handle());
	}
	
	public String getInformation(){
		return getInformation(handle());
	}
	
	/**
	 * Native time is in whole seconds since the epoch, and multiplying by 1000L gives the
	 * milliseconds Date expects, so 90 becomes 90000 ms.
	 */
	public Date getStartTime(){
		long startTime = getStartTime(handle());
		return new Date(1000L*startTime);
	}
	
	/**
	 * Same seconds-to-milliseconds conversion as getStartTime.
	 */
	public Date getEndTime(){
		long endTime = getEndTime(handle());
		return new Date(1000L*endTime);
	}
	
	public long getInvitationsCount(){
		return fuzeapp_IMeeting_getInvitationsCount(handle());
	}
	
	/**
	 * The index goes to native code with no Java-side bounds check, and a new MeetingInvitation
	 * wraps whatever handle comes back.
	 */
	public MeetingInvitation getInvitationAttendeeAtIndex(long index){
		long invitationHandle = fuzeapp_IMeeting_getInvitationAttendeeAtIndex(handle(), index);
		return new MeetingInvitation(invitationHandle);
	}
	
	/**
	 * Each native handle becomes a new Attendee in the same order, so an empty native array yields
	 * an empty Attendee array rather than null.
	 */
	public Attendee[] getAttendees(){
		long[] attendees =  fuzeapp_IMeeting_getAttendees(handle());
		ArrayList<Attendee> retAttendees = new ArrayList<Attendee>();
		for (long attendee : attendees) {
			Attendee current = new Attendee(attendee);
			retAttendees.add(current);
		}
		return retAttendees.toArray(new Attendee[retAttendees.size()]);
	}
	
	/**
	 * Same handle-to-wrapper conversion as getAttendees, producing MeetingInvitation objects.
	 */
	public MeetingInvitation[] getInvitations(){
		long[] meetingInvitations = getInvitations(handle());
		ArrayList<MeetingInvitation> retMeetingInvitations = new ArrayList<MeetingInvitation>();
		for (long meetingInvitation : meetingInvitations) {
			MeetingInvitation current = new MeetingInvitation(meetingInvitation);
			retMeetingInvitations.add(current);
		}
		return retMeetingInvitations.toArray(new MeetingInvitation[retMeetingInvitations.size()]);
	}
	
	/**
	 * Same conversion again, producing ContentItem wrappers.
	 */
	public ContentItem[] getContentItems(){
		long[] contentItems = getContentItems(handle());
		ArrayList<ContentItem> retContentItems = new ArrayList<ContentItem>();
		for (long contentItem : contentItems) {
			ContentItem current = new ContentItem(contentItem);
			retContentItems.add(current);
		}
		return retContentItems.toArray(new ContentItem[retContentItems.size()]);
	}

	public String getUrl() {
		return getUrl(handle());
	}

	/**
	 * The analytics event is recorded before the native exit call, so it is logged whatever exit
	 * then returns, and the native long is returned unchanged.
	 */
	public long exit(){
		new Application().traceEventToGoogleAnalytics("Meeting", "exit", 0);
		return exit(handle());
	}
	
	/**
	 * endAudio is forwarded as is, with the same analytics step as exit.
	 */
	public long end(boolean endAudio){
		new Application().traceEventToGoogleAnalytics("Meeting", "end", 0);
		return end(handle(),endAudio);
	}
	
	/**
	 * The native state arrives as a long and is narrowed to int before the enum lookup, whereas
	 * getMode hands its long straight to swigToEnum.
	 */
	public IMeeting.MeetingStates getState(){
		int state = (int) getState(handle());
		return IMeeting.MeetingStates.swigToEnum(state);
	}
	
	public void setIsInstant(boolean isInstant){
		setIsInstant(handle(), isInstant);
	}
	
	/**
	 * Integer division drops sub-second precision, so a Date at 90500 ms is stored as 90 seconds
	 * and getStartTime later returns 90000 ms. startTime must be non-null.
	 */
	public void setStartTime(Date startTime){
		setStartTime(handle(), startTime.getTime()/1000L);
	}
	
	/**
	 * The int is widened to long and passed unconverted, and the same native setter receives
	 * seconds from the Date overload, so this value should be in seconds too.
	 */
	public void setStartTime(int timestamp){
		setStartTime(handle(), timestamp);
	}
	
	/**
	 * Same millisecond-to-second truncation as setStartTime(Date).
	 */
	public void setEndTime(Date endTime){
		setEndTime(handle(), endTime.getTime()/1000L);
	}
	
	public void setSubject(String subject){
		setSubject(handle(), subject);
	}
	
	/**
	 * The enum is sent as its swigValue() code, the same numbering that getMode decodes.
	 */
	public void setMode(IMeeting.MeetingModes meetingMode){
		setMode(handle(),meetingMode.swigValue());
	}
	
	/**
	 * joinMode is turned into its swigValue() code, so it must be non-null, and dialoutNumber goes
	 * to native code unchanged. The analytics event is recorded before the join is attempted.
	 */
	public long join(boolean startAudio, boolean muteAudio, String dialoutNumber,boolean startVideo,IMeeting.JoinMode joinMode){
		new Application().traceEventToGoogleAnalytics("Meeting", "join", 0);
		return fuzeapp_IMeeting_join(handle(), startAudio, muteAudio, dialoutNumber,startVideo, joinMode.swigValue());
	}
	
	public void setMuteOnEntry(boolean muteMic){
		fuzeapp_IMeeting_setMuteOnEntry(handle(), muteMic);
	}
	
	/**
	 * Each call builds a new Attendee around the returned handle, so two calls give distinct Java
	 * objects.
	 */
	public Attendee getLocalAttendee(){
		long attendee = fuzeapp_IMeeting_getLocalAttendee(handle());
		return new Attendee(attendee);
	}
	
	public boolean getIsRecording(){
		return fuzeapp_IMeeting_getIsRecording(handle());
	}

	public long startRecording(String description){
		return fuzeapp_IMeeting_startRecording(handle(), description);
	}
	
	public long stopRecording(){
		return fuzeapp_IMeeting_stopRecording(handle());
	}
	
	/**
	 * Like the other modality getters, this returns a new wrapper on each call. The local variable
	 * named handle does not hide the handle() method, because Java keeps variable and method names
	 * apart.
	 */
	public AudioModality getAudioModality(){
		long handle = fuzeapp_IMeeting_getAudioModality(handle());
		return new AudioModality(handle);
	}
	
	public VideoModality getVideoModality(){
		long handle = fuzeapp_IMeeting_getVideoModality(handle());
		return new VideoModality(handle);
	}
	
	public ScreenSharingModality getScreenSharingModality(){
		long handle = getScreenSharingModality(handle());
		return new ScreenSharingModality(handle);
	}
	
	public ContentModality getContentModality(){
		long handle = getContentModality(handle());
		return new ContentModality(handle);
	}
	
	public ChatModality getChatModality(){
		long handle = getChatModality(handle());
		return new ChatModality(handle);
	}
	
	public NoteModality getNoteModality(){
		long handle = getNoteModality(handle());
		return new NoteModality(handle);
	}
	
	public boolean getAutoAccept(){
		return fuzeapp_IMeeting_getAutoAccept(handle());
	}
	
	public long lockMeeting(){
		return fuzeapp_IMeeting_lockMeeting(handle());
	}
	
	public long autoAcceptEveryone(){
		return fuzeapp_IMeeting_autoAcceptEveryone(handle());
	}
	
	/**
	 * The action enum is passed as its swigValue() code and reason is forwarded unchanged. The
	 * boolean comes straight from native code.
	 */
	public boolean isActionAvailable(IMeeting.Action action, long reason){
		return fuzeapp_IMeeting_isActionAvailable(handle(), action.swigValue(), reason);
	}
	
	public long lowerAllFlags(){
		return fuzeapp_IMeeting_lowerAllFlags(handle());
	}

	public long muteAllAttendees() {
		return fuzeapp_IMeeting_muteAllAttendees(handle());
	}

	public long muteLockAllAttendees() {
		 return fuzeapp_IMeeting_muteLockAllAttendees(handle());
	}

	public long muteUnlockAllAttendees() {
		return fuzeapp_IMeeting_muteUnlockAllAttendees(handle());
	}

	/**
	 * contact must be non-null because its handle() is read here. The four invite methods differ
	 * only in which native method receives the contact handle.
	 */
	public long inviteEmail(Contact contact) {
		return fuzeapp_IMeeting_inviteEmail(handle(), contact.handle());
	}

	public long invitePhone(Contact contact) {
		return fuzeapp_IMeeting_invitePhone(handle(), contact.handle());
	}

	public long inviteTelepresence(Contact contact) {
		return fuzeapp_IMeeting_inviteTelepresence(handle(), contact.handle());
	}

	public long inviteUser(Contact contact) {
		return fuzeapp_IMeeting_inviteUser(handle(), contact.handle());
	}

	/**
	 * The native code is decoded with swigToEnum, the reverse of the swigValue() encoding used by
	 * setMode.
	 */
	public IMeeting.MeetingModes getMode() {
		long mode = fuzeapp_IMeeting_getMode(handle());
		return IMeeting.MeetingModes.swigToEnum(mode);
	}

	public boolean getAutoRecord() {
		return fuzeapp_IMeeting_getAutoRecord(handle());
	}

	public boolean getAudioChimes() {
		return fuzeapp_IMeeting_getAudioChimes(handle());
	}


	public boolean getAllowInternational() {
		return fuzeapp_IMeeting_getAllowInternational(handle());
	}

	public boolean getAllowTollFree() {
		return fuzeapp_IMeeting_getAllowTollFree(handle());
	}

	/**
	 * commit and revert return the native long unchanged, and none of the setters in this class
	 * calls them.
	 */
	public long commit() {
		return commit(handle());
	}
	
	public long revert(){
		return revert(handle());
	}
	
	public String getContentUrl(){
		return getContentUrl(handle());
	}
	
	public String getBoxUrl(){
		return getBoxUrl(handle());
	}
	
	public String getDropBoxUrl(){
		return getDropBoxUrl(handle());
	}
	
	public String getTollFreeNumber(){
		return getTollFreeNumber(handle());
	}
	
	public String getTollNumber(){
		return getTollNumber(handle());
	}
	
	public boolean getIsInstant(){
		return getIsInstant(handle());
	}
	
	/**
	 * Like the other setters here, this forwards the value at once and returns nothing.
	 */
	public void setAutoRecord(boolean autoRecord){
		setAutoRecord(handle(), autoRecord);
	}
	
	public void setAllowTollFree(boolean allowTollFree){
		setAllowTollFree(handle(),allowTollFree);
	}
	
	public void setAllowInternational(boolean allowInternational){
		setAllowInternational(handle(),allowInternational);
	}
	
	public void setAutoAccept(boolean autoAccept){
		setAutoAccept(handle(), autoAccept);
	}
	
	public void setAudioChimes(boolean audioChimes){
		setAudioChimes(handle(),audioChimes);
	}
	
	public void setInformation(String information){
		setInformation(handle(),information);
	}
	
	/**
	 * The native method returns a String, which this wrapper discards, and addInvitation does the
	 * same.
	 */
	public void clearInvitations(){
		clearInvitations(handle());
	}
	
	public void addInvitation(String name, String email){
		addInvitation(handle(), name, email);
	}
	

	//Direct mapping for cleaner calls.
	protected native long getStartTime(long handle);

	/**
	 * Each native method below takes the meeting handle as its first argument, and the public
	 * wrappers above always pass handle() there.
	 */
	protected native String getSubject(long handle);

	protected native long[] getInvitations(long handle);

	protected native long[] getContentItems(long handle);

	protected native long[] fuzeapp_IMeeting_getAttendees(long handle);

	protected native long fuzeapp_IMeeting_subscribeForEvents(long handle, EventSink eventSink);

	protected native void fuzeapp_IMeeting_unsubscribeForEvents(long handle, long eventSinkHandle);

	protected native String getUrl(long handle);

	protected native String getId(long handle);

	protected native String getInformation(long handle);

	protected native long getEndTime(long handle);

	protected native long fuzeapp_IMeeting_getInvitationsCount(long handle);
	
	protected native long fuzeapp_IMeeting_getInvitationAttendeeAtIndex(long handle, long index);
	
	protected native long exit(long handle);
	
	protected native long end(long handle, boolean endAudio);
	
	protected native long getState(long handle);

	protected native void setIsInstant(long handle, boolean isInstant);
	
	protected native void setStartTime(long handle, long timestamp);
	
	protected native void setEndTime(long handle, long endTime);
	
	protected native void setSubject(long handle, String subject);
	
	protected native void setMode(long handle, long meetingMode);
	
	protected native long fuzeapp_IMeeting_join(long handle, boolean startAudio, boolean muteAudio,
			String dialoutNumber, boolean startVideo, long joinMode);

	protected native void fuzeapp_IMeeting_setMuteOnEntry(long handle, boolean muteMic);
	
	protected native long fuzeapp_IMeeting_getLocalAttendee(long handle);

	protected native boolean fuzeapp_IMeeting_getIsRecording(long handle);
	
	protected native long fuzeapp_IMeeting_startRecording(long handle, String description);

	protected native long fuzeapp_IMeeting_stopRecording(long handle);

	protected native long fuzeapp_IMeeting_getAudioModality(long handle);

	protected native long fuzeapp_IMeeting_getVideoModality(long handle);

	protected native long getScreenSharingModality(long handle);

	protected native long getContentModality(long handle);

	protected native long getChatModality(long handle);

	protected native long getNoteModality(long handle);

	protected native boolean fuzeapp_IMeeting_getAutoAccept(long handle);

	protected native long fuzeapp_IMeeting_lockMeeting(long handle);

	protected native long fuzeapp_IMeeting_autoAcceptEveryone(long handle);

	protected native boolean fuzeapp_IMeeting_isActionAvailable(long handle, long action,
			long reason);

	protected native long fuzeapp_IMeeting_lowerAllFlags(long handle);

	protected native long fuzeapp_IMeeting_muteAllAttendees(long handle);

	protected native long fuzeapp_IMeeting_muteLockAllAttendees(long handle);

	protected native long fuzeapp_IMeeting_muteUnlockAllAttendees(long handle);

	protected native long fuzeapp_IMeeting_inviteUser(long handle, long contactHandle);

	protected native long fuzeapp_IMeeting_invitePhone(long handle, long contactHandle);

	protected native long fuzeapp_IMeeting_inviteEmail(long handle, long contactHandle);

	protected native long fuzeapp_IMeeting_inviteTelepresence(long handle, long contactHandle);

	protected native long commit(long handle);

	protected native long revert(long handle);
	
	protected native String getContentUrl(long handle);

	protected native String getBoxUrl(long handle);

	protected native String getDropBoxUrl(long handle);

	protected native String getTollFreeNumber(long handle);

	protected native String getTollNumber(long handle);

	protected native boolean getIsInstant(long handle);

	protected native void setAutoRecord(long handle, boolean autoRecord);

	protected native void setAllowTollFree(long handle, boolean allowTollFree);

	protected native void setAllowInternational(long handle, boolean allowInternational);

	protected native void setAutoAccept(long handle, boolean autoAccept);

	protected native void setAudioChimes(long handle, boolean audioChimes);

	protected native void setInformation(long handle, String information);

	protected native String clearInvitations(long handle);

	protected native String addInvitation(long handle, String name, String email);

	protected native long fuzeapp_IMeeting_getMode(long handle);

	protected native boolean fuzeapp_IMeeting_getAutoRecord(long handle);

	protected native boolean fuzeapp_IMeeting_getAudioChimes(long handle);

	protected native boolean fuzeapp_IMeeting_getAllowTollFree(long handle);

	protected native boolean fuzeapp_IMeeting_getAllowInternational(long handle);

}
