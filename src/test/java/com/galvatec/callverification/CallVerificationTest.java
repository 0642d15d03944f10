/*
 * Exercises the missed-call verification library against the local server started by
 * StartApp.server(). A listener records outcomes, telephony is driven through Robolectric shadows,
 * and waitFor spins the main looper until replies arrive. One test verifies twice and checks the
 * analytics updates the server receives. One walks the failure codes for empty input, an unknown
 * token, a timeout and no network. One clicks both buttons of the GPS settings prompt in its two
 * forms.
 */
package com.galvatec.callverification;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.galvatec.interfaces.VerificationListner;

import in.refer247.refer.StartApp;
import in.refer247.refer.fragments.SignupFragmentTwo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.VerificationApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallVerificationTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Success adds "verified" and failure adds the error codes, so each assertion compares the
     * full sequence of callbacks.
     */
    private final List<String> outcome = new ArrayList<>();
    private final VerificationListner listener = new VerificationListner() {
        public void onVerificationStarted() {
        }

        public void onVerificationSuccess() {
            outcome.add("verified");
        }

        public void onVerificationFailed(ArrayList<String> errors) {
            outcome.addAll(errors);
        }
    };

    /**
     * The app id is fixed to the fragment's, so only the number and the token vary between calls.
     */
    private void verify(String mobile, String token) {
        Cognalys.verifyMobileNumber(context, mobile, token, SignupFragmentTwo.VERIFICATION_APP_ID, listener);
    }

    @Test
    public void verifiesByMissedCallThenKnowsTheUserAndSendsAnalytics() throws Exception {
        // Must run first so that verification and analytics requests reach the local server.
        StartApp.server();
        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A network country of "in" makes getCountryCode return "91". That code is prefixed to the
        // digits, as verifyButton does.
        shadowOf(tel).setNetworkCountryIso("in");
        assertEquals("91", Cognalys.getCountryCode(context));
        assertNull(Cognalys.getUserID(context));
        String mobile = Cognalys.getCountryCode(context) + "9800000001";
        verify(mobile, SignupFragmentTwo.VERIFICATION_ACCESS_TOKEN);
        // Ringing is heard only once the library has registered its CLH listener with
        // TelephonyManager, so the call is simulated after that.
        StartApp.waitFor(() -> shadowOf(tel).getListener() instanceof CLH);
        shadowOf(tel).setCallState(TelephonyManager.CALL_STATE_RINGING, VerificationApi.caller(mobile));
        StartApp.waitFor(() -> !outcome.isEmpty());
        assertEquals(Arrays.asList("verified"), outcome);
        String userId = Cognalys.getUserID(context);

        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.5);
        here.setLongitude(77.25);
        // GPS is enabled and given a last-known fix before analytics starts, so the update can
        // carry it. 12.5 and 77.25 are exact in binary, so they arrive as those strings.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Cognalys.enableAnalytics(context, true, false);
        StartApp.waitFor(() -> VerificationApi.lastUpdate(userId) != null);
        Map<String, String> sent = VerificationApi.lastUpdate(userId);
        assertEquals("12.5", sent.get("lat"));
        assertEquals("77.25", sent.get("lon"));
        // With the flags true, false the update has a location but no package name.
        assertFalse(sent.containsKey("package"));
        Cognalys.enableAnalytics(context, false, true);
        // The flags false, true add the app's package name to a later update.
        StartApp.waitFor(() -> VerificationApi.lastUpdate(userId).containsKey("package"));
        assertEquals("in.refer247.refer", VerificationApi.lastUpdate(userId).get("package"));

        outcome.clear();
        // Without this reference, the wait below would end at once on the listener left from the
        // first verification.
        Object before = shadowOf(tel).getListener();
        // A number with a leading "+" verifies too.
        verify("+919800000003", SignupFragmentTwo.VERIFICATION_ACCESS_TOKEN);
        StartApp.waitFor(() -> shadowOf(tel).getListener() instanceof CLH && shadowOf(tel).getListener() != before);
        shadowOf(tel).setCallState(TelephonyManager.CALL_STATE_RINGING, VerificationApi.caller("+919800000003"));
        StartApp.waitFor(() -> !outcome.isEmpty());
        assertEquals(Arrays.asList("verified"), outcome);
    }

    @Test
    public void reportsEmptyInputNoNetworkTimeoutAndFailedReplies() throws Exception {
        StartApp.server();
        // No waitFor here: an empty number and an empty token each report "555" at once, before
        // any request.
        verify("", SignupFragmentTwo.VERIFICATION_ACCESS_TOKEN);
        verify("919800000002", "");
        assertEquals(Arrays.asList("555", "555"), outcome);

        outcome.clear();
        verify("919800000002", "unknown-token");
        // An unknown token fails only after the server replies, so this case needs the wait.
        StartApp.waitFor(() -> !outcome.isEmpty());
        assertEquals(Arrays.asList("601"), outcome);

        outcome.clear();
        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        verify("919800000002", SignupFragmentTwo.VERIFICATION_ACCESS_TOKEN);
        StartApp.waitFor(() -> shadowOf(tel).getListener() instanceof CLH);
        // A ring from another number does not verify; after 60 s on the main looper the library
        // reports "551".
        shadowOf(tel).setCallState(TelephonyManager.CALL_STATE_RINGING, "+19990000000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(Arrays.asList("551"), outcome);
        // Once timed out, a ring from the right number adds nothing further.
        shadowOf(tel).setCallState(TelephonyManager.CALL_STATE_RINGING, VerificationApi.caller("919800000002"));
        assertEquals(Arrays.asList("551"), outcome);

        outcome.clear();
        // With no active network, "500" comes back at once.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        verify("919800000002", SignupFragmentTwo.VERIFICATION_ACCESS_TOKEN);
        assertEquals(Arrays.asList("500"), outcome);
    }

    /**
     * Clicks a button of the newest dialog and idles the main looper so its handler runs; callers
     * then check that the returned dialog closed.
     */
    private static AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void gpsPromptsOpenLocationSettingsOrClose() {
        // A real activity is needed because the prompt's positive button starts the settings
        // screen from it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GPT gpt = new GPT(activity);
        gpt.showSettingsAlert();
        assertFalse(click(DialogInterface.BUTTON_NEGATIVE).isShowing());
        gpt.showSettingsAlert(7);
        assertFalse(click(DialogInterface.BUTTON_NEGATIVE).isShowing());
        // Neither negative click started anything.
        assertNull(shadowOf(activity).getNextStartedActivity());

        gpt.showSettingsAlert();
        assertFalse(click(DialogInterface.BUTTON_POSITIVE).isShowing());
        // The form without a code uses startActivity; the form with 7 uses startActivityForResult
        // and passes 7 as its request code.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        gpt.showSettingsAlert(7);
        assertFalse(click(DialogInterface.BUTTON_POSITIVE).isShowing());
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", settings.intent.getAction());
        assertEquals(7, settings.requestCode);
    }
}
