/*
 * Plays the host through a live meeting using the Host harness and MeetingSteps helpers. inMeeting
 * signs in with one meeting in the fake data, starts it from its row, joins from the green room,
 * and checks the title before returning. The first test works the control bar, the audio routes
 * and toggles in the right drawer, copying the join link, and ending the meeting for everyone. The
 * second manages participants from the drawer, and the third invites three kinds of contact. Each
 * step idles the host so changes reach the views before they are checked.
 */
package com.valrivio.fuzemeeting.ui;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;

import com.valrivio.fuzemeeting.R;

import fuzejni.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.valrivio.fuzemeeting.ui.MeetingSteps.clickInRow;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.clipboard;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.data;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.inDrawer;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.id;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.meeting;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.menuItem;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.reveal;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.row;
import static com.valrivio.fuzemeeting.ui.MeetingSteps.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In Ann's meeting as its host: the meeting's controls, its participants, invitations. */
@RunWith(RobolectricTestRunner.class)
public class ActiveMeetingTest {
    /**
     * Besides the host, the meeting has a presenter, an attendee with a raised flag, and a plain
     * attendee; the later tests rely on these three rows.
     */
    private static final String MEETING = meeting("123456789", "Weekly sync", 5, "ann@example.com",
            "\"settings\":{\"autoAccept\":true},\"attendees\":[{\"name\":\"Bob Stone\",\"role\":\"presenter\"},"
            + "{\"name\":\"Carol Diaz\",\"role\":\"attendee\",\"flagRaised\":true},{\"name\":\"Dan Roe\",\"role\":\"attendee\"}]");

    private static Host inMeeting(String sections) {
        // sections is appended after the meetings array, so when it is not empty it must start
        // with a comma, as in the invitation test.
        Host host = signedIn(data("\"meetings\":[" + MEETING + "]" + sections));
        clickInRow(host, "Weekly sync", "meeting_start");
        reveal(host, "green_room_join_meeting_button");
        // Joining from the green room opens the meeting screen, which is confirmed by its title
        // before any test step runs.
        host.click("green_room_join_meeting_button").idle(1);
        assertEquals("Weekly sync", host.text("meeting_title"));
        return host;
    }

    @Test
    public void meetingControlsWorkUntilTheHostEndsIt() {
        Host host = inMeeting("");
        // Both scene margins are 55 dp while the top and bottom bars are showing.
        assertEquals("the video sits between the bars", 55, margins(host)[0]);
        assertEquals(55, margins(host)[1]);
        // A selected mic button means audio is connected and unmuted; two clicks mute and then
        // unmute it.
        assertTrue("audio connected, unmuted", host.view("mic_button").isSelected());
        host.click("mic_button").idle(1);
        assertFalse(host.view("mic_button").isSelected());
        host.click("mic_button").idle(1);
        assertTrue(host.view("mic_button").isSelected());

        host.click("video_button");
        // The video button opens a menu: choosing a camera turns video on, and Stop camera turns
        // it off.
        menuItem(host, "Front camera");
        assertTrue("camera on", host.view("video_button").isSelected());
        host.click("video_button");
        menuItem(host, "Stop camera");
        assertFalse(host.view("video_button").isSelected());

        // more_button opens the right drawer, which holds the audio route and the flag, recording,
        // car mode and video toggles.
        host.click("more_button").idle(1);
        assertEquals("Internet audio connected", host.text("right_drawer_connection_type"));
        host.click("micSpeakerViewPager").idle(1);
        assertTrue("a tap on the audio row shows the choices", host.shows("Bluetooth"));
        host.click("bluetooth_view").idle(1);
        assertEquals("Bluetooth", host.text("audio_device_textview"));
        host.click("micSpeakerViewPager").idle(1).click("phone_view").idle(1);
        assertEquals("Phone", host.text("audio_device_textview"));
        AudioManager audio = (AudioManager) host.activity().getSystemService(Context.AUDIO_SERVICE);
        // Checked on the platform AudioManager, not only on the label: choosing the phone route
        // must turn Bluetooth SCO off.
        assertFalse("the phone route leaves Bluetooth", audio.isBluetoothScoOn());
        host.click("micSpeakerViewPager").idle(1).click("speaker_view").idle(1);
        assertEquals("Speaker", host.text("audio_device_textview"));
        host.click("raise_flag_togglebutton").click("record_meeting_togglebutton").idle(1);
        assertEquals(View.VISIBLE, visibility(host, "flag_raised_flipper"));
        assertEquals(View.VISIBLE, visibility(host, "recording_flipper"));
        // Car mode hides the bottom bar, and the scene's bottom margin drops to 1 dp.
        host.click("record_meeting_togglebutton").click("car_mode_togglebutton").idle(1);
        assertEquals(View.GONE, visibility(host, "recording_flipper"));
        assertEquals(View.GONE, visibility(host, "bottom_layout"));
        assertEquals("no bottom bar in car mode", 1, margins(host)[1]);
        host.click("car_mode_togglebutton").idle(1);
        host.click("video_meeting_togglebutton").idle(1);
        // Leaving video disables the video button, and joining again enables it.
        assertFalse("video left", MeetingSteps.anyView(host.activity(), "video_button").isEnabled());
        host.click("video_meeting_togglebutton").idle(1);
        assertTrue("video joined again", MeetingSteps.anyView(host.activity(), "video_button").isEnabled());
        ((android.support.v4.widget.DrawerLayout) MeetingSteps.anyView(host.activity(), "drawer_layout_active_meeting")).closeDrawers();
        // Once the drawers are closed in code, one idle step lets the layout settle before the
        // title underneath is clicked.
        host.idle(1);

        host.click("meeting_title_id");
        // A click on the meeting title copies the meeting's join link to the clipboard.
        assertEquals("https://conference.example/join/123456789", clipboard(host));

        // A long press on exit offers to end the meeting for everyone. Afterwards the meeting
        // screen is gone, an ended banner shows, and the recording started earlier is listed under
        // Recordings.
        host.activity().findViewById(id(host.activity(), "active_meeting_exit_button")).performLongClick();
        menuItem(host, "End meeting for all");
        assertNull(host.view("meeting_title"));
        assertTrue(host.shows("The meeting Weekly sync has ended."));
        host.click("alert_view_close_button").idle(1).click("hamburger_button").idle(1).click("Recordings").idle(1);
        assertTrue("the recording made", host.shows("Weekly sync"));
    }

    /** The scene's top and bottom margins, in dp. */
    private static int[] margins(Host host) {
        // Converts layout pixels back to dp by dividing by the display density and rounding; for
        // example, 110 px at density 2.0 gives 55.
        View scene = MeetingSteps.anyView(host.activity(), "surfaceview_scene_manager");
        android.view.ViewGroup.MarginLayoutParams p = (android.view.ViewGroup.MarginLayoutParams) scene.getLayoutParams();
        float density = host.activity().getResources().getDisplayMetrics().density;
        return new int[] {Math.round(p.topMargin / density), Math.round(p.bottomMargin / density)};
    }

    private static int visibility(Host host, String idName) {
        return MeetingSteps.anyView(host.activity(), idName).getVisibility();
    }

    private static int mic(Host host, String name) {
        // The resource the row's mic image was created from tells a muted row from an unmuted one.
        ImageView mic = row(host, name).findViewById(R.id.mic_button);
        return shadowOf(mic.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void hostManagesTheParticipants() {
        Host host = inMeeting("");
        inDrawer(host, "manage_participants_layout");
        // The lock row toggles its label from unlocked to locked.
        assertEquals("Meeting unlocked", host.text("lock_meeting_textview"));
        host.click("lock_meeting_textview").idle(1);
        assertEquals("Meeting locked", host.text("lock_meeting_textview"));

        // The flagged attendee's row shows its flag until all flags are lowered.
        assertEquals(View.VISIBLE, row(host, "Carol Diaz").findViewById(R.id.manage_participants_row_flag).getVisibility());
        host.click("lower_all_flags_textview").idle(1);
        assertEquals(View.GONE, row(host, "Carol Diaz").findViewById(R.id.manage_participants_row_flag).getVisibility());

        host.click("mute_all_textview").idle(1);
        // Mute all mutes the other participants, while the host's own row stays unmuted.
        assertEquals(R.drawable.button_mic_off_selector, mic(host, "Bob Stone"));
        assertEquals(R.drawable.button_mic_on_selector, mic(host, "Ann Lee"));
        // A click on one participant's mic unmutes just that participant.
        clickInRow(host, "Bob Stone", "mic_button");
        assertEquals(R.drawable.button_mic_on_selector, mic(host, "Bob Stone"));

        // Demote swaps roles here: the presenter becomes an attendee and the attendee becomes a
        // presenter.
        clickInRow(host, "Bob Stone", "demote_textview");
        clickInRow(host, "Carol Diaz", "demote_textview");
        assertEquals("Attendee", ((android.widget.TextView) row(host, "Bob Stone").findViewById(R.id.attendee_role_textview)).getText());
        assertEquals("Presenter", ((android.widget.TextView) row(host, "Carol Diaz").findViewById(R.id.attendee_role_textview)).getText());

        // Removing a participant takes its row out of the list.
        clickInRow(host, "Dan Roe", "remove_textview");
        assertFalse(host.shows("Dan Roe"));
    }

    @Test
    public void hostInvitesByEmailPhoneAndRoomSystem() {
        // Three recent contacts of different kinds: one reached by email, a directory contact with
        // a phone number, and a room system reached by network address.
        Host host = inMeeting(",\"contacts\":[{\"name\":\"Eve Park\",\"email\":\"eve@example.com\",\"type\":\"fuze\",\"recent\":true},"
                + "{\"name\":\"Frank Low\",\"phone\":\"+1 555 0177\",\"type\":\"ldap\",\"recent\":true},"
                + "{\"name\":\"Lab Screen\",\"ipAddress\":\"10.0.0.42\",\"type\":\"telepresence\",\"recent\":true}]");
        inDrawer(host, "invite_participants_layout");
        // An email contact is invited with invite_button, and a banner confirms it.
        host.click("Eve Park").idle(1).click("invite_button").idle(1);
        assertTrue(host.shows("An invitation was sent to Eve Park."));

        inDrawer(host, "invite_participants_layout");
        // A phone contact is called with send_call_button instead, which invites them through the
        // call.
        host.click("Frank Low").idle(1).click("send_call_button").idle(1);
        assertTrue(host.shows("Frank Low was called and invited to the meeting."));

        inDrawer(host, "invite_participants_layout");
        // The room system is invited the same way as an email contact, and then both it and the
        // called contact appear among the participants.
        host.click("Lab Screen").idle(1).click("invite_button").idle(1);
        inDrawer(host, "manage_participants_layout");
        assertTrue(host.shows("Frank Low"));
        assertTrue(host.shows("Lab Screen"));
    }
}
