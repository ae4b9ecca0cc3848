/*
 * SWIG proxy around a native chat-item event, built from changed properties or from an action.
 * getType says which it is, and getProperties or getAction decode the detail into IChatItem enums.
 * getErrorCode wraps the native error code in a new owning proxy. The proxy owns natively created
 * events and frees them once in delete().
 */
package com.valrivio.fuzemeeting.jni.meetings;

/**
 * Java wrapper around a native chat-item event carrying property or action changes.
 */
public class CChatItemEvent {
  private transient long swigCPtr;
  /**
   * Cleared before the native free, which makes a second delete() skip it.
   */
  protected transient boolean swigCMemOwn;

  protected CChatItemEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CChatItemEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_CChatItemEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CChatItemEvent(IChatItem.Properties changedProperties) {
    // The property enum is passed as its swigValue number, and the native constructor receives
    // nothing else.
    this(meetingsJNI.new_CChatItemEvent__SWIG_0(changedProperties.swigValue()), true);
  }

  public CChatItemEvent(IChatItem.Action action) {
    this(meetingsJNI.new_CChatItemEvent__SWIG_1(action.swigValue()), true);
  }

  public CChatItemEvent.Type getType() {
    return CChatItemEvent.Type.swigToEnum(meetingsJNI.CChatItemEvent_getType(swigCPtr, this));
  }

  public IChatItem.Action getAction() {
    return IChatItem.Action.swigToEnum(meetingsJNI.CChatItemEvent_getAction(swigCPtr, this));
  }

  public IChatItem.Properties getProperties() {
    return IChatItem.Properties.swigToEnum(meetingsJNI.CChatItemEvent_getProperties(swigCPtr, this));
  }

  public SWIGTYPE_p_ErrorCode getErrorCode() {
    // The returned proxy is marked as owner, so each call hands the caller an object to free.
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.CChatItemEvent_getErrorCode(swigCPtr, this), true);
  }

  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged;

    public final long swigValue() {
      return swigValue;
    }

    public static CChatItemEvent.Type swigToEnum(long swigValue) {
      // Scans values() in order; a number outside 0..1 throws IllegalArgumentException.
      for (CChatItemEvent.Type swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + CChatItemEvent.Type.class + " with value " + swigValue);
    }

    private Type() {
      // Declaration order sets the values: PropertiesChanged 0, ActionCapabilityChanged 1.
      this.swigValue = SwigNext.next++;
    }

    private Type(long swigValue) {
      // Sets the counter past this value, so later implicit constants keep counting from it.
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private Type(CChatItemEvent.Type swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

}
