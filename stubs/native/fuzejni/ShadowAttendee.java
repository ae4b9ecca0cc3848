/* Stand-in for FuzeJni's meeting attendees: who they are, their audio, hand and role, and the host's actions on them. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.Attendee;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.meetings.IAttendee;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Attendee.class)
public class ShadowAttendee {
    private static MeetingsState.AttendeeObj a(long handle) {
        return Fuze.get(handle, MeetingsState.AttendeeObj.class);
    }

    @Implementation
    public long subscribeForEvents_(long handle, EventSink eventSink, Object tag) {
        MeetingsState.AttendeeObj a = a(handle);
        return a == null ? 0 : Fuze.subscribe(a, eventSink, tag);
    }

    @Implementation
    public void unsubscribeForEvents(long handle, long eventSinkHandle) {
        Fuze.unsubscribe(eventSinkHandle);
    }

    @Implementation
    public long getRole(long handle) {
        MeetingsState.AttendeeObj a = a(handle);
        return a == null ? IAttendee.AttendeeRole.RoleUnknown.swigValue() : a.role;
    }

    @Implementation
    public String getName(long handle) {
        MeetingsState.AttendeeObj a = a(handle);
        return a == null ? "" : a.name;
    }

    @Implementation
    public String getEmailAddress(long handle) {
        MeetingsState.AttendeeObj a = a(handle);
        return a == null ? "" : a.email;
    }

    @Implementation
    public String getSmallPhoto(long handle) {
        return "";
    }

    @Implementation
    public long getColor(long handle) {
        MeetingsState.AttendeeObj a = a(handle);
        return a == null ? 0xFF808080L : a.color();
    }

    @Implementation
    public String getInitials(long handle) {
        MeetingsState.AttendeeObj a = a(handle);
        return a == null ? "" : a.initials();
    }

    @Implementation
    public boolean getIsSpeaking(long handle) {
        return false;
    }

    @Implementation
    public boolean getPhoneOnly(long handle) {
        MeetingsState.AttendeeObj a = a(handle);
        return a != null && a.phoneOnly;
    }

    @Implementation
    public boolean isMuted(long handle) {
        MeetingsState.AttendeeObj a = a(handle);
        return a != null && a.muted;
    }

    @Implementation
    public long getMuteState(long handle) {
        MeetingsState.AttendeeObj a = a(handle);
        return a == null ? IAttendee.AttendeeMuteState.MuteStateUnmuted.swigValue() : a.muteState();
    }

    @Implementation
    public long getAudioStatus(long handle) {
        MeetingsState.AttendeeObj a = a(handle);
        return a == null ? IAttendee.AttendeeAudioStatus.AudioStatusDisconnected.swigValue() : a.audioStatus;
    }

    @Implementation
    public boolean isFlagRaised(long handle) {
        MeetingsState.AttendeeObj a = a(handle);
        return a != null && a.flagRaised;
    }

    @Implementation
    public boolean isActionAvailable(long handle, long action, long reason) {
        MeetingsState.AttendeeObj a = a(handle);
        return a != null && MeetingsState.attendeeActionAvailable(a, action);
    }

    @Implementation
    public long mute(long handle) {
        MeetingsState.AttendeeObj a = a(handle);
        return a == null ? Fuze.E_UNKNOWN : MeetingsState.mute(a, true);
    }

    @Implementation
    public long unmute(long handle) {
        MeetingsState.AttendeeObj a = a(handle);
        return a == null ? Fuze.E_UNKNOWN : MeetingsState.mute(a, false);
    }

    @Implementation
    public long raiseFlag(long handle) {
        MeetingsState.AttendeeObj a = a(handle);
        return a == null ? Fuze.E_UNKNOWN : MeetingsState.flag(a, true);
    }

    @Implementation
    public long lowerFlag(long handle) {
        MeetingsState.AttendeeObj a = a(handle);
        return a == null ? Fuze.E_UNKNOWN : MeetingsState.flag(a, false);
    }

    @Implementation
    public long makePresenter(long handle) {
        MeetingsState.AttendeeObj a = a(handle);
        return a == null ? Fuze.E_UNKNOWN : MeetingsState.setRole(a, IAttendee.AttendeeRole.RolePresenter);
    }

    @Implementation
    public long makeAttendee(long handle) {
        MeetingsState.AttendeeObj a = a(handle);
        return a == null ? Fuze.E_UNKNOWN : MeetingsState.setRole(a, IAttendee.AttendeeRole.RoleAttendee);
    }

    @Implementation
    public long removeRequest(long handle) {
        MeetingsState.AttendeeObj a = a(handle);
        return a == null ? Fuze.E_UNKNOWN : MeetingsState.remove(a);
    }
}
