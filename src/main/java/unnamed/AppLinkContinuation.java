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
        // getResult is the finished task's JSONArray. Its result goes through
        // WebViewAppLinkResolver.a, then to a second overload with the uri.
        return WebViewAppLinkResolver.a(WebViewAppLinkResolver.a(task.getResult()), uri);
    }
}
