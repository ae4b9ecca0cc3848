/*
 * Opens the system dialer prefilled with a number through an ACTION_DIAL intent, using a static
 * Context that setContext must supply first.
 */
package com.valrivio.fuzemeeting.applayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Phone {
    static Context mContext;
    
    public static void setContext(Context context) {
        mContext = context;
    }

    public static void dialNumber(String number) {

        Uri tel = Uri.parse("tel:"+number);
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, tel);
        mContext.startActivity(dialIntent);
    }
}
