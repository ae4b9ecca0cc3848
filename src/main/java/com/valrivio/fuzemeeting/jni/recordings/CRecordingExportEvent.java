/*
 * Wraps a native recording-export event held by address, built from either a changed-properties
 * handle or an action and owned by this object. getType, getAction and getProperties all read
 * through that address. delete, or finalize on collection, frees the owned native event once and
 * then zeroes the address.
 */
package com.valrivio.fuzemeeting.jni.recordings;

public class CRecordingExportEvent {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected CRecordingExportEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(CRecordingExportEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        recordingsJNI.delete_CRecordingExportEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Only two kinds here, numbered 0 and 1 by the SwigNext counter as each argument-less constant
   * is built.
   */
  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged;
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
    
    /**
     * An explicit value resets the counter to value+1, so any later argument-less constant
     * continues numbering from there.
     */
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
  
  
  public CRecordingExportEvent(SWIGTYPE_p_IRecordingExport__Properties changedProperties) {
    this(recordingsJNI.new_CRecordingExportEvent__SWIG_0(SWIGTYPE_p_IRecordingExport__Properties.getCPtr(changedProperties)), true);
  }
  
  
  public CRecordingExportEvent(SWIGTYPE_p_IRecordingExport__Action action) {
    this(recordingsJNI.new_CRecordingExportEvent__SWIG_1(SWIGTYPE_p_IRecordingExport__Action.getCPtr(action)), true);
  }
  
  
  /**
   * The native integer goes through swigToEnum, so any value other than 0 or 1 throws
   * IllegalArgumentException.
   */
  public Type getType() {
    return Type.swigToEnum(recordingsJNI.CRecordingExportEvent_getType(swigCPtr, this));
  }
  
  
  /**
   * Each call builds a fresh wrapper around the address native code returns, passing true as its
   * ownership flag.
   */
  public SWIGTYPE_p_IRecordingExport__Action getAction() {
    return new SWIGTYPE_p_IRecordingExport__Action(recordingsJNI.CRecordingExportEvent_getAction(swigCPtr, this), true);
  }
  
  
  public SWIGTYPE_p_IRecordingExport__Properties getProperties() {
    return new SWIGTYPE_p_IRecordingExport__Properties(recordingsJNI.CRecordingExportEvent_getProperties(swigCPtr, this), true);
  }
  
  
}
