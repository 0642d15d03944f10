package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the task library's WebViewClient of the app-link resolver: once the page has loaded,
 * it collects the page's al: meta tags as [{"property": .., "content": ..}, ..] and hands them, as
 * JSON text, to the bridge that the continuation registered as "boltsWebViewAppLinkResolverResult".
 */
public class AppLinkWebViewClient extends WebViewClient {
    static final String TAGS_SCRIPT = "javascript:(function() {"
            + "var metas = document.querySelectorAll('meta[property^=\"al:\"]'), tags = [];"
            + "for (var i = 0; i < metas.length; i++) {"
            + "tags.push({property: metas[i].getAttribute('property'), content: metas[i].getAttribute('content')});"
            + "}"
            + "boltsWebViewAppLinkResolverResult.setValue(JSON.stringify(tags));"
            + "})()";

    final WebViewResolveContinuation owner;

    public AppLinkWebViewClient(WebViewResolveContinuation owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        view.loadUrl(TAGS_SCRIPT);
    }
}
