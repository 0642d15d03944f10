/*
 * Fetches the page behind a uri for app-link resolution. It follows HTTP redirects itself until a
 * response is not a 3xx, then stores that page's body and content type in the two shared captures
 * for the next step to read. Every request carries a header asking for HTML meta tags.
 */
package unnamed;

import android.net.Uri;

import bolts.Capture;
import bolts.WebViewAppLinkResolver;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Callable;

public class UrlResolveCallable implements Callable<Void> {
    final WebViewAppLinkResolver resolver;
    final Uri uri;
    final Capture html;
    final Capture contentType;

    public UrlResolveCallable(WebViewAppLinkResolver resolver, Uri uri, Capture html, Capture contentType) {
        this.resolver = resolver;
        this.uri = uri;
        this.html = html;
        this.contentType = contentType;
    }

    @Override
    public Void call() throws IOException {
        // A uri whose scheme java.net.URL does not know throws MalformedURLException, which is an
        // IOException, right here.
        URL targetUrl = new URL(uri.toString());
        URLConnection finalConnection = null;
        while (targetUrl != null) {
            finalConnection = targetUrl.openConnection();
            // Automatic following is also on, so redirects within one protocol may be resolved by
            // the connection itself, while the loop covers the rest, such as a move between http
            // and https.
            if (finalConnection instanceof HttpURLConnection)
                ((HttpURLConnection) finalConnection).setInstanceFollowRedirects(true);

            // Set on every hop, because each redirect opens a new connection.
            finalConnection.setRequestProperty("Prefer-Html-Meta-Tags", "al");
            finalConnection.connect();
            if (finalConnection instanceof HttpURLConnection) {
                HttpURLConnection connection = (HttpURLConnection) finalConnection;
                // Any 3xx moves to the Location header and drops this connection. Other codes, or
                // non-HTTP connections, end the loop. A hop that fails here is dropped too.
                try {
                    if (connection.getResponseCode() >= 300 && connection.getResponseCode() < 400) {
                        // A 3xx without a Location header gives null, and new URL(null) throws
                        // MalformedURLException.
                        targetUrl = new URL(connection.getHeaderField("Location"));
                        connection.disconnect();
                    } else targetUrl = null;
                } catch (IOException e) {
                    connection.disconnect();
                    throw e;
                }
            } else targetUrl = null;
        }

        // finalConnection is the last connection opened, the one whose response was not a
        // redirect; the finally disconnects it even when reading throws.
        try {
            html.set(WebViewAppLinkResolver.readFromConnection(finalConnection));
            contentType.set(finalConnection.getContentType());
        } finally {
            if (finalConnection instanceof HttpURLConnection)
                ((HttpURLConnection) finalConnection).disconnect();
        }
        
        // The results travel through the captures, so the callable itself returns nothing.
        return null;
    }
}
