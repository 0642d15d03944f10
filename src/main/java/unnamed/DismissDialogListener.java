/*
 * Dialog button handler for the refer screen that only dismisses the dialog, leaving the activity
 * and its state untouched.
 */
package unnamed;

import android.content.DialogInterface;

import in.refer247.refer.ReferActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    final ReferActivity activity;

    public DismissDialogListener(ReferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }

}
