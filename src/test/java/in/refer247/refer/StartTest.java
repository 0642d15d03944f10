/*
 * Robolectric test of the app's start: with nothing stored, StartApp.launch ends on the sign-in
 * screen, which shows the Facebook button text; once Accounts.signIn has stored LOGIN_STATUS and
 * customer values, launch ends on the home screen.
 */
package in.refer247.refer;

import android.app.Activity;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensSignInWithNothingStoredAndHomeWhenSignedIn() throws IOException {
        StartApp.server();
        Activity screen = StartApp.launch();
        assertTrue(screen instanceof LoginActivity);
        assertTrue(StartApp.screenText(screen.getWindow().getDecorView()).contains("Sign in with Facebook"));

        // Only preferences change here; the home screen is chosen from LOGIN_STATUS being true.
        Accounts.signIn("1", "Ann Start", "ann.start@example.com", "9000000001");
        assertTrue(StartApp.launch() instanceof HomescreenActivity);
    }
}
