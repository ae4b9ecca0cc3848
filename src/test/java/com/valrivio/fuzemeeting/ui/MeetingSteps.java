package com.valrivio.fuzemeeting.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import fuzejni.Host;

import java.lang.ref.WeakReference;

import static org.junit.Assert.assertNotNull;

/** A user's steps around meetings, over Host, for the meeting tests. */
final class MeetingSteps {
    private MeetingSteps() {
    }

    static final String ANN = "{\"username\":\"ann@example.com\",\"password\":\"secret1\",\"firstName\":\"Ann\",\"lastName\":\"Lee\"}";

    /** The data file's JSON: Ann's account plus the given sections (e.g. "\"meetings\":[...]"). */
    static String data(String sections) {
        return "{\"accounts\":[" + ANN + "]" + (sections.isEmpty() ? "" : "," + sections) + "}";
    }

    /** A meeting of the data file. */
    static String meeting(String id, String subject, int startsInMinutes, String host, String more) {
        return "{\"id\":\"" + id + "\",\"subject\":\"" + subject + "\",\"startsInMinutes\":" + startsInMinutes
                + ",\"durationMinutes\":30,\"host\":\"" + host + "\"" + (more.isEmpty() ? "" : "," + more) + "}";
    }

    /** Starts the app and signs Ann in through the welcome screen. */
    static Host signedIn(String json) {
        Host host = Host.start(Host.dataFile(json));
        host.signIn("ann@example.com", "secret1");
        return host;
    }

    /** Taps the view with this id in the meeting's side drawer (opened first by its "more" button). */
    static Host inDrawer(Host host, String idName) {
        return host.click("more_button").idle(1).click(idName).idle(1);
    }

    /** Scrolls the view with this id into sight, as a user's swipe would. */
    static void reveal(Host host, String idName) {
        View v = anyView(host.activity(), idName);
        assertNotNull("no view " + idName, v);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        host.idle();
    }

    static View anyView(Activity a, String idName) {
        return a.getWindow().getDecorView().findViewById(id(a, idName));
    }

    static int id(Context c, String idName) {
        return c.getResources().getIdentifier(idName, "id", c.getPackageName());
    }

    /** Whether the object is gone once the garbage collector has run, as a view nothing uses is. */
    static boolean freed(WeakReference<?> ref) {
        for (int i = 0; i < 20 && ref.get() != null; i++) {
            System.gc();
            System.runFinalization();
        }
        return ref.get() == null;
    }

    /** The list row (of a ListView or ExpandableListView) that shows the text. */
    static View row(Host host, String text) {
        View row = findRow(host.activity().getWindow().getDecorView(), text);
        assertNotNull("no row showing " + text, row);
        return row;
    }

    private static View findRow(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) {
            View r = v;
            while (r.getParent() instanceof View && !(r.getParent() instanceof AdapterView)) {
                r = (View) r.getParent();
            }
            return r.getParent() instanceof AdapterView ? r : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findRow(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view with this id inside the row that shows the text (swiped into sight first). */
    static void clickInRow(Host host, String rowText, String idName) {
        View row = row(host, rowText);
        View v = row.findViewById(id(host.activity(), idName));
        assertNotNull("no " + idName + " in the row of " + rowText, v);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        if (v.isEnabled()) {
            v.performClick();
        }
        host.idle(1);
    }

    /** Picks the item with this title in the pop-up menu on the screen. */
    static void menuItem(Host host, String title) {
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull("no pop-up menu", popup);
        for (int i = 0; i < popup.getMenu().size(); i++) {
            android.view.MenuItem item = popup.getMenu().getItem(i);
            if (item.isVisible() && item.getTitle().toString().equals(title)) {
                org.robolectric.Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                popup.dismiss();
                host.idle(1);
                return;
            }
        }
        throw new AssertionError("no item " + title + " in the pop-up menu");
    }

    /** The text on the clipboard. */
    static String clipboard(Host host) {
        ClipboardManager cm = (ClipboardManager) host.activity().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip() == null ? null : cm.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
