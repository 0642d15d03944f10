/*
 * Handles a successful home-screen rewards request. Gson parses the JSON body into a RewardsAll
 * object that is stored on the fragment. When its status code is 200, the available rewards fill
 * one adapter that both the list and the grid view use, or the no-rewards text is shown when there
 * are none. The progress bar is hidden at the end whatever the outcome.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;

import in.refer247.refer.adapters.HomescreenLvAdapter;
import in.refer247.refer.fragments.HomescreenFragment;
import in.refer247.refer.pojo.RewardsAll;

import org.json.JSONObject;

public class HomescreenResponseListener implements Response.Listener {
    final HomescreenFragment fragment;
    public HomescreenResponseListener(HomescreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // Volley hands the body over as an Object, so a body of any other type than JSONObject
        // throws ClassCastException here.
        handleResponse((JSONObject) response);
    }

    // Response is converted to POJO classes with the help of GSON library
    // and the rewards are added to the list depending on the response code
    public void handleResponse(JSONObject response) {

        String mRequestBody = response.toString();

        Gson gson = new Gson();
        HomescreenFragment.setRewardsAll(fragment, gson.fromJson(mRequestBody, RewardsAll.class));

        // The status code arrives as a string inside the body and is parsed here, outside the try
        // below, so a non-numeric code throws NumberFormatException.
        if ((Integer.parseInt(HomescreenFragment.getRewardsAll(fragment).getStatus().getStatusCode())) == 200) {
            try {


                HomescreenFragment.setAvailableRewards(fragment, HomescreenFragment.getRewardsAll(fragment).getAvailableRewards());
                // With no rewards only the empty-view text changes, and the adapter and menu items
                // keep whatever state they had.
                if (HomescreenFragment.getAvailableRewards(fragment).size() == 0) {
                    fragment.emptyListTv.setText("Sorry! No rewards found.");
                    fragment.rewLv.setEmptyView(fragment.emptyListTv);

                } else {
                    Log.i(HomescreenFragment.getScreenName(fragment), "hasObjects if else");
                    HomescreenFragment.setRewardsAdapter(fragment, new HomescreenLvAdapter(fragment.getActivity(), HomescreenFragment.getAvailableRewards(fragment)));

                    // The same adapter instance backs both the list and the grid, so switching
                    // layouts shows identical items.
                    fragment.rewLv.setAdapter(HomescreenFragment.getRewardsAdapter(fragment));
                    fragment.rewGv.setAdapter(HomescreenFragment.getRewardsAdapter(fragment));
                    // Hides one menu item and shows the other once data is loaded; any exception
                    // in this block, such as a null item, is printed and skipped.
                    HomescreenFragment.getHiddenMenuItem(fragment).setVisible(false);
                    HomescreenFragment.getShownMenuItem(fragment).setVisible(true);

                }


            } catch (Exception e) {
                e.printStackTrace();

            }

        }

        // Reached for every response, so the spinner stops even when the status is not 200.
        fragment.pBar.setVisibility(View.INVISIBLE);
    }


}
