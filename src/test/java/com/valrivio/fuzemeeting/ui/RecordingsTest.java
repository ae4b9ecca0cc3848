/*
 * Robolectric tests that drive the Recordings screen the way a user would, through Host. Each test
 * starts a fresh app process from DATA, signs in, opens Recordings from the drawer, selects rows
 * by their shown name and works the buttons above the list. They then check what shows, the file a
 * download writes, what the share options keep when reopened, and a selection that comes back from
 * parcelled saved state.
 */
package com.valrivio.fuzemeeting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Environment;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.CheckBox;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.data.InviteContact;
import com.valrivio.fuzemeeting.views.ContactsCompletionView;

import fuzejni.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Recordings (list, rename, delete, download) and sharing a recording. */
@RunWith(RobolectricTestRunner.class)
public class RecordingsTest {
    /**
     * Server-side data: one account, one contact whose email the share field should resolve, and
     * two recordings. The first lasts 1830 s, which shows as 00:30:30 (30 min, 30 s), and is the
     * only one with a file name and bytes to download.
     */
    private static final String DATA = "{\"accounts\":[{\"username\":\"ann@example.com\",\"password\":\"secret12\","
            + "\"firstName\":\"Ann\",\"lastName\":\"Lee\"}],"
            + "\"contacts\":[{\"name\":\"Bob Stone\",\"email\":\"bob.stone@example.com\",\"type\":\"fuze\"}],"
            + "\"recordings\":[{\"id\":\"r1\",\"description\":\"Weekly sync\",\"startTime\":1767258000,\"duration\":1830,"
            + "\"fileName\":\"weekly.mp4\",\"data\":\"0123456789abcdef\"},"
            + "{\"id\":\"r2\",\"description\":\"Design review\",\"startTime\":1767344400,\"duration\":65}]}";

    /** Signs in and opens Recordings from the drawer. */
    private static Host recordings() {
        // start wipes the app's process-wide state and launches the main activity without a link,
        // so no state carries over from another test.
        Host host = Host.start(Host.dataFile(DATA));
        host.signIn("ann@example.com", "secret12");
        // Recordings is tapped by its visible text, because click falls back to a text match when
        // no view has that id name.
        host.click("hamburger_button").idle(1).click("Recordings").idle(1);
        return host;
    }

    /** Taps the row of the recording showing this name. */
    private static void select(Host host, String name) {
        // byText throws when no visible row shows this name, so a misspelt name fails here rather
        // than later.
        host.click(name);
    }

    /** The user scrolls the screen until the view shows. */
    private static void show(Host host, int id) {
        View v = host.activity().findViewById(id);
        // Passing true as the immediate flag makes the scrolling parents jump at once; the idle
        // after it lays out the new position before the next tap.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        host.idle();
    }

    @Test
    public void renameDownloadWithProgressAndDelete() throws Exception {
        Host host = recordings();
        // Passing the screen's texts as the message makes a failure show what was actually on
        // screen.
        assertTrue(host.texts().toString(), host.shows("Weekly sync") && host.shows("00:30:30") && host.shows("Design review"));
        // With nothing selected, the rename button is disabled.
        assertFalse(host.view("recording_rename_buuton").isEnabled());

        select(host, "Weekly sync");
        // type clears the field first, so it now holds only two spaces.
        host.click("recording_rename_buuton").type("recording_description", "  ");
        assertFalse("a blank name can't be saved", host.view("rename_button").isEnabled());
        host.type("recording_description", "Sync, renamed ").click("rename_button");
        assertTrue(host.shows("Sync, renamed") && !host.shows("Weekly sync"));

        host.click("recording_download_buuton").idle(0.6);
        assertEquals(View.VISIBLE, host.view("progress_bar").getVisibility());
        // After 2.5 s more, view returns null because no progress bar shows any longer.
        host.idle(2.5);
        assertEquals(null, host.view("progress_bar"));
        // The download lands in the public Downloads folder under the recording's fileName,
        // holding its data bytes.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "weekly.mp4");
        assertEquals("0123456789abcdef", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        select(host, "Design review");
        host.click("recording_delete_buuton").click("ok_button");
        // Both rows go, so the earlier selection of the renamed row was still held when this row
        // was added to it.
        assertFalse(host.shows("Sync, renamed") || host.shows("Design review"));
        assertFalse(host.view("recording_delete_buuton").isEnabled());
    }

    @Test
    public void aRowTheListRedrawsAwayIsFreedAndTheSelectionStillDeletes() {
        Host host = recordings();
        // Holding the row weakly means this test keeps nothing that stops it being freed.
        WeakReference<View> firstRow = new WeakReference<>(MeetingSteps.row(host, "Weekly sync"));
        // each tap of "select all" redraws the list with new rows
        for (int i = 0; i < 5; i++) {
            // The delete below removes both rows, so both are selected after the fifth tap.
            host.click("all_recording_select");
        }
        assertTrue("a row the list no longer uses is freed", MeetingSteps.freed(firstRow));
        host.click("recording_delete_buuton").click("ok_button");
        assertFalse(host.shows("Weekly sync") || host.shows("Design review"));
    }

    @Test
    public void shareStoresExpiryPasswordAndRecipients() throws Exception {
        Host host = recordings();
        select(host, "Weekly sync");
        host.click("recording_share_buuton").idle(1);
        assertTrue(host.shows("Sharing is off"));
        host.click("enable_sharing_checkbox").click("recording_options").idle(1);
        host.click("require_password_checkbox").click("recording_expires_checkbox");
        host.type("require_password", "longpass1");
        sendToBob(host);

        // Reopening reads the options back from what was stored, not from the same views.
        reopen(host);
        assertTrue(((CheckBox) host.view("require_password_checkbox")).isChecked());
        assertEquals("longpass1", host.text("require_password"));
        assertTrue(((CheckBox) host.view("recording_expires_checkbox")).isChecked());

        // unticked, the expiry goes out as none
        host.click("recording_expires_checkbox");
        sendToBob(host);
        reopen(host);
        assertFalse(((CheckBox) host.view("recording_expires_checkbox")).isChecked());
    }

    /**
     * Scrolls to each control before using it, since the share form can run past the screen.
     */
    private static void sendToBob(Host host) throws InterruptedException {
        show(host, R.id.recording_send_to);
        host.click("recording_send_to").idle(1);
        show(host, R.id.recording_emails);
        host.type("recording_emails", "bob");
        Thread.sleep(1200); // the field searches a second after the last key
        // Runs the search results that arrived on the main thread during the sleep.
        host.idle();
        // The comma ends the entry, turning the match into a contact object in the field.
        host.type("recording_emails", ",");
        ContactsCompletionView emails = host.view("recording_emails");
        assertEquals("bob.stone@example.com", ((InviteContact) emails.getObjects().get(0)).getEmail());
        show(host, R.id.recording_share_send);
        host.click("recording_share_send").idle(1);
        // A successful send closes the share screen.
        assertFalse(host.shows("Share recording"));
    }

    /** Opens the share screen of the recording again, its sharing and options shown. */
    private static void reopen(Host host) {
        select(host, "Weekly sync"); // the selection stayed: this tap clears it
        select(host, "Weekly sync");
        // Options only show with sharing ticked and the options row opened.
        host.click("recording_share_buuton").idle(1).click("enable_sharing_checkbox").click("recording_options").idle(1);
    }

    @Test
    public void aRecipientThatIsNoEmailBlocksSending() {
        Host host = recordings();
        select(host, "Weekly sync");
        host.click("recording_share_buuton").idle(1).click("enable_sharing_checkbox");
        show(host, R.id.recording_send_to);
        host.click("recording_send_to").idle(1);
        show(host, R.id.recording_emails);
        host.type("recording_emails", "nobody,");
        show(host, R.id.recording_share_send);
        host.click("recording_share_send");
        // The screen stays open and a toast explains why the send was refused.
        assertEquals("Enter valid email addresses to send.", ShadowToast.getTextOfLatestToast());
        assertTrue(host.shows("Share recording"));
    }

    @Test
    public void theSelectionSurvivesTheScreensSavedStateBeingParcelled() {
        Host host = recordings();
        select(host, "Design review");
        RecordingListFragment live = find(host.activity().getSupportFragmentManager());
        // Saved state is taken from the live fragment, as it would be when it leaves the screen.
        Fragment.SavedState saved = live.getFragmentManager().saveFragmentInstanceState(live);
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        // The parcel is rewound, or the read would start past the data just written.
        parcel.setDataPosition(0);
        Fragment.SavedState restored = Fragment.SavedState.CREATOR.createFromParcel(parcel);
        RecordingListFragment again = new RecordingListFragment();
        // This must be set before the fragment is added, for its views to be built from the state.
        again.setInitialSavedState(restored);
        live.getNavigationFragment().pushFragment(again);
        host.idle(1);
        // The share button is only enabled with a row selected, so the selection came back.
        assertTrue(again.getView().findViewById(R.id.recording_share_buuton).isEnabled());
        host.click("recording_rename_buuton");
        assertEquals("Design review", host.text("recording_description"));
    }

    /**
     * Depth-first search through the fragments and each one's child fragments; returns the first
     * match, or null when none is found, and passes over null entries.
     */
    private static RecordingListFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof RecordingListFragment) {
                return (RecordingListFragment) f;
            }
            RecordingListFragment inner = f == null ? null : find(f.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
