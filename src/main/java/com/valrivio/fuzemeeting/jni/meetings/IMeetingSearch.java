/*
 * Wraps a native meeting search through a long handle, and each call passes that handle to
 * meetingsJNI. A caller starts a search with a term, checks isInProgress or getErrorCode, reads
 * results into a native collection it supplies, and stops the search with stop. The handle and the
 * ownership flag are the only state; delete releases the native object at most once.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class IMeetingSearch {
  private transient long swigCPtr;
  /**
   * When false, delete only drops the handle and leaves the native object alive.
   */
  protected transient boolean swigCMemOwn;

  protected IMeetingSearch(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMeetingSearch obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Clearing the flag before the native free and zeroing the handle afterwards make later calls
    // do nothing, including the one from finalize; synchronized keeps two threads from freeing the
    // same object.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_IMeetingSearch(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public enum Properties {
    None(0),
    IsInProgress(1<<0),
    Error(1<<1);

    public final long swigValue() {
      return swigValue;
    }

    public static Properties swigToEnum(long swigValue) {
      Properties[] swigValues = Properties.class.getEnumConstants();
      // The values 0, 1 and 2 equal their constants' positions, so they index the array directly;
      // any other value falls through to the scan and then to the exception.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[(int)swigValue].swigValue == swigValue)
        return swigValues[(int)swigValue];
      for (Properties swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Properties.class + " with value " + swigValue);
    }

    private Properties() {
      this.swigValue = SwigNext.next++;
    }

    private Properties(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private Properties(Properties swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

  public enum Action {
    ActionNone(0),
    Start,
    Stop,
    ActionMax;

    public final long swigValue() {
      return swigValue;
    }

    public static Action swigToEnum(long swigValue) {
      Action[] swigValues = Action.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[(int)swigValue].swigValue == swigValue)
        return swigValues[(int)swigValue];
      for (Action swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Action.class + " with value " + swigValue);
    }

    private Action() {
      // A constant without a value takes the counter, which ActionNone(0) set to 1, so Start is 1,
      // Stop is 2 and ActionMax is 3.
      this.swigValue = SwigNext.next++;
    }

    private Action(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private Action(Action swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

  public SWIGTYPE_p_ErrorCode getErrorCode() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeetingSearch_getErrorCode(swigCPtr, this), true);
  }

  public boolean isInProgress() {
    return meetingsJNI.IMeetingSearch_isInProgress(swigCPtr, this);
  }

  public SWIGTYPE_p_ErrorCode start(SWIGTYPE_p_CString searchTerm) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeetingSearch_start(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(searchTerm)), true);
  }

  public SWIGTYPE_p_ErrorCode stop() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeetingSearch_stop(swigCPtr, this), true);
  }

  public void getMeetings(SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IMeeting_t_t MeetingCollection) {
    // The method returns nothing, so the meetings reach the caller only through the collection
    // passed by handle.
    meetingsJNI.IMeetingSearch_getMeetings(swigCPtr, this, SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IMeeting_t_t.getCPtr(MeetingCollection));
  }

  public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode reason) {
    // A null action throws NullPointerException here, before any native call is made.
    return meetingsJNI.IMeetingSearch_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

}
