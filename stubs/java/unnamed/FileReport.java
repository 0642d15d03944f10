package unnamed;

import java.io.File;

/**
 * Stand-in for the crash-reporting SDK's report: one report file and its type.
 */
final class FileReport {
    final File file;
    final CrashReportType type;

    FileReport(File file, CrashReportType type) {
        this.file = file;
        this.type = type;
    }
}
