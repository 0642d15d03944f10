package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;

import in.refer247.refer.LoginActivity;

import org.json.JSONObject;

class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {

    final FacebookLoginCallback parentCallback;

    FacebookProfileCallback(FacebookLoginCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onCompleted(JSONObject object, GraphResponse response) {
        // optString gives an empty string for an absent email, so this test covers both missing
        // and blank values. A failed request gives no object at all.
        if (object != null && !object.optString("email").isEmpty()) {
            String email = object.optString("email");
            if (email != null)
                LoginActivity.loginWithEmail(parentCallback.activity, email);
        } else {
            LoginActivity.showAlert(parentCallback.activity, parentCallback.activity, "Email not accessible", "You did not provide grand access to your Facebook email!");
        }
        // Logs out of Facebook in both branches, because only the email is used, for the app's own
        // login.
        LoginManager.getInstance().logOut();
    }
}
