/*
 * Robolectric tests of the home screen fragment running against the stub server. The first test
 * checks that the rewards list shows the entries of the stub file rewards.json in order, and that
 * the grid and list menu items switch which view is visible. The second starts with the server
 * unreachable and checks the retry state. It then feeds an empty response straight to the
 * listener, restarts the server on the same port and taps retry. Each test starts the server
 * before calling openHome.
 */
package in.refer247.refer.fragments;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import in.refer247.refer.Accounts;
import in.refer247.refer.HomescreenActivity;
import in.refer247.refer.R;
import in.refer247.refer.StartApp;
import in.refer247.refer.files.Utils;

import java.io.FileReader;
import java.io.IOException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import unnamed.HomescreenResponseListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Signs an account in, then builds and sets up HomescreenActivity, and returns the fragment
     * hosted in homeFl. The other test classes reuse it.
     */
    public static HomescreenFragment openHome() {
        Accounts.signIn("1", "Hal Home", "hal.home@example.com", "9000000201");
        HomescreenActivity home = Robolectric.buildActivity(HomescreenActivity.class).setup().get();
        return (HomescreenFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeFl);
    }

    @Test
    public void listsTheRewardsAndSwitchesToTheGridAndBack() throws IOException {
        StartApp.server();
        HomescreenFragment fragment = openHome();
        // The adapter is attached only after the rewards arrive in the background, so rows are
        // read only once it is non-null.
        StartApp.waitFor(() -> fragment.rewLv.getAdapter() != null);
        int row = 0;
        // Row i must show reward i's rewardName followed by a line "Get this reward", so the list
        // keeps the order of the stub file.
        for (JsonElement reward : new JsonParser().parse(new FileReader("stubs/server/rewards.json")).getAsJsonObject().getAsJsonArray("rewards")) {
            View view = fragment.rewLv.getAdapter().getView(row++, null, fragment.rewLv);
            assertTrue(StartApp.screenText(view).startsWith(reward.getAsJsonObject().get("rewardName").getAsString() + "\nGet this reward"));
        }
        // After the loop, row equals the number of rewards in the file, so the list may hold no
        // extra rows.
        assertEquals(row, fragment.rewLv.getCount());
        ImageView picture = (ImageView) fragment.rewLv.getAdapter().getView(0, null, fragment.rewLv).findViewById(R.id.rewIv);
        // The picture is loaded in the background; the loop ends once pixel (24, 24) of its bitmap
        // has the expected colour.
        StartApp.waitFor(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(24, 24) == 0xFF6D4C41);
        // List and grid share one adapter, so switching between them needs no reload.
        assertEquals(fragment.rewLv.getAdapter(), fragment.rewGv.getAdapter());

        // The grid item hides the list, shows the grid and hides the item that getShownMenuItem
        // returns; the list item reverses all three.
        shadowOf(fragment.getActivity()).clickMenuItem(R.id.gridMi);
        assertEquals(View.GONE, fragment.rewLv.getVisibility());
        assertEquals(View.VISIBLE, fragment.rewGv.getVisibility());
        assertFalse(HomescreenFragment.getShownMenuItem(fragment).isVisible());
        shadowOf(fragment.getActivity()).clickMenuItem(R.id.listMi);
        assertEquals(View.VISIBLE, fragment.rewLv.getVisibility());
        assertEquals(View.GONE, fragment.rewGv.getVisibility());
        assertTrue(HomescreenFragment.getShownMenuItem(fragment).isVisible());
        assertFalse(HomescreenFragment.getHiddenMenuItem(fragment).isVisible());
    }

    /** Points the app at a stand-in server that is down; start it again on its port. */
    public static StubServer serverDown() throws IOException {
        StartApp.server();
        // Port 0 lets the system pick a free port. Stopping the server right away leaves
        // url_server aimed at a port with nothing listening, while the returned object still knows
        // that port.
        StubServer down = StubServer.start(0);
        Utils.url_server = down.baseUrl();
        down.stop();
        return down;
    }

    @Test
    public void withNoServerRetryShowsAndLoadsOnceItIsBack() throws Exception {
        StubServer server = serverDown();
        HomescreenFragment fragment = openHome();
        StartApp.waitFor(() -> fragment.retryBt.getVisibility() == View.VISIBLE);
        // Once retry shows, the progress bar is no longer visible.
        assertEquals(View.INVISIBLE, fragment.pBar.getVisibility());

        // A 200 status with an empty availableRewards array is enough for the listener to show the
        // empty-list message.
        new HomescreenResponseListener(fragment).handleResponse(new JSONObject("{\"status\":{\"statusCode\":\"200\"},\"availableRewards\":[]}"));
        assertEquals(View.VISIBLE, fragment.emptyListTv.getVisibility());
        assertEquals("Sorry! No rewards found.", fragment.emptyListTv.getText().toString());

        // The server restarts on the old port because url_server still points there.
        server = StubServer.start(server.port());
        fragment.retryBt.performClick();
        // Retry hides itself as soon as it is tapped, before the reload finishes.
        assertEquals(View.GONE, fragment.retryBt.getVisibility());
        StartApp.waitFor(() -> fragment.rewLv.getAdapter() != null);
        // The stub server serves five rewards.
        assertEquals(5, fragment.rewLv.getCount());
        server.stop();
    }
}
