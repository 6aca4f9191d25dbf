/*
 * Covers the rankings section reached from MainActivity's navigation list and the help screen.
 * Rankings open on team rankings and are switched by format buttons and a spinner of player
 * categories, with each change reloading the one shared RecyclerView from the feed replacement. A
 * paused AsyncTask executor lets one test destroy MainActivity while rankings are still loading.
 */
package com.allavik.app3333.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavik.app3333.Feed;
import com.allavik.app3333.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class RankingsAndHelpTest {

    /**
     * Reads the first row's player name; callers wait for rows first, since getChildAt(0) is null
     * on an empty list.
     */
    private static String firstName(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.player_name)).getText().toString();
    }

    @Test
    public void rankingsShowTeamsByRankThenFormatsAndPlayerCategories() throws Exception {
        Feed.start(RuntimeEnvironment.getApplication());
        // The main looper is idled before the click so the navigation list has laid out its rows;
        // row 6 opens rankings.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView nav = activity.findViewById(R.id.nav_list);
        shadowOf(Looper.getMainLooper()).idle();
        nav.getChildAt(6).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        Feed.waitFor(() -> list.getChildCount() == 2);
        assertEquals("India", firstName(list));
        // The team layout is shown while team rankings are listed.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_team).getVisibility());

        // The ODI button switches the team format, and idling is enough for England to lead the
        // list.
        activity.findViewById(R.id.odi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("England", firstName(list));

        Spinner spinner = activity.findViewById(R.id.spinner_rangking);
        // The selection is set again and the looper idled on every poll; the wait ends only once
        // two rows show with the expected player first.
        Feed.waitFor(() -> {
            spinner.setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
            return list.getChildCount() == 2 && firstName(list).equals("Virat Kohli");
        });
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_player).getVisibility());
        // In player rankings each row also fills an average field with an "Average: " prefix.
        assertEquals("Average: 59.3", ((TextView) list.getChildAt(0).findViewById(R.id.average)).getText().toString());
    }

    @Test
    public void leavingRankingsWhileTheyLoadClosesTheDialog() {
        // The paused executor keeps the rankings load from ever finishing, so its loading dialog
        // stays up until the activity is destroyed.
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) controller.get().findViewById(R.id.nav_list)).getChildAt(6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        controller.pause().stop().destroy();
        assertFalse(loading.isShowing());
    }

    @Test
    public void helpShowsTheTips() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // The help text is shown on setup with no loading.
        assertTrue(((TextView) activity.findViewById(R.id.help_text)).getText().toString().contains("Click on Live Score menu"));
    }
}
