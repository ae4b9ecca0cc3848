/*
 * SWIG proxy around a native alert event. The public constructors create the native object through
 * alertsJNI and own it. The getters pass swigCPtr back to native code to read the type, action or
 * properties, and delete() frees the object at most once. Type turns the integer returned by
 * native code into an enum constant.
 */
package com.valrivio.fuzemeeting.jni.alerts;

/**
 * Java handle to a native alert event carrying property or action changes.
 */
public class CAlertEvent {
  /**
   * Native address of the event; 0 means there is none, either never set or already released.
   */
  private transient long swigCPtr;
  /**
   * True while this proxy must free the native object.
   */
  protected transient boolean swigCMemOwn;

  protected CAlertEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CAlertEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Inside a synchronized method, zeroing the pointer and clearing the ownership flag make a
    // second delete() a no-op, for example a call from finalize after an explicit delete().
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alertsJNI.delete_CAlertEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CAlertEvent(SWIGTYPE_p_IAlert__Properties changedProperties) {
    this(alertsJNI.new_CAlertEvent__SWIG_0(SWIGTYPE_p_IAlert__Properties.getCPtr(changedProperties)), true);
  }

  public CAlertEvent(SWIGTYPE_p_IAlert__Action action) {
    this(alertsJNI.new_CAlertEvent__SWIG_1(SWIGTYPE_p_IAlert__Action.getCPtr(action)), true);
  }

  public Type getType() {
    return Type.swigToEnum(alertsJNI.CAlertEvent_getType(swigCPtr, this));
  }

  public SWIGTYPE_p_IAlert__Action getAction() {
    // Each call wraps the result in a new proxy that is marked as its owner.
    return new SWIGTYPE_p_IAlert__Action(alertsJNI.CAlertEvent_getAction(swigCPtr, this), true);
  }

  public SWIGTYPE_p_IAlert__Properties getProperties() {
    return new SWIGTYPE_p_IAlert__Properties(alertsJNI.CAlertEvent_getProperties(swigCPtr, this), true);
  }

  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged;

    public final int swigValue() {
      return swigValue;
    }

    public static Type swigToEnum(int swigValue) {
      Type[] swigValues = Type.class.getEnumConstants();
      // The fast path indexes by the value, which matches the ordinal when constants are numbered
      // 0, 1; e.g. 1 returns ActionCapabilityChanged. Otherwise every constant is scanned, and an
      // unknown value throws.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Type swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Type.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Type() {
      // Declaration order sets the values: PropertiesChanged 0, ActionCapabilityChanged 1.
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

    private final int swigValue;

    private static class SwigNext {
      /**
       * Kept in a nested class because an enum constructor cannot read the enum's own non-constant
       * static fields.
       */
      private static int next = 0;
    }
  }

}
