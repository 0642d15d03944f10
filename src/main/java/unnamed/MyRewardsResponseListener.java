/*
 * Fills the rewards screen from a rewards reply. The JSON is mapped with Gson onto RewardsEligible
 * and stored on the activity; an empty eligible list shows the eligibility hint as the list's
 * empty view, otherwise a MyRewardsAdapter over that list is stored and attached. The progress bar
 * is hidden in both cases.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;

import in.refer247.refer.MyRewardsActivity;
import in.refer247.refer.adapters.MyRewardsAdapter;
import in.refer247.refer.pojo.RewardsEligible;

import org.json.JSONObject;

public class MyRewardsResponseListener implements Response.Listener {

    final MyRewardsActivity activity;

    public MyRewardsResponseListener(MyRewardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleRewardsResponse((JSONObject) response);
    }

    public void handleRewardsResponse(JSONObject response) {
        // Gson maps the reply by field name, so the POJO's fields must match the reply's keys.
        String rewardsStr = response.toString();
        Gson gson = new Gson();
        MyRewardsActivity.setRewards(activity, gson.fromJson(rewardsStr, RewardsEligible.class));

        // Read back from the activity, so the size check sees the object just stored.
        if (MyRewardsActivity.getRewards(activity).getEligibleRewards().size() == 0) {
            activity.emptyListTv.setText("To be eligible for a reward, please ensure that you have given at least one successful referral to a brand. Recommend a Brand to friends now and win rewards!");
            activity.myRewLv.setEmptyView(activity.emptyListTv);
        } else {
            MyRewardsActivity.setAdapter(activity, new MyRewardsAdapter(activity, MyRewardsActivity.getRewards(activity).getEligibleRewards()));
            activity.myRewLv.setAdapter(MyRewardsActivity.getAdapter(activity));
        }
        activity.pBar.setVisibility(View.INVISIBLE);
    }
}
