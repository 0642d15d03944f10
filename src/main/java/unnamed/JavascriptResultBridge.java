package unnamed;

import android.webkit.JavascriptInterface;

import bolts.Task;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds the owning continuation and the completion source. It is registered under the name
 * "boltsWebViewAppLinkResolverResult".
 */
class JavascriptResultBridge {
    final WebViewResolveContinuation owner;
    final Task.TaskCompletionSource source;

    JavascriptResultBridge(WebViewResolveContinuation owner, Task.TaskCompletionSource source) {
        this.owner = owner;
        this.source = source;
    }

    /** Called by the page with its app-link tags as a JSON array; completes the source with them. */
    @JavascriptInterface
    public void setValue(String value) {
        try {
            source.setResult(new JSONArray(value));
        } catch (JSONException e) {
            source.setError(e);
        }
    }
}
