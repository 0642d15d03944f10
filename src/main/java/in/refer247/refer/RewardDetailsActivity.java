/*
 * Shows the details of rewards as pages in a ViewPager, opened from either the home screen or the
 * my-rewards list. onCreate reads SCREEN_NAME to decide whether the "Reward" extra is a RewardsAll
 * or a RewardsEligible parcelable, builds a RewardDetailsViewPagerAdapter from it together with
 * the same screen name, and then opens the page given by ITEM_POS.
 */
package in.refer247.refer;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.refer247.refer.adapters.RewardDetailsViewPagerAdapter;
import in.refer247.refer.pojo.RewardsAll;
import in.refer247.refer.pojo.RewardsEligible;

public class RewardDetailsActivity extends AppCompatActivity {

    // Getting component instance.
    @InjectView(R.id.toolbar)
    protected Toolbar toolbar;
    private ActionBar actionBar;
    @InjectView(R.id.pager)
    protected ViewPager viewPager;

    // Additional variables
    private RewardsEligible rewardsEligible;
    private RewardsAll rewardsAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_details_activity);
        ButterKnife.inject(this);

        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ico_arrow_back);

        // The launching Intent must carry extras including SCREEN_NAME, since fromFragment is
        // dereferenced without a null check.
        Bundle data = getIntent().getExtras();
        String fromFragment = data.getString("SCREEN_NAME");
        // getInt returns 0 when ITEM_POS is absent, which opens the first page.
        int currentItem = data.getInt("ITEM_POS");

        // Only these two exact names are handled; any other value leaves the pager without an
        // adapter.
        if (fromFragment.equals("HomescreenFragment")) {
            rewardsAll = data.getParcelable("Reward");
            RewardDetailsViewPagerAdapter adapter = new RewardDetailsViewPagerAdapter(getSupportFragmentManager(),
                    rewardsAll, fromFragment);
            viewPager.setAdapter(adapter);
        } else if (fromFragment.equals("MyRewardsActivity")) {
            rewardsEligible = data.getParcelable("Reward");
            RewardDetailsViewPagerAdapter adapter = new RewardDetailsViewPagerAdapter(getSupportFragmentManager(),
                    rewardsEligible, fromFragment);
            viewPager.setAdapter(adapter);
        }
        // Called after setAdapter so the position refers to the adapter's pages.
        viewPager.setCurrentItem(currentItem);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
