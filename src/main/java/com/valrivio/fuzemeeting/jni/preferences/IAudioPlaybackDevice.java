/*
 * Wraps a native audio-playback device by handle and forwards its read-only getters and
 * isActionAvailable to preferencesJNI along with the wrapper itself. delete(), also reached
 * through finalize(), releases the native object once, and only when swigCMemOwn marks this
 * wrapper as its owner. Nested enums translate between native integers and Java constants.
 */
package com.valrivio.fuzemeeting.jni.preferences;

public class IAudioPlaybackDevice {
  /**
   * Native address of the device; it is set to zero by delete(), which makes later delete() calls
   * no-ops.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IAudioPlaybackDevice(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IAudioPlaybackDevice obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize()
  {
    delete();
  }

  /**
   * Synchronized, so concurrent calls cannot both see a nonzero owned handle and free it twice; a
   * non-owning wrapper only forgets its handle.
   */
  public synchronized void delete()
  {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        preferencesJNI.delete_IAudioPlaybackDevice(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each flag is a single bit: Id 1, Name 2, Uuid 4, Level 8 and SystemDefault 16, with None 0.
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
     * For 4, index 4 holds Level with 8, so the direct check fails and the loop returns Uuid. 16
     * is out of range and is also found by the loop. Values no constant holds throw
     * IllegalArgumentException.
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
     * Enum constructors cannot use the enum's own statics, so the sequence counter is kept in this
     * nested class.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * ActionMax is unvalued and follows ActionNone's 0, so it becomes 1.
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


  public int getId() {
    return preferencesJNI.IAudioPlaybackDevice_getId(swigCPtr, this);
  }

  /**
   * Returns a new wrapper around the native string pointer from each call.
   */
  public SWIGTYPE_p_CString getName() {
    return new SWIGTYPE_p_CString(preferencesJNI.IAudioPlaybackDevice_getName(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getUuid() {
    return new SWIGTYPE_p_CString(preferencesJNI.IAudioPlaybackDevice_getUuid(swigCPtr, this), true);
  }

  public int getLevel() {
    return preferencesJNI.IAudioPlaybackDevice_getLevel(swigCPtr, this);
  }

  public boolean getSystemDefault() {
    return preferencesJNI.IAudioPlaybackDevice_getSystemDefault(swigCPtr, this);
  }

  /**
   * The action goes out as its swigValue number and reason as its native handle; a null action
   * fails in Java before the native call.
   */
  public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode reason) {
    return preferencesJNI.IAudioPlaybackDevice_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

}
