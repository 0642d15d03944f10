/*
 * Dialog button handler for HomescreenActivity that cancels the dialog on any button press, which
 * also fires its cancel listener.
 */
package unnamed;

import android.content.DialogInterface;

import in.refer247.refer.HomescreenActivity;

public class HomescreenDialogCancelListener implements DialogInterface.OnClickListener {
    final HomescreenActivity activity;

    public HomescreenDialogCancelListener(final HomescreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.cancel();
    }
}
