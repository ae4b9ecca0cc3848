/*
 * Wraps a native recording event held by address. The constructors ask recordingsJNI to build the
 * event from a changed-properties handle, an action, or an action with an error code, and mark it
 * as owned. The getters read its kind and payload back through the same address. The owned native
 * object is freed once, by delete or by finalize.
 */
package com.valrivio.fuzemeeting.jni.recordings;

public class CRecordingEvent {
  /**
   * Native address of the event; 0 means no object or already released, and every getter hands
   * this value to recordingsJNI.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected CRecordingEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Other wrappers use this to pass an event to native calls; a null wrapper becomes address 0.
   */
  protected static long getCPtr(CRecordingEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Safe to call more than once: the owned flag is cleared before the native free, so a later call
   * or finalize cannot free it again, and the address is zeroed even when this wrapper never owned
   * it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        recordingsJNI.delete_CRecordingEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged,
    ActionCompletion;
    private final int swigValue;
    public final int swigValue() {
      return swigValue;
    }
    
    /**
     * Tries the value as an array index first, which hits when constants are numbered 0, 1, 2 in
     * order, then scans every constant. For example, 2 returns ActionCompletion at once, while 7
     * ends in IllegalArgumentException.
     */
    public static Type swigToEnum(int swigValue) {
      Type[] swigValues = Type.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
        return swigValues[swigValue];
      }
      for (Type swigEnum : swigValues) {
        if (swigEnum.swigValue == swigValue) {
          return swigEnum;
        }
      }
      throw new IllegalArgumentException("No enum " + Type.class + " with value " + swigValue);
    }
    
    private Type() {
      this.swigValue = SwigNext.next++;
    }
    
    private Type(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }
    
    private Type(Type swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }
    
    private static class SwigNext {
      private static int next = 0;
    }
  }
  
  
  public CRecordingEvent(SWIGTYPE_p_IRecording__Properties changedProperties) {
    this(recordingsJNI.new_CRecordingEvent__SWIG_0(SWIGTYPE_p_IRecording__Properties.getCPtr(changedProperties)), true);
  }
  
  
  public CRecordingEvent(SWIGTYPE_p_IRecording__Action action) {
    this(recordingsJNI.new_CRecordingEvent__SWIG_1(SWIGTYPE_p_IRecording__Action.getCPtr(action)), true);
  }
  
  
  public CRecordingEvent(SWIGTYPE_p_IRecording__Action action, SWIGTYPE_p_ErrorCode error) {
    this(recordingsJNI.new_CRecordingEvent__SWIG_2(SWIGTYPE_p_IRecording__Action.getCPtr(action), SWIGTYPE_p_ErrorCode.getCPtr(error)), true);
  }
  
  
  public Type getType() {
    return Type.swigToEnum(recordingsJNI.CRecordingEvent_getType(swigCPtr, this));
  }
  
  
  public SWIGTYPE_p_IRecording__Action getAction() {
    return new SWIGTYPE_p_IRecording__Action(recordingsJNI.CRecordingEvent_getAction(swigCPtr, this), true);
  }
  
  
  public SWIGTYPE_p_IRecording__Properties getProperties() {
    return new SWIGTYPE_p_IRecording__Properties(recordingsJNI.CRecordingEvent_getProperties(swigCPtr, this), true);
  }
  
  
  public SWIGTYPE_p_ErrorCode getErrorCode() {
    return new SWIGTYPE_p_ErrorCode(recordingsJNI.CRecordingEvent_getErrorCode(swigCPtr, this), true);
  }
  
  
}
