/*
 * Wraps a native meetings-manager event behind a long address, so Java code can build events of
 * several shapes and read back their type, action, properties, error code, meeting collections and
 * other state through meetingsJNI calls. Every public constructor creates the native object and
 * marks this wrapper as its owner. delete, called directly or from finalize, frees that object
 * once and then zeroes the address. Getters pass swigCPtr along with this, and getType maps the
 * returned number onto the nested Type enum via swigToEnum.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class CMeetingsManagerEvent {
  /**
   * Native address of the wrapped event; 0 means none or already released, and delete relies on
   * that to act only once.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the native object; it is cleared before freeing, so a second
   * delete cannot free it again.
   */
  protected transient boolean swigCMemOwn;

  protected CMeetingsManagerEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so callers can pass "no event" to native code without a null
   * check.
   */
  protected static long getCPtr(CMeetingsManagerEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection release owned native memory if delete was never called; delete's
   * guards make this a no-op after an explicit delete.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so a direct delete racing the finalizer cannot both see a nonzero address and
   * free it twice. Objects built with cMemoryOwn false only drop the address and never free
   * anything.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_CMeetingsManagerEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CMeetingsManagerEvent(SWIGTYPE_p_IMeetingsManager__Properties changedProperties) {
    this(meetingsJNI.new_CMeetingsManagerEvent__SWIG_0(SWIGTYPE_p_IMeetingsManager__Properties.getCPtr(changedProperties)), true);
  }

  public CMeetingsManagerEvent(SWIGTYPE_p_IMeetingsManager__Action action) {
    this(meetingsJNI.new_CMeetingsManagerEvent__SWIG_1(SWIGTYPE_p_IMeetingsManager__Action.getCPtr(action)), true);
  }

  public CMeetingsManagerEvent(SWIGTYPE_p_IMeetingsManager__Action action, SWIGTYPE_p_ErrorCode error) {
    this(meetingsJNI.new_CMeetingsManagerEvent__SWIG_2(SWIGTYPE_p_IMeetingsManager__Action.getCPtr(action), SWIGTYPE_p_ErrorCode.getCPtr(error)), true);
  }

  public CMeetingsManagerEvent(SWIGTYPE_p_IMeetingsManager__Action action, SWIGTYPE_p_ErrorCode error, SWIGTYPE_p_CRefCountPtrT_IAudioPermissions_t audioPermissions) {
    this(meetingsJNI.new_CMeetingsManagerEvent__SWIG_3(SWIGTYPE_p_IMeetingsManager__Action.getCPtr(action), SWIGTYPE_p_ErrorCode.getCPtr(error), SWIGTYPE_p_CRefCountPtrT_IAudioPermissions_t.getCPtr(audioPermissions)), true);
  }

  public CMeetingsManagerEvent(SWIGTYPE_p_IMeetingsManager__Action action, SWIGTYPE_p_ErrorCode error, SWIGTYPE_p_CString meetingId) {
    this(meetingsJNI.new_CMeetingsManagerEvent__SWIG_4(SWIGTYPE_p_IMeetingsManager__Action.getCPtr(action), SWIGTYPE_p_ErrorCode.getCPtr(error), SWIGTYPE_p_CString.getCPtr(meetingId)), true);
  }

  /**
   * eventType is sent as its swigValue number and must be non-null, since swigValue() is called on
   * it; the collections go as raw addresses.
   */
  public CMeetingsManagerEvent(CMeetingsManagerEvent.Type eventType, SWIGTYPE_p_IMeetingsManager__MeetingCollection _addedMeetings, SWIGTYPE_p_IMeetingsManager__MeetingCollection _removedMeetings) {
    this(meetingsJNI.new_CMeetingsManagerEvent__SWIG_5(eventType.swigValue(), SWIGTYPE_p_IMeetingsManager__MeetingCollection.getCPtr(_addedMeetings), SWIGTYPE_p_IMeetingsManager__MeetingCollection.getCPtr(_removedMeetings)), true);
  }

  public CMeetingsManagerEvent.Type getType() {
    // Throws IllegalArgumentException if the native side returns a number that no Type constant
    // carries.
    return CMeetingsManagerEvent.Type.swigToEnum(meetingsJNI.CMeetingsManagerEvent_getType(swigCPtr, this));
  }

  public SWIGTYPE_p_IMeetingsManager__Action getAction() {
    return new SWIGTYPE_p_IMeetingsManager__Action(meetingsJNI.CMeetingsManagerEvent_getAction(swigCPtr, this), true);
  }

  public SWIGTYPE_p_IMeetingsManager__Properties getProperties() {
    return new SWIGTYPE_p_IMeetingsManager__Properties(meetingsJNI.CMeetingsManagerEvent_getProperties(swigCPtr, this), true);
  }

  /**
   * Returns nothing itself; the caller supplies the collection object, and its native address goes
   * to the native call together with this event's address.
   */
  public void getAddedMeetings(SWIGTYPE_p_IMeetingsManager__MeetingCollection collection) {
    meetingsJNI.CMeetingsManagerEvent_getAddedMeetings(swigCPtr, this, SWIGTYPE_p_IMeetingsManager__MeetingCollection.getCPtr(collection));
  }

  public void getRemovedMeetings(SWIGTYPE_p_IMeetingsManager__MeetingCollection collection) {
    meetingsJNI.CMeetingsManagerEvent_getRemovedMeetings(swigCPtr, this, SWIGTYPE_p_IMeetingsManager__MeetingCollection.getCPtr(collection));
  }

  public void getValidateMeetingState(SWIGTYPE_p_CRefCountPtrT_IAudioPermissions_t audioPermissions) {
    meetingsJNI.CMeetingsManagerEvent_getValidateMeetingState(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_IAudioPermissions_t.getCPtr(audioPermissions));
  }

  public SWIGTYPE_p_CString getOpenGreenRoomState() {
    return new SWIGTYPE_p_CString(meetingsJNI.CMeetingsManagerEvent_getOpenGreenRoomState(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode getErrorCode() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.CMeetingsManagerEvent_getErrorCode(swigCPtr, this), true);
  }

  /**
   * The no-argument constructor hands out numbers from 0 in declaration order, so
   * PropertiesChanged is 0, ActionCompletion 2 and ActiveMeetingsCollectionChanged 7. Reordering
   * or inserting constants changes the numbers exchanged with native code.
   */
  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged,
    ActionCompletion,
    MeetingsCollectionChanged,
    TodaysMeetingsCollectionChanged,
    FutureMeetingsCollectionChanged,
    RecentMeetingsCollectionChanged,
    ActiveMeetingsCollectionChanged;

    public final long swigValue() {
      return swigValue;
    }

    /**
     * Linear scan over values(); for example, 3 yields MeetingsCollectionChanged, while 8 matches
     * nothing and throws IllegalArgumentException.
     */
    public static CMeetingsManagerEvent.Type swigToEnum(long swigValue) {
      for (CMeetingsManagerEvent.Type swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + CMeetingsManagerEvent.Type.class + " with value " + swigValue);
    }

    private Type() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Pins an explicit number and moves the counter one past it, so later no-argument constants
     * continue from there; for example, a constant built with 10 makes the next one 11.
     */
    private Type(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    /**
     * Reuses another constant's number, giving an alias, and likewise resumes the counter just
     * after it.
     */
    private Type(CMeetingsManagerEvent.Type swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    /**
     * Number exchanged with native code, fixed when the constant is constructed.
     */
    private final long swigValue;

    // Enum constructors cannot touch the enum's own static fields, so the counter lives here
    private static class SwigNext {
      private static long next = 0;
    }
  }

}
