/*
 * Handles a successful signup response. When creationStatus is CREATED, it saves the new
 * customer's id, name, email and phone, plus a logged-in flag, to shared preferences. It then
 * opens the home screen. The progress dialog closes in every case.
 */
package unnamed;

import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.refer247.refer.fragments.SignupFragmentTwo;

import org.json.JSONObject;

public class SignupResponseListener implements Response.Listener {
    final SignupFragmentTwo fragment;
    public SignupResponseListener(SignupFragmentTwo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject response) {
        // The org.json object is turned back into text and reparsed with Gson so its fields can be
        // read through JsonObject.
        String resp = response.toString();
        JsonObject responseObj = new JsonParser().parse(resp).getAsJsonObject();
        // A missing creationStatus key makes get return null, so getAsString throws and the dialog
        // stays open.
        String creationStatus = responseObj.get("creationStatus").getAsString();

        // Any status other than CREATED skips saving and navigation without telling the user.
        if (creationStatus.equals("CREATED")) {
            JsonObject customerObj = responseObj.getAsJsonObject("customer").getAsJsonObject("customerInfo");
            String customerID = customerObj.get("customerID").getAsString();
            String customerName = customerObj.get("fullName").getAsString();
            String customerMail = customerObj.get("emailAddress").getAsString();
            String customerMobile = customerObj.get("phoneNumber").getAsString();

            SignupFragmentTwo.getPrefsEditor(fragment).putString("CUSTOMERID", customerID);
            SignupFragmentTwo.getPrefsEditor(fragment).putString("CUSTOMERNAME", customerName);
            SignupFragmentTwo.getPrefsEditor(fragment).putString("CUSTOMERMAIL", customerMail);
            SignupFragmentTwo.getPrefsEditor(fragment).putString("CUSTOMERMOBILE", customerMobile);
            SignupFragmentTwo.getPrefsEditor(fragment).putBoolean("LOGIN_STATUS", true);
            // commit writes synchronously and comes before openHome, so the login flag is stored
            // before the home screen opens.
            SignupFragmentTwo.getPrefsEditor(fragment).commit();

            SignupFragmentTwo.openHome(fragment);

        }
        SignupFragmentTwo.getProgressDialog(fragment).dismiss();
    }
}
