/*
 * Wraps a native preferences event whose address lives in swigCPtr; every query is a call into
 * preferencesJNI with that address. Six public constructors each build and own a native event from
 * one kind of payload: changed properties, an action, an action with an error code, or a pair of
 * added and removed collections of audio capture, audio playback or video devices. A reader calls
 * getType and then the matching getter. Device changes are read by handing in a collection for the
 * native side to fill. delete releases an owned event once, whether it is called directly or by
 * finalize.
 */
package com.valrivio.fuzemeeting.jni.preferences;

/**
 * Java handle to a native preferences event carrying property, action, action completion or
 * device collection changes.
 */
public class CPreferencesEvent {
  /**
   * Native address of the wrapped event. 0 means none, or that delete has already run.
   */
  private transient long swigCPtr;
  /**
   * Decides whether delete hands the pointer to preferencesJNI.delete_CPreferencesEvent. It is
   * false for a wrapper built around an address it does not own.
   */
  protected transient boolean swigCMemOwn;

  protected CPreferencesEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets other wrappers pass this event to native calls; a null event becomes 0.
   */
  protected static long getCPtr(CPreferencesEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The flag is cleared before the native call, so a second delete, or finalize after an explicit
   * delete, finds swigCPtr already 0 and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        preferencesJNI.delete_CPreferencesEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The one-argument constructors differ only by parameter type, so a literal null argument does
   * not compile. Cast it to the wanted handle type.
   */
  public CPreferencesEvent(SWIGTYPE_p_IPreferences__Properties changedProperties) {
    this(preferencesJNI.new_CPreferencesEvent__SWIG_0(SWIGTYPE_p_IPreferences__Properties.getCPtr(changedProperties)), true);
  }

  public CPreferencesEvent(SWIGTYPE_p_IPreferences__Action action) {
    this(preferencesJNI.new_CPreferencesEvent__SWIG_1(SWIGTYPE_p_IPreferences__Action.getCPtr(action)), true);
  }

  /**
   * Takes the action together with its error code. Each handle is turned into a raw address by its
   * own getCPtr before the native constructor is called.
   */
  public CPreferencesEvent(SWIGTYPE_p_IPreferences__Action action, SWIGTYPE_p_ErrorCode error) {
    this(preferencesJNI.new_CPreferencesEvent__SWIG_2(SWIGTYPE_p_IPreferences__Action.getCPtr(action), SWIGTYPE_p_ErrorCode.getCPtr(error)), true);
  }

  /**
   * Each collection constructor takes the added devices first and the removed ones second. A null
   * collection reaches the native side as 0 through getCPtr. The two-argument constructors share
   * arity, so passing two literal nulls is ambiguous.
   */
  public CPreferencesEvent(SWIGTYPE_p_IPreferences__AudioCaptureDeviceCollection added, SWIGTYPE_p_IPreferences__AudioCaptureDeviceCollection removed) {
    this(preferencesJNI.new_CPreferencesEvent__SWIG_3(SWIGTYPE_p_IPreferences__AudioCaptureDeviceCollection.getCPtr(added), SWIGTYPE_p_IPreferences__AudioCaptureDeviceCollection.getCPtr(removed)), true);
  }

  public CPreferencesEvent(SWIGTYPE_p_IPreferences__AudioPlaybackDeviceCollection added, SWIGTYPE_p_IPreferences__AudioPlaybackDeviceCollection removed) {
    this(preferencesJNI.new_CPreferencesEvent__SWIG_4(SWIGTYPE_p_IPreferences__AudioPlaybackDeviceCollection.getCPtr(added), SWIGTYPE_p_IPreferences__AudioPlaybackDeviceCollection.getCPtr(removed)), true);
  }

  public CPreferencesEvent(SWIGTYPE_p_IPreferences__VideoDeviceCollection added, SWIGTYPE_p_IPreferences__VideoDeviceCollection removed) {
    this(preferencesJNI.new_CPreferencesEvent__SWIG_5(SWIGTYPE_p_IPreferences__VideoDeviceCollection.getCPtr(added), SWIGTYPE_p_IPreferences__VideoDeviceCollection.getCPtr(removed)), true);
  }

  public Type getType() {
    // Passing this keeps the wrapper reachable for the length of the native call that reads
    // swigCPtr.
    return Type.swigToEnum(preferencesJNI.CPreferencesEvent_getType(swigCPtr, this));
  }

  public SWIGTYPE_p_IPreferences__Action getAction() {
    return new SWIGTYPE_p_IPreferences__Action(preferencesJNI.CPreferencesEvent_getAction(swigCPtr, this), true);
  }

  public SWIGTYPE_p_IPreferences__Properties getProperties() {
    return new SWIGTYPE_p_IPreferences__Properties(preferencesJNI.CPreferencesEvent_getProperties(swigCPtr, this), true);
  }

  /**
   * Returns a new handle around the address from the native call, created with its ownership flag
   * set.
   */
  public SWIGTYPE_p_ErrorCode getErrorCode() {
    return new SWIGTYPE_p_ErrorCode(preferencesJNI.CPreferencesEvent_getErrorCode(swigCPtr, this), true);
  }

  /**
   * The caller supplies the collection to be filled; nothing is returned.
   */
  public void getAddedAudioCaptureDevices(SWIGTYPE_p_IPreferences__AudioCaptureDeviceCollection collection) {
    preferencesJNI.CPreferencesEvent_getAddedAudioCaptureDevices(swigCPtr, this, SWIGTYPE_p_IPreferences__AudioCaptureDeviceCollection.getCPtr(collection));
  }

  public void getRemovedAudioCaptureDevices(SWIGTYPE_p_IPreferences__AudioCaptureDeviceCollection collection) {
    preferencesJNI.CPreferencesEvent_getRemovedAudioCaptureDevices(swigCPtr, this, SWIGTYPE_p_IPreferences__AudioCaptureDeviceCollection.getCPtr(collection));
  }

  /**
   * The caller creates the collection beforehand; only its address, taken through getCPtr, is
   * passed to the native call.
   */
  public void getAddedAudioPlaybackDevices(SWIGTYPE_p_IPreferences__AudioPlaybackDeviceCollection collection) {
    preferencesJNI.CPreferencesEvent_getAddedAudioPlaybackDevices(swigCPtr, this, SWIGTYPE_p_IPreferences__AudioPlaybackDeviceCollection.getCPtr(collection));
  }

  public void getRemovedAudioPlaybackDevices(SWIGTYPE_p_IPreferences__AudioPlaybackDeviceCollection collection) {
    preferencesJNI.CPreferencesEvent_getRemovedAudioPlaybackDevices(swigCPtr, this, SWIGTYPE_p_IPreferences__AudioPlaybackDeviceCollection.getCPtr(collection));
  }

  public void getAddedVideoDevices(SWIGTYPE_p_IPreferences__VideoDeviceCollection collection) {
    preferencesJNI.CPreferencesEvent_getAddedVideoDevices(swigCPtr, this, SWIGTYPE_p_IPreferences__VideoDeviceCollection.getCPtr(collection));
  }

  public void getRemovedVideoDevices(SWIGTYPE_p_IPreferences__VideoDeviceCollection collection) {
    preferencesJNI.CPreferencesEvent_getRemovedVideoDevices(swigCPtr, this, SWIGTYPE_p_IPreferences__VideoDeviceCollection.getCPtr(collection));
  }

  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged,
    ActionCompletion,
    AudioCaptureDevicesCollectionChanged,
    AudioPlaybackDevicesCollectionChanged,
    VideoDevicesCollectionChanged;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * For 3, the index check finds AudioCaptureDevicesCollectionChanged at swigValues[3] with
     * value 3 and returns it without scanning. 6 lies past the six constants, so the scan finds
     * nothing and the IllegalArgumentException names the value.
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
      // Declaration order sets the values: PropertiesChanged 0, ActionCapabilityChanged 1,
      // ActionCompletion 2, then the three device collections 3 to 5.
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

    /**
     * The counter lives in a nested class because an enum constructor may not use the enum's own
     * static fields. The nested class is initialised to 0 on first use, inside the first
     * constructor call.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
