/*
 * Starts the refer flow for one reward row of the home screen list. It looks up the reward at the
 * position fixed when the listener was created and passes its business name, product name and
 * reward ID to ReferActivity as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import in.refer247.refer.ReferActivity;
import in.refer247.refer.adapters.HomescreenLvAdapter;
import in.refer247.refer.pojo.RewardsAll;

public class RewardClickListener implements View.OnClickListener {

    final HomescreenLvAdapter adapter;
    /**
     * Fixed at creation, so the listener must be rebuilt when the row is bound to another
     * position.
     */
    final int position;

    public RewardClickListener(HomescreenLvAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // The adapter's list is raw, so each item is cast to RewardsAll.Reward.
        String businessName = ((RewardsAll.Reward) HomescreenLvAdapter.getRewards(adapter).get(position)).getBusinessName();
        String productName = ((RewardsAll.Reward) HomescreenLvAdapter.getRewards(adapter).get(position)).getProductName();
        String rewardID = ((RewardsAll.Reward) HomescreenLvAdapter.getRewards(adapter).get(position)).getRewardId();

        Intent refIntent = new Intent(HomescreenLvAdapter.getContext(adapter), ReferActivity.class);
        refIntent.putExtra("businessName", businessName);
        refIntent.putExtra("productName", productName);
        refIntent.putExtra("rewardId", rewardID);
        HomescreenLvAdapter.getContext(adapter).startActivity(refIntent);
    }
}
