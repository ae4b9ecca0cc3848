/*
 * Wraps a native meetings manager through a long handle, and every method forwards that handle and
 * its arguments to meetingsJNI. The caller starts, joins, creates, deletes and validates meetings,
 * pages more meetings in with fetchNextPage, and reads them into collections it supplies, either
 * whole, by time range, or group by group through counts and indexes. Most commands return a
 * wrapped error code rather than throwing. isActionAvailable lets the caller ask first whether an
 * Action may be used. delete frees the native object at most once, and finalize calls it as a
 * fallback.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class IMeetingsManager {
  private transient long swigCPtr;
  /**
   * When true, delete frees the native object; a wrapper made with cMemoryOwn false only forgets
   * the handle.
   */
  protected transient boolean swigCMemOwn;

  protected IMeetingsManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMeetingsManager obj) {
    // Lets other wrappers in this package pass this object, or 0 for null, into native calls.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The flag is cleared before the native free and the handle is zeroed afterwards, so repeat
    // calls are harmless; synchronized keeps two threads from freeing the same object.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_IMeetingsManager(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public enum Properties {
    None(0),
    MeetingCount(1<<0),
    MeetingsGroupCount(1<<1),
    DownloadingMeetings(1<<2);

    public final long swigValue() {
      return swigValue;
    }

    public static Properties swigToEnum(long swigValue) {
      Properties[] swigValues = Properties.class.getEnumConstants();
      // Only values equal to their position take this direct path. For example, 4
      // (DownloadingMeetings) is not below the length 4, so it falls to the scan; 3 matches no
      // constant and throws.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[(int)swigValue].swigValue == swigValue)
        return swigValues[(int)swigValue];
      for (Properties swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Properties.class + " with value " + swigValue);
    }

    private Properties() {
      this.swigValue = SwigNext.next++;
    }

    private Properties(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private Properties(Properties swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    /**
     * Java forbids enum constructors from reading the enum's own static fields, so the running
     * counter is kept in this nested class.
     */
    private static class SwigNext {
      private static long next = 0;
    }
  }

  public enum Action {
    ActionNone(0),
    StartNewMeeting,
    JoinMeeting,
    CreateMeeting,
    DeleteMeeting,
    DuplicateMeeting,
    ValidateMeeting,
    FetchNextPage,
    OpenGreenRoom,
    ActionMax;

    public final long swigValue() {
      return swigValue;
    }

    public static Action swigToEnum(long swigValue) {
      Action[] swigValues = Action.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[(int)swigValue].swigValue == swigValue)
        return swigValues[(int)swigValue];
      for (Action swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Action.class + " with value " + swigValue);
    }

    private Action() {
      // ActionNone(0) leaves the counter at 1, so the bare constants count up from StartNewMeeting
      // = 1 to OpenGreenRoom = 8, and ActionMax = 9.
      this.swigValue = SwigNext.next++;
    }

    private Action(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private Action(Action swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

  public int getMeetingCount() {
    return meetingsJNI.IMeetingsManager_getMeetingCount(swigCPtr, this);
  }

  public int getMeetingsGroupsCount() {
    return meetingsJNI.IMeetingsManager_getMeetingsGroupsCount(swigCPtr, this);
  }

  public boolean getDownloadingMeetings() {
    return meetingsJNI.IMeetingsManager_getDownloadingMeetings(swigCPtr, this);
  }

  public SWIGTYPE_p_ErrorCode startNewMeeting(SWIGTYPE_p_CString subject, SWIGTYPE_p_CString invitationText, boolean startAudio, boolean muteAudio, SWIGTYPE_p_CString dialOutNumber, boolean startVideo, IMeeting.JoinMode mode) {
    // Strings travel as native handles and mode as its numeric value, so a null mode throws
    // NullPointerException before the native call.
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeetingsManager_startNewMeeting(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(subject), SWIGTYPE_p_CString.getCPtr(invitationText), startAudio, muteAudio, SWIGTYPE_p_CString.getCPtr(dialOutNumber), startVideo, mode.swigValue()), true);
  }

  public SWIGTYPE_p_ErrorCode joinMeeting(SWIGTYPE_p_CString meetingId, boolean startAudio, boolean muteAudio, SWIGTYPE_p_CString dialOutNumber, boolean startVideo, IMeeting.JoinMode mode, SWIGTYPE_p_CString emailAddress) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeetingsManager_joinMeeting(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(meetingId), startAudio, muteAudio, SWIGTYPE_p_CString.getCPtr(dialOutNumber), startVideo, mode.swigValue(), SWIGTYPE_p_CString.getCPtr(emailAddress)), true);
  }

  public SWIGTYPE_p_ErrorCode joinMeetingWithInvite(SWIGTYPE_p_CString meetingId, boolean startAudio, boolean muteAudio, SWIGTYPE_p_CString dialOutNumber, boolean startVideo, IMeeting.JoinMode mode, SWIGTYPE_p_CString emailAddress, SWIGTYPE_p_CRefCountPtrT_IContact_t room) {
    // Same as joinMeeting plus the room contact, passed as its native handle in last position.
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeetingsManager_joinMeetingWithInvite(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(meetingId), startAudio, muteAudio, SWIGTYPE_p_CString.getCPtr(dialOutNumber), startVideo, mode.swigValue(), SWIGTYPE_p_CString.getCPtr(emailAddress), SWIGTYPE_p_CRefCountPtrT_IContact_t.getCPtr(room)), true);
  }

  public SWIGTYPE_p_ErrorCode createMeeting(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IMeeting_t meeting) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeetingsManager_createMeeting(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IMeeting_t.getCPtr(meeting)), true);
  }

  public SWIGTYPE_p_ErrorCode deleteMeeting(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IMeeting_t meeting) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeetingsManager_deleteMeeting(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IMeeting_t.getCPtr(meeting)), true);
  }

  public SWIGTYPE_p_ErrorCode validateMeeting(SWIGTYPE_p_CString meetingId) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeetingsManager_validateMeeting(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(meetingId)), true);
  }

  public SWIGTYPE_p_ErrorCode createSearch(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IMeetingSearch_t search) {
    // Only an error code comes back; the search argument is handed over as its native handle.
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeetingsManager_createSearch(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IMeetingSearch_t.getCPtr(search)), true);
  }

  public SWIGTYPE_p_ErrorCode fetchNextPage() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeetingsManager_fetchNextPage(swigCPtr, this), true);
  }

  public void getMeetings(SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IMeeting_t_t meetingCollection) {
    // The call returns nothing, so meetings reach the caller only through the collection passed by
    // handle; the four dated variants below work the same way.
    meetingsJNI.IMeetingsManager_getMeetings(swigCPtr, this, SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IMeeting_t_t.getCPtr(meetingCollection));
  }

  public void getTodaysMeetings(SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IMeeting_t_t meetingCollection) {
    meetingsJNI.IMeetingsManager_getTodaysMeetings(swigCPtr, this, SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IMeeting_t_t.getCPtr(meetingCollection));
  }

  public void getFutureMeetings(SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IMeeting_t_t meetingCollection) {
    meetingsJNI.IMeetingsManager_getFutureMeetings(swigCPtr, this, SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IMeeting_t_t.getCPtr(meetingCollection));
  }

  public void getRecentMeetings(SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IMeeting_t_t meetingCollection) {
    meetingsJNI.IMeetingsManager_getRecentMeetings(swigCPtr, this, SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IMeeting_t_t.getCPtr(meetingCollection));
  }

  public void getActiveMeetings(SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IMeeting_t_t meetingCollection) {
    meetingsJNI.IMeetingsManager_getActiveMeetings(swigCPtr, this, SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IMeeting_t_t.getCPtr(meetingCollection));
  }

  public int fetchMeetingsGroupCount(int groupIndex) {
    // groupIndex is not checked on this side and goes to native code as given.
    return meetingsJNI.IMeetingsManager_fetchMeetingsGroupCount(swigCPtr, this, groupIndex);
  }

  public void fetchMeetingFromGroup(int groupIndex, int meetingIndex, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IMeeting_t meeting) {
    // The call returns nothing, so the selected meeting can come back only through the meeting
    // handle; neither index is checked here.
    meetingsJNI.IMeetingsManager_fetchMeetingFromGroup(swigCPtr, this, groupIndex, meetingIndex, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IMeeting_t.getCPtr(meeting));
  }

  public SWIGTYPE_p_ErrorCode openGreenRoom(SWIGTYPE_p_CString meetingid) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeetingsManager_openGreenRoom(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(meetingid)), true);
  }

  public SWIGTYPE_p_time_t fetchMeetingGroupTime(int groupIndex) {
    // Wraps the native result in a new SWIGTYPE_p_time_t instead of turning it into a Java time
    // value.
    return new SWIGTYPE_p_time_t(meetingsJNI.IMeetingsManager_fetchMeetingGroupTime(swigCPtr, this, groupIndex), true);
  }

  public void fetchAudioPermissions(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAudioPermissions_t audioPermissions) {
    meetingsJNI.IMeetingsManager_fetchAudioPermissions(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAudioPermissions_t.getCPtr(audioPermissions));
  }

  public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode reason) {
    // A null action throws NullPointerException; otherwise its numeric value, such as 7 for
    // FetchNextPage, goes to native code with the reason handle.
    return meetingsJNI.IMeetingsManager_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

}
