/*
 * Exercises live scores, match details, news and fixtures, each fed by the local feed replacement
 * started before every test. Sections of LiveScoreActivity are opened with Feed.open, lists are
 * polled with Feed.waitFor until the served rows appear, and taps are checked through the intents
 * Robolectric records before those intents build the next screen. The match screen gets its data
 * path and names through intent extras and fills its scorecard, recent balls and playing eleven.
 */
package com.allavik.app3333.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.allavik.app3333.Feed;
import com.allavik.app3333.R;
import com.allavik.app3333.Util.AllConstants;
import com.allavik.app3333.Util.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class ScoresNewsAndFixturesTest {

    @Before
    public void setUp() throws Exception {
        Feed.start(RuntimeEnvironment.getApplication());
    }

    @Test
    public void liveScoresListTheCurrentMatchesAndATapOpensTheMatch() throws Exception {
        // Section 0 is live scores, shown in a ListView; the adapter count is polled because it
        // does not depend on how many rows are laid out.
        LiveScoreActivity activity = Feed.open(0);
        ListView list = activity.findViewById(R.id.listview_score);
        Feed.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(activity.getString(R.string.nav_item_score), activity.getSupportActionBar().getTitle());
        // The row is built straight from the adapter with no recycled view, so its texts can be
        // read without layout.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Bangladesh tour of India 2020", Feed.text(row, R.id.tv_tour_name));
        // Each team cell holds the short name and the score on two lines.
        assertEquals("BAN\n240/6(48.2)*", Feed.text(row, R.id.tv_team1));
        assertEquals("IND\n251/8", Feed.text(row, R.id.tv_team2));

        // refresh is off while a load runs and on again when it ends
        MenuItem refresh = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_refresh);
        assertTrue(refresh.isVisible() && refresh.isEnabled());
        // The menu handler is called directly; the item is disabled at once and enabled again when
        // the reload ends.
        activity.onOptionsItemSelected(refresh);
        assertFalse(refresh.isEnabled());
        Feed.waitFor(refresh::isEnabled);
        // The reload replaces the rows rather than appending, so the count is still 2.
        assertEquals(2, list.getAdapter().getCount());

        // Position 1 is the second match, whose data path, id and name go into the match screen's
        // extras.
        list.performItemClick(row, 1, 1);
        Intent match = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchDetailsActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("30002/", match.getStringExtra("match_datapath"));
        assertEquals("30002", match.getStringExtra("match_id"));
        assertEquals("PAK vs SL", match.getStringExtra(AllConstants.KEY_MATCH_NAME));
    }

    @Test
    public void matchScreenShowsTheScorecardAndThePlayingEleven() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchDetailsActivity.class);
        intent.putExtra("match_datapath", "30001/");
        intent.putExtra("match_id", "30001");
        intent.putExtra(AllConstants.KEY_MATCH_NAME, "IND vs BAN");
        MatchDetailsActivity activity = Robolectric.buildActivity(MatchDetailsActivity.class, intent).setup().get();
        LinearLayout batting = activity.findViewById(R.id.bodyBatting);
        TextView recents = activity.findViewById(R.id.labelRecents);
        LinearLayout playingEleven = activity.findViewById(R.id.body_playing_11);
        // All three parts must be filled before asserting, so the wait covers batting rows, the
        // recent balls text and the playing eleven together.
        Feed.waitFor(() -> batting.getChildCount() > 0 && recents.getText().length() > 0 && playingEleven.getChildCount() > 0);

        // two innings: btn2 and btn1 show, and the latest innings is drawn
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn3).getVisibility());
        assertEquals("Bangladesh 240/6 ( 48.2 ovs)", Feed.text(activity.getWindow().getDecorView(), R.id.labelTeamScore));
        assertEquals("Tamim", Feed.text(batting.getChildAt(0), R.id.labelPlayerName));
        assertEquals("Recents: 1 4 W 0 6 1", recents.getText().toString());
        // a bowler missing from the players list is shown as "Unknown"
        LinearLayout bowling = activity.findViewById(R.id.bodyBowling);
        assertEquals("Bumrah", Feed.text(bowling.getChildAt(0), R.id.labelPlayerName));
        assertEquals("Unknown", Feed.text(bowling.getChildAt(1), R.id.labelPlayerName));

        // btn1 redraws the scorecard for the first innings into the same batting layout.
        activity.findViewById(R.id.btn1).performClick();
        assertEquals("India 251/8 ( 50 ovs)", Feed.text(activity.getWindow().getDecorView(), R.id.labelTeamScore));
        assertEquals("Rohit", Feed.text(batting.getChildAt(0), R.id.labelPlayerName));

        assertEquals("India", Feed.text(activity.getWindow().getDecorView(), R.id.team1));
        // Match 30001 has three playing-eleven rows, one per pair of players.
        assertEquals(3, playingEleven.getChildCount());
        assertEquals("Mustafizur Rahman", Feed.text(playingEleven.getChildAt(2), R.id.team2_player));
    }

    @Test
    public void playingElevenRunsToTheLongerSquad() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchDetailsActivity.class);
        intent.putExtra("match_datapath", "30002/");
        // Only the data path is passed here; the match id and name extras are left out.
        MatchDetailsActivity activity = Robolectric.buildActivity(MatchDetailsActivity.class, intent).setup().get();
        LinearLayout playingEleven = activity.findViewById(R.id.body_playing_11);
        Feed.waitFor(() -> playingEleven.getChildCount() > 0);
        assertEquals(3, playingEleven.getChildCount());
        // The first team's squad is shorter, so the last row has an empty team1 cell next to the
        // longer squad's player.
        assertEquals("", Feed.text(playingEleven.getChildAt(2), R.id.team1_player));
        assertEquals("Mohammad Rizwan", Feed.text(playingEleven.getChildAt(2), R.id.team2_player));
    }

    @Test
    public void newsListsTheApiNews() throws Exception {
        // Section 5 is news.
        LiveScoreActivity activity = Feed.open(5);
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        Feed.waitFor(() -> list.getChildCount() == 2);
        assertEquals("Bangladesh take the first ODI", Feed.text(list.getChildAt(0), R.id.tv_news_title));
        assertEquals("Jan 04, 2020", Feed.text(list.getChildAt(1), R.id.textView2));
    }

    @Test
    public void newsThatFailsToLoadSaysSo() throws Exception {
        // The base url is saved before the screen opens, so the news load goes to a missing path
        // and fails.
        Preferences.save(RuntimeEnvironment.getApplication(), AllConstants.KEY_BASE_URL, Feed.API + "missing/");
        LiveScoreActivity activity = Feed.open(5);
        TextView empty = activity.findViewById(R.id.empty_view);
        Feed.waitFor(() -> empty.getText().toString().equals(activity.getString(R.string.empty_network_error_text)));
        // On failure the empty view is shown with the network error text.
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void fixturesListTheApiFixtures() throws Exception {
        // Section 2 is fixtures; with rows present the empty view stays hidden.
        LiveScoreActivity activity = Feed.open(2);
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        Feed.waitFor(() -> list.getChildCount() == 2);
        assertEquals("Indian Premier League", Feed.text(list.getChildAt(1), R.id.match_name));
        assertTrue(activity.findViewById(R.id.empty_view).getVisibility() != View.VISIBLE);
    }
}
