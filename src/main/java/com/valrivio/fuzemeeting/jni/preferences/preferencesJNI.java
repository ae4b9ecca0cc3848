/*
 * Declares the native entry points behind a preferences layer: choosing and listing video, audio
 * capture and audio playback devices, meeting start defaults, account profile fields, and the
 * event objects these produce. Every method is static and native, so the class keeps no state and
 * only forwards calls. Methods named Type_method take the receiver's native address as a long,
 * followed by its Java wrapper. new_ methods return a long, and delete_ methods take one back.
 */
package com.valrivio.fuzemeeting.jni.preferences;

/**
 * Java JNI wrapper class
 */
public class preferencesJNI {
    /**
     * Every body here lives in native code, so a call made before the library providing it is
     * loaded throws UnsatisfiedLinkError. This delete takes only the address, not the wrapper, and
     * once it returns that address must not reach any other method here.
     */
    public final static native void delete_IPreferences(long jarg1);
    /**
     * Both trailing arguments are plain longs, so the compiler cannot catch them being swapped.
     * The long result is returned exactly as native code produced it, and the Java type alone does
     * not say whether it is a number or an address.
     */
    public final static native long IPreferences_convertPcmToWav(long jarg1, IPreferences jarg1_, long jarg2, long jarg3);
    /**
     * Returns nothing, so its result can reach the caller only through native state, such as the
     * object named by the third argument. That object has to be valid before the call and is read
     * after it.
     */
    public final static native void IPreferences_getVideoDevice(long jarg1, IPreferences jarg1_, long jarg2);
    public final static native void IPreferences_getAudioPlaybackDevice(long jarg1, IPreferences jarg1_, long jarg2);
    public final static native void IPreferences_getAudioCaptureDevice(long jarg1, IPreferences jarg1_, long jarg2);
    /**
     * The plural getters follow the same out-argument shape, each filling what the third long
     * names. A vector wrapper in this package yields a long through getCPtr, or 0 if the wrapper
     * is null.
     */
    public final static native void IPreferences_getAudioPlaybackDevices(long jarg1, IPreferences jarg1_, long jarg2);
    public final static native void IPreferences_getAudioCaptureDevices(long jarg1, IPreferences jarg1_, long jarg2);
    public final static native void IPreferences_getVideoDevices(long jarg1, IPreferences jarg1_, long jarg2);
    /**
     * Unlike the device getters, this one hands its value back directly as an int, with no
     * out-argument and no range check on the Java side.
     */
    public final static native int IPreferences_getMicrophoneLevel(long jarg1, IPreferences jarg1_);
    /**
     * Audio levels, preview and sound each have a start call and a stop call, each returning a
     * long. Nothing in this class tracks whether a start is active or whether its stop has been
     * called.
     */
    public final static native long IPreferences_startAudioLevels(long jarg1, IPreferences jarg1_);
    public final static native long IPreferences_stopAudioLevels(long jarg1, IPreferences jarg1_);
    public final static native long IPreferences_startPreview(long jarg1, IPreferences jarg1_);
    public final static native long IPreferences_stopPreview(long jarg1, IPreferences jarg1_);
    /**
     * Unlike the other start calls, playSound takes one more long, passed unchanged to native
     * code, while stopSound takes none.
     */
    public final static native long IPreferences_playSound(long jarg1, IPreferences jarg1_, long jarg2);
    public final static native long IPreferences_stopSound(long jarg1, IPreferences jarg1_);
    /**
     * The int action code and the long after it go to native code unchecked, so an out-of-range
     * int is not rejected here. The same int-plus-long shape recurs in each isActionAvailable in
     * this class.
     */
    public final static native boolean IPreferences_isActionAvailable(long jarg1, IPreferences jarg1_, int jarg2, long jarg3);
    /**
     * The three device setters mirror the three single-device getters above. They take their long
     * by value and return nothing, so they report no failure to Java.
     */
    public final static native void IPreferences_setVideoDevice(long jarg1, IPreferences jarg1_, long jarg2);
    public final static native void IPreferences_setAudioPlaybackDevice(long jarg1, IPreferences jarg1_, long jarg2);
    public final static native void IPreferences_setAudioCaptureDevice(long jarg1, IPreferences jarg1_, long jarg2);
    /**
     * The six booleans are matched to native parameters purely by position, so passing them in a
     * different order still compiles and silently sets the wrong defaults. The long after the
     * receiver pair is the only non-boolean input.
     */
    public final static native void IPreferences_updateDefaultValuesForMeetingMode(long jarg1, IPreferences jarg1_, long jarg2, boolean jarg3, boolean jarg4, boolean jarg5, boolean jarg6, boolean jarg7, boolean jarg8);
    /**
     * Seven boolean start and tooltip options are read here, and each has a setter of the same
     * name in the block below that takes the new value as its third argument.
     */
    public final static native boolean IPreferences_getStartAudioMuted(long jarg1, IPreferences jarg1_);
    public final static native boolean IPreferences_getStartAudio(long jarg1, IPreferences jarg1_);
    public final static native boolean IPreferences_getStartVideo(long jarg1, IPreferences jarg1_);
    public final static native boolean IPreferences_getSkipGreenRoom(long jarg1, IPreferences jarg1_);
    public final static native boolean IPreferences_getStartInCarMode(long jarg1, IPreferences jarg1_);
    public final static native boolean IPreferences_getShowOutOfMeetingToolTip(long jarg1, IPreferences jarg1_);
    public final static native boolean IPreferences_getShowInMeetingToolTip(long jarg1, IPreferences jarg1_);
    /**
     * The setters take the value last and return nothing, so whether native code stored it can
     * only be checked by calling the matching getter.
     */
    public final static native void IPreferences_setStartAudioMuted(long jarg1, IPreferences jarg1_, boolean jarg2);
    public final static native void IPreferences_setStartAudio(long jarg1, IPreferences jarg1_, boolean jarg2);
    public final static native void IPreferences_setStartVideo(long jarg1, IPreferences jarg1_, boolean jarg2);
    public final static native void IPreferences_setSkipGreenRoom(long jarg1, IPreferences jarg1_, boolean jarg2);
    public final static native void IPreferences_setStartInCarMode(long jarg1, IPreferences jarg1_, boolean jarg2);
    public final static native void IPreferences_setShowOutOfMeetingToolTip(long jarg1, IPreferences jarg1_, boolean jarg2);
    public final static native void IPreferences_setShowInMeetingToolTip(long jarg1, IPreferences jarg1_, boolean jarg2);
    /**
     * These five getters return longs, but only the phone number has a setter in this class. The
     * audio bridge URL, audio engine, scheduling URL and add-ons URL can be read but not changed
     * through these entry points.
     */
    public final static native long IPreferences_getPhoneNumber(long jarg1, IPreferences jarg1_);
    public final static native long IPreferences_getAudioBridgeUrl(long jarg1, IPreferences jarg1_);
    public final static native long IPreferences_getAudioEngine(long jarg1, IPreferences jarg1_);
    public final static native long IPreferences_getSchedulingUrl(long jarg1, IPreferences jarg1_);
    public final static native long IPreferences_getAddOnsUrl(long jarg1, IPreferences jarg1_);
    public final static native void IPreferences_setPhoneNumber(long jarg1, IPreferences jarg1_, long jarg2);
    /**
     * Uses the same out-argument shape as the device getters: there is no return value, so the
     * result comes back through native state.
     */
    public final static native void IPreferences_getRenderSource(long jarg1, IPreferences jarg1_, long jarg2);
    /**
     * The download folder travels as a long in both directions, read by the getter and written by
     * the setter after it.
     */
    public final static native long IPreferences_getDownloadFolder(long jarg1, IPreferences jarg1_);
    public final static native void IPreferences_setDownloadFolder(long jarg1, IPreferences jarg1_, long jarg2);
    /**
     * The default content provider is a plain int in both directions, passed with no Java-side
     * check that native code accepts it.
     */
    public final static native int IPreferences_getDefaultContentProvider(long jarg1, IPreferences jarg1_);
    public final static native void IPreferences_setDefaultContentProvider(long jarg1, IPreferences jarg1_, int jarg2);
    /**
     * Of the ten fetchDefault calls, seven take an extra long, while fetchDefaultVoip,
     * fetchDefaultCallMe and fetchDefaultDialIn take only the receiver pair. All ten return a
     * boolean directly.
     */
    public final static native boolean IPreferences_fetchDefaultTollFree(long jarg1, IPreferences jarg1_, long jarg2);
    public final static native boolean IPreferences_fetchDefaultInternationalDial(long jarg1, IPreferences jarg1_, long jarg2);
    public final static native boolean IPreferences_fetchDefaultVoip(long jarg1, IPreferences jarg1_);
    public final static native boolean IPreferences_fetchDefaultCallMe(long jarg1, IPreferences jarg1_);
    public final static native boolean IPreferences_fetchDefaultMuteOnEntry(long jarg1, IPreferences jarg1_, long jarg2);
    public final static native boolean IPreferences_fetchDefaultDialIn(long jarg1, IPreferences jarg1_);
    public final static native boolean IPreferences_fetchDefaultAutoRecord(long jarg1, IPreferences jarg1_, long jarg2);
    public final static native boolean IPreferences_fetchDefaultShowRecord(long jarg1, IPreferences jarg1_, long jarg2);
    public final static native boolean IPreferences_fetchDefaultAudioChimes(long jarg1, IPreferences jarg1_, long jarg2);
    public final static native boolean IPreferences_fetchDefaultAutoAccept(long jarg1, IPreferences jarg1_, long jarg2);
    /**
     * The feature is chosen by an int passed unchecked, and the answer comes back as a boolean.
     */
    public final static native boolean IPreferences_fetchFeatureFlag(long jarg1, IPreferences jarg1_, int jarg2);
    /**
     * Fills the profile through the third argument rather than returning it. IAccountProfile's own
     * entry points follow further down.
     */
    public final static native void IPreferences_getAccountProfile(long jarg1, IPreferences jarg1_, long jarg2);
    public final static native void delete_CPreferencesEvent(long jarg1);
    /**
     * The numbered suffixes keep these apart because Java cannot overload on identical parameter
     * lists. __SWIG_0 and __SWIG_1 both take one long, and __SWIG_2 through __SWIG_5 all take two,
     * so each native constructor needs its own name.
     */
    public final static native long new_CPreferencesEvent__SWIG_0(long jarg1);
    public final static native int CPreferencesEvent_getType(long jarg1, CPreferencesEvent jarg1_);
    public final static native long new_CPreferencesEvent__SWIG_1(long jarg1);
    public final static native long new_CPreferencesEvent__SWIG_2(long jarg1, long jarg2);
    public final static native long new_CPreferencesEvent__SWIG_3(long jarg1, long jarg2);
    public final static native long new_CPreferencesEvent__SWIG_4(long jarg1, long jarg2);
    public final static native long new_CPreferencesEvent__SWIG_5(long jarg1, long jarg2);
    /**
     * An event exposes its properties, action and error code as longs, while getType returns an
     * int.
     */
    public final static native long CPreferencesEvent_getProperties(long jarg1, CPreferencesEvent jarg1_);
    public final static native long CPreferencesEvent_getAction(long jarg1, CPreferencesEvent jarg1_);
    public final static native long CPreferencesEvent_getErrorCode(long jarg1, CPreferencesEvent jarg1_);
    /**
     * The six device-change getters cover removals and additions for each of the three device
     * kinds. Each writes its list through the third argument instead of returning it.
     */
    public final static native void CPreferencesEvent_getRemovedAudioCaptureDevices(long jarg1, CPreferencesEvent jarg1_, long jarg2);
    public final static native void CPreferencesEvent_getRemovedAudioPlaybackDevices(long jarg1, CPreferencesEvent jarg1_, long jarg2);
    public final static native void CPreferencesEvent_getRemovedVideoDevices(long jarg1, CPreferencesEvent jarg1_, long jarg2);
    public final static native void CPreferencesEvent_getAddedAudioCaptureDevices(long jarg1, CPreferencesEvent jarg1_, long jarg2);
    public final static native void CPreferencesEvent_getAddedAudioPlaybackDevices(long jarg1, CPreferencesEvent jarg1_, long jarg2);
    public final static native void CPreferencesEvent_getAddedVideoDevices(long jarg1, CPreferencesEvent jarg1_, long jarg2);
    /**
     * A video device identifies itself by getIndex and getGuid, while the audio devices below use
     * getId and getUuid. Resolution is read and written as an int.
     */
    public final static native void delete_IVideoDevice(long jarg1);
    public final static native long IVideoDevice_getName(long jarg1, IVideoDevice jarg1_);
    public final static native int IVideoDevice_getIndex(long jarg1, IVideoDevice jarg1_);
    public final static native long IVideoDevice_getGuid(long jarg1, IVideoDevice jarg1_);
    public final static native int IVideoDevice_getResolution(long jarg1, IVideoDevice jarg1_);
    public final static native void IVideoDevice_setResolution(long jarg1, IVideoDevice jarg1_, int jarg2);
    public final static native boolean IVideoDevice_isActionAvailable(long jarg1, IVideoDevice jarg1_, int jarg2, long jarg3);
    /**
     * Video device events have only two constructors, both taking one long, so only the suffix
     * tells them apart.
     */
    public final static native void delete_CVideoDeviceEvent(long jarg1);
    public final static native long new_CVideoDeviceEvent__SWIG_0(long jarg1);
    public final static native int CVideoDeviceEvent_getType(long jarg1, CVideoDeviceEvent jarg1_);
    public final static native long new_CVideoDeviceEvent__SWIG_1(long jarg1);
    public final static native long CVideoDeviceEvent_getProperties(long jarg1, CVideoDeviceEvent jarg1_);
    public final static native long CVideoDeviceEvent_getAction(long jarg1, CVideoDeviceEvent jarg1_);
    /**
     * Playback and capture devices expose the same six calls: name, uuid, level, id, system
     * default flag and action check. Code handling one kind can mirror the other call for call.
     */
    public final static native void delete_IAudioPlaybackDevice(long jarg1);
    public final static native long IAudioPlaybackDevice_getName(long jarg1, IAudioPlaybackDevice jarg1_);
    public final static native long IAudioPlaybackDevice_getUuid(long jarg1, IAudioPlaybackDevice jarg1_);
    public final static native int IAudioPlaybackDevice_getLevel(long jarg1, IAudioPlaybackDevice jarg1_);
    public final static native int IAudioPlaybackDevice_getId(long jarg1, IAudioPlaybackDevice jarg1_);
    public final static native boolean IAudioPlaybackDevice_getSystemDefault(long jarg1, IAudioPlaybackDevice jarg1_);
    public final static native boolean IAudioPlaybackDevice_isActionAvailable(long jarg1, IAudioPlaybackDevice jarg1_, int jarg2, long jarg3);
    public final static native void delete_CAudioPlaybackDeviceEvent(long jarg1);
    public final static native long new_CAudioPlaybackDeviceEvent__SWIG_0(long jarg1);
    public final static native int CAudioPlaybackDeviceEvent_getType(long jarg1, CAudioPlaybackDeviceEvent jarg1_);
    public final static native long new_CAudioPlaybackDeviceEvent__SWIG_1(long jarg1);
    public final static native long CAudioPlaybackDeviceEvent_getProperties(long jarg1, CAudioPlaybackDeviceEvent jarg1_);
    public final static native long CAudioPlaybackDeviceEvent_getAction(long jarg1, CAudioPlaybackDeviceEvent jarg1_);
    public final static native void delete_IAudioCaptureDevice(long jarg1);
    public final static native long IAudioCaptureDevice_getName(long jarg1, IAudioCaptureDevice jarg1_);
    public final static native long IAudioCaptureDevice_getUuid(long jarg1, IAudioCaptureDevice jarg1_);
    public final static native int IAudioCaptureDevice_getLevel(long jarg1, IAudioCaptureDevice jarg1_);
    public final static native int IAudioCaptureDevice_getId(long jarg1, IAudioCaptureDevice jarg1_);
    public final static native boolean IAudioCaptureDevice_getSystemDefault(long jarg1, IAudioCaptureDevice jarg1_);
    public final static native boolean IAudioCaptureDevice_isActionAvailable(long jarg1, IAudioCaptureDevice jarg1_, int jarg2, long jarg3);
    public final static native void delete_CAudioCaptureDeviceEvent(long jarg1);
    public final static native long new_CAudioCaptureDeviceEvent__SWIG_0(long jarg1);
    public final static native int CAudioCaptureDeviceEvent_getType(long jarg1, CAudioCaptureDeviceEvent jarg1_);
    public final static native long new_CAudioCaptureDeviceEvent__SWIG_1(long jarg1);
    public final static native long CAudioCaptureDeviceEvent_getProperties(long jarg1, CAudioCaptureDeviceEvent jarg1_);
    public final static native long CAudioCaptureDeviceEvent_getAction(long jarg1, CAudioCaptureDeviceEvent jarg1_);
    /**
     * Unlike every other event here, the resolution info event is built with no arguments. It has
     * no getProperties or getAction, only getType, and its delete comes after its getter in this
     * list.
     */
    public final static native long new_CResolutionInfoEvent();
    public final static native int CResolutionInfoEvent_getType(long jarg1, CResolutionInfoEvent jarg1_);
    public final static native void delete_CResolutionInfoEvent(long jarg1);
    /**
     * Width, height, frame rate and type are read-only ints; nothing here sets them.
     */
    public final static native void delete_IResolutionInfo(long jarg1);
    public final static native int IResolutionInfo_getWidth(long jarg1, IResolutionInfo jarg1_);
    public final static native int IResolutionInfo_getHeight(long jarg1, IResolutionInfo jarg1_);
    public final static native int IResolutionInfo_getFrameRate(long jarg1, IResolutionInfo jarg1_);
    public final static native int IResolutionInfo_getType(long jarg1, IResolutionInfo jarg1_);
    /**
     * The profile's first name, last name, phone number, company and title each have a getter and
     * a setter taking a long. Email, avatars, full name, account type, expiry, balance, upgrade
     * URL and the flags below have getters only.
     */
    public final static native void delete_IAccountProfile(long jarg1);
    public final static native long IAccountProfile_getFirstName(long jarg1, IAccountProfile jarg1_);
    public final static native void IAccountProfile_setFirstName(long jarg1, IAccountProfile jarg1_, long jarg2);
    public final static native long IAccountProfile_getLastName(long jarg1, IAccountProfile jarg1_);
    public final static native void IAccountProfile_setLastName(long jarg1, IAccountProfile jarg1_, long jarg2);
    public final static native long IAccountProfile_getPhoneNumber(long jarg1, IAccountProfile jarg1_);
    public final static native void IAccountProfile_setPhoneNumber(long jarg1, IAccountProfile jarg1_, long jarg2);
    public final static native long IAccountProfile_getCompany(long jarg1, IAccountProfile jarg1_);
    public final static native void IAccountProfile_setCompany(long jarg1, IAccountProfile jarg1_, long jarg2);
    public final static native long IAccountProfile_getTitle(long jarg1, IAccountProfile jarg1_);
    public final static native void IAccountProfile_setTitle(long jarg1, IAccountProfile jarg1_, long jarg2);
    public final static native long IAccountProfile_getEmailAddress(long jarg1, IAccountProfile jarg1_);
    public final static native long IAccountProfile_getSmallAvatar(long jarg1, IAccountProfile jarg1_);
    public final static native long IAccountProfile_getLargeAvatar(long jarg1, IAccountProfile jarg1_);
    public final static native long IAccountProfile_getFullName(long jarg1, IAccountProfile jarg1_);
    public final static native int IAccountProfile_getAccountType(long jarg1, IAccountProfile jarg1_);
    public final static native long IAccountProfile_getAccountExpiryTime(long jarg1, IAccountProfile jarg1_);
    public final static native int IAccountProfile_getBalance(long jarg1, IAccountProfile jarg1_);
    public final static native boolean IAccountProfile_getIsPrepaid(long jarg1, IAccountProfile jarg1_);
    public final static native boolean IAccountProfile_getIsRoomSystem(long jarg1, IAccountProfile jarg1_);
    public final static native long IAccountProfile_getUpgradeUrl(long jarg1, IAccountProfile jarg1_);
    public final static native boolean IAccountProfile_getCanCreateOpenMeeting(long jarg1, IAccountProfile jarg1_);
    public final static native boolean IAccountProfile_getCanCreatePrivateMeeting(long jarg1, IAccountProfile jarg1_);
    public final static native boolean IAccountProfile_getCanCreateWebinarMeeting(long jarg1, IAccountProfile jarg1_);
    public final static native boolean IAccountProfile_getShowUpgrade(long jarg1, IAccountProfile jarg1_);
    /**
     * uploadPhoto, removePhoto, revert and commit each return a long rather than void, so their
     * outcome has to be read from that value.
     */
    public final static native long IAccountProfile_uploadPhoto(long jarg1, IAccountProfile jarg1_, long jarg2);
    public final static native long IAccountProfile_removePhoto(long jarg1, IAccountProfile jarg1_);
    public final static native long IAccountProfile_revert(long jarg1, IAccountProfile jarg1_);
    public final static native long IAccountProfile_commit(long jarg1, IAccountProfile jarg1_);
    public final static native boolean IAccountProfile_isActionAvailable(long jarg1, IAccountProfile jarg1_, int jarg2, long jarg3);
    /**
     * Upload state is an int and progress a long, each read on demand; nothing here pushes updates
     * to Java.
     */
    public final static native int IAccountProfile_getUploadState(long jarg1, IAccountProfile jarg1_);
    public final static native long IAccountProfile_getUploadProgress(long jarg1, IAccountProfile jarg1_);
    public final static native void delete_CAccountProfileEvent(long jarg1);
    /**
     * As with the preferences event, __SWIG_0 and __SWIG_1 share a single-long signature and only
     * the suffix tells them apart, while __SWIG_2 takes two longs.
     */
    public final static native long new_CAccountProfileEvent__SWIG_0(long jarg1);
    public final static native int CAccountProfileEvent_getType(long jarg1, CAccountProfileEvent jarg1_);
    public final static native long new_CAccountProfileEvent__SWIG_1(long jarg1);
    public final static native long new_CAccountProfileEvent__SWIG_2(long jarg1, long jarg2);
    /**
     * Properties, action and error code are returned as longs, matching the preferences event's
     * getters.
     */
    public final static native long CAccountProfileEvent_getProperties(long jarg1, CAccountProfileEvent jarg1_);
    public final static native long CAccountProfileEvent_getAction(long jarg1, CAccountProfileEvent jarg1_);
    public final static native long CAccountProfileEvent_getErrorCode(long jarg1, CAccountProfileEvent jarg1_);
}
