/*
 * Wraps a native recordings-manager object held as a raw address and forwards each method to a
 * static recordingsJNI function, passing that address together with the wrapper itself. Error
 * results come back wrapped in SWIGTYPE_p_ErrorCode. Recording, search and list arguments go
 * across as addresses taken through their getCPtr methods. Native memory is released once, by
 * delete or finalize, and only when this wrapper owns it; after that the address is 0, and later
 * calls pass 0. The nested enums carry the integer values exchanged with the native side.
 */
package com.valrivio.fuzemeeting.jni.recordings;

public class IRecordingsManager {
  /**
   * Address of the native object; 0 means there is none or it has already been released.
   */
  private transient long swigCPtr;
  /**
   * True while this wrapper is responsible for freeing the native object in delete.
   */
  protected transient boolean swigCMemOwn;

  protected IRecordingsManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so a null wrapper reaches native calls as a zero address.
   */
  protected static long getCPtr(IRecordingsManager obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection release native memory when delete was never called explicitly.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so two callers cannot both free the object. The owner flag is cleared before the
   * native delete, so a repeated call skips it, and the address is zeroed even when this wrapper
   * never owned it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        recordingsJNI.delete_IRecordingsManager(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long getMaxNameLength() {
    return recordingsJNI.IRecordingsManager_getMaxNameLength(swigCPtr, this);
  }

  public SWIGTYPE_p_ErrorCode deleteRecording(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IRecording_t recording) {
    return new SWIGTYPE_p_ErrorCode(recordingsJNI.IRecordingsManager_deleteRecording(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IRecording_t.getCPtr(recording)), true);
  }

  public SWIGTYPE_p_ErrorCode createSearch(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IRecordingSearch_t search) {
    return new SWIGTYPE_p_ErrorCode(recordingsJNI.IRecordingsManager_createSearch(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IRecordingSearch_t.getCPtr(search)), true);
  }

  public SWIGTYPE_p_ErrorCode refresh() {
    return new SWIGTYPE_p_ErrorCode(recordingsJNI.IRecordingsManager_refresh(swigCPtr, this), true);
  }

  public boolean getDownloadingRecordings() {
    return recordingsJNI.IRecordingsManager_getDownloadingRecordings(swigCPtr, this);
  }

  public void getRecordings(SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IRecording_t_t recordingCollection) {
    recordingsJNI.IRecordingsManager_getRecordings(swigCPtr, this, SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IRecording_t_t.getCPtr(recordingCollection));
  }

  /**
   * action must not be null, because its swigValue is read. reason is passed as an address and
   * becomes 0 when null.
   */
  public boolean isActionAvailable(IRecordingsManager.Action action, SWIGTYPE_p_ErrorCode reason) {
    return recordingsJNI.IRecordingsManager_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

/**
 * Implicit values follow the last explicit one: ActionNone(0) sets the counter to 1, so
 * DeleteRecording is 1, Refresh 2 and ActionMax 3.
 */
public enum Action {
    ActionNone(0),
    DeleteRecording,
    Refresh,
    ActionMax;
  
    @SuppressWarnings("unused")
    public final int swigValue() {
      return swigValue;
    }
  
    /**
     * First treats the value as an array index, which matches when values equal declaration
     * positions, as they do here. Otherwise it scans all constants, and an unknown value such as 7
     * throws IllegalArgumentException.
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
  
    @SuppressWarnings("unused")
    private Action() {
      // Takes the next value from the shared counter and then advances it.
      this.swigValue = SwigNext.next++;
    }
  
    @SuppressWarnings("unused")
    private Action(int swigValue) {
      this.swigValue = swigValue;
      // Resets the counter so that the following implicit constant gets swigValue+1.
      SwigNext.next = swigValue+1;
    }
  
    @SuppressWarnings("unused")
    private Action(Action swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }
  
    private final int swigValue;
  
    /**
     * Holds the counter in a nested class because enum constructors cannot read the enum's own
     * static fields.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

/**
 * Both values are explicit, so swigToEnum(1) finds DownloadingRecordings through the direct index
 * check.
 */
public enum Properties {
    None(0),
    DownloadingRecordings(1);
  
    @SuppressWarnings("unused")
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

}
