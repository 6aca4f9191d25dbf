/*
 * Shows the two teams' squads side by side for the match given by the "match_datapath" argument.
 * onViewCreated and pull-to-refresh both call refreshContent, which builds a scorecard URL from
 * datapath and starts GetCricScoreDetailsUrl. That task downloads the JSON text, hands it to
 * CricLiveScoreDetailsParser, stores the result in scoreDetails and then calls setPlayer.
 * setPlayer turns each team's squad IDs into names through getPlayerList and adds one row per
 * index. A scroll listener enables the SwipeRefreshLayout only while the ScrollView is at its top.
 */
package com.allavik.app3333.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allavik.app3333.Parser.CricLiveScoreDetailsParser;
import com.allavik.app3333.R;
import com.allavik.app3333.Util.PTLog;
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.model.CricLiveScoreDetails;
import com.allavik.app3333.model.CricLiveScoreDetailsTeam;
import com.allavik.app3333.model.CricLiveScorePlayers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class PlayerListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    TextView team1Name, team2Name;
    LinearLayout bodyLayout;
    /**
     * Read from the arguments in onCreateView. If it is null, refreshContent does nothing.
     */
    private String datapath;
    private SwipeRefreshLayout refreshView;
    /**
     * Holds the last successful parse; setPlayer reads it, so it must be set before setPlayer
     * runs.
     */
    CricLiveScoreDetails scoreDetails;

    private ScrollView scrollView;

    /**
     * For each squad ID in order, scans the whole player list for a case-insensitive ID match and
     * adds that player's getmFname value. The output therefore follows squad order: squad [p1, p2]
     * with players listed as P2 then p1 gives [name of p1, name of p2]. An ID with no match is
     * skipped, and an ID listed twice in playerList adds the name twice. The result is never null.
     */
    private ArrayList<String> getPlayerList(CricLiveScoreDetailsTeam team, List<CricLiveScorePlayers> playerList) {
        ArrayList<String> stringArrayList = new ArrayList<>();

        for (String player : team.getmSquad()) {
            for (CricLiveScorePlayers players : playerList) {
                if (player.equalsIgnoreCase(players.getmID())) {
                    stringArrayList.add(players.getmFname());
                }
            }
        }

        return stringArrayList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    public class GetCricScoreDetailsUrl extends AsyncTask<String, String, CricLiveScoreDetails> {
        String responseText;

        @Override
        protected CricLiveScoreDetails doInBackground(String... uri) {
            try {

                // Only the first URL argument is used.
                HttpURLConnection conn = Util.getHttpConnection(uri[0]);


                int response = conn.getResponseCode();
                // Any status other than 200 makes the task return null.
                if (response == HttpURLConnection.HTTP_OK) {

                    InputStream iStream = conn.getInputStream();
                    responseText = readStream(iStream);
                } else {
                    return null;
                }

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            // A parser exception is swallowed here, so it reaches onPostExecute as a null result.
            try {
                return CricLiveScoreDetailsParser.criLiveDetailsList(getActivity(), responseText);
            } catch (Exception e) {

            }

            return null;
        }

        @Override
        protected void onPostExecute(CricLiveScoreDetails liveScoreLists) {
            // Stops the spinner first, whether or not data arrived.
            refreshView.setRefreshing(false);
            // On a null result, the previous scoreDetails and rows stay on screen.
            if (liveScoreLists != null) {
                scoreDetails = liveScoreLists;

                try {

                    // onPostExecute already runs on the main thread, so runOnUiThread runs
                    // setPlayer straight away. If getActivity returns null because the fragment
                    // has detached, the exception is caught and nothing is drawn.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setPlayer();
                        }
                    });
                } catch (Exception e) {
                }

            }
            super.onPostExecute(liveScoreLists);
        }
    }

    /**
     * Same line-joining reader as in the list fragment: line breaks are dropped, and on an
     * IOException it returns the text read so far.
     */
    private String readStream(InputStream is) {

        StringBuffer sb = new StringBuffer();


        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        return sb.toString();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_playing_11, parent, false);
        // The fragment must be given an arguments bundle. A bundle without the key leaves datapath
        // null, and nothing loads.
        Bundle args = getArguments();
        datapath = args.getString("match_datapath");
        bodyLayout = (LinearLayout) rootView.findViewById(R.id.body_playing_11);
        team1Name = (TextView) rootView.findViewById(R.id.team1);
        team2Name = (TextView) rootView.findViewById(R.id.team2);
        PTLog.i("tag", ">>>dataPath: " + datapath);

        refreshView = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshView);
        refreshView.setOnRefreshListener(this);
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
        // Enables refresh only at scrollY 0. At scrollY 120 it is disabled, so dragging down
        // mid-content scrolls the view instead of starting a refresh.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int scrollY = scrollView.getScrollY(); // For ScrollView

                if(scrollY == 0) {
                    refreshView.setEnabled(true); // enable
                    PTLog.i("tag", ">>>refreshView enable");
                }
                else {
                    refreshView.setEnabled(false); // disable
                    PTLog.i("tag", ">>>refreshView disable");
                }

            }
        });
        return rootView;
    }

    @Override
    public void onRefresh() {
        PTLog.i("tag", ">>>refresh");
        refreshContent();
    }

    /**
     * Each call starts its own task. Overlapping refreshes can both finish, and the one that
     * completes last decides what is shown.
     */
    private void refreshContent() {
        if (datapath != null) {

            // datapath is followed directly by the file name with no separator added, so it is
            // expected to carry its own trailing slash.
            String url = "http://mapps.cricbuzz.com/cbzandroid/3.0/match/" + datapath + "scorecard.json";

            new GetCricScoreDetailsUrl().execute(url);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts once the views exist. The spinner is not set here, so only
        // pull-to-refresh shows it.
        refreshContent();
    }

    /**
     * Removes the old rows first, so each run replaces the rows instead of appending to them. The
     * team names are set before the empty check, so with no team-one players both names show but
     * no rows are added, even when team two has players.
     */
    private void setPlayer() {
        try {

            bodyLayout.removeAllViews();
            CricLiveScoreDetailsTeam team1 = scoreDetails.getmTeamOne();
            CricLiveScoreDetailsTeam team2 = scoreDetails.getmTeamTwo();
            ArrayList<CricLiveScorePlayers> playerList = scoreDetails.getmPlayers();
            ArrayList<String> team1Players = getPlayerList(team1, playerList);

            ArrayList<String> team2Players = getPlayerList(team2, playerList);

            team1Name.setText(team1.getmFname());
            team2Name.setText(team2.getmFname());

            if (team1Players == null || team1Players.size() == 0) {
                return;
            }

            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Rows pair players by index and run to the longer squad's count; the shorter squad's
            // side stays empty. Any exception inside this try ends the rendering silently, keeping
            // the rows added so far.
            for (int i = 0; i < Math.max(team1Players.size(), team2Players.size()); i++) {
                // With a null parent, the row root's own layout parameters are not applied, and
                // bodyLayout assigns its defaults when the row is added.
                View convertView = inflater.inflate(R.layout.layout_playing_11_item, null, false);
                TextView Player1 = (TextView) convertView.findViewById(R.id.team1_player);
                TextView Player2 = (TextView) convertView.findViewById(R.id.team2_player);
                String P1 = i < team1Players.size() ? team1Players.get(i) : "";
                Player1.setText(P1);
                String P2 = i < team2Players.size() ? team2Players.get(i) : "";
                Player2.setText(P2);
                bodyLayout.addView(convertView);
            }
        } catch (Exception e) {
        }
    }
}
