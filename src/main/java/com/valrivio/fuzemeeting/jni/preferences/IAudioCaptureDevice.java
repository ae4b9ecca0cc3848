/*
 * Wraps a native audio-capture device by handle and forwards its read-only getters and
 * isActionAvailable to preferencesJNI, passing the handle and the wrapper itself. delete(), which
 * finalize() also runs, frees the native object once, and only when this wrapper owns it. Native
 * and Java enum values are converted through swigValue() and swigToEnum.
 */
package com.valrivio.fuzemeeting.jni.preferences;

public class IAudioCaptureDevice {
  /**
   * Zero for a null handle or after delete(), which then does nothing.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IAudioCaptureDevice(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IAudioCaptureDevice obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize()
  {
    delete();
  }

  /**
   * Ownership is cleared before the native free and the handle after it, so repeated calls,
   * including the one from finalize(), free the object at most once.
   */
  public synchronized void delete()
  {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        preferencesJNI.delete_IAudioCaptureDevice(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The values are None 0, Id 1, Name 2, Uuid 4, Level 8 and SystemDefault 16, one bit for each
   * device field.
   */
  public enum Properties {
    None(0x0000),
    Id(0x0001),
    Name(0x0002),
    Uuid(0x0004),
    Level(0x0008),
    SystemDefault(0x0010);

    public final int swigValue() {
      return swigValue;
    }

    /**
     * For 2, index 2 is Name and is returned directly. 8 lies past the six-slot array, so the loop
     * finds Level. A combined mask such as 3 throws IllegalArgumentException.
     */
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

    /**
     * The counter sits in a nested class because enum constructors may not read the enum's own
     * static fields.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * ActionNone is 0, and ActionMax takes the counter's next value, 1.
   */
  public enum Action {
    ActionNone(0x0000),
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


  /**
   * Device fields are exposed only through getters, each a direct native call on the current
   * handle.
   */
  public int getId() {
    return preferencesJNI.IAudioCaptureDevice_getId(swigCPtr, this);
  }

  public SWIGTYPE_p_CString getName() {
    return new SWIGTYPE_p_CString(preferencesJNI.IAudioCaptureDevice_getName(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getUuid() {
    return new SWIGTYPE_p_CString(preferencesJNI.IAudioCaptureDevice_getUuid(swigCPtr, this), true);
  }

  public int getLevel() {
    return preferencesJNI.IAudioCaptureDevice_getLevel(swigCPtr, this);
  }

  public boolean getSystemDefault() {
    return preferencesJNI.IAudioCaptureDevice_getSystemDefault(swigCPtr, this);
  }

  /**
   * action must not be null, since swigValue() is called on it before the native call.
   */
  public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode reason) {
    return preferencesJNI.IAudioCaptureDevice_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

}
