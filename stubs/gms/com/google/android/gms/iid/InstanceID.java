/*
 * Stand-in for Google Play services' InstanceID (com.google.android.gms:play-services-iid), which no
 * served registry holds. Only the members the app calls. The token is computed on this device from
 * the package, a per-install id kept in the app's preferences, the sender and the scope: no network.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class InstanceID {
    private final Context mContext;

    private InstanceID(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    public String getId() {
        SharedPreferences prefs = mContext.getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).commit();
        }
        return id;
    }

    /**
     * The extras bundle is ignored in this stub, while Google Play services sends it with the
     * registration request.
     */
    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        if (authorizedEntity == null || scope == null) {
            throw new IOException("INVALID_PARAMETERS");
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((mContext.getPackageName() + ":" + getId() + ":" + authorizedEntity + ":" + scope).getBytes("UTF-8"));
            StringBuilder token = new StringBuilder(getId()).append(':');
            for (byte b : hash) {
                token.append(String.format("%02x", b));
            }
            return token.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
