/*
 * Test helper with process-wide state. start launches the stub server once per JVM behind a
 * synchronized check, and on every call stores API as the app's base URL, so each test can call it
 * from setup. open, text and waitFor are screen helpers.
 */
package com.allavik.app3333;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.allavik.app3333.Util.AllConstants;
import com.allavik.app3333.Util.Preferences;
import com.allavik.app3333.activity.LiveScoreActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;

import feed.FeedServer;

/**
 * The feed replacement for the tests: serves stubs/data on this machine's ports 80 and 443, where
 * the JVM's hosts file sends the feed hosts, and the app's API setting points at it. Also the
 * screen helpers the tests share.
 */
public final class Feed {
    public static final String API = "http://127.0.0.1/api/";
    /**
     * Shared by every test in the JVM, and nothing here stops it, so later starts reuse it.
     */
    private static FeedServer server;

    private Feed() {
    }

    public static synchronized FeedServer start(Context context) throws Exception {
        if (server == null) {
            // The data and keystore paths come from the feed.data and feed.keystore system
            // properties. A missing one makes new File throw NullPointerException.
            server = new FeedServer(new File(System.getProperty("feed.data")));
            server.startHttp(80);
            server.startHttps(443, new File(System.getProperty("feed.keystore")), "feedpass".toCharArray());
        }
        // Runs even when the server already exists, so every test's fresh application state gets
        // the base URL again.
        Preferences.save(context, AllConstants.KEY_BASE_URL, API);
        return server;
    }

    public static LiveScoreActivity open(int fragmentKey) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveScoreActivity.class);
        intent.putExtra(LiveScoreActivity.FRAGMENT_KEY, fragmentKey);
        // setup drives the activity through create, start, resume and visible before returning it.
        return Robolectric.buildActivity(LiveScoreActivity.class, intent).setup().get();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper until the condition holds, while background loads finish.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 15 seconds. Each round idles the main looper so posted results such as
        // onPostExecute run, then sleeps 20 ms for the worker threads.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
