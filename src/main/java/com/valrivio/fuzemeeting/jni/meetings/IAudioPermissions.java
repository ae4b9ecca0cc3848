/*
 * Wraps a native audio-permissions object by its long handle and reads its settings through
 * meetingsJNI: boolean flags for dial-in, call-me, toll-free, VoIP and inviting users, and string
 * values such as the moderator PIN and dial-in numbers. Lifetime follows the same ownership rule
 * as the other wrappers in this package: delete frees the native object only if owned, and
 * finalize calls delete. The two nested enums hold one and two codes.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class IAudioPermissions {
  private transient long swigCPtr;
  /**
   * Set when this wrapper must free the native object; delete clears it first so the free happens
   * once.
   */
  protected transient boolean swigCMemOwn;

  protected IAudioPermissions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null so an absent wrapper still yields a handle.
   */
  protected static long getCPtr(IAudioPermissions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Zeroes the handle whether or not it frees, so later getters pass 0 to native code.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_IAudioPermissions(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * None(0) is the only constant, so swigToEnum accepts 0 and throws IllegalArgumentException for
   * any other code.
   */
  public enum Properties {
    None(0);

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

    /**
     * Counter for implicit codes, kept in a nested class since enum constructors cannot touch the
     * enum's static fields.
     */
    private static class SwigNext {
      private static long next = 0;
    }
  }

  /**
   * ActionMax has no explicit code and follows ActionNone(0), so it gets 1.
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

    private static class SwigNext {
      private static long next = 0;
    }
  }

  public boolean getDialIn() {
    return meetingsJNI.IAudioPermissions_getDialIn(swigCPtr, this);
  }

  public boolean getInternationalDial() {
    return meetingsJNI.IAudioPermissions_getInternationalDial(swigCPtr, this);
  }

  public boolean getCallMe() {
    return meetingsJNI.IAudioPermissions_getCallMe(swigCPtr, this);
  }

  public boolean getTollFree() {
    return meetingsJNI.IAudioPermissions_getTollFree(swigCPtr, this);
  }

  public boolean getVoip() {
    return meetingsJNI.IAudioPermissions_getVoip(swigCPtr, this);
  }

  public boolean getInviteUsers() {
    return meetingsJNI.IAudioPermissions_getInviteUsers(swigCPtr, this);
  }

  /**
   * Each string getter builds a new SWIGTYPE_p_CString around the native return value on every
   * call.
   */
  public SWIGTYPE_p_CString getModeratorPin() {
    return new SWIGTYPE_p_CString(meetingsJNI.IAudioPermissions_getModeratorPin(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getDialInNumber() {
    return new SWIGTYPE_p_CString(meetingsJNI.IAudioPermissions_getDialInNumber(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getIntlNumbersUrl() {
    return new SWIGTYPE_p_CString(meetingsJNI.IAudioPermissions_getIntlNumbersUrl(swigCPtr, this), true);
  }

  public boolean getShowIntlNumbers() {
    return meetingsJNI.IAudioPermissions_getShowIntlNumbers(swigCPtr, this);
  }

  public SWIGTYPE_p_CString getTollFreeNumber() {
    return new SWIGTYPE_p_CString(meetingsJNI.IAudioPermissions_getTollFreeNumber(swigCPtr, this), true);
  }

  public boolean getShowTollFreeNumber() {
    return meetingsJNI.IAudioPermissions_getShowTollFreeNumber(swigCPtr, this);
  }

}
