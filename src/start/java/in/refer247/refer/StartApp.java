package in.refer247.refer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.refer247.refer.files.Utils;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import unnamed.ApiEndpoints;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric plays the phone. It points the app's server settings at the stand-in
 * server on this machine, creates ReferApplication, opens the manifest's launcher activity and
 * prints the screen reached after the splash. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static StubServer server;

    /** Starts the stand-in server once (port: -Dport, else any free one) and points the app at it. */
    public static StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start(Integer.getInteger("port", 0));
        }
        String base = server.baseUrl();
        Utils.url_server = base;
        Utils.url_images = base + "images/";
        Utils.url_images_rewards = Utils.url_images + "rewardImage/";
        Utils.url_forgot_pass = base + "rewardsapp/r1/login?email=";
        ApiEndpoints.baseUrl = base + "api/v1/";
        return server;
    }

    /** Runs what waits on the main looper, then keeps running it until the condition holds; fails after 15 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens the next activity the app started, as the phone would. */
    public static Activity openNext() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        try {
            Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the launcher activity and returns the screen reached after the splash. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        shadowOf(app).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class);
            Robolectric.buildActivity(type, main).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return openNext();
    }

    /** The texts a user sees on the screen, one per line. */
    public static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            out.append(text.getText().length() > 0 ? text.getText() : text.getHint() == null ? "" : text.getHint()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(screenText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void start() throws IOException {
        server();
        Activity screen = launch();
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
        System.out.println(screenText(screen.getWindow().getDecorView()).replaceAll("\n+", "\n"));
    }
}
