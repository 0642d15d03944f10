package bolts;

import android.content.Context;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the task library's WebViewAppLinkResolver: the helpers that the resolving steps in
 * unnamed call (its context, the page's tags to a map, the map to an AppLink, a page's text).
 */
public class WebViewAppLinkResolver {
    private final Context context;

    public WebViewAppLinkResolver(Context context) {
        this.context = context;
    }

    /** The context the page's WebView is made in. */
    public static Context getContext(WebViewAppLinkResolver resolver) {
        return resolver.context;
    }

    /** Tags given as [{"property": "al:android:package", "content": ".."}, ..] to property -> contents. */
    public static Map<String, List<String>> parseAlData(JSONArray tags) {
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        for (int i = 0; i < tags.length(); i++) {
            JSONObject tag = tags.optJSONObject(i);
            if (tag == null || !tag.has("property")) {
                continue;
            }
            String property = tag.optString("property");
            if (!map.containsKey(property)) {
                map.put(property, new ArrayList<String>());
            }
            map.get(property).add(tag.optString("content", null));
        }
        return map;
    }

    /** The n-th value of each al:android: property makes the n-th target; al:web:url, else the URL, is the fallback. */
    public static AppLink makeAppLinkFromAlData(Map<String, List<String>> map, Uri url) {
        List<AppLink.Target> targets = new ArrayList<AppLink.Target>();
        List<String> packages = value(map, "al:android:package");
        for (int i = 0; i < packages.size(); i++) {
            String target = at(value(map, "al:android:url"), i);
            targets.add(new AppLink.Target(packages.get(i), at(value(map, "al:android:class"), i),
                    target == null ? null : Uri.parse(target), at(value(map, "al:android:app_name"), i)));
        }
        String web = at(value(map, "al:web:url"), 0);
        return new AppLink(url, targets, web == null ? url : Uri.parse(web));
    }

    /** The connection's body as text, in the charset its content type names (else UTF-8). */
    public static String readFromConnection(URLConnection connection) throws IOException {
        InputStream in = connection.getInputStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            String type = connection.getContentType();
            int charset = type == null ? -1 : type.indexOf("charset=");
            return out.toString(charset < 0 ? "UTF-8" : type.substring(charset + 8).trim());
        } finally {
            in.close();
        }
    }

    private static List<String> value(Map<String, List<String>> map, String key) {
        return map.containsKey(key) ? map.get(key) : new ArrayList<String>();
    }

    private static String at(List<String> values, int index) {
        return index < values.size() ? values.get(index) : null;
    }
}
