/*
 * Decodes a Bitmap either from a file path or from a drawable resource looked up by name. Resource
 * lookups use the package of a static Context, which setContext must supply before any resource
 * load.
 */
package com.valrivio.fuzemeeting.applayer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Locale;

public class Frame {

    private static Context mContext = null;

    public static void setContext(Context context) {
        mContext = context;
    }

    public static Bitmap loadImageWithName(String resourceName, boolean isFileResource) {
        Bitmap bmp = null;

        // True: Check for the "name" in the filesystem
        if(isFileResource) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 1 decodes the file at full resolution.
            options.inSampleSize = 1;
            bmp = BitmapFactory.decodeFile(resourceName, options);
        }
        else {
            String packageName = mContext.getPackageName();
            Resources res = mContext.getResources();
            // Lowercased with the root locale before getIdentifier, so "Logo" and "logo" find the
            // same drawable.
            String lcResourceName = resourceName.toLowerCase(Locale.ROOT);
            int resId = res.getIdentifier(lcResourceName, "drawable",
                    packageName);
            bmp = BitmapFactory.decodeResource(res, resId);
        }

        return bmp;
    }
}
