/*
 * Wraps a native note-item event behind a long address. Constructors build the native object from
 * a changed property, from an action, or from a pair of added and removed command vectors. Getters
 * read the type, action, properties, error code and command vectors back through meetingsJNI. The
 * wrapper owns what it creates and frees it once through delete or finalize, and getType,
 * getAction and getProperties each turn a returned number into an enum through that enum's
 * swigToEnum.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class CNoteItemEvent {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CNoteItemEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CNoteItemEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears the ownership flag before the native free and zeroes the address after it, so repeated
   * calls, including a later finalizer call, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_CNoteItemEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Only the enum's swigValue number crosses to native code, not the Java constant.
   */
  public CNoteItemEvent(INoteItem.Properties changedProperties) {
    this(meetingsJNI.new_CNoteItemEvent__SWIG_0(changedProperties.swigValue()), true);
  }

  public CNoteItemEvent(INoteItem.Action action) {
    this(meetingsJNI.new_CNoteItemEvent__SWIG_1(action.swigValue()), true);
  }

  public CNoteItemEvent(SWIGTYPE_p_std__vectorT_CString_t _addedJavascriptCommands, SWIGTYPE_p_std__vectorT_CString_t _removedJavaScriptCommands) {
    this(meetingsJNI.new_CNoteItemEvent__SWIG_2(SWIGTYPE_p_std__vectorT_CString_t.getCPtr(_addedJavascriptCommands), SWIGTYPE_p_std__vectorT_CString_t.getCPtr(_removedJavaScriptCommands)), true);
  }

  public CNoteItemEvent.Type getType() {
    return CNoteItemEvent.Type.swigToEnum(meetingsJNI.CNoteItemEvent_getType(swigCPtr, this));
  }

  public INoteItem.Action getAction() {
    return INoteItem.Action.swigToEnum(meetingsJNI.CNoteItemEvent_getAction(swigCPtr, this));
  }

  public INoteItem.Properties getProperties() {
    return INoteItem.Properties.swigToEnum(meetingsJNI.CNoteItemEvent_getProperties(swigCPtr, this));
  }

  public SWIGTYPE_p_ErrorCode getErrorCode() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.CNoteItemEvent_getErrorCode(swigCPtr, this), true);
  }

  /**
   * Void; any result reaches the caller only through the supplied vector, whose native address is
   * passed along with this event's address.
   */
  public void getAddedJavaScriptComands(SWIGTYPE_p_std__vectorT_CString_t collection) {
    meetingsJNI.CNoteItemEvent_getAddedJavaScriptComands(swigCPtr, this, SWIGTYPE_p_std__vectorT_CString_t.getCPtr(collection));
  }

  public void getRemovedJavaScriptComands(SWIGTYPE_p_std__vectorT_CString_t collection) {
    meetingsJNI.CNoteItemEvent_getRemovedJavaScriptComands(swigCPtr, this, SWIGTYPE_p_std__vectorT_CString_t.getCPtr(collection));
  }

  /**
   * Numbers are assigned by the counter in declaration order: PropertiesChanged 0,
   * ActionCapabilityChanged 1, JavaScriptCommandsCollectionChanged 2.
   */
  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged,
    JavaScriptCommandsCollectionChanged;

    public final long swigValue() {
      return swigValue;
    }

    /**
     * A value outside 0 to 2 throws IllegalArgumentException, so getType fails rather than
     * returning null for an unknown native type.
     */
    public static CNoteItemEvent.Type swigToEnum(long swigValue) {
      for (CNoteItemEvent.Type swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + CNoteItemEvent.Type.class + " with value " + swigValue);
    }

    private Type() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Sets the counter to one past the given number, so the constants that follow number on from
     * it.
     */
    private Type(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private Type(CNoteItemEvent.Type swigEnum) {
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
