/*
 * Wraps a native note item handle in a Java object and forwards each getter and action to a static
 * meetingsJNI function, passing the stored address and the wrapper itself. The protected
 * constructor sets the address and ownership flag once. delete, whether called directly or from
 * finalize, frees the native object only when this wrapper owns it and then zeroes the address.
 * Getters return new wrapper objects around values produced natively, and the nested enums convert
 * between Java constants and the long values that cross to native code.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class INoteItem {
  /**
   * Address of the native object; zero after delete has run, and from then on every method passes
   * 0 to meetingsJNI.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper is responsible for freeing the native object; a wrapper built with
   * false only ever drops its address.
   */
  protected transient boolean swigCMemOwn;
  
  protected INoteItem(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * A null wrapper maps to address 0, so a null argument crosses the boundary as a zero address
   * instead of throwing.
   */
  protected static long getCPtr(INoteItem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({"deprecation", "unused"})
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so a finalizer thread and an explicit call cannot both reach the native delete.
   * The owner flag is cleared before the native call and the address is zeroed afterwards, so a
   * second call does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_INoteItem(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SWIGTYPE_p_CString getTitle() {
    return new SWIGTYPE_p_CString(meetingsJNI.INoteItem_getTitle(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getUrl() {
    return new SWIGTYPE_p_CString(meetingsJNI.INoteItem_getUrl(swigCPtr, this), true);
  }

  public SWIGTYPE_p_time_t getModifiedTime() {
    return new SWIGTYPE_p_time_t(meetingsJNI.INoteItem_getModifiedTime(swigCPtr, this), true);
  }

  public void sendLoadReport(boolean success, int loadTime) {
    meetingsJNI.INoteItem_sendLoadReport(swigCPtr, this, success, loadTime);
  }

  /**
   * Returns nothing; any results reach the caller only through the vector whose address is passed.
   */
  public void getJavaScriptCommands(SWIGTYPE_p_std__vectorT_CString_t javaScriptCommandCollection) {
    meetingsJNI.INoteItem_getJavaScriptCommands(swigCPtr, this, SWIGTYPE_p_std__vectorT_CString_t.getCPtr(javaScriptCommandCollection));
  }

  public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode reason) {
    return meetingsJNI.INoteItem_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

  /**
   * Bit flags with one bit per named property, from Title at 0x1 up to LocalAttendeeColor at 0x8.
   */
  public enum Properties {
    None(0),
    Title(0x1),
    Url(0x2),
    ModifiedTime(0x4),
    LocalAttendeeColor(0x8);

    public final long swigValue() {
      return swigValue;
    }

    /**
     * Linear search for an exact match. A combined mask such as Title|Url (0x3) matches no
     * constant and throws IllegalArgumentException.
     */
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

    /**
     * The counter lives in a separate class because an enum constructor may not read the enum's
     * own static fields. Each explicit value resets it to that value plus one.
     */
    private static class SwigNext {
      private static long next = 0;
    }
  }

  public enum Action {
    ActionNone(0),
    /**
     * ActionMax has no argument, so it takes the counter left by ActionNone(0), which is 1.
     */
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

    private static class SwigNext {
      private static long next = 0;
    }
  }

}
