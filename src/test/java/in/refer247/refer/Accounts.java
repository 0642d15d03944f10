/*
 * Test helpers that create customers and referrals by calling the server's endpoints over HTTP,
 * and write the sign-in values the app reads from its preferences. create and refer build a flat
 * JSON object from alternating key and value strings through json, then pass it to post. post
 * calls StartApp.server, sends the object to Utils.url_server plus the path, and returns the reply
 * body as text. signIn touches only the preferences, so it can mark any id as signed in without
 * calling the server. Each checked failure is rethrown as AssertionError, so the calling test
 * fails at once.
 */
package in.refer247.refer;

import android.content.Context;

import in.refer247.refer.files.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Test fixture: accounts and referrals made on the stand-in server, and a stored sign-in. */
public class Accounts {

    /** Signs up as VerificationCallback's body does; returns the new customer's id. */
    public static String create(String firstName, String lastName, String email, String password, String phone) {
        JSONObject body = json("firstName", firstName, "lastName", lastName, "emailAddress", email, "password", password, "phoneNumber", phone);
        try {
            // The reply must nest customer, then customerInfo, then customerID; a missing key
            // throws JSONException, which becomes a test failure.
            return new JSONObject(post("rewardsapp/r1/customers", body)).getJSONObject("customer").getJSONObject("customerInfo").getString("customerID");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Stores what a sign-in leaves in the prefs "Refer". */
    public static void signIn(String customerId, String fullName, String email, String phone) {
        // commit writes synchronously, so an activity built right after this call reads the new
        // values.
        RuntimeEnvironment.getApplication().getSharedPreferences("Refer", Context.MODE_PRIVATE).edit()
                .putString("CUSTOMERID", customerId).putString("CUSTOMERNAME", fullName)
                .putString("CUSTOMERMAIL", email).putString("CUSTOMERMOBILE", phone)
                .putBoolean("LOGIN_STATUS", true).commit();
    }

    /** Sends a referral as ReferActivity does; returns the answer's body. */
    public static String refer(String customerId, String product, String merchant, String receiverName,
                               String receiverEmail, String receiverPhone, String rewardId) {
        JSONObject body = json("product", product, "merchant", merchant, "receiverName", receiverName,
                "receiverEmail", receiverEmail, "receiverPhoneNumber", receiverPhone, "rewardId", rewardId);
        return post("refer247/r1/rewardAppReferrals/" + customerId, body);
    }

    /**
     * Strings are read two at a time, so json("a", "1", "b", "2") gives {"a":"1","b":"2"}; an odd
     * count throws ArrayIndexOutOfBoundsException when the last key has no value.
     */
    private static JSONObject json(String... pairs) {
        JSONObject body = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                body.put(pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        return body;
    }

    private static String post(String path, JSONObject body) {
        try {
            // Runs before Utils.url_server is read, so the request goes to whatever address that
            // field holds once StartApp.server returns.
            StartApp.server();
            HttpURLConnection connection = (HttpURLConnection) new URL(Utils.url_server + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // HttpURLConnection throws from getInputStream for status 400 and above, so those
            // replies are read from the error stream; a 404 body is returned to the caller just
            // like a 200 body.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            in.transferTo(reply);
            return reply.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
