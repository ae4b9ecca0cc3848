/*
 * Wraps a contact change event held outside the JVM as a long handle, and forwards every query to
 * contactsJNI with that handle. The public constructors build the event from a properties value or
 * an action value, and the wrapper owns the result. delete, called directly or from finalize,
 * passes an owned handle to contactsJNI once and then zeroes it. getType turns the returned int
 * into the nested Type enum, whose constants are numbered 0 and 1 in declaration order.
 */
package com.valrivio.fuzemeeting.jni.contacts;

public class CContactEvent {
  /**
   * Zero means there is no handle: either it was never set or delete has already released it.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CContactEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CContactEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the release call, so a later delete or finalize cannot
        // release the same handle twice.
        swigCMemOwn = false;
        contactsJNI.delete_CContactEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CContactEvent(SWIGTYPE_p_IContact__Properties changedProperties) {
    this(contactsJNI.new_CContactEvent__SWIG_0(SWIGTYPE_p_IContact__Properties.getCPtr(changedProperties)), true);
  }

  public CContactEvent(SWIGTYPE_p_IContact__Action action) {
    this(contactsJNI.new_CContactEvent__SWIG_1(SWIGTYPE_p_IContact__Action.getCPtr(action)), true);
  }

  public Type getType() {
    return Type.swigToEnum(contactsJNI.CContactEvent_getType(swigCPtr, this));
  }

  public SWIGTYPE_p_IContact__Action getAction() {
    // The returned wrapper owns its handle, so each call yields a separate object to be deleted.
    return new SWIGTYPE_p_IContact__Action(contactsJNI.CContactEvent_getAction(swigCPtr, this), true);
  }

  public SWIGTYPE_p_IContact__Properties getProperties() {
    return new SWIGTYPE_p_IContact__Properties(contactsJNI.CContactEvent_getProperties(swigCPtr, this), true);
  }

  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged;

    public final int swigValue() {
      return swigValue;
    }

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
      private static int next = 0;
    }
  }

}
