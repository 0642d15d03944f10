/*
 * A Volley JSON request that forwards every constructor argument unchanged to JsonObjectRequest.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import in.refer247.refer.fragments.HomescreenFragment;

import org.json.JSONObject;

public class RewardsRequest extends JsonObjectRequest {
    /**
     * Keeps the HomescreenFragment that made the request reachable for as long as the request
     * object lives.
     */
    final HomescreenFragment fragment;

    public RewardsRequest(HomescreenFragment fragment, int method, String url, JSONObject body,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.fragment = fragment;
    }
}
