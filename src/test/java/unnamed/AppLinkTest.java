/*
 * Tests the steps of Bolts app-link resolution through a WebView. UrlResolveCallable fetches a
 * URL, follows a redirect and captures the HTML and the content type. WebViewResolveContinuation
 * loads that HTML into a WebView with a script bridge and a client. When the page finishes,
 * injected script passes the meta tags to the bridge, which completes the task.
 * AppLinkContinuation turns the tag array into an AppLink. The LastWebView shadow exposes the
 * WebView created inside the continuation.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import bolts.AppLink;
import bolts.Capture;
import bolts.Task;
import bolts.WebViewAppLinkResolver;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppLinkTest.LastWebView.class)
public class AppLinkTest {

    /** Remembers the WebView that last loaded a page. */
    @Implements(WebView.class)
    public static class LastWebView extends ShadowWebView {
        /**
         * Static so the test can reach whichever WebView loaded last, after the call that made it
         * returns.
         */
        static WebView last;
        @RealObject
        WebView real;

        @Implementation
        @Override
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            // The WebView is recorded before delegating, so the usual shadow still keeps the load
            // details.
            last = real;
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    private final WebViewAppLinkResolver resolver = new WebViewAppLinkResolver(RuntimeEnvironment.getApplication());

    @Test
    public void urlResolveFollowsRedirectIntoCaptures() throws Exception {
        // Port 0 picks a free port, and a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> asked = new ArrayList<>();
        server.createContext("/", exchange -> {
            // Each request logs its path and its Prefer-Html-Meta-Tags header, so the test can see
            // the header on both the first and the redirected request.
            asked.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("Prefer-Html-Meta-Tags"));
            byte[] page = "<html><head><meta property=\"al:android:package\" content=\"in.refer247.refer\"></head></html>".getBytes(StandardCharsets.UTF_8);
            if (exchange.getRequestURI().getPath().equals("/old")) {
                exchange.getResponseHeaders().add("Location", "/page");
                // A length of -1 sends the redirect with no body.
                exchange.sendResponseHeaders(302, -1);
            } else {
                exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, page.length);
                exchange.getResponseBody().write(page);
            }
            exchange.close();
        });
        server.start();
        try {
            Capture<String> html = new Capture<>();
            Capture<String> type = new Capture<>();
            Uri old = Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/old");
            new UrlResolveCallable(resolver, old, html, type).call();
            assertTrue(html.get().contains("content=\"in.refer247.refer\""));
            assertEquals("text/html; charset=utf-8", type.get());
            // Both requests carried the header value "al", in redirect order.
            assertEquals("[/old al, /page al]", asked.toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void tagsBecomeAnAppLinkForTheUrl() throws Exception {
        Uri url = Uri.parse("http://127.0.0.1/offer");
        JSONArray tags = new JSONArray("[{\"property\":\"al:android:package\",\"content\":\"in.refer247.refer\"},"
                + "{\"property\":\"al:android:url\",\"content\":\"refer://offer\"},{\"property\":\"al:web:url\",\"content\":\"http://127.0.0.1/web\"}]");
        // The tags arrive as an already-completed task.
        AppLink link = new AppLinkContinuation(resolver, url).then(Task.forResult(tags));
        assertEquals(url, link.getSourceUrl());
        // al:android:package and al:android:url form one target, and al:web:url becomes the web
        // URL. Source URL stays the one passed in.
        assertEquals("in.refer247.refer", link.getTargets().get(0).getPackageName());
        assertEquals(Uri.parse("refer://offer"), link.getTargets().get(0).getUrl());
        assertEquals(Uri.parse("http://127.0.0.1/web"), link.getWebUrl());
    }

    @Test
    public void webViewLoadsTheCapturedPageWithTheBridge() {
        Uri url = Uri.parse("http://127.0.0.1/offer");
        // The two captures hold what the URL fetch would have stored, and the task argument is
        // passed as null.
        Task<JSONArray> tags = new WebViewResolveContinuation(resolver, new Capture<Object>("text/html; charset=utf-8"), url, new Capture<Object>("<html></html>")).then(null);
        ShadowWebView web = shadowOf(LastWebView.last);
        assertEquals(url.toString(), web.getLastLoadDataWithBaseURL().baseUrl);
        assertEquals("<html></html>", web.getLastLoadDataWithBaseURL().data);
        // The charset parameter is dropped, so "text/html; charset=utf-8" becomes "text/html".
        assertEquals("text/html", web.getLastLoadDataWithBaseURL().mimeType);
        assertTrue(web.getJavascriptInterface("boltsWebViewAppLinkResolverResult") instanceof JavascriptResultBridge);
        assertTrue(web.getWebViewClient() instanceof AppLinkWebViewClient);
        assertTrue(LastWebView.last.getSettings().getJavaScriptEnabled());

        // Finishing the page makes the client load a javascript: URL that hands the tags, as a
        // JSON string, to the bridge.
        web.getWebViewClient().onPageFinished(LastWebView.last, url.toString());
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:"));
        assertTrue(web.getLastLoadedUrl().contains("boltsWebViewAppLinkResolverResult.setValue(JSON.stringify("));
        ((JavascriptResultBridge) web.getJavascriptInterface("boltsWebViewAppLinkResolverResult")).setValue("[{\"property\":\"al:web:url\",\"content\":\"http://127.0.0.1/web\"}]");
        // The bridge parses the value into a JSONArray and completes the task with it.
        assertEquals("http://127.0.0.1/web", tags.getResult().optJSONObject(0).optString("content"));

        // Here the content type is null, and a value that is not a JSON array faults the task.
        Task<JSONArray> broken = new WebViewResolveContinuation(resolver, new Capture<Object>(null), url, new Capture<Object>("<html></html>")).then(null);
        ((JavascriptResultBridge) shadowOf(LastWebView.last).getJavascriptInterface("boltsWebViewAppLinkResolverResult")).setValue("no tags");
        assertTrue(broken.isFaulted());
    }
}
