/*
 * onCreate inflates the layout and binds views. It then attaches an editor-action listener and a
 * text watcher to the email field and sets the button's first enabled state. sendResetRequest
 * shows a progress dialog and queues a Volley GET whose URL is Utils.url_forgot_pass followed by
 * the trimmed email. Its response and error listeners are built with this activity. showMessage
 * builds a one-button alert for any caller holding the activity. getProgressDialog and the static
 * helpers expose private state to classes outside this one.
 */
package in.refer247.refer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import in.refer247.refer.application.ReferApplication;
import in.refer247.refer.files.Utils;

import org.json.JSONObject;

import unnamed.FieldsEmptyTextWatcher;
import unnamed.ForgotPasswordDialogCancelListener;
import unnamed.ForgotPasswordEditorActionListener;
import unnamed.ForgotPasswordErrorListener;
import unnamed.ForgotPasswordResponseListener;

/**
 * Asks the server to mail a password reset to the typed email. The reset button is enabled only
 * while the email is filled; the keyboard's Go sends the request too.
 */
public class ForgotPasswordActivity extends AppCompatActivity {

    // Getting component instance.
    @InjectView(R.id.emailEt)
    protected EditText emailEt;
    @InjectView(R.id.resetBt)
    protected Button resetBt;

    private ProgressDialog progressDialog;

    public static ProgressDialog getProgressDialog(ForgotPasswordActivity activity) {
        return activity.progressDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password_activity);
        // ButterKnife.inject must follow setContentView, because it finds the views in the
        // inflated layout.
        ButterKnife.inject(this);
        // getSupportActionBar() returns null when the theme supplies no action bar, so this line
        // relies on one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressDialog = new ProgressDialog(this);
        emailEt.setOnEditorActionListener(new ForgotPasswordEditorActionListener(this));
        emailEt.addTextChangedListener(new FieldsEmptyTextWatcher(this));
        // Sets the state once before any typing, so an empty field starts with the button
        // disabled.
        checkFieldsForEmptyValues();
    }

    @OnClick(R.id.resetBt)
    public void resetButton() {
        sendResetRequest(this);
    }

    public void checkFieldsForEmptyValues() {
        // Only a completely empty string disables the button. An email of spaces still enables it,
        // and sendResetRequest then trims it to "".
        resetBt.setEnabled(!emailEt.getText().toString().equals(""));
    }

    public static void sendResetRequest(ForgotPasswordActivity activity) {
        activity.progressDialog.setMessage("Please wait...");
        activity.progressDialog.show();
        // The cast selects the constructor that takes a request body, here none for a GET.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Utils.url_forgot_pass + activity.emailEt.getText().toString().trim(), (JSONObject) null,
                new ForgotPasswordResponseListener(activity), new ForgotPasswordErrorListener(activity));
        ReferApplication.getInstance().addToRequestQueue(request);
    }

    public static void showMessage(ForgotPasswordActivity activity, Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("Ok", new ForgotPasswordDialogCancelListener(activity))
                .show();
    }
}
