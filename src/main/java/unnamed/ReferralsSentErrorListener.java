/*
 * Shows why the sent-referrals list is empty after a failed request and hides the progress bar. An
 * HTTP error reply gets the start-referring hint; no reply at all gets "No connection" and the
 * retry button as the empty view.
 */
package unnamed;

import android.view.View;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.refer247.refer.ReferralsSentActivity;

public class ReferralsSentErrorListener implements Response.ErrorListener{

    final ReferralsSentActivity activity;

    public ReferralsSentErrorListener(ReferralsSentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {

        NetworkResponse response = e.networkResponse;
        if (response != null) {
            activity.emptyListTv.setText("You can check status of the referrals which you have given here. Start referring!");
            activity.refLv.setEmptyView(activity.emptyListTv);
        } else {
            activity.emptyListTv.setText("No connection");
            activity.refLv.setEmptyView(activity.emptyListTv);
            // The retry button, set last, replaces the text view as the list's one empty view.
            activity.refLv.setEmptyView(activity.retryBt);
        }

        activity.pBar.setVisibility(View.INVISIBLE);
    }

}
