package unnamed;

import android.util.Log;

/**
 * Stand-in for the crash-reporting SDK's sender. There is no crash server: a report is logged
 * and its file removed, as after a sent report.
 */
final class ReportSender {
    private final CrashReportSession session;

    ReportSender(CrashReportSession session) {
        this.session = session;
    }

    boolean send(FileReport report) {
        Log.i("Crashlytics", "No crash server: " + report.type + " report " + report.file.getName() + " of " + session.appId + " logged and removed");
        return report.file.delete();
    }
}
