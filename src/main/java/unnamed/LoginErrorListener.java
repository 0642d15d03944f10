/*
 * Handles a failed email login request. It decodes the error body with the charset from the
 * response headers and parses it as a JSON object; when the status code is 555 and status.title
 * says the email is not registered, it shows the registration alert carrying the email. Each path
 * that doesn't throw ends by dismissing the login progress dialog.
 */
package unnamed;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import in.refer247.refer.LoginActivity;

import java.io.UnsupportedEncodingException;

public class LoginErrorListener implements Response.ErrorListener{

    final LoginActivity activity;
    final String email;

    public LoginErrorListener(LoginActivity activity,String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onErrorResponse(VolleyError e) {

        // HTTP Status Code: 555
        NetworkResponse response = e.networkResponse ;
        // Both stay null when there is no response or the body can't be decoded or parsed, which
        // the 555 check below relies on.
        JsonObject resObj = null;
        String resStr = null;
        if (response != null) {
            try {
                // parseCharset reads the charset from the Content-Type header and falls back to
                // Volley's default when none is given.
                resStr = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(resStr);
                // Throws IllegalStateException for a JSON array or primitive, which the second
                // catch takes.
                resObj = element.getAsJsonObject();
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            } catch (JsonParseException | IllegalStateException e1) {
                // The body is no JSON object, e.g. an HTML error page.
                e1.printStackTrace();
            }
        }
        // Only 555 replies with a JSON body are inspected. The registration prompt needs an exact
        // match of the server's title text.
        if(response != null && response.statusCode == 555 && resObj != null) {

            // Logs the raw body under the activity's tag.
            Log.i(LoginActivity.getLogTag(activity), resStr);
            JsonObject status = resObj.getAsJsonObject("status");
            if(status.get("title").getAsString().equals("Email address is not registered!")){
                LoginActivity.showRegistrationAlert(activity,activity, "Not Registered", "Your email is not registered with Brandpal! \nPlease register with us before login.",email);
            }
        }
        // Reached on each path that doesn't throw, so the spinner is removed whether or not an
        // alert was shown.
        LoginActivity.getProgressDialog(activity).dismiss();
    }
}
