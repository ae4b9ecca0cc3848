/*
 * Wraps a native meeting object for Java. Each instance holds the native object's address and a
 * flag saying whether Java must free it. Every accessor or action forwards that address, plus the
 * wrapper itself, to a static native method on meetingsJNI. Results come back as primitives, as
 * enum constants mapped from native integer codes, as new pointer wrappers, or through holder
 * objects the caller passes in, and actions report through an ErrorCode wrapper. Release happens
 * through delete, called directly or from finalize, and the nested enums translate between Java
 * constants and native codes.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class IMeeting {
	/**
	 * Address of the native meeting, held as a long. 0 means no native object is attached, which
	 * is also the state delete leaves behind. transient keeps it out of Java serialization, where
	 * an address would mean nothing in another process.
	 */
	private transient long swigCPtr;
	/**
	 * True when this wrapper is responsible for freeing the native object. delete clears it before
	 * freeing, so the native delete runs at most once.
	 */
	protected transient boolean swigCMemOwn;
	
	/**
	 * Adopts an existing native address. With cMemoryOwn false, the native object is not freed by
	 * this wrapper, and delete only detaches it.
	 */
	protected IMeeting(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	/**
	 * Unwraps a wrapper to its raw address for passing to native calls. A null wrapper maps to 0,
	 * and so does one already deleted.
	 */
	protected static long getCPtr(IMeeting obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	/**
	 * Runs delete when the garbage collector reclaims the wrapper, so an owned native object is
	 * freed even if no one called delete. finalize is deprecated in recent Java, hence the
	 * suppression, and its timing is not guaranteed.
	 */
	@Override
	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}
	
	/**
	 * Synchronized so a direct call and the finalizer thread cannot both see a nonzero pointer
	 * with ownership set and free the same native object twice.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// Ownership is dropped before the native call, so a repeated delete skips the
				// freeing step.
				swigCMemOwn = false;
				meetingsJNI.delete_IMeeting(swigCPtr);
			}
			// Cleared whether or not this wrapper owned the object, so a borrowed native meeting
			// is simply detached. For example, a wrapper built with (p, false) goes straight to
			// swigCPtr = 0 without any native delete.
			swigCPtr = 0;
		}
	}
	
	/**
	 * Passing this along with the raw address keeps the wrapper reachable for the whole native
	 * call, so the finalizer cannot free the native object while the call is still using it. Every
	 * method below follows the same pattern.
	 */
	public int getIndex() {
		return meetingsJNI.IMeeting_getIndex(swigCPtr, this);
	}
	
	public int getRaisedFlagCount() {
		return meetingsJNI.IMeeting_getRaisedFlagCount(swigCPtr, this);
	}
	
	public SWIGTYPE_p_CString getId() {
		// The native result address is wrapped with true as the second argument, the same
		// owns-memory flag shape this class's own constructor takes. The returned wrapper, not
		// this meeting, is marked as holding it, and every getter below that returns a CString,
		// time_t, status, contact or ErrorCode wrapper does the same.
		return new SWIGTYPE_p_CString(meetingsJNI.IMeeting_getId(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_CString getMostRecentInstance() {
		return new SWIGTYPE_p_CString(meetingsJNI.IMeeting_getMostRecentInstance(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_CString getSurveyUrl() {
		return new SWIGTYPE_p_CString(meetingsJNI.IMeeting_getSurveyUrl(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_CString getBoxUrl() {
		return new SWIGTYPE_p_CString(meetingsJNI.IMeeting_getBoxUrl(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_CString getDropBoxUrl() {
		return new SWIGTYPE_p_CString(meetingsJNI.IMeeting_getDropBoxUrl(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_time_t getStartTime() {
		return new SWIGTYPE_p_time_t(meetingsJNI.IMeeting_getStartTime(swigCPtr, this), true);
	}
	
	public void setStartTime(SWIGTYPE_p_time_t startTime) {
		// A null startTime is unwrapped to address 0 by getCPtr and passed on as such. The same
		// holds for every wrapper argument in this class.
		meetingsJNI.IMeeting_setStartTime(swigCPtr, this, SWIGTYPE_p_time_t.getCPtr(startTime));
	}
	
	public SWIGTYPE_p_time_t getEndTime() {
		return new SWIGTYPE_p_time_t(meetingsJNI.IMeeting_getEndTime(swigCPtr, this), true);
	}
	
	public void setEndTime(SWIGTYPE_p_time_t endTime) {
		meetingsJNI.IMeeting_setEndTime(swigCPtr, this, SWIGTYPE_p_time_t.getCPtr(endTime));
	}
	
	public SWIGTYPE_p_CString getUrl() {
		return new SWIGTYPE_p_CString(meetingsJNI.IMeeting_getUrl(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_CString getInformation() {
		return new SWIGTYPE_p_CString(meetingsJNI.IMeeting_getInformation(swigCPtr, this), true);
	}
	
	public void setInformation(SWIGTYPE_p_CString info) {
		meetingsJNI.IMeeting_setInformation(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(info));
	}
	
	public SWIGTYPE_p_CString getRoomId() {
		return new SWIGTYPE_p_CString(meetingsJNI.IMeeting_getRoomId(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_CString getSubject() {
		return new SWIGTYPE_p_CString(meetingsJNI.IMeeting_getSubject(swigCPtr, this), true);
	}
	
	public void setSubject(SWIGTYPE_p_CString subject) {
		meetingsJNI.IMeeting_setSubject(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(subject));
	}
	
	/**
	 * Returns the native boolean directly, with no wrapper or ownership involved. The other
	 * boolean getters work the same way.
	 */
	public boolean getIsViewable() {
		return meetingsJNI.IMeeting_getIsViewable(swigCPtr, this);
	}
	
	public boolean getViewDownloadLink() {
		return meetingsJNI.IMeeting_getViewDownloadLink(swigCPtr, this);
	}
	
	public SWIGTYPE_p_CString getContentUrl() {
		return new SWIGTYPE_p_CString(meetingsJNI.IMeeting_getContentUrl(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_time_t getExpiryTime() {
		return new SWIGTYPE_p_time_t(meetingsJNI.IMeeting_getExpiryTime(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_CString getViewPassword() {
		return new SWIGTYPE_p_CString(meetingsJNI.IMeeting_getViewPassword(swigCPtr, this), true);
	}
	
	public IMeeting.MeetingModes getMode() {
		// The native integer is mapped back through swigToEnum, which throws
		// IllegalArgumentException for a code with no matching constant. For example, 4 maps to
		// MeetingModeMax, but 5 fails.
		return IMeeting.MeetingModes.swigToEnum(meetingsJNI.IMeeting_getMode(swigCPtr, this));
	}
	
	public void setMode(IMeeting.MeetingModes mode) {
		// Sends the constant's numeric code, for example MeetingModeWebinar as 1. A null mode
		// throws NullPointerException before anything reaches native code.
		meetingsJNI.IMeeting_setMode(swigCPtr, this, mode.swigValue());
	}
	
	public boolean getIsInstant() {
		return meetingsJNI.IMeeting_getIsInstant(swigCPtr, this);
	}
	
	public void setIsInstant(boolean instant) {
		meetingsJNI.IMeeting_setIsInstant(swigCPtr, this, instant);
	}
	
	public IMeeting.MeetingStates getState() {
		// Codes 0 to 3 map to Disconnected through Connected, and anything else throws
		// IllegalArgumentException.
		return IMeeting.MeetingStates.swigToEnum(meetingsJNI.IMeeting_getState(swigCPtr, this));
	}
	
	public IMeeting.MeetingTypes getType() {
		return IMeeting.MeetingTypes.swigToEnum(meetingsJNI.IMeeting_getType(swigCPtr, this));
	}
	
	public boolean getAllowTollFree() {
		return meetingsJNI.IMeeting_getAllowTollFree(swigCPtr, this);
	}
	
	public void setAllowTollFree(boolean allow) {
		meetingsJNI.IMeeting_setAllowTollFree(swigCPtr, this, allow);
	}
	
	public boolean getAutoAccept() {
		return meetingsJNI.IMeeting_getAutoAccept(swigCPtr, this);
	}
	
	public void setAutoAccept(boolean allow) {
		meetingsJNI.IMeeting_setAutoAccept(swigCPtr, this, allow);
	}
	
	public boolean getAllowInternational() {
		return meetingsJNI.IMeeting_getAllowInternational(swigCPtr, this);
	}
	
	public void setAllowInternational(boolean allow) {
		meetingsJNI.IMeeting_setAllowInternational(swigCPtr, this, allow);
	}
	
	public boolean getAutoRecord() {
		return meetingsJNI.IMeeting_getAutoRecord(swigCPtr, this);
	}
	
	public void setAutoRecord(boolean autoRecord) {
		meetingsJNI.IMeeting_setAutoRecord(swigCPtr, this, autoRecord);
	}
	
	public boolean getMuteOnEntry() {
		return meetingsJNI.IMeeting_getMuteOnEntry(swigCPtr, this);
	}
	
	public void setMuteOnEntry(boolean muteOnEntry) {
		meetingsJNI.IMeeting_setMuteOnEntry(swigCPtr, this, muteOnEntry);
	}
	
	public boolean getAudioChimes() {
		return meetingsJNI.IMeeting_getAudioChimes(swigCPtr, this);
	}
	
	public void setAudioChimes(boolean enabled) {
		meetingsJNI.IMeeting_setAudioChimes(swigCPtr, this, enabled);
	}
	
	public boolean getIsUpdating() {
		return meetingsJNI.IMeeting_getIsUpdating(swigCPtr, this);
	}
	
	/**
	 * Returns nothing. The caller supplies a holder for a reference-counted attendee pointer and
	 * its address is handed to native code, so any result can only come back through that holder.
	 */
	public void getLocalAttendee(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAttendee_t attendee) {
		meetingsJNI.IMeeting_getLocalAttendee(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAttendee_t.getCPtr(attendee));
	}
	
	public boolean getIsRecording() {
		return meetingsJNI.IMeeting_getIsRecording(swigCPtr, this);
	}
	
	public IMeeting.MeetingInfoAutoAccept getMeetingAutoAcceptMode() {
		// A native value of -1 becomes MeetingInfoAutoAcceptUnknown, 0 becomes None, 1 Presenters
		// and 2 Everyone.
		return IMeeting.MeetingInfoAutoAccept.swigToEnum(meetingsJNI.IMeeting_getMeetingAutoAcceptMode(swigCPtr, this));
	}
	
	public boolean getIsLocked() {
		return meetingsJNI.IMeeting_getIsLocked(swigCPtr, this);
	}
	
	public SWIGTYPE_p_CString getTollFreeNumber() {
		return new SWIGTYPE_p_CString(meetingsJNI.IMeeting_getTollFreeNumber(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_CString getTollNumber() {
		return new SWIGTYPE_p_CString(meetingsJNI.IMeeting_getTollNumber(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_CString getInternationalNumbersUrl() {
		return new SWIGTYPE_p_CString(meetingsJNI.IMeeting_getInternationalNumbersUrl(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_CString getModeratorPIN() {
		return new SWIGTYPE_p_CString(meetingsJNI.IMeeting_getModeratorPIN(swigCPtr, this), true);
	}
	
	public boolean canDoVoip() {
		return meetingsJNI.IMeeting_canDoVoip(swigCPtr, this);
	}
	
	public boolean canDoCallMe() {
		return meetingsJNI.IMeeting_canDoCallMe(swigCPtr, this);
	}
	
	public boolean canDoDialIn() {
		return meetingsJNI.IMeeting_canDoDialIn(swigCPtr, this);
	}
	
	public SWIGTYPE_p_IModalityStatistics__Status getOverallStatus() {
		return new SWIGTYPE_p_IModalityStatistics__Status(meetingsJNI.IMeeting_getOverallStatus(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_IModalityStatistics__Status getNetworkStatus() {
		return new SWIGTYPE_p_IModalityStatistics__Status(meetingsJNI.IMeeting_getNetworkStatus(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_CRefCountPtrT_IContact_t getHost() {
		return new SWIGTYPE_p_CRefCountPtrT_IContact_t(meetingsJNI.IMeeting_getHost(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_ErrorCode join(boolean startAudio, boolean muteAudio, SWIGTYPE_p_CString dialOutNumber, boolean startVideo, IMeeting.JoinMode mode) {
		// Booleans pass through unchanged, and dialOutNumber is unwrapped to its address, which is
		// 0 when null. mode is sent as its code, for example JoinModeCallMe as 2, and a null mode
		// throws NullPointerException before the native call.
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_join(swigCPtr, this, startAudio, muteAudio, SWIGTYPE_p_CString.getCPtr(dialOutNumber), startVideo, mode.swigValue()), true);
	}
	
	public SWIGTYPE_p_ErrorCode exit() {
		// The outcome comes back only as an ErrorCode wrapper. This method does no checking of its
		// own, so callers must inspect what it returns; the other action methods below behave the
		// same way.
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_exit(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_ErrorCode end(boolean endAudio) {
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_end(swigCPtr, this, endAudio), true);
	}
	
	public SWIGTYPE_p_ErrorCode commit() {
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_commit(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_ErrorCode revert() {
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_revert(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_ErrorCode useAsDefault() {
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_useAsDefault(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_ErrorCode clearInvitations() {
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_clearInvitations(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_ErrorCode addInvitation(SWIGTYPE_p_CString name, SWIGTYPE_p_CString email) {
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_addInvitation(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(name), SWIGTYPE_p_CString.getCPtr(email)), true);
	}
	
	public SWIGTYPE_p_ErrorCode publish(SWIGTYPE_p_std__listT_CString_t emails, SWIGTYPE_p_CString message, SWIGTYPE_p_time_t expires, SWIGTYPE_p_CString password, boolean allowContentDownload) {
		// Each of the four wrapper arguments is unwrapped separately, so any null one reaches
		// native code as address 0, while the boolean passes by value.
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_publish(swigCPtr, this, SWIGTYPE_p_std__listT_CString_t.getCPtr(emails), SWIGTYPE_p_CString.getCPtr(message), SWIGTYPE_p_time_t.getCPtr(expires), SWIGTYPE_p_CString.getCPtr(password), allowContentDownload), true);
	}
	
	public SWIGTYPE_p_ErrorCode revoke() {
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_revoke(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_ErrorCode inviteEmail(SWIGTYPE_p_CRefCountPtrT_IContact_t contact) {
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_inviteEmail(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_IContact_t.getCPtr(contact)), true);
	}
	
	public SWIGTYPE_p_ErrorCode invitePhone(SWIGTYPE_p_CRefCountPtrT_IContact_t contact) {
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_invitePhone(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_IContact_t.getCPtr(contact)), true);
	}
	
	public SWIGTYPE_p_ErrorCode inviteTelepresence(SWIGTYPE_p_CRefCountPtrT_IContact_t contact) {
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_inviteTelepresence(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_IContact_t.getCPtr(contact)), true);
	}
	
	public SWIGTYPE_p_ErrorCode inviteUser(SWIGTYPE_p_CRefCountPtrT_IContact_t contact) {
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_inviteUser(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_IContact_t.getCPtr(contact)), true);
	}
	
	public boolean lookupAttendee(SWIGTYPE_p_CString userId, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAttendee_t attendee) {
		// The result comes two ways: the boolean returned, and the attendee holder whose address
		// is passed as the out argument.
		return meetingsJNI.IMeeting_lookupAttendee(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(userId), SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAttendee_t.getCPtr(attendee));
	}
	
	public SWIGTYPE_p_ErrorCode startRecording(SWIGTYPE_p_CString description) {
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_startRecording(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(description)), true);
	}
	
	public SWIGTYPE_p_ErrorCode stopRecording() {
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_stopRecording(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_ErrorCode lockMeeting() {
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_lockMeeting(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_ErrorCode autoAcceptPresenters() {
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_autoAcceptPresenters(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_ErrorCode autoAcceptEveryone() {
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_autoAcceptEveryone(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_ErrorCode autoAcceptNone() {
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_autoAcceptNone(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_ErrorCode lowerAllFlags() {
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_lowerAllFlags(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_ErrorCode muteAllAttendees() {
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_muteAllAttendees(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_ErrorCode muteLockAllAttendees() {
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_muteLockAllAttendees(swigCPtr, this), true);
	}
	
	public SWIGTYPE_p_ErrorCode muteUnlockAllAttendees() {
		return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeeting_muteUnlockAllAttendees(swigCPtr, this), true);
	}
	
	public void getAudioModality(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAudioModality_t audioModality) {
		// Like getLocalAttendee, the answer can only arrive through the supplied holder. The
		// modality getters that follow work the same way.
		meetingsJNI.IMeeting_getAudioModality(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAudioModality_t.getCPtr(audioModality));
	}
	
	public void getVideoModality(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IVideoModality_t videoModality) {
		meetingsJNI.IMeeting_getVideoModality(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IVideoModality_t.getCPtr(videoModality));
	}
	
	public void getChatModality(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IChatModality_t chatModality) {
		meetingsJNI.IMeeting_getChatModality(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IChatModality_t.getCPtr(chatModality));
	}
	
	public void getContentModality(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContentModality_t contentModality) {
		meetingsJNI.IMeeting_getContentModality(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContentModality_t.getCPtr(contentModality));
	}
	
	public void getNoteModality(SWIGTYPE_p_CRefCountPtrT_fuzeapp__INoteModality_t noteModality) {
		meetingsJNI.IMeeting_getNoteModality(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__INoteModality_t.getCPtr(noteModality));
	}
	
	public void getScreenSharingModality(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IScreenSharingModality_t screenSharingModality) {
		meetingsJNI.IMeeting_getScreenSharingModality(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IScreenSharingModality_t.getCPtr(screenSharingModality));
	}
	
	public void getAttendees(SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IAttendee_t_t attendeeCollection) {
		// The caller's list wrapper is passed by address for native code to use as the target
		// collection. The invitation and content-item getters that follow take the same approach.
		meetingsJNI.IMeeting_getAttendees(swigCPtr, this, SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IAttendee_t_t.getCPtr(attendeeCollection));
	}
	
	public void getInvitations(SWIGTYPE_p_std__listT_CRefCountPtrT_IMeetingInvitation_t_t invitationsCollection) {
		meetingsJNI.IMeeting_getInvitations(swigCPtr, this, SWIGTYPE_p_std__listT_CRefCountPtrT_IMeetingInvitation_t_t.getCPtr(invitationsCollection));
	}
	
	public void getContentItems(SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IContentItem_t_t contentItemCollection) {
		meetingsJNI.IMeeting_getContentItems(swigCPtr, this, SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IContentItem_t_t.getCPtr(contentItemCollection));
	}
	
	public boolean isActionAvailable(IMeeting.Action action, SWIGTYPE_p_ErrorCode reason) {
		// action is sent as its code, for example Publish as 9. reason is a caller-supplied
		// ErrorCode holder passed by address alongside the boolean result.
		return meetingsJNI.IMeeting_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
	}
	
	
	// Bit flags identifying individual meeting properties.
	public enum Properties {
		/**
		 * Each constant after None is a distinct power of two, from 2^0 for Id up to 2^37 for
		 * Host, so sets of properties fit in one long and None, 0, is the empty set. Codes from
		 * DialIn at 2^31 upward no longer fit in an int, so the codes are held as long.
		 */
		None(0L),
		Id(1L),
		StartTime(2L),
		EndTime(4L),
		Url(8L),
		Information(16L),
		RoomId(32L),
		Subject(64L),
		IsViewable(128L),
		ContentUrl(256L),
		ExpiryTime(512L),
		ViewPassword(1024L),
		State(2048L),
		MeetingType(4096L),
		Mode(8192L),
		Updating(16384L),
		AllowTollFree(32768L),
		AllowInternational(65536L),
		AutoRecord(131072L),
		MuteOnEntry(262144L),
		AudioChimes(524288L),
		Invitations(1048576L),
		IsRecording(2097152L),
		AutoAccept(4194304L),
		SurveyUrl(8388608L),
		BoxUrl(16777216L),
		DropBoxUrl(33554432L),
		IsLocked(67108864L),
		TollFreeNumber(134217728L),
		TollNumber(268435456L),
		InternationalNumbersUrl(536870912L),
		VOIP(1073741824L),
		DialIn(2147483648L),
		CallMe(4294967296L),
		OverallStatus(8589934592L),
		NetworkStatus(17179869184L),
		ModeratorPIN(34359738368L),
		ViewDownloadLink(68719476736L),
		Host(137438953472L);
		
		private final long swigValue;
		
		public final long swigValue() {
			return swigValue;
		}
		
		/**
		 * Matches only single constants. A combined mask such as Id|StartTime, which is 3, has no
		 * constant and throws IllegalArgumentException, so masks must stay raw longs built from
		 * swigValue.
		 */
		public static IMeeting.Properties swigToEnum(long swigValue) {
			// values() returns a fresh copy of the constant array on each call, and the scan is
			// linear over all 39 constants.
			for (IMeeting.Properties swigEnum : values()) {
				if (swigEnum.swigValue == swigValue) {
					return swigEnum;
				}
			}
			throw new IllegalArgumentException("No enum " + IMeeting.Properties.class + " with value " + swigValue);
		}
		
		/**
		 * Takes the next counter value. No constant in this enum uses it, since every one has an
		 * explicit code.
		 */
		Properties() {
			swigValue = SwigNext.next++;
		}
		
		/**
		 * Records the explicit code and moves the counter just past it, so a following constant
		 * without a code would continue from there.
		 */
		Properties(long swigValue) {
			this.swigValue = swigValue;
			SwigNext.next = swigValue + 1;
		}
		
		/**
		 * Makes a constant share another constant's code and continues numbering after it.
		 */
		Properties(IMeeting.Properties swigEnum) {
			swigValue = swigEnum.swigValue;
			SwigNext.next = swigValue + 1;
		}
		
		/**
		 * Holds the counter in a nested class because an enum constructor may not read the enum's
		 * own static fields. The nested class is initialized on first use, while the first
		 * constant is being built.
		 */
		private static class SwigNext {
			private static long next = 0;
		}
	}
	
	/**
	 * Codes for the operations isActionAvailable can check. ActionNone is fixed at 0 and each
	 * later constant takes the next number, so Join is 1, Publish 9, InviteUser 24 and ActionMax
	 * 25. Inserting a constant in the middle would shift every code after it.
	 */
	public enum Action {
		ActionNone(0L),
		Join,
		Exit,
		End,
		Commit,
		Revert,
		UseAsDefault,
		ClearInvitations,
		AddInvitation,
		Publish,
		Revoke,
		InviteEmail,
		InvitePhone,
		InviteTelepresence,
		StartRecording,
		StopRecording,
		LockMeeting,
		AutoAcceptPresenters,
		AutoAcceptEveryone,
		AutoAcceptNone,
		LowerAllFlags,
		MuteAllAttendees,
		MuteLockAllAttendees,
		MuteUnlockAllAttendees,
		InviteUser,
		ActionMax;
		
		private final long swigValue;
		
		public final long swigValue() {
			return swigValue;
		}
		
		public static IMeeting.Action swigToEnum(long swigValue) {
			// Same linear lookup as in Properties, so codes outside 0 to 25 throw
			// IllegalArgumentException.
			for (IMeeting.Action swigEnum : values())
				if (swigEnum.swigValue == swigValue)
					return swigEnum;
			throw new IllegalArgumentException("No enum " + IMeeting.Action.class + " with value " + swigValue);
		}
		
		/**
		 * Used by every constant after ActionNone. The post-increment returns the current counter,
		 * then advances it.
		 */
		Action() {
			this.swigValue = SwigNext.next++;
		}
		
		Action(long swigValue) {
			this.swigValue = swigValue;
			SwigNext.next = swigValue+1;
		}
		
		Action(IMeeting.Action swigEnum) {
			this.swigValue = swigEnum.swigValue;
			SwigNext.next = this.swigValue+1;
		}
		
		private static class SwigNext {
			private static long next = 0;
		}
	}
	
	/**
	 * Unknown is pinned at -1, which sets the counter to 0. None is then pinned at 0 and the
	 * counter moves to 1, giving Presenters 1 and Everyone 2.
	 */
	public enum MeetingInfoAutoAccept {
		MeetingInfoAutoAcceptUnknown(-1L),
		MeetingInfoAutoAcceptNone(0L),
		MeetingInfoAutoAcceptPresenters,
		MeetingInfoAutoAcceptEveryone;
		
		private final long swigValue;
		
		public final long swigValue() {
			return swigValue;
		}
		
		public static IMeeting.MeetingInfoAutoAccept swigToEnum(long swigValue) {
			for (IMeeting.MeetingInfoAutoAccept swigEnum : values()) {
				if (swigEnum.swigValue == swigValue) {
					return swigEnum;
				}
			}
			throw new IllegalArgumentException("No enum " + IMeeting.MeetingInfoAutoAccept.class + " with value " + swigValue);
		}
		
		MeetingInfoAutoAccept() {
			swigValue = SwigNext.next++;
		}
		
		MeetingInfoAutoAccept(long swigValue) {
			this.swigValue = swigValue;
			SwigNext.next = swigValue + 1;
		}
		
		MeetingInfoAutoAccept(IMeeting.MeetingInfoAutoAccept swigEnum) {
			swigValue = swigEnum.swigValue;
			SwigNext.next = swigValue + 1;
		}
		
		private static class SwigNext {
			private static long next = 0;
		}
	}
	
	/**
	 * No constant has an explicit code, so numbering starts from the counter's initial 0: Regular
	 * 0, Webinar 1, Open 2, Event 3 and Max 4.
	 */
	public enum MeetingModes {
		MeetingModeRegular,
		MeetingModeWebinar,
		MeetingModeOpen,
		MeetingModeEvent,
		MeetingModeMax;
		
		private final long swigValue;
		
		public final long swigValue() {
			return swigValue;
		}
		
		public static IMeeting.MeetingModes swigToEnum(long swigValue) {
			for (IMeeting.MeetingModes swigEnum : values()) {
				if (swigEnum.swigValue == swigValue) {
					return swigEnum;
				}
			}
			throw new IllegalArgumentException("No enum " + IMeeting.MeetingModes.class + " with value " + swigValue);
		}
		
		MeetingModes() {
			swigValue = SwigNext.next++;
		}
		
		MeetingModes(long swigValue) {
			this.swigValue = swigValue;
			SwigNext.next = swigValue + 1;
		}
		
		MeetingModes(IMeeting.MeetingModes swigEnum) {
			swigValue = swigEnum.swigValue;
			SwigNext.next = swigValue + 1;
		}
		
		private static class SwigNext {
			private static long next = 0;
		}
	}
	
	/**
	 * Disconnected is 0, then Joining 1, WaitingApproval 2 and Connected 3, as returned by
	 * getState.
	 */
	public enum MeetingStates {
		MeetingStateDisconnected(0L),
		MeetingStateJoining,
		MeetingStateWaitingApproval,
		MeetingStateConnected;
		
		private final long swigValue;
		
		public final long swigValue() {
			return swigValue;
		}
		
		public static IMeeting.MeetingStates swigToEnum(long swigValue) {
			for (IMeeting.MeetingStates swigEnum : values()) {
				if (swigEnum.swigValue == swigValue) {
					return swigEnum;
				}
			}
			throw new IllegalArgumentException("No enum " + IMeeting.MeetingStates.class + " with value " + swigValue);
		}
		
		MeetingStates() {
			swigValue = SwigNext.next++;
		}
		
		MeetingStates(long swigValue) {
			this.swigValue = swigValue;
			SwigNext.next = swigValue + 1;
		}
		
		MeetingStates(IMeeting.MeetingStates swigEnum) {
			swigValue = swigEnum.swigValue;
			SwigNext.next = swigValue + 1;
		}
		
		private static class SwigNext {
			private static long next = 0;
		}
	}
	
	/**
	 * Default is 0, External 1, Persistent 2 and Last 3. getType maps native codes through this
	 * list.
	 */
	public enum MeetingTypes {
		MeetingTypeDefault(0L),
		MeetingTypeExternal,
		MeetingTypePersistent,
		MeetingTypeLast;
		
		private final long swigValue;
		
		public final long swigValue() {
			return swigValue;
		}
		
		public static IMeeting.MeetingTypes swigToEnum(long swigValue) {
			for (IMeeting.MeetingTypes swigEnum : values()) {
				if (swigEnum.swigValue == swigValue) {
					return swigEnum;
				}
			}
			throw new IllegalArgumentException("No enum " + IMeeting.MeetingTypes.class + " with value " + swigValue);
		}
		
		MeetingTypes() {
			swigValue = SwigNext.next++;
		}
		
		MeetingTypes(long swigValue) {
			this.swigValue = swigValue;
			SwigNext.next = swigValue + 1;
		}
		
		MeetingTypes(IMeeting.MeetingTypes swigEnum) {
			swigValue = swigEnum.swigValue;
			SwigNext.next = swigValue + 1;
		}
		
		/**
		 * Each enum keeps its own counter class, so numbering in one never affects another.
		 */
		private static class SwigNext {
			private static long next = 0;
		}
	}
	
	/**
	 * Unknown is 0, Voip 1, CallMe 2, DialIn 3, AutoDialIn 4 and Max 5. join sends one of these
	 * codes.
	 */
	public enum JoinMode {
		JoinModeUnknown(0L),
		JoinModeVoip,
		JoinModeCallMe,
		JoinModeDialIn,
		JoinModeAutoDialIn,
		JoinModeMax;
		
		private final long swigValue;
		
		public final long swigValue() {
			return swigValue;
		}
		
		public static IMeeting.JoinMode swigToEnum(long swigValue) {
			// Codes 0 to 5 match, and any other throws IllegalArgumentException.
			for (IMeeting.JoinMode swigEnum : values())
				if (swigEnum.swigValue == swigValue)
					return swigEnum;
			throw new IllegalArgumentException("No enum " + IMeeting.JoinMode.class + " with value " + swigValue);
		}
		
		JoinMode() {
			this.swigValue = SwigNext.next++;
		}
		
		JoinMode(long swigValue) {
			this.swigValue = swigValue;
			SwigNext.next = swigValue+1;
		}
		
		JoinMode(IMeeting.JoinMode swigEnum) {
			this.swigValue = swigEnum.swigValue;
			SwigNext.next = this.swigValue+1;
		}
		
		private static class SwigNext {
			private static long next = 0;
		}
	}
	
}
