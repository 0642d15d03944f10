/*
 * Handles a failed home-screen rewards request by choosing what the fragment's list shows as its
 * empty view, then hiding the progress bar.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.refer247.refer.fragments.HomescreenFragment;

public class HomescreenErrorListener implements Response.ErrorListener {
    final HomescreenFragment fragment;

    public HomescreenErrorListener(HomescreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A network response means the server did answer, with an error status, so the list says
        // no rewards were found; null means no answer arrived.
        if (error.networkResponse != null) {

            fragment.emptyListTv.setText("Sorry! No rewards found.");
            fragment.rewLv.setEmptyView(fragment.emptyListTv);


        } else {

            fragment. emptyListTv.setText("No connection");
            fragment. rewLv.setEmptyView( fragment.emptyListTv);
            // The retry button becomes the list's empty view, taking the place of the text view
            // set on the line above.
            fragment.rewLv.setEmptyView(fragment.retryBt);


        }

        // Runs on both paths, so the spinner stops whatever the cause.
        fragment.pBar.setVisibility(View.INVISIBLE);
    }
}
