/*
 * Robolectric tests for the sign-in screen, covering email and password sign-in, Facebook sign-in
 * and a refused connection. Each test calls StartApp.server and opens LoginActivity. Accounts are
 * made on the server with Accounts.create, and results are read from dialogs, toasts, the next
 * started activity and the "Refer" preferences. The Facebook test changes FacebookSdk's profile,
 * the active network and Utils.url_server in turn, putting the network back and calling
 * StartApp.server again before later steps run.
 */
package in.refer247.refer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;

import com.facebook.FacebookSdk;

import in.refer247.refer.files.Utils;

import java.io.IOException;
import java.net.ServerSocket;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginActivity screen;

    @Before
    public void openSignIn() throws IOException {
        StartApp.server();
        screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the email, then the password, as the sign-in button enables, and taps it. */
    private void signIn(String email, String password) {
        screen.emailEt.setText(email);
        // Email alone leaves the button disabled; it enables only once the password is typed too.
        assertFalse(screen.signInBt.isEnabled());
        screen.passwordEt.setText(password);
        assertTrue(screen.signInBt.isEnabled());
        screen.signInBt.performClick();
    }

    /** Waits for the dialog with this title and taps its positive button. */
    private static void tapOk(String title) {
        StartApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        // The positive button is clicked on the newest dialog, which the wait above proved carries
        // this title.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted, so its effects are visible to the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void knownCustomerSignsInAndWrongPasswordIsCleared() {
        String id = Accounts.create("Lena", "Login", "lena.login@example.com", "secret123", "9000000011");
        signIn("lena.login@example.com", "wrong-one");
        // After OK on the wrong-password dialog the password field is emptied, which disables the
        // button again.
        tapOk("Couldn't Sign In");
        assertEquals("", screen.passwordEt.getText().toString());
        assertFalse(screen.signInBt.isEnabled());

        screen.passwordEt.setText("secret123");
        screen.signInBt.performClick();
        // Success opens the home screen and stores the customer's values; CUSTOMERNAME is the
        // first and last name joined by a space, so "Lena" and "Login" give "Lena Login".
        assertTrue(StartApp.openNext() instanceof HomescreenActivity);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Refer", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("LOGIN_STATUS", false));
        assertEquals(id, prefs.getString("CUSTOMERID", null));
        assertEquals("Lena Login", prefs.getString("CUSTOMERNAME", null));
        assertEquals("lena.login@example.com", prefs.getString("CUSTOMERMAIL", null));
        assertEquals("9000000011", prefs.getString("CUSTOMERMOBILE", null));
    }

    @Test
    public void facebookSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With no Facebook profile set, the tap shows no dialog and starts no activity.
        screen.fbLoginBt.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(app).getNextStartedActivity());

        // A profile without an email gets the "Email not accessible" dialog.
        FacebookSdk.setProfile(new JSONObject().put("name", "Fay Book"));
        screen.fbLoginBt.performClick();
        tapOk("Email not accessible");

        // An email that has no account gets "Not Registered"; OK opens the sign-up screen with
        // that email already in its field.
        FacebookSdk.setProfile(new JSONObject().put("email", "new.face@example.com"));
        screen.fbLoginBt.performClick();
        tapOk("Not Registered");
        Activity signup = StartApp.openNext();
        assertEquals("new.face@example.com", ((EditText) signup.findViewById(R.id.emailEt)).getText().toString());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        // With no active network the tap also ends in "Email not accessible"; the saved network
        // info is restored afterwards, so the later steps are online again.
        network.setActiveNetworkInfo(null);
        screen.fbLoginBt.performClick();
        tapOk("Email not accessible");
        network.setActiveNetworkInfo(online);

        // Appending a segment sends the lookup to an unknown path; the test only waits for the
        // progress dialog to close before calling StartApp.server again.
        Utils.url_server += "missing/";
        screen.fbLoginBt.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.waitFor(() -> !LoginActivity.getProgressDialog(screen).isShowing());
        StartApp.server();

        // A registered email signs in from Facebook and stores that email as CUSTOMERMAIL.
        Accounts.create("Fay", "Book", "fay.book@example.com", "secret123", "9000000012");
        FacebookSdk.setProfile(new JSONObject().put("email", "fay.book@example.com"));
        screen.fbLoginBt.performClick();
        assertTrue(StartApp.openNext() instanceof HomescreenActivity);
        assertEquals("fay.book@example.com", app.getSharedPreferences("Refer", Context.MODE_PRIVATE).getString("CUSTOMERMAIL", null));
    }

    @Test
    public void noConnectionToast() throws IOException {
        // The closed port leaves nothing listening, so the sign-in request fails to connect and
        // the toast appears.
        try (ServerSocket closed = new ServerSocket(0)) {
            Utils.url_server = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        signIn("lena.login@example.com", "secret123");
        StartApp.waitFor(() -> "Bad Internet Connection".equals(ShadowToast.getTextOfLatestToast()));
    }
}
