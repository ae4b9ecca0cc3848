/*
 * Wraps a native recording search. Its methods start a search with a search term and stop it,
 * report whether it is in progress and its error code, and pass a caller-supplied list to
 * getRecordings. Each method forwards the stored native address to recordingsJNI and returns
 * either an owned wrapper or a plain boolean, except getRecordings, which returns nothing. Release
 * and the enum lookups follow the same pattern as the other wrappers in this package.
 */
package com.valrivio.fuzemeeting.jni.recordings;

public class IRecordingSearch {
  /**
   * Set when this wrapper owns the native search; delete clears it before freeing.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IRecordingSearch(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRecordingSearch obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, and safe to call twice: only an owned, nonzero pointer is freed, and the address
   * is zeroed in either case.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        recordingsJNI.delete_IRecordingSearch(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SWIGTYPE_p_ErrorCode getErrorCode() {
    return new SWIGTYPE_p_ErrorCode(recordingsJNI.IRecordingSearch_getErrorCode(swigCPtr, this), true);
  }

  public boolean isInProgress() {
    return recordingsJNI.IRecordingSearch_isInProgress(swigCPtr, this);
  }

  public SWIGTYPE_p_ErrorCode start(SWIGTYPE_p_CString searchTerm) {
    // A null searchTerm is sent as address 0, and the result is an owned error-code wrapper rather
    // than an exception thrown here.
    return new SWIGTYPE_p_ErrorCode(recordingsJNI.IRecordingSearch_start(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(searchTerm)), true);
  }

  public SWIGTYPE_p_ErrorCode stop() {
    return new SWIGTYPE_p_ErrorCode(recordingsJNI.IRecordingSearch_stop(swigCPtr, this), true);
  }

  /**
   * Returns nothing: the caller supplies the list whose native address is handed over, and a null
   * list becomes address 0.
   */
  public void getRecordings(SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IRecording_t_t recordingCollection) {
    recordingsJNI.IRecordingSearch_getRecordings(swigCPtr, this, SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IRecording_t_t.getCPtr(recordingCollection));
  }

  public boolean isActionAvailable(IRecordingSearch.Action action, SWIGTYPE_p_ErrorCode errorCode) {
    // A null action throws NullPointerException before any native call, because swigValue is read
    // from it.
    return recordingsJNI.IRecordingSearch_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(errorCode));
  }

  /**
   * The values 0, 1 and 2 equal their indexes, so swigToEnum takes the direct index check for
   * every valid value. Any other number, including the combined mask 3, throws.
   */
  public enum Properties {
    None(0x00),
    IsInProgress(0x01),
    Error(0x02);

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
   * ActionNone(0x00) sets the counter to 1, giving Start 1, Stop 2 and ActionMax 3.
   */
  public enum Action {
    ActionNone(0x00),
    Start,
    Stop,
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
