/*
 * Verifies a mobile number by missed call and then posts the sign-up to the server. onCreateView
 * inflates and binds the views. onActivityCreated reads step one's four values from the arguments,
 * opens the preferences editor and the progress dialog, and keeps the verify button enabled only
 * while the number field has text. A tap on verify starts a 60-second resend countdown and hands
 * the country code plus the number to the verification library with a VerificationCallback. Static
 * methods that take the fragment expose its private state and actions. The registration request
 * carries whatever writeJSONObject has put into params and is tagged with the class name, so
 * onDestroy can cancel it.
 */
package in.refer247.refer.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.galvatec.callverification.Cognalys;

import in.refer247.refer.HomescreenActivity;
import in.refer247.refer.R;
import in.refer247.refer.application.ReferApplication;
import in.refer247.refer.files.Utils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DialogCancelListener;
import unnamed.ResendCountDownTimer;
import unnamed.SignupErrorListener;
import unnamed.SignupResponseListener;
import unnamed.SignupTextWatcherTwo;
import unnamed.VerificationCallback;

/**
 * Sign-up step two: verifies the mobile number by missed call, then registers the customer with the
 * details of step one.
 */
public class SignupFragmentTwo extends Fragment {

    // The app's keys at the missed-call verification service.
    public static final String VERIFICATION_ACCESS_TOKEN = "9f78b102d0f9096b7e493b4b11749333";
    public static final String VERIFICATION_APP_ID = "refer247android";

    @InjectView(R.id.phoneNumbEt)
    public EditText phoneNumbEt;

    @InjectView(R.id.verifyBt)
    protected Button verifyBt;

    @InjectView(R.id.timerLayout)
    public LinearLayout timerLayout;

    @InjectView(R.id.timertv)
    public TextView timertv;

    /**
     * Simple class name, used both as the Volley request tag and, in onDestroy, as the tag to
     * cancel.
     */
    private String className = getClass().getSimpleName();
    private String firstName, lastName, email, password;
    private SharedPreferences.Editor prefsEditor;
    private ProgressDialog progressDialog;
    private ResendCountDownTimer timer;
    /**
     * Request body for the registration POST; it is filled only through writeJSONObject and sent
     * as it stands when sendRegistration runs.
     */
    private JSONObject params = new JSONObject();

    // Static accessors for the fragment's private state
    public static ResendCountDownTimer getTimer(SignupFragmentTwo fragment) {
        return fragment.timer;
    }

    public static ProgressDialog getProgressDialog(SignupFragmentTwo fragment) {
        return fragment.progressDialog;
    }

    public static String getFirstName(SignupFragmentTwo fragment) {
        return fragment.firstName;
    }

    public static String getLastName(SignupFragmentTwo fragment) {
        return fragment.lastName;
    }

    public static String getEmail(SignupFragmentTwo fragment) {
        return fragment.email;
    }

    public static String getPassword(SignupFragmentTwo fragment) {
        return fragment.password;
    }

    /**
     * These three ignore their argument and read the device model, the OS release and the default
     * locale at call time.
     */
    public static String getDeviceModel(SignupFragmentTwo fragment) {
        return Build.MODEL;
    }

    public static String getOsVersion(SignupFragmentTwo fragment) {
        return Build.VERSION.RELEASE;
    }

    public static String getUserLocale(SignupFragmentTwo fragment) {
        return Locale.getDefault().toString();
    }

    public static SharedPreferences.Editor getPrefsEditor(SignupFragmentTwo fragment) {
        return fragment.prefsEditor;
    }

    public static void refreshVerifyButton(SignupFragmentTwo fragment) {
        // Only an exactly empty field disables the button; a field of spaces still enables it.
        fragment.verifyBt.setEnabled(!fragment.phoneNumbEt.getText().toString().equals(""));
    }

    public static void submitRegistration(SignupFragmentTwo fragment) {
        fragment.sendRegistration();
    }

    public static void openHome(SignupFragmentTwo fragment) {
        Intent intent = new Intent(fragment.getActivity(), HomescreenActivity.class);
        // NEW_TASK with CLEAR_TASK starts home in a fresh task and finishes the activities beneath
        // it, so Back cannot return to sign-up.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.signup_fragment_two, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must be non-null or this throws a NullPointerException; a missing key
        // just leaves that field null.
        firstName = getArguments().getString("FIRST_NAME");
        lastName = getArguments().getString("LAST_NAME");
        email = getArguments().getString("EMAIL");
        password = getArguments().getString("PASSWORD");
        // Only an editor is opened here; nothing is written or committed in this file.
        prefsEditor = getActivity().getSharedPreferences("Refer", Context.MODE_PRIVATE).edit();
        progressDialog = new ProgressDialog(getActivity());
        phoneNumbEt.addTextChangedListener(new SignupTextWatcherTwo(this));
        // The watcher reacts only to later edits, so the button's starting state is set here once.
        refreshVerifyButton(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the same tag that sendRegistration used, so a pending registration can be
        // cancelled along with the fragment.
        ReferApplication.getInstance().cancelPendingRequests(className);
    }

    @OnClick(R.id.verifyBt)
    public void verifyButton() {
        // 60000 ms in 1000 ms steps gives 60 ticks; a new timer is made on every tap.
        timer = new ResendCountDownTimer(this, 60000, 1000);
        timerLayout.setVisibility(View.VISIBLE);
        timer.start();
        // The library's country code is prefixed to the typed digits, e.g. "91" + "9800000001"
        // gives "919800000001".
        Cognalys.verifyMobileNumber(getActivity(),
                Cognalys.getCountryCode(getActivity()) + phoneNumbEt.getText().toString(),
                VERIFICATION_ACCESS_TOKEN, VERIFICATION_APP_ID, new VerificationCallback(this));
    }

    /**
     * A key written twice keeps its last value; a JSONException is printed and otherwise ignored.
     */
    public void writeJSONObject(String key, String value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void alertDialog(Context context, String title, String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(title)
                .setMessage(message)
                .setPositiveButton("Ok", new DialogCancelListener(this));
        alertDialog.create().show();
    }

    private void sendRegistration() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                Utils.url_server + "rewardsapp/r1/customers", params,
                new SignupResponseListener(this), new SignupErrorListener(this));
        // 20 s timeout and one retry. On retry Volley grows the timeout by 20000 × 1.0, so the
        // second attempt waits 40 s.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
        ReferApplication.getInstance().addToRequestQueue(request, className);
    }
}
