/*
 * Fills the sent-referrals screen from a reply. The JSON is mapped with Gson onto ReferralsSent
 * and stored on the activity, and status.title picks the branch: the list title sorts the
 * referrals and attaches a ReferralsSentAdapter, the none-yet title shows a hint as the empty
 * view, and any other title leaves the list unchanged. The progress bar is hidden in every case.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;

import in.refer247.refer.ReferralsSentActivity;
import in.refer247.refer.adapters.ReferralsSentAdapter;
import in.refer247.refer.pojo.ReferralsSent;

import java.util.Collections;

import org.json.JSONObject;

public class ReferralsSentResponseListener implements Response.Listener{

    final ReferralsSentActivity activity;

    public ReferralsSentResponseListener(ReferralsSentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        showReferralsSent((JSONObject) response);
    }

    public void showReferralsSent(JSONObject response){
        String refSentStr = response.toString();
        Gson gson = new Gson();
        ReferralsSentActivity.setReferrals(activity, gson.fromJson(refSentStr, ReferralsSent.class));

        String title = ReferralsSentActivity.getReferrals(activity).getStatus().getTitle();

        // Titles are matched ignoring case.
        if(title.equalsIgnoreCase("Recommendations sent by you!")) {

            ReferralsSentActivity.setReferralList(activity, ReferralsSentActivity.getReferrals(activity).getAllSentRecommendations().getReferrals());
            // Sorts the stored list in place by its elements' natural order, so the referral type
            // must be Comparable; the adapter then gets the sorted list.
            Collections.sort(ReferralsSentActivity.getReferralList(activity));
            ReferralsSentActivity.setReferralsAdapter(activity, new ReferralsSentAdapter(activity, ReferralsSentActivity.getReferralList(activity)));
            activity.refLv.setAdapter(ReferralsSentActivity.getReferralsAdapter(activity));
        }else if(title.equalsIgnoreCase("You have not made any recommendations yet!")){

            activity.emptyListTv.setText("You can check status of the referrals which you have given here. Start referring!");
            activity.refLv.setEmptyView(activity.emptyListTv);
        }

        activity.pBar.setVisibility(View.INVISIBLE);
    }
}
