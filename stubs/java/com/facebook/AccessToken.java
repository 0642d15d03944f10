/* Stand-in for the Facebook SDK's access token (see FacebookSdk): it carries the signed-in profile. */
package com.facebook;

import org.json.JSONObject;

public class AccessToken {

    final JSONObject profile;

    public AccessToken(JSONObject profile) {
        this.profile = profile;
    }
}
