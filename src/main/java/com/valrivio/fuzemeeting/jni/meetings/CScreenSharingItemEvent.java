/*
 * Wraps a native screen-sharing item event behind a long address. One constructor builds it from
 * properties, the other from an action, and getters read back the event type, action and
 * properties through meetingsJNI. The wrapper owns the native object it creates, frees it once
 * through delete or finalize, and turns the native type number into the nested Type enum.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class CScreenSharingItemEvent {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CScreenSharingItemEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CScreenSharingItemEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before freeing and zeroes the address after, so a second call or the
   * finalizer does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_CScreenSharingItemEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CScreenSharingItemEvent(SWIGTYPE_p_IScreenSharingItem__Properties _properties) {
    this(meetingsJNI.new_CScreenSharingItemEvent__SWIG_0(SWIGTYPE_p_IScreenSharingItem__Properties.getCPtr(_properties)), true);
  }

  public CScreenSharingItemEvent(SWIGTYPE_p_IScreenSharingItem__Action _action) {
    this(meetingsJNI.new_CScreenSharingItemEvent__SWIG_1(SWIGTYPE_p_IScreenSharingItem__Action.getCPtr(_action)), true);
  }

  public CScreenSharingItemEvent.Type getType() {
    return CScreenSharingItemEvent.Type.swigToEnum(meetingsJNI.CScreenSharingItemEvent_getType(swigCPtr, this));
  }

  public SWIGTYPE_p_IScreenSharingItem__Action getAction() {
    // Wraps the returned address in a new SWIGTYPE_p_IScreenSharingItem__Action, passing true as
    // its second argument.
    return new SWIGTYPE_p_IScreenSharingItem__Action(meetingsJNI.CScreenSharingItemEvent_getAction(swigCPtr, this), true);
  }

  public SWIGTYPE_p_IScreenSharingItem__Properties getProperties() {
    return new SWIGTYPE_p_IScreenSharingItem__Properties(meetingsJNI.CScreenSharingItemEvent_getProperties(swigCPtr, this), true);
  }

  /**
   * Only two constants, numbered 0 and 1 by the counter in declaration order.
   */
  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged;

    public final long swigValue() {
      return swigValue;
    }

    /**
     * Any number other than 0 or 1 throws IllegalArgumentException.
     */
    public static CScreenSharingItemEvent.Type swigToEnum(long swigValue) {
      for (CScreenSharingItemEvent.Type swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + CScreenSharingItemEvent.Type.class + " with value " + swigValue);
    }

    private Type() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Fixes an explicit number and moves the counter one past it, so the constants after it
     * continue from there.
     */
    private Type(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private Type(CScreenSharingItemEvent.Type swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    // Enum constructors cannot touch the enum's own static fields, so the counter lives here
    private static class SwigNext {
      private static long next = 0;
    }
  }

}
