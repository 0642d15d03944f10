/*
 * Stand-in for the Facebook SDK (a sign-in service that cannot be had here). It holds no account:
 * a login reports cancel unless a test's own call to setProfile gives it one.
 */
package com.facebook;

import android.content.Context;

import org.json.JSONObject;

public final class FacebookSdk {

    static JSONObject profile;
    static Context applicationContext;

    public static void sdkInitialize(Context context) {
        profile = null;
        applicationContext = context;
    }

    /** The account signed in on the device, for a test's own call; null for none. */
    public static void setProfile(JSONObject account) {
        profile = account;
    }

    public static JSONObject getProfile() {
        return profile;
    }
}
