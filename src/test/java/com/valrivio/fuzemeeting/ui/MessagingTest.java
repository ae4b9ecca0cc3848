/*
 * Runs the messaging and spaces screens against a live database server. Each test writes the
 * "firebase" part of DATA to the server's root over REST, then starts the app on the whole data
 * file, signs in and opens the drawer. Updates arrive asynchronously, so checks poll: until gives
 * the screen about 10 s and awaitServer gives the server about 5 s. Some checks read the server's
 * data directly to see what the app wrote there.
 */
package com.valrivio.fuzemeeting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.format.DateUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.valrivio.fuzemeeting.R;

import fuzejni.Host;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * Messaging against the Firebase stand-in that stubs/firebase/run.sh starts (server and
 * worker): each test loads its own database, signs in as Ann (Firebase uid 1001, Spaces on) and
 * drives the drawer's Messages and Spaces entries.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    /**
     * Taken once, when the class loads, so the TIME placeholders and the "hours ago" labels the
     * tests expect agree.
     */
    private static final long NOW = System.currentTimeMillis();

    /**
     * Single quotes keep the literal readable and are turned into JSON double quotes by replace.
     * TIME1 is one hour before NOW and TIME0 two hours, so c1 is newer than c2 and c2's message
     * reads "2 hours ago".
     */
    private static final String DATA = ("{'accounts':[{'username':'ann@example.com','password':'pw1','firstName':'Ann',"
            + "'lastName':'Lee','firebaseUserId':'1001','features':['Spaces']},"
            + "{'username':'bob@example.com','password':'pw2','firstName':'Bob','lastName':'Jones','firebaseUserId':'1002','features':['Spaces']}],"
            + "'meetings':[{'id':'123456789','subject':'Weekly sync','startsInMinutes':30,'durationMinutes':30,'host':'bob@example.com'}],"
            + "'firebase':{'users':{"
            + "'1001':{'up':{'cn':'Ann Lee'},'contacts':{'1002':{'cn':'Bob Jones'},'1003':{'cn':'Cat Diaz'},'1004':{'cn':'Dan Roe'}},"
            + "  'conversations':{'c1':{'u':{'1001':1,'1002':1},'p':'See you','s':1002,'t':TIME1},"
            + "    'c2':{'u':{'1001':1,'1003':1},'p':'Older one','s':1001,'t':TIME0}},"
            + "  'spaces':{'s1':{'tt':TIME1,'unr':2}}},"
            + "'1002':{'up':{'cn':'Bob Jones'},'conversations':{'c1':{'u':{'1001':1,'1002':1},'p':'See you','s':1002,'t':TIME1}}},'1003':{'up':{'cn':'Cat Diaz'}},'1004':{'up':{'cn':'Dan Roe'}}},"
            + "'conversations':{"
            + "  'c1':{'u':{'1001':1,'1002':1},'m':{'-K1':{'m':'See you','i':1002,'t':TIME1}},'fuze':{'accessPath':'/meeting/123456789'}},"
            + "  'c2':{'u':{'1001':1,'1003':1},'m':{'-K0':{'m':'Older one','i':1001,'t':TIME0}}}},"
            + "'spaces':{'s1':{'gp':{'title':'Design'},'thread':{"
            + "  '-K5':{'c':{'-K5':{'et':'chat-msg','text':'hello @[Bob Jones|1002]','uid':'1002','ts':TIME0}}},"
            + "  '-K6':{'c':{'-K6':{'et':'note-created','pid':'d1','uid':'1003','ts':TIME1}}}},"
            + "  'docs':{'d1':{'props':{'m':'liveminutes/firepad','tt':TIME1},'snip':'Agenda notes'}}}}}}")
            .replace('\'', '"').replace("TIME0", String.valueOf(NOW - 2 * DateUtils.HOUR_IN_MILLIS)).replace("TIME1", String.valueOf(NOW - DateUtils.HOUR_IN_MILLIS));

    @Test
    public void messagesListsConversationsNewestFirstWithLastMessageAndNames() throws Exception {
        Host h = signedIn();
        h.click("Messages");
        // newest first; each row: names, the last message's sender and text
        List<String> rows = Arrays.asList("participants: Bob Jones", "message_owner: Bob Jones:", "message_text: See you",
                "participants: Cat Diaz", "message_owner: Ann Lee:", "message_text: Older one");
        // Rows are compared as flat texts in screen order: c1 (one hour old) comes before c2 (two
        // hours), each with its participants, last sender and text; c2's sender is the signed-in
        // account itself.
        until(h, () -> rows.equals(conversationRows(h)));

        // signed out, the next account sees its own conversations
        h.idle(1).openProfileRow("Sign out").click("Yes").idle(1);
        // The second account signs in on the same running app, so anything left over from the
        // first account would show here.
        h.signIn("bob@example.com", "pw2").click("hamburger_button").idle(1);
        await(h, "Messages");
        // The space belongs to the first account only, so its title must not appear in the second
        // account's drawer.
        assertFalse("Ann's space", h.shows("Design"));
        h.click("Messages");
        List<String> bobs = Arrays.asList("participants: Ann Lee", "message_owner: Bob Jones:", "message_text: See you");
        // The second account has only c1; its participants row names the other member.
        until(h, () -> bobs.equals(conversationRows(h)));
    }

    private static List<String> conversationRows(Host h) {
        // Keeps only the three row fields, in screen order, and drops every other text.
        return h.texts().stream().filter(t -> t.matches("(participants|message_owner|message_text): .*")).collect(Collectors.toList());
    }

    @Test
    public void conversationShowsItsMessagesAndSendsOne() throws Exception {
        Host h = signedIn();
        h.click("Messages");
        await(h, "Older one");
        h.click("Cat Diaz");
        await(h, "me,");
        assertEquals("Cat Diaz", h.text("conversation_title"));
        // c2's only message is stamped TIME0, two hours before NOW.
        assertEquals("2 hours ago", h.text("conversation_message_time"));

        // Sending goes through the keyboard's Done action, not through a button.
        send(h, "new_msg_edit_text", "Lunch at noon?");
        await(h, "Lunch at noon?");
        // the other member's list gets it from the server's side
        awaitServer("users/1003/conversations/c2/p", "Lunch at noon?");

        // Back in the list, the conversation just written to has the newest time, so it must move
        // above c1.
        h.click("back_button");
        await(h, "message_text: Lunch at noon?");
        await(h, "participants: Bob Jones");
        List<String> texts = h.texts();
        // indexOf returns -1 for a missing text, but the two awaits above ensure both rows exist.
        assertTrue(texts.toString(), texts.indexOf("participants: Cat Diaz") < texts.indexOf("participants: Bob Jones"));
    }

    @Test
    public void startsAConversationWithAContactAddsPeopleAndJoinsItsMeeting() throws Exception {
        Host h = signedIn();
        h.click("Messages");
        await(h, "Older one");
        // add_button opens the contacts; the contact picked has no conversation yet, so a new one
        // starts.
        h.click("add_button");
        await(h, "Dan Roe");
        h.click("Dan Roe").click("contacts_add_button");
        await(h, "Dan Roe");
        send(h, "new_msg_edit_text", "Hi Dan");
        await(h, "Hi Dan");
        assertEquals("Dan Roe", h.text("conversation_title"));
        // the new conversation reaches Dan's list
        awaitServer("users/1004/conversations", "Hi Dan");

        h.click("add_button");
        await(h, "Cat Diaz");
        h.click("Cat Diaz").click("contacts_add_button");
        // After a second contact is added, the title joins the first names with a comma, in an
        // order the test does not fix.
        until(h, () -> "Cat, Dan".equals(h.text("conversation_title")) || "Dan, Cat".equals(h.text("conversation_title")));

        h.click("back_button");
        await(h, "See you");
        // c1 carries an access path to the meeting, so its screen offers call_meeting, which leads
        // into the green room.
        h.click("Bob Jones");
        await(h, "Bob Jones,");
        h.click("call_meeting").idle(1);
        MeetingSteps.reveal(h, "green_room_join_meeting_button");
        h.click("green_room_join_meeting_button").idle(1);
        assertEquals("Weekly sync", h.text("meeting_title"));
    }

    @Test
    public void spaceShowsThreadsAndNotesAndTakesPostsAndReplies() throws Exception {
        Host h = signedIn();
        h.click("Spaces").idle(1);
        assertEquals("the environment's Spaces page", "https://www.conference.example/spaces", h.webPage());
        // recreate() builds the activity again; the page must come back with the same URL.
        assertEquals("made again on a rotation, it keeps its page", "https://www.conference.example/spaces", h.recreate().webPage());
        h.click("hamburger_button").idle(1);
        await(h, "Design");
        h.click("Design");
        await(h, "Agenda notes");
        assertEquals("Design", h.text("space_title"));
        // A mention stored as @[name|uid] shows as @name, and the note-created event shows as a
        // line about a note.
        assertTrue(h.texts().toString(), h.shows("hello @Bob Jones") && h.shows("created a note"));

        // A mention with no uid, @[team], is expected to show as @team.
        send(h, "spaces_chat_new_chat_msg_edit_text", "New topic for @[team]");
        // the new thread comes last: the user scrolls down to it
        until(h, () -> ((ExpandableListView) h.view("spaces_chat_list_view")).getExpandableListAdapter().getGroupCount() == 3);
        ExpandableListView threads = h.view("spaces_chat_list_view");
        // Selecting the last position scrolls the list so the new thread's row exists and its text
        // can be found.
        threads.setSelection(threads.getCount() - 1);
        await(h, "New topic for @team");

        h.click("spaces_chat_list_row_comment");
        h.type("thread_comment_edittext", "Agreed");
        h.click("thread_comment_send_button");
        await(h, "Agreed");
        // Only the last message of a thread has a visible Reply, so the first thread's message row
        // has it GONE.
        assertEquals("the thread's Reply is under its last message only", View.GONE,
                MeetingSteps.row(h, "hello @Bob Jones").findViewById(R.id.spaces_chat_list_row_comment).getVisibility());
        // Opening the space must bring its unread count on the server from 2, as set in DATA, down
        // to 0.
        assertEquals(0, new JSONObject(rest("GET", "users/1001/spaces/s1", null)).getInt("unr"));
    }

    // ---- helpers ----

    /** Loads the test's database into the running server, starts the app and signs in as Ann. */
    private static Host signedIn() throws Exception {
        // A PUT at the root path replaces the server's whole database, so data written by an
        // earlier test does not carry over.
        rest("PUT", "", new JSONObject(DATA).getJSONObject("firebase").toString());
        // The app gets all of DATA, accounts and meetings included, while the server got only its
        // "firebase" part.
        Host h = Host.start(Host.dataFile(DATA)).signIn("ann@example.com", "pw1");
        h.click("hamburger_button").idle(1);
        await(h, "Messages");
        return h;
    }


    /** Types the text into the field and presses the keyboard's Done key. */
    private static void send(Host h, String field, String text) {
        // type fills the field, then the Done action is delivered to the EditText's own editor
        // action handling.
        h.type(field, text);
        ((EditText) h.view(field)).onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** Lets the main thread and the Firebase connection run until the text shows (10 s at most). */
    private static void await(Host h, String text) throws InterruptedException {
        // Matches against the whole list's text, so both a plain text and a "field: value" entry
        // can be awaited.
        until(h, () -> h.texts().toString().contains(text));
    }

    private static void until(Host h, BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of idle(0.05) plus a 50 ms sleep: the idle runs main-thread work, and
        // the sleep gives the connection's threads time to deliver.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            h.idle(0.05);
            Thread.sleep(50);
        }
        // Checks once more after the loop, so a timeout fails with every text on screen.
        assertTrue("not shown: " + h.texts(), condition.getAsBoolean());
    }

    /** Waits until the server's data at the path holds the text (5 s at most). */
    private static void awaitServer(String path, String text) throws Exception {
        // Polls every 50 ms, at most 100 times.
        String json = rest("GET", path, null);
        for (int i = 0; i < 100 && !json.contains(text); i++) {
            Thread.sleep(50);
            json = rest("GET", path, null);
        }
        assertTrue(path + ": " + json, json.contains(text));
    }

    /** The server's REST API at a path of the database. */
    private static String rest(String method, String path, String body) throws Exception {
        // The base URL is the app's own firebase_url resource, so the test talks to the same
        // server the app does.
        String base = RuntimeEnvironment.getApplication().getString(R.string.firebase_url);
        // The REST form appends ".json" to the path; an empty path gives "/.json", the database
        // root.
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/" + path + ".json").openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws on an error status, which fails the test; the \A delimiter reads
        // the whole body as one token, and an empty body returns "".
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }
}
