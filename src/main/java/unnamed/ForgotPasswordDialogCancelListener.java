/*
 * Dialog button handler that cancels the dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import in.refer247.refer.ForgotPasswordActivity;

public class ForgotPasswordDialogCancelListener implements DialogInterface.OnClickListener {
    final ForgotPasswordActivity activity;

    public ForgotPasswordDialogCancelListener(final ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        // cancel(), unlike dismiss(), also runs any cancel listener set on the dialog.
        dialogInterface.cancel();
    }
}
