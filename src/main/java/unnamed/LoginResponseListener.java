/*
 * Handles a successful login reply. The org.json object is re-serialised and parsed with Gson;
 * when loginStatus is "LOGGED IN", the customer's ID, name, email and mobile are copied from
 * customer.customerInfo into shared preferences with LOGIN_STATUS true and the home screen opens.
 * Any other status only dismisses the progress dialog.
 */
package unnamed;

import com.android.volley.Response;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.refer247.refer.LoginActivity;

import org.json.JSONObject;

public class LoginResponseListener implements Response.Listener {

    final LoginActivity activity;

    public LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // Volley's raw Listener passes an Object; the cast expects the request to have been a JSON
        // object request.
        handleLoginResponse((JSONObject) response);
    }

    @SuppressWarnings("ConstantConditions")
    public void handleLoginResponse(JSONObject response) {
        // Round-trips through the string so Gson's tree API can be used on the reply.
        String loginResStr = response.toString();
        JsonParser parser = new JsonParser();
        JsonElement element = parser.parse(loginResStr);
        JsonObject resObj = element.getAsJsonObject();
        String loginStatus = resObj.get("loginStatus").getAsString();

        if (loginStatus.equals("LOGGED IN")) {
            JsonObject customer = resObj.getAsJsonObject("customer");
            JsonObject customerInfo = customer.getAsJsonObject("customerInfo");
            String customerID = customerInfo.get("customerID").getAsString();
            String customerName = customerInfo.get("fullName").getAsString();
            String customerMail = customerInfo.get("emailAddress").getAsString();
            // phoneNumber may be JSON null; then null is stored, since getAsString on JsonNull
            // throws.
            String customerMobile = !customerInfo.get("phoneNumber").isJsonNull() ? customerInfo.get("phoneNumber").getAsString() : null;

            //Store these customer details in SharedPrefs to be used in Activities that might require Customer Info (Refer Activity)
            LoginActivity.getPrefsEditor(activity).putString("CUSTOMERID", customerID);
            LoginActivity.getPrefsEditor(activity).putString("CUSTOMERNAME", customerName);
            LoginActivity.getPrefsEditor(activity).putString("CUSTOMERMAIL", customerMail);
            LoginActivity.getPrefsEditor(activity).putString("CUSTOMERMOBILE", customerMobile);
            // The keys match those LoginSuccessListener writes, so both login paths leave the same
            // preferences for later screens.
            LoginActivity.getPrefsEditor(activity).putBoolean("LOGIN_STATUS", true);
            LoginActivity.getPrefsEditor(activity).commit();

            LoginActivity.openHomescreen(activity);

        }

        // Dismissed whether or not the status was LOGGED IN.
        LoginActivity.getProgressDialog(activity).dismiss();
    }
}
