/*
 * Wraps a native video modality event behind a Java object that holds its address in swigCPtr.
 * Each public constructor asks meetingsJNI to build the native event and takes ownership of it, so
 * delete or finalize frees it once. The getters pass the stored address back to native code.
 * getType turns the returned number into a Type through swigToEnum.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class CVideoModalityEvent {
  /**
   * Address of the native event; zero once deleted, and getters then pass zero to native code.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CVideoModalityEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CVideoModalityEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clearing ownership before the native delete and zeroing the address afterwards makes repeated
   * calls, including a later finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_CVideoModalityEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CVideoModalityEvent(SWIGTYPE_p_IVideoModality__Properties changedProperties) {
    // The true flag makes this wrapper the owner that frees the native event.
    this(meetingsJNI.new_CVideoModalityEvent__SWIG_0(SWIGTYPE_p_IVideoModality__Properties.getCPtr(changedProperties)), true);
  }

  public CVideoModalityEvent(SWIGTYPE_p_IVideoModality__Action action) {
    this(meetingsJNI.new_CVideoModalityEvent__SWIG_1(SWIGTYPE_p_IVideoModality__Action.getCPtr(action)), true);
  }

  public CVideoModalityEvent(SWIGTYPE_p_IVideoModality__Action action, SWIGTYPE_p_ErrorCode error) {
    this(meetingsJNI.new_CVideoModalityEvent__SWIG_2(SWIGTYPE_p_IVideoModality__Action.getCPtr(action), SWIGTYPE_p_ErrorCode.getCPtr(error)), true);
  }

/** enum representing the type of event it is
	PropertiesChanged - a different property value
	ActionCapabilityChanged - an action capability change (action available or not)
	ActionCompletion - action completion with error result
	Can be one of: PropertiesChanged, ActionCapabilityChanged, ActionCompletion */
  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged,
    ActionCompletion;

    public final long swigValue() {
      return swigValue;
    }

    /**
     * Linear search over all constants; with the implicit numbering 0, 1, 2, a native 2 gives
     * ActionCompletion, and an unmatched value throws IllegalArgumentException.
     */
    public static Type swigToEnum(long swigValue) {
      for (Type swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Type.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Type() {
      // The counter sits in a nested class because an enum constructor cannot read the enum's own
      // static fields.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Type(long swigValue) {
      this.swigValue = swigValue;
      // Moving the counter past an explicit value makes the following implicit constants continue
      // from it.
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

/** type of this event */
  public Type getType() {
    return Type.swigToEnum(meetingsJNI.CVideoModalityEvent_getType(swigCPtr, this));
  }

/** modality event data for action */
  public SWIGTYPE_p_IVideoModality__Action getAction() {
    // Each call wraps the native result in a new object that is marked as owning it.
    return new SWIGTYPE_p_IVideoModality__Action(meetingsJNI.CVideoModalityEvent_getAction(swigCPtr, this), true);
  }

/** modality event data for changed properties */
  public SWIGTYPE_p_IVideoModality__Properties getProperties() {
    return new SWIGTYPE_p_IVideoModality__Properties(meetingsJNI.CVideoModalityEvent_getProperties(swigCPtr, this), true);
  }

/** modality event data for error code */
  public SWIGTYPE_p_ErrorCode getErrorCode() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.CVideoModalityEvent_getErrorCode(swigCPtr, this), true);
  }

}
