/*
 * Wraps a native content item event behind a long handle. Each public constructor asks
 * contentLockerJNI to build the native event and marks this wrapper as its owner. Every getter
 * forwards the handle together with this wrapper. The handle is released once, through delete or
 * finalize, and then reads as 0. The nested Type enum turns the native int kind into a Java
 * constant.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class CContentItemEvent {
  /**
   * Handle of the native event; 0 means there is none or it has been released.
   */
  private transient long swigCPtr;
  /**
   * True while this wrapper must release the native event; the public constructors set it, and the
   * protected one takes it from the caller.
   */
  protected transient boolean swigCMemOwn;

  protected CContentItemEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CContentItemEvent obj) {
    // A null wrapper maps to 0, so it reaches native code as a zero handle.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, and the owner flag is cleared before the native delete, so a second call, such
   * as the finalizer after an explicit delete, finds swigCPtr at 0 and does nothing; the handle is
   * zeroed even when this wrapper never owned it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        contentLockerJNI.delete_CContentItemEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CContentItemEvent(SWIGTYPE_p_IContentItem__Properties changedProperties) {
    this(contentLockerJNI.new_CContentItemEvent__SWIG_0(SWIGTYPE_p_IContentItem__Properties.getCPtr(changedProperties)), true);
  }

  public CContentItemEvent(SWIGTYPE_p_IContentItem__Action action) {
    this(contentLockerJNI.new_CContentItemEvent__SWIG_1(SWIGTYPE_p_IContentItem__Action.getCPtr(action)), true);
  }

  public CContentItemEvent(SWIGTYPE_p_IContentItem__Action action, SWIGTYPE_p_ErrorCode error) {
    this(contentLockerJNI.new_CContentItemEvent__SWIG_2(SWIGTYPE_p_IContentItem__Action.getCPtr(action), SWIGTYPE_p_ErrorCode.getCPtr(error)), true);
  }

  public CContentItemEvent(Type type, SWIGTYPE_p_IContentItem__MeetingIdCollection added, SWIGTYPE_p_IContentItem__MeetingIdCollection removed) {
    // type.swigValue() dereferences type, so a null type throws NullPointerException before any
    // native call is made.
    this(contentLockerJNI.new_CContentItemEvent__SWIG_3(type.swigValue(), SWIGTYPE_p_IContentItem__MeetingIdCollection.getCPtr(added), SWIGTYPE_p_IContentItem__MeetingIdCollection.getCPtr(removed)), true);
  }

  public Type getType() {
    // An int outside the enum's values makes swigToEnum throw IllegalArgumentException.
    return Type.swigToEnum(contentLockerJNI.CContentItemEvent_getType(swigCPtr, this));
  }

  public SWIGTYPE_p_IContentItem__Action getAction() {
    // A new wrapper is built on every call around the handle that native code returns, with true
    // passed as its second argument.
    return new SWIGTYPE_p_IContentItem__Action(contentLockerJNI.CContentItemEvent_getAction(swigCPtr, this), true);
  }

  public SWIGTYPE_p_IContentItem__Properties getProperties() {
    return new SWIGTYPE_p_IContentItem__Properties(contentLockerJNI.CContentItemEvent_getProperties(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode getErrorCode() {
    return new SWIGTYPE_p_ErrorCode(contentLockerJNI.CContentItemEvent_getErrorCode(swigCPtr, this), true);
  }

  /**
   * The caller supplies the collection, and since this returns nothing, the added meetings can
   * only come back through it.
   */
  public void getAddedMeetings(SWIGTYPE_p_IContentItem__MeetingIdCollection collection) {
    contentLockerJNI.CContentItemEvent_getAddedMeetings(swigCPtr, this, SWIGTYPE_p_IContentItem__MeetingIdCollection.getCPtr(collection));
  }

  public void getRemovedMeetings(SWIGTYPE_p_IContentItem__MeetingIdCollection collection) {
    contentLockerJNI.CContentItemEvent_getRemovedMeetings(swigCPtr, this, SWIGTYPE_p_IContentItem__MeetingIdCollection.getCPtr(collection));
  }

  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged,
    ActionCompletion,
    MeetingsCollectionChanged;

    public final int swigValue() {
      return swigValue;
    }

    public static Type swigToEnum(int swigValue) {
      Type[] swigValues = Type.class.getEnumConstants();
      // Constants declared without values are numbered 0 to 3 in order, so the int doubles as an
      // array index: 2 gives swigValues[2], ActionCompletion. Otherwise the loop searches by
      // value, and 4 or -1 ends in the exception.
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

    /**
     * The counter lives in a nested class because an enum constructor may not read the enum's own
     * non-constant static fields while its constants are being created.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
