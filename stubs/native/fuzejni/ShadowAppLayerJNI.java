/*
 * Stand-in for FuzeJni's entry points (applayer.AppLayerJNI): start-up information, the log sink,
 * error names, the meeting list's day headers, native windows and handle release.
 */
package fuzejni;

import android.content.Context;
import android.util.Log;
import android.view.Surface;

import com.valrivio.fuzemeeting.applayer.AppLayerJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

@Implements(AppLayerJNI.class)
public class ShadowAppLayerJNI {
    private static final String TAG = "FuzeJni";
    private static volatile String sAppVersion = "";

    /** The app's version as initAppInfo reported it ("" before). */
    static String appVersion() {
        return sAppVersion;
    }

    @Implementation
    public void initJni(Context context, float density, String dataDir, String cacheDir) {
    }

    @Implementation
    public void logDebug(String tag, String message) {
        Log.d(TAG, Fuze.str(tag) + " " + Fuze.str(message));
    }

    @Implementation
    public void logInfo(String tag, String message) {
        Log.i(TAG, Fuze.str(tag) + " " + Fuze.str(message));
    }

    @Implementation
    public void logWarn(String tag, String message) {
        Log.w(TAG, Fuze.str(tag) + " " + Fuze.str(message));
    }

    @Implementation
    public void logError(String tag, String message) {
        Log.e(TAG, Fuze.str(tag) + " " + Fuze.str(message));
    }

    @Implementation
    public void initDeviceInfo(String model, String manufacturer, String osVersion, String osLanguage, String device,
                               String brand, String product, String hardware, String display, String board,
                               String serial, String fingerPrint, String tags, int type) {
    }

    @Implementation
    public void initAppInfo(String versionName, String versionCode, String versionMinor, String versionRevision,
                            String packageName, String capabilities, String productType, String logsPath,
                            String certStorePath) {
        sAppVersion = Fuze.str(versionName);
    }

    /** The day of startTimeSeconds -> "lkid_today", "lkid_tomorrow" or "". */
    @Implementation
    public String helper_getMeetingsListHeader(long startTimeSeconds) {
        LocalDate day = Instant.ofEpochSecond(startTimeSeconds).atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        if (day.equals(today)) {
            return "lkid_today";
        }
        return day.equals(today.plusDays(1)) ? "lkid_tomorrow" : "";
    }

    @Implementation
    public long nativeWindowFromSetSurface(Surface surface) {
        return Fuze.id(surface);
    }

    @Implementation
    public long releaseNativeWindow(long nativeWindow) {
        return Fuze.OK;
    }

    @Implementation
    public String getStringResrouceNameForError(long errorCode) {
        return Fuze.errorName(errorCode);
    }

    @Implementation
    public void release(long nativeHandle) {
    }
}
