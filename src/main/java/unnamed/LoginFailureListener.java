/*
 * Turns a failed sign-in request into feedback: 555 shows a sign-in alert, 404 a short toast, any
 * other HTTP code nothing, and no response at all a connection toast. The progress dialog is
 * dismissed afterwards in each case.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.refer247.refer.LoginActivity;

public class LoginFailureListener implements Response.ErrorListener {

    final LoginActivity activity;

    public LoginFailureListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {

        // networkResponse is null when the request got no HTTP reply, such as on a timeout or with
        // no network.
        NetworkResponse response = e.networkResponse;
        if (response != null) {
            if (response.statusCode == 555) {//Invalid password/Email Id
                LoginActivity.showAlert(activity, activity, "Couldn't Sign In", "Please check your username and password and try again.");

            } else if (response.statusCode==404) {
                Toast.makeText(activity,"Something went awry! Please try again Later.",Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(activity,"Bad Internet Connection",Toast.LENGTH_SHORT).show();
        }
        LoginActivity.getProgressDialog(activity).dismiss();
    }
}
