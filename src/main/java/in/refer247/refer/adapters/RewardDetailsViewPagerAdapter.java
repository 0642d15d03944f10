/*
 * Supplies a ViewPager with one RewardDetailsFragment per reward, taken either from the full
 * reward list or from the eligible list, depending on which constructor built the adapter. getItem
 * packs the screen name under "SCREEN_NAME" and the reward at that position under "Single-Reward"
 * into the fragment's arguments.
 */
package in.refer247.refer.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import in.refer247.refer.fragments.RewardDetailsFragment;
import in.refer247.refer.pojo.RewardsAll;
import in.refer247.refer.pojo.RewardsEligible;

public class RewardDetailsViewPagerAdapter extends FragmentStatePagerAdapter {

    private RewardsAll allRewards;
    private RewardsEligible eligibleRewards;
    private String screenName;
    /**
     * Taken once in the constructor, so later changes to the reward list do not change the page
     * count.
     */
    int count;

    public RewardDetailsViewPagerAdapter(FragmentManager fm, RewardsAll rewards, String name) {
        super(fm);
        allRewards = rewards;
        screenName = name;
        count = allRewards.getAvailableRewards().size();
    }

    public RewardDetailsViewPagerAdapter(FragmentManager fm, RewardsEligible rewards, String name) {
        super(fm);
        eligibleRewards = rewards;
        screenName = name;
        count = eligibleRewards.getEligibleRewards().size();
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = new RewardDetailsFragment();

        Bundle bundle = new Bundle();
        // The name must match the constructor used, since only that constructor's reward object is
        // set; any other name gives a fragment with an empty bundle.
        if (screenName.equals("HomescreenFragment")) {
            bundle.putString("SCREEN_NAME", screenName);
            bundle.putParcelable("Single-Reward", allRewards.getAvailableRewards().get(position));
        } else if (screenName.equals("MyRewardsActivity")) {
            bundle.putString("SCREEN_NAME", screenName);
            bundle.putParcelable("Single-Reward", eligibleRewards.getEligibleRewards().get(position));
        }

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }
}
