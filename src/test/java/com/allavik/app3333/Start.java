/*
 * Boots the local feed replacement, starts MainActivity under Robolectric on a 400x800dp screen
 * with native graphics, and prints every visible text and a PNG of the window through show(). When
 * the start.section property is set, it taps that entry in the navigation list, follows any
 * activity the tap started, lets background loads settle for a fixed time and shows that screen
 * the same way. The feed has to be started before the first activity is built so its loads reach
 * the replacement.
 */
package com.allavik.app3333;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavik.app3333.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): runs the feed replacement on stubs/data, launches MainActivity under
 * Robolectric and prints what the screen shows, saving it as target/start.png. With
 * -Dstart.section=N it then taps section N and shows the screen that opens the same way.
 * Not a test: surefire runs it only when named with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Feed.start(RuntimeEnvironment.getApplication());
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(screen, "start");

        String section = System.getProperty("start.section", "");
        if (!section.isEmpty()) {
            ViewGroup navList = screen.findViewById(R.id.nav_list);
            // The property must parse as an int or this throws NumberFormatException, and
            // getChildAt returns null past the last laid-out row, so an out-of-range section fails
            // with a NullPointerException.
            navList.getChildAt(Integer.parseInt(section)).performClick();
            // Idling delivers the click's posted work, so any startActivity call is recorded
            // before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            if (opened != null && opened.getComponent() != null) {
                // The recorded intent is passed on so the new screen sees its extras, and
                // asSubclass fails fast if the component is not an Activity; with no recorded
                // intent the section opened inside MainActivity and that same screen is shown
                // again.
                screen = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
            }
            // the screen loads from the feed replacement
            long end = System.currentTimeMillis() + 3000;
            // This waits a fixed three seconds rather than for a condition, idling the main looper
            // every 50 ms so results that background loads post back are delivered and drawn.
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            show(screen, "section-" + section);
        }
    }

    /**
     * The header names the activity class and title, then print() walks the decor view and the
     * window is drawn into a bitmap of its laid-out size and written as target/<name>.png; the
     * target directory must already exist or FileOutputStream throws.
     */
    private static void show(Activity screen, String name) throws Exception {
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
        print(root);
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getPath());
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so whole hidden subtrees
        // are skipped without being visited.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, and newlines become spaces so each text stays on one printed
        // line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
