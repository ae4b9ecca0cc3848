/*
 * Stand-in for FuzeJni (see Fuze.java): contacts (data file "contacts" plus the device's address
 * book), the content locker ("content") and recordings ("recordings"). The other
 * classes call only the members marked "shared".
 * Contact searches and address-book contacts come from background threads: every member locks
 * the class.
 */
package fuzejni;

import com.valrivio.fuzemeeting.jni.alerts.IAlert;
import com.valrivio.fuzemeeting.jni.contacts.CContactSearchEvent;
import com.valrivio.fuzemeeting.jni.contacts.IContact;
import com.valrivio.fuzemeeting.jni.contacts.IContactSearch;
import com.valrivio.fuzemeeting.jni.contentLocker.CContentItemEvent;
import com.valrivio.fuzemeeting.jni.contentLocker.CContentManagerEvent;
import com.valrivio.fuzemeeting.jni.contentLocker.IContentItem;
import com.valrivio.fuzemeeting.jni.recordings.CRecordingEvent;
import com.valrivio.fuzemeeting.jni.recordings.CRecordingsManagerEvent;
import com.valrivio.fuzemeeting.jni.recordings.IRecording;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class LibraryState {
    private LibraryState() {
    }

    /** Delay between the steps of an upload or a download (ms of the main looper's clock). */
    static final long STEP_MS = 500;

    // The handle-less managers: one object each, so every getter hands out the same handle.
    private static final Object CONTACTS_MANAGER = new Object();
    private static final Object CONTENT_MANAGER = new Object();
    private static final Object RECORDINGS_MANAGER = new Object();

    /** Shared: the ContactsManager object (Application.getContactsManager returns Fuze.id of it). */
    public static Object contactsManager() {
        return CONTACTS_MANAGER;
    }

    /** Shared: the ContentManager object (Application.getContentManager returns Fuze.id of it). */
    public static Object contentManager() {
        return CONTENT_MANAGER;
    }

    /** Shared: the RecordingsManager object (Application.getRecordingsManager returns Fuze.id of it). */
    public static Object recordingsManager() {
        return RECORDINGS_MANAGER;
    }

    // ---- contacts ----

    public static final class ContactObj {
        String name = "";
        String workEmail = "";
        String homeEmail = "";
        String phone = "";
        String ipAddress = "";
        String photo = "";
        IContact.ContactType type = IContact.ContactType.ContactTypeFuze;
        IContact.PresenceState presence = IContact.PresenceState.PresenceStateUnknown;
        boolean recent;

        String preferredEmail() {
            return workEmail.isEmpty() ? homeEmail : workEmail;
        }
    }

    public static final class SearchObj {
        long typeFilter;
        long requiredProperties;
        List<ContactObj> results = new ArrayList<>();
    }

    private static List<ContactObj> sContacts;

    private static synchronized List<ContactObj> contacts() {
        if (sContacts == null) {
            sContacts = new ArrayList<>();
            for (JSONObject o : Fuze.objects("contacts")) {
                ContactObj c = new ContactObj();
                c.name = o.optString("name");
                c.workEmail = o.optString("email");
                c.homeEmail = o.optString("homeEmail");
                c.phone = o.optString("phone");
                c.ipAddress = o.optString("ipAddress");
                c.photo = o.optString("photo");
                c.type = contactType(o.optString("type", "fuze"));
                c.presence = presence(o.optString("presence", "unknown"));
                c.recent = o.optBoolean("recent");
                sContacts.add(c);
            }
        }
        return sContacts;
    }

    private static IContact.ContactType contactType(String name) {
        for (IContact.ContactType t : IContact.ContactType.values()) {
            if (t.name().equalsIgnoreCase("ContactType" + name)) {
                return t;
            }
        }
        throw new IllegalStateException("contacts: unknown type " + name);
    }

    private static IContact.PresenceState presence(String name) {
        for (IContact.PresenceState p : IContact.PresenceState.values()) {
            if (p.name().equalsIgnoreCase("PresenceState" + name)) {
                return p;
            }
        }
        throw new IllegalStateException("contacts: unknown presence " + name);
    }

    /** ContactsMonitor.addContact: a contact of the device's address book (the same one again replaces it). */
    static synchronized void addAddressBookContact(String name, String email, String phone, String presence) {
        ContactObj c = new ContactObj();
        c.name = Fuze.str(name);
        c.workEmail = Fuze.str(email);
        c.phone = Fuze.str(phone);
        c.type = IContact.ContactType.ContactTypeLocalAddressBook;
        // ContactsContract.StatusUpdates: AVAILABLE 5, DO_NOT_DISTURB 4; the rest shows no state.
        c.presence = "5".equals(presence) ? IContact.PresenceState.PresenceStateAvailable
                : "4".equals(presence) ? IContact.PresenceState.PresenceStateBusy
                : IContact.PresenceState.PresenceStateUnknown;
        List<ContactObj> all = contacts();
        for (int i = 0; i < all.size(); i++) {
            ContactObj o = all.get(i);
            if (o.type == c.type && o.name.equals(c.name) && o.workEmail.equals(c.workEmail) && o.phone.equals(c.phone)) {
                all.set(i, c);
                return;
            }
        }
        all.add(c);
    }

    static synchronized List<ContactObj> recentContacts() {
        List<ContactObj> result = new ArrayList<>();
        for (ContactObj c : contacts()) {
            if (c.recent) {
                result.add(c);
            }
        }
        return result;
    }

    /**
     * ContactSearch.start: the contacts of a type within the filter, with one of the properties the
     * search requires, whose name, email or phone contain the text (case-insensitive). The results
     * and their events follow on the main thread.
     */
    static long startSearch(final SearchObj search, String text) {
        final String needle = Fuze.str(text).trim().toLowerCase(Locale.ROOT);
        final List<ContactObj> found = new ArrayList<>();
        synchronized (LibraryState.class) {
            for (ContactObj c : contacts()) {
                if ((search.typeFilter & c.type.swigValue()) == 0 || !hasRequired(c, search.requiredProperties)) {
                    continue;
                }
                if (c.name.toLowerCase(Locale.ROOT).contains(needle) || c.workEmail.toLowerCase(Locale.ROOT).contains(needle)
                        || c.homeEmail.toLowerCase(Locale.ROOT).contains(needle) || c.phone.contains(needle)) {
                    found.add(c);
                }
            }
        }
        Fuze.later(new Runnable() {
            @Override
            public void run() {
                synchronized (LibraryState.class) {
                    search.results = found;
                }
                Fuze.event(search, CContactSearchEvent.Type.ContactsCollectionChanged.swigValue()).added(found).send();
                Fuze.event(search, CContactSearchEvent.Type.ActionCompletion.swigValue())
                        .action(IContactSearch.Action.Start.swigValue()).code(Fuze.OK).send();
            }
        });
        return Fuze.OK;
    }

    /** True when the search requires no property or the contact has one of those it requires. */
    private static boolean hasRequired(ContactObj c, long required) {
        return required == 0
                || (required & IContact.Properties.Name.swigValue()) != 0 && !c.name.isEmpty()
                || (required & IContact.Properties.WorkEmail.swigValue()) != 0 && !c.workEmail.isEmpty()
                || (required & IContact.Properties.HomeEmail.swigValue()) != 0 && !c.homeEmail.isEmpty()
                || (required & IContact.Properties.PhoneNumber.swigValue()) != 0 && !c.phone.isEmpty()
                || (required & IContact.Properties.IpAddress.swigValue()) != 0 && !c.ipAddress.isEmpty();
    }

    // ---- content locker ----

    public static final class ContentObj {
        String id = "";
        String fileName = "";
        String extension = "";
        long size;
        long timestamp;
        IContentItem.UploadStates uploadState = IContentItem.UploadStates.UploadStateNone;
        int progress;
        Set<String> meetingIds = new LinkedHashSet<>();
    }

    private static List<ContentObj> sContent;
    private static int sNextContentId;

    static synchronized List<ContentObj> content() {
        if (sContent == null) {
            sContent = new ArrayList<>();
            for (JSONObject o : Fuze.objects("content")) {
                ContentObj c = new ContentObj();
                c.id = o.optString("id", "item" + (++sNextContentId));
                c.fileName = o.optString("fileName");
                c.extension = o.optString("extension", extension(c.fileName));
                c.size = o.optLong("size");
                c.timestamp = o.optLong("timestamp", System.currentTimeMillis() / 1000);
                c.uploadState = IContentItem.UploadStates.UploadStateComplete;
                c.progress = 100;
                JSONArray meetings = o.optJSONArray("meetings");
                for (int i = 0; meetings != null && i < meetings.length(); i++) {
                    c.meetingIds.add(meetings.optString(i));
                }
                sContent.add(c);
            }
        }
        return sContent;
    }

    private static String extension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(dot + 1) : "";
    }

    /** Shared (for Meeting.getContentItems): the locker's items attached to a meeting. */
    public static synchronized List<Object> meetingContentItems(String meetingId) {
        List<Object> result = new ArrayList<>();
        for (ContentObj c : content()) {
            if (c.meetingIds.contains(meetingId)) {
                result.add(c);
            }
        }
        return result;
    }

    static void refreshContent() {
        final List<ContentObj> items;
        synchronized (LibraryState.class) {
            items = new ArrayList<>(content());
        }
        Fuze.event(CONTENT_MANAGER, CContentManagerEvent.Type.ContentItemsCollectionChanged.swigValue()).added(items).send();
    }

    static void deleteContent(ContentObj item) {
        synchronized (LibraryState.class) {
            if (item == null || !content().remove(item)) {
                return;
            }
        }
        Fuze.event(CONTENT_MANAGER, CContentManagerEvent.Type.ContentItemsCollectionChanged.swigValue())
                .removed(Collections.singletonList(item)).send();
    }

    /**
     * ContentItem.upload: the item takes the file's name, size and type and joins the locker;
     * then Transferring (progress 0, 50), Processing (100), and Complete with its id assigned, one
     * step apart, and the FileUploadSuccess alert. A missing or empty file fails.
     */
    static long upload(final ContentObj item, String itemName, String filePath, final String meetingId) {
        File file = new File(Fuze.str(filePath));
        final boolean ok = file.isFile() && file.length() > 0;
        synchronized (LibraryState.class) {
            item.fileName = Fuze.str(itemName).isEmpty() ? file.getName() : itemName;
            item.extension = extension(item.fileName);
            item.size = file.length();
            item.timestamp = System.currentTimeMillis() / 1000;
            item.uploadState = IContentItem.UploadStates.UploadStateTransferring;
            item.progress = 0;
            if (!content().contains(item)) {
                content().add(item);
            }
        }
        final long stateAndProgress = IContentItem.Properties.UploadState.swigValue() | IContentItem.Properties.Progress.swigValue();
        Fuze.event(CONTENT_MANAGER, CContentManagerEvent.Type.ContentItemsCollectionChanged.swigValue())
                .added(Collections.singletonList(item)).send();
        if (!ok) {
            Fuze.later(new Runnable() {
                @Override
                public void run() {
                    synchronized (LibraryState.class) {
                        item.uploadState = IContentItem.UploadStates.UploadStateFailed;
                    }
                    Fuze.event(item, CContentItemEvent.Type.PropertiesChanged.swigValue())
                            .mask(IContentItem.Properties.UploadState.swigValue()).send();
                    Alerts.raise(IAlert.AlertId.AlertIDFileUploadFailed, item.fileName, "", "");
                }
            }, STEP_MS);
            return Fuze.OK;
        }
        Fuze.later(new Runnable() {
            @Override
            public void run() {
                setUpload(item, IContentItem.UploadStates.UploadStateTransferring, 50);
                Fuze.event(item, CContentItemEvent.Type.PropertiesChanged.swigValue())
                        .mask(IContentItem.Properties.Progress.swigValue()).send();
            }
        }, STEP_MS);
        Fuze.later(new Runnable() {
            @Override
            public void run() {
                setUpload(item, IContentItem.UploadStates.UploadStateProcessing, 100);
                Fuze.event(item, CContentItemEvent.Type.PropertiesChanged.swigValue()).mask(stateAndProgress).send();
            }
        }, 2 * STEP_MS);
        Fuze.later(new Runnable() {
            @Override
            public void run() {
                synchronized (LibraryState.class) {
                    item.id = "upload" + (++sNextContentId);
                    if (!Fuze.str(meetingId).isEmpty()) {
                        item.meetingIds.add(meetingId);
                    }
                }
                setUpload(item, IContentItem.UploadStates.UploadStateComplete, 100);
                Fuze.event(item, CContentItemEvent.Type.PropertiesChanged.swigValue())
                        .mask(IContentItem.Properties.UploadState.swigValue() | IContentItem.Properties.Id.swigValue()).send();
                Alerts.raise(IAlert.AlertId.AlertIDFileUploadSuccess, item.fileName, "", "");
            }
        }, 3 * STEP_MS);
        return Fuze.OK;
    }

    private static synchronized void setUpload(ContentObj item, IContentItem.UploadStates state, int progress) {
        item.uploadState = state;
        item.progress = progress;
    }

    /** ContentItem.addToMeeting / removeFromMeeting: MeetingsCollectionChanged on the item. */
    static long attach(ContentObj item, String meetingId, boolean add) {
        synchronized (LibraryState.class) {
            boolean changed = add ? item.meetingIds.add(Fuze.str(meetingId)) : item.meetingIds.remove(Fuze.str(meetingId));
            if (!changed) {
                return Fuze.OK;
            }
        }
        Fuze.event(item, CContentItemEvent.Type.MeetingsCollectionChanged.swigValue()).text(meetingId).send();
        if (add) {
            MeetingMedia.addContent(meetingId, item.fileName, item.size);
        }
        return Fuze.OK;
    }

    // ---- recordings ----

    public static final class RecordingObj {
        String id = "";
        String meetingId = "";
        String description = "";
        String fileName = "";
        String url = "";
        String password = "";
        String message = "";
        String[] recipients = new String[0];
        String data = "";
        long startTime;
        long duration;
        long expiryTime;
        IRecording.DownloadStates downloadState = IRecording.DownloadStates.DownloadStateNone;
        int progress;
    }

    private static List<RecordingObj> sRecordings;
    private static int sNextRecordingId;

    static synchronized List<RecordingObj> recordings() {
        if (sRecordings == null) {
            sRecordings = new ArrayList<>();
            for (JSONObject o : Fuze.objects("recordings")) {
                RecordingObj r = newRecording(o.optString("id", ""), o.optString("meetingId"), o.optString("description"),
                        o.optLong("startTime"), o.optLong("duration"));
                r.fileName = o.optString("fileName", r.fileName);
                r.url = o.optString("url", r.url);
                r.password = o.optString("password");
                r.expiryTime = o.optLong("expiryTime");
                r.data = o.optString("data");
                sRecordings.add(r);
            }
        }
        return sRecordings;
    }

    private static RecordingObj newRecording(String id, String meetingId, String description, long start, long duration) {
        RecordingObj r = new RecordingObj();
        r.id = id.isEmpty() ? "recording" + (++sNextRecordingId) : id;
        r.meetingId = Fuze.str(meetingId);
        r.description = Fuze.str(description);
        r.startTime = start;
        r.duration = duration;
        r.fileName = r.id + ".mp4";
        r.url = "https://recordings.example.com/" + r.id;
        return r;
    }

    /** Shared: called by MeetingsState when a meeting's recording stops. */
    public static void addRecording(String meetingId, String subject, long startSeconds, long durationSeconds) {
        RecordingObj r;
        synchronized (LibraryState.class) {
            List<RecordingObj> all = recordings();
            r = newRecording("", meetingId, subject, startSeconds, durationSeconds);
            all.add(r);
        }
        Fuze.event(RECORDINGS_MANAGER, CRecordingsManagerEvent.Type.RecordingsCollectionChanged.swigValue())
                .added(Collections.singletonList(r)).send();
    }

    static long deleteRecording(RecordingObj r) {
        synchronized (LibraryState.class) {
            if (r == null || !recordings().remove(r)) {
                return Fuze.OK;
            }
        }
        Fuze.event(RECORDINGS_MANAGER, CRecordingsManagerEvent.Type.RecordingsCollectionChanged.swigValue())
                .removed(Collections.singletonList(r)).send();
        return Fuze.OK;
    }

    static String rename(RecordingObj r, String description) {
        synchronized (LibraryState.class) {
            r.description = Fuze.str(description);
        }
        Fuze.event(r, CRecordingEvent.Type.PropertiesChanged.swigValue())
                .mask(IRecording.Properties.Description.swigValue()).send();
        return r.description;
    }

    /** Recording.publish: recipients, message, expiry and password stored; PropertiesChanged and ActionCompletion(Publish). */
    static long publish(RecordingObj r, String[] emails, String message, long expiry, String password) {
        synchronized (LibraryState.class) {
            r.recipients = emails == null ? new String[0] : Arrays.copyOf(emails, emails.length);
            r.message = Fuze.str(message);
            r.expiryTime = expiry;
            r.password = Fuze.str(password);
        }
        Fuze.event(r, CRecordingEvent.Type.PropertiesChanged.swigValue())
                .mask(IRecording.Properties.ExpiryTime.swigValue() | IRecording.Properties.Password.swigValue()).send();
        Fuze.event(r, CRecordingEvent.Type.ActionCompletion.swigValue())
                .action(IRecording.Action.Publish.swigValue()).code(Fuze.OK).send();
        return Fuze.OK;
    }

    /**
     * Recording.download: Exporting, then Transferring with the file written to the path a
     * quarter per step (progress 25..100), then Complete. The bytes are the recording's "data"
     * or a small generated file.
     */
    static long download(final RecordingObj r, final String path) {
        final byte[] bytes;
        synchronized (LibraryState.class) {
            r.downloadState = IRecording.DownloadStates.DownloadStateExporting;
            r.progress = 0;
            StringBuilder generated = new StringBuilder();
            while (r.data.isEmpty() && generated.length() < 4096) {
                generated.append("recording ").append(r.id).append(' ').append(r.description).append('\n');
            }
            bytes = (r.data.isEmpty() ? generated.toString() : r.data).getBytes(StandardCharsets.UTF_8);
        }
        final long stateAndProgress = IRecording.Properties.DownloadState.swigValue() | IRecording.Properties.Progress.swigValue();
        Fuze.event(r, CRecordingEvent.Type.PropertiesChanged.swigValue()).mask(stateAndProgress).send();
        for (int step = 1; step <= 4; step++) {
            final int part = step;
            Fuze.later(new Runnable() {
                @Override
                public void run() {
                    try (FileOutputStream out = new FileOutputStream(path, part > 1)) {
                        out.write(bytes, (part - 1) * bytes.length / 4, part * bytes.length / 4 - (part - 1) * bytes.length / 4);
                    } catch (IOException e) {
                        throw new IllegalStateException("cannot write the download " + path, e);
                    }
                    synchronized (LibraryState.class) {
                        r.downloadState = IRecording.DownloadStates.DownloadStateTransferring;
                        r.progress = part * 25;
                    }
                    Fuze.event(r, CRecordingEvent.Type.PropertiesChanged.swigValue()).mask(stateAndProgress).send();
                }
            }, step * STEP_MS);
        }
        Fuze.later(new Runnable() {
            @Override
            public void run() {
                synchronized (LibraryState.class) {
                    r.downloadState = IRecording.DownloadStates.DownloadStateComplete;
                }
                Fuze.event(r, CRecordingEvent.Type.PropertiesChanged.swigValue()).mask(stateAndProgress).send();
                Fuze.event(r, CRecordingEvent.Type.ActionCompletion.swigValue())
                        .action(IRecording.Action.Download.swigValue()).code(Fuze.OK).send();
            }
        }, 5 * STEP_MS);
        return Fuze.OK;
    }

    static {
        Fuze.onReset(new Runnable() {
            @Override
            public void run() {
                synchronized (LibraryState.class) {
                    sContacts = null;
                    sContent = null;
                    sRecordings = null;
                    sNextContentId = 0;
                    sNextRecordingId = 0;
                }
            }
        });
    }
}
