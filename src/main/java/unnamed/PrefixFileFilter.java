/*
 * File-name filter that accepts names beginning with the given prefix. Matching is case-sensitive,
 * and the directory argument is not consulted.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

final class PrefixFileFilter implements FilenameFilter {
    private String prefix;

    PrefixFileFilter(CrashFileManager crashFileManager, String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File dir, String filename) {
        return filename.startsWith(this.prefix);
    }
}
