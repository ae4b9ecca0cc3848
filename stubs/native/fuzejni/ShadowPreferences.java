/*
 * Stand-in for FuzeJni's preferences (applayer.model.Preferences): the signed-in account's profile
 * and feature flags, the start options of a meeting, the cameras and their preview, and the defaults
 * of a new meeting per meeting mode.
 */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.Preferences;
import com.valrivio.fuzemeeting.jni.meetings.IMeeting;
import com.valrivio.fuzemeeting.jni.preferences.IPreferences;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.List;

@Implements(Preferences.class)
public class ShadowPreferences {
    /** A camera of the device (VideoDevice). */
    static final class Camera {
        final int index;
        final String name;

        Camera(int index, String name) {
            this.index = index;
            this.name = name;
        }
    }

    static final List<Camera> CAMERAS = Arrays.asList(new Camera(0, "back"), new Camera(1, "front"));
    /** The camera preview's render source. */
    static final Object PREVIEW = new Object();

    @Implementation
    public long getAccountProfile(long handle) {
        return Fuze.id(AppState.account());
    }

    @Implementation
    public long getRenderSource(long handle) {
        return Fuze.id(PREVIEW);
    }

    @Implementation
    public long getVideoDevice(long handle) {
        synchronized (AppState.class) {
            return Fuze.id(CAMERAS.get((int) AppState.sVideoDevice));
        }
    }

    @Implementation
    public long[] getVideoDevices(long handle) {
        return Fuze.ids(CAMERAS);
    }

    @Implementation
    public long setVideoDevice(long handle, long videoDevice) {
        Camera c = Fuze.get(videoDevice, Camera.class);
        if (c == null) {
            return Fuze.E_UNKNOWN;
        }
        synchronized (AppState.class) {
            AppState.sVideoDevice = c.index;
        }
        return Fuze.OK;
    }

    @Implementation
    public long startPreview(long handle) {
        return Fuze.OK;
    }

    @Implementation
    public long stopPreview(long handle) {
        return Fuze.OK;
    }

    // ---- the defaults of a new meeting: a webinar records and holds its attendees, the others don't ----

    private static boolean webinar(long meetingMode) {
        return meetingMode == IMeeting.MeetingModes.MeetingModeWebinar.swigValue();
    }

    @Implementation
    public boolean fetchDefaultAudioChimes(long handle, long meetingMode) {
        return !webinar(meetingMode);
    }

    @Implementation
    public boolean fetchDefaultAutoAccept(long handle, long meetingMode) {
        return !webinar(meetingMode);
    }

    @Implementation
    public boolean fetchDefaultAutoRecord(long handle, long meetingMode) {
        return webinar(meetingMode);
    }

    @Implementation
    public boolean fetchDefaultInternationalDial(long handle, long meetingMode) {
        return true;
    }

    @Implementation
    public boolean fetchDefaultTollFree(long handle, long meetingMode) {
        return true;
    }

    /** The account's "features" of the data file (e.g. "spaces" for FeatureFlagSpaces). */
    @Implementation
    public boolean fetchFeatureFlag(long handle, long featureFlag) {
        String name = IPreferences.FeatureFlags.swigToEnum((int) featureFlag).name().substring("FeatureFlag".length());
        return AppState.feature(AppState.account(), name);
    }

    // ---- the start options ----

    @Implementation
    public boolean getStartAudio(long handle) {
        synchronized (AppState.class) {
            return AppState.sStartAudio;
        }
    }

    @Implementation
    public void setStartAudio(long handle, boolean value) {
        synchronized (AppState.class) {
            AppState.sStartAudio = value;
        }
    }

    @Implementation
    public boolean getStartAudioMuted(long handle) {
        synchronized (AppState.class) {
            return AppState.sStartAudioMuted;
        }
    }

    @Implementation
    public void setStartAudioMuted(long handle, boolean value) {
        synchronized (AppState.class) {
            AppState.sStartAudioMuted = value;
        }
    }

    @Implementation
    public boolean getStartVideo(long handle) {
        synchronized (AppState.class) {
            return AppState.sStartVideo;
        }
    }

    @Implementation
    public void setStartVideo(long handle, boolean value) {
        synchronized (AppState.class) {
            AppState.sStartVideo = value;
        }
    }

    @Implementation
    public boolean getStartInCarMode(long handle) {
        synchronized (AppState.class) {
            return AppState.sStartInCarMode;
        }
    }

    @Implementation
    public void setStartInCarMode(long handle, boolean value) {
        synchronized (AppState.class) {
            AppState.sStartInCarMode = value;
        }
    }

    @Implementation
    public void setPhoneNumber(long handle, String value) {
        synchronized (AppState.class) {
            AppState.sPhoneNumber = Fuze.str(value);
        }
    }
}
