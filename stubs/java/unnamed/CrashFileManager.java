package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the crash-reporting SDK's file manager. Report files live in the app's files
 * folder under crash_reports/, each named with its type's prefix.
 */
public class CrashFileManager {
    static final CrashReportType REPORT_TYPE = CrashReportType.DEFAULT;
    final File file;

    public CrashFileManager(Context context) {
        this.file = new File(context.getFilesDir(), "crash_reports");
    }

    /** Hands the reports an earlier run left to the sender, off the main thread. */
    public void start() {
        if ((Boolean) new CrashFileExistsCallable(this).call()) {
            new Thread(new CrashDeferredRunnable(this)).start();
        }
    }

    static File[] listReportFiles(CrashFileManager manager, CrashReportType type) {
        File[] files = manager.file.listFiles(new PrefixFileFilter(manager, type.prefix));
        return files == null ? new File[0] : files;
    }

    void sendReports(File[] files) {
        for (File file : files) {
            new CrashReportTask(this, file).run();
        }
    }
}
