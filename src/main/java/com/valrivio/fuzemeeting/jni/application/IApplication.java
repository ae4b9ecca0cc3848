/*
 * Wraps a native application object reached through JNI: each instance method sends the stored
 * native address, plus its arguments, to a static native method in applicationJNI and wraps or
 * converts what comes back. The object holds one native address and an ownership flag. delete(),
 * called directly or from finalize(), frees the native object at most once, and only when owned,
 * then zeroes the address. Static members such as getInstance and the logging calls need no
 * instance. Enum arguments cross the boundary as their long swigValue, and enum results come back
 * through swigToEnum. Pointer-typed arguments cross as raw addresses taken from getCPtr, with null
 * sent as 0.
 */
package com.valrivio.fuzemeeting.jni.application;

public class IApplication {
  /**
   * Address of the native object. Zero means there is none, either because none was given or
   * because delete() has already run. It is transient because a process-local address has no
   * meaning once serialized.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper is responsible for freeing the native object. delete() reads it before
   * freeing, and protected access lets subclasses read or change it.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Stores the address and the ownership flag exactly as given, with no checks. A cPtr of 0 yields
   * a wrapper on which delete() does nothing. Being protected, this constructor is reachable only
   * from this class, subclasses or the same package.
   */
  protected IApplication(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Turns a wrapper into the raw address used in native calls. A null wrapper gives 0, so a native
   * method receives a null address instead of Java throwing NullPointerException here.
   */
  protected static long getCPtr(IApplication obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete() when the garbage collector finalizes this wrapper; the suppression covers
   * finalize being deprecated. If delete() was already called, swigCPtr is 0 and this call does
   * nothing, so the native object is not freed twice.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that two threads, or a thread and the finalizer, cannot both see a nonzero
   * address and both free it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning wrapper frees the native object; a non-owning one just drops the address.
      if (swigCMemOwn) {
        // The flag is cleared before the native delete. If that native call throws, no later
        // delete() will try to free the object again.
        swigCMemOwn = false;
        applicationJNI.delete_IApplication(swigCPtr);
      }
      // Zeroed in both branches, so finalize() and repeated delete() calls become no-ops. Instance
      // methods called after this pass 0 as the address to native code.
      swigCPtr = 0;
    }
  }

  /**
   * Static, so it needs no existing wrapper. It returns a wrapper of a native reference-counted
   * pointer type rather than an IApplication, built from the address returned by
   * applicationJNI.IApplication_getInstance.
   */
  public static SWIGTYPE_p_CRefCountPtrT_fuzeapp__IApplication_t getInstance() {
    return new SWIGTYPE_p_CRefCountPtrT_fuzeapp__IApplication_t(applicationJNI.IApplication_getInstance(), true);
  }

  /**
   * logFatal through logTrace each send the message to its own native entry point, with the level
   * fixed by which method is called. No Java-side check through shouldLogLevel happens before any
   * of them.
   */
  public static void logFatal(String message) {
    applicationJNI.IApplication_logFatal(message);
  }

  public static void logError(String message) {
    applicationJNI.IApplication_logError(message);
  }

  public static void logWarn(String message) {
    applicationJNI.IApplication_logWarn(message);
  }

  public static void logInfo(String message) {
    applicationJNI.IApplication_logInfo(message);
  }

  public static void logDebug(String message) {
    applicationJNI.IApplication_logDebug(message);
  }

  public static void logTrace(String message) {
    applicationJNI.IApplication_logTrace(message);
  }

  /**
   * The level crosses as its number, so LogLevel.Info is sent as 4, together with the caller's
   * location string. A null level throws NullPointerException at level.swigValue() before the
   * native call is made.
   */
  public static void log(IApplication.LogLevel level, String location, String message) {
    applicationJNI.IApplication_log(level.swigValue(), location, message);
  }

  /**
   * Whether a level is enabled is decided entirely by native state; this only converts the enum to
   * its number, for example Debug to 5.
   */
  public static boolean shouldLogLevel(IApplication.LogLevel level) {
    return applicationJNI.IApplication_shouldLogLevel(level.swigValue());
  }

  /**
   * Native calls receive both the address and this. Passing this keeps the wrapper reachable until
   * the call returns, so the finalizer cannot free the object mid-call; each instance method below
   * does the same. The returned number is mapped by swigToEnum, which throws
   * IllegalArgumentException for anything outside 0 to 4.
   */
  public IApplication.SignInStates getSignInState() {
    return IApplication.SignInStates.swigToEnum(applicationJNI.IApplication_getSignInState(swigCPtr, this));
  }

  /**
   * This getter, and every getter below that returns SWIGTYPE_p_CString, wraps the returned native
   * address with true as the second constructor argument.
   */
  public SWIGTYPE_p_CString getUsername() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getUsername(swigCPtr, this), true);
  }

  /**
   * A null username crosses as address 0, because getCPtr maps null to 0.
   */
  public void setUsername(SWIGTYPE_p_CString username) {
    applicationJNI.IApplication_setUsername(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(username));
  }

  /**
   * This class has no password getter, so whether a password is present is the only thing about it
   * readable here.
   */
  public boolean hasPassword() {
    return applicationJNI.IApplication_hasPassword(swigCPtr, this);
  }

  public void setPassword(SWIGTYPE_p_CString password) {
    applicationJNI.IApplication_setPassword(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(password));
  }

  public boolean getSavePassword() {
    return applicationJNI.IApplication_getSavePassword(swigCPtr, this);
  }

  /**
   * The argument is the boolean save setting, despite being named password. getSavePassword reads
   * it back from native state.
   */
  public void setSavePassword(boolean password) {
    applicationJNI.IApplication_setSavePassword(swigCPtr, this, password);
  }

  /**
   * Like setPassword, this has no getter in this class; hasLocalAuthPassword reports only whether
   * one is set.
   */
  public void setLocalAuthPassword(SWIGTYPE_p_CString password) {
    applicationJNI.IApplication_setLocalAuthPassword(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(password));
  }

  public boolean hasLocalAuthPassword() {
    return applicationJNI.IApplication_hasLocalAuthPassword(swigCPtr, this);
  }

  /**
   * Paired with getWriteFullDumps below; both read and write the flag on the native side only.
   */
  public void setWriteFullDumps(boolean writeFullDumps) {
    applicationJNI.IApplication_setWriteFullDumps(swigCPtr, this, writeFullDumps);
  }

  public boolean getWriteFullDumps() {
    return applicationJNI.IApplication_getWriteFullDumps(swigCPtr, this);
  }

  public SWIGTYPE_p_CString getLogsPath() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getLogsPath(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getCrashReportsPath() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getCrashReportsPath(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getDisplayName() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getDisplayName(swigCPtr, this), true);
  }

  public void setDisplayName(SWIGTYPE_p_CString displayName) {
    applicationJNI.IApplication_setDisplayName(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(displayName));
  }

  public SWIGTYPE_p_CString getServer() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getServer(swigCPtr, this), true);
  }

  /**
   * This class has no matching getter for the environment. The enum crosses by position, so
   * ServerEnvironmentStage is sent as 1 and ServerEnvironmentIntgFuze as 8. getServer above reads
   * a separate string value.
   */
  public void setServerEnvironment(IApplication.ServerEnvironments environment) {
    applicationJNI.IApplication_setServerEnvironment(swigCPtr, this, environment.swigValue());
  }

  public SWIGTYPE_p_CString getSamlUrl() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getSamlUrl(swigCPtr, this), true);
  }

  /**
   * Valid native results are 0 to 5, matching SignInTypes in declaration order; any other value
   * makes swigToEnum throw.
   */
  public IApplication.SignInTypes getSignInType() {
    return IApplication.SignInTypes.swigToEnum(applicationJNI.IApplication_getSignInType(swigCPtr, this));
  }

  public SWIGTYPE_p_CString getMeetingLogoUrl() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getMeetingLogoUrl(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getPendingMeetingId() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getPendingMeetingId(swigCPtr, this), true);
  }

  public boolean getSkipGreenRoom() {
    return applicationJNI.IApplication_getSkipGreenRoom(swigCPtr, this);
  }

  public SWIGTYPE_p_CString getUrlToOpenOnMeetingEnd() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getUrlToOpenOnMeetingEnd(swigCPtr, this), true);
  }

  /**
   * Only 0 (available) and 1 (unavailable) map to a constant; anything else throws
   * IllegalArgumentException.
   */
  public IApplication.NetworkStatus getNetworkReachability() {
    return IApplication.NetworkStatus.swigToEnum(applicationJNI.IApplication_getNetworkReachability(swigCPtr, this));
  }

  public SWIGTYPE_p_CString getUpgradeUrl() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getUpgradeUrl(swigCPtr, this), true);
  }

  /**
   * Results 0 to 3 map to UpgradeTypes in order. The two reset methods below take no arguments and
   * return nothing, so their effect shows only through these getters.
   */
  public IApplication.UpgradeTypes getUpgradeType() {
    return IApplication.UpgradeTypes.swigToEnum(applicationJNI.IApplication_getUpgradeType(swigCPtr, this));
  }

  public void resetUpgradeUrl() {
    applicationJNI.IApplication_resetUpgradeUrl(swigCPtr, this);
  }

  public void resetUpgradeType() {
    applicationJNI.IApplication_resetUpgradeType(swigCPtr, this);
  }

  public SWIGTYPE_p_CString getBoxUrl() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getBoxUrl(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getDropBoxUrl() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getDropBoxUrl(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getExternalMyAccountUrl() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getExternalMyAccountUrl(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getMyAccountUrl() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getMyAccountUrl(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getForgotPasswordUrl() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getForgotPasswordUrl(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getTermsOfServiceUrl() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getTermsOfServiceUrl(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getPrivacyPolicyUrl() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getPrivacyPolicyUrl(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getOnlineHelpUrl() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getOnlineHelpUrl(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getOnlineTourUrl() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getOnlineTourUrl(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getProxy() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getProxy(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getProxyUsername() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getProxyUsername(swigCPtr, this), true);
  }

  /**
   * Unlike the account password, the proxy password has a getter here as well as hasProxyPassword.
   */
  public SWIGTYPE_p_CString getProxyPassword() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getProxyPassword(swigCPtr, this), true);
  }

  public void setProxyUsername(SWIGTYPE_p_CString username) {
    applicationJNI.IApplication_setProxyUsername(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(username));
  }

  public boolean hasProxyPassword() {
    return applicationJNI.IApplication_hasProxyPassword(swigCPtr, this);
  }

  /**
   * A null password wrapper is sent as address 0.
   */
  public void setProxyPassword(SWIGTYPE_p_CString password) {
    applicationJNI.IApplication_setProxyPassword(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(password));
  }

  public SWIGTYPE_p_CString getDownloadToken() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getDownloadToken(swigCPtr, this), true);
  }

  public void setDownloadToken(SWIGTYPE_p_CString token) {
    applicationJNI.IApplication_setDownloadToken(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(token));
  }

  public SWIGTYPE_p_CString getSpacesUrl() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getSpacesUrl(swigCPtr, this), true);
  }

  /**
   * swigToEnum maps one flag value at a time. A native result combining flags, such as 3
   * (Recordings plus Content), matches no constant and throws IllegalArgumentException.
   */
  public IApplication.UserInterfaces getUserInterface() {
    return IApplication.UserInterfaces.swigToEnum(applicationJNI.IApplication_getUserInterface(swigCPtr, this));
  }

  public boolean getSubmitFeedback() {
    return applicationJNI.IApplication_getSubmitFeedback(swigCPtr, this);
  }

  public boolean getCheckForUpdates() {
    return applicationJNI.IApplication_getCheckForUpdates(swigCPtr, this);
  }

  public SWIGTYPE_p_CString getFirebaseToken() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getFirebaseToken(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getFirebaseUserId() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getFirebaseUserId(swigCPtr, this), true);
  }

  /**
   * Results 0 to 2 map to Normal, Medium and Low in that order.
   */
  public IApplication.RenderRate getSceneManagerRenderRate() {
    return IApplication.RenderRate.swigToEnum(applicationJNI.IApplication_getSceneManagerRenderRate(swigCPtr, this));
  }

  public SWIGTYPE_p_CString getSigninUrl() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getSigninUrl(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getAcknowledgementsUrl() {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_getAcknowledgementsUrl(swigCPtr, this), true);
  }

  /**
   * Each method that returns SWIGTYPE_p_ErrorCode wraps the native result address with true as the
   * second argument; this class never inspects the result itself.
   */
  public SWIGTYPE_p_ErrorCode signIn() {
    return new SWIGTYPE_p_ErrorCode(applicationJNI.IApplication_signIn(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode signOut() {
    return new SWIGTYPE_p_ErrorCode(applicationJNI.IApplication_signOut(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode signInWithUserAutentication() {
    return new SWIGTYPE_p_ErrorCode(applicationJNI.IApplication_signInWithUserAutentication(swigCPtr, this), true);
  }

  /**
   * All five strings cross by address, in the order given, and any null one crosses as 0.
   */
  public SWIGTYPE_p_ErrorCode createAccount(SWIGTYPE_p_CString firstName, SWIGTYPE_p_CString lastName, SWIGTYPE_p_CString emailAddress, SWIGTYPE_p_CString password, SWIGTYPE_p_CString phone) {
    return new SWIGTYPE_p_ErrorCode(applicationJNI.IApplication_createAccount(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(firstName), SWIGTYPE_p_CString.getCPtr(lastName), SWIGTYPE_p_CString.getCPtr(emailAddress), SWIGTYPE_p_CString.getCPtr(password), SWIGTYPE_p_CString.getCPtr(phone)), true);
  }

  public SWIGTYPE_p_ErrorCode validateSamlUrl(SWIGTYPE_p_CString samlUrl) {
    return new SWIGTYPE_p_ErrorCode(applicationJNI.IApplication_validateSamlUrl(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(samlUrl)), true);
  }

  public SWIGTYPE_p_ErrorCode sendSupportRequest(SWIGTYPE_p_CString email, SWIGTYPE_p_CString subject, SWIGTYPE_p_CString description, boolean attachLog) {
    return new SWIGTYPE_p_ErrorCode(applicationJNI.IApplication_sendSupportRequest(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(email), SWIGTYPE_p_CString.getCPtr(subject), SWIGTYPE_p_CString.getCPtr(description), attachLog), true);
  }

  /**
   * path, description and email cross by address, while attachLog and suppressNotification cross
   * as plain booleans in their argument positions.
   */
  public SWIGTYPE_p_ErrorCode sendCrashReport(SWIGTYPE_p_CString path, SWIGTYPE_p_CString description, boolean attachLog, SWIGTYPE_p_CString email, boolean suppressNotification) {
    return new SWIGTYPE_p_ErrorCode(applicationJNI.IApplication_sendCrashReport(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(path), SWIGTYPE_p_CString.getCPtr(description), attachLog, SWIGTYPE_p_CString.getCPtr(email), suppressNotification), true);
  }

  public SWIGTYPE_p_ErrorCode traceScreenNameToGoogleAnalytics(SWIGTYPE_p_CString screenName) {
    return new SWIGTYPE_p_ErrorCode(applicationJNI.IApplication_traceScreenNameToGoogleAnalytics(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(screenName)), true);
  }

  /**
   * The int value is passed to native code unchanged.
   */
  public SWIGTYPE_p_ErrorCode traceEventToGoogleAnalytics(SWIGTYPE_p_CString category, SWIGTYPE_p_CString action, SWIGTYPE_p_CString label, int value) {
    return new SWIGTYPE_p_ErrorCode(applicationJNI.IApplication_traceEventToGoogleAnalytics(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(category), SWIGTYPE_p_CString.getCPtr(action), SWIGTYPE_p_CString.getCPtr(label), value), true);
  }

  public SWIGTYPE_p_ErrorCode processUrl(SWIGTYPE_p_CString url) {
    return new SWIGTYPE_p_ErrorCode(applicationJNI.IApplication_processUrl(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(url)), true);
  }

  /**
   * This and the logged-in variant below differ only in which native entry point receives the
   * meeting id.
   */
  public SWIGTYPE_p_CString fetchDialIntoUrlStringForLoggedOut(SWIGTYPE_p_CString meetingId) {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_fetchDialIntoUrlStringForLoggedOut(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(meetingId)), true);
  }

  public SWIGTYPE_p_CString fetchDialIntoUrlStringForLoggedIn(SWIGTYPE_p_CString meetingId) {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_fetchDialIntoUrlStringForLoggedIn(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(meetingId)), true);
  }

  public SWIGTYPE_p_ErrorCode checkForUpgrade() {
    return new SWIGTYPE_p_ErrorCode(applicationJNI.IApplication_checkForUpgrade(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode logServerMessage(SWIGTYPE_p_CString component, SWIGTYPE_p_CString level, SWIGTYPE_p_CString meetingId, SWIGTYPE_p_CString meetingInstance, SWIGTYPE_p_CString messageId, SWIGTYPE_p_CString message) {
    return new SWIGTYPE_p_ErrorCode(applicationJNI.IApplication_logServerMessage(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(component), SWIGTYPE_p_CString.getCPtr(level), SWIGTYPE_p_CString.getCPtr(meetingId), SWIGTYPE_p_CString.getCPtr(meetingInstance), SWIGTYPE_p_CString.getCPtr(messageId), SWIGTYPE_p_CString.getCPtr(message)), true);
  }

  public SWIGTYPE_p_ErrorCode handleWebViewCommand(SWIGTYPE_p_CString command) {
    return new SWIGTYPE_p_ErrorCode(applicationJNI.IApplication_handleWebViewCommand(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(command)), true);
  }

  /**
   * Returns nothing, so any result can reach the caller only through the native container behind
   * the argument.
   */
  public void getSpacesCommands(SWIGTYPE_p_std__vectorT_CString_t spacesCommands) {
    applicationJNI.IApplication_getSpacesCommands(swigCPtr, this, SWIGTYPE_p_std__vectorT_CString_t.getCPtr(spacesCommands));
  }

  public void getMeetingSurveyCommands(SWIGTYPE_p_std__vectorT_CString_t meetingSurveyCommands) {
    applicationJNI.IApplication_getMeetingSurveyCommands(swigCPtr, this, SWIGTYPE_p_std__vectorT_CString_t.getCPtr(meetingSurveyCommands));
  }

  public void getSpacesOverlayUrls(SWIGTYPE_p_std__vectorT_CString_t spacesOverlayUrls) {
    applicationJNI.IApplication_getSpacesOverlayUrls(swigCPtr, this, SWIGTYPE_p_std__vectorT_CString_t.getCPtr(spacesOverlayUrls));
  }

  /**
   * Same pattern as the string lists above, but the container holds reference-counted news item
   * pointers.
   */
  public void getNewsItems(SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__INewsItem_t_t newsItems) {
    applicationJNI.IApplication_getNewsItems(swigCPtr, this, SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__INewsItem_t_t.getCPtr(newsItems));
  }

  /**
   * The manager and preferences getters all take a reference-counted pointer wrapper, pass its
   * address, and return nothing. A null wrapper crosses as 0.
   */
  public void getConversationsManager(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IConversationsManager_t manager) {
    applicationJNI.IApplication_getConversationsManager(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IConversationsManager_t.getCPtr(manager));
  }

  public void getMeetingsManager(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IMeetingsManager_t manager) {
    applicationJNI.IApplication_getMeetingsManager(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IMeetingsManager_t.getCPtr(manager));
  }

  public void getContactsManager(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContactsManager_t manager) {
    applicationJNI.IApplication_getContactsManager(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContactsManager_t.getCPtr(manager));
  }

  public void getContentManager(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContentManager_t manager) {
    applicationJNI.IApplication_getContentManager(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContentManager_t.getCPtr(manager));
  }

  public void getRecordingsManager(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IRecordingsManager_t manager) {
    applicationJNI.IApplication_getRecordingsManager(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IRecordingsManager_t.getCPtr(manager));
  }

  public void getPreferences(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IPreferences_t preferences) {
    applicationJNI.IApplication_getPreferences(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IPreferences_t.getCPtr(preferences));
  }

  public void getAlertsManager(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAlertsManager_t manager) {
    applicationJNI.IApplication_getAlertsManager(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IAlertsManager_t.getCPtr(manager));
  }

  public void getTooltipsManager(SWIGTYPE_p_CRefCountPtrT_fuzeapp__ITooltipsManager_t manager) {
    applicationJNI.IApplication_getTooltipsManager(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__ITooltipsManager_t.getCPtr(manager));
  }

  public void getRoomSystemsManager(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IRoomSystemsManager_t manager) {
    applicationJNI.IApplication_getRoomSystemsManager(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IRoomSystemsManager_t.getCPtr(manager));
  }

  public void getSpacesManager(SWIGTYPE_p_CRefCountPtrT_fuzeapp__ISpacesManager_t manager) {
    applicationJNI.IApplication_getSpacesManager(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__ISpacesManager_t.getCPtr(manager));
  }

  public void getSpringboardManager(SWIGTYPE_p_CRefCountPtrT_fuzeapp__ISpringboardManager_t manager) {
    applicationJNI.IApplication_getSpringboardManager(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__ISpringboardManager_t.getCPtr(manager));
  }

  public void pushRingbackTone(SWIGTYPE_p_CString filepath) {
    applicationJNI.IApplication_pushRingbackTone(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(filepath));
  }

  /**
   * localizedIndex crosses as its number; for example, PodControlLabelMute is sent as 4.
   */
  public void pushLocalizedString(SWIGTYPE_p_CString value, IApplication.LocalizedString localizedIndex) {
    applicationJNI.IApplication_pushLocalizedString(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(value), localizedIndex.swigValue());
  }

  /**
   * The index crosses the same way as in pushLocalizedString; LocalizedStringMessageMax would be
   * sent as 11.
   */
  public SWIGTYPE_p_CString fetchLocalizedString(IApplication.LocalizedString localizedIndex) {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_fetchLocalizedString(swigCPtr, this, localizedIndex.swigValue()), true);
  }

  public void updatePushNotifications(SWIGTYPE_p_CString pushInfo) {
    applicationJNI.IApplication_updatePushNotifications(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(pushInfo));
  }

  public SWIGTYPE_p_ErrorCode serviceRegistration() {
    return new SWIGTYPE_p_ErrorCode(applicationJNI.IApplication_serviceRegistration(swigCPtr, this), true);
  }

  /**
   * The action crosses as its number, so SignIn is 1 and ProcessUrl is 13. reason crosses by
   * address alongside it, and the boolean answer comes straight from native code.
   */
  public boolean isActionAvailable(IApplication.Action action, SWIGTYPE_p_ErrorCode reason) {
    return applicationJNI.IApplication_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

  public SWIGTYPE_p_CString fetchFormattedMeeting(SWIGTYPE_p_CString meetingId) {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_fetchFormattedMeeting(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(meetingId)), true);
  }

  public boolean isValidEmailAddress(SWIGTYPE_p_CString email) {
    return applicationJNI.IApplication_isValidEmailAddress(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(email));
  }

  /**
   * The Id wrapper crosses by address; null crosses as 0.
   */
  public SWIGTYPE_p_CString fetchUITagString(SWIGTYPE_p_fuzeapp__UITag Id) {
    return new SWIGTYPE_p_CString(applicationJNI.IApplication_fetchUITagString(swigCPtr, this, SWIGTYPE_p_fuzeapp__UITag.getCPtr(Id)), true);
  }

  /**
   * Every constant uses the no-argument constructor, so values follow declaration order: Disable
   * is 0, Info is 4 and Trace is 6.
   */
  static public enum LogLevel {
    Disable,
    Fatal,
    Error,
    Warn,
    Info,
    Debug,
    Trace;

    /**
     * The number sent to native code in place of the enum.
     */
    public final long swigValue() {
      return swigValue;
    }

    /**
     * Maps a native number back to a constant. The fast path works when a constant's position
     * equals its value, which holds for every LogLevel.
     */
    public static LogLevel swigToEnum(long swigValue) {
      LogLevel[] swigValues = LogLevel.class.getEnumConstants();
      // The range check runs before the (int) cast and the array index, so negative or too-large
      // values skip the fast path instead of throwing ArrayIndexOutOfBoundsException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[(int)swigValue].swigValue == swigValue)
        return swigValues[(int)swigValue];
      // Fallback linear scan for enums whose values do not match their positions.
      for (LogLevel swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      // Reached only when no constant has the value, for example 7 here.
      throw new IllegalArgumentException("No enum " + LogLevel.class + " with value " + swigValue);
    }

    /**
     * Takes the next counter value, then advances it, so consecutive implicit constants get
     * consecutive numbers.
     */
    @SuppressWarnings("unused")
    private LogLevel() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * An explicit value also resets the counter, so the next implicit constant gets swigValue+1.
     */
    @SuppressWarnings("unused")
    private LogLevel(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    /**
     * Copies another constant's value and continues counting after it. No LogLevel constant uses
     * this form.
     */
    @SuppressWarnings("unused")
    private LogLevel(LogLevel swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    /**
     * Java forbids enum constructors from reading the enum's own static fields, so the counter
     * lives in this nested class. It starts at 0 when first used.
     */
    private static class SwigNext {
      private static long next = 0;
    }
  }


  /**
   * All implicit, so the values run from SignInTypeNone = 0 to SignInTypeJoinMeetingAnonymously =
   * 5.
   */
  static public enum SignInTypes {
    SignInTypeNone,
    SignInTypeFuze,
    SignInTypeCorporate,
    SignInTypeCreateAccount,
    SignInTypeWarden,
    SignInTypeJoinMeetingAnonymously;

    public final long swigValue() {
      return swigValue;
    }

    /**
     * Values equal positions here, so any value from 0 to 5 is found on the fast path.
     */
    public static SignInTypes swigToEnum(long swigValue) {
      SignInTypes[] swigValues = SignInTypes.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[(int)swigValue].swigValue == swigValue)
        return swigValues[(int)swigValue];
      for (SignInTypes swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + SignInTypes.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private SignInTypes() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private SignInTypes(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private SignInTypes(SignInTypes swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }


  /**
   * Values run from ServerEnvironmentProd = 0 to ServerEnvironmentIntgFuze = 8, in declaration
   * order.
   */
  static public enum ServerEnvironments {
    ServerEnvironmentProd,
    ServerEnvironmentStage,
    ServerEnvironmentIntg,
    ServerEnvironmentBeta,
    ServerEnvironmentMain,
    ServerEnvironmentPreProd,
    ServerEnvironmentPDev,
    ServerEnvironmentMainFuze,
    ServerEnvironmentIntgFuze;

    public final long swigValue() {
      return swigValue;
    }

    public static ServerEnvironments swigToEnum(long swigValue) {
      ServerEnvironments[] swigValues = ServerEnvironments.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[(int)swigValue].swigValue == swigValue)
        return swigValues[(int)swigValue];
      for (ServerEnvironments swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + ServerEnvironments.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ServerEnvironments() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private ServerEnvironments(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private ServerEnvironments(ServerEnvironments swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }


  /**
   * Values run from SignedOut = 0 to SignedInReconnecting = 4; getSignInState maps native results
   * through this enum.
   */
  static public enum SignInStates {
    SignedOut,
    SigningIn,
    SigningOut,
    SignedIn,
    SignedInReconnecting;

    public final long swigValue() {
      return swigValue;
    }

    public static SignInStates swigToEnum(long swigValue) {
      SignInStates[] swigValues = SignInStates.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[(int)swigValue].swigValue == swigValue)
        return swigValues[(int)swigValue];
      for (SignInStates swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + SignInStates.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private SignInStates() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private SignInStates(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private SignInStates(SignInStates swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }


  /**
   * Each constant except None is a single bit, and the bits are not contiguous; there is no
   * constant for 1 << 7 through 1 << 9, for example. Values therefore mostly differ from
   * positions.
   */
  static public enum Properties {
    None(0),
    SignInState(1),
    MeetingLogoUrl(1 << 1),
    PendingMeetingId(1 << 2),
    NetworkReachability(1 << 3),
    Username(1 << 4),
    Password(1 << 5),
    ServerEnvironment(1 << 6),
    DisplayName(1 << 10),
    Server(1 << 11),
    ForgotPasswordUrl(1 << 12),
    MyAccountUrl(1 << 14),
    SavePassword(1 << 15),
    UpgradeUrl(1 << 17),
    UpgradeType(1 << 18),
    BoxUrl(1 << 20),
    DropBoxUrl(1 << 21),
    Proxy(1 << 22),
    ProxyUsername(1 << 23),
    ProxyPassword(1 << 24),
    WriteFullDumps(1 << 25),
    DownloadToken(1 << 26),
    SignInType(1 << 27),
    LogsPath(1 << 28),
    CrashReportsPath(1 << 29),
    SpacesUrl(1 << 30),
    /**
     * 1L is required from bit 31 on. The int 1 << 31 is negative and would widen to a negative
     * long, and the int 1 << 32 wraps to 1.
     */
    UserInterface(1L << 31),
    CheckForUpdates(1L << 32),
    SubmitFeedback(1L << 33),
    FirebaseToken(1L << 34),
    FirebaseUserId(1L << 35),
    SessionToken(1L << 36),
    SpacesInitialized(1L << 37),
    SigninUrl(1L << 38),
    AcknowledgementsUrl(1L << 39);

    public final long swigValue() {
      return swigValue;
    }

    /**
     * Example: 4 fails the fast path, because position 4 holds NetworkReachability with value 8,
     * so the scan finds PendingMeetingId. A mask such as 3 matches nothing and throws.
     */
    public static Properties swigToEnum(long swigValue) {
      Properties[] swigValues = Properties.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[(int)swigValue].swigValue == swigValue)
        return swigValues[(int)swigValue];
      for (Properties swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Properties.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Properties() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Every Properties constant comes through here; int arguments such as 1 << 30 widen to long.
     */
    @SuppressWarnings("unused")
    private Properties(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Properties(Properties swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }


  /**
   * Only ActionNone is explicit (0). The rest count upward from it: SignIn is 1,
   * SignInWithUserAutentication is 14 and ActionMax is 15.
   */
  static public enum Action {
    ActionNone(0),
    SignIn,
    SignOut,
    CreateAccount,
    ValidateSamlUrl,
    SendSupportRequest,
    ServiceRegistration,
    CheckForUpgrade,
    LogServerMessage,
    PushDialTone,
    FetchLocalizedString,
    PushLocalizedString,
    UpdatePushNotifications,
    ProcessUrl,
    SignInWithUserAutentication,
    ActionMax;

    public final long swigValue() {
      return swigValue;
    }

    public static Action swigToEnum(long swigValue) {
      Action[] swigValues = Action.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[(int)swigValue].swigValue == swigValue)
        return swigValues[(int)swigValue];
      for (Action swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Action.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Action() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Used by ActionNone(0); it sets the counter to 1 for SignIn.
     */
    @SuppressWarnings("unused")
    private Action(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Action(Action swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }


  /**
   * Values run from RenderRateNormal = 0 to RenderRateLow = 2.
   */
  static public enum RenderRate {
    RenderRateNormal,
    RenderRateMedium,
    RenderRateLow;

    public final long swigValue() {
      return swigValue;
    }

    public static RenderRate swigToEnum(long swigValue) {
      RenderRate[] swigValues = RenderRate.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[(int)swigValue].swigValue == swigValue)
        return swigValues[(int)swigValue];
      for (RenderRate swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + RenderRate.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private RenderRate() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private RenderRate(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private RenderRate(RenderRate swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }


  /**
   * Single-bit flags above UserInterfaceNone = 0: Recordings is 1 and OutOfMeeting is 32.
   */
  static public enum UserInterfaces {
    UserInterfaceNone(0),
    UserInterfaceRecordings(1 << 0),
    UserInterfaceContent(1 << 1),
    UserInterfaceSettings(1 << 2),
    UserInterfaceMeetings(1 << 3),
    UserInterfaceInMeeting(1 << 4),
    UserInterfaceOutOfMeeting(1 << 5);

    public final long swigValue() {
      return swigValue;
    }

    /**
     * For 4, position 4 holds UserInterfaceMeetings with value 8, so the scan returns
     * UserInterfaceSettings. For 1, the fast path hits UserInterfaceRecordings.
     */
    public static UserInterfaces swigToEnum(long swigValue) {
      UserInterfaces[] swigValues = UserInterfaces.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[(int)swigValue].swigValue == swigValue)
        return swigValues[(int)swigValue];
      for (UserInterfaces swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + UserInterfaces.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private UserInterfaces() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private UserInterfaces(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private UserInterfaces(UserInterfaces swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }


  /**
   * Two values: NetworkStatusAvailable = 0 and NetworkStatusUnavailable = 1.
   */
  static public enum NetworkStatus {
    NetworkStatusAvailable,
    NetworkStatusUnavailable;

    public final long swigValue() {
      return swigValue;
    }

    public static NetworkStatus swigToEnum(long swigValue) {
      NetworkStatus[] swigValues = NetworkStatus.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[(int)swigValue].swigValue == swigValue)
        return swigValues[(int)swigValue];
      for (NetworkStatus swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + NetworkStatus.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private NetworkStatus() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private NetworkStatus(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private NetworkStatus(NetworkStatus swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }


  /**
   * Values run from UpgradeTypeNone = 0 to UpgradeTypeSilent = 3.
   */
  static public enum UpgradeTypes {
    UpgradeTypeNone,
    UpgradeTypeOptional,
    UpgradeTypeMandatory,
    UpgradeTypeSilent;

    public final long swigValue() {
      return swigValue;
    }

    public static UpgradeTypes swigToEnum(long swigValue) {
      UpgradeTypes[] swigValues = UpgradeTypes.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[(int)swigValue].swigValue == swigValue)
        return swigValues[(int)swigValue];
      for (UpgradeTypes swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + UpgradeTypes.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private UpgradeTypes() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private UpgradeTypes(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private UpgradeTypes(UpgradeTypes swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }


  /**
   * Values run from 0 to 11 in declaration order, with LocalizedStringMessageMax = 11 one past
   * CarModeAudioTapToUnMute.
   */
  static public enum LocalizedString {
    LocalizedStringMessageSentToAllPresenters,
    PodControlLabelChat,
    PodControlLabelPromote,
    PodControlLabelDemote,
    PodControlLabelMute,
    PodControlLabelUnmute,
    PodControlLabelSwitch,
    CarModeLabelSwipeDown,
    CarModeAudioTapToConnectToAudio,
    CarModeAudioTapToMute,
    CarModeAudioTapToUnMute,
    LocalizedStringMessageMax;

    public final long swigValue() {
      return swigValue;
    }

    /**
     * Positions equal values, so every value from 0 to 11 is found on the fast path; 12 or above
     * throws.
     */
    public static LocalizedString swigToEnum(long swigValue) {
      LocalizedString[] swigValues = LocalizedString.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[(int)swigValue].swigValue == swigValue)
        return swigValues[(int)swigValue];
      for (LocalizedString swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + LocalizedString.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private LocalizedString() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private LocalizedString(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private LocalizedString(LocalizedString swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

}
