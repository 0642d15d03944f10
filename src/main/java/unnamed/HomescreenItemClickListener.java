/*
 * Opens the reward details screen when a home-screen row is tapped, passing the fragment's screen
 * name, the whole rewards response and the tapped position as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import in.refer247.refer.RewardDetailsActivity;
import in.refer247.refer.fragments.HomescreenFragment;

public class HomescreenItemClickListener implements AdapterView.OnItemClickListener {
    final HomescreenFragment fragment;
    public HomescreenItemClickListener(HomescreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i=new Intent(fragment.getActivity(),RewardDetailsActivity.class);
        i.putExtra("SCREEN_NAME",HomescreenFragment.getScreenName(fragment));
        i.putExtra("Reward", HomescreenFragment.getRewardsAll(fragment));
        // The position is the tapped row's index, sent alongside the full rewards object rather
        // than the single reward.
        i.putExtra("ITEM_POS",position);
        fragment.startActivity(i);
    }

}
