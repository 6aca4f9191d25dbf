/*
 * Hosts one content fragment, chosen by an integer intent extra, below a toolbar that has an up
 * button and a refresh action. onCreate maps keys 0 to 5 to a fragment, a title and a tag, and
 * adds the fragment only on a fresh start. The stored tag is how the refresh handler finds the
 * current fragment and how onPrepareOptionsMenu decides whether refresh is shown. Refresh disables
 * itself and asks the score or video fragment to reload. Back stores a preference flag before
 * leaving, and resuming while a VPN is reported closes the screen.
 */
package com.allavik.app3333.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.allavik.app3333.R;
import com.allavik.app3333.Util.Preferences;
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.fragment.CricketScoreFragment;
import com.allavik.app3333.fragment.FixtureFragment;
import com.allavik.app3333.fragment.HomeFragment;
import com.allavik.app3333.fragment.IPLBPLFragment;
import com.allavik.app3333.fragment.TopTournamentFragment;
import com.allavik.app3333.fragment.VideoFragment;

public class LiveScoreActivity extends AppCompatActivity {

    /**
     * Name of the intent extra that holds the 0 to 5 selector read in onCreate.
     */
    public static String FRAGMENT_KEY = "fragment_key";
    /**
     * Simple class name of the hosted fragment; for an unknown key it stays empty, and the refresh
     * item is then hidden.
     */
    String currentFragmentTag = "";

    /**
     * Kept so that enableDisableMenu can reach the refresh item; it stays null until
     * onCreateOptionsMenu runs, and until then that method does nothing.
     */
    Menu optionsMenu;

    public void enableDisableMenu(boolean enable) {
        if (optionsMenu != null) {
            MenuItem menuItem = optionsMenu.findItem(R.id.action_refresh);
            menuItem.setEnabled(enable);
        }
    }

    @Override
    public void onBackPressed() {
        Log.d("tag", "displayInterstitial isbackbressed set: " + true);
        // The flag is saved before super.onBackPressed runs, so it is stored before the default
        // back handling finishes the activity.
        Preferences.save(LiveScoreActivity.this, Preferences.KEY_BACK_FROM_ACTIVITY, true);

        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_live_score);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Fragment fragment = null;
        String title = "";

        // A missing extra defaults to 0, the score fragment; a value outside 0 to 5 leaves
        // fragment null and the title empty, so nothing is added.
        int fragmentKey = getIntent().getIntExtra(FRAGMENT_KEY, 0);
        switch (fragmentKey) {
            case 0: {
                fragment = new CricketScoreFragment();
                currentFragmentTag = CricketScoreFragment.class.getSimpleName();
                title = getString(R.string.nav_item_score);
                break;
            }
            case 1: {
                fragment = new VideoFragment();
                currentFragmentTag = VideoFragment.class.getSimpleName();
                title = getString(R.string.nav_item_highlight);
                break;
            }
            case 2: {
                fragment = new FixtureFragment();
                currentFragmentTag = FixtureFragment.class.getSimpleName();
                title = getString(R.string.nav_item_fixture);
                break;
            }
            case 3: {
                fragment = new IPLBPLFragment();
                currentFragmentTag = IPLBPLFragment.class.getSimpleName();
                title = getString(R.string.nav_item_top_tournament);
                break;
            }
            case 4: {
                fragment = new TopTournamentFragment();
                currentFragmentTag = TopTournamentFragment.class.getSimpleName();
                title = getString(R.string.nav_item_tournament);
                break;
            }
            case 5: {
                fragment = new HomeFragment();
                currentFragmentTag = HomeFragment.class.getSimpleName();
                title = getString(R.string.nav_item_home);
                break;
            }

        }

        getSupportActionBar().setTitle(title);
        // After recreation the fragment manager restores the earlier fragment under the same tag,
        // so adding it again would duplicate it; commitNow makes the fragment findable by tag
        // right away.
        if (savedInstanceState == null && fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.main_content, fragment, currentFragmentTag)
                    .commitNow();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Refresh stays disabled until enableDisableMenu(true) is called; only the score and
            // video fragments are asked to refreshData, and for any other fragment the press does
            // nothing further.
            case R.id.action_refresh: {
                enableDisableMenu(false);
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentFragmentTag);
                if (fragment instanceof CricketScoreFragment) {
                    ((CricketScoreFragment)fragment).refreshData();
                } else if (fragment instanceof VideoFragment) {
                    ((VideoFragment)fragment).refreshData();
                }
            }
            // The break leads to super.onOptionsItemSelected, so this method does not itself
            // report the refresh press as consumed.
            break;
            case android.R.id.home: {
                finish();
                return true;

            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Refresh is hidden for every fragment except score and video, the only two types the
        // refresh handler can reload.
        if (!currentFragmentTag.equals(CricketScoreFragment.class.getSimpleName())
            && !currentFragmentTag.equals(VideoFragment.class.getSimpleName()))
            menu.findItem(R.id.action_refresh).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Like the details screen, this one closes on any resume while Util.isVpnConnect is true.
        if (Util.isVpnConnect()) {
            finish();
        }
    }
}
