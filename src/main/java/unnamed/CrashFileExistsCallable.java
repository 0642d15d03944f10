/*
 * Reports whether the manager's file exists on disk, as a boxed Boolean, checking again on every
 * call.
 */
package unnamed;

import java.util.concurrent.Callable;

final class CrashFileExistsCallable implements Callable {
    private CrashFileManager crashFiles;

    CrashFileExistsCallable(CrashFileManager crashFiles) {
        this.crashFiles = crashFiles;
    }

    @Override
    public final Object call() {
        return this.crashFiles.file.exists();
    }
}
