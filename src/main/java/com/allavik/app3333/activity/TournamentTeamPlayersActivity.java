/*
 * Sets up an empty list first, then loads the squad in GetTeamPlayersUrl and hands the result to
 * the adapter. The empty view's text tells a failed load from an empty squad. Without a network
 * nothing is requested and only a toast is shown.
 */
package com.allavik.app3333.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allavik.app3333.Parser.TeamPlayerParser;
import com.allavik.app3333.R;
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.adapter.TournamentTeamPlayersAdapter;
import com.allavik.app3333.model.TeamPlayerModel;
import com.allavik.app3333.view.RecyclerViewEmptySupport;

import java.util.ArrayList;

/**
 * One team's squad in a series, from the extras "series_id", "team_id" and "series_team_name".
 * The squad comes from the score feed's host, like the series' teams.
 */
public class TournamentTeamPlayersActivity extends AppCompatActivity {
    /**
     * Created with an empty list so the RecyclerView has an adapter before the data arrives;
     * onPostExecute passes the loaded list to refresh.
     */
    private TournamentTeamPlayersAdapter mAdapter;
    private TextView tvEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_players);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("series_team_name"));

        tvEmptyView = (TextView) findViewById(R.id.empty_view);
        RecyclerViewEmptySupport mRecyclerView = (RecyclerViewEmptySupport) findViewById(R.id.my_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TournamentTeamPlayersAdapter(this, new ArrayList<TeamPlayerModel>());
        mRecyclerView.setAdapter(mAdapter);
        // tvEmptyView goes to the list as its empty view; its text is set only once the load ends.
        mRecyclerView.setEmptyView(tvEmptyView);
        if (Util.isNwConnected(this)) {
            // The series id and the team id are appended as path segments in that order; a missing
            // extra becomes the text "null" in the path.
            new GetTeamPlayersUrl().execute("http://mapps.cricbuzz.com/cricbuzz-android/squads/"
                    + getIntent().getStringExtra("series_id") + "/" + getIntent().getStringExtra("team_id"));
        } else {
            Toast.makeText(this, "Please Connect internet", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads and parses off the main thread, and any exception, network or JSON, becomes a null
     * result.
     */
    public class GetTeamPlayersUrl extends AsyncTask<String, String, ArrayList<TeamPlayerModel>> {

        @Override
        protected ArrayList<TeamPlayerModel> doInBackground(String... params) {
            try {
                return TeamPlayerParser.getTeamPlayerNameList(TournamentTeamPlayersActivity.this, Util.readUrl(params[0]));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<TeamPlayerModel> list) {
            super.onPostExecute(list);
            // Null means the load or the parse failed, so the error text shows and the list stays
            // empty. A non-null list, even an empty one, switches to the no-players text.
            tvEmptyView.setText(list == null ? R.string.empty_network_error_text : R.string.empty_players_text);
            if (list != null) {
                mAdapter.refresh(list);
            }
        }
    }
}
