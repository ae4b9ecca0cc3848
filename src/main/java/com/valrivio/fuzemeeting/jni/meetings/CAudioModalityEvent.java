/*
 * SWIG proxy for a native audio-modality event, built either from changed properties or from an
 * action. getType reports which of the two it is. getProperties or getAction then returns the
 * detail as an IAudioModality enum decoded from its native number. The proxy owns what its public
 * constructors create and frees it once in delete().
 */
package com.valrivio.fuzemeeting.jni.meetings;

/**
 * Java wrapper around a native audio-modality event carrying property or action changes.
 */
public class CAudioModalityEvent {
  private transient long swigCPtr;
  /**
   * Ownership flag; it is false after delete() and for proxies made with cMemoryOwn false.
   */
  protected transient boolean swigCMemOwn;

  protected CAudioModalityEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CAudioModalityEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    // Fallback release at garbage collection; calling delete() frees the native memory without
    // waiting for it.
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_CAudioModalityEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CAudioModalityEvent(IAudioModality.Properties changedProperties) {
    this(meetingsJNI.new_CAudioModalityEvent__SWIG_0(changedProperties.swigValue()), true);
  }

  public CAudioModalityEvent(IAudioModality.Action action) {
    this(meetingsJNI.new_CAudioModalityEvent__SWIG_1(action.swigValue()), true);
  }

  public CAudioModalityEvent.Type getType() {
    // An unknown native type number makes swigToEnum throw IllegalArgumentException.
    return CAudioModalityEvent.Type.swigToEnum(meetingsJNI.CAudioModalityEvent_getType(swigCPtr, this));
  }

  public IAudioModality.Action getAction() {
    return IAudioModality.Action.swigToEnum(meetingsJNI.CAudioModalityEvent_getAction(swigCPtr, this));
  }

  public IAudioModality.Properties getProperties() {
    return IAudioModality.Properties.swigToEnum(meetingsJNI.CAudioModalityEvent_getProperties(swigCPtr, this));
  }

  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged;

    public final long swigValue() {
      return swigValue;
    }

    public static CAudioModalityEvent.Type swigToEnum(long swigValue) {
      // Linear scan; e.g. 1 matches ActionCapabilityChanged after one miss.
      for (CAudioModalityEvent.Type swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + CAudioModalityEvent.Type.class + " with value " + swigValue);
    }

    private Type() {
      // Declaration order sets the values: PropertiesChanged 0, ActionCapabilityChanged 1.
      this.swigValue = SwigNext.next++;
    }

    private Type(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private Type(CAudioModalityEvent.Type swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      /**
       * Nested so that the enum constructors can update it while the constants are being created.
       */
      private static long next = 0;
    }
  }

}
