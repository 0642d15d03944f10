package unnamed;

/**
 * Stand-in for the crash-reporting SDK's session: the app the reports of this run belong to.
 */
public class CrashReportSession {
    final String appId;

    public CrashReportSession(String appId) {
        this.appId = appId;
    }
}
