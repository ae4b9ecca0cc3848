package com.valrivio.fuzemeeting.jni.meetings;

/**
 * Java handle for a native attendee; every getter and action forwards swigCPtr and this to
 * meetingsJNI, so nothing here caches attendee state.
 */
public class IAttendee {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IAttendee(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IAttendee obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Sets the owner flag to false before the native delete and zeroes the address, so repeated
   * delete() or a later finalize frees at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_IAttendee(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

/** True if this attendee is the local attendee for this client */
  public boolean isLocal() {
    // Like every call below, this passes the current swigCPtr, which is 0 after delete().
    return meetingsJNI.IAttendee_isLocal(swigCPtr, this);
  }

/** Returns the raw value of the role specified in the enum
	Can be one of: RoleUnknown,RoleModerator,RoleDelegate,RolePresenter,RoleAnnotator,RoleAttendee,RoleMax */
  public AttendeeRole getRole() {
    // The native role is turned into a constant by value; a value outside RoleUnknown..RoleMax
    // throws IllegalArgumentException.
    return AttendeeRole.swigToEnum(meetingsJNI.IAttendee_getRole(swigCPtr, this));
  }

/** Returns the raw value of the status specified in the enum
	Can be one of: StatusUnknown,StatusAttending,StatusReconnected,StatusDisconnected,StatusAbandoned,StatusAttended,StatusWaiting,StatusRejected,StatusMax */
  public AttendeeStatus getStatus() {
    return AttendeeStatus.swigToEnum(meetingsJNI.IAttendee_getStatus(swigCPtr, this));
  }

/** Returns the raw value of the type specified in the enum
	Can be one of: TypeInternal,TypeExternal,TypeGuest */
  public AttendeeType getType() {
    return AttendeeType.swigToEnum(meetingsJNI.IAttendee_getType(swigCPtr, this));
  }

/** This attendee’s name */
  public SWIGTYPE_p_CString getName() {
    // Each string getter returns a new owning wrapper, so every call yields a separate object that
    // frees its own native string.
    return new SWIGTYPE_p_CString(meetingsJNI.IAttendee_getName(swigCPtr, this), true);
  }

/** This attendee’s email address */
  public SWIGTYPE_p_CString getEmailAddress() {
    return new SWIGTYPE_p_CString(meetingsJNI.IAttendee_getEmailAddress(swigCPtr, this), true);
  }

/** Returns whether this attendee ‘s flag is raised or not */
  public boolean isFlagRaised() {
    return meetingsJNI.IAttendee_isFlagRaised(swigCPtr, this);
  }

/** Returns whether this attendee is connected to the session via mobile application or not */
  public boolean isMobile() {
    return meetingsJNI.IAttendee_isMobile(swigCPtr, this);
  }

/** Returns true if this attendee is in the waiting room */
  public boolean isWaiting() {
    return meetingsJNI.IAttendee_isWaiting(swigCPtr, this);
  }

/** Returns whether this attendee is muted or not */
  public boolean isMuted() {
    return meetingsJNI.IAttendee_isMuted(swigCPtr, this);
  }

/** mute states the attendee can be in
	Can be one of: MuteStateLocked,MuteStateUnlockedMuted,MuteStateUnlockedUnmuted,MuteStateMuted,MuteStateUnmuted */
  public AttendeeMuteState getMuteState() {
    return AttendeeMuteState.swigToEnum(meetingsJNI.IAttendee_getMuteState(swigCPtr, this));
  }

/** Returns whether this attendee is allowed to display video */
  public boolean isVideoAllowed() {
    return meetingsJNI.IAttendee_isVideoAllowed(swigCPtr, this);
  }

/** States the attendee’s video can be in
	Can be one of: VideoStatusOffline,VideoStatusViewing,VideoStatusStreaming,VideoStatusMax */
  public AttendeeVideoStatus getVideoStatus() {
    return AttendeeVideoStatus.swigToEnum(meetingsJNI.IAttendee_getVideoStatus(swigCPtr, this));
  }

/** Returns the states the attendee’s audio can be in, what is it doing .
	Can be one of: AudioStatusDisconnected,AudioStatusDialing,AudioStatusRinging,AudioStatusConnected,AudioStatusOnHold,AudioStatusBusy,AudioStatusNoEndPoint,AudioStatusNoAnswer,AudioStatusWithOperator,AudioStatusBeingPrompted,AudioStatusBeingFetched,AudioStatusUnknown,AudioStatusMax */
  public AttendeeAudioStatus getAudioStatus() {
    return AttendeeAudioStatus.swigToEnum(meetingsJNI.IAttendee_getAudioStatus(swigCPtr, this));
  }

/** Returns whether this attendee is speaking or not */
  public boolean getIsSpeaking() {
    return meetingsJNI.IAttendee_getIsSpeaking(swigCPtr, this);
  }

/** The attendee audio id used for VOIP */
  public SWIGTYPE_p_CString getAudioId() {
    return new SWIGTYPE_p_CString(meetingsJNI.IAttendee_getAudioId(swigCPtr, this), true);
  }

/** The attendee’s phone number */
  public SWIGTYPE_p_CString getPhoneNumber() {
    return new SWIGTYPE_p_CString(meetingsJNI.IAttendee_getPhoneNumber(swigCPtr, this), true);
  }

/** the local path which points to the image used for icons within the UI */
  public SWIGTYPE_p_CString getSmallPhoto() {
    return new SWIGTYPE_p_CString(meetingsJNI.IAttendee_getSmallPhoto(swigCPtr, this), true);
  }

/** The Url which points to the higher resolution image used in the video client */
  public SWIGTYPE_p_CString getLargePhoto() {
    return new SWIGTYPE_p_CString(meetingsJNI.IAttendee_getLargePhoto(swigCPtr, this), true);
  }

/** The attendee’s initials */
  public SWIGTYPE_p_CString getInitials() {
    return new SWIGTYPE_p_CString(meetingsJNI.IAttendee_getInitials(swigCPtr, this), true);
  }

/** A color for attendees on the UI that doesn’t support photos */
  public long getColor() {
    // The color comes back as a raw long with no Java-side interpretation.
    return meetingsJNI.IAttendee_getColor(swigCPtr, this);
  }

/** whether this attendee is audio only or not */
  public boolean getPhoneOnly() {
    return meetingsJNI.IAttendee_getPhoneOnly(swigCPtr, this);
  }

/** allow someone into a meeting in the waiting room state */
  public SWIGTYPE_p_ErrorCode accept() {
    // The wrapper owns the returned native error code and releases it when deleted or finalized.
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IAttendee_accept(swigCPtr, this), true);
  }

/** reject someone in the waiting room state */
  public SWIGTYPE_p_ErrorCode reject() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IAttendee_reject(swigCPtr, this), true);
  }

/** make someone attending a meeting leave */
  public SWIGTYPE_p_ErrorCode remove() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IAttendee_remove(swigCPtr, this), true);
  }

/** make a guest leave the waiting room */
  public SWIGTYPE_p_ErrorCode removeRequest() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IAttendee_removeRequest(swigCPtr, this), true);
  }

/** Raise this attendee's flag (hand raiser) */
  public SWIGTYPE_p_ErrorCode raiseFlag() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IAttendee_raiseFlag(swigCPtr, this), true);
  }

/** Lower this attendee’s flag (hand raiser) */
  public SWIGTYPE_p_ErrorCode lowerFlag() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IAttendee_lowerFlag(swigCPtr, this), true);
  }

/** mute a participant */
  public SWIGTYPE_p_ErrorCode mute() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IAttendee_mute(swigCPtr, this), true);
  }

/** unmute a participant */
  public SWIGTYPE_p_ErrorCode unmute() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IAttendee_unmute(swigCPtr, this), true);
  }

/** make someone a presenter */
  public SWIGTYPE_p_ErrorCode makePresenter() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IAttendee_makePresenter(swigCPtr, this), true);
  }

/** make someone an attendee */
  public SWIGTYPE_p_ErrorCode makeAttendee() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IAttendee_makeAttendee(swigCPtr, this), true);
  }

/** disconnect a participant */
  public SWIGTYPE_p_ErrorCode disconnect() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IAttendee_disconnect(swigCPtr, this), true);
  }

/** Request a chat with this attendee */
  public void requestChat() {
    // Unlike the other actions, this returns nothing, so success or failure is not reported here.
    meetingsJNI.IAttendee_requestChat(swigCPtr, this);
  }

/** extracts if an action is available or not.
@param action The action to check
@param reason the reason that the action is not available to perform */
  public boolean isActionAvailable(IAttendee.Action action, SWIGTYPE_p_ErrorCode reason) {
    // The action is passed by its swigValue; reason is passed as a native pointer, and a null
    // reason is passed as 0.
    return meetingsJNI.IAttendee_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

/** mute states the attendee can be in */
  public enum AttendeeMuteState {
    MuteStateLocked,
    MuteStateUnlockedMuted,
    MuteStateUnlockedUnmuted,
    MuteStateMuted,
    MuteStateUnmuted;

    public final long swigValue() {
      return swigValue;
    }

    public static AttendeeMuteState swigToEnum(long swigValue) {
      for (AttendeeMuteState swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + AttendeeMuteState.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private AttendeeMuteState() {
      // Implicit values count up from 0 in declaration order: MuteStateLocked=0 through
      // MuteStateUnmuted=4.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private AttendeeMuteState(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private AttendeeMuteState(AttendeeMuteState swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      /**
       * Each enum keeps its own counter, so numbering in one enum does not affect another.
       */
      private static long next = 0;
    }
  }

/** different types of attendees */
  public enum AttendeeType {
    TypeInternal,
    TypeExternal,
    TypeGuest;

    public final long swigValue() {
      return swigValue;
    }

    public static AttendeeType swigToEnum(long swigValue) {
      for (AttendeeType swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + AttendeeType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private AttendeeType() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private AttendeeType(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private AttendeeType(AttendeeType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

/** States the attendee’s video can be in */
  public enum AttendeeVideoStatus {
    VideoStatusOffline,
    VideoStatusViewing,
    VideoStatusStreaming,
    /**
     * VideoStatusMax=3 is still a valid constant, so swigToEnum accepts it.
     */
    VideoStatusMax;

    public final long swigValue() {
      return swigValue;
    }

    public static AttendeeVideoStatus swigToEnum(long swigValue) {
      for (AttendeeVideoStatus swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + AttendeeVideoStatus.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private AttendeeVideoStatus() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private AttendeeVideoStatus(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private AttendeeVideoStatus(AttendeeVideoStatus swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

/** States the attendee’s audio can be in, what is it doing */
  public enum AttendeeAudioStatus {
    AudioStatusDisconnected,
    AudioStatusDialing,
    AudioStatusRinging,
    AudioStatusConnected,
    AudioStatusOnHold,
    AudioStatusBusy,
    AudioStatusNoEndPoint,
    AudioStatusNoAnswer,
    AudioStatusWithOperator,
    AudioStatusBeingPrompted,
    AudioStatusBeingFetched,
    AudioStatusUnknown,
    /**
     * Values run from AudioStatusDisconnected=0 to AudioStatusMax=12; adding a constant in the
     * middle shifts every later value.
     */
    AudioStatusMax;

    public final long swigValue() {
      return swigValue;
    }

    public static AttendeeAudioStatus swigToEnum(long swigValue) {
      for (AttendeeAudioStatus swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + AttendeeAudioStatus.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private AttendeeAudioStatus() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private AttendeeAudioStatus(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private AttendeeAudioStatus(AttendeeAudioStatus swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

/** Attendee’s status */
  public enum AttendeeStatus {
    StatusUnknown,
    StatusAttending,
    StatusReconnected,
    StatusDisconnected,
    StatusAbandoned,
    StatusAttended,
    StatusWaiting,
    StatusRejected,
    /**
     * StatusUnknown is 0 and StatusMax is 8; the mapping depends only on declaration order.
     */
    StatusMax;

    public final long swigValue() {
      return swigValue;
    }

    public static AttendeeStatus swigToEnum(long swigValue) {
      for (AttendeeStatus swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + AttendeeStatus.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private AttendeeStatus() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private AttendeeStatus(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private AttendeeStatus(AttendeeStatus swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

/** Attendee’s role */
  public enum AttendeeRole {
    RoleUnknown,
    RoleModerator,
    RoleDelegate,
    RolePresenter,
    RoleAnnotator,
    RoleAttendee,
    RoleMax;

    public final long swigValue() {
      return swigValue;
    }

    public static AttendeeRole swigToEnum(long swigValue) {
      for (AttendeeRole swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + AttendeeRole.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private AttendeeRole() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private AttendeeRole(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private AttendeeRole(AttendeeRole swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

/** attendee properties bitmask */
  public enum Properties {
    /**
     * Each property is a single bit, so a native mask can combine several, e.g. Role|Name =
     * 0x02|0x08 = 0x0A.
     */
    None(0),
    IsLocal(0x01),
    Role(0x02),
    Status(0x04),
    Name(0x08),
    FlagRaised(0x10),
    Mobile(0x20),
    Muted(0x40),
    VideoAllowed(0x80),
    VideoStatus(0x100),
    AudioStatus(0x200),
    Speaking(0x400),
    AudioId(0x800),
    PhoneNumber(0x1000),
    Type(0x2000),
    SmallPhoto(0x4000),
    LargePhoto(0x8000),
    Initials(0x10000),
    Color(0x20000),
    EmailAddress(0x40000),
    PhoneOnly(0x80000),
    MuteState(0x100000);

    public final long swigValue() {
      return swigValue;
    }

    /**
     * Only exact single-flag values match; a combined mask such as 0x0A throws
     * IllegalArgumentException, so masks must be tested bit by bit against swigValue().
     */
    public static Properties swigToEnum(long swigValue) {
      for (Properties swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Properties.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Properties() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Properties(long swigValue) {
      this.swigValue = swigValue;
      // Explicit values still move the counter to value+1, but since every constant here is
      // explicit, the counter is never used.
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Properties(Properties swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

/** actions that can be performed on an attendee */
  public enum Action {
    /**
     * ActionNone is fixed at 0 and sets the counter to 1, so Accept=1, Reject=2, and so on up to
     * ActionMax=14.
     */
    ActionNone(0),
    Accept,
    Reject,
    Remove,
    RemoveRequest,
    Mute,
    Unmute,
    MakePresenter,
    MakeAttendee,
    RaiseFlag,
    LowerFlag,
    RequestChat,
    SwitchCamera,
    Disconnect,
    ActionMax;

    public final long swigValue() {
      return swigValue;
    }

    public static Action swigToEnum(long swigValue) {
      for (Action swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Action.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Action() {
      // Takes the next counter value, which the explicit ActionNone(0) has already moved to 1.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Action(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Action(Action swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

}
