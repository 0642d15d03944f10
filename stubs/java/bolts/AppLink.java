package bolts;

import android.net.Uri;

import java.util.List;

/**
 * Stand-in for the task library's AppLink: the apps that can open a web URL, read from the
 * page's "al:" meta tags, and the URL to fall back to.
 */
public class AppLink {
    private final Uri sourceUrl;
    private final List<Target> targets;
    private final Uri webUrl;

    public AppLink(Uri sourceUrl, List<Target> targets, Uri webUrl) {
        this.sourceUrl = sourceUrl;
        this.targets = targets;
        this.webUrl = webUrl;
    }

    public Uri getSourceUrl() {
        return sourceUrl;
    }

    public List<Target> getTargets() {
        return targets;
    }

    public Uri getWebUrl() {
        return webUrl;
    }

    /** One app that can open the link. */
    public static class Target {
        private final String packageName;
        private final String className;
        private final Uri url;
        private final String appName;

        public Target(String packageName, String className, Uri url, String appName) {
            this.packageName = packageName;
            this.className = className;
            this.url = url;
            this.appName = appName;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getClassName() {
            return className;
        }

        public Uri getUrl() {
            return url;
        }

        public String getAppName() {
            return appName;
        }
    }
}
