/*
 * Robolectric test for the list of referrals a customer has sent. It covers a retry after a failed
 * load, a reload when a stopped screen comes back, and rows shown newest first with a pending or
 * successful mark. HomeTest.serverDown and StubServer.start on a given port let the test take the
 * server away and bring it back on the same port, so an address the activity already uses starts
 * answering. StartApp.server is called again before the real accounts and referrals are made.
 */
package in.refer247.refer;

import android.view.View;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import in.refer247.refer.files.Utils;
import in.refer247.refer.fragments.HomeTest;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReferralsSentTest {

    @Test
    public void listsTheReferralsNewestFirstWithTheirStatus() throws Exception {
        // Id "0" has no referrals. The first load fails and shows the retry button; after a server
        // starts on the same port, retry ends at the empty-list text.
        StubServer server = HomeTest.serverDown();
        Accounts.signIn("0", "Nobody Yet", "", "");
        ReferralsSentActivity sent = Robolectric.buildActivity(ReferralsSentActivity.class).setup().get();
        StartApp.waitFor(() -> sent.retryBt.getVisibility() == View.VISIBLE);
        server = StubServer.start(server.port());
        sent.retryBt.performClick();
        StartApp.waitFor(() -> sent.emptyListTv.getVisibility() == View.VISIBLE);
        assertTrue(sent.emptyListTv.getText().toString().endsWith("Start referring!"));
        server.stop();

        // While this socket holds the port, nothing in the test reads from it. After it closes, a
        // server starts on that port, and restart plus resume reloads the list, this time reaching
        // the empty-list text.
        ServerSocket silent = new ServerSocket(0);
        Utils.url_server = "http://127.0.0.1:" + silent.getLocalPort() + "/";
        ActivityController<ReferralsSentActivity> left = Robolectric.buildActivity(ReferralsSentActivity.class).setup().pause().stop();
        silent.close();
        server = StubServer.start(silent.getLocalPort());
        ReferralsSentActivity back = left.restart().resume().get();
        StartApp.waitFor(() -> back.emptyListTv.getVisibility() == View.VISIBLE);
        server.stop();
        StartApp.server();

        String me = Accounts.create("Sid", "Sender", "sid.sender@example.com", "secret", "9000000701");
        Accounts.signIn(me, "Sid Sender", "sid.sender@example.com", "9000000701");
        Accounts.refer(me, "Cappuccino", "Green Leaf Cafe", "Olga Older", "", "9000000702", "101");
        // Waiting just over a second gives the two referrals distinct times, so newest-first has a
        // single order.
        Thread.sleep(1100);
        Accounts.refer(me, "Monthly Membership", "City Fitness", "Nat Newer", "", "9000000703", "201");
        // Only Olga gets an account, so her older referral shows as successful and Nat's newer one
        // stays pending.
        Accounts.create("Olga", "Older", "olga.older@example.com", "secret", "9000000702");

        ReferralsSentActivity list = Robolectric.buildActivity(ReferralsSentActivity.class).setup().get();
        StartApp.waitFor(() -> list.refLv.getAdapter() != null);
        // Row 0 is the newer referral, with a title and a "Pending" label, the pending icon shown
        // and the success icon gone.
        View newer = list.refLv.getAdapter().getView(0, null, list.refLv);
        assertTrue(StartApp.screenText(newer).startsWith("Nat Newer\nOne month free\n"));
        assertTrue(StartApp.screenText(newer).endsWith("Pending\n"));
        assertEquals(View.VISIBLE, newer.findViewById(R.id.pendIv).getVisibility());
        assertEquals(View.GONE, newer.findViewById(R.id.succIv).getVisibility());
        View older = list.refLv.getAdapter().getView(1, null, list.refLv);
        assertTrue(StartApp.screenText(older).startsWith("Olga Older\nFree Cappuccino\n"));
        assertEquals(View.GONE, older.findViewById(R.id.pendIv).getVisibility());
        assertEquals(View.VISIBLE, older.findViewById(R.id.succIv).getVisibility());
    }
}
