/*
 * The Android host of the app under Robolectric (stands in for a device running it): it does the
 * host's part only — names the stand-in's data file, starts the app's process fresh, lets Robolectric
 * create FuzeMeetingService when the app binds it, holds the device's contacts provider with the
 * contacts it is given, passes a meeting link as the VIEW intent's data, starts FuzeMainActivity in
 * a shown, focused window whose frames come as the clock moves and are drawn — and drives the app as
 * a user would: find a visible view, type, click or tap, let time pass, read the texts that show,
 * write a PNG of the screen. Used by the tests and by Start.
 */
package fuzejni;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import com.firebase.client.Config;
import com.firebase.client.Firebase;
import com.firebase.client.core.RepoManager;
import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.ui.FuzeMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowViewRootImpl;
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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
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

    /** A frame of the screen, in ms (60 a second). */
    private static final long FRAME_MS = 16;

    private ActivityController<FuzeMainActivity> mController;
    /** What the frames are drawn on. */
    private Bitmap mFrame;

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
        // the native library's state is the process's too
        Fuze.reset();
        sContacts = new ArrayList<>(Arrays.asList(contacts));
        Robolectric.buildContentProvider(DeviceContacts.class).create(ContactsContract.AUTHORITY);
        Host host = new Host();
        host.launch(meetingLink);
        return host.idle(1);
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
        // frames come as on a screen, one each 16 ms of the clock: Robolectric's own come at once and
        // move the clock, so a view drawn again every frame would keep the looper from ever resting
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(FRAME_MS));
        mController = Robolectric.buildActivity(FuzeMainActivity.class, intent).setup();
        showWindow();
        idle();
    }

    /**
     * The activity's window shows and has the focus, as on a device (Robolectric leaves it unseen:
     * nothing is drawn, so the meeting's drawer never slides, and no drop-down list opens).
     */
    private void showWindow() {
        // the window's root: the decor's parent from when it was added (before its first frame)
        Object root = activity().getWindow().getDecorView().getParent();
        ReflectionHelpers.callInstanceMethod(root, "handleAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        ((ShadowViewRootImpl) Shadow.extract(root)).callWindowFocusChanged(true);
    }

    /** The user leaves the app (back to the launcher) and starts it again: the process and its state stay. */
    public Host restart() {
        mController.pause().stop().destroy();
        idle();
        launch(null);
        return this;
    }

    /** The activity is made again, as on a rotation: its screens come back from their saved state. */
    public Host recreate() {
        Bundle state = new Bundle();
        Intent intent = activity().getIntent();
        mController.pause().saveInstanceState(state).stop().destroy();
        mController = Robolectric.buildActivity(FuzeMainActivity.class, intent).setup(state);
        showWindow();
        return idle(1);
    }

    /**
     * A meeting link opened while the app runs: as Android does for a singleTop activity, it is
     * paused, gets the VIEW intent, and resumes.
     */
    public Host openLink(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        mController.pause().newIntent(intent).resume();
        return idle(1);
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
                {p + "components.SystemNotificationMonitor", "mPopupShown", true},
                {p + "control.ChatManager", "instance", null},
                {p + "service.FuzeMeetingService", "mActivityContext", null},
                {p + "ui.BaseFragment", "mNavigationFragment", null},
                {p + "ui.MeetingListFragment", "lastVisible", -1},
                {p + "ui.MeetingListFragment", "lastOpenedView", null},
                {p + "ui.ChatFragment", "lastTotalItemCount", -1},
                {p + "ui.ActiveMeetingFragment", "lastKnownAudioMode", -1},
                {p + "ui.ActiveMeetingFragment", "mStartCameraAcrossFragmentRestarts", false},
                // the process's broadcasts (BroadcastCenter): a new process has no receivers of the last one
                {"android.support.v4.content.LocalBroadcastManager", "mInstance", null},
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
        freshFirebaseClient();
    }

    /**
     * A new process of the app starts a new Firebase client: the client's process-wide state (its
     * default config, connections and Android context) is put back, the old connection closed.
     */
    private static void freshFirebaseClient() {
        Config config = Firebase.getDefaultConfig();
        RepoManager.interrupt(config);
        if (config.getRunLoop() != null) {
            CountDownLatch closed = new CountDownLatch(1);
            config.getRunLoop().scheduleNow(closed::countDown);
            try {
                closed.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ReflectionHelpers.setStaticField(Firebase.class, "defaultConfig", null);
        ReflectionHelpers.setStaticField(com.firebase.client.core.Context.class, "androidContext", null);
        ReflectionHelpers.setStaticField(com.firebase.client.core.Context.class, "platform", null);
        ReflectionHelpers.setStaticField(com.firebase.client.android.AndroidPlatform.class, "platform", null);
        // the app's setting firebase_url names this machine's server, a custom host to the client,
        // which then asks for an authentication server before it signs out: that same server
        Firebase.getDefaultConfig().setAuthenticationServer(RuntimeEnvironment.getApplication().getString(R.string.firebase_url));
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

    /**
     * Runs what is due on the main thread now (events, posted steps) and lays out what they change.
     * A step posted while a frame is asked for waits for that frame (behind its layout's barrier, as on
     * a device): frames come, at most a second of them, until no layout and no due step wait.
     */
    public Host idle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (int frame = 0; frame < 1000 / FRAME_MS && (waitsForFrame() || layoutWaits()); frame++) {
            frame(FRAME_MS);
        }
        return this;
    }

    /** A frame: the clock moves on, then the windows that changed are drawn, as on a device. */
    private void frame(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        View decor = activity().getWindow().getDecorView();
        int w = Math.max(1, decor.getWidth());
        int h = Math.max(1, decor.getHeight());
        if (mFrame == null || mFrame.getWidth() != w || mFrame.getHeight() != h) {
            mFrame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        // drawing moves scrolling on (computeScroll): a list's or a page's scroller runs as it is drawn
        for (View root : windows()) {
            if (root.isDirty() && root.isAttachedToWindow()) {
                // the frame's time, which the views' animations read, as the window sets it
                ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
                root.draw(new Canvas(mFrame));
            }
        }
    }

    /** True when a window waits for its next frame to be laid out. */
    private static boolean layoutWaits() {
        for (Object root : (List<?>) ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews")) {
            if (((View) root).isLayoutRequested()) {
                return true;
            }
        }
        return false;
    }

    /** True when a due step of the main thread waits behind the barrier of the next frame. */
    private static boolean waitsForFrame() {
        MessageQueue queue = Looper.getMainLooper().getQueue();
        synchronized (queue) {
            Message m = ReflectionHelpers.getField(queue, "mMessages");
            if (m == null || m.getTarget() != null) {
                return false;
            }
            for (m = ReflectionHelpers.getField(m, "next"); m != null; m = ReflectionHelpers.getField(m, "next")) {
                if (!m.isAsynchronous() && m.getWhen() <= SystemClock.uptimeMillis()) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Lets the given time pass on the main thread (animations, delayed steps, the network poll). */
    public Host idle(double seconds) {
        long ms = (long) (seconds * 1000);
        // a frame at a time, so that the app's background threads (AsyncTask, contacts) get their share of real time
        for (long t = 0; t < ms; t += FRAME_MS) {
            frame(Math.min(FRAME_MS, ms - t));
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    // ---- the screen ----

    public FuzeMainActivity activity() {
        return mController.get();
    }

    /** The windows on the screen, bottom first (the activity, then dialogs and pop-ups). */
    private static List<View> windows() {
        List<View> roots = new ArrayList<>();
        for (Object v : (List<?>) ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews")) {
            View root = (View) v;
            if (root.isShown()) {
                roots.add(root);
            }
        }
        return roots;
    }

    /**
     * True when the view shows on the screen: it and its parents are visible, it is not clipped away
     * and no view drawn over it with a background covers it.
     */
    private static boolean visible(View v) {
        Rect r = new Rect();
        return v.isShown() && v.getGlobalVisibleRect(r) && !covered(v, r);
    }

    private static boolean covered(View v, Rect r) {
        View child = v;
        while (child.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) child.getParent();
            for (int i = parent.indexOfChild(child) + 1; i < parent.getChildCount(); i++) {
                if (covers(parent.getChildAt(i), r)) {
                    return true;
                }
            }
            child = parent;
        }
        return false;
    }

    /** True when the view, or one in it, is drawn with a background over all of the rectangle. */
    private static boolean covers(View over, Rect r) {
        Rect o = new Rect();
        if (over.getVisibility() != View.VISIBLE || !over.getGlobalVisibleRect(o) || !o.intersect(r)) {
            return false;
        }
        if (over.getBackground() != null && o.equals(r)) {
            return true;
        }
        if (over instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) over;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (covers(g.getChildAt(i), r)) {
                    return true;
                }
            }
        }
        return false;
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
        if (v instanceof WebView && v.isShown() && v.getWidth() == 0 && v.getParent() instanceof View
                && visible((View) v.getParent())) {
            // the host has no web engine to lay out pages: a page shows where its parent does
            out.add(v);
            return;
        }
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (!visible(v)) {
            // covered: its children may still show beside the cover
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    collect(g.getChildAt(i), out);
                }
            }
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

    /**
     * The visible view with this id name (of R.id), or null. A view that is on its page but scrolled
     * out of sight is scrolled into sight first, as a user scrolls to find it.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(String idName) {
        int id = idOf(idName);
        if (id == 0) {
            return null;
        }
        for (View v : visibleViews()) {
            if (v.getId() == id) {
                return (T) v;
            }
        }
        for (View v : shownViews()) {
            if (v.getId() == id && reveal(v)) {
                return (T) v;
            }
        }
        return null;
    }

    /** The views of the windows (top first) that are shown, whether or not scrolled into sight. */
    private static List<View> shownViews() {
        List<View> result = new ArrayList<>();
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            collectShown(roots.get(i), result);
        }
        return result;
    }

    private static void collectShown(View v, List<View> out) {
        if (v.isShown()) {
            out.add(v);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    collectShown(g.getChildAt(i), out);
                }
            }
        }
    }

    /** Scrolls the view into sight; true when it then shows. */
    private boolean reveal(View v) {
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            return false;
        }
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        idle();
        return visible(v);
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
            if (v instanceof WebView) {
                result.add("[web page] " + Fuze.str(shadowOf((WebView) v).getLastLoadedUrl()));
            } else if (v instanceof TextView) {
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

    /**
     * Types into the visible field with this id name, key by key, after clearing it as keys do (the
     * field's watchers stay). A field of several entries (a MultiAutoCompleteTextView, e.g. of tokens)
     * keeps them: the text is typed after them.
     */
    public Host type(String idName, String text) {
        EditText field = view(idName);
        if (field == null) {
            throw new IllegalStateException("no visible field " + idName + " in " + texts());
        }
        field.requestFocus();
        if (field instanceof MultiAutoCompleteTextView) {
            field.setSelection(field.length());
        } else {
            field.getText().clear();
        }
        for (char c : text.toCharArray()) {
            int at = Math.max(0, Math.min(field.getSelectionEnd(), field.length()));
            field.getText().insert(at, String.valueOf(c));
        }
        idle();
        return this;
    }

    /**
     * Taps the visible view with this id name, or else the visible text (a link inside a text, or a
     * view showing the text): a finger down and up at its middle, dispatched to its window, so the
     * tap reaches whatever takes it there (a disabled view takes none). Throws when nothing that
     * shows matches.
     */
    public Host click(String idNameOrText) {
        // a user looks before tapping: scrolling and animations under way come to rest
        idle(0.4);
        View v = view(idNameOrText);
        if (v == null && !clickLink(idNameOrText)) {
            v = byText(idNameOrText);
        }
        if (v != null) {
            Rect r = new Rect();
            v.getGlobalVisibleRect(r);
            touch(v.getRootView(), r.exactCenterX(), r.exactCenterY());
        }
        // lists take a tap after its pressed state has shown
        return idle(0.2);
    }

    /**
     * Taps the screen at a point in pixels, as in the PNG (e.g. a day of a calendar drawn in one
     * view): the top window there takes it.
     */
    public Host tap(int x, int y) {
        idle(0.4);
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            int[] at = placement(root);
            if (new Rect(at[0], at[1], at[0] + root.getWidth(), at[1] + root.getHeight()).contains(x, y)) {
                touch(root, x - at[0], y - at[1]);
                break;
            }
        }
        return idle(0.2);
    }

    /** A finger down and up at the point of the window. */
    private static void touch(View root, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        down.recycle();
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        up.recycle();
    }

    private View byText(String text) {
        for (View v : visibleViews()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().trim().equalsIgnoreCase(text.trim())) {
                return v;
            }
        }
        for (View v : shownViews()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().trim().equalsIgnoreCase(text.trim())
                    && reveal(v)) {
                return v;
            }
        }
        throw new IllegalStateException("nothing visible named or showing '" + text + "' in " + texts());
    }

    private boolean clickLink(String text) {
        for (View v : shownViews()) {
            if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
                Spanned s = (Spanned) ((TextView) v).getText();
                for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
                    String covered = s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString();
                    if (covered.trim().equalsIgnoreCase(text.trim()) && (visible(v) || reveal(v))) {
                        span.onClick(v);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Signs in from the welcome screen as a user does: opens the sign-in form, types, taps "Sign in". */
    public Host signIn(String username, String password) {
        if (view("signin_user_name_edit") == null) {
            click("signin_layout").idle(1);
        }
        type("signin_user_name_edit", username).type("signin_password_edit", password);
        return click("signin_button").idle(2);
    }

    /** Opens a row of the profile slider (e.g. "About", "Sign out"): drawer, profile button, row. */
    public Host openProfileRow(String row) {
        if (view("profile_layout") == null) {
            click("hamburger_button").idle(1);
        }
        if (!shows(row)) {
            click("profile_layout").idle(1);
        }
        return click(row).idle(1);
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

    /** The URL the app asked a browser to open with its next started activity (a chooser or a VIEW), or null. */
    public String browsedUrl() {
        Intent i = startedActivity();
        if (i != null && Intent.ACTION_CHOOSER.equals(i.getAction())) {
            i = i.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        return i != null && Intent.ACTION_VIEW.equals(i.getAction()) && i.getData() != null ? i.getData().toString() : null;
    }

    /** The URL of the visible web page, or null when none shows. */
    public String webPage() {
        for (View v : visibleViews()) {
            if (v instanceof WebView) {
                return shadowOf((WebView) v).getLastLoadedUrl();
            }
        }
        return null;
    }

    /** The device has an app that answers the action (e.g. MediaStore.ACTION_IMAGE_CAPTURE). */
    public Host deviceApp(String action) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.device." + action.replaceAll("[^A-Za-z]", "").toLowerCase();
        info.activityInfo.name = info.activityInfo.packageName + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = info.activityInfo.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
        return this;
    }

    /** The app the app started for a result answers it; returns the intent it answered (null when none waits). */
    public Intent reply(int resultCode, Intent data) {
        ShadowActivity.IntentForResult started = shadowOf(activity()).getNextStartedActivityForResult();
        if (started == null) {
            return null;
        }
        shadowOf(activity()).receiveResult(started.intent, resultCode, data);
        idle();
        return started.intent;
    }

    // ---- a picture of the screen ----

    /** Where the window shows on the screen; a dialog placed by its window is centred. */
    private int[] placement(View root) {
        View decor = activity().getWindow().getDecorView();
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        if (at[0] == 0 && at[1] == 0 && root != decor) {
            at[0] = (Math.max(1, decor.getWidth()) - root.getWidth()) / 2;
            at[1] = (Math.max(1, decor.getHeight()) - root.getHeight()) / 2;
        }
        return at;
    }

    /** Writes a PNG of the screen (the activity's window, dialogs and pop-ups on top) and returns it. */
    public File png(File file) {
        View decor = activity().getWindow().getDecorView();
        int w = Math.max(1, decor.getWidth());
        int h = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows()) {
            int[] at = placement(root);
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
