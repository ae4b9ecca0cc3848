/*
 * Wraps a native screen sharing item that reports a numeric id and a name and answers whether an
 * action is available, each through a direct meetingsJNI call with the stored address.
 * Construction records the native address and ownership. delete frees the native object once when
 * owned and then zeroes the address, so later calls pass 0. The nested enums map constants to the
 * long values used across the native boundary.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class IScreenSharingItem {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected IScreenSharingItem(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(IScreenSharingItem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({"deprecation", "unused"})
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized release: the owner flag is cleared before the native delete so it runs at most
   * once, and the address is zeroed even for non-owning wrappers.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_IScreenSharingItem(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The id comes back as a primitive long with no wrapper object, unlike the name.
   */
  public long getId() {
    return meetingsJNI.IScreenSharingItem_getId(swigCPtr, this);
  }

  public SWIGTYPE_p_CString getName() {
    return new SWIGTYPE_p_CString(meetingsJNI.IScreenSharingItem_getName(swigCPtr, this), true);
  }

  /**
   * action.swigValue() converts the constant to the long sent across; here only ActionNone (0) and
   * ActionMax (1) exist.
   */
  public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode reason) {
    return meetingsJNI.IScreenSharingItem_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

  /**
   * Id at 0x1 and Name at 0x2 are separate bits; swigToEnum(3) throws because only single exact
   * values match.
   */
  public enum Properties {
    None(0),
    Id(0x1),
    Name(0x2);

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

  public enum Action {
    ActionNone(0),
    /**
     * ActionMax has no argument, so it gets the counter left by ActionNone(0), which is 1.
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

    /**
     * The counter is set during constant creation, and each explicit value resets it to that value
     * plus one.
     */
    private static class SwigNext {
      private static long next = 0;
    }
  }

}
