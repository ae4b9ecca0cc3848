/*
 * Wraps a native audio-modality object held as a long handle and forwards every query and command
 * to meetingsJNI with that handle. Ownership decides cleanup: delete, called directly or from
 * finalize, frees the native object only when this wrapper owns it, then zeroes the handle. Three
 * nested enums translate native numeric codes into constants for the call state, property flags
 * and actions, and isActionAvailable sends an Action's code back down.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class IAudioModality {
  /**
   * Native handle; delete sets it to 0, after which every method passes 0 to native code.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IAudioModality(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null maps to handle 0, so an absent wrapper can be passed to native code without a null check.
   */
  protected static long getCPtr(IAudioModality obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Repeat calls do nothing: the zero-handle check skips them, and ownership is cleared before the
   * native free so that free runs at most once. A non-owning wrapper just forgets its handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_IAudioModality(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * No constant has an explicit code, so the counter numbers them in order: Disconnected 0,
   * Connecting 1, Connected 2, Disconnecting 3, Max 4.
   */
  public enum AudioStates {
    AudioStateDisconnected,
    AudioStateConnecting,
    AudioStateConnected,
    AudioStateDisconnecting,
    AudioStateMax;

    public final long swigValue() {
      return swigValue;
    }

    /**
     * Linear search by code; a code with no constant, such as 5 here, throws
     * IllegalArgumentException.
     */
    public static AudioStates swigToEnum(long swigValue) {
      for (AudioStates swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + AudioStates.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private AudioStates() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private AudioStates(long swigValue) {
      this.swigValue = swigValue;
      // Moves the counter past this explicit code so the next implicitly numbered constant
      // continues from it.
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private AudioStates(AudioStates swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    /**
     * The counter lives in a nested class because enum constructors cannot read the enum's own
     * static fields; each enum keeps its own counter starting at 0.
     */
    private static class SwigNext {
      private static long next = 0;
    }
  }

  /**
   * Codes are single bits, yet swigToEnum matches only exact codes, so a combined value such as 3
   * (State plus MicrophoneMuted) throws rather than mapping.
   */
  public enum Properties {
    None(0),
    State(1),
    MicrophoneMuted(2),
    SpeakerMuted(4),
    IsVoipCall(8),
    ModalityStatistics(16);

    public final long swigValue() {
      return swigValue;
    }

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

  /**
   * ActionNone is pinned to 0 and the rest count on from it: Join 1, JoinByPhone 2, through
   * ConvertPcmToWav 9 and ActionMax 10; these codes are what isActionAvailable sends.
   */
  public enum Action {
    ActionNone(0),
    Join,
    JoinByPhone,
    JoinByDialIn,
    Leave,
    StartPlayingFileAsMicrophone,
    StopPlayingFileAsMicrophone,
    StartRecordingPlayout,
    StopRecordingPlayout,
    ConvertPcmToWav,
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

  public IAudioModality.AudioStates getState() {
    // A native code outside 0 to 4 surfaces here as IllegalArgumentException from swigToEnum.
    return IAudioModality.AudioStates.swigToEnum(meetingsJNI.IAudioModality_getState(swigCPtr, this));
  }

  public boolean getMicrophoneMuted() {
    return meetingsJNI.IAudioModality_getMicrophoneMuted(swigCPtr, this);
  }

  public boolean getSpeakerMuted() {
    return meetingsJNI.IAudioModality_getSpeakerMuted(swigCPtr, this);
  }

  public boolean getIsVoipCall() {
    return meetingsJNI.IAudioModality_getIsVoipCall(swigCPtr, this);
  }

  /**
   * Returns nothing, so any statistics must come back through the passed object.
   */
  public void getModalityStatistics(SWIGTYPE_p_CRefCountPtrT_IModalityStatistics_t modalityStatistics) {
    meetingsJNI.IAudioModality_getModalityStatistics(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_IModalityStatistics_t.getCPtr(modalityStatistics));
  }

  public SWIGTYPE_p_ErrorCode join() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IAudioModality_join(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode joinByPhone(SWIGTYPE_p_CString phoneNumber) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IAudioModality_joinByPhone(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(phoneNumber)), true);
  }

  public SWIGTYPE_p_ErrorCode joinByDialIn() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IAudioModality_joinByDialIn(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode leave() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IAudioModality_leave(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode startPlayingFileAsMicrophone(SWIGTYPE_p_CString fileName, boolean loop, boolean mixWithMicrophone) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IAudioModality_startPlayingFileAsMicrophone(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(fileName), loop, mixWithMicrophone), true);
  }

  public SWIGTYPE_p_ErrorCode stopPlayingFileAsMicrophone() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IAudioModality_stopPlayingFileAsMicrophone(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode startRecordingPlayout(SWIGTYPE_p_CString fileName) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IAudioModality_startRecordingPlayout(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(fileName)), true);
  }

  public SWIGTYPE_p_ErrorCode stopRecordingPlayout() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IAudioModality_stopRecordingPlayout(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode convertPcmToWav(SWIGTYPE_p_CString pcmFileName, SWIGTYPE_p_CString wavFileName) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IAudioModality_convertPcmToWav(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(pcmFileName), SWIGTYPE_p_CString.getCPtr(wavFileName)), true);
  }

  /**
   * A null action throws NullPointerException at swigValue before any native call.
   */
  public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode reason) {
    return meetingsJNI.IAudioModality_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

}
