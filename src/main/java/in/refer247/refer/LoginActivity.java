/*
 * Sign-in screen with two request paths. The form path posts email and password as JSON to
 * Utils.url_server + "rewardsapp/r1/login". The Facebook path asks LoginManager for the "email"
 * permission, and the result reaches FacebookLoginCallback only because onActivityResult forwards
 * it to callbackManager. loginWithEmail posts an email-only body to "rewardsapp/r1/emailLogin".
 * Response and error listeners are built with this activity. The static helpers open alerts or the
 * home screen, and the accessors expose the tag, progress dialog and prefs editor to code outside
 * the class.
 */
package in.refer247.refer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

import in.refer247.refer.application.ReferApplication;
import in.refer247.refer.files.Utils;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClearPasswordListener;
import unnamed.FacebookLoginCallback;
import unnamed.LoginErrorListener;
import unnamed.LoginFailureListener;
import unnamed.LoginResponseListener;
import unnamed.LoginSuccessListener;
import unnamed.SignupRedirectListener;

/**
 * Sign-in screen: email and password, or Facebook, whose email then signs in through the email
 * login. The sign-in button is enabled only while both fields are filled.
 */
public class LoginActivity extends AppCompatActivity {

    // Getting component instance.
    @InjectView(R.id.emailEt)
    protected EditText emailEt;
    @InjectView(R.id.passwordEt)
    public EditText passwordEt;
    @InjectView(R.id.signInBt)
    protected Button signInBt;
    @InjectView(R.id.forgotPassTv)
    protected TextView forgotPassTv;
    @InjectView(R.id.signUpTv)
    protected TextView signUpTv;
    @InjectView(R.id.fbLoginBt)
    protected Button fbLoginBt;

    private String tag;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private ProgressDialog progressDialog;
    /**
     * Created in onCreate and kept for the activity's life. It is the object onActivityResult
     * hands Facebook's result to.
     */
    private CallbackManager callbackManager;

    // Static accessors for the listeners in unnamed
    public static String getLogTag(LoginActivity activity) {
        return activity.tag;
    }

    public static ProgressDialog getProgressDialog(LoginActivity activity) {
        return activity.progressDialog;
    }

    public static SharedPreferences.Editor getPrefsEditor(LoginActivity activity) {
        return activity.prefsEditor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        ButterKnife.inject(this);

        tag = this.getClass().getSimpleName();
        prefs = getSharedPreferences("Refer", MODE_PRIVATE);
        // The editor is created once and shared through getPrefsEditor. Nothing is saved until
        // someone commits or applies it.
        prefsEditor = prefs.edit();
        progressDialog = new ProgressDialog(this);

        callbackManager = CallbackManager.Factory.create();
        // The callback is tied to this activity's callbackManager, so it hears only results
        // forwarded by this instance.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));

        // Both fields share one watcher, so an edit in either re-evaluates the button.
        emailEt.addTextChangedListener(textWatcher);
        passwordEt.addTextChangedListener(textWatcher);
        // Sets the initial state before any typing, so the button starts disabled while either
        // field is empty.
        updateSignInButton();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the Facebook login result never reaches the registered
        // callback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.signInBt)
    public void signIn() {
        JSONObject params = new JSONObject();
        try {
            // The email is trimmed but the password is sent exactly as typed, so leading or
            // trailing spaces in it count.
            params.put("emailAddress", emailEt.getText().toString().trim());
            params.put("password", passwordEt.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        progressDialog.setMessage("Signing in...");
        progressDialog.show();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, Utils.url_server + "rewardsapp/r1/login", params,
                new LoginResponseListener(this), new LoginFailureListener(this));
        ReferApplication.getInstance().addToRequestQueue(request);
    }

    @OnClick(R.id.fbLoginBt)
    public void facebookLogin() {
        // Only the "email" read permission is requested. The outcome arrives later through
        // onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
    }

    @OnClick(R.id.forgotPassTv)
    public void forgotPassword() {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    @OnClick(R.id.signUpTv)
    public void signUp() {
        startActivity(new Intent(this, SignupActivity.class));
    }

    /**
     * Only afterTextChanged acts. The other two callbacks exist because the interface requires
     * them.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSignInButton();
        }
    };

    private void updateSignInButton() {
        // A field holding only spaces counts as filled here, although signIn then trims such an
        // email to "".
        signInBt.setEnabled(!emailEt.getText().toString().equals("") && !passwordEt.getText().toString().equals(""));
    }

    /**
     * The dialog attaches to context, while the Ok button's ClearPasswordListener is built from
     * activity.
     */
    public static void showAlert(LoginActivity activity, Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Ok", new ClearPasswordListener(activity))
                .show();
    }

    public static void showRegistrationAlert(LoginActivity activity, Context context, String title, String message, String email) {
        // Cancel has a null listener, so it only dismisses. Sign Up passes the email on to
        // SignupRedirectListener.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Sign Up", new SignupRedirectListener(activity, email))
                .setNegativeButton("Cancel", null)
                .show();
    }

    public static void openHomescreen(LoginActivity activity) {
        Intent intent = new Intent(activity, HomescreenActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task before HomescreenActivity starts, so Back from
        // the home screen does not return to login. finish() ends this instance explicitly.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void loginWithEmail(LoginActivity activity, String email) {
        JSONObject params = new JSONObject();
        try {
            // Only the email is sent, with no password. Both response listeners are also given the
            // email.
            params.put("emailAddress", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.progressDialog.setMessage("Signing in...");
        activity.progressDialog.show();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, Utils.url_server + "rewardsapp/r1/emailLogin", params,
                new LoginSuccessListener(activity, email), new LoginErrorListener(activity, email));
        ReferApplication.getInstance().addToRequestQueue(request);
    }
}
