/*
 * Checks the notes item of a meeting joined as a guest. A notes edit while the notes are closed
 * switches the more button to its alert background. The drawer's notes row opens the notes page,
 * and edits made while that page is open leave the button plain. Joining, the meeting data and
 * reading a view's background come from MeetingChatTest's helpers.
 */
package com.valrivio.fuzemeeting.ui;

import com.valrivio.fuzemeeting.R;

import fuzejni.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.valrivio.fuzemeeting.ui.MeetingChatTest.background;
import static com.valrivio.fuzemeeting.ui.MeetingChatTest.joinAsGuest;
import static com.valrivio.fuzemeeting.ui.MeetingChatTest.meetingData;
import static org.junit.Assert.assertEquals;

/** Meeting notes: the note item's page, and the new-notes alert only for edits made while the notes are closed. */
@RunWith(RobolectricTestRunner.class)
public class MeetingNotesTest {

    @Test
    public void notesPageAndNewNotesAlert() {
        // The notes entry's "after" array drives when the notes change. The idle times below place
        // one change while the notes are closed and a later one while they are open.
        Host host = joinAsGuest(meetingData(
                "\"notes\":[{\"url\":\"https://notes.example.com/123456789\",\"after\":[3,12]}]"));

        // Someone edits the notes while they are closed: the more button shows the alert.
        host.idle(3);
        // background gives the drawable resource the button uses, so the alert shows up as the
        // alert selector.
        assertEquals(R.drawable.button_more_alert_selector, background(host, "more_button"));

        // The drawer's notes row opens the note item's page.
        MeetingSteps.inDrawer(host, "right_drawer_meeting_notes_row").idle(1);
        assertEquals("https://notes.example.com/123456789", host.webPage());

        // An edit while the notes are open raises no alert: back in the meeting, none shows.
        host.idle(8);
        host.click("back_to_meeting").idle(1);
        assertEquals("Weekly sync", host.text("meeting_title"));
        // Back in the meeting, the plain selector shows that the edit made while the notes were
        // open raised no alert.
        assertEquals(R.drawable.button_more_selector, background(host, "more_button"));
    }
}
