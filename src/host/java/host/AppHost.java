package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Robolectric as the app's host. Starts the back-end stand-in (stubs/server) on loopback, points the
 * app at it through the system property rzw.api.base, and launches the app from its launcher
 * activity as a tap on its icon does, following each screen it starts. The README's start command
 * runs main(); the tests use the same helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    private static StubServer server;

    /** One server per JVM: RetrofitManager reads the base URL once, when it is first loaded. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(Integer.getInteger("rzw.stub.port", 0));
            System.setProperty("rzw.api.base", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper, letting background requests finish, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity the app starts and returns its intent. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent() != null
                    ? intent.getComponent().getClassName()
                    : RuntimeEnvironment.getApplication().getPackageManager()
                            .resolveActivity(intent, 0).activityInfo.name);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows the next activity the app starts. */
    public static <T extends Activity> T follow() {
        return open(nextStarted());
    }

    /** Taps the launcher icon: the launcher activity, followed to the screen it opens. */
    public static <T extends Activity> T launch() {
        server();
        Application app = RuntimeEnvironment.getApplication();
        Intent icon = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(icon);
        return follow();
    }

    @Test
    public void start() {
        Activity shown = launch();
        waitUntil(() -> visibleFragment(shown) != null);
        System.out.println("App started at " + server.baseUrl() + ": " + shown.getClass().getSimpleName()
                + " shows " + visibleFragment(shown).getClass().getSimpleName());
    }

    private static Fragment visibleFragment(Activity activity) {
        for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("rzw.stub.port", args[0]);
        }
        Result result = JUnitCore.runClasses(AppHost.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
