/*
 * Drives the two-step sign-up. Step one checks the email, the password length and the confirmation
 * before it moves on. Step two takes a phone number, starts a 60-second timer and verifies the
 * number when the telephony listener sees an incoming call. The tests cover success, a taken
 * number, a timeout and no network. Before each test, openSignUp starts the stub server, sets the
 * network country and builds SignupActivity.
 */
package in.refer247.refer.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.galvatec.callverification.CLH;

import in.refer247.refer.Accounts;
import in.refer247.refer.HomescreenActivity;
import in.refer247.refer.R;
import in.refer247.refer.SignupActivity;
import in.refer247.refer.StartApp;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.VerificationApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignupTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The telephony shadow sets the country, shows which listener is registered and fakes the
     * incoming call.
     */
    private final TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    private SignupActivity screen;

    @Before
    public void openSignUp() throws IOException {
        StartApp.server();
        // The country is set before the activity is built, so anything read during setup sees it.
        shadowOf(tel).setNetworkCountryIso("in");
        screen = Robolectric.buildActivity(SignupActivity.class).setup().get();
    }

    private Object shown() {
        // Idling first lets pending fragment transactions commit, so the lookup returns the step
        // now showing.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.signUpFl);
    }

    /** Fills step one and taps next. */
    private void stepOne(String email, String password, String confirm) {
        SignupFragmentOne one = (SignupFragmentOne) shown();
        // Clearing the confirmation first keeps next disabled while the other fields are filled,
        // even when step one is repeated with the old confirmation still typed.
        one.confPassEt.setText("");
        one.frstNameEt.setText("Sam");
        one.lstNameEt.setText("Signup");
        one.emailEt.setText(email);
        one.passEt.setText(password);
        assertFalse(one.nextBt.isEnabled());
        one.confPassEt.setText(confirm);
        // Next enables only once the confirmation is filled as well.
        assertTrue(one.nextBt.isEnabled());
        one.nextBt.performClick();
    }

    /** Step one with good details, then the number typed and verify tapped. */
    private SignupFragmentTwo verify(String email, String number) {
        stepOne(email, "password1", "password1");
        SignupFragmentTwo two = (SignupFragmentTwo) shown();
        assertFalse(two.verifyBt.isEnabled());
        two.phoneNumbEt.setText(number);
        two.verifyBt.performClick();
        assertEquals(View.VISIBLE, two.timerLayout.getVisibility());
        // Tapping verify registers the CLH listener in the background, so a ring sent before that
        // would be missed. The timer starts at "60".
        StartApp.waitFor(() -> shadowOf(tel).getListener() instanceof CLH);
        assertEquals("60", two.timertv.getText().toString());
        return two;
    }

    private void ring(String mobile) {
        // Callers pass the number with the 91 prefix, so "919811111111" stands for the typed
        // "9811111111". VerificationApi.caller turns it into the incoming number.
        shadowOf(tel).setCallState(TelephonyManager.CALL_STATE_RINGING, VerificationApi.caller(mobile));
    }

    private static void waitForAlert(String title) {
        StartApp.waitFor(() -> {
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            // Only a showing dialog with exactly this title ends the wait. String.valueOf keeps a
            // null title from failing the compare.
            return alert != null && alert.isShowing() && title.equals(String.valueOf(shadowOf(alert).getTitle()));
        });
    }

    @Test
    public void stepOneChecksTheDetailsBeforeStepTwo() {
        SignupFragmentOne one = (SignupFragmentOne) shown();
        // "sam@" is rejected, the error sits on the email field and step one stays.
        stepOne("sam@", "password1", "password1");
        assertEquals("Provide a Valid Email Address", String.valueOf(one.emailEt.getError()));
        stepOne("sam@example.com", "short1", "short1");
        assertEquals("Password should be atleast 8 characters long", String.valueOf(one.passEt.getError()));
        // A mismatch puts its error on the password field, not the confirmation, and empties the
        // confirmation.
        stepOne("sam@example.com", "password1", "password2");
        assertEquals("Password Mismatch", String.valueOf(one.passEt.getError()));
        assertEquals("", one.confPassEt.getText().toString());
        assertTrue(shown() instanceof SignupFragmentOne);

        stepOne(" sam@example.com ", "password1", "password1");
        SignupFragmentTwo two = (SignupFragmentTwo) shown();
        assertEquals("Sam", SignupFragmentTwo.getFirstName(two));
        assertEquals("sam@example.com", SignupFragmentTwo.getEmail(two));
        assertEquals("password1", SignupFragmentTwo.getPassword(two));
    }

    @Test
    public void verifiedNumberCreatesTheAccountAndOpensHome() {
        SignupFragmentTwo two = verify("sam.signup@example.com", "9811111111");
        // A ring from the typed number completes verification, creates the account, hides the
        // timer and stores the login under the Refer preferences.
        ring("919811111111");
        assertTrue(StartApp.openNext() instanceof HomescreenActivity);
        assertEquals(View.GONE, two.timerLayout.getVisibility());
        SharedPreferences prefs = context.getSharedPreferences("Refer", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("LOGIN_STATUS", false));
        assertEquals("Sam Signup", prefs.getString("CUSTOMERNAME", null));
        assertEquals("sam.signup@example.com", prefs.getString("CUSTOMERMAIL", null));
        assertEquals("9811111111", prefs.getString("CUSTOMERMOBILE", null));
    }

    @Test
    public void takenNumberShowsUserAlreadyExists() {
        // The account is created beforehand, so the number is already taken and no login may be
        // stored.
        Accounts.create("Tom", "Taken", "tom.taken@example.com", "password1", "9822222222");
        verify("new.one@example.com", "9822222222");
        ring("919822222222");
        waitForAlert("User Already Exists");
        assertFalse(context.getSharedPreferences("Refer", Context.MODE_PRIVATE).contains("LOGIN_STATUS"));
    }

    @Test
    public void noRingOrNoNetworkShowsNotVerified() {
        SignupFragmentTwo two = verify("late.ring@example.com", "9833333333");
        // Sixty seconds pass with no ring, so the timer runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitForAlert("Mobile number not verified");
        assertEquals(View.GONE, two.timerLayout.getVisibility());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // With no active network, tapping verify fails at once with the same alert and no timer.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        two.verifyBt.performClick();
        waitForAlert("Mobile number not verified");
        assertEquals(View.GONE, two.timerLayout.getVisibility());
    }
}
