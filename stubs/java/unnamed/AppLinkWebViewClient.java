package unnamed;

import android.webkit.WebViewClient;

/**
 * Stand-in for the task library's WebViewClient of the app-link resolver: it keeps the page's
 * links in the WebView for the continuation that owns it.
 */
public class AppLinkWebViewClient extends WebViewClient {
    final WebViewResolveContinuation owner;

    public AppLinkWebViewClient(WebViewResolveContinuation owner) {
        this.owner = owner;
    }
}
