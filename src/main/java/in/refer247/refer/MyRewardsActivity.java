/*
 * Fetches and lists the customer's eligible rewards. onCreate sets up the toolbar and builds the
 * request URL from the stored CUSTOMERID. It attaches a row click listener and a retry button,
 * then calls loadRewards. loadRewards hides the empty text and retry button, shows the progress
 * bar and queues a Volley GET tagged with the class name. The response and error listeners are
 * built with this activity and reach its rewards and adapter through the static set/get pairs.
 * onStop cancels whatever is still queued under the tag.
 */
package in.refer247.refer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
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

import in.refer247.refer.adapters.MyRewardsAdapter;
import in.refer247.refer.application.ReferApplication;
import in.refer247.refer.files.Utils;
import in.refer247.refer.pojo.RewardsEligible;

import unnamed.MyRewardsErrorListener;
import unnamed.MyRewardsItemClickListener;
import unnamed.MyRewardsResponseListener;

/**
 * Lists the rewards this customer is eligible for, loaded from the server on creation. A row opens
 * its details, where it can be redeemed.
 */
public class MyRewardsActivity extends AppCompatActivity {

    // Getting component instance.
    @InjectView(R.id.toolbar)
    protected Toolbar toolbar;
    @InjectView(R.id.rewLv)
    public ListView myRewLv;
    @InjectView(R.id.emptTv)
    public TextView emptyListTv;
    @InjectView(R.id.retryBt)
    public Button retryBt;
    @InjectView(R.id.pBar)
    public ProgressBar pBar;
    private ActionBar actionBar;

    // Additional variables
    private JsonObjectRequest volleyRequest;
    /**
     * Set and read only through the static setRewards and getRewards.
     */
    private RewardsEligible rewards;
    private MyRewardsAdapter adapter;
    private String tag;
    private String serverUrl;

    // Static accessors for the listeners
    public static String getScreenName(MyRewardsActivity activity) {
        return activity.tag;
    }

    /**
     * Stores the value and returns the same object, so a caller can assign and use it in one
     * expression.
     */
    public static RewardsEligible setRewards(MyRewardsActivity activity, RewardsEligible rewards) {
        activity.rewards = rewards;
        return rewards;
    }

    public static RewardsEligible getRewards(MyRewardsActivity activity) {
        return activity.rewards;
    }

    public static MyRewardsAdapter setAdapter(MyRewardsActivity activity, MyRewardsAdapter adapter) {
        activity.adapter = adapter;
        return adapter;
    }

    public static MyRewardsAdapter getAdapter(MyRewardsActivity activity) {
        return activity.adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_activity);
        ButterKnife.inject(this);

        // The queue tag, and the screen name the details screen is told.
        tag = this.getClass().getSimpleName();
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Replaces the default Up arrow with the app's own back icon.
        actionBar.setHomeAsUpIndicator(R.drawable.ico_arrow_back);

        SharedPreferences prefs = getSharedPreferences("Refer", MODE_PRIVATE);
        // With no saved CUSTOMERID the default "0" gives
        // ".../newCustomerReward/0?rewards=eligible". The URL is fixed here, so a changed customer
        // id applies only on the next onCreate.
        serverUrl = Utils.url_server + "rewardsapp/r1/newCustomerReward/" + prefs.getString("CUSTOMERID", "0") + "?rewards=eligible";
        myRewLv.setOnItemClickListener(new MyRewardsItemClickListener(this));
        // Retry reruns the same request, with the same serverUrl and tag.
        retryBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRewards();
            }
        });
        loadRewards();
    }

    @Override
    protected void onStop() {
        // Requests still queued under the tag are dropped once the screen is stopped. Returning
        // through onStart does not reload; only onCreate or Retry do.
        super.onStop();
        // Cancel all the request from this activity.
        ReferApplication.getInstance().cancelPendingRequests(tag);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            // Home finishes the screen, but the event still reaches the superclass and its result
            // is returned.
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadRewards() {
        // Each load, including a retry, begins with only the spinner visible.
        emptyListTv.setVisibility(View.GONE);
        retryBt.setVisibility(View.GONE);
        pBar.setVisibility(View.VISIBLE);
        // volleyRequest keeps the most recent request, and each load replaces it.
        volleyRequest = new JsonObjectRequest(Request.Method.GET, serverUrl,
                new MyRewardsResponseListener(this), new MyRewardsErrorListener(this));
        // The tag is the simple class name "MyRewardsActivity", the same key onStop cancels with.
        ReferApplication.getInstance().addToRequestQueue(volleyRequest, tag);
    }
}
