/*
 * Follows a reward from its home row to the details pager and then to the refer screen. The "Get
 * this reward" button starts an activity carrying the product name. Clicking row 1 opens the
 * details on page 1. The refer button on page 2 starts ReferActivity with the business, product
 * and reward id, and the details screen stays open.
 */
package in.refer247.refer.fragments;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import in.refer247.refer.R;
import in.refer247.refer.ReferActivity;
import in.refer247.refer.RewardDetailsActivity;
import in.refer247.refer.StartApp;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RewardDetailsTest {

    /** The details page the pager shows at this position. */
    public static RewardDetailsFragment page(RewardDetailsActivity details, int position) {
        // Moving the pager and idling the main looper lets the pager create the page.
        // instantiateItem then hands back the fragment already made for that position.
        ViewPager pager = (ViewPager) details.findViewById(R.id.pager);
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (RewardDetailsFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, position);
    }

    /**
     * Each call consumes one recorded start, so calls must follow the order in which the app
     * started activities.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aRowOpensItsDetailsWhichSwipeAndReferTheShownReward() throws IOException {
        StartApp.server();
        HomescreenFragment home = HomeTest.openHome();
        StartApp.waitFor(() -> home.rewLv.getAdapter() != null);
        home.rewLv.getAdapter().getView(0, null, home.rewLv).findViewById(R.id.getThisRewBt).performClick();
        // The click only records the intent. Nothing opens, so the home screen is still in place
        // for the row click.
        assertEquals("Cappuccino", nextStarted().getStringExtra("productName"));

        // Clicking position 1 records the details start, and openNext then launches it.
        home.rewLv.performItemClick(null, 1, 0);
        RewardDetailsActivity details = (RewardDetailsActivity) StartApp.openNext();
        assertEquals(1, ((ViewPager) details.findViewById(R.id.pager)).getCurrentItem());
        String shown = StartApp.screenText(page(details, 1).getView());
        assertTrue(shown.startsWith("20% off a Club Sandwich\nby Green Leaf Cafe\nA fifth off your next club sandwich.\nRefer a friend now"));

        RewardDetailsFragment next = page(details, 2);
        assertTrue(StartApp.screenText(next.getView()).contains("One month free\nby City Fitness\nA month of gym membership on us.\nTerms and Conditions\nNew members' friends only."));
        next.refAFrdNowFl.performClick();
        Intent refer = nextStarted();
        assertEquals(ReferActivity.class.getName(), refer.getComponent().getClassName());
        assertEquals("City Fitness", refer.getStringExtra("businessName"));
        assertEquals("Monthly Membership", refer.getStringExtra("productName"));
        assertEquals("201", refer.getStringExtra("rewardId"));
        // Referring leaves the details screen running.
        assertFalse(details.isFinishing());
    }
}
