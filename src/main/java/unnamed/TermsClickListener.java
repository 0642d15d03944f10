/*
 * Shows a reward's terms and conditions in an alert built from the adapter's context, with the
 * message given at construction and a Close button handled by TermsCloseListener. Each click
 * builds and shows a new dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import in.refer247.refer.adapters.MyRewardsAdapter;

public class TermsClickListener implements View.OnClickListener {

    final MyRewardsAdapter adapter;
    final String message;

    public TermsClickListener(MyRewardsAdapter adapter, String message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {

        AlertDialog.Builder termsDialog = new AlertDialog.Builder(
                MyRewardsAdapter.getContext(adapter));
        termsDialog.setTitle("Terms and Conditions");
        termsDialog.setMessage(message)
                .setPositiveButton(
                        "Close",
                        new TermsCloseListener(this));
        AlertDialog termsAlert = termsDialog.create();
        termsAlert.show();
    }
}
