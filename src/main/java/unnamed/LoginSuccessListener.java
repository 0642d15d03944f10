/*
 * Handles a successful reply to the email login. It reads customer ID, full name and phone number
 * from the reply's status object, stores them in shared preferences together with the email given
 * to the constructor and LOGIN_STATUS true, then opens the home screen and dismisses the progress
 * dialog. Unlike LoginResponseListener it checks no login status field.
 */
package unnamed;

import com.android.volley.Response;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.refer247.refer.LoginActivity;

import org.json.JSONObject;

public class LoginSuccessListener implements Response.Listener {

    final LoginActivity activity;
    final String email;

    public LoginSuccessListener(LoginActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onResponse(Object response) {
        saveLoginDetails((JSONObject) response);
    }

    @SuppressWarnings("ConstantConditions")
    public void saveLoginDetails(JSONObject response) {
        String loginResStr = response.toString();
        JsonParser parser = new JsonParser();
        JsonElement element = parser.parse(loginResStr);
        JsonObject resObj = element.getAsJsonObject();
        JsonObject status = resObj.getAsJsonObject("status");
        String customerID = status.get("customerID").getAsString();
        String customerName = status.get("fullName").getAsString();
        // A JSON null phone number is stored as null, since getAsString on JsonNull throws.
        String customerMobile = !status.get("phoneNumber").isJsonNull() ? status.get("phoneNumber").getAsString() : null;

        //Store these customer details in SharedPrefs to be used in Activities that might require Customer Info (Refer Activity)
        LoginActivity.getPrefsEditor(activity).putString("CUSTOMERID", customerID);
        LoginActivity.getPrefsEditor(activity).putString("CUSTOMERNAME", customerName);
        // The email comes from the caller, not from the reply.
        LoginActivity.getPrefsEditor(activity).putString("CUSTOMERMAIL", email);
        LoginActivity.getPrefsEditor(activity).putString("CUSTOMERMOBILE", customerMobile);
        LoginActivity.getPrefsEditor(activity).putBoolean("LOGIN_STATUS", true);
        LoginActivity.getPrefsEditor(activity).commit();

        LoginActivity.openHomescreen(activity);

        // Dismissed after the home screen is started.
        LoginActivity.getProgressDialog(activity).dismiss();
    }
}
