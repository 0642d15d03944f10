/*
 * Stand-in for the Facebook SDK's Graph API request (see FacebookSdk). The me-request answers the
 * profile that the access token carries, on the main thread, as the SDK's callbacks arrive; with no
 * network connection the request fails and answers no object.
 */
package com.facebook;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    final AccessToken accessToken;
    final GraphJSONObjectCallback callback;

    GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = ((ConnectivityManager) FacebookSdk.applicationContext
                        .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    callback.onCompleted(null, new GraphResponse());
                    return;
                }
                try {
                    callback.onCompleted(new JSONObject(accessToken.profile.toString()), new GraphResponse());
                } catch (JSONException e) {
                    throw new FacebookException(e.getMessage());
                }
            }
        });
    }
}
