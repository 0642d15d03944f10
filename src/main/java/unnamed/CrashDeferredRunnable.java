/*
 * When run, asks the crash file manager for its default-type report files and hands that list
 * straight back to it for sending.
 */
package unnamed;

final class CrashDeferredRunnable implements Runnable {
    private CrashFileManager crashFiles;

    CrashDeferredRunnable(CrashFileManager crashFiles) {
        this.crashFiles = crashFiles;
    }

    @Override
    public final void run() {
        this.crashFiles.sendReports(CrashFileManager.listReportFiles(this.crashFiles, CrashReportType.DEFAULT));
    }
}
