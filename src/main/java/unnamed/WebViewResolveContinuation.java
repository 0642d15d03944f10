/*
 * Second stage of app-link resolution. It loads the fetched HTML into a WebView with JavaScript
 * enabled and returns a task that completes when the page's script reports its app-link tags to
 * the bridge object. The HTML and content type come from captures filled by the earlier fetch
 * step.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;
import bolts.WebViewAppLinkResolver;

import org.json.JSONArray;

public class WebViewResolveContinuation implements Continuation<Void, Task<JSONArray>> {
    final WebViewAppLinkResolver resolver;
    final Capture contentType;
    final Uri uri;
    final Capture html;

    public WebViewResolveContinuation(WebViewAppLinkResolver resolver, Capture contentType, Uri uri, Capture html) {
        this.resolver = resolver;
        this.contentType = contentType;
        this.uri = uri;
        this.html = html;
    }

    @Override
    public Task<JSONArray> then(Task<Void> task) {
        final Task.TaskCompletionSource source = Task.create();

        WebView webView = new WebView(WebViewAppLinkResolver.getContext(resolver));
        webView.getSettings().setJavaScriptEnabled(true);
        // Tells the page's JavaScript that the network is offline.
        webView.setNetworkAvailable(false);
        webView.setWebViewClient(new AppLinkWebViewClient(this));
        // The page's script calls setValue on this global name, so renaming it breaks the handoff
        // of results.
        webView.addJavascriptInterface(new JavascriptResultBridge(this, source), "boltsWebViewAppLinkResolverResult");

        // Keeps only the media type before any parameters, so text/html; charset=utf-8 becomes
        // text/html; a null content type is passed on as null.
        String contentTypeValue = contentType.get() != null ? ((String) contentType.get()).split(";")[0] : null;
        webView.loadDataWithBaseURL(uri.toString(), (String) html.get(), contentTypeValue, null, null);

        // Returns at once; the task stays pending until the bridge sets a result or an error.
        return source.getTask();
    }
}
