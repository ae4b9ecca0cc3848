/*
 * Wraps a native recording object. The Java object keeps its address as a long and hands each
 * getter and operation to a static method of recordingsJNI, along with that address and the
 * wrapper itself. Strings, times and error codes come back as new opaque wrappers built with the
 * ownership flag set to true. Numbers and booleans come back directly, and native integers become
 * Java enums through swigToEnum. The native object is released at most once, through delete or
 * finalization, after which the stored address is 0.
 */
package com.valrivio.fuzemeeting.jni.recordings;

public class IRecording {
  /**
   * True when this wrapper must free the native object; delete clears it before freeing, so the
   * free runs only once.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Address of the native object. It is 0 after delete, and getCPtr hands it to other wrappers'
   * native calls.
   */
  private transient long swigCPtr;

  protected IRecording(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps null to address 0, so a null argument reaches native code as a zero pointer instead of
   * throwing here.
   */
  protected static long getCPtr(IRecording obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Calls delete when the wrapper is garbage collected, so an owned native object is freed even if
   * delete was never called; the suppression is there because finalize is deprecated.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so two threads cannot both see a nonzero owned pointer and free it twice. A
   * non-owning wrapper only forgets the address, and repeat calls find 0 and do nothing. Methods
   * called on this object afterwards pass address 0 to native code.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        recordingsJNI.delete_IRecording(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SWIGTYPE_p_CString getId() {
    // The true flag makes the returned string wrapper the owner of the value it receives; the
    // other string, time and error-code getters below follow the same pattern.
    return new SWIGTYPE_p_CString(recordingsJNI.IRecording_getId(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getMeetingId() {
    return new SWIGTYPE_p_CString(recordingsJNI.IRecording_getMeetingId(swigCPtr, this), true);
  }

  public long getDuration() {
    return recordingsJNI.IRecording_getDuration(swigCPtr, this);
  }

  public SWIGTYPE_p_time_t getStartTime() {
    return new SWIGTYPE_p_time_t(recordingsJNI.IRecording_getStartTime(swigCPtr, this), true);
  }

  public SWIGTYPE_p_time_t getExpiryTime() {
    return new SWIGTYPE_p_time_t(recordingsJNI.IRecording_getExpiryTime(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getUrl() {
    return new SWIGTYPE_p_CString(recordingsJNI.IRecording_getUrl(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getPlaybackUrl() {
    return new SWIGTYPE_p_CString(recordingsJNI.IRecording_getPlaybackUrl(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getName() {
    return new SWIGTYPE_p_CString(recordingsJNI.IRecording_getName(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getDescription() {
    return new SWIGTYPE_p_CString(recordingsJNI.IRecording_getDescription(swigCPtr, this), true);
  }

  public boolean getIsViewable() {
    return recordingsJNI.IRecording_getIsViewable(swigCPtr, this);
  }

  public boolean hasVideo() {
    return recordingsJNI.IRecording_hasVideo(swigCPtr, this);
  }

  public SWIGTYPE_p_CString getPassword() {
    return new SWIGTYPE_p_CString(recordingsJNI.IRecording_getPassword(swigCPtr, this), true);
  }

  public DownloadStates getDownloadState() {
    // swigToEnum matches the native integer to a constant and throws IllegalArgumentException for
    // a value that no DownloadStates constant holds.
    return DownloadStates.swigToEnum(recordingsJNI.IRecording_getDownloadState(swigCPtr, this));
  }

  public int getProgress() {
    return recordingsJNI.IRecording_getProgress(swigCPtr, this);
  }

  public SWIGTYPE_p_CString getFileName() {
    return new SWIGTYPE_p_CString(recordingsJNI.IRecording_getFileName(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode download(SWIGTYPE_p_CString fileName) {
    // A null fileName is passed as address 0 through getCPtr, and the outcome comes back as an
    // owned error-code wrapper rather than an exception.
    return new SWIGTYPE_p_ErrorCode(recordingsJNI.IRecording_download(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(fileName)), true);
  }

  public SWIGTYPE_p_ErrorCode createExport() {
    return new SWIGTYPE_p_ErrorCode(recordingsJNI.IRecording_createExport(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode cancel() {
    return new SWIGTYPE_p_ErrorCode(recordingsJNI.IRecording_cancel(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode publish(SWIGTYPE_p_std__listT_CString_t emails, SWIGTYPE_p_CString message, SWIGTYPE_p_time_t pubExpiry, SWIGTYPE_p_CString password) {
    // Each argument goes through its own type's getCPtr, so any of them may be null and will
    // arrive as 0.
    return new SWIGTYPE_p_ErrorCode(recordingsJNI.IRecording_publish(swigCPtr, this, SWIGTYPE_p_std__listT_CString_t.getCPtr(emails), SWIGTYPE_p_CString.getCPtr(message), SWIGTYPE_p_time_t.getCPtr(pubExpiry), SWIGTYPE_p_CString.getCPtr(password)), true);
  }

  public SWIGTYPE_p_ErrorCode revoke() {
    return new SWIGTYPE_p_ErrorCode(recordingsJNI.IRecording_revoke(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode updateDescription(SWIGTYPE_p_CString description) {
    return new SWIGTYPE_p_ErrorCode(recordingsJNI.IRecording_updateDescription(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(description)), true);
  }

  public boolean isActionAvailable(IRecording.Action action, SWIGTYPE_p_ErrorCode errorCode) {
    // action must not be null, because swigValue is called on it; errorCode is passed by address,
    // and as 0 when it is null.
    return recordingsJNI.IRecording_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(errorCode));
  }

  /**
   * These constants have no explicit values, so the no-argument constructor numbers them 0 to 4 in
   * declaration order.
   */
  public enum DownloadStates {
    DownloadStateNone,
    DownloadStateExporting,
    DownloadStateTransferring,
    DownloadStateComplete,
    DownloadStateMax;

    public final int swigValue() {
      return swigValue;
    }

    public static DownloadStates swigToEnum(int swigValue) {
      DownloadStates[] swigValues = DownloadStates.class.getEnumConstants();
      // When a value equals its constant's position it is also its array index, which makes the
      // check direct. Otherwise a linear scan looks for it, and an unmatched value throws.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (DownloadStates swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + DownloadStates.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private DownloadStates() {
      // Enum constructors may not read the enum's own non-constant static fields, so the running
      // counter lives in the nested SwigNext class.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private DownloadStates(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private DownloadStates(DownloadStates swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Each constant is a single bit, so values from 0x04 up do not equal their index. For 4,
   * swigToEnum checks index 4, finds ExpiryTime with 8, then scans and returns StartTime. A
   * combined mask such as 0x03 matches no constant, so swigToEnum throws.
   */
  public enum Properties {
    None(0x00),
    Id(0x01),
    Duration(0x02),
    StartTime(0x04),
    ExpiryTime(0x08),
    Url(0x10),
    Name(0x20),
    Description(0x40),
    IsViewable(0x80),
    HasVideo(0x100),
    Password(0x200),
    DownloadState(0x400),
    Progress(0x800),
    PlaybackUrl(0x1000),
    FileName(0x2000);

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
   * ActionNone(0x00) sets the counter to 1, so Download through ActionMax take the values 1 to 7;
   * isActionAvailable sends these numbers to native code.
   */
  public enum Action {
    ActionNone(0x00),
    Download,
    Publish,
    Revoke,
    Cancel,
    UpdateDescription,
    CreateExport,
    ActionMax;

    public final int swigValue() {
      return swigValue;
    }

    public static Action swigToEnum(int swigValue) {
      Action[] swigValues = Action.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Action swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Action.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Action() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Action(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Action(Action swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
