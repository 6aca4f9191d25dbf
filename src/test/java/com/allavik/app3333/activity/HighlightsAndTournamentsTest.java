/*
 * Drives the highlights, top-tournament and tournament sections of LiveScoreActivity and the
 * detail screens they open, serving their data from the feed replacement. Lists are read after
 * Feed.waitFor sees the expected row count; taps are checked through the intent Robolectric
 * records, and those intents are then used to build the next screen. Tests that swap the AsyncTask
 * executor for a PausedExecutorService keep background loads queued, so an activity can be
 * destroyed mid-load and the queued work is run afterwards to show that nothing throws.
 */
package com.allavik.app3333.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allavik.app3333.Feed;
import com.allavik.app3333.R;
import com.allavik.app3333.adapter.IPLBPLListAdapter;

import org.junit.Before;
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

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class HighlightsAndTournamentsTest {

    @Before
    public void setUp() throws Exception {
        // The feed replacement is started before every test so each section's loads reach it.
        Feed.start(RuntimeEnvironment.getApplication());
    }

    private static RecyclerView filled(View root, int id, int count) throws Exception {
        RecyclerView list = root.findViewById(id);
        Feed.waitFor(() -> list.getChildCount() == count);
        return list;
    }

    @Test
    public void highlightTapsOpenTheScreenOfTheirType() throws Exception {
        // Section 1 is highlights; the served list has four rows, one for each target screen
        // checked below.
        LiveScoreActivity activity = Feed.open(1);
        RecyclerView list = filled(activity.getWindow().getDecorView(), R.id.my_recycler_view, 4);
        assertEquals("IND vs BAN, 1st ODI", Feed.text(list.getChildAt(0), R.id.textView));

        list.getChildAt(0).performClick();
        // getNextStartedActivity removes the recorded intent, so each check below sees only the
        // intent from the latest tap.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPageLoadActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://mapps.cricbuzz.com/live/1", page.getStringExtra("url"));

        list.getChildAt(1).performClick();
        Intent youtube = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubeVideoActivity.class.getName(), youtube.getComponent().getClassName());
        // The video screen receives the video id under the "url" extra rather than a full address.
        assertEquals("dQw4w9WgXcQ", youtube.getStringExtra("url"));

        list.getChildAt(2).performClick();
        assertEquals(VideoViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        list.getChildAt(3).performClick();
        assertEquals(WebPageLoadVerticalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webPageScreenLoadsItsUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebLoadVideoActivity.class);
        intent.putExtra("url", "http://mapps.cricbuzz.com/live/1");
        // setup() runs through onResume, by which point the screen has already handed its url
        // extra to the WebView.
        WebLoadVideoActivity activity = Robolectric.buildActivity(WebLoadVideoActivity.class, intent).setup().get();
        assertEquals("http://mapps.cricbuzz.com/live/1", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void youtubeScreenPlaysTheVideoFullscreenAndTheButtonLeavesFullscreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoutubeVideoActivity.class);
        intent.putExtra("url", "dQw4w9WgXcQ");
        intent.putExtra("type", "0");
        // The "type" extra is passed as the string "0".
        YoutubeVideoActivity activity = Robolectric.buildActivity(YoutubeVideoActivity.class, intent).setup().get();
        View button = activity.findViewById(R.id.fullscreen_button);
        View otherViews = activity.findViewById(R.id.other_views);
        assertTrue(button.isEnabled());
        // other_views starts GONE, meaning the video opens fullscreen; each button click then
        // toggles that layout's visibility.
        assertEquals(View.GONE, otherViews.getVisibility());
        button.performClick();
        assertEquals(View.VISIBLE, otherViews.getVisibility());
        button.performClick();
        assertEquals(View.GONE, otherViews.getVisibility());
        // Pausing and resuming after the toggles must not throw.
        activity.onPause();
        activity.onResume();
    }

    @Test
    public void topTournamentTapOpensItsPageBuiltFromDomainAndUrl() throws Exception {
        // Section 3 is top tournaments, served with two rows.
        LiveScoreActivity activity = Feed.open(3);
        RecyclerView list = filled(activity.getWindow().getDecorView(), R.id.listview_tournament, 2);
        list.getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(IPLBPLDetailsActivity.class.getName(), details.getComponent().getClassName());
        // a tap on a row that is being removed opens nothing
        ((IPLBPLListAdapter) list.getAdapter()).deleteItem(1);
        // The tap on a row whose item was just deleted starts nothing, so nothing is recorded.
        list.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        IPLBPLDetailsActivity page = Robolectric.buildActivity(IPLBPLDetailsActivity.class, details).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The domain label is filled at once, but the WebView has loaded nothing yet because the
        // page load is delayed.
        assertEquals("Loading from url mapps.cricbuzz.com", Feed.text(page.getWindow().getDecorView(), R.id.domain_name));
        assertNull(shadowOf(web).getLastLoadedUrl());
        // Advancing the main looper clock by two seconds runs the delayed load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("http://mapps.cricbuzz.com/bpl", shadowOf(web).getLastLoadedUrl());
        // This page sends a non-empty X-Requested-With header, while pages without a loading
        // domain send an empty one.
        assertEquals("org.example.viewer", shadowOf(web).getLastAdditionalHttpHeaders().get("X-Requested-With"));
    }

    @Test
    public void leavingAListWhileItLoadsClosesTheDialog() {
        PausedExecutorService loads = new PausedExecutorService();
        // Background work of every AsyncTask is held in this executor and never runs by itself, so
        // each list stays in its loading state with its dialog up.
        ShadowPausedAsyncTask.overrideExecutor(loads);
        // live scores, highlights, top tournaments, tournaments
        for (int section : new int[]{0, 1, 3, 4}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveScoreActivity.class);
            intent.putExtra(LiveScoreActivity.FRAGMENT_KEY, section);
            ActivityController<LiveScoreActivity> controller = Robolectric.buildActivity(LiveScoreActivity.class, intent).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            controller.pause().stop().destroy();
            // Destroying the activity must dismiss the dialog it showed.
            assertFalse(loading.isShowing());
            // The held load then finishes after the activity is gone and its result is delivered
            // on idle; the test passes only if that does not throw.
            loads.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void seriesPageSplitsDomainTypesAndHeaders() {
        // series_domain picks the scheme and host form: "secure" gives https with no www,
        // "not_secure_www" gives http with www, and an unrecognised type gives https with www; a
        // trailing "}" on series_url is dropped.
        assertEquals("https://m.cricbuzz.com/ipl", loadedUrl("m.cricbuzz.com/ipl", "secure"));
        assertEquals("http://www.m.cricbuzz.com/ipl", loadedUrl("m.cricbuzz.com/ipl", "not_secure_www"));
        assertEquals("https://www.m.cricbuzz.com/ipl", loadedUrl("m.cricbuzz.com/ipl}", "unknown"));
        // "secure}" has no loading domain after the "}": the type is still taken and the page loads at once
        assertEquals("https://m.cricbuzz.com/ipl", loadedUrl("m.cricbuzz.com/ipl", "secure}"));
    }

    /**
     * The WebView's last url is read right after setup with no clock advance, which works because
     * these intents carry no loading domain and the page loads at once; the header assert checks
     * the empty X-Requested-With header such pages send.
     */
    private static String loadedUrl(String seriesUrl, String seriesDomain) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IPLBPLDetailsActivity.class);
        intent.putExtra("series_url", seriesUrl);
        intent.putExtra("series_domain", seriesDomain);
        IPLBPLDetailsActivity page = Robolectric.buildActivity(IPLBPLDetailsActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("", shadowOf(web).getLastAdditionalHttpHeaders().get("X-Requested-With"));
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void tournamentOpensItsFixturesPointsTableAndTeamsAndATeamOpensItsSquad() throws Exception {
        // Section 4 is tournaments; tapping a row passes the tournament's series_id to the details
        // screen.
        LiveScoreActivity activity = Feed.open(4);
        RecyclerView tournaments = filled(activity.getWindow().getDecorView(), R.id.listview_tournament, 2);
        assertEquals("Asia Cup 2020", Feed.text(tournaments.getChildAt(1), R.id.tv_title));
        tournaments.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("3001", intent.getStringExtra("series_id"));

        TournamentDetailsActivity details = Robolectric.buildActivity(TournamentDetailsActivity.class, intent).setup().get();
        View root = details.getWindow().getDecorView();
        RecyclerView fixtures = filled(root, R.id.listview_matches, 2);
        assertEquals("India", Feed.text(fixtures.getChildAt(1), R.id.team1));
        assertEquals("Bangladesh won by 4 wickets", Feed.text(fixtures.getChildAt(0), R.id.tv_strtime));
        LinearLayout table = root.findViewById(R.id.layout_table);
        // The points table is a LinearLayout filled with one child per team, so its child count is
        // polled rather than a RecyclerView's.
        Feed.waitFor(() -> table.getChildCount() == 2);
        assertEquals("Bangladesh", Feed.text(table.getChildAt(0), R.id.team_name));
        // progress2 is hidden once the points table has been filled.
        assertEquals(View.GONE, root.findViewById(R.id.progress2).getVisibility());

        ((ViewPager) root.findViewById(R.id.pager)).setCurrentItem(2);
        RecyclerView teams = filled(root, R.id.listview_teams, 2);
        // The tap waits until the teams progress bar hides, so that load has ended.
        Feed.waitFor(() -> root.findViewById(R.id.progress).getVisibility() == View.GONE);
        teams.getChildAt(1).performClick();
        Intent squadIntent = shadowOf(details).getNextStartedActivity();
        assertEquals("2", squadIntent.getStringExtra("team_id"));
        // The team row passes both its team_id and its name on to the squad screen.
        assertEquals("India", squadIntent.getStringExtra("series_team_name"));

        TournamentTeamPlayersActivity squad = Robolectric.buildActivity(TournamentTeamPlayersActivity.class, squadIntent).setup().get();
        RecyclerView players = filled(squad.getWindow().getDecorView(), R.id.my_recycler_view, 2);
        assertEquals("Jasprit Bumrah", Feed.text(players.getChildAt(1), R.id.tv_title));
    }

    @Test
    public void leavingATournamentWhileItLoadsIsSafe() {
        PausedExecutorService loads = new PausedExecutorService();
        // The executor is paused so loads stay queued; the first screen is destroyed with its
        // first loads still pending, and a second one is built on top of them.
        ShadowPausedAsyncTask.overrideExecutor(loads);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentDetailsActivity.class);
        intent.putExtra("series_id", "3001");
        // left while the team names, points table and teams load, then while the fixtures load
        Robolectric.buildActivity(TournamentDetailsActivity.class, intent).setup().pause().stop().destroy();
        ActivityController<TournamentDetailsActivity> second = Robolectric.buildActivity(TournamentDetailsActivity.class, intent).setup();
        loads.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // Finishing the first loads queued more work, the fixtures load, which is still pending
        // when the second screen is destroyed and is run afterwards; the test passes if none of it
        // throws.
        assertTrue(loads.hasQueuedTasks());
        second.pause().stop().destroy();
        loads.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
