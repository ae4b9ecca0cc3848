/*
 * Wraps a native audio-playback-device event whose address is kept in swigCPtr, and forwards every
 * query to static methods of preferencesJNI along with that address. The public constructors
 * create the native event from a properties handle or an action handle, and this wrapper owns the
 * result. delete releases an owned event once and then sets the pointer to 0, whether it is called
 * directly or from finalize. getType maps the native integer back to the nested Type enum through
 * swigToEnum.
 */
package com.valrivio.fuzemeeting.jni.preferences;

/**
 * Java handle to a native audio-playback-device event carrying property or action changes.
 */
public class CAudioPlaybackDeviceEvent {
  /**
   * Native address of the event. It is 0 after delete has run, or when nothing was wrapped.
   */
  private transient long swigCPtr;
  /**
   * When true, delete must release the native event. The flag is cleared before the release, so
   * the release happens at most once.
   */
  protected transient boolean swigCMemOwn;

  protected CAudioPlaybackDeviceEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to 0, which is the value the native side receives for a missing argument.
   */
  protected static long getCPtr(CAudioPlaybackDeviceEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that two threads, or a caller and the finalizer, cannot both see the flag set
   * and release the event twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        preferencesJNI.delete_CAudioPlaybackDeviceEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CAudioPlaybackDeviceEvent(SWIGTYPE_p_IAudioPlaybackDevice__Properties changedProperties) {
    this(preferencesJNI.new_CAudioPlaybackDeviceEvent__SWIG_0(SWIGTYPE_p_IAudioPlaybackDevice__Properties.getCPtr(changedProperties)), true);
  }

  public CAudioPlaybackDeviceEvent(SWIGTYPE_p_IAudioPlaybackDevice__Action action) {
    this(preferencesJNI.new_CAudioPlaybackDeviceEvent__SWIG_1(SWIGTYPE_p_IAudioPlaybackDevice__Action.getCPtr(action)), true);
  }

  public Type getType() {
    // this is passed along with the pointer, which keeps the wrapper reachable, and so not
    // finalized, while the native call runs.
    return Type.swigToEnum(preferencesJNI.CAudioPlaybackDeviceEvent_getType(swigCPtr, this));
  }

  public SWIGTYPE_p_IAudioPlaybackDevice__Action getAction() {
    return new SWIGTYPE_p_IAudioPlaybackDevice__Action(preferencesJNI.CAudioPlaybackDeviceEvent_getAction(swigCPtr, this), true);
  }

  public SWIGTYPE_p_IAudioPlaybackDevice__Properties getProperties() {
    return new SWIGTYPE_p_IAudioPlaybackDevice__Properties(preferencesJNI.CAudioPlaybackDeviceEvent_getProperties(swigCPtr, this), true);
  }

  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * The value is first tried as an index. For 1, swigValues[1] is ActionCapabilityChanged, whose
     * value is 1, so it is returned at once. If the constant at that index holds another value,
     * all constants are scanned. For 2 or -1 nothing matches and IllegalArgumentException is
     * thrown.
     */
    public static Type swigToEnum(int swigValue) {
      Type[] swigValues = Type.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Type swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Type.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Type() {
      // Declaration order sets the values: PropertiesChanged 0, ActionCapabilityChanged 1.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Type(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Type(Type swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
