/*
 * Checks crash reports kept in crash_reports under the app files folder. CrashFileExistsCallable
 * reports false while no report exists and true once crash_1.log is present. Starting the app then
 * hands that report on in the background and deletes it, but leaves trace_1.log alone, so the file
 * name decides what counts as a report.
 */
package unnamed;

import android.app.Application;

import in.refer247.refer.StartApp;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CrashReportsTest {

    @Test
    public void reportsOfAnEarlierRunAreHandedOnAtStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File folder = new File(app.getFilesDir(), "crash_reports");
        // The folder does not exist yet.
        assertFalse((Boolean) new CrashFileExistsCallable(new CrashFileManager(app)).call());
        assertTrue(folder.mkdirs());
        File report = new File(folder, "crash_1.log");
        File other = new File(folder, "trace_1.log");
        assertTrue(report.createNewFile() && other.createNewFile());
        assertTrue((Boolean) new CrashFileExistsCallable(new CrashFileManager(app)).call());

        // onCreate runs again after the files exist, so the start-up check finds them.
        app.onCreate();
        StartApp.waitFor(() -> !report.exists());
        assertTrue(other.exists());
    }
}
