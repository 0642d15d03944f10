/*
 * A Volley JSON request that forwards every constructor argument unchanged to JsonObjectRequest.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import in.refer247.refer.ReferActivity;

import org.json.JSONObject;

public class RecommendRequest extends JsonObjectRequest {
    /**
     * Keeps the ReferActivity that made the request reachable for as long as the request object
     * lives.
     */
    final ReferActivity activity;

    public RecommendRequest(ReferActivity activity, int method, String url, JSONObject body,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.activity = activity;
    }
}
