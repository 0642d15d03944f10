/*
 * Receives the Facebook login result for the login screen. On success it asks the Graph API for
 * the signed-in user's profile with the new access token, run asynchronously, and
 * FacebookProfileCallback takes the reply from there; cancel and error end the flow without any
 * feedback to the user.
 */
package unnamed;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

import in.refer247.refer.LoginActivity;

public class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    final LoginActivity activity;

    public FacebookLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(LoginResult loginResult) {
        requestUserProfile(loginResult);
    }

    @SuppressWarnings("ConstantConditions")
    public void requestUserProfile(LoginResult loginResult) {
        GraphRequest.newMeRequest(loginResult.getAccessToken(), new FacebookProfileCallback(this)).executeAsync();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException e) {
    }

}
