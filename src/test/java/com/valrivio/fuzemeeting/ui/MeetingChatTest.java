/*
 * Drives the in-meeting chat as a guest, using a scripted history and timed messages that arrive
 * as the test idles the host. It checks the unread alert on the chat button and the paging of
 * older messages. It also checks a sent message coming back, a private conversation with its
 * unread marker, and the more menu's text size, copy and clear actions. The helpers meetingData,
 * joinAsGuest and background are package-level so that MeetingContentTest can reuse them.
 */
package com.valrivio.fuzemeeting.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.model.ChatItem;

import fuzejni.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In-meeting chat: received and older messages, sending, a private chat, unread markers, the more menu. */
@RunWith(RobolectricTestRunner.class)
public class MeetingChatTest {

    /** A data file with meeting 123456789, Dana and Bob in it, and the given keys of the meeting. */
    static String meetingData(String more) {
        // more is placed right after the attendees member, so it must be one or more complete JSON
        // members with no leading or trailing comma, such as a "chat" array.
        return "{\"meetings\":[{\"id\":\"123456789\",\"subject\":\"Weekly sync\",\"host\":\"dana@example.com\","
                + "\"attendees\":[{\"name\":\"Dana Ray\",\"role\":\"moderator\"},{\"name\":\"Bob Stone\"}]," + more + "}]}";
    }

    /** Joins meeting 123456789 as the guest "Guest One" through the welcome screen and the green room. */
    static Host joinAsGuest(String data) {
        Host host = Host.start(Host.dataFile(data));
        host.type("your_name_edit", "Guest One").type("meeting_number_edit", "123456789").click("join_meeting_button").idle(1);
        // reveal brings the green room's join button into view first, so the click reaches it.
        MeetingSteps.reveal(host, "green_room_join_meeting_button");
        host.click("green_room_join_meeting_button").idle(1);
        return host;
    }

    /** The drawable resource a view's background was made from. */
    static int background(Host host, String idName) {
        View v = MeetingSteps.anyView(host.activity(), idName);
        // Robolectric's shadow of the drawable reports which resource it was made from, so tests
        // compare against R.drawable constants instead of pixels.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private static ChatItem message(ListView list, int position) {
        // The chat list's adapter holds ChatItem objects, so the cast gives direct access to
        // sender, recipient and text.
        return (ChatItem) list.getAdapter().getItem(position);
    }

    private static void send(Host host, String text) {
        host.type("chat_to", text);
        EditText field = host.view("chat_to");
        // Enter is sent as a down and up pair, as a key press makes, so the field's send action
        // runs. The idle afterwards lets the send and the echoed message be processed.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        host.idle();
    }

    @Test
    public void receiveSendPrivateChatAndUnreadMarkers() {
        StringBuilder chat = new StringBuilder("\"chat\":[");
        // Twelve untimed history messages, each followed by a comma, so the three timed entries
        // after them can close the array.
        for (int i = 1; i <= 12; i++) {
            chat.append("{\"from\":\"Dana Ray\",\"to\":\"\",\"message\":\"Old ").append(i).append("\"},");
        }
        chat.append("{\"from\":\"Dana Ray\",\"to\":\"\",\"message\":\"Welcome all\",\"after\":3},");
        chat.append("{\"from\":\"Bob Stone\",\"to\":\"Guest One\",\"message\":\"Psst\",\"after\":10},");
        chat.append("{\"from\":\"Dana Ray\",\"to\":\"\",\"message\":\"Agenda\",\"after\":20}]");
        Host host = joinAsGuest(meetingData(chat.toString()));

        // A message from Dana arrives while the chat is closed: the chat button shows the unread alert.
        host.idle(3);
        assertEquals(R.drawable.button_chat_alert_selector, background(host, "chat_button"));

        // The chat shows the newest page of the history and the new message; scrolling to the top pages in the rest.
        host.click("chat_button").idle(1);
        ListView list = host.view("chat_messages_list");
        // The first page holds the ten newest history messages plus the new one: 11 rows, with the
        // new one last at index 10. Scrolling to row 0 loads the other two, for 13 rows with the
        // oldest first.
        assertEquals(11, list.getAdapter().getCount());
        assertEquals("Welcome all", message(list, 10).getMessage());
        list.setSelection(0);
        host.idle(1);
        assertEquals(13, list.getAdapter().getCount());
        assertEquals("Old 1", message(list, 0).getMessage());

        // Sent to everybody, the message comes back with the guest as sender.
        send(host, "Hello everyone");
        // The input field is emptied once the message has been sent.
        assertEquals("", host.text("chat_to"));
        ChatItem sent = message(list, list.getAdapter().getCount() - 1);
        assertEquals("Guest One", sent.getFrom());
        assertEquals("", sent.getTo());
        assertEquals("Hello everyone", sent.getMessage());

        // Bob writes privately: his conversation shows with an unread marker; opening it shows his message.
        host.idle(6);
        assertEquals(View.VISIBLE, host.view("conversation_list").findViewById(R.id.inchat_alert).getVisibility());
        host.click("avatar_layout");
        assertEquals("Bob Stone", host.text("add_chat_title"));
        // The private conversation lists only its own messages, so the private message is row 0
        // and the reply is row 1.
        assertEquals("Psst", message(list, 0).getMessage());
        send(host, "Hi Bob");
        assertEquals("Bob Stone", message(list, 1).getTo());
        assertTrue(host.shows("Hi Bob"));

        // A group message while the private chat is open marks the group chat unread.
        View groupUnread = MeetingSteps.anyView(host.activity(), "inchat_alert");
        assertEquals(View.INVISIBLE, groupUnread.getVisibility());
        // Ten more seconds bring the total to 21, past the group message's after of 20, while the
        // private chat stays open.
        host.idle(10);
        assertEquals(View.VISIBLE, groupUnread.getVisibility());

        // The more menu: larger text, the conversation copied, then cleared.
        float size = ((TextView) host.view("message")).getTextSize();
        host.click("more_menu");
        MeetingSteps.menuItem(host, "Larger text");
        assertTrue(((TextView) host.view("message")).getTextSize() > size);
        host.click("more_menu");
        MeetingSteps.menuItem(host, "Copy chat");
        // Copy takes only the open private conversation, one "sender: text" line per message, each
        // ending in a newline.
        assertEquals("Bob Stone: Psst\nGuest One: Hi Bob\n", MeetingSteps.clipboard(host));
        host.click("more_menu");
        MeetingSteps.menuItem(host, "Clear chat");
        // Clearing empties the adapter of the list that is showing.
        assertEquals(0, list.getAdapter().getCount());
    }
}
