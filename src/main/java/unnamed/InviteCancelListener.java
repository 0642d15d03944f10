/*
 * Handles "No" on the invite prompt from RecommendResponseListener: closes the dialog and finishes
 * the refer screen without sending an SMS.
 */
package unnamed;

import android.content.DialogInterface;

class InviteCancelListener implements DialogInterface.OnClickListener {

    final RecommendResponseListener owner;

    InviteCancelListener(RecommendResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dlg, int which) {
        dlg.dismiss();
        owner.activity.finish();
    }

}
