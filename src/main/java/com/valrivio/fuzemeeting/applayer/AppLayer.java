/*
 * Holds the lazily created single instance through which Java code reaches the native library
 * declared in AppLayerJNI, and gathers static helpers around it. Native error codes are classed as
 * success or failure by their top bits. They are turned into user text by asking native code for a
 * string resource name and looking that name up in the app's resources, falling back to the raw
 * name or number. Handle objects are freed by passing their native value to the native release,
 * and arrays of handles are either freed in bulk or built by reflection from raw handle values.
 */
package com.valrivio.fuzemeeting.applayer;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.log.FuzeLogger;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Locale;

import junit.framework.Assert;

/**
 * Singleton entry point to the native applayer library. The native routines
 * are declared in the base class AppLayerJNI.
 *
 */
public class AppLayer extends AppLayerJNI {
    private final static String TAG = AppLayer.class.getName();
    private boolean initialized = false;

    // singleton instance
    static AppLayer instance = null;

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static AppLayer getInstance() {
        if (instance == null)
            instance = new AppLayer();

        return instance;
    }

    public static boolean isSuccess(long errorCode) {
        return !isFailure(errorCode);
    }

    public static boolean isFailure(long errorCode) {
        // A code is a failure only when shifting right by 30 leaves exactly 3, meaning bits 30 and
        // 31 are set and no higher bit is. Example: 0xC0000005 >> 30 is 3, a failure; 0x80000005
        // >> 30 is 2, a success; -1 >> 30 stays -1, so it also counts as a success.
        return ((errorCode >> 30) == 3);
    }

    /**
     * Check if the specified flag is set in the specified bitfield
     * @param bitfield - the bitfield to check against
     * @param flag - the flag to check for
     * @return whether the flag is set or not
     */
    public static boolean isFlagSet(long bitfield, long flag) {
        // check if the flag bits are set in the bitfield
        return (bitfield & flag ) == flag;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Initialize the application object and mark the app layer as initialized.
     * @return - error code returned by the application initialization.
     */
    public long fuzeapp_initializeApplication() {
        // Intialize application:
        long error = new Application().initializeApplication();
        // Set whatever error code came back, so isInitialized reports true even after a failed
        // initialization.
        initialized = true;
        return error;
    }

    public String getStringForError(Context ctx, String stringName) {

        String error = null;
        try {
            error = getStringResourceByName(ctx, stringName);

        } catch (Resources.NotFoundException e) {
            FuzeLogger.error(Log.getStackTraceString(e));
            // A missing resource falls back to the requested name itself, so the caller gets text
            // back instead of an exception.
            error = stringName;
        }

        return error;
    }

    public String getStringForError(Context ctx, long errorCode) {

        String resourceName = null;
        String error = null;

        // Native code maps the numeric code to a string resource name, which is then looked up
        // like any other name.
        resourceName = getStringResrouceNameForError(errorCode);
        try {
            error = getStringResourceByName(ctx, resourceName);

        } catch (Resources.NotFoundException e) {
            FuzeLogger.error(Log.getStackTraceString(e));
            // When no resource matches, the decimal code is shown instead, for example 3221225477
            // for 0xC0000005.
            error = String.valueOf(errorCode);
        }

        return error;
    }

    private String getStringResourceByName(Context ctx, String resourceName) throws Resources.NotFoundException {
        String packageName = ctx.getPackageName();
        Resources res = ctx.getResources();
        // Lowercased with the root locale so the looked-up name does not depend on the device
        // language.
        String lcResourceName = resourceName.toLowerCase(Locale.ROOT);
        int resId = res.getIdentifier(lcResourceName, "string", packageName);
        // getIdentifier reports "not found" as 0; turning that into NotFoundException lets both
        // getStringForError overloads take their fallback path.
        if (resId == 0) {
            throw new Resources.NotFoundException("resource name " + lcResourceName + " was not found. " +
                    "getIdentifier returned " + Integer.toString(resId) + ".");
        }
        return ctx.getString(resId);
    }

    public void release(AppLayerHandle nativeHandleObj) {
        FuzeLogger.info("Will release app layer handle " + Long.toString(nativeHandleObj.handle()) +
                " onclass " + nativeHandleObj.getClass().getName());

        // Zero handles are skipped. This method does not zero the handle itself;
        // AppLayerHandle.release does that after calling here.
        if (!nativeHandleObj.isValid()) return;

        Assert.assertFalse("Releasing a non-null handle", nativeHandleObj.handle() == 0);
        super.release(nativeHandleObj.handle());

    }

    public static void releaesArray(AppLayerHandle[] handleArray) {
        releaesArray(handleArray, null);
    }

    /**
     * Handles are compared by native value, not object identity, so any wrapper holding the same
     * value as exceptThisHandle is kept. Every other element goes through AppLayerHandle.release,
     * which also zeroes it.
     */
    public static void releaesArray(AppLayerHandle[] handleArray, AppLayerHandle exceptThisHandle) {
        for(AppLayerHandle handle: handleArray) {
            if(exceptThisHandle == null || handle.handle() != exceptThisHandle.handle())
                handle.release();
        }
    }

    /**
     * Builds one object per handle: the first public constructor that takes parameters is called
     * with the handle value. Handles whose construction throws, or whose class has no such
     * constructor, are dropped, so the result can be shorter than the input and positions may no
     * longer line up.
     */
    public static <T> T[] getItemsFromHandles(long[] handles, Class<T> returnClass) {
        ArrayList<T> retItems = new ArrayList<T>();
        for (long hnd : handles) {
            T item = null;

            try {
                // getConstructors returns only public constructors, in no fixed order, so a class
                // with several parameterized constructors gets whichever comes first.
                Constructor<T>[] constrs = (Constructor<T>[]) returnClass.getConstructors();
                for (Constructor<T> c : constrs) {
                    if (c.getParameterTypes().length > 0) {
                        item = c.newInstance(hnd);
                        break;
                    }
                }
            } catch (InstantiationException e) {
                FuzeLogger.error(Log.getStackTraceString(e));
            } catch (IllegalAccessException e) {
                FuzeLogger.error(Log.getStackTraceString(e));
            } catch (IllegalArgumentException e) {
                FuzeLogger.error(Log.getStackTraceString(e));
            } catch (InvocationTargetException e) {
                FuzeLogger.error(Log.getStackTraceString(e));
            }

            if (item != null) retItems.add(item);
        }

        // Array.newInstance creates an array of the real element type, so callers can hold the
        // result as T[] without a cast failure.
        T[] arrayResults = (T[]) Array.newInstance(returnClass, retItems.size());
        retItems.toArray(arrayResults);

        return arrayResults;
    }
}
