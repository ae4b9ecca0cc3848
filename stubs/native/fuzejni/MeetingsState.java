/*
 * Stand-in for FuzeJni (see Fuze.java): meetings of the server side (data file "meetings"), the
 * signed-in user's lists, the active meeting, its attendees and its audio and video. The other
 * classes call only the members marked "shared". Media is a device and
 * a renderer here: states change and events fire, no sound or picture is produced.
 */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.Phone;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.jni.alerts.IAlert;
import com.valrivio.fuzemeeting.jni.meetings.CAudioModalityEvent;
import com.valrivio.fuzemeeting.jni.meetings.CMeetingEvent;
import com.valrivio.fuzemeeting.jni.meetings.CMeetingsManagerEvent;
import com.valrivio.fuzemeeting.jni.meetings.CVideoModalityEvent;
import com.valrivio.fuzemeeting.jni.meetings.IAttendee;
import com.valrivio.fuzemeeting.jni.meetings.IAudioModality;
import com.valrivio.fuzemeeting.jni.meetings.IMeeting;
import com.valrivio.fuzemeeting.jni.meetings.IMeetingsManager;
import com.valrivio.fuzemeeting.jni.meetings.IVideoModality;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public final class MeetingsState {
    private MeetingsState() {
    }

    /** Meetings shown per page of the meeting list (fetchNextPage adds one more). */
    static final int PAGE_SIZE = 10;

    /** The subscription target of the handle-less MeetingsManager. */
    static final Object MANAGER = new Object();

    // ---- the objects behind the handles ----

    static final class Invitation {
        String name = "";
        String email = "";
    }

    /** Which audio connections a meeting allows (AudioPermissions). */
    static final class Permissions {
        boolean voip = true;
        boolean dialIn = true;
        boolean callMe = true;
        boolean tollFree;
        boolean international;
    }

    static final class AttendeeObj {
        final MeetingObj meeting;
        String name = "";
        String email = "";
        long role = IAttendee.AttendeeRole.RoleAttendee.swigValue();
        boolean muted;
        /** null: no lock applied; TRUE: mute-locked by the host; FALSE: unlocked by the host. */
        Boolean muteLocked;
        boolean flagRaised;
        boolean phoneOnly;
        long audioStatus = IAttendee.AttendeeAudioStatus.AudioStatusConnected.swigValue();

        AttendeeObj(MeetingObj meeting) {
            this.meeting = meeting;
        }

        boolean isLocal() {
            return meeting.local == this;
        }

        /** Moderators and delegates manage the meeting. */
        boolean isHost() {
            return role == IAttendee.AttendeeRole.RoleModerator.swigValue()
                    || role == IAttendee.AttendeeRole.RoleDelegate.swigValue();
        }

        long muteState() {
            if (muteLocked == null) {
                return (muted ? IAttendee.AttendeeMuteState.MuteStateMuted : IAttendee.AttendeeMuteState.MuteStateUnmuted).swigValue();
            }
            if (muteLocked) {
                return IAttendee.AttendeeMuteState.MuteStateLocked.swigValue();
            }
            return (muted ? IAttendee.AttendeeMuteState.MuteStateUnlockedMuted : IAttendee.AttendeeMuteState.MuteStateUnlockedUnmuted).swigValue();
        }

        String initials() {
            StringBuilder sb = new StringBuilder();
            for (String word : name.trim().split("\\s+")) {
                if (!word.isEmpty() && sb.length() < 2) {
                    sb.append(Character.toUpperCase(word.charAt(0)));
                }
            }
            return sb.toString();
        }

        long color() {
            return 0xFF000000L | (name.hashCode() & 0xFFFFFF);
        }
    }

    static final class AudioObj {
        final MeetingObj meeting;
        long state = IAudioModality.AudioStates.AudioStateDisconnected.swigValue();
        boolean voip;

        AudioObj(MeetingObj meeting) {
            this.meeting = meeting;
        }

        boolean connected() {
            return state != IAudioModality.AudioStates.AudioStateDisconnected.swigValue();
        }
    }

    /** A render target (scene, preview, screen): the renderer accepts every call. */
    static final class RenderObj {
    }

    static final class VideoObj {
        final MeetingObj meeting;
        long state = IVideoModality.VideoStates.VideoStateIdle.swigValue();
        boolean streaming;
        boolean carMode;
        final RenderObj render = new RenderObj();

        VideoObj(MeetingObj meeting) {
            this.meeting = meeting;
        }

        boolean connected() {
            return state == IVideoModality.VideoStates.VideoStateConnected.swigValue();
        }
    }

    static final class MeetingObj {
        String id = "";
        String subject = "";
        String information = "";
        String url = "";
        String host = "";
        String tollNumber = "";
        String tollFreeNumber = "";
        long start;
        long end;
        long mode = IMeeting.MeetingModes.MeetingModeRegular.swigValue();
        boolean autoRecord;
        boolean allowTollFree;
        boolean allowInternational;
        boolean autoAccept;
        boolean audioChimes;
        final List<Invitation> invitations = new ArrayList<>();
        final Permissions permissions = new Permissions();
        /** Who is already in the meeting when one joins it (data "attendees"). */
        final List<JSONObject> present = new ArrayList<>();

        long state = IMeeting.MeetingStates.MeetingStateDisconnected.swigValue();
        boolean recording;
        long recordingStart;
        final List<AttendeeObj> attendees = new ArrayList<>();
        AttendeeObj local;
        final AudioObj audio = new AudioObj(this);
        final VideoObj video = new VideoObj(this);

        boolean hasInvitation(String email) {
            for (Invitation i : invitations) {
                if (i.email.equalsIgnoreCase(email)) {
                    return true;
                }
            }
            return false;
        }

        /** The signed-in user hosts it or is invited. */
        boolean isMine() {
            AppState.Account account = AppState.account();
            if (account == null) {
                return false;
            }
            return host.equalsIgnoreCase(account.username) || hasInvitation(account.username);
        }

        boolean localIsHost() {
            return local != null && local.isHost();
        }
    }

    // ---- state ----

    private static List<MeetingObj> sServer;
    private static final List<MeetingObj> sActive = new ArrayList<>();
    private static final List<MeetingObj> sRecent = new ArrayList<>();
    private static MeetingObj sValidated;
    private static int sPages = 1;
    private static long sNextId = 700000001L;

    static {
        Fuze.onReset(new Runnable() {
            @Override
            public void run() {
                sServer = null;
                sActive.clear();
                sRecent.clear();
                sValidated = null;
                sPages = 1;
                sNextId = 700000001L;
            }
        });
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** The meetings that exist on the server side: those of the data file plus those made since. */
    static synchronized List<MeetingObj> server() {
        if (sServer == null) {
            sServer = new ArrayList<>();
            long now = now();
            for (JSONObject o : Fuze.objects("meetings")) {
                sServer.add(fromData(o, now));
            }
        }
        return sServer;
    }

    private static MeetingObj fromData(JSONObject o, long now) {
        MeetingObj m = new MeetingObj();
        m.id = o.optString("id", "");
        m.subject = o.optString("subject", "");
        m.information = o.optString("information", "");
        m.url = o.optString("url", defaultUrl(m.id));
        m.host = o.optString("host", "");
        m.tollNumber = o.optString("tollNumber", "");
        m.tollFreeNumber = o.optString("tollFreeNumber", "");
        m.start = now + 60L * o.optLong("startsInMinutes", 0);
        m.end = m.start + 60L * o.optLong("durationMinutes", 30);
        m.mode = modeOf(o.optString("mode", "regular"));
        JSONObject settings = o.optJSONObject("settings");
        if (settings == null) {
            settings = new JSONObject();
        }
        m.autoRecord = settings.optBoolean("autoRecord", false);
        m.allowTollFree = settings.optBoolean("allowTollFree", false);
        m.allowInternational = settings.optBoolean("allowInternational", false);
        m.autoAccept = settings.optBoolean("autoAccept", false);
        m.audioChimes = settings.optBoolean("audioChimes", false);
        m.permissions.voip = settings.optBoolean("voip", true);
        m.permissions.dialIn = settings.optBoolean("dialIn", true);
        m.permissions.callMe = settings.optBoolean("callMe", true);
        m.permissions.tollFree = m.allowTollFree;
        m.permissions.international = m.allowInternational;
        JSONArray invitees = o.optJSONArray("invitees");
        for (int i = 0; invitees != null && i < invitees.length(); i++) {
            JSONObject v = invitees.optJSONObject(i);
            if (v != null) {
                Invitation inv = new Invitation();
                inv.name = v.optString("name", "");
                inv.email = v.optString("email", "");
                m.invitations.add(inv);
            }
        }
        JSONArray present = o.optJSONArray("attendees");
        for (int i = 0; present != null && i < present.length(); i++) {
            JSONObject a = present.optJSONObject(i);
            if (a != null) {
                m.present.add(a);
            }
        }
        return m;
    }

    private static long modeOf(String name) {
        for (IMeeting.MeetingModes mode : IMeeting.MeetingModes.values()) {
            if (mode.name().equalsIgnoreCase("MeetingMode" + name)) {
                return mode.swigValue();
            }
        }
        return IMeeting.MeetingModes.MeetingModeRegular.swigValue();
    }

    private static long roleOf(String name) {
        for (IAttendee.AttendeeRole role : IAttendee.AttendeeRole.values()) {
            if (role.name().equalsIgnoreCase("Role" + name)) {
                return role.swigValue();
            }
        }
        return IAttendee.AttendeeRole.RoleAttendee.swigValue();
    }

    static String defaultUrl(String id) {
        return "https://conference.example/join/" + id;
    }

    static MeetingObj find(String id) {
        String wanted = Fuze.str(id).replace("-", "");
        for (MeetingObj m : server()) {
            if (!wanted.isEmpty() && m.id.equals(wanted)) {
                return m;
            }
        }
        return null;
    }

    /** A new meeting of the signed-in user with a fresh id (not yet on the server side). */
    static MeetingObj newMeeting() {
        MeetingObj m = new MeetingObj();
        do {
            m.id = Long.toString(sNextId++);
        } while (find(m.id) != null);
        m.url = defaultUrl(m.id);
        AppState.Account account = AppState.account();
        m.host = account == null ? "" : account.username;
        return m;
    }

    static long startOfDay(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000L);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000L;
    }

    /** The signed-in user's meetings from today on, by start, as many pages as were fetched. */
    static List<MeetingObj> listed() {
        List<MeetingObj> result = upcoming();
        return result.size() > sPages * PAGE_SIZE ? new ArrayList<>(result.subList(0, sPages * PAGE_SIZE)) : result;
    }

    private static List<MeetingObj> upcoming() {
        long today = startOfDay(now());
        List<MeetingObj> result = new ArrayList<>();
        for (MeetingObj m : server()) {
            if (m.isMine() && m.end >= today) {
                result.add(m);
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(a.start, b.start));
        return result;
    }

    /** The listed meetings' days (midnights, seconds): the meeting list's groups. */
    static List<Long> groups() {
        List<Long> days = new ArrayList<>();
        for (MeetingObj m : listed()) {
            long day = startOfDay(m.start);
            if (!days.contains(day)) {
                days.add(day);
            }
        }
        return days;
    }

    static List<MeetingObj> group(int index) {
        List<MeetingObj> result = new ArrayList<>();
        List<Long> days = groups();
        if (index >= 0 && index < days.size()) {
            for (MeetingObj m : listed()) {
                if (startOfDay(m.start) == days.get(index)) {
                    result.add(m);
                }
            }
        }
        return result;
    }

    static List<MeetingObj> todays() {
        List<MeetingObj> result = new ArrayList<>();
        long today = startOfDay(now());
        for (MeetingObj m : listed()) {
            if (startOfDay(m.start) == today) {
                result.add(m);
            }
        }
        return result;
    }

    static List<MeetingObj> recent() {
        return sRecent;
    }

    static List<MeetingObj> active() {
        return sActive;
    }

    // ---- shared members ----

    /** Shared: called by AppState once the sign-in completed (the meeting lists follow). */
    public static void onSignedIn() {
        sPages = 1;
        sRecent.clear();
        long now = now();
        for (MeetingObj m : server()) {
            if (m.isMine() && m.start < now && m.end < now) {
                sRecent.add(m);
            }
        }
        Collections.sort(sRecent, (a, b) -> Long.compare(b.start, a.start));
        listsChanged(true);
    }

    /** Shared (for MeetingMedia): the active meeting object, or null. */
    public static Object activeMeeting() {
        return sActive.isEmpty() ? null : sActive.get(0);
    }

    /** Shared (for MeetingMedia): the local attendee object of a meeting, or null before joining. */
    public static Object localAttendee(Object meeting) {
        return meeting instanceof MeetingObj ? ((MeetingObj) meeting).local : null;
    }

    /** Shared (for MeetingMedia): an attendee's display name. */
    public static String attendeeName(Object attendee) {
        return attendee instanceof AttendeeObj ? ((AttendeeObj) attendee).name : "";
    }

    /** Shared: called by AppState on sign-out (ends the active meeting, clears the lists). */
    public static void onSignedOut() {
        if (!sActive.isEmpty()) {
            leave(sActive.get(0), false);
        }
        sRecent.clear();
        sValidated = null;
        sPages = 1;
        listsChanged(true);
    }

    // ---- events ----

    static void managerEvent(CMeetingsManagerEvent.Type type, List<MeetingObj> added, List<MeetingObj> removed) {
        Fuze.event(MANAGER, (int) type.swigValue()).added(added).removed(removed).send();
    }

    static void completion(IMeetingsManager.Action action, long code) {
        Fuze.event(MANAGER, (int) CMeetingsManagerEvent.Type.ActionCompletion.swigValue())
                .action((int) action.swigValue()).code(code).send();
    }

    static void meetingEvent(MeetingObj m, long mask) {
        Fuze.event(m, (int) CMeetingEvent.Type.PropertiesChanged.swigValue()).mask(mask).send();
    }

    static void attendeeEvent(AttendeeObj a, IAttendee.Properties... properties) {
        long mask = 0;
        for (IAttendee.Properties p : properties) {
            mask |= p.swigValue();
        }
        Fuze.event(a, (int) CMeetingEvent.Type.PropertiesChanged.swigValue()).mask(mask).send();
    }

    static void attendeesChanged(MeetingObj m, List<AttendeeObj> added, List<AttendeeObj> removed) {
        Fuze.event(m, (int) CMeetingEvent.Type.AttendeesCollectionChanged.swigValue()).added(added).removed(removed).send();
    }

    static void audioEvent(AudioObj a) {
        Fuze.event(a, (int) CAudioModalityEvent.Type.PropertiesChanged.swigValue())
                .mask(IAudioModality.Properties.State.swigValue() | IAudioModality.Properties.IsVoipCall.swigValue()).send();
        Fuze.event(a, (int) CAudioModalityEvent.Type.ActionCapabilityChanged.swigValue()).send();
        AttendeeObj local = a.meeting.local;
        if (local != null) {
            local.audioStatus = (a.connected() ? IAttendee.AttendeeAudioStatus.AudioStatusConnected
                    : IAttendee.AttendeeAudioStatus.AudioStatusDisconnected).swigValue();
            attendeeEvent(local, IAttendee.Properties.AudioStatus);
        }
    }

    static void videoEvent(VideoObj v, long mask) {
        Fuze.event(v, (int) CVideoModalityEvent.Type.PropertiesChanged.swigValue()).mask(mask).send();
        Fuze.event(v, (int) CVideoModalityEvent.Type.ActionCapabilityChanged.swigValue()).send();
    }

    /** The user's lists changed (sign-in, sign-out, a new page, a new meeting). */
    static void listsChanged(boolean withRecent) {
        managerEvent(CMeetingsManagerEvent.Type.MeetingsCollectionChanged, listed(), Collections.<MeetingObj>emptyList());
        managerEvent(CMeetingsManagerEvent.Type.TodaysMeetingsCollectionChanged, todays(), Collections.<MeetingObj>emptyList());
        managerEvent(CMeetingsManagerEvent.Type.FutureMeetingsCollectionChanged, listed(), Collections.<MeetingObj>emptyList());
        if (withRecent) {
            managerEvent(CMeetingsManagerEvent.Type.RecentMeetingsCollectionChanged, sRecent, Collections.<MeetingObj>emptyList());
        }
    }

    // ---- manager actions ----

    static void validate(final String id) {
        sValidated = null;
        final MeetingObj m = find(id);
        Fuze.later(new Runnable() {
            @Override
            public void run() {
                sValidated = m;
                completion(IMeetingsManager.Action.ValidateMeeting, m == null ? Fuze.E_MEETING_NOT_FOUND : Fuze.OK);
            }
        });
    }

    /** The permissions the green room shows: of the meeting just validated, else of the active one. */
    static Permissions permissions() {
        MeetingObj m = sValidated != null ? sValidated : (MeetingObj) activeMeeting();
        return m == null ? null : m.permissions;
    }

    static void join(final MeetingObj m, final IMeetingsManager.Action action, final boolean audio, final boolean muted,
                     final String phone, final boolean video, final long joinMode) {
        final long code = !sActive.isEmpty() ? Fuze.E_ALREADY_IN_MEETING : m == null ? Fuze.E_MEETING_NOT_FOUND : Fuze.OK;
        Fuze.later(new Runnable() {
            @Override
            public void run() {
                if (code != Fuze.OK) {
                    completion(action, code);
                    return;
                }
                // Step 1: the meeting becomes active (joining), with who is in it.
                AppState.guest(true);
                m.state = IMeeting.MeetingStates.MeetingStateJoining.swigValue();
                m.attendees.clear();
                m.local = new AttendeeObj(m);
                m.local.name = AppState.displayName();
                AppState.Account account = AppState.account();
                m.local.email = account == null ? "" : account.username;
                m.local.role = (account != null && m.host.equalsIgnoreCase(account.username)
                        ? IAttendee.AttendeeRole.RoleModerator : IAttendee.AttendeeRole.RoleAttendee).swigValue();
                m.local.muted = muted;
                m.local.audioStatus = IAttendee.AttendeeAudioStatus.AudioStatusDisconnected.swigValue();
                m.attendees.add(m.local);
                for (JSONObject o : m.present) {
                    AttendeeObj a = new AttendeeObj(m);
                    a.name = o.optString("name", "");
                    a.email = o.optString("email", "");
                    a.role = roleOf(o.optString("role", "attendee"));
                    a.muted = o.optBoolean("muted", false);
                    a.flagRaised = o.optBoolean("flagRaised", false);
                    a.phoneOnly = o.optBoolean("phoneOnly", false);
                    m.attendees.add(a);
                }
                m.recording = false;
                sActive.clear();
                sActive.add(m);
                managerEvent(CMeetingsManagerEvent.Type.ActiveMeetingsCollectionChanged,
                        Collections.singletonList(m), Collections.<MeetingObj>emptyList());
                completion(action, Fuze.OK);
                Fuze.later(new Runnable() {
                    @Override
                    public void run() {
                        // Step 2: connected; audio and video as asked for.
                        m.state = IMeeting.MeetingStates.MeetingStateConnected.swigValue();
                        meetingEvent(m, IMeeting.Properties.State.swigValue());
                        attendeesChanged(m, m.attendees, Collections.<AttendeeObj>emptyList());
                        m.video.state = IVideoModality.VideoStates.VideoStateConnected.swigValue();
                        m.video.streaming = video;
                        videoEvent(m.video, IVideoModality.Properties.State.swigValue() | IVideoModality.Properties.IsStreaming.swigValue());
                        if (audio) {
                            if (joinMode == IMeeting.JoinMode.JoinModeCallMe.swigValue()) {
                                joinAudio(m.audio, false, null);
                            } else if (joinMode == IMeeting.JoinMode.JoinModeDialIn.swigValue()
                                    || joinMode == IMeeting.JoinMode.JoinModeAutoDialIn.swigValue()) {
                                joinAudio(m.audio, false, dialInNumber(m));
                            } else {
                                joinAudio(m.audio, true, null);
                            }
                        }
                        attendeeEvent(m.local, IAttendee.Properties.Muted, IAttendee.Properties.MuteState, IAttendee.Properties.Role);
                        if (AppState.account() != null) {
                            sRecent.remove(m);
                            sRecent.add(0, m);
                            managerEvent(CMeetingsManagerEvent.Type.RecentMeetingsCollectionChanged, sRecent, Collections.<MeetingObj>emptyList());
                        }
                    }
                });
            }
        });
    }

    static void startNew(String subject, String information, boolean audio, boolean muted, String phone, boolean video,
                         long joinMode) {
        MeetingObj m = null;
        if (sActive.isEmpty()) {
            m = newMeeting();
            m.subject = Fuze.str(subject);
            m.information = Fuze.str(information);
            m.start = now();
            m.end = m.start + 60L * 60L;
            server().add(m);
            listsChanged(false);
        }
        join(m, IMeetingsManager.Action.StartNewMeeting, audio, muted, phone, video, joinMode);
    }

    static void nextPage() {
        if (upcoming().size() > sPages * PAGE_SIZE) {
            sPages++;
            listsChanged(false);
        }
        Fuze.event(MANAGER, (int) CMeetingsManagerEvent.Type.PropertiesChanged.swigValue())
                .mask(IMeetingsManager.Properties.DownloadingMeetings.swigValue()).send();
    }

    // ---- meeting actions ----

    static long commit(MeetingObj m) {
        if (!server().contains(m)) {
            server().add(m);
            Alerts.raise(IAlert.AlertId.AlertIDMeetingScheduled, m.subject, "", "");
        }
        listsChanged(false);
        return Fuze.OK;
    }

    /** Exit (or end, for all): the meeting disconnects, then stops being active. */
    static long leave(final MeetingObj m, final boolean endForAll) {
        if (!sActive.contains(m) || m.state == IMeeting.MeetingStates.MeetingStateDisconnected.swigValue()) {
            return Fuze.E_UNKNOWN;
        }
        if (m.recording) {
            stopRecording(m);
        }
        m.state = IMeeting.MeetingStates.MeetingStateDisconnected.swigValue();
        m.audio.state = IAudioModality.AudioStates.AudioStateDisconnected.swigValue();
        m.audio.voip = false;
        m.video.state = IVideoModality.VideoStates.VideoStateDisconnected.swigValue();
        m.video.streaming = false;
        meetingEvent(m, IMeeting.Properties.State.swigValue());
        Fuze.later(new Runnable() {
            @Override
            public void run() {
                sActive.remove(m);
                List<AttendeeObj> gone = new ArrayList<>(m.attendees);
                m.attendees.clear();
                m.local = null;
                attendeesChanged(m, Collections.<AttendeeObj>emptyList(), gone);
                managerEvent(CMeetingsManagerEvent.Type.ActiveMeetingsCollectionChanged,
                        Collections.<MeetingObj>emptyList(), Collections.singletonList(m));
                AppState.guest(false);
                if (endForAll) {
                    Alerts.raise(IAlert.AlertId.AlertIDMeetingEnded, m.subject, "", "");
                }
            }
        });
        return Fuze.OK;
    }

    static long startRecording(MeetingObj m) {
        if (!sActive.contains(m) || m.recording) {
            return Fuze.E_UNKNOWN;
        }
        m.recording = true;
        m.recordingStart = now();
        meetingEvent(m, IMeeting.Properties.IsRecording.swigValue());
        return Fuze.OK;
    }

    static long stopRecording(MeetingObj m) {
        if (!m.recording) {
            return Fuze.E_UNKNOWN;
        }
        m.recording = false;
        meetingEvent(m, IMeeting.Properties.IsRecording.swigValue());
        LibraryState.addRecording(m.id, m.subject, m.recordingStart, Math.max(1, now() - m.recordingStart));
        return Fuze.OK;
    }

    static boolean meetingActionAvailable(MeetingObj m, long action) {
        if (!sActive.contains(m) || m.state != IMeeting.MeetingStates.MeetingStateConnected.swigValue()) {
            return action == IMeeting.Action.Exit.swigValue() && sActive.contains(m);
        }
        if (action == IMeeting.Action.Exit.swigValue()) {
            return true;
        }
        if (action == IMeeting.Action.StartRecording.swigValue()) {
            return !m.recording && presenter(m.local);
        }
        if (action == IMeeting.Action.StopRecording.swigValue()) {
            return m.recording && presenter(m.local);
        }
        return m.localIsHost();
    }

    static boolean presenter(AttendeeObj a) {
        return a != null && (a.isHost() || a.role == IAttendee.AttendeeRole.RolePresenter.swigValue());
    }

    static long setAutoAccept(MeetingObj m, boolean autoAccept) {
        if (!m.localIsHost()) {
            return Fuze.E_NOT_PERMITTED;
        }
        m.autoAccept = autoAccept;
        meetingEvent(m, IMeeting.Properties.AutoAccept.swigValue() | IMeeting.Properties.IsLocked.swigValue());
        return Fuze.OK;
    }

    static long lowerAllFlags(MeetingObj m) {
        if (!m.localIsHost()) {
            return Fuze.E_NOT_PERMITTED;
        }
        for (AttendeeObj a : m.attendees) {
            if (a.flagRaised) {
                a.flagRaised = false;
                attendeeEvent(a, IAttendee.Properties.FlagRaised);
            }
        }
        return Fuze.OK;
    }

    /** Mute all / mute and lock all / unlock all: every attendee but oneself. */
    static long muteAll(MeetingObj m, Boolean lock) {
        if (!m.localIsHost()) {
            return Fuze.E_NOT_PERMITTED;
        }
        for (AttendeeObj a : m.attendees) {
            if (!a.isLocal()) {
                if (lock == null || lock) {
                    a.muted = true;
                }
                if (lock != null) {
                    a.muteLocked = lock;
                }
                attendeeEvent(a, IAttendee.Properties.Muted, IAttendee.Properties.MuteState);
            }
        }
        return Fuze.OK;
    }

    /** Invitations into the active meeting, by the contact's kind of address. */
    static long invite(MeetingObj m, com.valrivio.fuzemeeting.applayer.model.Contact contact, IMeeting.Action how) {
        if (!sActive.contains(m) || !presenter(m.local)) {
            return Fuze.E_NOT_PERMITTED;
        }
        String name = Fuze.str(contact.getName());
        String email = Fuze.str(contact.getPreferredEmail());
        if (how == IMeeting.Action.InviteUser) {
            com.valrivio.fuzemeeting.jni.contacts.IContact.ContactType type = contact.getType();
            if (type != com.valrivio.fuzemeeting.jni.contacts.IContact.ContactType.ContactTypeFuze
                    && type != com.valrivio.fuzemeeting.jni.contacts.IContact.ContactType.ContactTypeRoom) {
                return Fuze.E_NOT_PERMITTED;
            }
            addInvitation(m, name, email);
            Alerts.raise(IAlert.AlertId.AlertIDInviteByFuzeSucceeded, name.isEmpty() ? email : name, "", "");
        } else if (how == IMeeting.Action.InviteEmail) {
            if (email.isEmpty()) {
                Alerts.raise(IAlert.AlertId.AlertIDInviteByEmailFailed, name, "", "");
                return Fuze.E_INFORMATION_REQUIRED;
            }
            if (!m.hasInvitation(email)) {
                addInvitation(m, name, email);
                Alerts.raise(IAlert.AlertId.AlertIDInviteByEmailSucceed, email, "", "");
            }
        } else {
            // By phone (dial-out) or room system: the callee joins the meeting.
            String address = how == IMeeting.Action.InvitePhone ? Fuze.str(contact.getPhoneNumber()) : Fuze.str(contact.getIpAddress());
            if (address.isEmpty()) {
                if (how == IMeeting.Action.InvitePhone) {
                    Alerts.raise(IAlert.AlertId.AlertIDInviteByPhoneFailed, name, "", "");
                }
                return Fuze.E_INFORMATION_REQUIRED;
            }
            AttendeeObj a = new AttendeeObj(m);
            a.name = name.isEmpty() ? address : name;
            a.email = email;
            a.phoneOnly = how == IMeeting.Action.InvitePhone;
            m.attendees.add(a);
            attendeesChanged(m, Collections.singletonList(a), Collections.<AttendeeObj>emptyList());
            if (how == IMeeting.Action.InvitePhone) {
                Alerts.raise(IAlert.AlertId.AlertIDInviteByPhoneSucceed, a.name, "", "");
            }
        }
        return Fuze.OK;
    }

    private static void addInvitation(MeetingObj m, String name, String email) {
        Invitation inv = new Invitation();
        inv.name = name;
        inv.email = email;
        m.invitations.add(inv);
        Fuze.event(m, (int) CMeetingEvent.Type.InvitationsCollectionChanged.swigValue()).send();
    }

    /** The per-meeting page of a content provider: the application's page for this meeting. */
    static String providerUrl(String applicationUrl, MeetingObj m) {
        String url = Fuze.str(applicationUrl);
        if (url.isEmpty()) {
            return "";
        }
        return url + (url.contains("?") ? "&" : "?") + "meetingId=" + m.id;
    }

    static String boxUrl(MeetingObj m) {
        return providerUrl(new Application().getBoxUrl(), m);
    }

    static String dropBoxUrl(MeetingObj m) {
        return providerUrl(new Application().getDropBoxUrl(), m);
    }

    // ---- attendee actions ----

    /** Whether the local attendee may act on the attendee (oneself, or anyone for a host). */
    static boolean mayAct(AttendeeObj a) {
        AttendeeObj local = a.meeting.local;
        return sActive.contains(a.meeting) && local != null && (a == local || local.isHost());
    }

    static boolean attendeeActionAvailable(AttendeeObj a, long action) {
        AttendeeObj local = a.meeting.local;
        if (!sActive.contains(a.meeting) || local == null) {
            return false;
        }
        boolean host = local.isHost();
        boolean other = a != local;
        if (action == IAttendee.Action.Accept.swigValue() || action == IAttendee.Action.Reject.swigValue()) {
            return host;
        }
        if (action == IAttendee.Action.MakePresenter.swigValue()) {
            return host && other && !presenter(a);
        }
        if (action == IAttendee.Action.MakeAttendee.swigValue()) {
            return host && other && a.role == IAttendee.AttendeeRole.RolePresenter.swigValue();
        }
        if (action == IAttendee.Action.Remove.swigValue() || action == IAttendee.Action.RemoveRequest.swigValue()) {
            return host && other;
        }
        if (action == IAttendee.Action.LowerFlag.swigValue()) {
            return a.flagRaised && (host || !other);
        }
        if (action == IAttendee.Action.RaiseFlag.swigValue()) {
            return !a.flagRaised && !other;
        }
        if (action == IAttendee.Action.Mute.swigValue() || action == IAttendee.Action.Unmute.swigValue()) {
            return host || (!other && !Boolean.TRUE.equals(a.muteLocked));
        }
        return false;
    }

    static long mute(AttendeeObj a, boolean muted) {
        if (!mayAct(a) || (a.isLocal() && !a.isHost() && Boolean.TRUE.equals(a.muteLocked))) {
            return Fuze.E_NOT_PERMITTED;
        }
        a.muted = muted;
        attendeeEvent(a, IAttendee.Properties.Muted, IAttendee.Properties.MuteState);
        return Fuze.OK;
    }

    static long flag(AttendeeObj a, boolean raised) {
        if (!mayAct(a) || (raised && !a.isLocal())) {
            return Fuze.E_NOT_PERMITTED;
        }
        a.flagRaised = raised;
        attendeeEvent(a, IAttendee.Properties.FlagRaised);
        return Fuze.OK;
    }

    static long setRole(AttendeeObj a, IAttendee.AttendeeRole role) {
        if (!mayAct(a) || a.isLocal()) {
            return Fuze.E_NOT_PERMITTED;
        }
        a.role = role.swigValue();
        attendeeEvent(a, IAttendee.Properties.Role);
        return Fuze.OK;
    }

    static long remove(AttendeeObj a) {
        if (!mayAct(a) || a.isLocal()) {
            return Fuze.E_NOT_PERMITTED;
        }
        a.meeting.attendees.remove(a);
        attendeesChanged(a.meeting, Collections.<AttendeeObj>emptyList(), Collections.singletonList(a));
        return Fuze.OK;
    }

    // ---- audio and video ----

    static String dialInNumber(MeetingObj m) {
        return m.tollNumber.isEmpty() ? m.tollFreeNumber : m.tollNumber;
    }

    /** Audio connects (a step later): by VoIP, or by phone (dialling the bridge when a number is given). */
    static long joinAudio(final AudioObj a, final boolean voip, String dialNumber) {
        if (!sActive.contains(a.meeting)) {
            return Fuze.E_UNKNOWN;
        }
        if (dialNumber != null && !dialNumber.isEmpty()) {
            Phone.dialNumber(dialNumber);
        }
        a.state = IAudioModality.AudioStates.AudioStateConnecting.swigValue();
        a.voip = voip;
        audioEvent(a);
        Fuze.later(new Runnable() {
            @Override
            public void run() {
                if (a.state == IAudioModality.AudioStates.AudioStateConnecting.swigValue()) {
                    a.state = IAudioModality.AudioStates.AudioStateConnected.swigValue();
                    audioEvent(a);
                }
            }
        });
        return Fuze.OK;
    }

    static long leaveAudio(AudioObj a) {
        if (!a.connected()) {
            return Fuze.OK;
        }
        a.state = IAudioModality.AudioStates.AudioStateDisconnected.swigValue();
        a.voip = false;
        audioEvent(a);
        return Fuze.OK;
    }

    static boolean audioActionAvailable(AudioObj a, long action) {
        MeetingObj m = a.meeting;
        if (!sActive.contains(m) || m.state != IMeeting.MeetingStates.MeetingStateConnected.swigValue()) {
            return false;
        }
        if (action == IAudioModality.Action.Join.swigValue()) {
            return m.permissions.voip && !(a.connected() && a.voip);
        }
        if (action == IAudioModality.Action.JoinByPhone.swigValue()) {
            return m.permissions.callMe;
        }
        if (action == IAudioModality.Action.JoinByDialIn.swigValue()) {
            return m.permissions.dialIn;
        }
        if (action == IAudioModality.Action.Leave.swigValue()) {
            return a.connected();
        }
        return false;
    }

    static long joinVideo(final VideoObj v) {
        if (!sActive.contains(v.meeting) || v.connected()) {
            return Fuze.E_UNKNOWN;
        }
        v.state = IVideoModality.VideoStates.VideoStateConnecting.swigValue();
        videoEvent(v, IVideoModality.Properties.State.swigValue());
        Fuze.later(new Runnable() {
            @Override
            public void run() {
                if (v.state == IVideoModality.VideoStates.VideoStateConnecting.swigValue()) {
                    v.state = IVideoModality.VideoStates.VideoStateConnected.swigValue();
                    videoEvent(v, IVideoModality.Properties.State.swigValue());
                }
            }
        });
        return Fuze.OK;
    }

    static long leaveVideo(VideoObj v) {
        v.state = IVideoModality.VideoStates.VideoStateDisconnected.swigValue();
        v.streaming = false;
        videoEvent(v, IVideoModality.Properties.State.swigValue() | IVideoModality.Properties.IsStreaming.swigValue());
        return Fuze.OK;
    }

    static long stream(VideoObj v, boolean on) {
        if (on && !v.connected()) {
            return Fuze.E_UNKNOWN;
        }
        if (v.streaming != on) {
            v.streaming = on;
            videoEvent(v, IVideoModality.Properties.IsStreaming.swigValue());
        }
        return Fuze.OK;
    }

    static boolean videoActionAvailable(VideoObj v, long action) {
        if (!sActive.contains(v.meeting)) {
            return false;
        }
        if (action == IVideoModality.Action.StartStreaming.swigValue()) {
            return v.connected() && !v.streaming;
        }
        if (action == IVideoModality.Action.StopStreaming.swigValue()) {
            return v.streaming;
        }
        if (action == IVideoModality.Action.Join.swigValue()) {
            return !v.connected();
        }
        if (action == IVideoModality.Action.Leave.swigValue()) {
            return v.connected();
        }
        return false;
    }

    /** The scene's layout: car mode follows the car-mode layouts the app asks for. */
    static long updateMode(VideoObj v, long sceneMode) {
        boolean carMode = sceneMode == IVideoModality.SceneManagerMode.SceneManagerModePortraitCarMode.swigValue()
                || sceneMode == IVideoModality.SceneManagerMode.SceneManagerModeLandscapeCarMode.swigValue();
        if (carMode != v.carMode) {
            v.carMode = carMode;
            Fuze.event(v, (int) CVideoModalityEvent.Type.PropertiesChanged.swigValue())
                    .mask(IVideoModality.Properties.SceneMode.swigValue()).send();
        }
        return Fuze.OK;
    }
}
