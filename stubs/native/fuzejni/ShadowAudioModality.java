/* Stand-in for FuzeJni's meeting audio: connection states by VoIP, call-me or dial-in; no sound is produced. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.AudioModality;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.meetings.IAudioModality;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AudioModality.class)
public class ShadowAudioModality {
    private static MeetingsState.AudioObj a(long handle) {
        return Fuze.get(handle, MeetingsState.AudioObj.class);
    }

    @Implementation
    public long subscribeForEvents(long handle, EventSink eventSink, Object tag) {
        MeetingsState.AudioObj a = a(handle);
        return a == null ? 0 : Fuze.subscribe(a, eventSink, tag);
    }

    @Implementation
    public void unsubscribeForEvents(long handle, long eventSinkHandle) {
        Fuze.unsubscribe(eventSinkHandle);
    }

    @Implementation
    public long getState(long handle) {
        MeetingsState.AudioObj a = a(handle);
        return a == null ? IAudioModality.AudioStates.AudioStateDisconnected.swigValue() : a.state;
    }

    @Implementation
    public boolean getIsVoipCall(long handle) {
        MeetingsState.AudioObj a = a(handle);
        return a != null && a.voip;
    }

    @Implementation
    public long join(long handle) {
        MeetingsState.AudioObj a = a(handle);
        return a == null ? Fuze.E_UNKNOWN : MeetingsState.joinAudio(a, true, null);
    }

    @Implementation
    public long joinByPhone(long handle, String phoneNumberId) {
        MeetingsState.AudioObj a = a(handle);
        if (a == null) {
            return Fuze.E_UNKNOWN;
        }
        // The service calls the number given; nothing is dialled on this device.
        return Fuze.str(phoneNumberId).trim().isEmpty() ? Fuze.E_INFORMATION_REQUIRED : MeetingsState.joinAudio(a, false, null);
    }

    @Implementation
    public long joinByDialIn(long handle) {
        MeetingsState.AudioObj a = a(handle);
        return a == null ? Fuze.E_UNKNOWN : MeetingsState.joinAudio(a, false, MeetingsState.dialInNumber(a.meeting));
    }

    @Implementation
    public long leave(long handle) {
        MeetingsState.AudioObj a = a(handle);
        return a == null ? Fuze.E_UNKNOWN : MeetingsState.leaveAudio(a);
    }

    @Implementation
    public boolean isActionAvailable(long handle, long action, long reason) {
        MeetingsState.AudioObj a = a(handle);
        return a != null && MeetingsState.audioActionAvailable(a, action);
    }
}
