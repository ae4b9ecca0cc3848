/*
 * Drives the content screen through Host against a data file with one account and, in two of the
 * three tests, three items. It checks how a row shows an item's name, type and size, and how
 * tapping a row selects it and turns the add button into a delete button. It checks that one
 * selected item is deleted at once while several ask for confirmation, and that rows the list
 * redraws away can be garbage collected. It also checks that a device file being uploaded shows
 * progress and can be selected only once the upload is done.
 */
package com.valrivio.fuzemeeting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;

import fuzejni.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** My content (the content locker): list, select, delete, upload. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    private static final String ACCOUNTS = "\"accounts\":[{\"username\":\"ann@example.com\",\"password\":\"secret12\","
            + "\"firstName\":\"Ann\",\"lastName\":\"Lee\"}]";
    /**
     * 248123 bytes is expected as 242.3 KB (248123 / 1024 ≈ 242.3); c3 is the item the first test
     * deletes on its own, with no dialog.
     */
    private static final String DATA = "{" + ACCOUNTS + ",\"content\":["
            + "{\"id\":\"c1\",\"fileName\":\"Quarterly plan.pdf\",\"size\":248123,\"timestamp\":1767225600},"
            + "{\"id\":\"c2\",\"fileName\":\"Team photo.png\",\"size\":53210,\"timestamp\":1767312000},"
            + "{\"id\":\"c3\",\"fileName\":\"Budget.xlsx\",\"size\":1000,\"timestamp\":1767312000}]}";

    /** Signs in and opens Content from the drawer. */
    private static Host content(String data) {
        // Signs in with the credentials ACCOUNTS holds, then opens the drawer and its Content
        // entry, idling after each tap so the screen can settle.
        Host host = Host.start(Host.dataFile(data));
        host.signIn("ann@example.com", "secret12");
        host.click("hamburger_button").idle(1).click("Content").idle(1);
        return host;
    }

    @Test
    public void selectedItemsAreDeletedOneAtOnceOrSeveralAfterConfirming() {
        Host host = content(DATA);
        // The row shows the name without its extension, a type taken from the extension, and the
        // size; the message lists every text on screen if the check fails.
        assertTrue(host.texts().toString(), host.shows("Quarterly plan") && host.shows("PDF") && host.shows("242.3 KB"));
        host.click("Quarterly plan");
        // The add button, with its id spelled as the layout spells it, reads Delete while any item
        // is selected; a second tap deselects the item.
        assertEquals("Delete", host.text("add_content_buuton"));
        host.click("Quarterly plan");
        assertEquals("Add content", host.text("add_content_buuton"));

        // With a single item selected, the delete happens right away, with no confirmation.
        host.click("Budget").click("add_content_buuton");
        assertFalse(host.shows("Budget"));
        assertTrue(host.shows("Quarterly plan") && host.shows("Team photo"));

        // Select all picks the two items left, so the dialog counts 2.
        host.click("all_content_select").click("add_content_buuton");
        assertTrue(host.shows("Are you sure that you want to delete 2 items?"));
        host.click("OK");
        assertFalse(host.shows("Quarterly plan") || host.shows("Team photo"));
        assertEquals("Add content", host.text("add_content_buuton"));
    }

    @Test
    public void aRowTheListRedrawsAwayIsFreedAndTheSelectionStillDeletes() {
        Host host = content(DATA);
        // The row is held only weakly, so the test itself does not keep it alive.
        WeakReference<View> firstRow = new WeakReference<>(MeetingSteps.row(host, "Quarterly plan"));
        // each tap of "select all" redraws the list with new rows
        for (int i = 0; i < 5; i++) {
            // Five redraws leave the first row unused by the list, so nothing should keep it
            // alive.
            host.click("all_content_select");
        }
        assertTrue("a row the list no longer uses is freed", MeetingSteps.freed(firstRow));
        // The selection must outlive the redraws: all three items go after confirming.
        host.click("add_content_buuton").click("OK");
        assertFalse(host.shows("Quarterly plan") || host.shows("Team photo") || host.shows("Budget"));
    }

    @Test
    public void anUploadedFileBecomesAnItemOnceItsUploadCompletes() throws Exception {
        // "hello world" is 11 bytes, so the row must show 11 B, with "notes" as its name and TXT
        // as its type.
        File file = new File(Environment.getExternalStorageDirectory(), "notes.txt");
        Files.write(file.toPath(), "hello world".getBytes(StandardCharsets.UTF_8));
        Host host = content("{" + ACCOUNTS + "}");
        host.click("add_content_buuton").click("Files on this device").click("notes.txt");
        assertTrue(host.texts().toString(), host.shows("notes") && host.shows("TXT") && host.shows("11 B"));
        View progress = host.view("progress_bar");
        assertNotNull("the upload shows its progress", progress);
        // A tap during the upload must not select the row.
        host.click("notes");
        assertEquals("not selectable while uploading", "Add content", host.text("add_content_buuton"));

        // Once the upload completes, its progress bar is removed, a message names the file and the
        // row can be selected.
        host.idle(1.5);
        assertNull(host.view("progress_bar"));
        assertTrue(host.shows("notes.txt was uploaded."));
        host.click("notes");
        assertEquals("Delete", host.text("add_content_buuton"));
    }
}
