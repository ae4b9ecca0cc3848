/*
 * The Android host of the app under Robolectric (stands in for a device running it): it does the
 * host's part only — names the stand-in's data file, starts the app's process fresh, lets Robolectric
 * create FuzeMeetingService when the app binds it, holds the device's contacts provider with the
 * contacts it is given, passes a meeting link as the VIEW intent's data, starts FuzeMainActivity —
 * and drives the app as a user would: find a visible view, type, click, let time pass, read the
 * texts that show, write a PNG of the screen. Used by the tests and by Start.
 */
package fuzejni;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.valrivio.fuzemeeting.ui.FuzeMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

public final class Host {

    /** A contact of the device's address book. */
    public static final class Contact {
        final String name;
        final String email;
        final String phone;

        public Contact(String name, String email, String phone) {
            this.name = Fuze.str(name);
            this.email = Fuze.str(email);
            this.phone = Fuze.str(phone);
        }
    }

    private ActivityController<FuzeMainActivity> mController;

    private Host() {
    }

    // ---- starting ----

    /** Writes the JSON of a data file for the stand-in to a temp file and returns its path. */
    public static String dataFile(String json) {
        try {
            File f = File.createTempFile("fuze-data", ".json");
            f.deleteOnExit();
            Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
            return f.getAbsolutePath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the app with the data file (a path, or null for an empty server side). */
    public static Host start(String dataPath) {
        return start(dataPath, null);
    }

    /** Starts the app with the data file, an optional meeting link and the device's contacts. */
    public static Host start(String dataPath, String meetingLink, Contact... contacts) {
        if (dataPath != null) {
            System.setProperty("fuze.data", dataPath);
        } else {
            System.clearProperty("fuze.data");
        }
        // Android creates a bound service when it is bound: so does Robolectric with this setting.
        System.setProperty("robolectric.bindRealServices", "true");
        freshProcess();
        sContacts = new ArrayList<>(Arrays.asList(contacts));
        Robolectric.buildContentProvider(DeviceContacts.class).create(ContactsContract.AUTHORITY);
        Host host = new Host();
        host.launch(meetingLink);
        return host;
    }

    private void launch(String meetingLink) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FuzeMainActivity.class);
        if (meetingLink != null) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(meetingLink));
        } else {
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        mController = Robolectric.buildActivity(FuzeMainActivity.class, intent).setup();
        idle();
    }

    /** The user leaves the app (back to the launcher) and starts it again: the process and its state stay. */
    public Host restart() {
        mController.pause().stop().destroy();
        idle();
        launch(null);
        return this;
    }

    /** A meeting link opened while the app runs: the VIEW intent reaches the running activity. */
    public Host openLink(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        mController.newIntent(intent);
        idle();
        return this;
    }

    /**
     * Robolectric keeps one class loader for all runs, but every start of an Android app is a new
     * process: the app's process-wide fields are put back to their initial values.
     */
    private static void freshProcess() {
        String p = "com.valrivio.fuzemeeting.";
        Object[][] statics = {
                {p + "applayer.AppLayer", "instance", null},
                {p + "applayer.NetworkMonitor", "mContext", null},
                {p + "applayer.NetworkMonitor", "mShouldCheckForReacability", false},
                {p + "applayer.OrientationMonitor", "mContext", null},
                {p + "applayer.OrientationMonitor", "mLastKnownDevRotation", -1},
                {p + "applayer.ContactsMonitor", "mActivity", null},
                {p + "components.AlertsProcessor", "sMainActivity", null},
                {p + "components.AlertsProcessor", "sAlertsProcessor", null},
                {p + "components.ThumbnailStore", "sInstance", null},
                {p + "components.SystemNotificationMonitor", "mQosFlag", true},
                {p + "control.ChatManager", "instance", null},
                {p + "service.FuzeMeetingService", "mActivityContext", null},
                {p + "ui.BaseFragment", "mNavigationFragment", null},
                {p + "ui.MeetingListFragment", "lastVisible", -1},
                {p + "ui.MeetingListFragment", "lastOpenedView", null},
                {p + "ui.ChatFragment", "lastVisible", -1},
                {p + "ui.ActiveMeetingFragment", "lastKnownAudioMode", -1},
                {p + "ui.ActiveMeetingFragment", "mStartCameraAcrossFragmentRestarts", false},
        };
        ClassLoader loader = Host.class.getClassLoader();
        for (Object[] s : statics) {
            try {
                Class<?> c = Class.forName((String) s[0], true, loader);
                ReflectionHelpers.setStaticField(c, (String) s[1], s[2]);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // ---- the device ----

    private static List<Contact> sContacts = new ArrayList<>();

    /** The device's address book (ContactsContract): the contacts the host was given. */
    public static class DeviceContacts extends ContentProvider {
        private static final Pattern CONTACT_ID = Pattern.compile("contact_id\\s*=\\s*(\\d+)");

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            List<String> path = uri.getPathSegments();
            if (path.size() == 1 && path.get(0).equals("contacts")) {
                MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.Data._ID,
                        ContactsContract.Data.DISPLAY_NAME, ContactsContract.Contacts.CONTACT_PRESENCE});
                for (int i = 0; i < sContacts.size(); i++) {
                    c.addRow(new Object[] {i + 1, sContacts.get(i).name, null});
                }
                return c;
            }
            boolean phones = path.size() == 2 && path.get(1).equals("phones");
            boolean emails = path.size() == 2 && path.get(1).equals("emails");
            MatrixCursor c = new MatrixCursor(new String[] {"contact_id", "data1"});
            Matcher m = CONTACT_ID.matcher(selection == null ? "" : selection);
            if ((phones || emails) && m.find()) {
                int i = Integer.parseInt(m.group(1)) - 1;
                if (i >= 0 && i < sContacts.size()) {
                    String value = phones ? sContacts.get(i).phone : sContacts.get(i).email;
                    if (!value.isEmpty()) {
                        c.addRow(new Object[] {i + 1, value});
                    }
                }
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The device's network: up (Wi-Fi connected) or down (no network at all). */
    public Host network(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detailed = up ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED;
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        return this;
    }

    // ---- time ----

    /** Runs what is due on the main thread now (events, posted steps). */
    public Host idle() {
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }

    /** Lets the given time pass on the main thread (animations, delayed steps, the network poll). */
    public Host idle(double seconds) {
        long ms = (long) (seconds * 1000);
        // in frames, so that animations advance as on a screen
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - t)));
        }
        return this;
    }

    // ---- the screen ----

    public FuzeMainActivity activity() {
        return mController.get();
    }

    /** The windows on the screen, bottom first (the activity, then dialogs and pop-ups). */
    public static List<View> windows() {
        List<View> roots = new ArrayList<>();
        Object views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (Object v : (List<?>) views) {
            View root = (View) v;
            if (root.isShown()) {
                roots.add(root);
            }
        }
        return roots;
    }

    /** True when the view shows on the screen: it and its parents are visible and it is not clipped away. */
    public static boolean visible(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    private List<View> visibleViews() {
        List<View> result = new ArrayList<>();
        List<View> roots = windows();
        // the top window first: what a user sees on top
        for (int i = roots.size() - 1; i >= 0; i--) {
            collect(roots.get(i), result);
        }
        return result;
    }

    private static void collect(View v, List<View> out) {
        if (!visible(v)) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    private static int idOf(String idName) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The visible view with this id name (of R.id), or null. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(String idName) {
        int id = idOf(idName);
        for (View v : visibleViews()) {
            if (id != 0 && v.getId() == id) {
                return (T) v;
            }
        }
        return null;
    }

    /** The text of the visible view with this id name, or null when none shows. */
    public String text(String idName) {
        View v = view(idName);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** The texts of the visible views, top window first, each as "id: text" when the view has an id. */
    public List<String> texts() {
        List<String> result = new ArrayList<>();
        for (View v : visibleViews()) {
            if (v instanceof TextView) {
                String t = ((TextView) v).getText().toString().trim();
                if (v instanceof EditText || !t.isEmpty()) {
                    String name = v.getId() > 0 ? idName(v.getId()) : null;
                    result.add(name != null ? name + ": " + t : t);
                }
            }
        }
        return result;
    }

    private static String idName(int id) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** True when a visible view's text holds the text. */
    public boolean shows(String text) {
        for (View v : visibleViews()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    // ---- the user's input ----

    /** Types into the visible field with this id name, key by key, after clearing it. */
    public Host type(String idName, String text) {
        EditText field = view(idName);
        if (field == null) {
            throw new IllegalStateException("no visible field " + idName + " in " + texts());
        }
        field.requestFocus();
        field.setText("");
        for (char c : text.toCharArray()) {
            int at = Math.max(0, Math.min(field.getSelectionEnd(), field.length()));
            field.getText().insert(at, String.valueOf(c));
        }
        idle();
        return this;
    }

    /**
     * Taps the visible view with this id name, or else the visible text (a link inside a text, or a
     * view showing the text: the tap reaches it or its nearest clickable parent). A disabled view
     * takes no tap. Throws when nothing that shows matches.
     */
    public Host click(String idNameOrText) {
        View v = view(idNameOrText);
        if (v == null) {
            v = clickLink(idNameOrText) ? null : byText(idNameOrText);
            if (v == null) {
                idle();
                return this;
            }
        }
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (target.isClickable() && target.isEnabled()) {
            target.performClick();
        }
        idle();
        return this;
    }

    private View byText(String text) {
        for (View v : visibleViews()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().trim().equalsIgnoreCase(text.trim())) {
                return v;
            }
        }
        throw new IllegalStateException("nothing visible named or showing '" + text + "' in " + texts());
    }

    private boolean clickLink(String text) {
        for (View v : visibleViews()) {
            if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
                Spanned s = (Spanned) ((TextView) v).getText();
                for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
                    String covered = s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString();
                    if (covered.trim().equalsIgnoreCase(text.trim())) {
                        span.onClick(v);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The hardware back key. */
    public Host back() {
        activity().onBackPressed();
        idle();
        return this;
    }

    /** The next activity the app started (e.g. a browser for a link), or null. */
    public Intent startedActivity() {
        return shadowOf(activity()).getNextStartedActivity();
    }

    // ---- a picture of the screen ----

    /** Writes a PNG of the screen (the activity's window, dialogs and pop-ups on top) and returns it. */
    public File png(File file) {
        View decor = activity().getWindow().getDecorView();
        int w = Math.max(1, decor.getWidth());
        int h = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows()) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            if (at[0] == 0 && at[1] == 0 && root != decor) {
                // a dialog placed by its window: centred
                at[0] = (w - root.getWidth()) / 2;
                at[1] = (h - root.getHeight()) / 2;
            }
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
