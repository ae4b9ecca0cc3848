/*
 * Drives content sharing inside a meeting through Host. A guest's picker lists the meeting's
 * document, and showing it, the whiteboard or the notepad makes the content viewer visible while
 * stopping hides it again. Deleting a document removes its row, and the row before it can then be
 * collected while the remaining item still shows. A signed-in user adds items from device files,
 * the gallery, the camera, a file service's web page and the content locker. The viewer is looked
 * up by its id, and the web page is found by walking the view tree.
 */
package com.valrivio.fuzemeeting.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import fuzejni.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.valrivio.fuzemeeting.ui.MeetingChatTest.joinAsGuest;
import static com.valrivio.fuzemeeting.ui.MeetingChatTest.meetingData;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.clickInRow;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.data;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.menuItem;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.reveal;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.row;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In-meeting content: the meeting's items shown and stopped, notepad and whiteboard, delete, uploads. */
@RunWith(RobolectricTestRunner.class)
public class MeetingContentTest {
    /**
     * One document item and a render URL, given as extra sections of the meeting's data.
     */
    private static final String ITEMS = "\"content\":[{\"id\":\"c1\",\"fileName\":\"Plan.pdf\",\"type\":\"document\",\"size\":2048}],"
            + "\"renderUrl\":\"https://content.example.com/render\"";

    /**
     * Returns the content viewer's visibility, which these tests expect to be VISIBLE or GONE.
     */
    private static int viewer(Host host) {
        return MeetingSteps.anyView(host.activity(), "webview_content").getVisibility();
    }

    /**
     * Depth-first search that returns the first WebView on screen; a WebView that is not shown is
     * skipped.
     */
    private static WebView shownWebView(View v) {
        if (v instanceof WebView && v.isShown()) {
            return (WebView) v;
        }
        // The loop condition also guards the cast: for a plain View the loop never runs, and the
        // method returns null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = shownWebView(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Opens the share picker and taps an entry by its id name or text, idling after each tap.
     */
    private static Host pick(Host host, String idNameOrText) {
        return host.click("share_button").idle(1).click(idNameOrText).idle(1);
    }

    @Test
    public void showStopNotepadWhiteboardAndDelete() {
        Host host = joinAsGuest(meetingData(ITEMS));

        // The picker lists the meeting's document, not its notepad and whiteboard; nothing is shared yet.
        host.click("share_button").idle(1);
        assertTrue(host.shows("Plan.pdf"));
        // The adapter holds a single row, the document, and nothing else.
        assertEquals(1, ((ListView) host.view("add_content_list")).getAdapter().getCount());
        // No stop row exists yet, because nothing is shown.
        assertNull(host.view("add_content_stop_row"));

        // Showing the document puts the content viewer on the screen; stop sharing takes it away.
        host.click("Plan.pdf").idle(1);
        assertEquals(View.VISIBLE, viewer(host));
        host.click("share_button").idle(1);
        assertTrue(host.view("add_content_stop_row").isShown());
        // Stopping hides the viewer with GONE, not INVISIBLE.
        host.click("add_content_stop_row").idle(1);
        assertEquals(View.GONE, viewer(host));
        pick(host, "add_content_whiteboard");
        assertEquals(View.VISIBLE, viewer(host));
        // Stopping the whiteboard first means the notepad is also checked starting from a hidden
        // viewer.
        pick(host, "add_content_stop_row");
        pick(host, "add_content_notepad");
        assertEquals(View.VISIBLE, viewer(host));

        // Deleting the document takes it out of the list.
        host.click("share_button").idle(1);
        clickInRow(host, "Plan.pdf", "add_content_row_delete");
        assertFalse(host.shows("Plan.pdf"));
    }

    @Test
    public void aRowOfTheListBeforeADeleteIsFreedAndItsItemStillShows() {
        // Adds a second document after the first by replacing the "}]" that closes the content
        // array, which occurs only once in ITEMS.
        Host host = joinAsGuest(meetingData(ITEMS.replace("}]", "},{\"id\":\"c2\",\"fileName\":\"Budget.xlsx\",\"type\":\"document\",\"size\":64}]")));
        host.click("share_button").idle(1);
        // The row before the one deleted is held weakly; the delete redraws the list, and the old
        // row must then be collectable while its item still opens.
        WeakReference<View> firstRow = new WeakReference<>(row(host, "Plan.pdf"));
        clickInRow(host, "Budget.xlsx", "add_content_row_delete");
        assertTrue("the row of the list before is freed", MeetingSteps.freed(firstRow));
        host.click("Plan.pdf").idle(1);
        assertEquals(View.VISIBLE, viewer(host));
    }

    @Test
    public void uploadFilePhotoCameraLockerAndDropbox() throws Exception {
        // One locker item, k1, and one meeting that starts in five minutes and is hosted by the
        // signed-in account.
        Host host = signedIn(data("\"content\":[{\"id\":\"k1\",\"fileName\":\"Budget.xlsx\",\"size\":1000}],"
                + "\"meetings\":[" + MeetingSteps.meeting("123456789", "Weekly sync", 5, "ann@example.com", "") + "]"));
        // Joins by meeting id, then scrolls the green room's join button into sight before tapping
        // it.
        host.click("join_meeting").type("meeting_id_input", "123456789").click("join_button").idle(1);
        reveal(host, "green_room_join_meeting_button");
        host.click("green_room_join_meeting_button").idle(1);
        host.click("share_button").idle(1);

        // A file of the device: it shows uploading, then done.
        File storage = Environment.getExternalStorageDirectory();
        Files.write(new File(storage, "Agenda.txt").toPath(), "1. Status".getBytes(StandardCharsets.UTF_8));
        host.click("add_content_files");
        menuItem(host, "Files on this device");
        AlertDialog files = (AlertDialog) ShadowDialog.getLatestDialog();
        // Compares each list item with the file name as a string and clicks the one that matches.
        for (int i = 0; i < files.getListView().getAdapter().getCount(); i++) {
            if ("Agenda.txt".equals(files.getListView().getAdapter().getItem(i))) {
                shadowOf(files).clickOnItem(i);
            }
        }
        host.idle();
        // Right after the pick the row shows its progress bar; after idle(2) the upload is done
        // and the bar is GONE.
        assertEquals(View.VISIBLE, row(host, "Agenda.txt").findViewById(com.valrivio.fuzemeeting.R.id.progress_bar).getVisibility());
        host.idle(2);
        assertEquals(View.GONE, row(host, "Agenda.txt").findViewById(com.valrivio.fuzemeeting.R.id.progress_bar).getVisibility());

        // A photo chosen in the gallery, and one taken with the camera app.
        File photo = new File(host.activity().getCacheDir(), "Beach.png");
        // The three bytes are arbitrary; only the file name is checked, as the row's text.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        host.click("add_content_camera");
        menuItem(host, "Choose photo");
        // Answers the gallery request with the photo's file URI, as a picker app would.
        host.reply(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(host.shows("Beach.png"));
        // Sets up the device side for ACTION_IMAGE_CAPTURE before Take photo is chosen.
        host.deviceApp(MediaStore.ACTION_IMAGE_CAPTURE);
        host.click("add_content_camera");
        menuItem(host, "Take photo");
        // The app names its output file in EXTRA_OUTPUT; the test writes the photo there and
        // replies with no data, so the app must read the path it chose itself.
        Uri shot = shadowOf(host.activity()).peekNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(shot.getPath()).toPath(), new byte[] {4, 5, 6});
        host.reply(Activity.RESULT_OK, null);
        assertTrue(host.shows(shot.getLastPathSegment()));

        // Dropbox's page for the meeting; it closes when the page says the files were added.
        host.click("add_content_files");
        menuItem(host, "Dropbox");
        // The page's URL must carry the meeting id.
        assertTrue(host.webPage(), host.webPage().contains("meetingId=123456789"));
        WebView page = shownWebView(host.activity().getWindow().getDecorView());
        // Calls the page's WebViewClient directly with the command URL the page would navigate to;
        // WebviewFragment hands it to its delegate, which consumes it.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "fuzecommand:FuzeAddButton");
        host.idle(1);
        assertTrue(host.shows("Beach.png"));

        // A file of Ann's content locker.
        host.click("add_content_files");
        menuItem(host, "My content");
        // Selects the locker item in its row, then adds it to the meeting.
        clickInRow(host, "Budget.xlsx", "add_content_row_select");
        host.click("content_locker_add").idle(1);
        assertTrue(host.shows("Budget.xlsx"));
    }
}
