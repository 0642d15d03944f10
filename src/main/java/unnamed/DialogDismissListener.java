/*
 * Dialog button handler that closes the dialog with dismiss, which skips the cancel callback that
 * DialogCancelListener's cancel call would trigger.
 */
package unnamed;

import android.content.DialogInterface;

import in.refer247.refer.fragments.RewardDetailsFragment;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    final RewardDetailsFragment fragment;
    public DialogDismissListener(RewardDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

    }
}
