/*
 * Wraps a native mouse event of type, position, button, click count, scroll amounts and time
 * through a long handle. The static createInstance builds a new native event from plain values.
 * Each getter reads one field through meetingsJNI and maps the type and button codes back to Java
 * enums. Properties lists one bit per readable field. delete frees the native object at most once.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class IMouseEvent {
  private transient long swigCPtr;
  /**
   * When false, delete leaves the native object alive and only drops the handle.
   */
  protected transient boolean swigCMemOwn;

  protected IMouseEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMouseEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zeroing the handle after the optional free turns later calls, including the one from
    // finalize, into no-ops.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_IMouseEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public enum MouseEventType {
    MouseEventTypeEnter(0),
    MouseEventTypeMove,
    MouseEventTypeLeave,
    MouseEventTypeDown,
    MouseEventTypeUp,
    MouseEventTypeScroll;

    public final long swigValue() {
      return swigValue;
    }

    public static MouseEventType swigToEnum(long swigValue) {
      MouseEventType[] swigValues = MouseEventType.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[(int)swigValue].swigValue == swigValue)
        return swigValues[(int)swigValue];
      for (MouseEventType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + MouseEventType.class + " with value " + swigValue);
    }

    private MouseEventType() {
      // MouseEventTypeEnter(0) leaves the counter at 1, so Move is 1, Leave 2, Down 3, Up 4 and
      // Scroll 5.
      this.swigValue = SwigNext.next++;
    }

    private MouseEventType(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private MouseEventType(MouseEventType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

  public enum MouseButtons {
    MouseButtonNone(0),
    MouseButtonLeft(1<<0),
    MouseButtonRight(1<<1),
    MouseButtonCenter(1<<2),
    MouseButton4(1<<3),
    MouseButton5(1<<4);

    public final long swigValue() {
      return swigValue;
    }

    public static MouseButtons swigToEnum(long swigValue) {
      MouseButtons[] swigValues = MouseButtons.class.getEnumConstants();
      // For example, 4 finds MouseButton4 at position 4, whose value is 8, so the scan returns
      // MouseButtonCenter; 3, meaning left plus right, matches no constant and throws.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[(int)swigValue].swigValue == swigValue)
        return swigValues[(int)swigValue];
      for (MouseButtons swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + MouseButtons.class + " with value " + swigValue);
    }

    private MouseButtons() {
      this.swigValue = SwigNext.next++;
    }

    private MouseButtons(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private MouseButtons(MouseButtons swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    /**
     * Enum constructors may not read the enum's own static fields, so the counter lives in this
     * nested class.
     */
    private static class SwigNext {
      private static long next = 0;
    }
  }

  /**
   * Uses no instance handle and returns the new event wrapped as
   * SWIGTYPE_p_CRefCountPtrT_fuzeapp__IMouseEvent_t, not as an IMouseEvent; each enum goes across
   * as its number, and null for either one throws NullPointerException.
   */
  public static SWIGTYPE_p_CRefCountPtrT_fuzeapp__IMouseEvent_t createInstance(MouseEventType eventType, double x, double y, MouseButtons buttons, int clicks, double scrollX, double scrollY, int time) {
    return new SWIGTYPE_p_CRefCountPtrT_fuzeapp__IMouseEvent_t(meetingsJNI.IMouseEvent_createInstance(eventType.swigValue(), x, y, buttons.swigValue(), clicks, scrollX, scrollY, time), true);
  }

  public MouseEventType getType() {
    // A native code of 3 hits the fast path and gives MouseEventTypeDown; an unknown code throws
    // IllegalArgumentException.
    return MouseEventType.swigToEnum(meetingsJNI.IMouseEvent_getType(swigCPtr, this));
  }

  public double getX() {
    return meetingsJNI.IMouseEvent_getX(swigCPtr, this);
  }

  public double getY() {
    return meetingsJNI.IMouseEvent_getY(swigCPtr, this);
  }

  public MouseButtons getButtons() {
    // The native mask must equal exactly one MouseButtons value; a combined mask throws
    // IllegalArgumentException.
    return MouseButtons.swigToEnum(meetingsJNI.IMouseEvent_getButtons(swigCPtr, this));
  }

  public int getClicks() {
    return meetingsJNI.IMouseEvent_getClicks(swigCPtr, this);
  }

  public double getScrollX() {
    return meetingsJNI.IMouseEvent_getScrollX(swigCPtr, this);
  }

  public double getScrollY() {
    return meetingsJNI.IMouseEvent_getScrollY(swigCPtr, this);
  }

  public int getTime() {
    return meetingsJNI.IMouseEvent_getTime(swigCPtr, this);
  }

  public enum Properties {
    None(0),
    Type(1<<0),
    X(1<<1),
    Y(1<<2),
    Buttons(1<<3),
    ScrollX(1<<4),
    ScrollY(1<<5),
    Time(1<<6);

    public final long swigValue() {
      return swigValue;
    }

    public static Properties swigToEnum(long swigValue) {
      Properties[] swigValues = Properties.class.getEnumConstants();
      // Values 0, 1 and 2 resolve by position; 4 finds Buttons (8) at position 4, so the scan
      // returns Y, and 64 (Time) is past the length 8 and also goes to the scan.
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

}
