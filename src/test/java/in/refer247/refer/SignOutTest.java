/*
 * Robolectric test of the home screen's navigation drawer. It opens the drawer from the home
 * button, follows the rewards and referrals-sent items, and then signs out through a confirmation
 * dialog. Declining keeps the home screen open. Confirming finishes it, opens sign-in and sets
 * LOGIN_STATUS false, so a fresh launch lands on sign-in.
 */
package in.refer247.refer;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    @Test
    public void signOutFromTheDrawerAsksFirst() throws IOException {
        StartApp.server();
        // The stored values alone open the home screen; no account with id "1" is created.
        Accounts.signIn("1", "Sam Out", "sam.out@example.com", "9000000031");
        HomescreenActivity home = Robolectric.buildActivity(HomescreenActivity.class).setup().get();
        shadowOf(home).clickMenuItem(android.R.id.home);
        StartApp.waitFor(() -> {
            // No frames are drawn here: settle the drawer's slide as drawing would.
            SystemClock.sleep(20);
            // Each poll sleeps 20 ms and advances the drawer one step, until it reports the start
            // drawer open.
            home.mDrawerLayout.computeScroll();
            return home.mDrawerLayout.isDrawerOpen(GravityCompat.START);
        });

        home.navView.getMenu().performIdentifierAction(R.id.nav_my_rewards, 0);
        assertTrue(StartApp.openNext() instanceof MyRewardsActivity);
        home.navView.getMenu().performIdentifierAction(R.id.nav_reff_sent, 0);
        assertTrue(StartApp.openNext() instanceof ReferralsSentActivity);
        home.navView.getMenu().performIdentifierAction(R.id.nav_signout, 0);
        // The negative button cancels, so the home screen is not finishing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());

        home.navView.getMenu().performIdentifierAction(R.id.nav_signout, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        assertTrue(StartApp.openNext() instanceof LoginActivity);
        // A default of true makes this fail if the key were removed instead of set false.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("Refer", Context.MODE_PRIVATE).getBoolean("LOGIN_STATUS", true));
        assertTrue(StartApp.launch() instanceof LoginActivity);
    }
}
