/*
 * Volley error callback for the password reset request. It picks a user message from the HTTP
 * status and then dismisses the activity's progress dialog.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.refer247.refer.ForgotPasswordActivity;

public class ForgotPasswordErrorListener implements Response.ErrorListener {
    final ForgotPasswordActivity activity;

    public ForgotPasswordErrorListener(final ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        final NetworkResponse networkResponse = volleyError.networkResponse;
        // A null networkResponse means no HTTP reply arrived, and that is reported as a connection
        // problem.
        if (networkResponse != null) {
            // Status 555 shows the no-account message through showMessage and 404 shows a toast;
            // any other status shows nothing, but the dialog still closes.
            if (networkResponse.statusCode == 555) {
                ForgotPasswordActivity.showMessage(this.activity, this.activity, "We couldn't find any account with that email address.");
            }
            else if (networkResponse.statusCode == 404) {
                Toast.makeText(this.activity, "Something went awry! Please try again Later.", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(this.activity, "Bad Internet Connection", Toast.LENGTH_SHORT).show();
        }
        // Runs after every branch, so the progress dialog is closed whatever the error was.
        ForgotPasswordActivity.getProgressDialog(this.activity).dismiss();
    }
}
