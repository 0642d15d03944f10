/*
 * Close button handler for the terms alert from TermsClickListener; it only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

class TermsCloseListener implements DialogInterface.OnClickListener {

    final TermsClickListener owner;

    TermsCloseListener(TermsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
