/*
 * Handles the register button of the not-registered alert: cancels the dialog and opens the signup
 * screen with the email under the EMAIL extra, leaving the login screen on the back stack.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import in.refer247.refer.LoginActivity;
import in.refer247.refer.SignupActivity;

public class SignupRedirectListener implements DialogInterface.OnClickListener {

    final LoginActivity activity;
    final String email;

    public SignupRedirectListener(LoginActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(activity, SignupActivity.class);

        intent.putExtra("EMAIL", email);
        activity.startActivity(intent);

    }
}
