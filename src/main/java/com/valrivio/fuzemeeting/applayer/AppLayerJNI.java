/*
 * Declares the native entry points the Java side calls. They cover library setup with the context,
 * display density and storage paths, logging at four levels, and device and app details. They also
 * cover a meetings list header for a start time in seconds, and creating and releasing a native
 * window for a Surface. The two protected methods, which look up a resource name for an error code
 * and release a raw handle, are used by AppLayer.
 */
package com.valrivio.fuzemeeting.applayer;

import android.content.Context;
import android.view.Surface;

public abstract class AppLayerJNI {
    public native void initJni(Context context, float density,
            String dataDir, String cacheDir);

    public native void logDebug(String tag, String message);

    public native void logInfo(String tag, String message);

    public native void logWarn(String tag, String message);

    public native void logError(String tag, String message);

    public native void initDeviceInfo(String model, String manufacturer,
            String osVersion, String osLanguage, String device,
            String brand, String product, String hardware, String display,
            String board, String serial, String fingerPrint, String tags,
            int type);

    public native void initAppInfo(String versionName, String versionCode,
            String versionMinor, String versionRevision, String packageName,
            String capabilities, String productType, String logsPath,
            String certStorePath);

    public native String helper_getMeetingsListHeader(long startTimeSeconds);

    public native long nativeWindowFromSetSurface(Surface surface);

    public native long releaseNativeWindow(long nativeWindow);

    protected native String getStringResrouceNameForError(long errorCode);

    protected native void release(long nativeHandle);
}
