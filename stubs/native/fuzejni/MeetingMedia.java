/*
 * Stand-in for FuzeJni (see Fuze.java): a meeting's chat, content, notes and screen sharing.
 * ShadowMeeting hands out these objects as the meeting's modalities.
 *
 * The server side's part comes from the meeting's entry in the data file ("meetings", matched by
 * "id"); the stand-in has no other party, so what other attendees do arrives from there:
 * - "chat": [{"from", "to" ("" = everybody), "message", "time" (seconds, optional), "after"
 *   (optional)}]: messages without "after" are the older history that fetchNextPage pages in;
 *   with "after" they are received live that many seconds after the meeting's chat is first used.
 * - "content": [{"id", "fileName", "type" ("note", "whiteboard" or e.g. "document"), "size"}]: the
 *   content items already in the meeting; "activeContent": the id shown when joining ("-2" = an
 *   attendee shares a screen; default "-1", nothing); "renderUrl": the content viewer's page.
 * - "notes": [{"url", "after" (optional)}]: the meeting's note items (their pages); with "after" (seconds,
 *   or a list of them) someone edits the note (ModifiedTime) that long after the notes are first used.
 */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.Meeting;
import com.valrivio.fuzemeeting.jni.meetings.CChatModalityEvent;
import com.valrivio.fuzemeeting.jni.meetings.CContentModalityEvent;
import com.valrivio.fuzemeeting.jni.meetings.CMeetingContentItemEvent;
import com.valrivio.fuzemeeting.jni.meetings.CNoteItemEvent;
import com.valrivio.fuzemeeting.jni.meetings.IContentModality;
import com.valrivio.fuzemeeting.jni.meetings.IMeetingContentItem;
import com.valrivio.fuzemeeting.jni.meetings.INoteItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class MeetingMedia {
    private MeetingMedia() {
    }

    static final int PAGE = 10;

    /** A chat message (ChatItem). */
    static final class Message {
        final String from;
        final String to;
        final String text;
        final long time;

        Message(String from, String to, String text, long time) {
            this.from = Fuze.str(from);
            this.to = Fuze.str(to);
            this.text = Fuze.str(text);
            this.time = time;
        }
    }

    /** A meeting's chat (ChatModality). */
    static final class Chat {
        final Object meeting;
        /** Older messages not fetched yet, oldest first. */
        final List<Message> history = new ArrayList<>();

        Chat(Object meeting) {
            this.meeting = meeting;
        }
    }

    /** A content item of a meeting (MeetingContentItem). */
    static final class Item {
        final String id;
        final String fileName;
        final String type;
        final int size;
        long uploadState = IMeetingContentItem.UploadStates.UploadStateComplete.swigValue();
        int progress = 100;
        boolean initialized = true;
        final List<String> vcards = new ArrayList<>();

        Item(String id, String fileName, String type, int size) {
            this.id = id;
            this.fileName = Fuze.str(fileName);
            this.type = Fuze.str(type);
            this.size = size;
        }
    }

    /** A meeting's content (ContentModality). */
    static final class Content {
        final List<Item> items = new ArrayList<>();
        String activeId = "-1";
        String renderUrl = "";
        int made;
    }

    /** A note item of a meeting (NoteItem): its page. */
    static final class Note {
        final String url;

        Note(String url) {
            this.url = Fuze.str(url);
        }
    }

    /** A meeting's notes (NoteModality). */
    static final class Notes {
        final List<Note> items = new ArrayList<>();
    }

    /** A meeting's screen sharing (ScreenSharingModality): only its render source is used. */
    static final class Screen {
        final Object renderSource = new Object();
    }

    private static final Map<Object, Chat> sChats = new IdentityHashMap<>();
    private static final Map<Object, Content> sContents = new IdentityHashMap<>();
    private static final Map<Object, Notes> sNotes = new IdentityHashMap<>();
    private static final Map<Object, Screen> sScreens = new IdentityHashMap<>();

    static {
        Fuze.onReset(() -> {
            synchronized (MeetingMedia.class) {
                sChats.clear();
                sContents.clear();
                sNotes.clear();
                sScreens.clear();
            }
        });
    }

    /** The meeting's entry in the data file, or an empty object. */
    static JSONObject data(Object meeting) {
        String id = idOf(meeting);
        for (JSONObject m : Fuze.objects("meetings")) {
            if (m.optString("id").equals(id)) {
                return m;
            }
        }
        return new JSONObject();
    }

    static List<JSONObject> list(JSONObject data, String name) {
        List<JSONObject> result = new ArrayList<>();
        JSONArray a = data.optJSONArray(name);
        for (int i = 0; a != null && i < a.length(); i++) {
            result.add(a.optJSONObject(i));
        }
        return result;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Shared: the chat modality object of a meeting (one per meeting, made on first use). */
    public static synchronized Object chat(Object meeting) {
        Chat chat = sChats.get(meeting);
        if (chat == null && meeting != null) {
            chat = new Chat(meeting);
            sChats.put(meeting, chat);
            for (JSONObject o : list(data(meeting), "chat")) {
                if (o.has("after")) {
                    final Chat c = chat;
                    Fuze.later(() -> received(c, message(o)), o.optLong("after") * 1000);
                } else {
                    chat.history.add(message(o));
                }
            }
        }
        return chat;
    }

    /** Shared: the content modality object of a meeting. */
    public static synchronized Object content(Object meeting) {
        Content content = sContents.get(meeting);
        if (content == null && meeting != null) {
            content = new Content();
            sContents.put(meeting, content);
            JSONObject data = data(meeting);
            for (JSONObject o : list(data, "content")) {
                content.items.add(new Item(o.optString("id"), o.optString("fileName"), o.optString("type"), o.optInt("size")));
            }
            content.activeId = data.optString("activeContent", "-1");
            content.renderUrl = data.optString("renderUrl");
        }
        return content;
    }

    /** Shared: the note modality object of a meeting. */
    public static synchronized Object notes(Object meeting) {
        Notes notes = sNotes.get(meeting);
        if (notes == null && meeting != null) {
            notes = new Notes();
            sNotes.put(meeting, notes);
            for (JSONObject o : list(data(meeting), "notes")) {
                Note note = new Note(o.optString("url"));
                notes.items.add(note);
                JSONArray edits = o.optJSONArray("after");
                for (int i = 0; o.has("after") && i < (edits == null ? 1 : edits.length()); i++) {
                    Fuze.later(() -> Fuze.event(note, (int) CNoteItemEvent.Type.PropertiesChanged.swigValue())
                            .mask(INoteItem.Properties.ModifiedTime.swigValue()).send(),
                            (edits == null ? o.optLong("after") : edits.optLong(i)) * 1000);
                }
            }
        }
        return notes;
    }

    /** Shared: the screen sharing modality object of a meeting. */
    public static synchronized Object screenSharing(Object meeting) {
        Screen screen = sScreens.get(meeting);
        if (screen == null && meeting != null) {
            screen = new Screen();
            sScreens.put(meeting, screen);
        }
        return screen;
    }

    /**
     * Shared (for ContentItem.addToMeeting): a content-locker file joins the content of
     * the active meeting when its id is meetingId.
     */
    public static void addContent(String meetingId, String fileName, long size) {
        Object meeting = MeetingsState.activeMeeting();
        if (meeting != null && idOf(meeting).equals(meetingId)) {
            Content content = (Content) content(meeting);
            added(content, new Item(newId(content), fileName, "document", (int) size));
        }
    }

    static String idOf(Object meeting) {
        Meeting wrapper = new Meeting(Fuze.id(meeting));
        String id = wrapper.getId();
        wrapper.detach();
        return Fuze.str(id);
    }

    // ---- chat ----

    static Message message(JSONObject o) {
        return new Message(o.optString("from"), o.optString("to"), o.optString("message"), o.optLong("time", now()));
    }

    static void received(Chat chat, Message m) {
        Fuze.event(chat, (int) CChatModalityEvent.Type.ChatItemsCollectionChanged.swigValue())
                .added(Collections.singletonList(m)).send();
    }

    /** ChatModality.send: the message comes back with the local attendee as sender. */
    static long send(Chat chat, String to, String text) {
        String from = MeetingsState.attendeeName(MeetingsState.localAttendee(chat.meeting));
        received(chat, new Message(from, to, text, now()));
        return Fuze.OK;
    }

    /** ChatModality.fetchNextPage: the next older page, newest first (the app puts each on top). */
    static long fetchNextPage(Chat chat) {
        List<Message> page = new ArrayList<>();
        synchronized (MeetingMedia.class) {
            for (int i = 0; i < PAGE && !chat.history.isEmpty(); i++) {
                page.add(chat.history.remove(chat.history.size() - 1));
            }
        }
        Fuze.event(chat, (int) CChatModalityEvent.Type.ChatFetchPageCompleted.swigValue()).added(page).send();
        return Fuze.OK;
    }

    // ---- content ----

    static String newId(Content content) {
        return "item-" + (++content.made);
    }

    static void added(Content content, Item item) {
        synchronized (MeetingMedia.class) {
            content.items.add(item);
        }
        Fuze.event(content, (int) CContentModalityEvent.Type.MeetingContentItemsCollectionChanged.swigValue())
                .added(Collections.singletonList(item)).send();
    }

    static long addItem(Content content, String type, String fileName) {
        added(content, new Item(newId(content), fileName, type, 0));
        return Fuze.OK;
    }

    /** ContentModality.upload: the item shows up transferring, half-way, then completes. */
    static long upload(Content content, String fileName, String path) {
        Item item = new Item(newId(content), fileName, "document", (int) new File(Fuze.str(path)).length());
        item.uploadState = IMeetingContentItem.UploadStates.UploadStateTransferring.swigValue();
        item.progress = 0;
        item.initialized = false;
        added(content, item);
        Fuze.later(() -> {
            item.progress = 50;
            Fuze.event(item, (int) CMeetingContentItemEvent.Type.PropertiesChanged.swigValue())
                    .mask(IMeetingContentItem.Properties.Progress.swigValue()).send();
        }, LibraryState.STEP_MS);
        Fuze.later(() -> {
            item.uploadState = IMeetingContentItem.UploadStates.UploadStateComplete.swigValue();
            item.progress = 100;
            item.initialized = true;
            Fuze.event(item, (int) CMeetingContentItemEvent.Type.PropertiesChanged.swigValue())
                    .mask(IMeetingContentItem.Properties.UploadState.swigValue()
                            | IMeetingContentItem.Properties.IsInitialized.swigValue()).send();
        }, 2 * LibraryState.STEP_MS);
        return Fuze.OK;
    }

    static long makeActive(Content content, String id) {
        content.activeId = Fuze.str(id);
        Fuze.event(content, (int) CContentModalityEvent.Type.PropertiesChanged.swigValue())
                .mask(IContentModality.Properties.ActiveContentId.swigValue()).send();
        return Fuze.OK;
    }

    static long remove(Content content, Item item) {
        boolean removed;
        synchronized (MeetingMedia.class) {
            removed = item != null && content.items.remove(item);
        }
        if (!removed) {
            return Fuze.E_UNKNOWN;
        }
        if (item.id.equals(content.activeId)) {
            makeActive(content, "-1");
        }
        Fuze.event(content, (int) CContentModalityEvent.Type.MeetingContentItemsCollectionChanged.swigValue())
                .removed(Collections.singletonList(item)).send();
        return Fuze.OK;
    }

    /** MeetingContentItem.addEditMarkup / deleteMarkup: completion carries the markup back. */
    static long markup(Item item, IMeetingContentItem.Action action, String event) {
        if (action == IMeetingContentItem.Action.AddEditMarkup) {
            item.vcards.add(Fuze.str(event));
        }
        Fuze.event(item, (int) CMeetingContentItemEvent.Type.ActionCompletion.swigValue())
                .action((int) action.swigValue()).code(Fuze.OK).text(event).send();
        return Fuze.OK;
    }

    static void sendVCard(Item item, String vcard) {
        item.vcards.add(Fuze.str(vcard));
        Fuze.event(item, (int) CMeetingContentItemEvent.Type.VCardsCollectionChanged.swigValue()).texts(vcard).send();
    }
}
