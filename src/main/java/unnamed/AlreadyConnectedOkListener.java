/*
 * Closes the "Already Connected" alert built by RecommendErrorListener when its Ok button is
 * pressed, leaving the refer screen open.
 */
package unnamed;

import android.content.DialogInterface;

class AlreadyConnectedOkListener implements DialogInterface.OnClickListener {

    final RecommendErrorListener owner;

    AlreadyConnectedOkListener(RecommendErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
