/*
 * Declares native entry points that are implemented outside Java and reached through JNI; the
 * class holds no Java state of its own. Instance methods take the native object's address first
 * and its Java wrapper second, and any further objects travel as addresses in extra long
 * parameters. A long result carries a native address or number rather than a Java object. Because
 * every value is a long, the compiler cannot catch arguments swapped by position. Calling any
 * method before its native library is loaded throws UnsatisfiedLinkError.
 */
package com.valrivio.fuzemeeting.jni.application;

public class applicationJNI
{
  /**
   * Takes no input and returns a long. The IApplication_ methods that take an IApplication wrapper
   * expect an address of this kind as jarg1.
   */
  public static final native long IApplication_getInstance();

  /**
   * Unlike the instance methods, it receives the address alone, without a Java wrapper beside it.
   */
  public static final native void delete_IApplication(long jarg1);

  /**
   * Reached from application.initializeApplication(SWIGTYPE_p_CString) with the token's address.
   * Only the numeric suffix, not the Java signature, separates this method from the overload
   * below.
   */
  public static final native void initializeApplication__SWIG_0(long jarg1);

  /**
   * Reached from the no-argument application.initializeApplication().
   */
  public static final native void initializeApplication__SWIG_1();

  /**
   * Takes no arguments; application.shutdownApplication forwards to it unchanged.
   */
  public static final native void shutdownApplication();

  /**
   * Static like the log methods after it. The single long is its only input, and no wrapper is
   * passed.
   */
  public static final native boolean IApplication_shouldLogLevel(long jarg1);

  /**
   * The logDebug through logWarn methods take a Java String directly and no instance, so callers
   * need no address from IApplication_getInstance to use them.
   */
  public static final native void IApplication_logDebug(String jarg1);

  public static final native void IApplication_logError(String jarg1);

  public static final native void IApplication_logFatal(String jarg1);

  public static final native void IApplication_logInfo(String jarg1);

  public static final native void IApplication_logTrace(String jarg1);

  public static final native void IApplication_logWarn(String jarg1);

  /**
   * General form of the level-specific log calls. A long comes first, then two Strings whose
   * meaning is fixed by their position.
   */
  public static final native void IApplication_log(long jarg1, String jarg2, String jarg3);

  /**
   * First of the instance methods. jarg1 is the native address and jarg1_ its Java wrapper;
   * passing the wrapper keeps it reachable while the native code runs.
   */
  public static final native long IApplication_getUrlToOpenOnMeetingEnd(long jarg1, IApplication jarg1_);

  /**
   * Six string addresses follow the instance. Each must stay in its position, because the order is
   * fixed by the native side.
   */
  public static final native long IApplication_logServerMessage(long jarg1, IApplication jarg1_, long jarg2, long jarg3, long jarg4,
      long jarg5, long jarg6, long jarg7);

  /**
   * Parameter order matters: the three string addresses come before the int value, and swapping
   * longs won't be caught at compile time.
   */
  public static final native long IApplication_traceEventToGoogleAnalytics(long jarg1, IApplication jarg1_, long jarg2,
      long jarg3, long jarg4, int jarg5);

  /**
   * One address follows the instance, and the long result comes back as a native value rather than
   * a Java String.
   */
  public static final native long IApplication_traceScreenNameToGoogleAnalytics(long jarg1, IApplication jarg1_, long jarg2);

  public static final native long IApplication_handleWebViewCommand(long jarg1, IApplication jarg1_, long jarg2);

  /**
   * Two addresses go in and a Java boolean comes straight back, so the caller has no result to
   * unwrap.
   */
  public static final native boolean IApplication_isActionAvailable(long jarg1, IApplication jarg1_, long jarg2, long jarg3);

  public static final native long IApplication_processUrl(long jarg1, IApplication jarg1_, long jarg2);

  public static final native long IApplication_checkForUpgrade(long jarg1, IApplication jarg1_);

  /**
   * The setters from here to setServerEnvironment share one shape: the instance, then the new
   * value as a native address. Nothing is returned to report whether the value was accepted.
   */
  public static final native void IApplication_setPassword(long jarg1, IApplication jarg1_, long jarg2);

  public static final native void IApplication_setLocalAuthPassword(long jarg1, IApplication jarg1_, long jarg2);

  /**
   * Unlike its neighbours, it takes the flag as a Java boolean rather than as an address.
   */
  public static final native void IApplication_setSavePassword(long jarg1, IApplication jarg1_, boolean jarg2);

  public static final native void IApplication_setUsername(long jarg1, IApplication jarg1_, long jarg2);

  public static final native void IApplication_setProxyPassword(long jarg1, IApplication jarg1_, long jarg2);

  public static final native void IApplication_setProxyUsername(long jarg1, IApplication jarg1_, long jarg2);

  public static final native void IApplication_setDisplayName(long jarg1, IApplication jarg1_, long jarg2);

  public static final native void IApplication_setDownloadToken(long jarg1, IApplication jarg1_, long jarg2);

  public static final native void IApplication_setServerEnvironment(long jarg1, IApplication jarg1_, long jarg2);

  /**
   * Answers with a Java boolean rather than an address, taking the candidate value as the address
   * in jarg2.
   */
  public static final native boolean IApplication_isValidEmailAddress(long jarg1, IApplication jarg1_, long jarg2);

  /**
   * Five addresses follow the instance, all typed long, so two of them given in the wrong order
   * still compile.
   */
  public static final native long IApplication_createAccount(long jarg1, IApplication jarg1_, long jarg2, long jarg3,
      long jarg4, long jarg5, long jarg6);

  public static final native long IApplication_validateSamlUrl(long jarg1, IApplication jarg1_, long jarg2);

  /**
   * Takes no input beyond the instance and its wrapper.
   */
  public static final native long IApplication_serviceRegistration(long jarg1, IApplication jarg1_);

  /**
   * Two addresses, a boolean, an address and a boolean follow the instance, and each boolean must
   * stay in its exact position.
   */
  public static final native long IApplication_sendCrashReport(long jarg1, IApplication jarg1_, long jarg2, long jarg3,
      boolean jarg4, long jarg5, boolean jarg6);

  /**
   * Three addresses and then one boolean follow the instance, and the boolean must stay last.
   */
  public static final native long IApplication_sendSupportRequest(long jarg1, IApplication jarg1_, long jarg2, long jarg3,
      long jarg4, boolean jarg5);

  /**
   * Two addresses follow the instance, and the native side reads them in this order.
   */
  public static final native void IApplication_pushLocalizedString(long jarg1, IApplication jarg1_, long jarg2, long jarg3);

  public static final native void IApplication_pushRingbackTone(long jarg1, IApplication jarg1_, long jarg2);

  public static final native long IApplication_fetchDialIntoUrlStringForLoggedOut(long jarg1, IApplication jarg1_, long jarg2);

  /**
   * The URL getters through getExternalMyAccountUrl take only the instance and return a long
   * rather than a Java String.
   */
  public static final native long IApplication_getSpacesUrl(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getMyAccountUrl(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getSigninUrl(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getForgotPasswordUrl(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getTermsOfServiceUrl(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getPrivacyPolicyUrl(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getAcknowledgementsUrl(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getExternalMyAccountUrl(long jarg1, IApplication jarg1_);

  /**
   * These three flag getters return Java booleans. Among them, only getWriteFullDumps has a
   * matching setter here, setWriteFullDumps.
   */
  public static final native boolean IApplication_getSubmitFeedback(long jarg1, IApplication jarg1_);

  public static final native boolean IApplication_getCheckForUpdates(long jarg1, IApplication jarg1_);

  public static final native boolean IApplication_getWriteFullDumps(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getLogsPath(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getCrashReportsPath(long jarg1, IApplication jarg1_);

  public static final native void IApplication_setWriteFullDumps(long jarg1, IApplication jarg1_, boolean jarg2);

  public static final native long IApplication_fetchDialIntoUrlStringForLoggedIn(long jarg1, IApplication jarg1_, long jarg2);

  /**
   * Returns nothing. The result reaches the caller through the object whose address is jarg2, so
   * that object must exist before the call.
   */
  public static final native void IApplication_getPreferences(long jarg1, IApplication jarg1_, long jarg2);

  public static final native void IApplication_getTooltipsManager(long jarg1, IApplication jarg1_, long jarg2);

  /**
   * hasLocalAuthPassword and hasPassword both answer with a Java boolean and take nothing but the
   * instance.
   */
  public static final native boolean IApplication_hasLocalAuthPassword(long jarg1, IApplication jarg1_);

  public static final native boolean IApplication_hasPassword(long jarg1, IApplication jarg1_);

  public static final native void IApplication_getAlertsManager(long jarg1, IApplication jarg1_, long jarg2);

  public static final native long IApplication_getPendingMeetingId(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getNetworkReachability(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getDisplayName(long jarg1, IApplication jarg1_);

  public static final native boolean IApplication_getSavePassword(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getServer(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getUsername(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getDownloadToken(long jarg1, IApplication jarg1_);

  /**
   * The proxy password has both a presence check and a getter, the getter returning a long.
   */
  public static final native boolean IApplication_hasProxyPassword(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getProxyPassword(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getProxy(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getProxyUsername(long jarg1, IApplication jarg1_);

  /**
   * The manager and collection getters through getContentManager, along with getNewsItems and the
   * three managers further down, use the same output-address pattern as getPreferences.
   */
  public static final native void IApplication_getContactsManager(long jarg1, IApplication jarg1_, long jarg2);

  public static final native void IApplication_getMeetingsManager(long jarg1, IApplication jarg1_, long jarg2);

  public static final native void IApplication_getSpacesManager(long jarg1, IApplication jarg1_, long jarg2);

  public static final native void IApplication_getSpringboardManager(long jarg1, IApplication jarg1_, long jarg2);

  public static final native void IApplication_getSpacesCommands(long jarg1, IApplication jarg1_, long jarg2);

  public static final native void IApplication_getMeetingSurveyCommands(long jarg1, IApplication jarg1_, long jarg2);

  public static final native void IApplication_getSpacesOverlayUrls(long jarg1, IApplication jarg1_, long jarg2);

  public static final native void IApplication_getContentManager(long jarg1, IApplication jarg1_, long jarg2);

  public static final native boolean IApplication_getSkipGreenRoom(long jarg1, IApplication jarg1_);

  /**
   * The sign-in type and state come back as plain longs, not as Java enums.
   */
  public static final native long IApplication_getSignInType(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getSignInState(long jarg1, IApplication jarg1_);

  public static final native void IApplication_updatePushNotifications(long jarg1, IApplication jarg1_, long jarg2);

  public static final native void IApplication_getNewsItems(long jarg1, IApplication jarg1_, long jarg2);

  public static final native long IApplication_getMeetingLogoUrl(long jarg1, IApplication jarg1_);

  public static final native long IApplication_fetchFormattedMeeting(long jarg1, IApplication jarg1_, long jarg2);

  public static final native void IApplication_getConversationsManager(long jarg1, IApplication jarg1_, long jarg2);

  public static final native void IApplication_getRecordingsManager(long jarg1, IApplication jarg1_, long jarg2);

  public static final native void IApplication_getRoomSystemsManager(long jarg1, IApplication jarg1_, long jarg2);

  public static final native long IApplication_getSceneManagerRenderRate(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getFirebaseUserId(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getFirebaseToken(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getUpgradeType(long jarg1, IApplication jarg1_);

  /**
   * signIn and signOut take only the instance, so their long results are the only outcome this
   * signature returns.
   */
  public static final native long IApplication_signIn(long jarg1, IApplication jarg1_);

  public static final native long IApplication_signOut(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getOnlineHelpUrl(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getOnlineTourUrl(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getUpgradeUrl(long jarg1, IApplication jarg1_);

  /**
   * The two reset methods take only the instance and return nothing. They pair with getUpgradeType
   * and getUpgradeUrl above.
   */
  public static final native void IApplication_resetUpgradeType(long jarg1, IApplication jarg1_);

  public static final native void IApplication_resetUpgradeUrl(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getUserInterface(long jarg1, IApplication jarg1_);

  public static final native long IApplication_fetchUITagString(long jarg1, IApplication jarg1_, long jarg2);

  public static final native long IApplication_fetchLocalizedString(long jarg1, IApplication jarg1_, long jarg2);

  public static final native long IApplication_getBoxUrl(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getDropBoxUrl(long jarg1, IApplication jarg1_);

  public static final native long IApplication_getSamlUrl(long jarg1, IApplication jarg1_);

  public static final native long IApplication_signInWithUserAutentication(long jarg1, IApplication jarg1_);

  /**
   * There are five constructor entries. _0 and _1 each take one long, and _3 and _4 each take
   * three, so only the suffix chooses which native overload runs. Each returns a long address.
   */
  public static final native long new_CApplicationEvent__SWIG_0(long jarg1);

  public static final native long new_CApplicationEvent__SWIG_1(long jarg1);

  public static final native long new_CApplicationEvent__SWIG_2(long jarg1, long jarg2);

  public static final native long new_CApplicationEvent__SWIG_3(long jarg1, long jarg2, long jarg3);

  public static final native long new_CApplicationEvent__SWIG_4(long jarg1, long jarg2, long jarg3);

  /**
   * Takes the address alone, in the same way as delete_IApplication above.
   */
  public static final native void delete_CApplicationEvent(long jarg1);

  /**
   * The CApplicationEvent accessors pass the event's address and its wrapper, following the same
   * pair convention as the IApplication methods.
   */
  public static final native long CApplicationEvent_getAction(long jarg1, CApplicationEvent jarg1_);

  public static final native long CApplicationEvent_getErrorCode(long jarg1, CApplicationEvent jarg1_);

  public static final native long CApplicationEvent_getType(long jarg1, CApplicationEvent jarg1_);

  /**
   * The only setter on the event. The new state goes in as an address and can be read back through
   * CApplicationEvent_getValidateSamlUrlState.
   */
  public static final native void CApplicationEvent_setValidateSamlUrlState(long jarg1, CApplicationEvent jarg1_, long jarg2);

  public static final native long CApplicationEvent_getValidateSamlUrlState(long jarg1, CApplicationEvent jarg1_);

  public static final native long CApplicationEvent_getProperties(long jarg1, CApplicationEvent jarg1_);

  /**
   * The added and removed getters for commands fill the collection at jarg2 instead of returning
   * it, so the caller must supply the target object first.
   */
  public static final native void CApplicationEvent_getAddedMeetingSurveyCommands(long jarg1, CApplicationEvent jarg1_,
      long jarg2);

  public static final native void CApplicationEvent_getRemovedMeetingSurveyCommands(long jarg1, CApplicationEvent jarg1_,
      long jarg2);

  public static final native void CApplicationEvent_getAddedSpacesCommands(long jarg1, CApplicationEvent jarg1_,
      long jarg2);

  public static final native void CApplicationEvent_getRemovedSpacesCommands(long jarg1, CApplicationEvent jarg1_,
      long jarg2);

  /**
   * News item changes use the same added and removed pair, each writing into the object at jarg2.
   */
  public static final native void CApplicationEvent_getAddedNewsItems(long jarg1, CApplicationEvent jarg1_, long jarg2);

  public static final native void CApplicationEvent_getRemovedNewsItems(long jarg1, CApplicationEvent jarg1_, long jarg2);
}
