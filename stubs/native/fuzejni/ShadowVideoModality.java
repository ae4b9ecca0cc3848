/* Stand-in for FuzeJni's meeting video: connection and camera-streaming states, scene layouts; no picture is produced. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.VideoModality;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.meetings.IVideoModality;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(VideoModality.class)
public class ShadowVideoModality {
    private static MeetingsState.VideoObj v(long handle) {
        return Fuze.get(handle, MeetingsState.VideoObj.class);
    }

    @Implementation
    public long subscribeForEvents(long handle, EventSink eventSink, Object tag) {
        MeetingsState.VideoObj v = v(handle);
        return v == null ? 0 : Fuze.subscribe(v, eventSink, tag);
    }

    @Implementation
    public void unsubscribeForEvents(long handle, long eventSinkHandle) {
        Fuze.unsubscribe(eventSinkHandle);
    }

    @Implementation
    public long getRenderSource(long handle) {
        MeetingsState.VideoObj v = v(handle);
        return v == null ? 0 : Fuze.id(v.render);
    }

    @Implementation
    public long updateMode(long handle, long mode) {
        MeetingsState.VideoObj v = v(handle);
        return v == null ? Fuze.E_UNKNOWN : MeetingsState.updateMode(v, mode);
    }

    @Implementation
    public long join(long handle) {
        MeetingsState.VideoObj v = v(handle);
        return v == null ? Fuze.E_UNKNOWN : MeetingsState.joinVideo(v);
    }

    @Implementation
    public long leave(long handle) {
        MeetingsState.VideoObj v = v(handle);
        return v == null ? Fuze.E_UNKNOWN : MeetingsState.leaveVideo(v);
    }

    @Implementation
    public long startStreaming(long handle) {
        MeetingsState.VideoObj v = v(handle);
        return v == null ? Fuze.E_UNKNOWN : MeetingsState.stream(v, true);
    }

    @Implementation
    public long stopStreaming(long handle) {
        MeetingsState.VideoObj v = v(handle);
        return v == null ? Fuze.E_UNKNOWN : MeetingsState.stream(v, false);
    }

    @Implementation
    public long getState(long handle) {
        MeetingsState.VideoObj v = v(handle);
        return v == null ? IVideoModality.VideoStates.VideoStateIdle.swigValue() : v.state;
    }

    @Implementation
    public boolean getIsStreaming(long handle) {
        MeetingsState.VideoObj v = v(handle);
        return v != null && v.streaming;
    }

    @Implementation
    public boolean isActionAvailable(long handle, long actionType, long reasonMask) {
        MeetingsState.VideoObj v = v(handle);
        return v != null && MeetingsState.videoActionAvailable(v, actionType);
    }

    @Implementation
    public int getOverflowSize(long handle) {
        return 0;
    }

    @Implementation
    public boolean getIsInCarMode(long handle) {
        MeetingsState.VideoObj v = v(handle);
        return v != null && v.carMode;
    }
}
