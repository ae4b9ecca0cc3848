/*
 * Binds the application-wide native layer: sign-in and account state, server settings, service
 * URLs, crash and support reports, analytics tracing, and entry points to the per-feature
 * managers. Unlike the other wrappers, its native methods take no handle argument. Protected
 * natives that return a number or a handle are paired with public methods, named with a trailing
 * underscore or a plural, that wrap the result in an enum or a new manager object.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.EventObjectBase;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.application.IApplication;

import java.util.ArrayList;

public class Application extends EventObjectBase {
  public native long initializeApplication();
  public native long sendCrashReport(String dumpFilePath, String deviceDescription,
                                     boolean includeUserIdentifier, String description, boolean includeApplicationLogs);
  public native long sendSupportRequest(String email, String subject,
                                                 String details, boolean sendLogs);
  public native void logInfo(String message);
  public native void pushLocalizedString(String name, long id);
  public native String getPrivacyPolicyUrl();
  public native String getTermsOfServiceUrl();
  public native String getDropBoxUrl();
  public native String getMyAccountUrl();
  public native String getExternalMyAccountUrl();
  public native String getSpacesUrl();
  public native String getForgotPasswordUrl();
  public native String getSigninUrl();
  public native String getBoxUrl();
  public native String getAcknowledgementsUrl();
  /**
   * This public subscribe native takes only the sink. The overriding hook below forwards to it and
   * drops the tag.
   */
  public native long subscribeForEvents_(EventSink eventSink);
  @Override
  public native void unsubscribeForEvents(long eventSinkHandle);
  @Override
  protected long subscribeForEvents_(EventSink eventSink, Object tag) {
    return subscribeForEvents_(eventSink);
  }
  public native long signin();
  public native long signOut();
  protected native long getSignInState();
  /**
   * The native sign-in state is a long, narrowed to int before swigToEnum. getSignInTypes and
   * getNetworkReachability_ follow the same steps.
   */
  public IApplication.SignInStates getSignInStates() {
    long nativeValue = getSignInState();
    return IApplication.SignInStates.swigToEnum((int)nativeValue);
  }
  protected native long getSignInType();
  public IApplication.SignInTypes getSignInTypes() {
    long nativeValue = getSignInType();
    return IApplication.SignInTypes.swigToEnum((int)nativeValue);
  }
  public native boolean getSavePassword();
  public native void setSavePassword(boolean save);
  public native boolean getSkipGreenRoom();
  public native String getServer();
  /**
   * Takes the environment as a raw long, with no enum conversion on this side.
   */
  public native void setServerEnvironment(long value);
  public native String getDisplayName();
  public native void setDisplayName(String displayName);
  public native String getPendingMeetingId();
  public native String getUrlToOpenOnMeetingEnd();
  public native String getFirebaseToken();
  public native String getFirebaseUserId();

  protected native long getMeetingWithId(String meetingId);
  public native String fetchFormattedMeeting(String meetingId);
  public native String fetchDialIntoUrlStringForLoggedOut(String meetingId);
  public native String fetchDialIntoUrlStringForLoggedIn(String meetingId);
  protected native long getMeetingsManager();
  /**
   * Each call builds a new wrapper around the returned handle, so two calls never yield the same
   * Java object under ==. The other manager getters below work the same way.
   */
  public MeetingsManager getMeetingsManager_() {
    long nativeValue = getMeetingsManager();
    return new MeetingsManager(nativeValue);
  }
  protected native long getConversationsManager();
  public ConversationsManager getConversationsManager_() {
    long nativeValue = getConversationsManager();
    return new ConversationsManager(nativeValue);
  }
  protected native long getAlertsManager();
  public AlertsManager getAlertsManager_() {
    long nativeValue = getAlertsManager();
    return new AlertsManager(nativeValue);
  }
  protected native long getPreferences();
  public Preferences getPreferences_() {
    long nativeValue = getPreferences();
    return new Preferences(nativeValue);
  }
  protected native long getContactsManager();
  public ContactsManager getContactsManager_() {
    long nativeValue = getContactsManager();
    return new ContactsManager(nativeValue);
  }
  protected native long getContentManager();
  public ContentManager getContentManager_() {
    long nativeValue = getContentManager();
    return new ContentManager(nativeValue);
  }
  protected native long getRecordingsManager();
  public RecordingsManager getRecordingManager_() {
    long nativeValue = getRecordingsManager();
    return new RecordingsManager(nativeValue);
  }
  public native boolean hasPassword();
  public native void setPassword(String password);
  public native String getUsername();
  public native void setUsername(String username);
  public native long createAccount(String firstName, String lastName, String email,String password, String company);
  protected native long[] getNewsItems();
  /**
   * Turns each native handle into a new NewsItem, keeping the same order, and an empty native
   * array yields an empty result. The array must not be null, since its length is read directly.
   */
  public NewsItem[] getNewsItems_() {
    long[] newsHandles = getNewsItems();
    final ArrayList<NewsItem> news = new ArrayList<>();
    NewsItem newsItem;
    for (int i = 0; i < newsHandles.length; i++) {
      newsItem = new NewsItem(newsHandles[i]);
      news.add(newsItem);
    }
    return news.toArray(new NewsItem[news.size()]);
  }
  public native long processUrl(String urlString);
  public native long validateSamlUrl(String urlString);
  protected native long getNetworkReachability();
  public IApplication.NetworkStatus getNetworkReachability_() {
    long nativeValue = getNetworkReachability();
    return IApplication.NetworkStatus.swigToEnum((int)nativeValue);
  }


  /* Google Analytics */
  public native long traceScreenNameToGoogleAnalytics(String screenName);
  private native long traceEventToGoogleAnalytics(String category, String eventName, String label, int eventValue);
  /**
   * Fixes the category to "ui" and forwards the rest to the private four-argument native, so
   * callers cannot choose another category.
   */
  public long traceEventToGoogleAnalytics(String eventName, String label, int value) {
    return traceEventToGoogleAnalytics("ui", eventName, label, value);
  }

}
