/*
 * SWIG proxy for a native audio-permissions event. The public no-argument constructor creates and
 * owns the native object. delete() frees it once, and finalize calls delete() as a fallback.
 */
package com.valrivio.fuzemeeting.jni.meetings;

/**
 * Java proxy for a native audio-permissions event; its Type enum declares no constants.
 */
public class CAudioPermissionsEvent {
  /**
   * True only while this proxy must free the native object; delete() clears it before the native
   * free.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected CAudioPermissionsEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null maps to address 0.
   */
  protected static long getCPtr(CAudioPermissionsEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The zero check makes a repeated call do nothing, such as finalize running after an explicit
    // delete().
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_CAudioPermissionsEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * With no constants, values() is empty, so swigToEnum always throws and getType() always fails.
   */
  public static enum Type {
    ;

    public final long swigValue() {
      return swigValue;
    }

    public static Type swigToEnum(long swigValue) {
      Type[] swigValues = values();
      for (Type swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Type.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Type() {
      // Never runs: with no constants, no enum constructor is ever invoked, so the counter stays
      // 0.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Type(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Type(Type swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

  /**
   * Always throws IllegalArgumentException, since Type has no constant to match.
   */
  public Type getType() { return Type.swigToEnum(meetingsJNI.CAudioPermissionsEvent_getType(swigCPtr, this)); }

  public CAudioPermissionsEvent() {
    // Owns the newly created native object, freed by delete() or finalize().
    this(meetingsJNI.new_CAudioPermissionsEvent(), true);
  }

}
