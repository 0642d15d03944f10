/*
 * Volley success callback for the reset request. It reparses the org.json result with Gson, reads
 * status.statusCode, shows the check-your-email message if the code is 200, and then dismisses the
 * progress dialog.
 */
package unnamed;

import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.refer247.refer.ForgotPasswordActivity;

import org.json.JSONObject;

public class ForgotPasswordResponseListener implements Response.Listener<JSONObject> {
    final ForgotPasswordActivity activity;

    public ForgotPasswordResponseListener(final ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final JSONObject jsonObject) {
        this.handleResponse(jsonObject);
    }

    public void handleResponse(final JSONObject jsonObject) {
        // Round-trips the object through its string form so Gson's JsonObject accessors can be
        // used.
        final JsonObject resObj = new JsonParser().parse(jsonObject.toString()).getAsJsonObject();
        // The code is read as a string and then parsed, so "200" and 200 both match. A missing
        // status or statusCode throws here, and the dismiss below is then not reached.
        if (Integer.parseInt(resObj.getAsJsonObject("status").get("statusCode").getAsString()) == 200) {
            ForgotPasswordActivity.showMessage(this.activity, this.activity, "Please check your email for instructions to reset your password.");
        }
        ForgotPasswordActivity.getProgressDialog(this.activity).dismiss();
    }
}
