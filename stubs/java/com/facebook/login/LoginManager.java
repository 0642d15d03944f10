/*
 * Stand-in for the Facebook SDK's LoginManager (see com.facebook.FacebookSdk). There is no
 * Facebook sign-in screen: a login ends at once, on the main thread, through the CallbackManager
 * as that screen's result would, succeeding with the device's profile or cancelled when none.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;

import java.util.Collection;

public class LoginManager {

    static final int REQUEST_CODE = 64206;
    static LoginManager instance;

    CallbackManager callbackManager;
    AccessToken accessToken;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        this.callbackManager = callbackManager;
        callbackManager.registerCallback(REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    accessToken = new AccessToken(FacebookSdk.getProfile());
                    callback.onSuccess(new LoginResult(accessToken));
                } else {
                    callback.onCancel();
                }
                return true;
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final CallbackManager manager = callbackManager;
        final int resultCode = FacebookSdk.getProfile() != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                manager.onActivityResult(REQUEST_CODE, resultCode, null);
            }
        });
    }

    public void logOut() {
        accessToken = null;
    }
}
