/*
 * Wraps a native screen-sharing object behind a long address. Each getter and action forwards to a
 * static meetingsJNI call that receives that address and this wrapper. Native integers come back
 * as nested enums through swigToEnum, and enum arguments go out through swigValue(). delete()
 * frees the native object only when this wrapper owns it, whether it is called directly or from
 * finalize, and then zeroes the address. After that, later calls pass 0 on to the native side.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class IScreenSharingModality {
  /**
   * Address of the native object; 0 means none was given or it was released by delete().
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the native object itself; a wrapper built with false only
   * borrows it.
   */
  protected transient boolean swigCMemOwn;

  protected IScreenSharingModality(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets other wrappers in this package pass the native address on; a null wrapper maps to 0
   * instead of throwing.
   */
  protected static long getCPtr(IScreenSharingModality obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete() when the collector reclaims the wrapper, so an owned native object is still
   * freed if nobody called delete().
   */
  protected  void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native delete so that a repeat call cannot free the
        // object twice, for example finalize after an explicit delete(); synchronized stops two
        // threads from both passing the check.
        swigCMemOwn = false;
        meetingsJNI.delete_IScreenSharingModality(swigCPtr);
      }
      // Zeroed even for a non-owning wrapper, which drops its borrowed address without freeing it.
      swigCPtr = 0;
    }
  }

  public final static long InvalidScreenSharingId = -1L;

  /**
   * Each explicit value is a distinct power of two, so the values act as bit flags: Sharer (4) and
   * Controller (8) together make 12, and swigToEnum(12) throws because it matches single constants
   * only.
   */
  public enum Properties {
    None(0L),
    Id(1L),
    LocalId(2L),
    Sharer(4L),
    Controller(8L),
    RenderSource(16L),
    ModalityStatistics(32L),
    ZoomLevel(64L),
    ScreenSharingMode(128L);

    public final long swigValue() {
      return swigValue;
    }

    public static Properties swigToEnum(long swigValue) {
      // Linear scan over all constants; a value with no exact match, including any combination of
      // flags, ends in IllegalArgumentException.
      Properties[] swigValues = Properties.class.getEnumConstants();
      for (Properties swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Properties.class + " with value " + swigValue);
    }

    /**
     * Constants without an explicit value take the counter and then advance it, so numbering
     * continues from the previous constant.
     */
    private Properties() {
      this.swigValue = SwigNext.next++;
    }

    private Properties(long swigValue) {
      this.swigValue = swigValue;
      // A constant with an explicit value resets the counter to value + 1, so the next constant
      // without one gets the following number.
      SwigNext.next = swigValue+1;
    }

    private Properties(Properties swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    /**
     * The counter lives in a nested class because enum constructors may not read the enum's own
     * non-constant static fields; the nested class is initialised on first use, before the first
     * constant needs it.
     */
    private static class SwigNext {
      private static long next = 0;
    }
  }

  /**
   * No explicit values, so the counter numbers these from 0: ScreenSharingModeNone is 0 and
   * ScreenSharingModeNextGen is 1.
   */
  public enum ScreenSharingModes {
    ScreenSharingModeNone,
    ScreenSharingModeNextGen;

    public final long swigValue() {
      return swigValue;
    }

    public static ScreenSharingModes swigToEnum(long swigValue) {
      ScreenSharingModes[] swigValues = ScreenSharingModes.class.getEnumConstants();
      for (ScreenSharingModes swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + ScreenSharingModes.class + " with value " + swigValue);
    }

    private ScreenSharingModes() {
      this.swigValue = SwigNext.next++;
    }

    private ScreenSharingModes(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private ScreenSharingModes(ScreenSharingModes swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

  /**
   * Numbered 0 to 2 in declaration order, so setZoomLevel(ZoomLevelFitToWindow) sends 2.
   */
  public enum ZoomLevels {
    ZoomLevelOneToOne,
    ZoomLevelIntermediate,
    ZoomLevelFitToWindow;

    public final long swigValue() {
      return swigValue;
    }

    public static ZoomLevels swigToEnum(long swigValue) {
      ZoomLevels[] swigValues = ZoomLevels.class.getEnumConstants();
      for (ZoomLevels swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + ZoomLevels.class + " with value " + swigValue);
    }

    private ZoomLevels() {
      this.swigValue = SwigNext.next++;
    }

    private ZoomLevels(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private ZoomLevels(ZoomLevels swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

  /**
   * ActionNone(0L) sets the counter to 1, so StartSharing is 1, StopSharing 2, and so on up to
   * StopRemoteControl 7 and ActionMax 8; inserting a constant shifts every value after it.
   */
  public enum Action {
    ActionNone(0L),
    StartSharing,
    StopSharing,
    PauseSharing,
    ResumeSharing,
    RefreshShareables,
    RequestRemoteControl,
    StopRemoteControl,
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

  public SWIGTYPE_p_CString getId() {
    // Each string getter wraps the returned native address in a new SWIGTYPE_p_CString, passing
    // true as the second argument.
    return new SWIGTYPE_p_CString(meetingsJNI.IScreenSharingModality_getId(swigCPtr, this), true);
  }

  public long getLocalId() {
    return meetingsJNI.IScreenSharingModality_getLocalId(swigCPtr, this);
  }

  public SWIGTYPE_p_CString getSharer() {
    return new SWIGTYPE_p_CString(meetingsJNI.IScreenSharingModality_getSharer(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getController() {
    return new SWIGTYPE_p_CString(meetingsJNI.IScreenSharingModality_getController(swigCPtr, this), true);
  }

  public ScreenSharingModes getScreenSharingMode() {
    // A native integer that matches no ScreenSharingModes constant makes swigToEnum throw
    // IllegalArgumentException.
    return ScreenSharingModes.swigToEnum(meetingsJNI.IScreenSharingModality_getScreenSharingMode(swigCPtr, this));
  }

  /**
   * Returns nothing itself: the caller's holder is passed by native address (0 for null), so any
   * result has to come back through that holder.
   */
  public void getRenderSource(SWIGTYPE_p_CRefCountPtrT_IRenderSource_t renderSource) {
    meetingsJNI.IScreenSharingModality_getRenderSource(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_IRenderSource_t.getCPtr(renderSource));
  }

  public void getModalityStatistics(SWIGTYPE_p_CRefCountPtrT_IModalityStatistics_t modalityStatistics) {
    meetingsJNI.IScreenSharingModality_getModalityStatistics(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_IModalityStatistics_t.getCPtr(modalityStatistics));
  }

  public ZoomLevels getZoomLevel() {
    return ZoomLevels.swigToEnum(meetingsJNI.IScreenSharingModality_getZoomLevel(swigCPtr, this));
  }

  public void setZoomLevel(ZoomLevels zoomLevel) {
    // A null zoomLevel throws NullPointerException here, before any native call.
    meetingsJNI.IScreenSharingModality_setZoomLevel(swigCPtr, this, zoomLevel.swigValue());
  }

  public SWIGTYPE_p_ErrorCode startSharing(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IScreenSharingItem_t item) {
    // A null item goes on as address 0; each action method wraps its native error code in a new
    // SWIGTYPE_p_ErrorCode.
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IScreenSharingModality_startSharing(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IScreenSharingItem_t.getCPtr(item)), true);
  }

  public SWIGTYPE_p_ErrorCode stopSharing() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IScreenSharingModality_stopSharing(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode pauseSharing() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IScreenSharingModality_pauseSharing(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode resumeSharing() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IScreenSharingModality_resumeSharing(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode refreshShareables() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IScreenSharingModality_refreshShareables(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode requestRemoteControl() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IScreenSharingModality_requestRemoteControl(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode stopRemoteControl() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IScreenSharingModality_stopRemoteControl(swigCPtr, this), true);
  }

  /**
   * Like getRenderSource, this works through its argument: the vector holder is passed by address
   * for the native call to work on.
   */
  public void getMonitorItems(SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IScreenSharingItem_t_t shareableCollection) {
    meetingsJNI.IScreenSharingModality_getMonitorItems(swigCPtr, this, SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IScreenSharingItem_t_t.getCPtr(shareableCollection));
  }

  public void getApplicationItems(SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IScreenSharingItem_t_t shareableCollection) {
    meetingsJNI.IScreenSharingModality_getApplicationItems(swigCPtr, this, SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IScreenSharingItem_t_t.getCPtr(shareableCollection));
  }

  public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode reason) {
    // action must not be null, because swigValue() would throw; reason is passed by address (0
    // when null), and the boolean comes straight from the native call.
    return meetingsJNI.IScreenSharingModality_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

}
