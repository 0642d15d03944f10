/*
 * Navigation drawer handler for HomescreenActivity. It logs the chosen item under the activity's
 * log tag and closes the drawer. It then opens the rewards screen or the referrals-sent screen, or
 * signs out, depending on the item id.
 */
package unnamed;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.util.Log;
import android.view.MenuItem;

import in.refer247.refer.HomescreenActivity;
import in.refer247.refer.MyRewardsActivity;
import in.refer247.refer.R;
import in.refer247.refer.ReferralsSentActivity;

public class HomescreenNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    final HomescreenActivity activity;

    public HomescreenNavigationListener(final HomescreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem menuItem) {
        Log.i(HomescreenActivity.getLogTag(this.activity), menuItem.toString());
        // The drawer is closed before the switch, so it closes for every item, including ids that
        // match no case.
        this.activity.mDrawerLayout.closeDrawers();
        switch (menuItem.getItemId()) {
            case R.id.nav_my_rewards: {
                this.activity.startActivity(new Intent(this.activity, MyRewardsActivity.class));
                return true;
            }
            case R.id.nav_reff_sent: {
                this.activity.startActivity(new Intent(this.activity, ReferralsSentActivity.class));
                return true;
            }
            case R.id.nav_signout: {
                // Sign-out goes through a static helper on the activity rather than starting a
                // screen.
                HomescreenActivity.logout(this.activity);
                return true;
            }
            // Every branch returns true, so even an unmatched item is treated as handled and shown
            // as selected.
            default: {
                return true;
            }
        }
    }
}
