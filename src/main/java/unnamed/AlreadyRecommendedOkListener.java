/*
 * Dismisses the "Already Recommended" alert from RecommendErrorListener on Ok; unlike the generic
 * error path there, the refer screen is not finished.
 */
package unnamed;

import android.content.DialogInterface;

class AlreadyRecommendedOkListener implements DialogInterface.OnClickListener {

    final RecommendErrorListener owner;

    AlreadyRecommendedOkListener(RecommendErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
