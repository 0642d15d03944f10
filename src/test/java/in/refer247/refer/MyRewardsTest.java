/*
 * Robolectric tests for the rewards list and for redeeming a reward from its details page. Each
 * test calls StartApp.server, then makes and signs in a customer whose referrals succeed through
 * signInWithSuccessfulReferrals. openMyRewards waits for the list to finish loading. redeem taps
 * the details page's button and returns the message shown in the answer dialog.
 */
package in.refer247.refer;

import android.app.AlertDialog;
import android.view.View;

import in.refer247.refer.fragments.RewardDetailsFragment;
import in.refer247.refer.fragments.RewardDetailsTest;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyRewardsTest {

    /** Signs in a customer whose referrals to these merchants' products turned successful. */
    static void signInWithSuccessfulReferrals(String name, String phone, String... merchantProductReward) {
        String me = Accounts.create(name, "Rewarded", name + "@example.com", "secret", phone);
        Accounts.signIn(me, name + " Rewarded", name + "@example.com", phone);
        for (int i = 0; i < merchantProductReward.length; i += 3) {
            String friend = phone + i;
            // refer takes the product before the merchant, so element i+1 goes in the product slot
            // and element i in the merchant slot.
            Accounts.refer(me, merchantProductReward[i + 1], merchantProductReward[i], "Friend", "", friend, merchantProductReward[i + 2]);
            Accounts.create("Friend", "Joined", name + i + "@example.com", "secret", friend);
        }
    }

    static MyRewardsActivity openMyRewards() {
        MyRewardsActivity rewards = Robolectric.buildActivity(MyRewardsActivity.class).setup().get();
        // The progress bar turns INVISIBLE once loading ends, so the list or the empty-list text
        // is in place when this returns.
        StartApp.waitFor(() -> rewards.pBar.getVisibility() == View.INVISIBLE);
        return rewards;
    }

    @Test
    public void listsTheRewardsOfMerchantsWithASuccessfulReferral() throws IOException {
        StartApp.server();
        signInWithSuccessfulReferrals("mia", "9000000601");
        MyRewardsActivity rewards = openMyRewards();
        // With no triples there is no successful referral, so the empty-list text is shown.
        assertEquals(View.VISIBLE, rewards.emptyListTv.getVisibility());
        assertTrue(rewards.emptyListTv.getText().toString().startsWith("To be eligible for a reward"));

        signInWithSuccessfulReferrals("max", "9000000611", "Green Leaf Cafe", "Cappuccino", "101");
        rewards = openMyRewards();
        // One successful referral at Green Leaf Cafe gives a list of 2 rows.
        assertEquals(2, rewards.myRewLv.getCount());
        View row = rewards.myRewLv.getAdapter().getView(0, null, rewards.myRewLv);
        assertTrue(StartApp.screenText(row).startsWith("Free Cappuccino\non 1 Jan 2024\nA free cappuccino for every friend who visits.\nExpires on : 31 Dec 2099\n"));
        row.findViewById(R.id.tAndcBt).performClick();
        assertEquals("One cup a visit.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Taps the redeem button of the details page and returns the message shown. */
    static String redeem(RewardDetailsFragment page) {
        page.refAFrdNowFl.performClick();
        // Waiting for the progress dialog to close makes the newest alert the answer to this tap.
        StartApp.waitFor(() -> !RewardDetailsFragment.getProgressDialog(page).isShowing());
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(message).getMessage().toString();
    }

    @Test
    public void redeemFromTheDetailsOnce() throws IOException {
        StartApp.server();
        signInWithSuccessfulReferrals("rob", "9000000621", "Green Leaf Cafe", "Cappuccino", "101", "City Fitness", "Monthly Membership", "201", "Bright Books", "Gift Card", "301");
        MyRewardsActivity rewards = openMyRewards();
        // Tapping the first row opens the details screen, which StartApp.openNext returns.
        rewards.myRewLv.performItemClick(null, 0, 0);
        RewardDetailsActivity details = (RewardDetailsActivity) StartApp.openNext();
        RewardDetailsFragment page = RewardDetailsTest.page(details, 0);
        assertTrue(StartApp.screenText(page.refAFrdNowFl).equals("Redeem\n"));
        assertEquals("A request was sent successfully to redeem this reward", redeem(page));
        // After a successful request the redeem button is disabled.
        assertFalse(page.refAFrdNowFl.isEnabled());

        rewards.myRewLv.performItemClick(null, 0, 0);
        page = RewardDetailsTest.page((RewardDetailsActivity) StartApp.openNext(), 0);
        // A second details screen for the same reward reports the earlier request.
        assertEquals("You have already sent a request to redeem this reward.", redeem(page));
        // Pages 3 and 4 of the first details screen get the not-found and expired answers.
        assertEquals("The product for the reward was not found.", redeem(RewardDetailsTest.page(details, 3)));
        assertEquals("This reward was expired.", redeem(RewardDetailsTest.page(details, 4)));
    }
}
