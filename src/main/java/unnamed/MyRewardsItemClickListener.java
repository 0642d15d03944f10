/*
 * Opens the reward details screen for a tapped row of the rewards list. It passes the screen name,
 * the whole rewards object and the tapped position, so the details screen selects the item itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import in.refer247.refer.MyRewardsActivity;
import in.refer247.refer.RewardDetailsActivity;

public class MyRewardsItemClickListener implements AdapterView.OnItemClickListener {

    final MyRewardsActivity activity;

    public MyRewardsItemClickListener(MyRewardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Intent rewardIntent = new Intent(activity, RewardDetailsActivity.class);
        rewardIntent.putExtra("SCREEN_NAME", MyRewardsActivity.getScreenName(activity));
        // The whole rewards object goes along rather than one reward, so the position extra is
        // what selects the item.
        rewardIntent.putExtra("Reward", MyRewardsActivity.getRewards(activity));
        rewardIntent.putExtra("ITEM_POS", position);
        activity.startActivity(rewardIntent);
    }
}
