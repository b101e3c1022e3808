package cn.zhui.client2398887;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.util.concurrent.Callable;

import unnamed.ActionItem;

/**
 * Runs a fresh stubs/server.py for a test class, on the port that the server_url setting names,
 * and lets tests wait for the app and read or set the server's state.
 */
public class ServerRule extends ExternalResource {
    /**
     * The port must match the one passed to server.py and the server_url setting.
     */
    public static final String BASE = "http://127.0.0.1:8765";
    private Process process;

    @Override
    protected void before() throws Exception {
        // inheritIO puts the server's output in the test output.
        process = new ProcessBuilder("python3", "stubs/server.py", "8765").inheritIO().start();
        // Accepting a connection is the only readiness check. It tries 100 times at 50 ms apart,
        // about 5 seconds.
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("127.0.0.1", 8765)) {
                return;
            } catch (Exception e) {
                Thread.sleep(50);
            }
        }
        throw new IllegalStateException("stubs/server.py did not start");
    }

    @Override
    protected void after() {
        // Waiting for the exit frees the port before a following before() starts a new server.
        // Tests call after() and before() to simulate an outage.
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * A null body sends a GET. Any other body, even "", turns on output and so sends a POST.
     * HttpURLConnection throws on an error status rather than returning the body.
     */
    public static String call(String path, String postBody) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(BASE + path).openConnection();
        if (postBody != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(postBody.getBytes("UTF-8"));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }

    /** Merges a JSON object into the server's state. */
    public static void set(String json) throws Exception {
        call("/_test/set", json);
    }

    /** Puts the server back to its seed. */
    public static void reset() throws Exception {
        call("/_test/reset", "");
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 1000 rounds of idle plus 10 ms, so at least 10 seconds before timing out. Idling
        // runs the tasks that background threads posted to the main thread.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Waits for the activity to start another one, and opens that one. */
    public static BaseActivity next(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        // Runs work posted during setup before the screen is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits for a shown dialog other than the loading dialog, and gives it. */
    public static AlertDialog dialog() throws Exception {
        // A dismissed dialog stays the latest, so isShowing keeps it from being returned again.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing() && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Runs an action through the dispatcher from a screen, and opens the screen that it starts. */
    public static BaseActivity launch(ActionItem item) throws Exception {
        // A type 1 "live" page serves as the host that the dispatcher launches from.
        BaseActivity from = open(1, "live", "");
        unnamed.ActionLauncher.launch(from, item, null);
        return next(from);
    }

    /** Opens the host screen for an action, as the dispatcher does. */
    public static BaseActivity open(int type, String pageId, String param) throws Exception {
        ActionItem item = new ActionItem();
        item.actionType = type;
        item.pageId = pageId;
        item.actionParam = param;
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
