/*
 * On a successful redeem response, closes the progress dialog, disables the refer button and shows
 * a confirmation dialog.
 */
package unnamed;

import com.android.volley.Response;

import in.refer247.refer.fragments.RewardDetailsFragment;

import org.json.JSONObject;

public class RewardRedeemResponseListener implements Response.Listener {
    final RewardDetailsFragment fragment;
    public RewardRedeemResponseListener(RewardDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The body's content is never read; reaching this callback counts as success.
        onRedeemSuccess((JSONObject) response);
    }

    public void onRedeemSuccess(JSONObject response) {
        RewardDetailsFragment.getProgressDialog(fragment).dismiss();
        fragment.refAFrdNowFl.setEnabled(false);
        RewardDetailsFragment.showMessageDialog(fragment, "A request was sent successfully to redeem this reward", false);

    }
}
