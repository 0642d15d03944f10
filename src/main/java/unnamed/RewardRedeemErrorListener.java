/*
 * Handles a failed redeem request. It first closes the progress dialog. Then, when the server sent
 * a body whose status code is 555, it maps the status title to a user message shown in a dialog.
 * Other codes and a missing response close the dialog without any message.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.refer247.refer.fragments.RewardDetailsFragment;

public class RewardRedeemErrorListener implements Response.ErrorListener {
    final RewardDetailsFragment fragment;
    public RewardRedeemErrorListener(RewardDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        RewardDetailsFragment.getProgressDialog(fragment).dismiss();
        if (error.networkResponse != null) {
            // The body bytes are decoded with the platform default charset and must hold a status
            // object with statusCode and title, or parsing throws.
            String jre= new String(error.networkResponse.data);
            JsonObject resBody= new JsonParser().parse(jre).getAsJsonObject();
            JsonObject refresStatusObj=resBody.get("status").getAsJsonObject();
            String refresCode= refresStatusObj.get("statusCode").getAsString();
            String refresStatus = refresStatusObj.get("title").getAsString();

            // 555 is the code inside the response body, not the HTTP status.
            if (Integer.parseInt(refresCode) == 555) {
                String msg;

                // Titles are matched ignoring case, and any unknown title falls back to a generic
                // retry message.
                if(refresStatus.equalsIgnoreCase("Reward Expired"))
                    msg = "This reward was expired.";
                else if(refresStatus.equalsIgnoreCase("Product not found"))
                    msg = "The product for the reward was not found.";
                else if(refresStatus.equalsIgnoreCase("You have already requested this reward"))
                    msg = "You have already sent a request to redeem this reward.";
                else
                    msg = "oops! something went wrong. Please try again.";

                // Passes true here, where the success path passes false; what the flag does is
                // decided inside showMessageDialog.
                RewardDetailsFragment.showMessageDialog(fragment, msg, true);

            }

        }

    }
}
