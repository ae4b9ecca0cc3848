/*
 * Static holder for one Context, set through setContext; each call replaces the stored value.
 */
package com.valrivio.fuzemeeting;

import android.content.Context;

/**
 * Holds the application context that FuzeMeetingService hands over when it is created.
 */
public class SharedPreferencesHelper {

    private static Context mContext;

    public static void setContext(Context context) {
        mContext = context;
    }
}
