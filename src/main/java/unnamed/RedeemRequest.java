/*
 * A Volley JSON request that forwards every constructor argument unchanged to JsonObjectRequest.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import in.refer247.refer.fragments.RewardDetailsFragment;

import org.json.JSONObject;

public class RedeemRequest extends JsonObjectRequest {
    /**
     * Keeps the RewardDetailsFragment that made the request reachable for as long as the request
     * object lives.
     */
    final RewardDetailsFragment fragment;

    public RedeemRequest(RewardDetailsFragment fragment, int method, String url, JSONObject body,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.fragment = fragment;
    }
}
