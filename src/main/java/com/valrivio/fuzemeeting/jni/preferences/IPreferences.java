/*
 * Wraps a native preferences object for Java. Each instance holds the native address and an
 * ownership flag, and every accessor forwards that address plus the wrapper itself to a matching
 * static method in preferencesJNI. Any returned native value is wrapped in a new typed pointer
 * object. Enums cross the boundary as ints, mapped by swigValue and swigToEnum on the nested
 * enums, while strings, devices, error codes and meeting modes travel as pointer wrappers whose
 * addresses come from their getCPtr. Native memory is released through delete, called explicitly
 * or from finalize, and any call after that sends a zero address.
 */
package com.valrivio.fuzemeeting.jni.preferences;

public class IPreferences {
  /**
   * Address of the native object; zero once delete has run. Transient keeps it out of Java
   * serialization, since an address means nothing in another process.
   */
  private transient long swigCPtr;
  /**
   * True only when this wrapper must free the native object; when it is false, delete only forgets
   * the address.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Takes an existing native address without any native call; cMemoryOwn decides whether delete
   * will later free it.
   */
  protected IPreferences(long cPtr, boolean cMemoryOwn) { swigCMemOwn = cMemoryOwn; swigCPtr = cPtr; }
  /**
   * Returns zero for a null wrapper, so callers can pass an absent object across the boundary
   * without their own null check.
   */
  protected static long getCPtr(IPreferences obj) { return (obj == null) ? 0 : obj.swigCPtr; }

  /**
   * Runs delete when the wrapper is garbage collected, so an owned native object is freed even if
   * no one called delete; after an explicit delete this finds a zero address and does nothing.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() { delete(); }

  /**
   * Synchronized so that delete and finalize, or two threads, cannot both pass the checks and free
   * the same object twice.
   */
  public synchronized void delete() {
    // The ownership flag is cleared before the native delete and the address is zeroed afterwards,
    // so a second call finds zero and does nothing; a non-owning wrapper skips the native delete
    // but still zeroes its address.
    if (swigCPtr != 0) { if (swigCMemOwn) { swigCMemOwn = false; preferencesJNI.delete_IPreferences(swigCPtr); } swigCPtr = 0; }
  }

  /**
   * Each constant other than None is a distinct single bit, e.g. StartAudio is 0x1 << 7 = 128 and
   * SkipGreenRoom is 0x1 << 17 = 131072. swigToEnum accepts only exact constant values, so a
   * combined mask such as 3 throws.
   */
  public enum Properties {
    None(0),
    AudioPlaybackDevice(0x1),
    AudioCaptureDevice(0x1 << 1),
    VideoDevice(0x1 << 2),
    AudioBridgeUrl(0x1 << 3),
    SchedulingUrl(0x1 << 4),
    AddOnsUrl(0x1 << 5),
    MicrophoneLevel(0x1 << 6),
    StartAudio(0x1 << 7),
    DownloadFolder(0x1 << 8),
    DefaultContentProvider(0x1 << 9),
    ShowOutOfMeetingToolTip(0x1 << 10),
    ShowInMeetingToolTip(0x1 << 11),
    StartAudioMuted(0x1 << 12),
    StartVideo(0x1 << 13),
    RenderSource(0x1 << 14),
    PhoneNumber(0x1 << 15),
    StartInCarMode(0x1 << 16),
    SkipGreenRoom(0x1 << 17);

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Tries the declaration index first and falls back to a linear scan. For value 2, index 2
     * holds AudioCaptureDevice and matches; for value 4, index 4 holds AudioBridgeUrl (8), so the
     * scan finds VideoDevice. Only 0, 1 and 2 hit the direct index here.
     */
    public static Properties swigToEnum(int swigValue) {
      Properties[] swigValues = Properties.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Properties swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      // Thrown for any int that matches no constant, including an unknown value returned by the
      // native side.
      throw new IllegalArgumentException("No enum " + Properties.class + " with value " + swigValue);
    }

    /**
     * Constants without an explicit value take the running counter and advance it, so in
     * ContentProviders, FeatureFlags and Action they number 0, 1, 2 and so on in declaration
     * order.
     */
    @SuppressWarnings("unused")
    private Properties() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Properties(int swigValue) {
      this.swigValue = swigValue;
      // Moves the counter past an explicit value so a following implicit constant would continue
      // from it; this relies on constants being built in declaration order.
      SwigNext.next = swigValue+1;
    }

    /**
     * Gives this constant the same int as another constant and continues numbering after it.
     */
    @SuppressWarnings("unused")
    private Properties(Properties swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * Holds the counter outside the enum because Java forbids enum constructors from reading the
     * enum's own non-constant static fields; the nested class is initialised on its first use,
     * before the first constant touches the counter.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * No values are given, so ProviderNone through DropBox get 0 to 4 from the counter; these ints
   * are what the default-provider getter and setter exchange with native code.
   */
  public enum ContentProviders {
    ProviderNone,
    MyComputer,
    FuzeCloud,
    Box,
    DropBox;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Because the values equal the indices here, every valid value is found by the direct index
     * check and the scan only runs before a throw.
     */
    public static ContentProviders swigToEnum(int swigValue) {
      ContentProviders[] swigValues = ContentProviders.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (ContentProviders swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + ContentProviders.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ContentProviders() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private ContentProviders(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private ContentProviders(ContentProviders swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Only the two bounds are named, 0 and 9; getMicrophoneLevel returns a plain int rather than
   * this enum.
   */
  public enum MicrophoneLevels {
    MinimumMicrophoneLevel(0),
    MaximumMicrophoneLevel(9);

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Value 9 is not below the array length of 2, so it is found by the scan; any level from 1 to
     * 8 throws because no constant holds it.
     */
    public static MicrophoneLevels swigToEnum(int swigValue) {
      MicrophoneLevels[] swigValues = MicrophoneLevels.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (MicrophoneLevels swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + MicrophoneLevels.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private MicrophoneLevels() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private MicrophoneLevels(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private MicrophoneLevels(MicrophoneLevels swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Numbered 0 to 8 in declaration order, e.g. FeatureFlagSpaces is 7, which is the int
   * fetchFeatureFlag sends.
   */
  public enum FeatureFlags {
    FeatureFlagDisplayBox,
    FeatureFlagDisplayDropBox,
    FeatureFlagDisplayCarMode,
    FeatureFlagDisplayProximity,
    FeatureFlagDisplayPush,
    FeatureFlagDisplayRecentMeetings,
    FeatureFlagLiveMinutesNote,
    FeatureFlagSpaces,
    FeatureFlagSpringboard;

    public final int swigValue() {
      return swigValue;
    }

    public static FeatureFlags swigToEnum(int swigValue) {
      FeatureFlags[] swigValues = FeatureFlags.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (FeatureFlags swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + FeatureFlags.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private FeatureFlags() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private FeatureFlags(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private FeatureFlags(FeatureFlags swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Numbered 0 to 10, with ActionNone as 0 and ActionMax as 10; isActionAvailable sends this int.
   */
  public enum Action {
    ActionNone,
    PlaySound,
    StopSound,
    StartPreview,
    StopPreview,
    StartAudioLevels,
    StopAudioLevels,
    UpdateDefaultValuesForMeetingMode,
    UpdateFeatureFlags,
    ConvertPcmToWav,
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
   * Passing this alongside the address keeps the wrapper reachable during the native call, so
   * finalize cannot free the object mid-call. The method returns nothing; native code receives
   * only the holder's address.
   */
  public void getAudioPlaybackDevice(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAudioPlaybackDevice_t playbackDevice) {
    preferencesJNI.IPreferences_getAudioPlaybackDevice(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAudioPlaybackDevice_t.getCPtr(playbackDevice));
  }

  public void setAudioPlaybackDevice(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAudioPlaybackDevice_t playbackDevice) {
    preferencesJNI.IPreferences_setAudioPlaybackDevice(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAudioPlaybackDevice_t.getCPtr(playbackDevice));
  }

  public void getAudioCaptureDevice(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAudioCaptureDevice_t captureDevice) {
    preferencesJNI.IPreferences_getAudioCaptureDevice(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAudioCaptureDevice_t.getCPtr(captureDevice));
  }

  public void setAudioCaptureDevice(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAudioCaptureDevice_t captureDevice) {
    preferencesJNI.IPreferences_setAudioCaptureDevice(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAudioCaptureDevice_t.getCPtr(captureDevice));
  }

  public void getVideoDevice(SWIGTYPE_p_CRefCountPtrT_IVideoDevice_t videoDevice) {
    preferencesJNI.IPreferences_getVideoDevice(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_IVideoDevice_t.getCPtr(videoDevice));
  }

  public void setVideoDevice(SWIGTYPE_p_CRefCountPtrT_IVideoDevice_t videoDevice) {
    preferencesJNI.IPreferences_setVideoDevice(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_IVideoDevice_t.getCPtr(videoDevice));
  }

  public SWIGTYPE_p_CString getAudioBridgeUrl() {
    // Each call wraps the returned native value in a new wrapper, passing true in the position
    // IPreferences' own constructor uses for ownership.
    return new SWIGTYPE_p_CString(preferencesJNI.IPreferences_getAudioBridgeUrl(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getSchedulingUrl() {
    return new SWIGTYPE_p_CString(preferencesJNI.IPreferences_getSchedulingUrl(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getAddOnsUrl() {
    return new SWIGTYPE_p_CString(preferencesJNI.IPreferences_getAddOnsUrl(swigCPtr, this), true);
  }

  public ContentProviders getDefaultContentProvider() {
    // The native int goes through swigToEnum, so a value outside 0 to 4 surfaces as
    // IllegalArgumentException.
    return ContentProviders.swigToEnum(preferencesJNI.IPreferences_getDefaultContentProvider(swigCPtr, this));
  }

  public void setDefaultContentProvider(ContentProviders provider) {
    // A null provider throws NullPointerException on swigValue before any native call is made.
    preferencesJNI.IPreferences_setDefaultContentProvider(swigCPtr, this, provider.swigValue());
  }

  public void getRenderSource(SWIGTYPE_p_CRefCountPtrT_IRenderSource_t renderSource) {
    preferencesJNI.IPreferences_getRenderSource(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_IRenderSource_t.getCPtr(renderSource));
  }

  public void setShowOutOfMeetingToolTip(boolean showOutOfMeetingToolTip) {
    preferencesJNI.IPreferences_setShowOutOfMeetingToolTip(swigCPtr, this, showOutOfMeetingToolTip);
  }

  public boolean getShowOutOfMeetingToolTip() {
    return preferencesJNI.IPreferences_getShowOutOfMeetingToolTip(swigCPtr, this);
  }

  public void setShowInMeetingToolTip(boolean showInMeetingToolTip) {
    preferencesJNI.IPreferences_setShowInMeetingToolTip(swigCPtr, this, showInMeetingToolTip);
  }

  public boolean getShowInMeetingToolTip() {
    return preferencesJNI.IPreferences_getShowInMeetingToolTip(swigCPtr, this);
  }

  /**
   * The six booleans are positional and go to native code in this exact order, so swapped
   * arguments store the wrong defaults without any error; modes is passed by address.
   */
  public void updateDefaultValuesForMeetingMode(SWIGTYPE_p_IMeeting__MeetingModes modes, boolean isTollFreeEnabled, boolean isAutoAcceptEnabled, boolean isInternationalDialEnabled, boolean isMuteOnEntryEnabled, boolean isAudioChimesEnabled, boolean isAutoRecordEnabled) {
    preferencesJNI.IPreferences_updateDefaultValuesForMeetingMode(swigCPtr, this, SWIGTYPE_p_IMeeting__MeetingModes.getCPtr(modes), isTollFreeEnabled, isAutoAcceptEnabled, isInternationalDialEnabled, isMuteOnEntryEnabled, isAudioChimesEnabled, isAutoRecordEnabled);
  }

  /**
   * Reads back a default for the given modes; the mode-based fetch methods differ only in which
   * native function they call.
   */
  public boolean fetchDefaultTollFree(SWIGTYPE_p_IMeeting__MeetingModes modes) {
    return preferencesJNI.IPreferences_fetchDefaultTollFree(swigCPtr, this, SWIGTYPE_p_IMeeting__MeetingModes.getCPtr(modes));
  }

  public boolean fetchDefaultAutoAccept(SWIGTYPE_p_IMeeting__MeetingModes modes) {
    return preferencesJNI.IPreferences_fetchDefaultAutoAccept(swigCPtr, this, SWIGTYPE_p_IMeeting__MeetingModes.getCPtr(modes));
  }

  public boolean fetchDefaultInternationalDial(SWIGTYPE_p_IMeeting__MeetingModes modes) {
    return preferencesJNI.IPreferences_fetchDefaultInternationalDial(swigCPtr, this, SWIGTYPE_p_IMeeting__MeetingModes.getCPtr(modes));
  }

  public boolean fetchDefaultMuteOnEntry(SWIGTYPE_p_IMeeting__MeetingModes modes) {
    return preferencesJNI.IPreferences_fetchDefaultMuteOnEntry(swigCPtr, this, SWIGTYPE_p_IMeeting__MeetingModes.getCPtr(modes));
  }

  public boolean fetchDefaultAudioChimes(SWIGTYPE_p_IMeeting__MeetingModes modes) {
    return preferencesJNI.IPreferences_fetchDefaultAudioChimes(swigCPtr, this, SWIGTYPE_p_IMeeting__MeetingModes.getCPtr(modes));
  }

  public boolean fetchDefaultAutoRecord(SWIGTYPE_p_IMeeting__MeetingModes modes) {
    return preferencesJNI.IPreferences_fetchDefaultAutoRecord(swigCPtr, this, SWIGTYPE_p_IMeeting__MeetingModes.getCPtr(modes));
  }

  public boolean fetchDefaultShowRecord(SWIGTYPE_p_IMeeting__MeetingModes modes) {
    return preferencesJNI.IPreferences_fetchDefaultShowRecord(swigCPtr, this, SWIGTYPE_p_IMeeting__MeetingModes.getCPtr(modes));
  }

  /**
   * Unlike the mode-based fetches, this and the next two take no modes argument.
   */
  public boolean fetchDefaultDialIn() {
    return preferencesJNI.IPreferences_fetchDefaultDialIn(swigCPtr, this);
  }

  public boolean fetchDefaultCallMe() {
    return preferencesJNI.IPreferences_fetchDefaultCallMe(swigCPtr, this);
  }

  public boolean fetchDefaultVoip() {
    return preferencesJNI.IPreferences_fetchDefaultVoip(swigCPtr, this);
  }

  public boolean fetchFeatureFlag(FeatureFlags featureFlag) {
    // A null featureFlag throws NullPointerException before the native call.
    return preferencesJNI.IPreferences_fetchFeatureFlag(swigCPtr, this, featureFlag.swigValue());
  }

  public SWIGTYPE_p_CString getPhoneNumber() {
    return new SWIGTYPE_p_CString(preferencesJNI.IPreferences_getPhoneNumber(swigCPtr, this), true);
  }

  public void setPhoneNumber(SWIGTYPE_p_CString phoneNumber) {
    // The string is sent only as an address, via getCPtr.
    preferencesJNI.IPreferences_setPhoneNumber(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(phoneNumber));
  }

  public SWIGTYPE_p_CString getDownloadFolder() {
    return new SWIGTYPE_p_CString(preferencesJNI.IPreferences_getDownloadFolder(swigCPtr, this), true);
  }

  public void setDownloadFolder(SWIGTYPE_p_CString downloadFolder) {
    preferencesJNI.IPreferences_setDownloadFolder(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(downloadFolder));
  }

  public int getMicrophoneLevel() {
    // Raw int from native code; it is not converted to MicrophoneLevels, so no range check happens
    // here.
    return preferencesJNI.IPreferences_getMicrophoneLevel(swigCPtr, this);
  }

  public boolean getStartAudio() {
    return preferencesJNI.IPreferences_getStartAudio(swigCPtr, this);
  }

  public void setStartAudio(boolean startAudio) {
    preferencesJNI.IPreferences_setStartAudio(swigCPtr, this, startAudio);
  }

  public boolean getStartAudioMuted() {
    return preferencesJNI.IPreferences_getStartAudioMuted(swigCPtr, this);
  }

  public void setStartAudioMuted(boolean startAudioMuted) {
    preferencesJNI.IPreferences_setStartAudioMuted(swigCPtr, this, startAudioMuted);
  }

  public boolean getStartVideo() {
    return preferencesJNI.IPreferences_getStartVideo(swigCPtr, this);
  }

  public void setStartVideo(boolean startVideo) {
    preferencesJNI.IPreferences_setStartVideo(swigCPtr, this, startVideo);
  }

  public boolean getStartInCarMode() {
    return preferencesJNI.IPreferences_getStartInCarMode(swigCPtr, this);
  }

  public void setStartInCarMode(boolean startInCarMode) {
    preferencesJNI.IPreferences_setStartInCarMode(swigCPtr, this, startInCarMode);
  }

  public boolean getSkipGreenRoom() {
    return preferencesJNI.IPreferences_getSkipGreenRoom(swigCPtr, this);
  }

  public void setSkipGreenRoom(boolean skipGreenRoom) {
    preferencesJNI.IPreferences_setSkipGreenRoom(swigCPtr, this, skipGreenRoom);
  }

  public SWIGTYPE_p_CString getAudioEngine() {
    return new SWIGTYPE_p_CString(preferencesJNI.IPreferences_getAudioEngine(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode playSound(SWIGTYPE_p_CString soundFile) {
    // Each action call returns its outcome as a new error-code wrapper built with true as its
    // second argument, as the string getters are.
    return new SWIGTYPE_p_ErrorCode(preferencesJNI.IPreferences_playSound(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(soundFile)), true);
  }

  public SWIGTYPE_p_ErrorCode stopSound() {
    return new SWIGTYPE_p_ErrorCode(preferencesJNI.IPreferences_stopSound(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode startPreview() {
    return new SWIGTYPE_p_ErrorCode(preferencesJNI.IPreferences_startPreview(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode stopPreview() {
    return new SWIGTYPE_p_ErrorCode(preferencesJNI.IPreferences_stopPreview(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode startAudioLevels() {
    return new SWIGTYPE_p_ErrorCode(preferencesJNI.IPreferences_startAudioLevels(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode stopAudioLevels() {
    return new SWIGTYPE_p_ErrorCode(preferencesJNI.IPreferences_stopAudioLevels(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode convertPcmToWav(SWIGTYPE_p_CString pcmFile, SWIGTYPE_p_CString wavFile) {
    // Both file names are passed by address, the source first and then the target.
    return new SWIGTYPE_p_ErrorCode(preferencesJNI.IPreferences_convertPcmToWav(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(pcmFile), SWIGTYPE_p_CString.getCPtr(wavFile)), true);
  }

  public void getAudioPlaybackDevices(SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IAudioPlaybackDevice_t_t playbackDevices) {
    // Only the address of the vector holder is passed, and nothing is returned.
    preferencesJNI.IPreferences_getAudioPlaybackDevices(swigCPtr, this, SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IAudioPlaybackDevice_t_t.getCPtr(playbackDevices));
  }

  public void getAudioCaptureDevices(SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IAudioCaptureDevice_t_t captureDevices) {
    preferencesJNI.IPreferences_getAudioCaptureDevices(swigCPtr, this, SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IAudioCaptureDevice_t_t.getCPtr(captureDevices));
  }

  public void getVideoDevices(SWIGTYPE_p_std__vectorT_CRefCountPtrT_IVideoDevice_t_t videoDevices) {
    preferencesJNI.IPreferences_getVideoDevices(swigCPtr, this, SWIGTYPE_p_std__vectorT_CRefCountPtrT_IVideoDevice_t_t.getCPtr(videoDevices));
  }

  public void getAccountProfile(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAccountProfile_t accountProfile) {
    preferencesJNI.IPreferences_getAccountProfile(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAccountProfile_t.getCPtr(accountProfile));
  }

  public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode errorCode) {
    // The action is sent as its int value and errorCode by address; the boolean result comes
    // straight from native code.
    return preferencesJNI.IPreferences_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(errorCode));
  }

}
