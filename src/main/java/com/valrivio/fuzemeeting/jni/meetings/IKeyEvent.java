/*
 * Wraps an object, reached through a long handle, that reports a key event's type, code,
 * modifiers, text and time by calling meetingsJNI with that handle. The static createInstance
 * builds a new one from Java values without any existing instance. The handle it returns is
 * wrapped in a SWIGTYPE_p_CRefCountPtrT_fuzeapp__IKeyEvent_t rather than in this class. Enum
 * results are converted by swigToEnum, which accepts only exact constant values. delete and
 * finalize end this wrapper's use of its handle.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class IKeyEvent {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IKeyEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IKeyEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * A second call sees handle 0 and returns; only an owning wrapper triggers delete_IKeyEvent.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_IKeyEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Static, so no instance handle is passed; the enums go in as their swigValue longs and text as
   * its handle, 0 when null. A null eventType or modifiers throws NullPointerException before the
   * call.
   */
  public static SWIGTYPE_p_CRefCountPtrT_fuzeapp__IKeyEvent_t createInstance(KeyEventType eventType, int code, KeyEventModifiers modifiers, SWIGTYPE_p_CString text, int time) {
    return new SWIGTYPE_p_CRefCountPtrT_fuzeapp__IKeyEvent_t(meetingsJNI.IKeyEvent_createInstance(eventType.swigValue(), code, modifiers.swigValue(), SWIGTYPE_p_CString.getCPtr(text), time), true);
  }

  public KeyEventType getType() {
    // A value with no matching KeyEventType constant makes swigToEnum throw
    // IllegalArgumentException.
    return KeyEventType.swigToEnum(meetingsJNI.IKeyEvent_getType(swigCPtr, this));
  }

  public int getCode() {
    return meetingsJNI.IKeyEvent_getCode(swigCPtr, this);
  }

  public KeyEventModifiers getModifiers() {
    // Only single-constant values convert; Shift plus Control gives 2 | 4 = 6, which has no
    // constant, so swigToEnum throws IllegalArgumentException.
    return KeyEventModifiers.swigToEnum(meetingsJNI.IKeyEvent_getModifiers(swigCPtr, this));
  }

  public SWIGTYPE_p_CString getText() {
    return new SWIGTYPE_p_CString(meetingsJNI.IKeyEvent_getText(swigCPtr, this), true);
  }

  public int getTime() {
    return meetingsJNI.IKeyEvent_getTime(swigCPtr, this);
  }

  /**
   * Bit values from 1 up to Time at 0x10 (16).
   */
  public enum Properties {
    None(0),
    Type(0x00000001),
    Code(0x00000002),
    Modifiers(0x00000004),
    Text(0x00000008),
    Time(0x00000010);

    public final long swigValue() {
      return swigValue;
    }

    public static Properties swigToEnum(long swigValue) {
      Properties[] swigValues = Properties.class.getEnumConstants();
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
   * Each modifier is one bit, from CapsLockKey 1 to FunctionKey 0x80 (128), so createInstance can
   * pass only one modifier or none.
   */
  public enum KeyEventModifiers {
    ModifiersNone(0),
    CapsLockKey(0x00000001),
    ShiftKey(0x00000002),
    ControlKey(0x00000004),
    AlternateKey(0x00000008),
    CommandKey(0x00000010),
    NumericPadKey(0x00000020),
    HelpKey(0x00000040),
    FunctionKey(0x00000080);

    public final long swigValue() {
      return swigValue;
    }

    /**
     * Returns the first constant whose value equals the argument exactly, otherwise throws
     * IllegalArgumentException.
     */
    public static KeyEventModifiers swigToEnum(long swigValue) {
      KeyEventModifiers[] swigValues = KeyEventModifiers.class.getEnumConstants();
      for (KeyEventModifiers swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + KeyEventModifiers.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private KeyEventModifiers() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private KeyEventModifiers(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private KeyEventModifiers(KeyEventModifiers swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

  /**
   * KeyEventTypeDown(0) sets the counter to 1, so KeyEventTypeUp takes 1.
   */
  public enum KeyEventType {
    KeyEventTypeDown(0),
    KeyEventTypeUp;

    public final long swigValue() {
      return swigValue;
    }

    public static KeyEventType swigToEnum(long swigValue) {
      KeyEventType[] swigValues = KeyEventType.class.getEnumConstants();
      for (KeyEventType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + KeyEventType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private KeyEventType() {
      // Unnumbered constants take the counter's current value and then advance it by one.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private KeyEventType(long swigValue) {
      this.swigValue = swigValue;
      // Each explicit value resets the counter to that value plus one, so numbering resumes after
      // the last explicit constant.
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private KeyEventType(KeyEventType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

}
