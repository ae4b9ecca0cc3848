/*
 * Java handle to a native alert: each instance holds a native address and a flag saying whether it
 * owns that memory. Every query, action and setter passes that address, plus the wrapper itself,
 * to a static native method in alertsJNI. Integer results become nested enums through swigToEnum,
 * while string and error-code results come back as opaque address holders. delete frees the native
 * object at most once, and only if it is owned; finalize calls delete when the wrapper is
 * collected. The nested enums mirror native integer constants, each storing its own value apart
 * from its Java ordinal.
 */
package com.valrivio.fuzemeeting.jni.alerts;

public class IAlert {
	  /**
	   * Native address of the alert; 0 means no object, either never set or already released by
	   * delete.
	   */
	  private transient long swigCPtr;
	  /**
	   * True when this wrapper must free the native alert; delete clears it before freeing so a
	   * second call cannot free the same object twice.
	   */
	  protected transient boolean swigCMemOwn;
	  
	  protected IAlert(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }
	  
	  /**
	   * Lets other wrappers in the package pass an alert to native code; a null alert becomes
	   * address 0.
	   */
	  protected static long getCPtr(IAlert obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }
	  
	  /**
	   * Runs when the garbage collector reclaims the wrapper, so an owned native alert that was
	   * never deleted explicitly is still freed then.
	   */
	  @SuppressWarnings("deprecation")
	protected void finalize() {
	    delete();
	  }
	  
	  /**
	   * Synchronized so that an explicit call and the finalizer cannot both pass the checks and
	   * free twice. A non-owning wrapper only zeroes its address and leaves the native object
	   * alone.
	   */
	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        alertsJNI.delete_IAlert(swigCPtr);
	      }
	      // Zeroed even when not owned, so later calls on this wrapper hand native code address 0
	      // instead of a stale one.
	      swigCPtr = 0;
	    }
	  }
	  
	  /**
	   * The returned address is wrapped with true, but SWIGTYPE_p_CString does not store the flag
	   * and has no release method, so the wrapper only carries the address.
	   */
	  public SWIGTYPE_p_CString getParam1() {
	    return new SWIGTYPE_p_CString(alertsJNI.IAlert_getParam1(swigCPtr, this), true);
	  }

	  public SWIGTYPE_p_CString getParam2() {
	    return new SWIGTYPE_p_CString(alertsJNI.IAlert_getParam2(swigCPtr, this), true);
	  }

	  public SWIGTYPE_p_CString getParam3() {
	    return new SWIGTYPE_p_CString(alertsJNI.IAlert_getParam3(swigCPtr, this), true);
	  }

	  /**
	   * swigToEnum throws IllegalArgumentException if native code returns an integer that matches
	   * no AlertType constant; getId, getDismissAction and getVisibilityMask behave the same way
	   * with their own enums.
	   */
	  public AlertType getType() {
	    return AlertType.swigToEnum(alertsJNI.IAlert_getType(swigCPtr, this));
	  }

	  public boolean hasTimeout() {
	    // Passing this with the address keeps the wrapper reachable for the whole native call, so
	    // its finalizer cannot free the object mid-call.
	    return alertsJNI.IAlert_hasTimeout(swigCPtr, this);
	  }

	  public AlertId getId() {
	    return AlertId.swigToEnum(alertsJNI.IAlert_getId(swigCPtr, this));
	  }

	  public SWIGTYPE_p_CString getUniqueId() {
	    return new SWIGTYPE_p_CString(alertsJNI.IAlert_getUniqueId(swigCPtr, this), true);
	  }

	  public SWIGTYPE_p_CString getTitle() {
	    return new SWIGTYPE_p_CString(alertsJNI.IAlert_getTitle(swigCPtr, this), true);
	  }

	  public Action getDismissAction() {
	    return Action.swigToEnum(alertsJNI.IAlert_getDismissAction(swigCPtr, this));
	  }

	  public AlertVisible getVisibilityMask() {
	    return AlertVisible.swigToEnum(alertsJNI.IAlert_getVisibilityMask(swigCPtr, this));
	  }

	  /**
	   * The native error code comes back as an opaque SWIGTYPE_p_ErrorCode; doAction2 and
	   * doAction3 follow the same pattern.
	   */
	  public SWIGTYPE_p_ErrorCode doAction1() {
	    return new SWIGTYPE_p_ErrorCode(alertsJNI.IAlert_doAction1(swigCPtr, this), true);
	  }

	  public SWIGTYPE_p_ErrorCode doAction2() {
	    return new SWIGTYPE_p_ErrorCode(alertsJNI.IAlert_doAction2(swigCPtr, this), true);
	  }

	  public SWIGTYPE_p_ErrorCode doAction3() {
	    return new SWIGTYPE_p_ErrorCode(alertsJNI.IAlert_doAction3(swigCPtr, this), true);
	  }

	  public void dismiss() {
	    alertsJNI.IAlert_dismiss(swigCPtr, this);
	  }

	  /**
	   * action must not be null, since swigValue() is called on it; reason may be null, which
	   * getCPtr turns into address 0.
	   */
	  public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode reason) {
	    return alertsJNI.IAlert_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
	  }

	  public boolean getCanDismissNow() {
	    return alertsJNI.IAlert_getCanDismissNow(swigCPtr, this);
	  }

	  public void setCanDismissNow(boolean canDismissNow) {
	    alertsJNI.IAlert_setCanDismissNow(swigCPtr, this, canDismissNow);
	  }

	  public boolean getDismissWhenPossible() {
	    return alertsJNI.IAlert_getDismissWhenPossible(swigCPtr, this);
	  }

	  public void setDismissWhenPossible(boolean dismissWhenPossible) {
	    alertsJNI.IAlert_setDismissWhenPossible(swigCPtr, this, dismissWhenPossible);
	  }

	  /**
	   * Only ActionNone has an explicit value, so the rest count on from it: Action1 = 1, Action2
	   * = 2, Action3 = 3, ActionMax = 4.
	   */
	  public enum Action {
	    ActionNone(0),
	    Action1,
	    Action2,
	    Action3,
	    ActionMax;

	    public final int swigValue() {
	      return swigValue;
	    }

	    /**
	     * Fast path: when the value is a valid index and the constant at that index carries the
	     * same value, it returns directly. Otherwise it scans every constant and throws if none
	     * matches. For Action, value 2 hits index 2 and returns Action2.
	     */
	    public static Action swigToEnum(int swigValue) {
	      Action[] swigValues = Action.class.getEnumConstants();
	      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
	        return swigValues[swigValue];
	      for (Action swigEnum : swigValues)
	        if (swigEnum.swigValue == swigValue)
	          return swigEnum;
	      throw new IllegalArgumentException("No enum " + Action.class + " with value " + swigValue);
	    }

	    /**
	     * Used by constants with no explicit value: it takes the counter's value, then bumps it,
	     * so each one gets the previous value plus one.
	     */
	    @SuppressWarnings("unused")
		private Action() {
	      this.swigValue = SwigNext.next++;
	    }

	    /**
	     * An explicit value also resets the counter to value + 1, so following implicit constants
	     * continue from it.
	     */
	    @SuppressWarnings("unused")
		private Action(int swigValue) {
	      this.swigValue = swigValue;
	      SwigNext.next = swigValue+1;
	    }

	    /**
	     * Copies another constant's value and continues the counter after it, like the int form.
	     */
	    @SuppressWarnings("unused")
		private Action(Action swigEnum) {
	      this.swigValue = swigEnum.swigValue;
	      SwigNext.next = this.swigValue+1;
	    }

	    private final int swigValue;

	    /**
	     * The counter sits in a nested holder class because Java forbids enum constructors from
	     * reading a non-constant static field of their own enum. The holder is initialised on
	     * first use, before any constant's value is assigned.
	     */
	    private static class SwigNext {
	      private static int next = 0;
	    }
	  }

	  /**
	   * Bit-flag values: 0, 1, 2, 4, 8, 16. In swigToEnum, 0, 1 and 2 take the fast path. For 4,
	   * index 4 holds Type (8), so the scan finds Param3. For 8, index 8 is past the six
	   * constants, so the scan finds Type. For 3, nothing matches and it throws.
	   */
	  public enum Properties {
	    None(0),
	    Param1(1),
	    Param2(2),
	    Param3(4),
	    Type(8),
	    DismissAction(16);

	    public final int swigValue() {
	      return swigValue;
	    }

	    public static Properties swigToEnum(int swigValue) {
	      Properties[] swigValues = Properties.class.getEnumConstants();
	      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
	        return swigValues[swigValue];
	      for (Properties swigEnum : swigValues)
	        if (swigEnum.swigValue == swigValue)
	          return swigEnum;
	      throw new IllegalArgumentException("No enum " + Properties.class + " with value " + swigValue);
	    }

	    @SuppressWarnings("unused")
		private Properties() {
	      this.swigValue = SwigNext.next++;
	    }

	    @SuppressWarnings("unused")
		private Properties(int swigValue) {
	      this.swigValue = swigValue;
	      SwigNext.next = swigValue+1;
	    }

	    @SuppressWarnings("unused")
		private Properties(Properties swigEnum) {
	      this.swigValue = swigEnum.swigValue;
	      SwigNext.next = this.swigValue+1;
	    }

	    private final int swigValue;

	    private static class SwigNext {
	      private static int next = 0;
	    }
	  }

	  /**
	   * Implicit values from 0, so AlertTypeUnknown = 0 through AlertTypeModal = 3, equal to the
	   * ordinals; swigToEnum always takes the fast path for these four.
	   */
	  public enum AlertType {
	    AlertTypeUnknown,
	    AlertTypeInformational,
	    AlertTypeInteractive,
	    AlertTypeModal;

	    public final int swigValue() {
	      return swigValue;
	    }

	    public static AlertType swigToEnum(int swigValue) {
	      AlertType[] swigValues = AlertType.class.getEnumConstants();
	      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
	        return swigValues[swigValue];
	      for (AlertType swigEnum : swigValues)
	        if (swigEnum.swigValue == swigValue)
	          return swigEnum;
	      throw new IllegalArgumentException("No enum " + AlertType.class + " with value " + swigValue);
	    }

	    @SuppressWarnings("unused")
		private AlertType() {
	      this.swigValue = SwigNext.next++;
	    }

	    @SuppressWarnings("unused")
		private AlertType(int swigValue) {
	      this.swigValue = swigValue;
	      SwigNext.next = swigValue+1;
	    }

	    @SuppressWarnings("unused")
		private AlertType(AlertType swigEnum) {
	      this.swigValue = swigEnum.swigValue;
	      SwigNext.next = this.swigValue+1;
	    }

	    private final int swigValue;

	    private static class SwigNext {
	      private static int next = 0;
	    }
	  }

	  /**
	   * Implicit values 0, 1 and 2, matching the ordinals.
	   */
	  public enum AlertHideType {
	    AlertHideTypeTransient,
	    AlertHideTypeTransientActionable,
	    AlertHideTypeActionable;

	    public final int swigValue() {
	      return swigValue;
	    }

	    public static AlertHideType swigToEnum(int swigValue) {
	      AlertHideType[] swigValues = AlertHideType.class.getEnumConstants();
	      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
	        return swigValues[swigValue];
	      for (AlertHideType swigEnum : swigValues)
	        if (swigEnum.swigValue == swigValue)
	          return swigEnum;
	      throw new IllegalArgumentException("No enum " + AlertHideType.class + " with value " + swigValue);
	    }

	    @SuppressWarnings("unused")
		private AlertHideType() {
	      this.swigValue = SwigNext.next++;
	    }

	    @SuppressWarnings("unused")
		private AlertHideType(int swigValue) {
	      this.swigValue = swigValue;
	      SwigNext.next = swigValue+1;
	    }

	    @SuppressWarnings("unused")
		private AlertHideType(AlertHideType swigEnum) {
	      this.swigValue = swigEnum.swigValue;
	      SwigNext.next = this.swigValue+1;
	    }

	    private final int swigValue;

	    private static class SwigNext {
	      private static int next = 0;
	    }
	  }

	  /**
	   * Values start at 1, one past each ordinal, so the fast path never matches. For 1, index 1
	   * holds AlertVisibleOutOfApplication (2), so the scan finds AlertVisibleInApplication. For
	   * 3, 3 is not below length 3, so it scans. 3 equals 1 | 2, which is why it covers both
	   * places.
	   */
	  public enum AlertVisible {
	    AlertVisibleInApplication(1),
	    AlertVisibleOutOfApplication(2),
	    AlertVisibleInAndOutOfApp(3);

	    public final int swigValue() {
	      return swigValue;
	    }

	    public static AlertVisible swigToEnum(int swigValue) {
	      AlertVisible[] swigValues = AlertVisible.class.getEnumConstants();
	      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
	        return swigValues[swigValue];
	      for (AlertVisible swigEnum : swigValues)
	        if (swigEnum.swigValue == swigValue)
	          return swigEnum;
	      throw new IllegalArgumentException("No enum " + AlertVisible.class + " with value " + swigValue);
	    }

	    @SuppressWarnings("unused")
		private AlertVisible() {
	      this.swigValue = SwigNext.next++;
	    }

	    @SuppressWarnings("unused")
		private AlertVisible(int swigValue) {
	      this.swigValue = swigValue;
	      SwigNext.next = swigValue+1;
	    }

	    @SuppressWarnings("unused")
		private AlertVisible(AlertVisible swigEnum) {
	      this.swigValue = swigEnum.swigValue;
	      SwigNext.next = this.swigValue+1;
	    }

	    private final int swigValue;

	    private static class SwigNext {
	      private static int next = 0;
	    }
	  }

	  /**
	   * No constant has an explicit value, so each value equals its ordinal, counting from
	   * AlertIDUnknown = 0. AlertIDMax gets the highest value, and swigToEnum resolves any valid
	   * value on the fast path.
	   */
	  public enum AlertId {
	    AlertIDUnknown,
	    AlertIDActiveMeetingRejoin,
	    AlertIDFileUploadSuccess,
	    AlertIDFileUploadFailed,
	    AlertIDFileUploadFailedUnsupportedFileType,
	    AlertIDFileUploadTooLarge,
	    AlertIDInviteByEmailSucceed,
	    AlertIDInviteByEmailFailed,
	    AlertIDInviteByPhoneSucceed,
	    AlertIDInviteByPhoneFailed,
	    AlertIDLocalMute,
	    AlertIDLocalUnmute,
	    AlertIDLocalAttendeeRemoved,
	    AlertIDMeetingEndConfirmation,
	    AlertIDMeetingDeleted,
	    AlertIDMeetingExternalDelete,
	    AlertIDMeetingInUseDelete,
	    AlertIDMeetingIDInvalid,
	    AlertIDMeetingJoinRejected,
	    AlertIDMeetingJoinFailed,
	    AlertIDMeetingJoinWhileInMeeting,
	    AlertIDMeetingScheduled,
	    AlertIDMeetingUpdated,
	    AlertIDMeetingUpgradeForRecording,
	    AlertIDOptionalUpdate,
	    AlertIDMeetingHostCannotRecord,
	    AlertIDMeetingStartRecordingFailed,
	    AlertIDMeetingStopRecordingFailed,
	    AlertIDMeetingMuteAllFailed,
	    AlertIDStartNewMeetingFailed,
	    AlertIDParticipantRemove,
	    AlertIDProfilePhotoUpdated,
	    AlertIDExitMeetingShare,
	    AlertIDCameraTurnedOff,
	    AlertIDMeetingRecordingStarted,
	    AlertIDMeetingRecordingStopped,
	    AlertIDFeedbackRequestSucceeded,
	    AlertIDFeedbackRequestFailed,
	    AlertIDCrashReportRequestSucceeded,
	    AlertIDCrashReportRequestFailed,
	    AlertIDVideoConferenceJoinFailed,
	    AlertIDAudioConferenceJoinFailed,
	    AlertIDScreenSharingJoinFailed,
	    AlertIDScreenSharingStartFailed,
	    AlertIDMeetingLocked,
	    AlertIDMeetingUnlocked,
	    AlertIDMaxMeetingsHost,
	    AlertIDMaxMeetingsOther,
	    AlertIDHostRejectJoinRequest,
	    AlertIDApplicationNeedsUpdate,
	    AlertIDRenameRecordingFailed,
	    AlertIDZeroCreditsInAccount,
	    AlertIDSixCreditsInAccount,
	    AlertIDContentShareNow,
	    AlertIDRecordingDeleteFailed,
	    AlertIDApplicationUpToDate,
	    AlertIDSilentUpgradeStarting,
	    AlertIDCannotRemoveItemInRecording,
	    AlertIDCannotRemoveItemInMeeting,
	    AlertIDVideoStreamingFailed,
	    AlertIDVideoStreamingFailedNotInFullScreen,
	    AlertIDVideoStreamingFailedMaxAttendees,
	    AlertIDBadNetworkConditions,
	    AlertIDInviteByFuzeSucceeded,
	    AlertIDInviteByFuzeFailed,
	    AlertIDWebinarJoinNameMismatch,
	    AlertIDRoomSystemInvite,
	    AlertIDRoomSystemJoin,
	    AlertIDNeedProxyCredentials,
	    AlertIDVideoSenderPaused,
	    AlertIDVideoSenderCongested,
	    AlertIDVideoSenderCleared,
	    AlertIDVideoReceiverRemoteCongested,
	    AlertIDVideoReceiverLocalCongested,
	    AlertIDRemoteControlRequestDeclined,
	    AlertIDRemoteControlRequestGranted,
	    AlertIDRemoteControlRequestFailed,
	    AlertIDRecordingNotAvailable,
	    AlertIDMeetingContentItemLimitReached,
	    AlertIDAddContentToMeetingFailed,
	    AlertIDPoorAudioStopVideo,
	    AlertIDMeetingJoinFailedMaxNumberOfParticipants,
	    AlertIDMeetingEnded,
	    AlertIDSpeakerIsMuted,
	    AlertIDMuteLocked,
	    AlertIDMuteUnlocked,
	    AlertIDLocalRoleAttendee,
	    AlertIDLocalRolePresenter,
	    AlertIDParticipantJoinedMeeting,
	    AlertIDParticipantEnterMeetingRequest,
	    AlertIDParticipantExitedMeeting,
	    AlertIDParticipantRaisedFlag,
	    AlertIDMeetingRecordingInfoStarted,
	    AlertIDMeetingRecordingInfoStopped,
	    AlertIDRealTimeMessage,
	    AlertIDRemoteControlRequested,
	    AlertIDGrantRemoteControlRequestFailed,
	    AlertIDRemoteControlActive,
	    AlertIDDenyRemoteControlRequestFailed,
	    AlertIDRevokeRemoteControlFailed,
	    AlertIDMeetingInvitation,
	    AlertIDExportInProgress,
	    AlertIDExportFailed,
	    AlertIDExportQuotaReached,
	    AlertIDSpacesNotify,
	    AlertIDReceivedChatMessage,
	    AlertIDReconnectingToFuze, 
	    AlertIDIncomingCall,
	    AlertIDActiveCall,
	    AlertIDTransferInProgress,
	    AlertIDTransferFailed,
	    AlertIDMax;

	    public final int swigValue() {
	      return swigValue;
	    }

	    public static AlertId swigToEnum(int swigValue) {
	      AlertId[] swigValues = AlertId.class.getEnumConstants();
	      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
	        return swigValues[swigValue];
	      for (AlertId swigEnum : swigValues)
	        if (swigEnum.swigValue == swigValue)
	          return swigEnum;
	      throw new IllegalArgumentException("No enum " + AlertId.class + " with value " + swigValue);
	    }

	    @SuppressWarnings("unused")
		private AlertId() {
	      this.swigValue = SwigNext.next++;
	    }

	    @SuppressWarnings("unused")
		private AlertId(int swigValue) {
	      this.swigValue = swigValue;
	      SwigNext.next = swigValue+1;
	    }

	    @SuppressWarnings("unused")
		private AlertId(AlertId swigEnum) {
	      this.swigValue = swigEnum.swigValue;
	      SwigNext.next = this.swigValue+1;
	    }

	    private final int swigValue;

	    private static class SwigNext {
	      private static int next = 0;
	    }
	  }

}
