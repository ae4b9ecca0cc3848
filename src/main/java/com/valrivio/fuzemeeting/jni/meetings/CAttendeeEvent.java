/*
 * SWIG proxy around a native attendee event. The public constructors build events from an attendee
 * with changed properties or an action, or from an action with an error code. getType says which
 * kind the event is; the caller then reads getProperties, getAction or getErrorCode, and copies
 * the attendee out with getAttendee. The proxy owns natively created events and frees them once
 * through delete() or finalize.
 */
package com.valrivio.fuzemeeting.jni.meetings;

/**
 * Java wrapper around a native attendee event; the attendee it concerns is read back with
 * getAttendee.
 */
public class CAttendeeEvent {
  private transient long swigCPtr;
  /**
   * Cleared before the native delete, so the object is freed at most once.
   */
  protected transient boolean swigCMemOwn;

  protected CAttendeeEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CAttendeeEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_CAttendeeEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CAttendeeEvent(SWIGTYPE_p_CRefCountPtrT_IAttendee_t attendee, IAttendee.Properties changedProperties) {
    // Enum arguments cross JNI as their swigValue numbers. A null enum argument fails with
    // NullPointerException before any native call is made.
    this(meetingsJNI.new_CAttendeeEvent__SWIG_0(SWIGTYPE_p_CRefCountPtrT_IAttendee_t.getCPtr(attendee), changedProperties.swigValue()), true);
  }

  public CAttendeeEvent(SWIGTYPE_p_CRefCountPtrT_IAttendee_t attendee, IAttendee.Action action) {
    this(meetingsJNI.new_CAttendeeEvent__SWIG_1(SWIGTYPE_p_CRefCountPtrT_IAttendee_t.getCPtr(attendee), action.swigValue()), true);
  }

  /**
   * Takes no attendee, only the action and its error code.
   */
  public CAttendeeEvent(IAttendee.Action action, SWIGTYPE_p_ErrorCode error) {
    this(meetingsJNI.new_CAttendeeEvent__SWIG_2(action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(error)), true);
  }

  public CAttendeeEvent.Type getType() {
    // Native code returns a number that swigToEnum maps back to a constant; an unknown number
    // throws IllegalArgumentException.
    return CAttendeeEvent.Type.swigToEnum(meetingsJNI.CAttendeeEvent_getType(swigCPtr, this));
  }

  public IAttendee.Action getAction() {
    return IAttendee.Action.swigToEnum(meetingsJNI.CAttendeeEvent_getAction(swigCPtr, this));
  }

  public IAttendee.Properties getProperties() {
    return IAttendee.Properties.swigToEnum(meetingsJNI.CAttendeeEvent_getProperties(swigCPtr, this));
  }

  public SWIGTYPE_p_ErrorCode getErrorCode() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.CAttendeeEvent_getErrorCode(swigCPtr, this), true);
  }

  /**
   * Copies the event's attendee into the caller's holder; the caller keeps ownership of it.
   */
  public void getAttendee(SWIGTYPE_p_CRefCountPtrT_IAttendee_t attendee) {
    meetingsJNI.CAttendeeEvent_getAttendee(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_IAttendee_t.getCPtr(attendee));
  }

  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged,
    ActionCompletion;

    public final long swigValue() {
      return swigValue;
    }

    /**
     * There is no index fast path here. values() is scanned in order; e.g. 2 matches
     * ActionCompletion on the third step.
     */
    public static CAttendeeEvent.Type swigToEnum(long swigValue) {
      for (CAttendeeEvent.Type swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + CAttendeeEvent.Type.class + " with value " + swigValue);
    }

    private Type() {
      // Declaration order sets the values: PropertiesChanged 0, ActionCapabilityChanged 1,
      // ActionCompletion 2, the same numbers as CMeetingEvent.Type.
      this.swigValue = SwigNext.next++;
    }

    private Type(long swigValue) {
      this.swigValue = swigValue;
      // Moves the counter so that a later constant without a value continues from this one.
      SwigNext.next = swigValue+1;
    }

    private Type(CAttendeeEvent.Type swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

}
