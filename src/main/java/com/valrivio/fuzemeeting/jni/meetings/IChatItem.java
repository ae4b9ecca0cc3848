/*
 * Wraps one native chat message by its long handle and reads its recipient, sender, text, message
 * id, timestamp and presenter-group flag through meetingsJNI, each string or time value arriving
 * in a new wrapper per call. delete frees the native message only when this wrapper owns it, and
 * finalize calls delete. Nested enums give property bit codes and the action codes that
 * isActionAvailable sends.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class IChatItem {
  private transient long swigCPtr;
  /**
   * True when this wrapper owns the native message; delete clears it before freeing.
   */
  protected transient boolean swigCMemOwn;

  protected IChatItem(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IChatItem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * A second call finds the handle already 0 and returns at once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_IChatItem(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Codes are single bits, 1 through 32, but swigToEnum needs an exact match, so a mix such as To
   * plus From (3) throws IllegalArgumentException.
   */
  public enum Properties {
    None(0),
    To(1),
    From(2),
    Message(4),
    Timestamp(8),
    GroupToPresenters(16),
    MessageId(32);

    public final long swigValue() {
      return swigValue;
    }

    public static Properties swigToEnum(long swigValue) {
      for (Properties swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Properties.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Properties() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Properties(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Properties(Properties swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

  /**
   * ActionMax follows ActionNone(0) and so takes code 1; these are the only two codes
   * isActionAvailable can send.
   */
  public enum Action {
    ActionNone(0),
    ActionMax;

    public final long swigValue() {
      return swigValue;
    }

    public static Action swigToEnum(long swigValue) {
      for (Action swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Action.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Action() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Action(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Action(Action swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    /**
     * Counter for implicit codes; a nested class is needed because enum constructors cannot read
     * the enum's static fields.
     */
    private static class SwigNext {
      private static long next = 0;
    }
  }

  public SWIGTYPE_p_CString getTo() {
    return new SWIGTYPE_p_CString(meetingsJNI.IChatItem_getTo(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getFrom() {
    return new SWIGTYPE_p_CString(meetingsJNI.IChatItem_getFrom(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getMessage() {
    return new SWIGTYPE_p_CString(meetingsJNI.IChatItem_getMessage(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getMessageId() {
    return new SWIGTYPE_p_CString(meetingsJNI.IChatItem_getMessageId(swigCPtr, this), true);
  }

  public SWIGTYPE_p_time_t getTimeStamp() {
    return new SWIGTYPE_p_time_t(meetingsJNI.IChatItem_getTimeStamp(swigCPtr, this), true);
  }

  public boolean getGroupToPresenters() {
    return meetingsJNI.IChatItem_getGroupToPresenters(swigCPtr, this);
  }

  /**
   * A null action throws NullPointerException before reaching native code.
   */
  public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode reason) {
    return meetingsJNI.IChatItem_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

}
