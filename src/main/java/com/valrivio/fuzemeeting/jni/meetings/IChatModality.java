/*
 * Wraps a native chat channel by its long handle: it reports whether chat is locked, sends a
 * message to a recipient, locks chat by a flag, passes a caller-supplied vector for chat items and
 * requests the next page, all through meetingsJNI. Commands return an error-code wrapper. delete
 * frees the native object only when owned, and finalize calls delete.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class IChatModality {
  private transient long swigCPtr;
  /**
   * Ownership flag; delete clears it before the native free so the free runs once.
   */
  protected transient boolean swigCMemOwn;

  protected IChatModality(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IChatModality obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_IChatModality(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * None is 0 and Locked is 1; swigToEnum throws IllegalArgumentException for any other code.
   */
  public enum Properties {
    None(0),
    Locked(1);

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
   * After ActionNone(0) the codes count up: Send 1, Lock 2, ActionMax 3.
   */
  public enum Action {
    ActionNone(0),
    Send,
    Lock,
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
     * Per-enum counter for implicit codes, in a nested class because enum constructors cannot read
     * the enum's static fields.
     */
    private static class SwigNext {
      private static long next = 0;
    }
  }

  public boolean getLocked() {
    return meetingsJNI.IChatModality_getLocked(swigCPtr, this);
  }

  /**
   * Both strings are passed as handles taken from their wrappers.
   */
  public SWIGTYPE_p_ErrorCode send(SWIGTYPE_p_CString to, SWIGTYPE_p_CString message) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IChatModality_send(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(to), SWIGTYPE_p_CString.getCPtr(message)), true);
  }

  public SWIGTYPE_p_ErrorCode lock(boolean lock) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IChatModality_lock(swigCPtr, this, lock), true);
  }

  /**
   * Returns nothing, so any items must come back through the passed vector.
   */
  public void getChatItems(SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IChatItem_t_t chatItemsCollection) {
    meetingsJNI.IChatModality_getChatItems(swigCPtr, this, SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IChatItem_t_t.getCPtr(chatItemsCollection));
  }

  public SWIGTYPE_p_ErrorCode fetchNextPage() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IChatModality_fetchNextPage(swigCPtr, this), true);
  }

  /**
   * Passes the action's numeric code, for example 1 for Send, with the reason wrapper's handle; a
   * null action throws NullPointerException first.
   */
  public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode reason) {
    return meetingsJNI.IChatModality_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

}
