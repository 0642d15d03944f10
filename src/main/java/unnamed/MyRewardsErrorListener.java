/*
 * Shows why the rewards list is empty after a failed request and hides the progress bar. An HTTP
 * error reply gets the eligibility hint; no reply at all gets a "No connection" text and the retry
 * button as the list's empty view.
 */
package unnamed;

import android.view.View;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.refer247.refer.MyRewardsActivity;

public class MyRewardsErrorListener implements Response.ErrorListener {

    final MyRewardsActivity activity;

    public MyRewardsErrorListener(MyRewardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {

        NetworkResponse response = e.networkResponse;
        if (response != null) {
            activity.emptyListTv.setText("To be eligible for a reward, please ensure that you have given at least one successful referral to a brand. Recommend a Brand to friends now and win rewards!");
            activity.myRewLv.setEmptyView(activity.emptyListTv);
        } else {
            activity.emptyListTv.setText("No connection");
            activity.myRewLv.setEmptyView(activity.emptyListTv);
            // setEmptyView keeps one view, so the retry button set last replaces the text view as
            // the empty view.
            activity.myRewLv.setEmptyView(activity.retryBt);
        }
        activity.pBar.setVisibility(View.INVISIBLE);
    }

}
