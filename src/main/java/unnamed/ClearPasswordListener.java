/*
 * Dialog button handler for the login screen that empties the password field, where null is shown
 * as empty text, and then cancels the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import in.refer247.refer.LoginActivity;

public class ClearPasswordListener implements DialogInterface.OnClickListener {

    final LoginActivity activity;

    public ClearPasswordListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.passwordEt.setText(null);
        dialog.cancel();
    }
}
