/*
 * Stand-in for FuzeJni's application object (applayer.model.Application, handle-less natives):
 * sign-in and sign-out against the data file's accounts, account creation, links, the server
 * environment, the client's web pages, feedback and crash reports, news, and the managers' handles.
 */
package fuzejni;

import android.util.Log;

import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.alerts.IAlert;
import com.valrivio.fuzemeeting.jni.application.CApplicationEvent;
import com.valrivio.fuzemeeting.jni.application.IApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

@Implements(Application.class)
public class ShadowFuzeApplication {
    private static final Object CONVERSATIONS_MANAGER = new Object();
    private static final Map<Long, String> sLocalizedStrings = new HashMap<>();

    private static long prop(IApplication.Properties p) {
        return p.swigValue();
    }

    @Implementation
    public long initializeApplication() {
        synchronized (AppState.class) {
            AppState.sInitialized = true;
        }
        if (!AppState.news().isEmpty()) {
            Fuze.later(() -> Fuze.event(AppState.APPLICATION,
                    (int) CApplicationEvent.Type.NewsItemsCollectionChanged.swigValue()).send());
        }
        return Fuze.OK;
    }

    // ---- requests to the server that end in an alert ----

    @Implementation
    public long sendCrashReport(String dumpFilePath, String deviceDescription,
                                boolean includeUserIdentifier, String description, boolean includeApplicationLogs) {
        boolean sent = AppState.sNetworkUp;
        Fuze.later(() -> Alerts.raise(sent ? IAlert.AlertId.AlertIDCrashReportRequestSucceeded
                : IAlert.AlertId.AlertIDCrashReportRequestFailed, "", "", ""), AppState.SERVER_DELAY_MS);
        return Fuze.OK;
    }

    @Implementation
    public long sendSupportRequest(String email, String subject, String details, boolean sendLogs) {
        String userEmail = Fuze.str(email).trim();
        String topic = Fuze.str(subject).trim();
        boolean sent = AppState.sNetworkUp && userEmail.matches("[^@\\s]+@[^@\\s]+") && !topic.isEmpty();
        Fuze.later(() -> Alerts.raise(sent ? IAlert.AlertId.AlertIDFeedbackRequestSucceeded
                : IAlert.AlertId.AlertIDFeedbackRequestFailed, "", "", ""), AppState.SERVER_DELAY_MS);
        return Fuze.OK;
    }

    @Implementation
    public void logInfo(String message) {
        Log.i("FuzeJni", Fuze.str(message));
    }

    @Implementation
    public void pushLocalizedString(String name, long id) {
        synchronized (sLocalizedStrings) {
            sLocalizedStrings.put(id, Fuze.str(name));
        }
    }

    // ---- the client's web pages ----

    @Implementation
    public String getPrivacyPolicyUrl() {
        return AppState.webUrl("/privacy");
    }

    @Implementation
    public String getTermsOfServiceUrl() {
        return AppState.webUrl("/terms");
    }

    @Implementation
    public String getDropBoxUrl() {
        return AppState.webUrl("/content/dropbox");
    }

    @Implementation
    public String getMyAccountUrl() {
        return AppState.webUrl("/myaccount");
    }

    @Implementation
    public String getForgotPasswordUrl() {
        return AppState.webUrl("/forgot-password");
    }

    /** The TPN sign-in page: the data file's "server"."signinUrl" ("" hides the link). */
    @Implementation
    public String getSigninUrl() {
        return AppState.server().optString("signinUrl");
    }

    /** The Spaces page: the data file's "server"."spacesUrl", else the environment's "/spaces". */
    @Implementation
    public String getSpacesUrl() {
        return AppState.server().optString("spacesUrl", AppState.webUrl("/spaces"));
    }

    @Implementation
    public String getBoxUrl() {
        return AppState.webUrl("/content/box");
    }

    @Implementation
    public String getAcknowledgementsUrl() {
        return AppState.webUrl("/acknowledgements");
    }

    // ---- events ----

    @Implementation
    public long subscribeForEvents_(EventSink eventSink) {
        return Fuze.subscribe(AppState.APPLICATION, eventSink, null);
    }

    @Implementation
    public void unsubscribeForEvents(long eventSinkHandle) {
        Fuze.unsubscribe(eventSinkHandle);
    }

    // ---- sign-in ----

    @Implementation
    public long signin() {
        AppState.signIn();
        return Fuze.OK;
    }

    @Implementation
    public long signOut() {
        AppState.signOut();
        return Fuze.OK;
    }

    @Implementation
    public long getSignInState() {
        synchronized (AppState.class) {
            return AppState.sSignInState;
        }
    }

    @Implementation
    public long getSignInType() {
        synchronized (AppState.class) {
            return AppState.sSignInType;
        }
    }

    @Implementation
    public boolean getSavePassword() {
        synchronized (AppState.class) {
            return AppState.sSavePassword;
        }
    }

    @Implementation
    public void setSavePassword(boolean save) {
        synchronized (AppState.class) {
            AppState.sSavePassword = save;
        }
    }

    @Implementation
    public boolean hasPassword() {
        synchronized (AppState.class) {
            return !AppState.sPassword.isEmpty();
        }
    }

    @Implementation
    public void setPassword(String password) {
        synchronized (AppState.class) {
            AppState.sPassword = Fuze.str(password);
        }
    }

    @Implementation
    public String getUsername() {
        synchronized (AppState.class) {
            return AppState.sUsername;
        }
    }

    /** A stored password belongs to its username: another username has none. */
    @Implementation
    public void setUsername(String username) {
        synchronized (AppState.class) {
            String u = Fuze.str(username).trim();
            if (!u.equalsIgnoreCase(AppState.sUsername)) {
                AppState.sPassword = "";
            }
            AppState.sUsername = u;
        }
    }

    @Implementation
    public long createAccount(String firstName, String lastName, String email, String password, String company) {
        return AppState.createAccount(Fuze.str(firstName), Fuze.str(lastName), Fuze.str(email),
                Fuze.str(password), Fuze.str(company));
    }

    /** Validates a corporate (SAML) sign-in address: it must be a URL of a sign-in service of the data file. */
    @Implementation
    public long validateSamlUrl(String urlString) {
        String url = Fuze.str(urlString).trim();
        String host;
        try {
            host = new URI(url).getHost();
        } catch (Exception e) {
            host = null;
        }
        if (host == null || host.isEmpty()) {
            return Fuze.E_INVALID_SAML_URL;
        }
        String login = null;
        JSONArray sso = AppState.server().optJSONArray("sso");
        for (int i = 0; sso != null && i < sso.length(); i++) {
            JSONObject s = sso.optJSONObject(i);
            if (s != null && host.equalsIgnoreCase(hostOf(s.optString("url")))) {
                login = s.optString("loginUrl");
            }
        }
        long code = login == null ? Fuze.E_INVALID_SAML_URL : AppState.sNetworkUp ? Fuze.OK : Fuze.E_NO_CONNECTIVITY;
        String state = code == Fuze.OK ? login : "";
        Fuze.later(() -> Fuze.event(AppState.APPLICATION, (int) CApplicationEvent.Type.ActionCompletion.swigValue())
                .action((int) IApplication.Action.ValidateSamlUrl.swigValue()).code(code).text(state).send(),
                AppState.SERVER_DELAY_MS);
        return Fuze.OK;
    }

    private static String hostOf(String url) {
        try {
            return Fuze.str(new URI(url).getHost());
        } catch (Exception e) {
            return "";
        }
    }

    @Implementation
    public long processUrl(String urlString) {
        return AppState.processUrl(Fuze.str(urlString));
    }

    // ---- other properties ----

    /** The client's setting: the data file's "server"."skipGreenRoom" (default false). */
    @Implementation
    public boolean getSkipGreenRoom() {
        return AppState.server().optBoolean("skipGreenRoom");
    }

    @Implementation
    public String getServer() {
        return AppState.serverName();
    }

    @Implementation
    public void setServerEnvironment(long value) {
        IApplication.ServerEnvironments env = IApplication.ServerEnvironments.swigToEnum((int) value);
        boolean changed;
        synchronized (AppState.class) {
            changed = AppState.sServerEnvironment != env.swigValue();
            AppState.sServerEnvironment = env.swigValue();
        }
        if (changed) {
            Fuze.later(() -> AppState.changed(prop(IApplication.Properties.ServerEnvironment)
                    | prop(IApplication.Properties.Server)));
        }
    }

    @Implementation
    public String getDisplayName() {
        return AppState.displayName();
    }

    @Implementation
    public void setDisplayName(String displayName) {
        synchronized (AppState.class) {
            AppState.sGuestName = Fuze.str(displayName).trim();
        }
        Fuze.later(() -> AppState.changed(prop(IApplication.Properties.DisplayName)));
    }

    @Implementation
    public String getPendingMeetingId() {
        synchronized (AppState.class) {
            return AppState.sPendingMeetingId;
        }
    }

    @Implementation
    public String getUrlToOpenOnMeetingEnd() {
        return "";
    }

    @Implementation
    public String getFirebaseToken() {
        return AppState.firebaseToken();
    }

    @Implementation
    public String getFirebaseUserId() {
        AppState.Account a = AppState.account();
        return a == null ? "" : a.firebaseUserId;
    }

    @Implementation
    public String fetchFormattedMeeting(String meetingId) {
        return AppState.formatMeetingId(Fuze.str(meetingId));
    }

    /** The page that lists the dial-in numbers of a meeting. */
    @Implementation
    public String fetchDialIntoUrlStringForLoggedIn(String meetingId) {
        return AppState.webUrl("/dialin/" + Fuze.str(meetingId).replaceAll("[^0-9]", ""));
    }

    @Implementation
    public long getNetworkReachability() {
        synchronized (AppState.class) {
            return (AppState.sNetworkUp ? IApplication.NetworkStatus.NetworkStatusAvailable
                    : IApplication.NetworkStatus.NetworkStatusUnavailable).swigValue();
        }
    }

    @Implementation
    public long[] getNewsItems() {
        return Fuze.ids(AppState.news());
    }

    // ---- the managers (singletons of the other parts) ----

    @Implementation
    public long getMeetingsManager() {
        return Fuze.id(MeetingsState.MANAGER);
    }

    @Implementation
    public long getConversationsManager() {
        return Fuze.id(CONVERSATIONS_MANAGER);
    }

    @Implementation
    public long getAlertsManager() {
        return Fuze.id(Alerts.MANAGER);
    }

    @Implementation
    public long getPreferences() {
        return Fuze.id(AppState.PREFERENCES);
    }

    @Implementation
    public long getContactsManager() {
        return Fuze.id(LibraryState.contactsManager());
    }

    @Implementation
    public long getContentManager() {
        return Fuze.id(LibraryState.contentManager());
    }

    @Implementation
    public long getRecordingsManager() {
        return Fuze.id(LibraryState.recordingsManager());
    }

    // ---- analytics: nothing leaves the device ----

    @Implementation
    public long traceScreenNameToGoogleAnalytics(String screenName) {
        return Fuze.OK;
    }

    @Implementation
    public long traceEventToGoogleAnalytics(String category, String eventName, String label, int eventValue) {
        return Fuze.OK;
    }
}
