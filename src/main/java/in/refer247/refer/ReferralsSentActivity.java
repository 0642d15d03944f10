/*
 * Shows the referrals the stored customer has sent, fetched by a GET to the rewardAppReferrals
 * endpoint with recommendation=sent. loadReferrals puts the screen into its loading state and
 * queues a request tagged with the activity's simple class name. The response and error listener
 * classes then store the parsed ReferralsSent, its referral list and the list adapter back through
 * the static accessors. The retry button reruns loadReferrals, onStop cancels everything queued
 * under the tag, and onRestart reloads when that cancel hit the current request.
 */
package in.refer247.refer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import in.refer247.refer.adapters.ReferralsSentAdapter;
import in.refer247.refer.application.ReferApplication;
import in.refer247.refer.files.Utils;
import in.refer247.refer.pojo.ReferralsSent;

import java.util.ArrayList;

import unnamed.ReferralsSentErrorListener;
import unnamed.ReferralsSentRequest;
import unnamed.ReferralsSentResponseListener;

public class ReferralsSentActivity extends ActionBarActivity {

    // Getting component instance.
    @InjectView(R.id.toolbar)
    protected Toolbar toolbar;
    @InjectView(R.id.rewLv)
    public ListView refLv;
    @InjectView(R.id.emptTv)
    public TextView emptyListTv;
    @InjectView(R.id.retryBt)
    public Button retryBt;
    @InjectView(R.id.pBar)
    public ProgressBar pBar;
    private ActionBar actionBar;


    // Additional variables
    private JsonObjectRequest volleyRequest;
    private ReferralsSent referrals;
    private ArrayList<ReferralsSent.RecommendationsAll.Referrals> referralList;
    private String tag;
    private String serverUrl;
    private String customerId;
    private SharedPreferences prefs;
    private ReferralsSentAdapter adapter;
    private final String emptyMessage = "You can check status of the referrals which you have given here. Start referring!";

    // Static accessors for the listeners
    public static ReferralsSent setReferrals(ReferralsSentActivity activity, ReferralsSent referrals) {
        activity.referrals = referrals;
        return referrals;
    }

    public static ReferralsSent getReferrals(ReferralsSentActivity activity) {
        return activity.referrals;
    }

    public static ArrayList<ReferralsSent.RecommendationsAll.Referrals> setReferralList(ReferralsSentActivity activity, ArrayList<ReferralsSent.RecommendationsAll.Referrals> referralList) {
        activity.referralList = referralList;
        return referralList;
    }

    public static ArrayList<ReferralsSent.RecommendationsAll.Referrals> getReferralList(ReferralsSentActivity activity) {
        return activity.referralList;
    }

    public static ReferralsSentAdapter setReferralsAdapter(ReferralsSentActivity activity, ReferralsSentAdapter adapter) {
        activity.adapter = adapter;
        return adapter;
    }

    public static ReferralsSentAdapter getReferralsAdapter(ReferralsSentActivity activity) {
        return activity.adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_activity);
        ButterKnife.inject(this);

        // tag must be set before loadReferrals runs, because it is the queue tag onStop cancels
        // by; for this class it is "ReferralsSentActivity".
        tag = this.getClass().getSimpleName();
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ico_arrow_back);

        prefs = getSharedPreferences("Refer", MODE_PRIVATE);
        // Falls back to "0" when no customer id is stored.
        customerId = prefs.getString("CUSTOMERID", "0");

        // With the default id this gives a URL ending in rewardAppReferrals/0?recommendation=sent.
        serverUrl = Utils.url_server + "refer247/r1/rewardAppReferrals/" + customerId + "?recommendation=sent";
        loadReferrals();
        retryBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadReferrals();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancel all the request from this activity.
        ReferApplication.getInstance().cancelPendingRequests(tag);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A request that onStop cancelled before its answer delivers nothing, so it is sent again.
        if (volleyRequest.isCanceled()) {
            loadReferrals();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadReferrals() {
        // Hides the empty message and retry button and shows the spinner; nothing in this class
        // hides the spinner again.
        emptyListTv.setVisibility(View.GONE);
        retryBt.setVisibility(View.GONE);
        pBar.setVisibility(View.VISIBLE);

        // The null body means the GET carries no JSON payload. Each call builds a new request and
        // replaces volleyRequest, so onRestart checks only the latest one.
        volleyRequest = new ReferralsSentRequest(this, Request.Method.GET, serverUrl, null, new ReferralsSentResponseListener(this), new ReferralsSentErrorListener(this));
        ReferApplication.getInstance().addToRequestQueue(volleyRequest, tag);
    }

}
