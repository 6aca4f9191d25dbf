/*
 * Hands the intent's extras to both tabs, so each fragment reads what it needs from the one
 * intent. The fragment array and the title array are matched by index, so their orders must change
 * together. The layout must provide toolbar and pager.
 */
package com.allavik.app3333.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.allavik.app3333.R;
import com.allavik.app3333.Util.AllConstants;
import com.allavik.app3333.adapter.TabsPagerAdapter;
import com.allavik.app3333.fragment.PlayerListFragment;
import com.allavik.app3333.fragment.ScoreBoardFragment;

/**
 * One match: its scorecard and its playing XI as tabs. The extras "match_datapath" and
 * "match_id" go to both as their arguments; KEY_MATCH_NAME is the title.
 */
public class MatchDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just before
        // it.
        getSupportActionBar().setTitle(getIntent().getStringExtra(AllConstants.KEY_MATCH_NAME));

        Fragment scoreBoard = new ScoreBoardFragment();
        scoreBoard.setArguments(getIntent().getExtras());
        Fragment playingEleven = new PlayerListFragment();
        playingEleven.setArguments(getIntent().getExtras());
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager(), new Fragment[]{scoreBoard, playingEleven},
                new String[]{getString(R.string.tab_scorecard), getString(R.string.tab_playing_11)}));
    }
}
