/*
 * Sends one report file through the current Crashlytics session when run; the manager given to the
 * constructor is not kept.
 */
package unnamed;

import com.crashlytics.android.Crashlytics;

import java.io.File;

final class CrashReportTask extends com.crashlytics.android.internal.GuardedTask {
    private File file;

    CrashReportTask(CrashFileManager crashFileManager, File file) {
        this.file = file;
    }

    @Override
    public final void onRun() {
        CrashReportSession session = Crashlytics.getInstance().getSession();
        // Without a session the file is simply not sent, and nothing here tries again.
        if (session != null) {
            new ReportSender(session).send(new FileReport(this.file, CrashFileManager.REPORT_TYPE));
        }
    }
}
