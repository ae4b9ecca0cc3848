/*
 * Stand-in for the native library FuzeJni (the maker's client of its meeting service), which can't be
 * had: the core that the Robolectric shadows in this package share. It keeps one in-memory world:
 * - handles: one stable non-zero id per object; release() keeps objects alive; 0 means "none";
 * - subscriptions: global by id, so an unsubscribe may come through any wrapper;
 * - events: recorded under an id of their own and delivered later on the main thread through the
 *   app's Dispatcher.runOnMainThread -> dispatcherCallback -> EventSink.onEvent, never inside the call;
 * - the server side's data, read from the JSON file that the system property "fuze.data" names
 *   (see README); runs and tests bring their own.
 */
package fuzejni;

import android.os.Handler;
import android.os.Looper;

import com.valrivio.fuzemeeting.dispatch.Dispatcher;
import com.valrivio.fuzemeeting.dispatch.EventSink;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class Fuze {
    /** Error codes as the app tests them (AppLayer.isFailure: the two top bits of a 32-bit value). */
    public static final long OK = 0;
    public static final long E_UNKNOWN = 0xC0000001L;
    public static final long E_INVALID_CREDENTIALS = 0xC0000002L;
    public static final long E_INFORMATION_REQUIRED = 0xC0000003L;
    public static final long E_MEETING_NOT_FOUND = 0xC0000004L;
    public static final long E_ALREADY_IN_MEETING = 0xC0000005L;
    public static final long E_NO_CONNECTIVITY = 0xC0000006L;
    public static final long E_ACCOUNT_EXISTS = 0xC0000007L;
    public static final long E_INVALID_SAML_URL = 0xC0000008L;
    public static final long E_NOT_PERMITTED = 0xC0000009L;

    /** The string resource name of each code (AppLayerJNI.getStringResrouceNameForError). */
    public static String errorName(long code) {
        if (code == E_INVALID_CREDENTIALS) return "lkid_e_invalidcredentials";
        if (code == E_INFORMATION_REQUIRED) return "lkid_e_informationrequired";
        if (code == E_MEETING_NOT_FOUND) return "lkid_e_meetingnotfound";
        if (code == E_ALREADY_IN_MEETING) return "lkid_e_alreadyinmeeting";
        if (code == E_NO_CONNECTIVITY) return "lkid_e_noconnectivity";
        if (code == E_ACCOUNT_EXISTS) return "lkid_e_accountexists";
        if (code == E_INVALID_SAML_URL) return "lkid_e_invalidsamlurl";
        if (code == E_NOT_PERMITTED) return "lkid_e_notpermitted";
        return "lkid_e_unknown";
    }

    private Fuze() {
    }

    // ---- handles ----

    private static final Map<Object, Long> sIds = new IdentityHashMap<>();
    private static final Map<Long, Object> sObjects = new HashMap<>();
    private static long sNextId = 0x1000;

    /** The stable handle of an object; 0 for null. */
    public static synchronized long id(Object o) {
        if (o == null) {
            return 0;
        }
        Long id = sIds.get(o);
        if (id == null) {
            id = ++sNextId;
            sIds.put(o, id);
            sObjects.put(id, o);
        }
        return id;
    }

    /** The object behind a handle, or null when the handle is 0, unknown or of another kind. */
    public static synchronized <T> T get(long handle, Class<T> kind) {
        Object o = sObjects.get(handle);
        return kind.isInstance(o) ? kind.cast(o) : null;
    }

    /** Handles of the objects, in order: never null, never holding 0. */
    public static long[] ids(Collection<?> objects) {
        List<Long> list = new ArrayList<>();
        for (Object o : objects) {
            if (o != null) {
                list.add(id(o));
            }
        }
        long[] result = new long[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    public static String str(String s) {
        return s == null ? "" : s;
    }

    // ---- subscriptions and events ----

    static final class Subscription {
        final Object target;
        final EventSink sink;
        final Object tag;

        Subscription(Object target, EventSink sink, Object tag) {
            this.target = target;
            this.sink = sink;
            this.tag = tag;
        }
    }

    /** An event: what the six EventSink.onEvent arguments and the *Event natives read. */
    public static final class Event {
        final Object target;
        public final int type;
        public long mask;
        public int action;
        public long code;
        public long[] added = new long[0];
        public long[] removed = new long[0];
        public String text = "";
        public String[] texts = new String[0];

        Event(Object target, int type) {
            this.target = target;
            this.type = type;
        }

        public Event mask(long m) { mask = m; return this; }
        public Event action(int a) { action = a; return this; }
        public Event code(long c) { code = c; return this; }
        public Event added(Collection<?> objects) { added = ids(objects); return this; }
        public Event removed(Collection<?> objects) { removed = ids(objects); return this; }
        public Event text(String t) { text = str(t); return this; }
        public Event texts(String... t) { texts = t; return this; }

        /** Hands the event to every subscriber of its target; each gets it later, on the main thread. */
        public void send() {
            long eventId = id(this);
            List<Long> subscriptions = new ArrayList<>();
            synchronized (Fuze.class) {
                for (Map.Entry<Long, Subscription> e : sSubscriptions.entrySet()) {
                    if (e.getValue().target == target) {
                        subscriptions.add(e.getKey());
                    }
                }
            }
            for (long subscription : subscriptions) {
                Dispatcher.runOnMainThread(subscription, eventId);
            }
        }
    }

    private static final Map<Long, Subscription> sSubscriptions = new java.util.LinkedHashMap<>();

    /** A new non-zero subscription id for the sink on the target. */
    public static synchronized long subscribe(Object target, EventSink sink, Object tag) {
        long id = ++sNextId;
        sSubscriptions.put(id, new Subscription(target, sink, tag));
        return id;
    }

    public static synchronized void unsubscribe(long subscription) {
        sSubscriptions.remove(subscription);
    }

    public static Event event(Object target, int type) {
        return new Event(target, type);
    }

    /** Delivery on the main thread (ShadowDispatcher): only to a subscription still alive. */
    static void deliver(long subscriptionId, long eventId) {
        Subscription s;
        synchronized (Fuze.class) {
            s = sSubscriptions.get(subscriptionId);
        }
        Event e = get(eventId, Event.class);
        if (s != null && e != null) {
            s.sink.onEvent(eventId, e.type, e.mask, e.action, e.code, s.tag);
        }
    }

    /** Runs a step (a state change and its events) later on the main thread. */
    public static void later(Runnable step) {
        new Handler(Looper.getMainLooper()).post(step);
    }

    public static void later(Runnable step, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(step, delayMillis);
    }

    // ---- the server side's data ----

    private static JSONObject sData;

    /** The data file that the system property "fuze.data" names (an empty world when unset). */
    public static synchronized JSONObject data() {
        if (sData == null) {
            String path = System.getProperty("fuze.data");
            try {
                sData = path == null || path.isEmpty() ? new JSONObject()
                        : new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IllegalStateException("cannot read the stand-in's data file " + path, e);
            }
        }
        return sData;
    }

    /** A list of the data file (e.g. "accounts"); empty when absent. */
    public static JSONArray list(String name) {
        JSONArray a = data().optJSONArray(name);
        return a == null ? new JSONArray() : a;
    }

    /** A JSONObject's fields as a plain list, for the parts that iterate them. */
    public static List<JSONObject> objects(String name) {
        List<JSONObject> result = new ArrayList<>();
        JSONArray a = list(name);
        for (int i = 0; i < a.length(); i++) {
            try {
                result.add(a.getJSONObject(i));
            } catch (JSONException e) {
                throw new IllegalStateException(name + "[" + i + "] is not an object", e);
            }
        }
        return result;
    }

    private static final List<Runnable> sResets = new ArrayList<>();

    /** The parts register how they forget their state; reset() (a new process: Host.start) runs them. */
    public static synchronized void onReset(Runnable r) {
        sResets.add(r);
    }

    public static void reset() {
        List<Runnable> resets;
        synchronized (Fuze.class) {
            sIds.clear();
            sObjects.clear();
            sSubscriptions.clear();
            sData = null;
            resets = new ArrayList<>(sResets);
        }
        for (Runnable r : resets) {
            r.run();
        }
    }
}
