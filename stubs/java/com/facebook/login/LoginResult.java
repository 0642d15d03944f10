/* Stand-in for the Facebook SDK's login result (see com.facebook.FacebookSdk). */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    final AccessToken accessToken;

    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
