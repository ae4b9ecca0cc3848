/*
 * Stateless helpers: a debug line for event sink callbacks, a readable byte size, device
 * identifiers from the Wi-Fi and secure settings services, time-based file names, and creating
 * such a file on external storage. Failures are logged through FuzeLogger or turned into null or
 * empty results.
 */
package com.valrivio.fuzemeeting.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import com.valrivio.fuzemeeting.log.FuzeLogger;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small static helpers shared by the screens and the service.
 */
public class Utils {

    /**
     * Debug trace of one event sink callback. The tag may be null (getTag() of a fragment).
     */
    public static void logEventMsg(String tag, String method, long event, int type, long properties, int action, long errorCode) {
        // String concatenation prints "null" for a null tag instead of throwing.
        FuzeLogger.debug(tag + " " + method + " event=" + event + " type=" + type + " properties=" + properties
                + " action=" + action + " errorCode=" + errorCode);
    }

    /**
     * A readable size such as "512 B", "3.4 KB" or "1.2 MB".
     */
    public static String getFileSize(long bytes) {
        // Below 1024 the exact count is returned without a decimal; for example, 512 gives "512
        // B".
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        // Example: 3500000 bytes is 3417.97 KB, one more division gives 3.34 MB, and the result
        // prints as "3.3 MB".
        double size = bytes / 1024.0;
        int unit = 0;
        // The unit index stops at TB, so larger sizes stay in TB, for example 1024 TB prints as
        // "1024.0 TB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // The default locale picks the decimal separator, so some locales print "3,3 MB".
        return String.format(Locale.getDefault(), "%.1f %s", size, units[unit]);
    }

    /**
     * The Wi-Fi MAC address, or null when there is no Wi-Fi service or connection info.
     */
    public static String getMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return null;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo == null ? null : wifiInfo.getMacAddress();
    }

    /**
     * The device's ANDROID_ID, or "" when the device has none.
     */
    public static String getUniqueDeviceIdentifier(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * A file name made of the current date and time down to the millisecond, for example
     * "20140305_142301_123.png" for the extension ".png".
     */
    public static String createFileNameBasedOnTime(String extension) {
        // Locale.US keeps the digits ASCII whatever the device locale. A new formatter per call
        // means no formatter is shared between threads. Two calls in the same millisecond produce
        // the same name.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US);
        return format.format(new Date()) + extension;
    }

    /**
     * Creates the file in the external storage root, where another app (the camera) can write to
     * it, and returns its absolute path. The path is returned even if creating the file failed.
     */
    public static String createTempFile(String fileName) {
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        try {
            // createNewFile returns false, without throwing, when the file already exists; that
            // result is ignored, so an existing file is reused.
            file.createNewFile();
        } catch (IOException e) {
            FuzeLogger.error(Log.getStackTraceString(e));
        }
        return file.getAbsolutePath();
    }
}
