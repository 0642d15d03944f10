package unnamed;

import android.net.Uri;

import bolts.AppLink;
import bolts.Continuation;
import bolts.Task;
import bolts.WebViewAppLinkResolver;

import org.json.JSONArray;

public class AppLinkContinuation implements Continuation<JSONArray, AppLink> {
    final WebViewAppLinkResolver resolver;
    final Uri uri;

    public AppLinkContinuation(WebViewAppLinkResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public AppLink then(Task<JSONArray> task) {
        // getResult is the finished task's JSONArray. Its tags become a map, and the map with the
        // uri becomes the AppLink.
        return WebViewAppLinkResolver.makeAppLinkFromAlData(WebViewAppLinkResolver.parseAlData(task.getResult()), uri);
    }
}
