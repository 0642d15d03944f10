/*
 * Shows the saved customer's rewards in a list or a grid under the fragment's toolbar. After the
 * views are injected, onActivityCreated reads the customer id from preferences, builds the rewards
 * URL from it and queues a GET request whose response and error listeners are given this fragment;
 * the retry button reissues the same request. The options menu switches which of the two views is
 * visible. The static accessors expose the adapter, reward data, screen name and menu items to
 * code outside the fragment.
 */
package in.refer247.refer.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import in.refer247.refer.R;
import in.refer247.refer.adapters.HomescreenLvAdapter;
import in.refer247.refer.application.ReferApplication;
import in.refer247.refer.files.Utils;
import in.refer247.refer.pojo.RewardsAll;

import java.util.ArrayList;

import unnamed.HomescreenItemClickListener;
import unnamed.HomescreenResponseListener;
import unnamed.HomescreenErrorListener;
import unnamed.RewardsRequest;

public class HomescreenFragment extends Fragment {

    @InjectView(R.id.toolbar)
    protected Toolbar toolbar;

    @InjectView(R.id.rewLv)
    public ListView rewLv;

    @InjectView(R.id.rewGv)
    public GridView rewGv;

    @InjectView(R.id.emptTv)
    public TextView emptyListTv;

    @InjectView(R.id.retryBt)
    public Button retryBt;

    @InjectView(R.id.pBar)
    public ProgressBar pBar;

    private ActionBar actionBar;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private String customerId, url;

    private JsonObjectRequest request;

    private HomescreenLvAdapter adapter;

    private ArrayList<RewardsAll.Reward> rewardList;
    private RewardsAll rewards;

    private String className = getClass().getSimpleName();

    private MenuItem gridMenuItem, listMenuItem;

    // Static accessors for the fragment's private state
    public static HomescreenLvAdapter setRewardsAdapter(HomescreenFragment fragment, HomescreenLvAdapter adapter) {
        fragment.adapter = adapter;
        return adapter;
    }

    public static RewardsAll setRewardsAll(HomescreenFragment fragment, RewardsAll rewards) {
        fragment.rewards = rewards;
        return rewards;
    }

    /**
     * Returns "HomescreenFragment", the same string RewardDetailsFragment compares its SCREEN_NAME
     * argument against.
     */
    public static String getScreenName(HomescreenFragment fragment) {
        return fragment.className;
    }

    /**
     * Raw ArrayList, so no element type is checked when a list is stored.
     */
    public static ArrayList setAvailableRewards(HomescreenFragment fragment, ArrayList rewardList) {
        fragment.rewardList = rewardList;
        return rewardList;
    }

    public static RewardsAll getRewardsAll(HomescreenFragment fragment) {
        return fragment.rewards;
    }

    public static ArrayList getAvailableRewards(HomescreenFragment fragment) {
        return fragment.rewardList;
    }

    public static HomescreenLvAdapter getRewardsAdapter(HomescreenFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Returns listMenuItem, the item that switches back to the list view.
     */
    public static MenuItem getHiddenMenuItem(HomescreenFragment fragment) {
        return fragment.listMenuItem;
    }

    public static MenuItem getShownMenuItem(HomescreenFragment fragment) {
        return fragment.gridMenuItem;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout parameters on the XML root are not applied.
        View view = inflater.inflate(R.layout.listview_activity, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // The action bar exists only after the setSupportActionBar call just above, so these two
        // steps must stay in this order.
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ico_menu);
        prefs = getActivity().getSharedPreferences("Refer", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // With no saved id the literal "0" is used, and the request below is still sent with it.
        customerId = prefs.getString("CUSTOMERID", "0");
        // Example: a customer id of 42 gives url_server +
        // "rewardsapp/r1/newCustomerReward/42?rewards=all".
        url = Utils.url_server + "rewardsapp/r1/newCustomerReward/" + customerId + "?rewards=all";
        // Must follow the url assignment, since loadRewards reads the url field.
        loadRewards();
        rewLv.setOnItemClickListener(new HomescreenItemClickListener(this));
        retryBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRewards();
            }
        });
        // Without this the fragment's onCreateOptionsMenu is never called and the two menu fields
        // stay null.
        setHasOptionsMenu(true);
    }

    // gridMenuItem shows the grid, listMenuItem the list; only the one that switches is visible.
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.homescreen_menu, menu);
        gridMenuItem = menu.findItem(R.id.gridMi);
        listMenuItem = menu.findItem(R.id.listMi);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Trace: choosing gridMi sets grid true, so the list hides, the grid shows, gridMi hides
        // and listMi shows; choosing listMi reverses all four. Any other item goes to the
        // superclass.
        boolean grid = item.getItemId() == R.id.gridMi;
        if (!grid && item.getItemId() != R.id.listMi) {
            return super.onOptionsItemSelected(item);
        }
        rewLv.setVisibility(grid ? View.GONE : View.VISIBLE);
        rewGv.setVisibility(grid ? View.VISIBLE : View.GONE);
        gridMenuItem.setVisible(!grid);
        listMenuItem.setVisible(grid);
        return true;
    }

    /**
     * Puts the screen into its loading state before each request by hiding the empty label and
     * retry button, so a retry starts from the same state as the first load.
     */
    private void loadRewards() {
        emptyListTv.setVisibility(View.GONE);
        retryBt.setVisibility(View.GONE);
        pBar.setVisibility(View.VISIBLE);
        request = new RewardsRequest(this, Request.Method.GET, url, null,
                new HomescreenResponseListener(this), new HomescreenErrorListener(this));
        // Queued without a tag, so it carries ReferApplication.TAG rather than this fragment's
        // class name.
        ReferApplication.getInstance().addToRequestQueue(request);
    }

}
