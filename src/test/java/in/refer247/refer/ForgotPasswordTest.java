/*
 * Robolectric tests for the password-reset screen. Each test calls StartApp.server, opens
 * ForgotPasswordActivity, enters an email and waits for the answer, shown as an alert dialog or a
 * toast. One test covers a registered address, an unknown address and the keyboard Go action; the
 * other points the reset URL at a port with nothing listening.
 */
package in.refer247.refer;

import android.view.inputmethod.EditorInfo;

import in.refer247.refer.files.Utils;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    private ForgotPasswordActivity screen;

    @Before
    public void openScreen() throws IOException {
        StartApp.server();
        screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
    }

    /**
     * Polls until the newest alert dialog has exactly this message; an earlier dialog with
     * different text does not end the wait.
     */
    private void waitForMessage(String message) {
        StartApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    @Test
    public void resetByButtonAndByKeyboardGo() {
        // With the email field empty the reset button is disabled; typing an address enables it.
        assertFalse(screen.resetBt.isEnabled());
        Accounts.create("Fred", "Forgot", "fred.forgot@example.com", "secret123", "9000000021");
        screen.emailEt.setText("fred.forgot@example.com");
        assertTrue(screen.resetBt.isEnabled());
        screen.resetBt.performClick();
        waitForMessage("Please check your email for instructions to reset your password.");

        screen.emailEt.setText("nobody.here@example.com");
        // The Go action from the keyboard sends the request as well, without a tap on the button.
        screen.emailEt.onEditorAction(EditorInfo.IME_ACTION_GO);
        waitForMessage("We couldn't find any account with that email address.");
    }

    @Test
    public void noConnectionToast() throws IOException {
        // Binding port 0 gets a free port, and the socket closes at the end of the block, so
        // nothing listens there and the reset request cannot connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            Utils.url_forgot_pass = "http://127.0.0.1:" + closed.getLocalPort() + "/rewardsapp/r1/login?email=";
        }
        screen.emailEt.setText("fred.forgot@example.com");
        screen.resetBt.performClick();
        StartApp.waitFor(() -> "Bad Internet Connection".equals(ShadowToast.getTextOfLatestToast()));
    }
}
