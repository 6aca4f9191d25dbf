/*
 * The fragments call back into this activity to show and hide the two progress views. The first
 * view keeps a count of running loads, so it stays up until the last of several overlapping loads
 * ends; the second is a plain on/off switch. The offscreen limit keeps all three tabs created from
 * the start, which is what lets their loads overlap.
 */
package com.allavik.app3333.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.allavik.app3333.R;
import com.allavik.app3333.adapter.TabsPagerAdapter;
import com.allavik.app3333.fragment.SeriesFixtureFragment;
import com.allavik.app3333.fragment.SeriesPointTableFragment;
import com.allavik.app3333.fragment.SeriesTeamsFragment;

/**
 * One series, from the extras "series_id" and "series_title": its fixtures, points table and
 * teams as tabs, all three loading at once. The first progress view stays up while a fixtures or
 * teams load runs, the second while the points table loads.
 */
public class TournamentDetailsActivity extends AppCompatActivity {
    private ProgressBar progressView, progressView2;
    /**
     * Counts show calls not yet matched by a dismiss; only the first progress view uses it.
     */
    private int loadsRunning = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("series_title"));
        progressView = findViewById(R.id.progress);
        progressView2 = findViewById(R.id.progress2);

        Fragment[] tabs = {new SeriesFixtureFragment(), new SeriesPointTableFragment(), new SeriesTeamsFragment()};
        for (Fragment tab : tabs) {
            tab.setArguments(getIntent().getExtras());
        }
        ViewPager pager = findViewById(R.id.pager);
        // A limit of tabs.length - 1, here 2, keeps every page alive on both sides of any selected
        // page, so no tab is destroyed and reloaded on a swipe.
        pager.setOffscreenPageLimit(tabs.length - 1);
        pager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager(), tabs, new String[]{
                getString(R.string.tab_fixtures), getString(R.string.tab_point_table), getString(R.string.tab_teams)}));
    }

    public void showingProgressView() {
        loadsRunning++;
        progressView.setVisibility(View.VISIBLE);
    }

    public void dismissProgressView() {
        // Clamped at zero so an unmatched dismiss is ignored rather than owed. For example, show,
        // show, dismiss leaves 1 and the view up, and the next dismiss hides it.
        loadsRunning = Math.max(0, loadsRunning - 1);
        if (loadsRunning == 0) {
            progressView.setVisibility(View.GONE);
        }
    }

    public void showingProgressView2() {
        // Not counted: one dismiss hides it even if two show calls came before.
        progressView2.setVisibility(View.VISIBLE);
    }

    public void dismissProgressView2() {
        progressView2.setVisibility(View.GONE);
    }
}
