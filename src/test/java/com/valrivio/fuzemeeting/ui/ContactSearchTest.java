/*
 * Checks that contact search gives the right entries in two places. The schedule screen's invitees
 * field suggests only entries that have an email and turns a chosen entry into a token. The
 * in-meeting invite screen lists every match and can narrow the list to rooms. Each test starts
 * the app from a data file that holds the directory contacts and a device address book, signs in
 * and opens the screen. It then types through search, so the delayed query has run before the test
 * checks what is on screen.
 */
package com.valrivio.fuzemeeting.ui;

import static com.valrivio.fuzemeeting.ui.MeetingSteps.clickInRow;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.data;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.inDrawer;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.meeting;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.reveal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import fuzejni.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Contacts search (directory users, rooms, the device's address book) and the invitations' contact search
 * with tokens: the schedule screen's invitees field and the meeting's invite screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactSearchTest {
    /**
     * Two directory people, two rooms and one more person whose name lacks "bob", so a "bob"
     * search must leave that last entry out.
     */
    private static final String CONTACTS = "\"contacts\":[{\"name\":\"Bob Stone\",\"email\":\"bob.stone@example.com\",\"type\":\"fuze\"},"
            + "{\"name\":\"Bob's Room\",\"email\":\"bobroom@rooms.example.com\",\"type\":\"room\"},"
            + "{\"name\":\"Boardroom\",\"email\":\"board@rooms.example.com\",\"type\":\"room\"},"
            + "{\"name\":\"Carol Diaz\",\"email\":\"carol@example.com\",\"phone\":\"+1 555 0142\",\"type\":\"ldap\"}]";
    /**
     * The second entry has an empty email, and that is what tells the two screens apart: the
     * invitees field must hide it while the invite screen lists it.
     */
    private static final Host.Contact[] ADDRESS_BOOK = {
        new Host.Contact("Bobby Tables", "bobby@home.example.net", "555 0199"),
        new Host.Contact("Bob Phone", "", "555 0123"),
    };

    /** Types into the field, then waits out its search's delay (a timer of real time). */
    private static void search(Host host, String idName, String text, long searchDelayMs) throws InterruptedException {
        host.type(idName, text);
        // The field's delay counts wall-clock time, so the test sleeps through it with a 200 ms
        // margin and then lets the looper run the search's callbacks.
        Thread.sleep(searchDelayMs + 200);
        host.idle(0.2);
    }

    @Test
    public void inviteesFieldSuggestsMatchingContactsWithAnEmailAndTakesOneAsAToken() throws Exception {
        Host host = Host.start(Host.dataFile(data(CONTACTS)), null, ADDRESS_BOOK);
        host.signIn("ann@example.com", "secret1");
        host.click("schedule_meeting").idle(1).click("invitees_layout").idle(1);

        search(host, "searchView", "bob", 1000);
        assertTrue(host.texts().toString(), host.shows("bob.stone@example.com") && host.shows("bobroom@rooms.example.com")
                && host.shows("bobby@home.example.net"));
        assertFalse("no email to invite", host.shows("Bob Phone"));
        // Choosing a suggestion turns it into a token and closes the suggestion list; the next
        // line checks this by seeing that another match is gone.
        host.click("Bob's Room");
        assertFalse(host.shows("Bob Stone"));

        search(host, "searchView", "zzq", 1000);
        assertFalse(host.shows("Bob Stone") || host.shows("Bobby Tables"));
        host.click("schedule_meeting_back").idle(1);
        // Only the one chosen room became a token, and the unmatched "zzq" search added nothing,
        // so the count reads 1.
        assertEquals("1", host.text("schedule_meeting_invitees"));
    }

    @Test
    public void inviteScreenSearchesContactsOrRoomsAndShowsWhenNothingMatches() throws Exception {
        String meeting = meeting("123456789", "Weekly sync", 5, "ann@example.com", "");
        Host host = Host.start(Host.dataFile(data("\"meetings\":[" + meeting + "]," + CONTACTS)), null, ADDRESS_BOOK);
        host.signIn("ann@example.com", "secret1");
        clickInRow(host, "Weekly sync", "meeting_start");
        reveal(host, "green_room_join_meeting_button");
        host.click("green_room_join_meeting_button").idle(1);
        inDrawer(host, "invite_participants_layout");

        // This field waits 2000 ms before it searches, twice as long as the invitees field.
        search(host, "ivite_edit", "bob", 2000);
        assertTrue(host.texts().toString(), host.shows("Bob Stone") && host.shows("Bobby Tables") && host.shows("Bob Phone")
                && host.shows("Bob's Room"));
        assertFalse(host.shows("Carol Diaz"));

        host.click("rooms_button");
        // Switching to rooms runs the search again, so the test waits the same 2000 ms plus margin
        // that search uses.
        Thread.sleep(2200);
        host.idle(0.2);
        assertTrue(host.texts().toString(), host.shows("Bob's Room") && host.shows("Boardroom"));
        assertFalse(host.shows("Bob Stone"));

        host.click("all_button");
        search(host, "ivite_edit", "zzq", 2000);
        // A query with no match shows the empty view in place of rows.
        assertEquals(View.VISIBLE, host.view("inviteEmptyView").getVisibility());
        assertFalse(host.shows("Bob Stone"));
    }
}
