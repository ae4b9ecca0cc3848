/*
 * Wraps a native video object behind a long address. Getters for connection details, state and
 * overflow sizes, and actions for joining, leaving, streaming and changing mode, all forward to
 * static meetingsJNI calls. Native integers become nested enums through swigToEnum, and enum
 * arguments leave as swigValue(). delete() frees the native object only if this wrapper owns it
 * and then zeroes the address; it runs when called directly or through finalize. After that, calls
 * pass 0 on to the native side.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class IVideoModality {
  /**
   * Native address; 0 when it was never set or after delete().
   */
  private transient long swigCPtr;
  /**
   * Whether delete() must free the native object; false for a wrapper that only refers to an
   * object owned elsewhere.
   */
  protected transient boolean swigCMemOwn;

  protected IVideoModality(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null maps to 0, so callers can pass an absent wrapper to native code without a null check.
   */
  protected static long getCPtr(IVideoModality obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection trigger delete(); an explicit earlier delete() leaves this call
   * nothing to do.
   */
  protected  void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared first so that a second delete() skips the native free, such as the one finalize
        // makes after an explicit call; the method is synchronized so concurrent callers see one
        // outcome.
        swigCMemOwn = false;
        meetingsJNI.delete_IVideoModality(swigCPtr);
      }
      // Reset for owning and borrowing wrappers alike.
      swigCPtr = 0;
    }
  }

  /**
   * Values double from 1 to 32768 (2 to the 15th), one bit each; a mask such as State | Host = 12
   * is not itself a constant, so swigToEnum rejects it.
   */
  public enum Properties {
    None(0L),
    ConferenceId(1L),
    SlotsAvailable(2L),
    State(4L),
    Host(8L),
    Port(16L),
    SslHost(32L),
    SslPort(64L),
    ParticipantId(128L),
    Connectivity(256L),
    IsStreaming(512L),
    RenderSource(1024L),
    OverflowSize(2048L),
    ModalityStatistics(4096L),
    RequiresUndock(8192L),
    SceneMode(16384L),
    PotentialOverflowSize(32768L);

    public final long swigValue() {
      return swigValue;
    }

    public static Properties swigToEnum(long swigValue) {
      // Scans every constant in order and returns the first with an equal value; no match throws
      // IllegalArgumentException.
      Properties[] swigValues = Properties.class.getEnumConstants();
      for (Properties swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Properties.class + " with value " + swigValue);
    }

    private Properties() {
      // Implicitly numbered constants read the counter and then bump it by one.
      this.swigValue = SwigNext.next++;
    }

    private Properties(long swigValue) {
      this.swigValue = swigValue;
      // An explicit value moves the counter to value + 1 for whichever constant comes next.
      SwigNext.next = swigValue+1;
    }

    private Properties(Properties swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    /**
     * Held in a nested class because an enum constructor cannot touch the enum's own mutable
     * statics; the holder initialises before the first constant runs.
     */
    private static class SwigNext {
      private static long next = 0;
    }
  }

  /**
   * After ActionNone(0L) the counter stands at 1, giving Join 1, Leave 2, StartStreaming 3,
   * StopStreaming 4, UpdateMode 5, the two car-mode actions 6 and 7, ExpandOverflow 8 and
   * ActionMax 9.
   */
  public enum Action {
    ActionNone(0L),
    Join,
    Leave,
    StartStreaming,
    StopStreaming,
    UpdateMode,
    CarModeViewSwipeDown,
    CarModeAudioButtonTap,
    ExpandOverflow,
    ActionMax;

    public final long swigValue() {
      return swigValue;
    }

    public static Action swigToEnum(long swigValue) {
      Action[] swigValues = Action.class.getEnumConstants();
      for (Action swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Action.class + " with value " + swigValue);
    }

    private Action() {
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

  /**
   * Numbered from 0 in declaration order, VideoStateIdle 0 to VideoStateMax 7, so getState depends
   * on the native side using the same order.
   */
  public enum VideoStates {
    VideoStateIdle,
    VideoStateInitializing,
    VideoStateDisconnected,
    VideoStateConnecting,
    VideoStateConnected,
    VideoStateDisconnecting,
    VideoStateReconnecting,
    VideoStateMax;

    public final long swigValue() {
      return swigValue;
    }

    public static VideoStates swigToEnum(long swigValue) {
      VideoStates[] swigValues = VideoStates.class.getEnumConstants();
      for (VideoStates swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + VideoStates.class + " with value " + swigValue);
    }

    private VideoStates() {
      this.swigValue = SwigNext.next++;
    }

    private VideoStates(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private VideoStates(VideoStates swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

  /**
   * Eleven modes numbered 0 to 10 in order; updateMode(SceneManagerModeFilmstrip) sends 2, and
   * reordering them changes what every mode sends.
   */
  public enum SceneManagerMode {
    SceneManagerModeFull,
    SceneManagerModeFullUndocked,
    SceneManagerModeFilmstrip,
    SceneManagerModeSharingFilmstrip,
    SceneManagerModePhonePortraitFull,
    SceneManagerModePhonePortraitMinimal,
    SceneManagerModePhoneLandscapeFull,
    SceneManagerModePhoneLandscapeMinimal,
    SceneManagerModeHidden,
    SceneManagerModePortraitCarMode,
    SceneManagerModeLandscapeCarMode;

    public final long swigValue() {
      return swigValue;
    }

    public static SceneManagerMode swigToEnum(long swigValue) {
      SceneManagerMode[] swigValues = SceneManagerMode.class.getEnumConstants();
      for (SceneManagerMode swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + SceneManagerMode.class + " with value " + swigValue);
    }

    private SceneManagerMode() {
      this.swigValue = SwigNext.next++;
    }

    private SceneManagerMode(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private SceneManagerMode(SceneManagerMode swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

  public SWIGTYPE_p_CString getConferenceId() {
    // String getters wrap the returned native address in a new SWIGTYPE_p_CString, with true as
    // the second argument.
    return new SWIGTYPE_p_CString(meetingsJNI.IVideoModality_getConferenceId(swigCPtr, this), true);
  }

  public int getSlotsAvailable() {
    return meetingsJNI.IVideoModality_getSlotsAvailable(swigCPtr, this);
  }

  public VideoStates getState() {
    // A state integer outside 0 to 7 makes swigToEnum throw IllegalArgumentException.
    return VideoStates.swigToEnum(meetingsJNI.IVideoModality_getState(swigCPtr, this));
  }

  public boolean getIsStreaming() {
    return meetingsJNI.IVideoModality_getIsStreaming(swigCPtr, this);
  }

  public boolean getIsInCarMode() {
    return meetingsJNI.IVideoModality_getIsInCarMode(swigCPtr, this);
  }

  public SWIGTYPE_p_CString getHost() {
    return new SWIGTYPE_p_CString(meetingsJNI.IVideoModality_getHost(swigCPtr, this), true);
  }

  public int getPort() {
    return meetingsJNI.IVideoModality_getPort(swigCPtr, this);
  }

  public SWIGTYPE_p_CString getSslHost() {
    return new SWIGTYPE_p_CString(meetingsJNI.IVideoModality_getSslHost(swigCPtr, this), true);
  }

  public int getSslPort() {
    return meetingsJNI.IVideoModality_getSslPort(swigCPtr, this);
  }

  public SWIGTYPE_p_CString getParticipantId() {
    return new SWIGTYPE_p_CString(meetingsJNI.IVideoModality_getParticipantId(swigCPtr, this), true);
  }

  /**
   * Gives its result through the argument: the holder goes over by native address (0 when null),
   * and the method itself returns nothing.
   */
  public void getRenderSource(SWIGTYPE_p_CRefCountPtrT_IRenderSource_t renderSource) {
    meetingsJNI.IVideoModality_getRenderSource(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_IRenderSource_t.getCPtr(renderSource));
  }

  public int getOverflowSize() {
    return meetingsJNI.IVideoModality_getOverflowSize(swigCPtr, this);
  }

  public boolean getRequiresUndock() {
    return meetingsJNI.IVideoModality_getRequiresUndock(swigCPtr, this);
  }

  public void getModalityStatistics(SWIGTYPE_p_CRefCountPtrT_IModalityStatistics_t modalityStatistics) {
    meetingsJNI.IVideoModality_getModalityStatistics(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_IModalityStatistics_t.getCPtr(modalityStatistics));
  }

  public int getPotentialOverflowSize() {
    return meetingsJNI.IVideoModality_getPotentialOverflowSize(swigCPtr, this);
  }

  public SWIGTYPE_p_ErrorCode join() {
    // Each action wraps the native error code in a new SWIGTYPE_p_ErrorCode.
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IVideoModality_join(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode leave() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IVideoModality_leave(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode startStreaming() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IVideoModality_startStreaming(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode stopStreaming() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IVideoModality_stopStreaming(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode updateMode(SceneManagerMode mode) {
    // A null mode throws NullPointerException at swigValue() before native code is reached.
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IVideoModality_updateMode(swigCPtr, this, mode.swigValue()), true);
  }

  public SWIGTYPE_p_ErrorCode expandOverflow(boolean expand) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IVideoModality_expandOverflow(swigCPtr, this, expand), true);
  }

  public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode reason) {
    // reason is sent by address (0 for null) along with the action's number, for example Join as
    // 1; the boolean comes straight from native code.
    return meetingsJNI.IVideoModality_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

}
