/* Stand-in for FuzeJni's meetings: a meeting's data, settings, draft edits, people and actions. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.Contact;
import com.valrivio.fuzemeeting.applayer.model.Meeting;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.meetings.IMeeting;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Meeting.class)
public class ShadowMeeting {
    private static MeetingsState.MeetingObj m(long handle) {
        return Fuze.get(handle, MeetingsState.MeetingObj.class);
    }

    // ---- data ----

    @Implementation
    public String getId(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? "" : m.id;
    }

    @Implementation
    public String getSubject(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? "" : m.subject;
    }

    @Implementation
    public String getInformation(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? "" : m.information;
    }

    @Implementation
    public long getStartTime(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? 0 : m.start;
    }

    @Implementation
    public long getEndTime(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? 0 : m.end;
    }

    @Implementation
    public String getUrl(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? "" : m.url;
    }

    @Implementation
    public String getTollFreeNumber(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? "" : m.tollFreeNumber;
    }

    @Implementation
    public String getTollNumber(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? "" : m.tollNumber;
    }

    @Implementation
    public String getBoxUrl(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? "" : MeetingsState.boxUrl(m);
    }

    @Implementation
    public String getDropBoxUrl(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? "" : MeetingsState.dropBoxUrl(m);
    }

    @Implementation
    public long getState(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? IMeeting.MeetingStates.MeetingStateDisconnected.swigValue() : m.state;
    }

    @Implementation
    public long[] getInvitations(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? new long[0] : Fuze.ids(m.invitations);
    }

    @Implementation
    public long fuzeapp_IMeeting_getInvitationsCount(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? 0 : m.invitations.size();
    }

    @Implementation
    public long[] getContentItems(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? new long[0] : Fuze.ids(LibraryState.meetingContentItems(m.id));
    }

    @Implementation
    public long[] fuzeapp_IMeeting_getAttendees(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? new long[0] : Fuze.ids(m.attendees);
    }

    @Implementation
    public long fuzeapp_IMeeting_getLocalAttendee(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? 0 : Fuze.id(m.local);
    }

    // ---- settings (also of drafts) ----

    @Implementation
    public long fuzeapp_IMeeting_getMode(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? IMeeting.MeetingModes.MeetingModeRegular.swigValue() : m.mode;
    }

    @Implementation
    public boolean fuzeapp_IMeeting_getAutoRecord(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m != null && m.autoRecord;
    }

    @Implementation
    public boolean fuzeapp_IMeeting_getAudioChimes(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m != null && m.audioChimes;
    }

    @Implementation
    public boolean fuzeapp_IMeeting_getAllowTollFree(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m != null && m.allowTollFree;
    }

    @Implementation
    public boolean fuzeapp_IMeeting_getAllowInternational(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m != null && m.allowInternational;
    }

    @Implementation
    public boolean fuzeapp_IMeeting_getAutoAccept(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m != null && m.autoAccept;
    }

    @Implementation
    public boolean fuzeapp_IMeeting_getIsRecording(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m != null && m.recording;
    }

    @Implementation
    public void setSubject(long handle, String subject) {
        MeetingsState.MeetingObj m = m(handle);
        if (m != null) {
            m.subject = Fuze.str(subject);
        }
    }

    @Implementation
    public void setInformation(long handle, String information) {
        MeetingsState.MeetingObj m = m(handle);
        if (m != null) {
            m.information = Fuze.str(information);
        }
    }

    @Implementation
    public void setStartTime(long handle, long timestamp) {
        MeetingsState.MeetingObj m = m(handle);
        if (m != null) {
            m.start = timestamp;
        }
    }

    @Implementation
    public void setEndTime(long handle, long endTime) {
        MeetingsState.MeetingObj m = m(handle);
        if (m != null) {
            m.end = endTime;
        }
    }

    @Implementation
    public void setMode(long handle, long meetingMode) {
        MeetingsState.MeetingObj m = m(handle);
        if (m != null) {
            m.mode = meetingMode;
        }
    }

    @Implementation
    public void setAutoRecord(long handle, boolean autoRecord) {
        MeetingsState.MeetingObj m = m(handle);
        if (m != null) {
            m.autoRecord = autoRecord;
        }
    }

    @Implementation
    public void setAllowTollFree(long handle, boolean allowTollFree) {
        MeetingsState.MeetingObj m = m(handle);
        if (m != null) {
            m.allowTollFree = allowTollFree;
            m.permissions.tollFree = allowTollFree;
        }
    }

    @Implementation
    public void setAllowInternational(long handle, boolean allowInternational) {
        MeetingsState.MeetingObj m = m(handle);
        if (m != null) {
            m.allowInternational = allowInternational;
            m.permissions.international = allowInternational;
        }
    }

    @Implementation
    public void setAutoAccept(long handle, boolean autoAccept) {
        MeetingsState.MeetingObj m = m(handle);
        if (m != null) {
            m.autoAccept = autoAccept;
        }
    }

    @Implementation
    public void setAudioChimes(long handle, boolean audioChimes) {
        MeetingsState.MeetingObj m = m(handle);
        if (m != null) {
            m.audioChimes = audioChimes;
        }
    }

    @Implementation
    public String clearInvitations(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        if (m != null) {
            m.invitations.clear();
        }
        return "";
    }

    @Implementation
    public String addInvitation(long handle, String name, String email) {
        MeetingsState.MeetingObj m = m(handle);
        if (m != null) {
            MeetingsState.Invitation i = new MeetingsState.Invitation();
            i.name = Fuze.str(name);
            i.email = Fuze.str(email);
            m.invitations.add(i);
        }
        return "";
    }

    @Implementation
    public long commit(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? Fuze.E_UNKNOWN : MeetingsState.commit(m);
    }

    // ---- events ----

    @Implementation
    public long fuzeapp_IMeeting_subscribeForEvents(long handle, EventSink eventSink) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? 0 : Fuze.subscribe(m, eventSink, null);
    }

    @Implementation
    public void fuzeapp_IMeeting_unsubscribeForEvents(long handle, long eventSinkHandle) {
        Fuze.unsubscribe(eventSinkHandle);
    }

    // ---- the meeting in progress ----

    @Implementation
    public long exit(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? Fuze.E_UNKNOWN : MeetingsState.leave(m, false);
    }

    @Implementation
    public long end(long handle, boolean endAudio) {
        MeetingsState.MeetingObj m = m(handle);
        if (m == null) {
            return Fuze.E_UNKNOWN;
        }
        if (!m.localIsHost()) {
            return Fuze.E_NOT_PERMITTED;
        }
        return MeetingsState.leave(m, true);
    }

    @Implementation
    public boolean fuzeapp_IMeeting_isActionAvailable(long handle, long action, long reason) {
        MeetingsState.MeetingObj m = m(handle);
        return m != null && MeetingsState.meetingActionAvailable(m, action);
    }

    @Implementation
    public long fuzeapp_IMeeting_startRecording(long handle, String description) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null || !MeetingsState.presenter(m.local) ? Fuze.E_NOT_PERMITTED : MeetingsState.startRecording(m);
    }

    @Implementation
    public long fuzeapp_IMeeting_stopRecording(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null || !MeetingsState.presenter(m.local) ? Fuze.E_NOT_PERMITTED : MeetingsState.stopRecording(m);
    }

    @Implementation
    public long fuzeapp_IMeeting_lockMeeting(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? Fuze.E_UNKNOWN : MeetingsState.setAutoAccept(m, false);
    }

    @Implementation
    public long fuzeapp_IMeeting_autoAcceptEveryone(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? Fuze.E_UNKNOWN : MeetingsState.setAutoAccept(m, true);
    }

    @Implementation
    public long fuzeapp_IMeeting_lowerAllFlags(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? Fuze.E_UNKNOWN : MeetingsState.lowerAllFlags(m);
    }

    @Implementation
    public long fuzeapp_IMeeting_muteAllAttendees(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? Fuze.E_UNKNOWN : MeetingsState.muteAll(m, null);
    }

    @Implementation
    public long fuzeapp_IMeeting_muteLockAllAttendees(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? Fuze.E_UNKNOWN : MeetingsState.muteAll(m, true);
    }

    @Implementation
    public long fuzeapp_IMeeting_muteUnlockAllAttendees(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? Fuze.E_UNKNOWN : MeetingsState.muteAll(m, false);
    }

    @Implementation
    public long fuzeapp_IMeeting_inviteUser(long handle, long contactHandle) {
        return invite(handle, contactHandle, IMeeting.Action.InviteUser);
    }

    @Implementation
    public long fuzeapp_IMeeting_invitePhone(long handle, long contactHandle) {
        return invite(handle, contactHandle, IMeeting.Action.InvitePhone);
    }

    @Implementation
    public long fuzeapp_IMeeting_inviteEmail(long handle, long contactHandle) {
        return invite(handle, contactHandle, IMeeting.Action.InviteEmail);
    }

    @Implementation
    public long fuzeapp_IMeeting_inviteTelepresence(long handle, long contactHandle) {
        return invite(handle, contactHandle, IMeeting.Action.InviteTelepresence);
    }

    private static long invite(long handle, long contactHandle, IMeeting.Action how) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null || contactHandle == 0 ? Fuze.E_UNKNOWN : MeetingsState.invite(m, new Contact(contactHandle), how);
    }

    // ---- modalities ----

    @Implementation
    public long fuzeapp_IMeeting_getAudioModality(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? 0 : Fuze.id(m.audio);
    }

    @Implementation
    public long fuzeapp_IMeeting_getVideoModality(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? 0 : Fuze.id(m.video);
    }

    @Implementation
    public long getChatModality(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? 0 : Fuze.id(MeetingMedia.chat(m));
    }

    @Implementation
    public long getContentModality(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? 0 : Fuze.id(MeetingMedia.content(m));
    }

    @Implementation
    public long getNoteModality(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? 0 : Fuze.id(MeetingMedia.notes(m));
    }

    @Implementation
    public long getScreenSharingModality(long handle) {
        MeetingsState.MeetingObj m = m(handle);
        return m == null ? 0 : Fuze.id(MeetingMedia.screenSharing(m));
    }
}
