/*
 * Wraps a native recordings-manager event held by address. It is created from properties, an
 * action, an action with an error, or added and removed collections. Reads go through
 * recordingsJNI with this object's address, and getType tells which payload applies. Ownership is
 * tracked in swigCMemOwn and ends the first time delete runs, whether called directly or from
 * finalize.
 */
package com.valrivio.fuzemeeting.jni.recordings;

public class CRecordingsManagerEvent {
  /**
   * Zero after delete; getters pass it unchanged to native code, so calling them later sends
   * address 0.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected CRecordingsManagerEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(CRecordingsManagerEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized, so concurrent calls cannot both see the owned flag set and free the same native
   * object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        recordingsJNI.delete_CRecordingsManagerEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged,
    ActionCompletion,
    RecordingsCollectionChanged;
    private final int swigValue;
    public final int swigValue() {
      return swigValue;
    }
    
    /**
     * For example, 3 indexes straight to RecordingsCollectionChanged because its stored value
     * equals its position. A value that fails that check, such as -1, falls through the scan to an
     * exception.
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
    
    /**
     * Post-increments the shared counter, so the four constants get 0, 1, 2 and 3 in declaration
     * order.
     */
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
  
  
  public CRecordingsManagerEvent(SWIGTYPE_p_IRecordingsManager__Properties changedProperties) {
    this(recordingsJNI.new_CRecordingsManagerEvent__SWIG_0(SWIGTYPE_p_IRecordingsManager__Properties.getCPtr(changedProperties)), true);
  }
  
  
  public CRecordingsManagerEvent(SWIGTYPE_p_IRecordingsManager__Action action) {
    this(recordingsJNI.new_CRecordingsManagerEvent__SWIG_1(SWIGTYPE_p_IRecordingsManager__Action.getCPtr(action)), true);
  }
  
  
  public CRecordingsManagerEvent(SWIGTYPE_p_IRecordingsManager__Action action, SWIGTYPE_p_ErrorCode error) {
    this(recordingsJNI.new_CRecordingsManagerEvent__SWIG_2(SWIGTYPE_p_IRecordingsManager__Action.getCPtr(action), SWIGTYPE_p_ErrorCode.getCPtr(error)), true);
  }
  
  
  /**
   * The argument order matters: the added collection's address is passed first and the removed one
   * second.
   */
  public CRecordingsManagerEvent(SWIGTYPE_p_IRecordingsManager__RecordingCollection added, SWIGTYPE_p_IRecordingsManager__RecordingCollection removed) {
    this(recordingsJNI.new_CRecordingsManagerEvent__SWIG_3(SWIGTYPE_p_IRecordingsManager__RecordingCollection.getCPtr(added), SWIGTYPE_p_IRecordingsManager__RecordingCollection.getCPtr(removed)), true);
  }
  
  
  /**
   * The returned constant shows which payload getter applies to this event.
   */
  public Type getType() {
    return Type.swigToEnum(recordingsJNI.CRecordingsManagerEvent_getType(swigCPtr, this));
  }
  
  
  public SWIGTYPE_p_IRecordingsManager__Action getAction() {
    return new SWIGTYPE_p_IRecordingsManager__Action(recordingsJNI.CRecordingsManagerEvent_getAction(swigCPtr, this), true);
  }
  
  
  public SWIGTYPE_p_IRecordingsManager__Properties getProperties() {
    return new SWIGTYPE_p_IRecordingsManager__Properties(recordingsJNI.CRecordingsManagerEvent_getProperties(swigCPtr, this), true);
  }
  
  
  public SWIGTYPE_p_ErrorCode getErrorCode() {
    return new SWIGTYPE_p_ErrorCode(recordingsJNI.CRecordingsManagerEvent_getErrorCode(swigCPtr, this), true);
  }
  
  
  /**
   * Nothing is returned: native code gets this event's address and the caller's collection
   * address, so results come back through that collection.
   */
  public void getAddedRecordings(SWIGTYPE_p_IRecordingsManager__RecordingCollection collection) {
    recordingsJNI.CRecordingsManagerEvent_getAddedRecordings(swigCPtr, this, SWIGTYPE_p_IRecordingsManager__RecordingCollection.getCPtr(collection));
  }
  
  
  /**
   * Mirrors getAddedRecordings, using the removed-recordings native call instead.
   */
  public void getRemovedRecordings(SWIGTYPE_p_IRecordingsManager__RecordingCollection collection) {
    recordingsJNI.CRecordingsManagerEvent_getRemovedRecordings(swigCPtr, this, SWIGTYPE_p_IRecordingsManager__RecordingCollection.getCPtr(collection));
  }
  
  
}
