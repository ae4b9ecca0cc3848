/*
 * Drives the meeting screens end to end under Robolectric through Host. Each test builds a JSON
 * data file with MeetingSteps.data and meeting, signs in, then taps views by id name or by shown
 * text. After each step it idles the main looper so the screen settles before the assertions. The
 * tests cover drawer navigation, the day-grouped paged meeting list, scheduling into the device
 * calendar, meeting details, instant meetings and the join dialog. Every path into a meeting
 * passes through the green room, and joinFromGreenRoom is the one shared way through it.
 */
package com.valrivio.fuzemeeting.ui;

import android.content.Intent;
import android.provider.CalendarContract;
import android.text.format.DateUtils;
import android.widget.ExpandableListView;

import fuzejni.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static com.valrivio.fuzemeeting.ui.MeetingSteps.clickInRow;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.clipboard;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.data;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.meeting;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.menuItem;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.reveal;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The signed-in meeting jobs off the navigation drawer and the meeting list. */
@RunWith(RobolectricTestRunner.class)
public class MeetingListTest {
    /**
     * Starts 60 minutes from now and is hosted by the signed-in account. The extra JSON adds an
     * agenda, two invitees and settings that the details screen turns into text. One invitee has
     * an empty name, so the screen can only show that invitee's email. Its id 123456789 is
     * expected as 123-456-789 on the details screen and as the tail of the copied link.
     */
    private static final String WEEKLY = meeting("123456789", "Weekly sync", 60, "ann@example.com",
            "\"information\":\"Team status\",\"invitees\":[{\"name\":\"Bob Stone\",\"email\":\"bob@example.com\"},"
            + "{\"name\":\"\",\"email\":\"buyer@example.org\"}],\"settings\":{\"autoRecord\":true,\"allowTollFree\":true}");
    /**
     * A negative start puts this meeting 1500 minutes (25 hours) in the past, and the drawer test
     * expects it as the recent-meeting row.
     */
    private static final String OLD_CALL = meeting("456789012", "Customer call", -1500, "ann@example.com",
            "\"attendees\":[{\"name\":\"Bob Stone\",\"role\":\"presenter\"}]");

    /**
     * The join button can lie below the visible part of the green room, so reveal scrolls it into
     * sight before the tap, as a user's swipe would.
     */
    private static void joinFromGreenRoom(Host host) {
        reveal(host, "green_room_join_meeting_button");
        host.click("green_room_join_meeting_button").idle(1);
    }

    @Test
    public void drawerSwitchesSectionsAndListsRecentAndActiveMeetings() {
        // Each drawer section is checked by the list view that only its page has.
        Host host = signedIn(data("\"meetings\":[" + WEEKLY + "," + OLD_CALL + "]"));
        host.click("hamburger_button").idle(1).click("Content").idle(1);
        assertNotNull(host.view("content_list"));
        host.click("hamburger_button").idle(1).click("Recordings").idle(1);
        assertNotNull(host.view("recording_list"));
        host.click("hamburger_button").idle(1).click("Meetings").idle(1);
        assertNotNull(host.view("meeting_list_view"));

        // The drawer's first recent-meeting row is the past call, and tapping it leads through its
        // green room into the meeting.
        host.click("hamburger_button").idle(1);
        assertEquals("Customer call", host.text("recent_meetings_row_subject"));
        host.click("Customer call").idle(1);
        joinFromGreenRoom(host);
        assertEquals("Customer call", host.text("meeting_title"));

        // Picking Meetings leaves the meeting screen, so meeting_title is gone. The recent row
        // then reopens the meeting already in progress.
        host.click("hamburger_button").idle(1).click("Meetings").idle(1);
        assertNull(host.view("meeting_title"));
        host.click("hamburger_button").idle(1).click("Customer call").idle(1);
        assertEquals("Customer call", host.text("meeting_title"));
    }

    @Test
    public void listGroupsMeetingsByDayPagesAndScrollsBackToToday() {
        // Meeting 0 started a minute ago and is today's only meeting. The loop adds meetings 1 to
        // 11, each day*1440 minutes out, which is one per day. They are hosted by another account,
        // with the signed-in one as an invitee.
        StringBuilder meetings = new StringBuilder(meeting("100000000", "Meeting 0", -1, "ann@example.com", ""));
        for (int day = 1; day < 12; day++) {
            meetings.append(",").append(meeting(String.valueOf(100000000 + day), "Meeting " + day, day * 1440,
                    "dana@example.com", "\"invitees\":[{\"name\":\"Ann Lee\",\"email\":\"ann@example.com\"}]"));
        }
        Host host = signedIn(data("\"meetings\":[" + meetings + "]"));
        assertEquals("Today", host.text("meeting_list_header_day"));
        assertNull("today's meetings are at the top", host.view("today_scroll_button"));
        assertEquals("Meeting 0", host.text("meetings_list_row_title"));
        // The expected header for tomorrow's group uses the same full weekday, month, day and year
        // pattern, applied to now plus one day.
        String tomorrow = new SimpleDateFormat("EEEE, LLLL d, yyyy").format(new Date(System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS));
        assertEquals(tomorrow, host.text("meeting_list_group"));

        ExpandableListView list = host.view("meeting_list_view");
        // getCount counts group headers as well as rows. The first page's 10 meetings, each in its
        // own day group, give 10 + 10 = 20. Selecting the last position loads the next page, and
        // its 2 meetings add 2 headers and 2 rows for 24.
        assertEquals("a page of 10 meetings, one a day", 20, list.getCount());
        list.setSelection(list.getCount() - 1);
        host.idle(1);
        assertEquals("the next page", 24, list.getCount());

        // The today button only appears once the list has scrolled away from today. Tapping it
        // returns to position 0 and hides the button again.
        host.click("today_scroll_button").idle(2);
        assertEquals(0, list.getFirstVisiblePosition());
        assertNull(host.view("today_scroll_button"));
    }

    @Test
    public void scheduledMeetingGoesToTheDeviceCalendarAndTheList() throws Exception {
        Host host = signedIn(data(""));
        host.click("schedule_meeting").idle(1).type("schedule_meeting_subject", "Budget review");
        // the pickers: the start a year later, at the other half of the day
        Calendar start = Calendar.getInstance();
        // Parses the form's default start from its date and time texts, then adds a year and flips
        // AM/PM by 12 hours. That gives the value the picker taps below should produce. For
        // example, a default of 9:30 am becomes 9:30 pm on the same date a year later. The ±12
        // never crosses midnight.
        start.setTime(new SimpleDateFormat("MMMM dd, yyyy hh:mm a").parse(host.text("start_date_textview") + " " + host.text("start_time_textview")));
        start.add(Calendar.YEAR, 1);
        start.add(Calendar.HOUR_OF_DAY, start.get(Calendar.AM_PM) == Calendar.AM ? 12 : -12);
        host.click("start_date_textview").idle(1).click("date_picker_year").idle(1);
        // The year picker lists years as text, so the target year is tapped by its string.
        host.click(String.valueOf(start.get(Calendar.YEAR))).click("done").idle(1);
        host.click("start_time_textview").idle(1).click("ampm_hitspace").click("done_button").idle(1);
        assertEquals(new SimpleDateFormat("MMMM dd, yyyy").format(start.getTime()), host.text("start_date_textview"));
        // The time view shows am/pm in lower case, so the expected text is lowered to match.
        assertEquals(new SimpleDateFormat("hh:mm a").format(start.getTime()).toLowerCase(), host.text("start_time_textview"));

        host.click("notes_layout").idle(1).type("schedule_meeting_notes", "Numbers first").click("schedule_meeting_back").idle(1);
        host.click("calendar_type_layout").idle(1).click("default_calendar_radio_button").click("schedule_meeting_back").idle(1);
        // Done shows a dialog before the calendar opens. Ticking its "do not show" box here is
        // what the second half of the test depends on.
        host.click("schedule_meeting_done").idle(1).click("do_not_show_checkbox").click("ok_button").idle(1);

        Intent calendar = host.startedActivity();
        assertEquals(Intent.ACTION_EDIT, calendar.getAction());
        // Begin times are compared in whole minutes by integer division, so seconds or
        // milliseconds in the extra don't make the test fail.
        assertEquals(start.getTimeInMillis() / DateUtils.MINUTE_IN_MILLIS, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) / DateUtils.MINUTE_IN_MILLIS);
        assertEquals(CalendarContract.Events.CONTENT_URI, calendar.getData());
        assertEquals("vnd.android.cursor.item/event", calendar.getType());
        assertEquals("Budget review", calendar.getStringExtra(CalendarContract.Events.TITLE));
        String url = calendar.getStringExtra(CalendarContract.Events.EVENT_LOCATION);
        // The event location carries the meeting's https link. The description is the typed notes,
        // a space, then that same link.
        assertTrue(url, url.startsWith("https://"));
        assertEquals("Numbers first " + url, calendar.getStringExtra(CalendarContract.Events.DESCRIPTION));

        assertTrue(host.shows("The meeting Budget review has been scheduled."));
        assertEquals("Budget review", host.text("meetings_list_row_title"));

        // "do not show again" sticks: the next one goes to the calendar without asking
        host.click("alert_view_close_button").click("schedule_meeting").idle(1).type("schedule_meeting_subject", "Second review");
        host.click("calendar_type_layout").idle(1).click("default_calendar_radio_button").click("schedule_meeting_back").idle(1);
        host.click("schedule_meeting_done").idle(1);
        // No ok_button means the dialog was skipped this time.
        assertNull(host.view("ok_button"));
        assertEquals("Second review", host.startedActivity().getStringExtra(CalendarContract.Events.TITLE));
    }

    @Test
    public void meetingDetailsShowShareStartAndRemoveContent() {
        // The content item names WEEKLY's id in its meetings array, which is what puts it in that
        // meeting's content section.
        Host host = signedIn(data("\"meetings\":[" + WEEKLY + "],\"content\":[{\"id\":\"c1\",\"fileName\":\"Plan.pdf\","
                + "\"size\":2048,\"timestamp\":1767225600,\"meetings\":[\"123456789\"]}]"));
        clickInRow(host, "Weekly sync", "meeting_details");
        assertEquals("Weekly sync", host.text("meeting_details_title"));
        assertEquals("123-456-789", host.text("meeting_details_id"));
        assertEquals("Team status", host.text("meeting_details_agenda"));
        assertTrue(host.text("meeting_details_settings").contains("Toll-free"));
        reveal(host, "meeting_details_invitees_container");
        assertTrue(host.shows("Bob Stone"));
        assertTrue(host.shows("buyer@example.org"));

        // Share opens a pop-up menu. menuItem fires the chosen item's listener directly.
        host.click("share_meeting");
        menuItem(host, "Copy meeting link");
        assertEquals("https://conference.example/join/123456789", clipboard(host));

        reveal(host, "meeting_details_content_container");
        assertTrue(host.shows("Plan.pdf"));
        // Ticking the item's checkbox and then deleting removes it from the details.
        host.click("content_delete_checkbox").click("delete_content").idle(1);
        assertFalse(host.shows("Plan.pdf"));

        host.click("start_meeting").idle(1);
        joinFromGreenRoom(host);
        assertEquals("Weekly sync", host.text("meeting_title"));
    }

    @Test
    public void instantMeetingStartsNowAndOnlyOnce() {
        Host host = signedIn(data(""));
        // An instant meeting starts at once, titled after the signed-in account's first name.
        host.click("instant_meeting").idle(1);
        assertEquals("Ann's instant meeting", host.text("meeting_title"));

        host.click("hamburger_button").idle(1).click("Meetings").idle(1);
        assertEquals("Ann's instant meeting", host.text("meetings_list_row_title"));
        // The drawer only switched sections, so the instant meeting is still running and a second
        // one is refused with a message.
        host.click("instant_meeting").idle(1);
        assertTrue(host.shows("You are already in a meeting. Please disconnect the current meeting first."));
    }

    @Test
    public void joinDialogOpensTheGreenRoomOrDialsACall() {
        Host host = signedIn(data("\"meetings\":[" + WEEKLY + "]"));
        host.click("join_meeting").idle(1);
        // After the long press on cancel, the digits typed next go out as an ACTION_DIAL intent
        // with a tel: URI, not to a green room.
        host.view("cancel_join_button").performLongClick();
        ((android.widget.EditText) host.view("meeting_id_input")).getText().append("5550123");
        host.click("join_button").idle(1);
        Intent dial = host.startedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550123", dial.getData().toString());

        // A known meeting id in the same dialog opens that meeting's green room instead.
        host.click("join_meeting").idle(1).type("meeting_id_input", "123456789").click("join_button").idle(1);
        joinFromGreenRoom(host);
        assertEquals("Weekly sync", host.text("meeting_title"));
    }
}
