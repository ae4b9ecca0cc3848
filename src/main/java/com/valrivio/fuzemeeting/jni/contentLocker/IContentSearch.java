/*
 * Wraps a native content search held as a raw address, forwarding each call with that address to
 * contentLockerJNI. start takes a search term and stop takes none, and both return an error-code
 * wrapper. isInProgress and getErrorCode read the search's native state, and getContents passes a
 * native list of item pointers by address. Release follows the ownership-flag pattern, with
 * finalize calling delete.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class IContentSearch {
  /**
   * Native address used by every call below; it is 0 once delete has run.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IContentSearch(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IContentSearch obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native release, and the address is zeroed whether or not this
   * wrapper owned the search, so a second call is a no-op.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        contentLockerJNI.delete_IContentSearch(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SWIGTYPE_p_ErrorCode getErrorCode() {
    return new SWIGTYPE_p_ErrorCode(contentLockerJNI.IContentSearch_getErrorCode(swigCPtr, this), true);
  }

  public boolean isInProgress() {
    return contentLockerJNI.IContentSearch_isInProgress(swigCPtr, this);
  }

  /**
   * The term is passed by address; a null term reaches native code as 0.
   */
  public SWIGTYPE_p_ErrorCode start(SWIGTYPE_p_CString searchTerm) {
    return new SWIGTYPE_p_ErrorCode(contentLockerJNI.IContentSearch_start(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(searchTerm)), true);
  }

  public SWIGTYPE_p_ErrorCode stop() {
    return new SWIGTYPE_p_ErrorCode(contentLockerJNI.IContentSearch_stop(swigCPtr, this), true);
  }

  /**
   * Returns nothing in Java, so any results come back only through the native list whose address
   * is passed.
   */
  public void getContents(SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IContentItem_t_t ContentCollection) {
    contentLockerJNI.IContentSearch_getContents(swigCPtr, this, SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IContentItem_t_t.getCPtr(ContentCollection));
  }

  /**
   * action.swigValue() throws NullPointerException on a null action, while a null reason is passed
   * as 0.
   */
  public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode reason) {
    return contentLockerJNI.IContentSearch_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

  public enum Properties {
    /**
     * None, IsInProgress and Error have the values 0, 1 and 2, equal to their positions, so
     * lookups take the direct path.
     */
    None(0),
    IsInProgress(0x1),
    Error(0x2);

    public final int swigValue() {
      return swigValue;
    }

    public static Properties swigToEnum(int swigValue) {
      Properties[] swigValues = Properties.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Properties swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Properties.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Properties() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Properties(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Properties(Properties swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  public enum Action {
    /**
     * After ActionNone(0), the counter gives Start 1, Stop 2 and ActionMax 3.
     */
    ActionNone(0),
    Start,
    Stop,
    ActionMax;

    public final int swigValue() {
      return swigValue;
    }

    public static Action swigToEnum(int swigValue) {
      Action[] swigValues = Action.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Action swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Action.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Action() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Action(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Action(Action swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
