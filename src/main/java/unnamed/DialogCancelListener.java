/*
 * Dialog button handler that cancels the dialog it belongs to, so any cancel listener on that
 * dialog fires before it closes.
 */
package unnamed;

import android.content.DialogInterface;

import in.refer247.refer.fragments.SignupFragmentTwo;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    final SignupFragmentTwo fragment;
    public DialogCancelListener(SignupFragmentTwo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
