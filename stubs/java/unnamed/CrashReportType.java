package unnamed;

/**
 * Stand-in for the crash-reporting SDK's report types: each type's files start with its prefix.
 */
enum CrashReportType {
    DEFAULT("crash_");

    final String prefix;

    CrashReportType(String prefix) {
        this.prefix = prefix;
    }
}
