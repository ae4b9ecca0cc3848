/*
 * Wraps a native meeting-search event and holds its address along with an ownership flag.
 * Constructors build the event from changed properties, an action, an action with an error code,
 * or added and removed meeting collections. Getters forward the address to meetingsJNI. getType
 * maps the native code onto the nested Type enum. delete, called directly or from finalize, frees
 * the native event once and leaves the address at 0.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class CMeetingSearchEvent {
  protected transient boolean swigCMemOwn;
  /**
   * Native address that every getter passes on; 0 after delete.
   */
  private transient long swigCPtr;

  protected CMeetingSearchEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CMeetingSearchEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so concurrent callers cannot both free the native event.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_CMeetingSearchEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Declaration order fixes the codes: PropertiesChanged 0, ActionCapabilityChanged 1,
   * ActionCompletion 2, MeetingsCollectionChanged 3.
   */
  public static enum Type {
    PropertiesChanged,
    ActionCapabilityChanged,
    ActionCompletion,
    MeetingsCollectionChanged;

    public final long swigValue() {
      return swigValue;
    }

    /**
     * Returns the first constant whose code matches; any code outside 0 to 3 throws
     * IllegalArgumentException.
     */
    public static Type swigToEnum(long swigValue) {
      Type[] swigValues = values();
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
   * Null arguments become address 0, and the wrapper owns the resulting native event.
   */
  public CMeetingSearchEvent(SWIGTYPE_p_IMeetingSearch__Properties changedProperties) {
    this(meetingsJNI.new_CMeetingSearchEvent__SWIG_0(SWIGTYPE_p_IMeetingSearch__Properties.getCPtr(changedProperties)), true);
  }

  public CMeetingSearchEvent(SWIGTYPE_p_IMeetingSearch__Action action) {
    this(meetingsJNI.new_CMeetingSearchEvent__SWIG_1(SWIGTYPE_p_IMeetingSearch__Action.getCPtr(action)), true);
  }

  public CMeetingSearchEvent(SWIGTYPE_p_IMeetingSearch__Action action, SWIGTYPE_p_ErrorCode error) {
    this(meetingsJNI.new_CMeetingSearchEvent__SWIG_2(SWIGTYPE_p_IMeetingSearch__Action.getCPtr(action), SWIGTYPE_p_ErrorCode.getCPtr(error)), true);
  }

  public CMeetingSearchEvent(SWIGTYPE_p_IMeetingSearch__MeetingCollection added, SWIGTYPE_p_IMeetingSearch__MeetingCollection removed) {
    this(meetingsJNI.new_CMeetingSearchEvent__SWIG_3(SWIGTYPE_p_IMeetingSearch__MeetingCollection.getCPtr(added), SWIGTYPE_p_IMeetingSearch__MeetingCollection.getCPtr(removed)), true);
  }

  /**
   * this is passed alongside the address so the wrapper stays reachable until the native call
   * returns.
   */
  public Type getType() { return Type.swigToEnum(meetingsJNI.CMeetingSearchEvent_getType(swigCPtr, this)); }

  public SWIGTYPE_p_IMeetingSearch__Action getAction() {
    // The result is wrapped with ownership, so the returned object frees its native data on
    // delete.
    return new SWIGTYPE_p_IMeetingSearch__Action(meetingsJNI.CMeetingSearchEvent_getAction(swigCPtr, this), true);
  }

  public SWIGTYPE_p_IMeetingSearch__Properties getProperties() {
    return new SWIGTYPE_p_IMeetingSearch__Properties(meetingsJNI.CMeetingSearchEvent_getProperties(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode getErrorCode() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.CMeetingSearchEvent_getErrorCode(swigCPtr, this), true);
  }

  /**
   * Returns nothing; any meetings reach the caller only through the passed collection object.
   */
  public void getAddedMeetings(SWIGTYPE_p_IMeetingSearch__MeetingCollection collection) {
    meetingsJNI.CMeetingSearchEvent_getAddedMeetings(swigCPtr, this, SWIGTYPE_p_IMeetingSearch__MeetingCollection.getCPtr(collection));
  }

  public void getRemovedMeetings(SWIGTYPE_p_IMeetingSearch__MeetingCollection collection) {
    meetingsJNI.CMeetingSearchEvent_getRemovedMeetings(swigCPtr, this, SWIGTYPE_p_IMeetingSearch__MeetingCollection.getCPtr(collection));
  }

}
