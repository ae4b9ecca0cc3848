/*
 * Stand-in for FuzeJni (see Fuze.java): the application's state — accounts of the server side (data
 * file "accounts"), sign-in, display name, server environment, network reachability, news items
 * ("news") and the client settings ("server"). The other classes call only the members marked
 * "shared".
 */
package fuzejni;

import com.valrivio.fuzemeeting.jni.application.CApplicationEvent;
import com.valrivio.fuzemeeting.jni.application.IApplication;
import com.valrivio.fuzemeeting.jni.preferences.IAccountProfile;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

public final class AppState {
    private AppState() {
    }

    /** An account of the server side (shared: read by the other parts). */
    public static final class Account {
        public String username = "";
        public String password = "";
        public String firstName = "";
        public String lastName = "";
        public String title = "";
        public String company = "";
        public String phone = "";
        public String largeAvatar = "";
        public String firebaseUserId = "";
        public JSONObject data = new JSONObject();
        /** IAccountProfile.UploadStates of a photo upload. */
        int uploadState;

        String fullName() {
            return (firstName + " " + lastName).trim();
        }
    }

    /** A news item of the server side ("news"). */
    static final class News {
        String title = "";
        String description = "";
        String link = "";
        long timestamp;
    }

    /** The target of the Application's subscriptions (its natives have no handle). */
    static final Object APPLICATION = new Object();
    /** The Preferences object (its natives read the signed-in account and the start options). */
    static final Object PREFERENCES = new Object();

    static final long SIGNED_OUT = IApplication.SignInStates.SignedOut.swigValue();
    static final long SIGNING_IN = IApplication.SignInStates.SigningIn.swigValue();
    static final long SIGNING_OUT = IApplication.SignInStates.SigningOut.swigValue();
    static final long SIGNED_IN = IApplication.SignInStates.SignedIn.swigValue();

    /** The time a request to the server takes, so that a user can see (and cancel) "signing in". */
    static final long SERVER_DELAY_MS = 1000;

    private static List<Account> sAccounts;
    private static List<News> sNews;
    static Account sSignedIn;
    static long sSignInState;
    static long sSignInType;
    static String sUsername;
    static String sPassword;
    static boolean sSavePassword;
    static String sGuestName;
    static long sServerEnvironment;
    static String sPendingMeetingId;
    static boolean sNetworkUp;
    static boolean sForceNetworkEvent;
    static boolean sInitialized;
    // the start options of Preferences
    static boolean sStartAudio;
    static boolean sStartAudioMuted;
    static boolean sStartVideo;
    static boolean sStartInCarMode;
    static String sPhoneNumber;
    static long sVideoDevice;

    static {
        reset();
        Fuze.onReset(AppState::reset);
    }

    static synchronized void reset() {
        sAccounts = null;
        sNews = null;
        sSignedIn = null;
        sSignInState = SIGNED_OUT;
        sSignInType = IApplication.SignInTypes.SignInTypeNone.swigValue();
        sUsername = "";
        sPassword = "";
        sSavePassword = false;
        sGuestName = "";
        sServerEnvironment = IApplication.ServerEnvironments.ServerEnvironmentProd.swigValue();
        sPendingMeetingId = "";
        sNetworkUp = true;
        sForceNetworkEvent = false;
        sInitialized = false;
        sStartAudio = true;
        sStartAudioMuted = false;
        sStartVideo = false;
        sStartInCarMode = false;
        sPhoneNumber = "";
        sVideoDevice = 0;
    }

    /** Shared: the signed-in account, or null when signed out or joined as a guest. */
    public static synchronized Account account() {
        return sSignInState == SIGNED_IN ? sSignedIn : null;
    }

    /** Shared: the name the local attendee shows in a meeting (the guest's display name when signed out). */
    public static synchronized String displayName() {
        Account a = account();
        return a != null ? a.fullName() : sGuestName;
    }

    // ---- the server side's data ----

    /** The accounts of the data file, and those created during the run. */
    static synchronized List<Account> accounts() {
        if (sAccounts == null) {
            sAccounts = new ArrayList<>();
            for (JSONObject o : Fuze.objects("accounts")) {
                Account a = new Account();
                a.username = o.optString("username");
                a.password = o.optString("password");
                a.firstName = o.optString("firstName");
                a.lastName = o.optString("lastName");
                a.title = o.optString("title");
                a.company = o.optString("company");
                a.phone = o.optString("phone");
                a.largeAvatar = o.optString("largeAvatar");
                a.firebaseUserId = o.optString("firebaseUserId");
                a.data = o;
                sAccounts.add(a);
            }
        }
        return sAccounts;
    }

    static synchronized Account findAccount(String username) {
        for (Account a : accounts()) {
            if (a.username.equalsIgnoreCase(username.trim())) {
                return a;
            }
        }
        return null;
    }

    static synchronized List<News> news() {
        if (sNews == null) {
            sNews = new ArrayList<>();
            for (JSONObject o : Fuze.objects("news")) {
                News n = new News();
                n.title = o.optString("title");
                n.description = o.optString("description");
                n.link = o.optString("link");
                n.timestamp = o.optLong("timestamp");
                sNews.add(n);
            }
        }
        return sNews;
    }

    /** The client settings of the data file ("server"): e.g. signinUrl, sso. */
    static JSONObject server() {
        JSONObject o = Fuze.data().optJSONObject("server");
        return o == null ? new JSONObject() : o;
    }

    /** A feature flag (IPreferences.FeatureFlags name without "FeatureFlag") of the account's "features". */
    static synchronized boolean feature(Account a, String name) {
        JSONArray features = a == null ? null : a.data.optJSONArray("features");
        for (int i = 0; features != null && i < features.length(); i++) {
            if (features.optString(i).equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    // ---- the server environment ----

    static synchronized String serverName() {
        String env = IApplication.ServerEnvironments.swigToEnum((int) sServerEnvironment).name()
                .substring("ServerEnvironment".length()).toLowerCase(Locale.ROOT);
        return env + "ims.conference.example";
    }

    /** The web pages of the environment (e.g. "/terms"). */
    static synchronized String webUrl(String path) {
        boolean prod = sServerEnvironment == IApplication.ServerEnvironments.ServerEnvironmentProd.swigValue();
        String env = serverName().substring(0, serverName().indexOf("ims."));
        return "https://" + (prod ? "www" : env) + ".conference.example" + path;
    }

    // ---- events ----

    static void changed(long properties) {
        Fuze.event(APPLICATION, (int) CApplicationEvent.Type.PropertiesChanged.swigValue()).mask(properties).send();
    }

    static void completed(IApplication.Action action, long code) {
        Fuze.event(APPLICATION, (int) CApplicationEvent.Type.ActionCompletion.swigValue())
                .action((int) action.swigValue()).code(code).send();
    }

    static long prop(IApplication.Properties p) {
        return p.swigValue();
    }

    // ---- sign-in and sign-out ----

    /** signin(): SigningIn now, the server's answer a moment later. */
    static void signIn() {
        Fuze.later(() -> {
            synchronized (AppState.class) {
                if (sSignInState != SIGNED_OUT) {
                    completed(IApplication.Action.SignIn, Fuze.E_UNKNOWN);
                    return;
                }
                sSignInState = SIGNING_IN;
            }
            changed(prop(IApplication.Properties.SignInState));
            Fuze.later(AppState::answerSignIn, SERVER_DELAY_MS);
        });
    }

    private static void answerSignIn() {
        long code;
        Account account;
        synchronized (AppState.class) {
            if (sSignInState != SIGNING_IN) {
                return; // cancelled meanwhile
            }
            account = findAccount(sUsername);
            if (sUsername.trim().isEmpty() || sPassword.isEmpty()) {
                code = Fuze.E_INFORMATION_REQUIRED;
            } else if (!sNetworkUp) {
                code = Fuze.E_NO_CONNECTIVITY;
            } else if (account == null || !account.password.equals(sPassword)) {
                code = Fuze.E_INVALID_CREDENTIALS;
            } else {
                code = Fuze.OK;
            }
            if (code != Fuze.OK) {
                sSignInState = SIGNED_OUT;
                sPassword = "";
            }
        }
        if (code == Fuze.OK) {
            enter(account, IApplication.SignInTypes.SignInTypeFuze, IApplication.Action.SignIn);
        } else {
            changed(prop(IApplication.Properties.SignInState) | prop(IApplication.Properties.Password));
            completed(IApplication.Action.SignIn, code);
        }
    }

    /** The account is signed in: state, its events, then the meeting lists follow. */
    static void enter(Account account, IApplication.SignInTypes type, IApplication.Action action) {
        synchronized (AppState.class) {
            sSignedIn = account;
            sSignInState = SIGNED_IN;
            sSignInType = type.swigValue();
            sUsername = account.username;
        }
        changed(prop(IApplication.Properties.SignInState) | prop(IApplication.Properties.SignInType)
                | prop(IApplication.Properties.DisplayName) | prop(IApplication.Properties.Username));
        completed(action, Fuze.OK);
        Fuze.event(account, (int) CApplicationEvent.Type.PropertiesChanged.swigValue())
                .mask(IAccountProfile.Properties.FullName.swigValue() | IAccountProfile.Properties.LargeAvatar.swigValue())
                .send();
        MeetingsState.onSignedIn();
    }

    /**
     * Shared: a guest's meeting. Joined while signed out, the guest is signed in anonymously; the
     * meeting left, signed out again.
     */
    static void guest(boolean inMeeting) {
        long anonymous = IApplication.SignInTypes.SignInTypeJoinMeetingAnonymously.swigValue();
        synchronized (AppState.class) {
            if (inMeeting ? sSignInState != SIGNED_OUT : sSignInType != anonymous) {
                return;
            }
            sSignInState = inMeeting ? SIGNED_IN : SIGNED_OUT;
            sSignInType = inMeeting ? anonymous : IApplication.SignInTypes.SignInTypeNone.swigValue();
        }
        changed(prop(IApplication.Properties.SignInState) | prop(IApplication.Properties.SignInType));
    }

    /** signOut(): SigningOut, then SignedOut a step later; a sign-in under way is cancelled. */
    static void signOut() {
        Fuze.later(() -> {
            boolean wasSigningIn;
            synchronized (AppState.class) {
                if (sSignInState == SIGNED_OUT || sSignInState == SIGNING_OUT) {
                    return;
                }
                wasSigningIn = sSignInState == SIGNING_IN;
                sSignInState = wasSigningIn ? SIGNED_OUT : SIGNING_OUT;
                if (!sSavePassword) {
                    sPassword = "";
                }
            }
            if (wasSigningIn) {
                changed(prop(IApplication.Properties.SignInState) | prop(IApplication.Properties.Password));
                completed(IApplication.Action.SignOut, Fuze.OK);
                return;
            }
            changed(prop(IApplication.Properties.SignInState));
            MeetingsState.onSignedOut();
            Fuze.later(() -> {
                synchronized (AppState.class) {
                    sSignedIn = null;
                    sSignInState = SIGNED_OUT;
                    sSignInType = IApplication.SignInTypes.SignInTypeNone.swigValue();
                }
                changed(prop(IApplication.Properties.SignInState) | prop(IApplication.Properties.SignInType)
                        | prop(IApplication.Properties.DisplayName) | prop(IApplication.Properties.Password));
                completed(IApplication.Action.SignOut, Fuze.OK);
            });
        });
    }

    /** createAccount as the callers pass it: (firstName, lastName, email, password, company). */
    static long createAccount(String firstName, String lastName, String email, String password, String company) {
        Fuze.later(() -> {
            long code;
            Account account = null;
            synchronized (AppState.class) {
                if (firstName.trim().isEmpty() || lastName.trim().isEmpty() || email.trim().isEmpty()
                        || password.isEmpty()) {
                    code = Fuze.E_INFORMATION_REQUIRED;
                } else if (!sNetworkUp) {
                    code = Fuze.E_NO_CONNECTIVITY;
                } else if (findAccount(email) != null) {
                    code = Fuze.E_ACCOUNT_EXISTS;
                } else if (sSignInState != SIGNED_OUT) {
                    code = Fuze.E_UNKNOWN;
                } else {
                    code = Fuze.OK;
                    account = new Account();
                    account.username = email.trim();
                    account.password = password;
                    account.firstName = firstName.trim();
                    account.lastName = lastName.trim();
                    account.company = company;
                    account.firebaseUserId = String.valueOf(nextUserId());
                    accounts().add(account);
                    sPassword = password;
                }
            }
            if (code != Fuze.OK) {
                completed(IApplication.Action.CreateAccount, code);
            } else {
                enter(account, IApplication.SignInTypes.SignInTypeCreateAccount, IApplication.Action.CreateAccount);
            }
        });
        return Fuze.OK;
    }

    private static long nextUserId() {
        long max = 1000;
        for (Account a : accounts()) {
            try {
                max = Math.max(max, Long.parseLong(a.firebaseUserId));
            } catch (NumberFormatException e) {
                // not numeric: not counted
            }
        }
        return max + 1;
    }

    // ---- links ----

    /**
     * processUrl: a sign-in token ("/fuze?token=" of an account's "ssoToken") or a meeting link. A new
     * link replaces the meeting still pending from an earlier one at once; its own follows.
     */
    static long processUrl(String url) {
        synchronized (AppState.class) {
            sPendingMeetingId = "";
        }
        Fuze.later(() -> {
            String token = tokenOf(url);
            if (token != null) {
                Account account = null;
                synchronized (AppState.class) {
                    for (Account a : accounts()) {
                        if (!token.isEmpty() && token.equals(a.data.optString("ssoToken"))) {
                            account = a;
                        }
                    }
                    if (account != null && sSignInState != SIGNED_OUT) {
                        account = null;
                    }
                }
                if (account == null) {
                    completed(IApplication.Action.ProcessUrl, Fuze.E_INVALID_CREDENTIALS);
                } else {
                    enter(account, IApplication.SignInTypes.SignInTypeCorporate, IApplication.Action.ProcessUrl);
                }
                return;
            }
            String id = meetingIdOf(url);
            synchronized (AppState.class) {
                sPendingMeetingId = id;
            }
            changed(prop(IApplication.Properties.PendingMeetingId));
            completed(IApplication.Action.ProcessUrl, id.isEmpty() ? Fuze.E_MEETING_NOT_FOUND : Fuze.OK);
        });
        return Fuze.OK;
    }

    private static String tokenOf(String url) {
        int i = url.indexOf("/fuze?token=");
        if (i < 0) {
            return null;
        }
        String token = url.substring(i + "/fuze?token=".length());
        int end = token.indexOf('&');
        return end < 0 ? token : token.substring(0, end);
    }

    /** The digits of the last path segment of a meeting link that holds any ("" when none). */
    static String meetingIdOf(String url) {
        String path;
        try {
            URI uri = new URI(url.trim());
            path = uri.getPath() != null ? uri.getPath() : uri.getSchemeSpecificPart();
        } catch (Exception e) {
            path = url;
        }
        String[] segments = path == null ? new String[0] : path.split("/");
        for (int i = segments.length - 1; i >= 0; i--) {
            String digits = segments[i].replaceAll("[^0-9]", "");
            if (!digits.isEmpty()) {
                return digits;
            }
        }
        return "";
    }

    /** The meeting id as the user reads it: digits only, in groups of three (the last group may hold four). */
    static String formatMeetingId(String text) {
        String digits = text.replaceAll("[^0-9]", "");
        StringBuilder b = new StringBuilder();
        int i = 0;
        while (i < digits.length()) {
            int n = digits.length() - i == 4 && i >= 6 ? 4 : Math.min(3, digits.length() - i);
            if (b.length() > 0) {
                b.append('-');
            }
            b.append(digits, i, i + n);
            i += n;
        }
        return b.toString();
    }

    // ---- Firebase ----

    /** A token the local Firebase server accepts without a secret: {"v":0,"iat":now,"d":{"uid":...}}. */
    static String firebaseToken() {
        Account a = account();
        if (a == null) {
            return "";
        }
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String header = "{\"alg\":\"HS256\",\"typ\":\"JWT\"}";
        String payload = "{\"v\":0,\"iat\":" + (System.currentTimeMillis() / 1000)
                + ",\"d\":{\"uid\":" + JSONObject.quote(a.firebaseUserId) + "}}";
        return b64.encodeToString(header.getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString("stand-in".getBytes(StandardCharsets.UTF_8));
    }
}
