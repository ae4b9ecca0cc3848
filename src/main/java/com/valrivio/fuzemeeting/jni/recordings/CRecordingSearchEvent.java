/*
 * Wraps a native recording-search event held by address. It can be built from changed properties,
 * an action, an action with an error code, or a pair of added and removed collections. getType
 * names which of these the event carries, and the other getters read the matching payload from
 * native code. The owned native event is released once through delete or finalize.
 */
package com.valrivio.fuzemeeting.jni.recordings;

public class CRecordingSearchEvent {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected CRecordingSearchEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(CRecordingSearchEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        recordingsJNI.delete_CRecordingSearchEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Four kinds numbered 0 to 3 in declaration order; RecordingsCollectionChanged takes 3.
   */
  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged,
    ActionCompletion,
    RecordingsCollectionChanged;
    private final int swigValue;
    public final int swigValue() {
      return swigValue;
    }
    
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
  
  
  public CRecordingSearchEvent(SWIGTYPE_p_IRecordingSearch__Properties changedProperties) {
    this(recordingsJNI.new_CRecordingSearchEvent__SWIG_0(SWIGTYPE_p_IRecordingSearch__Properties.getCPtr(changedProperties)), true);
  }
  
  
  public CRecordingSearchEvent(SWIGTYPE_p_IRecordingSearch__Action action) {
    this(recordingsJNI.new_CRecordingSearchEvent__SWIG_1(SWIGTYPE_p_IRecordingSearch__Action.getCPtr(action)), true);
  }
  
  
  /**
   * The action and error-code handles both go to native code as raw addresses, in that order.
   */
  public CRecordingSearchEvent(SWIGTYPE_p_IRecordingSearch__Action action, SWIGTYPE_p_ErrorCode error) {
    this(recordingsJNI.new_CRecordingSearchEvent__SWIG_2(SWIGTYPE_p_IRecordingSearch__Action.getCPtr(action), SWIGTYPE_p_ErrorCode.getCPtr(error)), true);
  }
  
  
  /**
   * Takes the added collection first and the removed one second, passing both addresses to native
   * code in that order.
   */
  public CRecordingSearchEvent(SWIGTYPE_p_IRecordingSearch__RecordingCollection added, SWIGTYPE_p_IRecordingSearch__RecordingCollection removed) {
    this(recordingsJNI.new_CRecordingSearchEvent__SWIG_3(SWIGTYPE_p_IRecordingSearch__RecordingCollection.getCPtr(added), SWIGTYPE_p_IRecordingSearch__RecordingCollection.getCPtr(removed)), true);
  }
  
  
  /**
   * Maps the native kind through swigToEnum, which throws IllegalArgumentException for any value
   * outside 0 to 3.
   */
  public Type getType() {
    return Type.swigToEnum(recordingsJNI.CRecordingSearchEvent_getType(swigCPtr, this));
  }
  
  
  public SWIGTYPE_p_IRecordingSearch__Action getAction() {
    return new SWIGTYPE_p_IRecordingSearch__Action(recordingsJNI.CRecordingSearchEvent_getAction(swigCPtr, this), true);
  }
  
  
  public SWIGTYPE_p_IRecordingSearch__Properties getProperties() {
    return new SWIGTYPE_p_IRecordingSearch__Properties(recordingsJNI.CRecordingSearchEvent_getProperties(swigCPtr, this), true);
  }
  
  
  /**
   * Builds a new wrapper on every call around the returned address, with the ownership flag set to
   * true.
   */
  public SWIGTYPE_p_ErrorCode getErrorCode() {
    return new SWIGTYPE_p_ErrorCode(recordingsJNI.CRecordingSearchEvent_getErrorCode(swigCPtr, this), true);
  }
  
  
  /**
   * Returns nothing: the caller supplies the collection, and native code receives its address
   * along with this event's, so any result arrives through that collection.
   */
  public void getAddedRecordings(SWIGTYPE_p_IRecordingSearch__RecordingCollection collection) {
    recordingsJNI.CRecordingSearchEvent_getAddedRecordings(swigCPtr, this, SWIGTYPE_p_IRecordingSearch__RecordingCollection.getCPtr(collection));
  }
  
  
  /**
   * Same contract as getAddedRecordings, but for the removed side.
   */
  public void getRemovedRecordings(SWIGTYPE_p_IRecordingSearch__RecordingCollection collection) {
    recordingsJNI.CRecordingSearchEvent_getRemovedRecordings(swigCPtr, this, SWIGTYPE_p_IRecordingSearch__RecordingCollection.getCPtr(collection));
  }
  
  
}
