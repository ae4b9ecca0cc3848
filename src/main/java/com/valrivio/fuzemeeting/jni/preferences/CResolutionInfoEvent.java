/*
 * Wraps a native resolution-info event using the same pointer and ownership scheme as the other
 * preference events. The no-argument constructor creates and owns the native object, delete
 * releases it once, and getType asks preferencesJNI for the type number and maps it through
 * swigToEnum.
 */
package com.valrivio.fuzemeeting.jni.preferences;

/**
 * Java handle to a native resolution-info event; its Type enum declares no constants, so getType()
 * always throws.
 */
public class CResolutionInfoEvent {
  private transient long swigCPtr;
  /**
   * When true, delete passes swigCPtr to preferencesJNI.delete_CResolutionInfoEvent before
   * clearing it.
   */
  protected transient boolean swigCMemOwn;

  protected CResolutionInfoEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null event yields 0, the value passed for a missing native argument.
   */
  protected static long getCPtr(CResolutionInfoEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Runs at most one native release. The ownership flag is dropped first, and the pointer is
   * zeroed whether or not it was owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        preferencesJNI.delete_CResolutionInfoEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CResolutionInfoEvent() {
    // Created with ownership, so the native object is released by delete or when the wrapper is
    // finalized.
    this(preferencesJNI.new_CResolutionInfoEvent(), true);
  }

  public Type getType() {
    return Type.swigToEnum(preferencesJNI.CResolutionInfoEvent_getType(swigCPtr, this));
  }

  public enum Type {
    ;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * With swigValues empty, the index check fails for every value, 0 included, because 0 is not
     * below a length of 0. The loop then has nothing to visit.
     */
    public static Type swigToEnum(int swigValue) {
      Type[] swigValues = Type.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Type swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Type.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Type() {
      // No constants: values() is empty, so swigToEnum always throws.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Type(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Type(Type swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    /**
     * Fixed per constant when the constant is built, and returned by swigValue().
     */
    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
