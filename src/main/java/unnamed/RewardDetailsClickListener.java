/*
 * Handles the main button on the reward details screen, choosing the action by the name of the
 * screen that opened it. From the home screen it opens the refer screen with the reward's
 * business, product and id. From the rewards list screen it builds a redeem request body and sends
 * it. Any other name does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import in.refer247.refer.ReferActivity;
import in.refer247.refer.fragments.RewardDetailsFragment;

import org.json.JSONObject;

public class RewardDetailsClickListener implements View.OnClickListener {
    final RewardDetailsFragment fragment;
    final String screenName;
    public RewardDetailsClickListener(RewardDetailsFragment fragment, String screenName) {
        this.fragment = fragment;
        this.screenName = screenName;
    }

    @Override
    public void onClick(View v) {

        // The names are compared exactly, including case, against the strings the opening screens
        // pass.
        if(screenName.equals("HomescreenFragment")){
            Intent i=new Intent(fragment.getActivity(),ReferActivity.class);
            i.putExtra("businessName", RewardDetailsFragment.getBusinessName(fragment));
            i.putExtra("productName", RewardDetailsFragment.getProductName(fragment));
            i.putExtra("rewardId", RewardDetailsFragment.getRewardId(fragment));
            fragment.startActivity(i);
        }else if(screenName.equals("MyRewardsActivity")){
            // A fresh JSONObject replaces any earlier body before the three fields go in, so a
            // repeated tap carries no leftover keys.
            RewardDetailsFragment.setRequestJson(fragment, new JSONObject());
            // The business name is sent under the key merchantName.
            RewardDetailsFragment.putJsonValue(fragment, "merchantName", RewardDetailsFragment.getBusinessName(fragment));
            RewardDetailsFragment.putJsonValue(fragment, "rewardId", RewardDetailsFragment.getRewardId(fragment));
            RewardDetailsFragment.putJsonValue(fragment, "productName",RewardDetailsFragment.getProductName(fragment));
            RewardDetailsFragment.sendRedeemRequest(fragment);
        }
    }

}
