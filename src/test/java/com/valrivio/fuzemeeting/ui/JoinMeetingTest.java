/*
 * Covers the ways into a meeting: a guest typing an id on the welcome screen, an unknown id
 * refused with or without the green room, the green room's dial-in option, and a join link opened
 * while signed in. Every test starts from DATA, which holds one meeting, and then either joins
 * from the welcome screen as a guest or signs in through MeetingSteps. Reaching the meeting always
 * means revealing the green room's join button and clicking it.
 */
package com.valrivio.fuzemeeting.ui;

import android.content.Intent;
import android.widget.PopupMenu;
import android.widget.TabHost;

import fuzejni.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import static com.valrivio.fuzemeeting.ui.MeetingSteps.data;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.meeting;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.reveal;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Joining a meeting: as a guest by id, the green room, a meeting link while signed in. */
@RunWith(RobolectricTestRunner.class)
public class JoinMeetingTest {
    /**
     * One meeting that has a toll number and whose settings forbid call-me, so the green room must
     * disable the call-me tab and a dial-in must dial that number.
     */
    private static final String DATA = data("\"meetings\":["
            + meeting("123456789", "Weekly sync", 30, "dana@example.com", "\"tollNumber\":\"+1 555 0199\","
            + "\"settings\":{\"callMe\":false},\"attendees\":[{\"name\":\"Dana Ray\",\"role\":\"moderator\"}]") + "]");

    private static Host joinFromWelcome(String name, String id) {
        Host host = Host.start(Host.dataFile(DATA));
        host.type("your_name_edit", name).type("meeting_number_edit", id);
        // As the nine digits are typed the field groups them in threes; for 123456789 the
        // substrings 0–3, 3–6 and 6 onward give 123-456-789.
        assertEquals(id.substring(0, 3) + "-" + id.substring(3, 6) + "-" + id.substring(6), host.text("meeting_number_edit"));
        return host.click("join_meeting_button").idle(1);
    }

    @Test
    public void guestJoinsByIdThenLeaves() {
        Host host = joinFromWelcome("Guest One", "123456789");
        reveal(host, "green_room_join_meeting_button");
        host.click("green_room_join_meeting_button").idle(1);
        assertEquals("Weekly sync", host.text("meeting_title"));
        assertEquals("123-456-789", host.text("meeting_title_id"));
        // A guest gets no drawer button, which tells a guest join apart from a signed-in one.
        assertNull("a guest has no drawer", host.view("hamburger_button"));
        host.click("share_button").idle(1).click("add_content_files");
        // visibleItems counts only visible menu items, so this proves that the other upload
        // sources are hidden for a guest.
        assertEquals("a guest uploads only the device's files", "Files on this device", visibleItems());
        host.click("add_content_cancel_button").idle(1);

        host.click("active_meeting_exit_button").idle(1);
        assertNull(host.view("meeting_title"));
        // Leaving returns to the welcome screen, identified by its join button's text.
        assertTrue(host.texts().contains("join_meeting_button: Join meeting"));
    }

    /**
     * Reads the popup menu Robolectric recorded last and joins the titles of its visible items
     * with ", " in menu order. It then dismisses the popup so it does not stay open for later
     * steps. A popup must have been shown first, because the loop reads from it directly.
     */
    private static String visibleItems() {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (popup.getMenu().getItem(i).isVisible()) {
                titles.append(titles.length() > 0 ? ", " : "").append(popup.getMenu().getItem(i).getTitle());
            }
        }
        popup.dismiss();
        return titles.toString();
    }

    @Test
    public void unknownMeetingIdIsRefused() {
        Host host = joinFromWelcome("Guest One", "999999999");
        assertEquals("This meeting could not be found.", host.text("error_text"));
        assertNull(host.view("green_room_join_meeting_button"));
    }

    @Test
    public void skippingTheGreenRoomARefusedMeetingEndsThere() {
        // Turns on skipping the green room by putting a server object in front of the accounts.
        // This only works if the data string starts with {"accounts"; otherwise the replace
        // changes nothing.
        Host host = signedIn(DATA.replace("{\"accounts\"", "{\"server\":{\"skipGreenRoom\":true},\"accounts\""));
        host.click("join_meeting").type("meeting_id_input", "999999999").click("join_button").idle(1);
        assertTrue(host.shows("This meeting could not be found."));
        host.click("OK").idle(1);
        // After the error is closed the user is still on the meeting list and has not been moved
        // to a green room.
        assertNotNull("the meeting list stays", host.view("meeting_list_view"));
    }

    @Test
    public void greenRoomDialInJoinsMuted() {
        Host host = signedIn(DATA);
        host.click("join_meeting").type("meeting_id_input", "123456789").click("join_button").idle(1);
        TabHost tabs = host.activity().findViewById(android.R.id.tabhost);
        // Tabs 0 and 1 stay enabled, but tab 2 (call-me) is disabled because the data sets callMe
        // to false.
        assertTrue(tabs.getTabWidget().getChildAt(0).isEnabled());
        assertTrue(tabs.getTabWidget().getChildAt(1).isEnabled());
        assertFalse("the meeting allows no call-me", tabs.getTabWidget().getChildAt(2).isEnabled());
        host.click("green_room_mute_mic");
        assertEquals("Microphone will be off", host.text("green_room_mute_mic"));
        host.click("Dial in");
        reveal(host, "green_room_join_meeting_button");
        host.click("green_room_join_meeting_button").idle(1);

        // Joining with dial-in chosen starts a dial activity for the toll number in DATA.
        Intent dial = host.startedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+1 555 0199", dial.getData().toString());
        assertEquals("Weekly sync", host.text("meeting_title"));
        assertTrue(host.view("mic_button").isEnabled());
        // The mic button can still be used, but it is not selected; the test's message reads this
        // as having joined muted.
        assertFalse("joined muted", host.view("mic_button").isSelected());
    }

    @Test
    public void signedInMeetingLinkOpensTheGreenRoom() {
        Host host = signedIn(DATA);
        // A join link that carries the meeting id opens the green room for a signed-in user, just
        // like typing the id.
        host.openLink("https://conference.example/join/123456789").idle(1);
        reveal(host, "green_room_join_meeting_button");
        host.click("green_room_join_meeting_button").idle(1);
        assertEquals("Weekly sync", host.text("meeting_title"));
    }
}
