/*
 * Wraps a native orientation monitor through the raw address in swigCPtr and calls static methods
 * in contactsJNI. getOrientationState maps the native int to a DeviceOrientationState. delete,
 * which finalize also runs, frees the native object only when this wrapper owns it, then zeroes
 * the address.
 */
package com.valrivio.fuzemeeting.jni.orientation;

@SuppressWarnings("UnusedDeclaration")
public class IOrientationStateMonitor {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IOrientationStateMonitor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IOrientationStateMonitor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and repeatable: ownership is cleared before the native free and the address is
   * zeroed after it, so repeat calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        contactsJNI.delete_IOrientationStateMonitor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns the reference-counted native handle as an opaque wrapper, not as an
   * IOrientationStateMonitor.
   */
  public static SWIGTYPE_p_CRefCountPtrT_fuzeapp__IOrientationStateMonitor_t getInstance() {
    return new SWIGTYPE_p_CRefCountPtrT_fuzeapp__IOrientationStateMonitor_t(contactsJNI.IOrientationStateMonitor_getInstance(), true);
  }

  /**
   * Passing this as well keeps the wrapper reachable, so the finalizer cannot free the object
   * during the native call.
   */
  public DeviceOrientationState getOrientationState() {
    return DeviceOrientationState.swigToEnum(contactsJNI.IOrientationStateMonitor_getOrientationState(swigCPtr, this));
  }

  /**
   * Values are set explicitly: None is 0 and OrientationState is 1, which leaves SwigNext.next at
   * 2.
   */
  public enum Properties {
    None(0),
    OrientationState(1);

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

    private Properties() {
      swigValue = SwigNext.next++;
    }

    private Properties(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue + 1;
    }

    private Properties(Properties swigEnum) {
      swigValue = swigEnum.swigValue;
      SwigNext.next = swigValue + 1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  public enum DeviceOrientationState {
    OrientationUp,
    OrientationDown,
    OrientationRight,
    OrientationLeft;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Constants take 0 to 3 in declaration order, so swigToEnum(2) returns OrientationRight by
     * index, while -1 or 4 fail the scan and throw IllegalArgumentException.
     */
    public static DeviceOrientationState swigToEnum(int swigValue) {
      DeviceOrientationState[] swigValues = DeviceOrientationState.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (DeviceOrientationState swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + DeviceOrientationState.class + " with value " + swigValue);
    }

    private DeviceOrientationState() {
      swigValue = SwigNext.next++;
    }

    private DeviceOrientationState(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue + 1;
    }

    private DeviceOrientationState(DeviceOrientationState swigEnum) {
      swigValue = swigEnum.swigValue;
      SwigNext.next = swigValue + 1;
    }

    private final int swigValue;

    /**
     * A holder class is needed because enum constructors cannot touch the enum's own non-constant
     * static fields.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }
}
