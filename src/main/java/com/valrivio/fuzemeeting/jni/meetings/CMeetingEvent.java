/*
 * Wraps a native meeting-level event and keeps one owned native address per Java object.
 * Constructors build the event from a property set, an action, an action with an error code, or
 * added and removed attendee or invitation collections. Getters pass the stored address to
 * meetingsJNI and return either a new owning wrapper or nothing. Once delete or finalize has run,
 * the address is 0.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class CMeetingEvent {
  /**
   * Set to true by the public constructors; delete frees the native event only while this is true.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Zero after delete, and from then on it is passed as 0 to every native getter.
   */
  private transient long swigCPtr;

  protected CMeetingEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CMeetingEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared first, so a second call, even from the finalizer, skips the
   * native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_CMeetingEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Values count up from 0 in declaration order, so ActionCompletion is 2 here but 3 in the
   * content-item Type. A code must be decoded with the enum of the class that produced it.
   */
  public static enum Type {
    PropertiesChanged,
    ActionCapabilityChanged,
    ActionCompletion,
    AttendeesCollectionChanged,
    InvitationsCollectionChanged;

    public final long swigValue() {
      return swigValue;
    }

    public static Type swigToEnum(long swigValue) {
      Type[] swigValues = values();
      // Scans all five constants; a code such as 5 matches none and raises
      // IllegalArgumentException.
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
   * The wrapper is marked as owner, so its delete frees the native event created here.
   */
  public CMeetingEvent(SWIGTYPE_p_IMeeting__Properties changedProperties) {
    this(meetingsJNI.new_CMeetingEvent__SWIG_0(SWIGTYPE_p_IMeeting__Properties.getCPtr(changedProperties)), true);
  }

  public CMeetingEvent(SWIGTYPE_p_IMeeting__Action action) {
    this(meetingsJNI.new_CMeetingEvent__SWIG_1(SWIGTYPE_p_IMeeting__Action.getCPtr(action)), true);
  }

  public CMeetingEvent(SWIGTYPE_p_IMeeting__Action action, SWIGTYPE_p_ErrorCode error) {
    this(meetingsJNI.new_CMeetingEvent__SWIG_2(SWIGTYPE_p_IMeeting__Action.getCPtr(action), SWIGTYPE_p_ErrorCode.getCPtr(error)), true);
  }

  public CMeetingEvent(SWIGTYPE_p_IMeeting__AttendeeCollection added, SWIGTYPE_p_IMeeting__AttendeeCollection removed) {
    this(meetingsJNI.new_CMeetingEvent__SWIG_3(SWIGTYPE_p_IMeeting__AttendeeCollection.getCPtr(added), SWIGTYPE_p_IMeeting__AttendeeCollection.getCPtr(removed)), true);
  }

  public CMeetingEvent(SWIGTYPE_p_IMeeting__InvitationCollection added, SWIGTYPE_p_IMeeting__InvitationCollection removed) {
    this(meetingsJNI.new_CMeetingEvent__SWIG_4(SWIGTYPE_p_IMeeting__InvitationCollection.getCPtr(added), SWIGTYPE_p_IMeeting__InvitationCollection.getCPtr(removed)), true);
  }

  /**
   * The native code is converted through Type.swigToEnum, so an unknown code surfaces here as
   * IllegalArgumentException.
   */
  public Type getType() { return Type.swigToEnum(meetingsJNI.CMeetingEvent_getType(swigCPtr, this)); }

  public SWIGTYPE_p_IMeeting__Action getAction() {
    return new SWIGTYPE_p_IMeeting__Action(meetingsJNI.CMeetingEvent_getAction(swigCPtr, this), true);
  }

  public SWIGTYPE_p_IMeeting__Properties getProperties() {
    return new SWIGTYPE_p_IMeeting__Properties(meetingsJNI.CMeetingEvent_getProperties(swigCPtr, this), true);
  }

  /**
   * Void getter: any result can reach the caller only through the passed collection, and a null
   * argument is sent as address 0.
   */
  public void getAddedAttendees(SWIGTYPE_p_IMeeting__AttendeeCollection collection) {
    meetingsJNI.CMeetingEvent_getAddedAttendees(swigCPtr, this, SWIGTYPE_p_IMeeting__AttendeeCollection.getCPtr(collection));
  }

  public void getRemovedAttendees(SWIGTYPE_p_IMeeting__AttendeeCollection collection) {
    meetingsJNI.CMeetingEvent_getRemovedAttendees(swigCPtr, this, SWIGTYPE_p_IMeeting__AttendeeCollection.getCPtr(collection));
  }

  public void getAddedInvitations(SWIGTYPE_p_IMeeting__InvitationCollection collection) {
    meetingsJNI.CMeetingEvent_getAddedInvitations(swigCPtr, this, SWIGTYPE_p_IMeeting__InvitationCollection.getCPtr(collection));
  }

  public void getRemovedInvitations(SWIGTYPE_p_IMeeting__InvitationCollection collection) {
    meetingsJNI.CMeetingEvent_getRemovedInvitations(swigCPtr, this, SWIGTYPE_p_IMeeting__InvitationCollection.getCPtr(collection));
  }

  /**
   * Each call wraps the native result in a fresh owning wrapper that the caller is responsible for
   * deleting.
   */
  public SWIGTYPE_p_ErrorCode getErrorCode() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.CMeetingEvent_getErrorCode(swigCPtr, this), true);
  }

}
