/*
 * Reacts to the phone verification result for the second signup step. Both outcomes stop the
 * resend countdown and hide its layout. Success shows a registering dialog, writes the signup
 * fields and device details into the fragment's request JSON, then submits registration. Failure
 * logs each error and shows an alert.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.galvatec.interfaces.VerificationListner;

import in.refer247.refer.fragments.SignupFragmentTwo;

import java.util.ArrayList;

public class VerificationCallback implements VerificationListner {
    final SignupFragmentTwo fragment;
    public VerificationCallback(SignupFragmentTwo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVerificationStarted() {

    }

    @Override
    public void onVerificationSuccess() {
        // Cancelling the timer first stops further onTick and onFinish calls, so it cannot touch
        // the layout after this.
        SignupFragmentTwo.getTimer(fragment).cancel();
        fragment.timerLayout.setVisibility(View.GONE);
        SignupFragmentTwo.getProgressDialog(fragment).setMessage("Registering...");
        SignupFragmentTwo.getProgressDialog(fragment).show();
        // Every field is written before submitRegistration so the request carries all of them.
        fragment.writeJSONObject("firstName",SignupFragmentTwo.getFirstName(fragment));
        fragment.writeJSONObject("lastName",SignupFragmentTwo.getLastName(fragment));
        fragment.writeJSONObject("emailAddress",SignupFragmentTwo.getEmail(fragment));
        fragment.writeJSONObject("password",SignupFragmentTwo.getPassword(fragment));
        // The phone number is read from the text field at this moment rather than from a stored
        // value.
        fragment.writeJSONObject("phoneNumber",fragment.phoneNumbEt.getText().toString());
        // The client version is the fixed string 1.00, sent with every registration.
        fragment.writeJSONObject("clientVersion","1.00");
        fragment.writeJSONObject("deviceModel", SignupFragmentTwo.getDeviceModel(fragment));
        fragment.writeJSONObject("osVersion", SignupFragmentTwo.getOsVersion(fragment));
        fragment.writeJSONObject("userLocale", SignupFragmentTwo.getUserLocale(fragment));
        SignupFragmentTwo.submitRegistration(fragment);
    }

    @Override
    public void onVerificationFailed(ArrayList<String> errors) {
        SignupFragmentTwo.getTimer(fragment).cancel();
        fragment.timerLayout.setVisibility(View.GONE);
        // An empty errors list logs nothing, but the alert below still appears.
        for (String error : errors) {
            Log.d("abx", "error:" + error);
        }

        fragment.alertDialog(fragment.getActivity(), "Mobile number not verified", "Something went wrong.\n please try again");
    }
}
