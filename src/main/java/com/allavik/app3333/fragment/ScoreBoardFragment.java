/*
 * Shows a live cricket scorecard for one match, with one tab button per innings, and keeps it
 * fresh by polling. refreshContent starts two background downloads: the scorecard, which fills
 * scoreDetails and the innings tabs, and a current-matches feed, which fills the recent-balls
 * label. When a scorecard download finishes, it schedules refreshRunnable on refreshHandler 25
 * seconds later, so polling repeats until onDestroy clears autoRefreshActive. Choosing a tab goes
 * through onClick, which records the selection and rebuilds the batting, bowling and
 * fall-of-wicket lists from the chosen innings. A pull-to-refresh gesture triggers the same
 * refreshContent path.
 */
package com.allavik.app3333.fragment;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allavik.app3333.Parser.CricLiveScoreDetailsParser;
import com.allavik.app3333.Parser.CricLiveScoreParser;
import com.allavik.app3333.R;
import com.allavik.app3333.Util.PTLog;
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.model.CricLiveScoreBatsmen;
import com.allavik.app3333.model.CricLiveScoreBowlers;
import com.allavik.app3333.model.CricLiveScoreDetails;
import com.allavik.app3333.model.CricLiveScoreFallOfWicket;
import com.allavik.app3333.model.CricLiveScoreInnings;
import com.allavik.app3333.model.CricLiveScorePlayers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ScoreBoardFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Latest parsed scorecard, replaced only by a non-null download result; onClick and getPlayer
     * read it, so no tab may be clicked before the first successful load.
     */
    CricLiveScoreDetails scoreDetails;
    Handler refreshHandler = new Handler();
    /**
     * Cleared in onDestroy so a download finishing after destruction does not schedule another
     * poll.
     */
    AtomicBoolean autoRefreshActive = new AtomicBoolean(true);
    /**
     * Handed to the recent-balls parser together with the feed text; it comes from the "match_id"
     * argument.
     */
    String matchId = "";
    private LinearLayout bodyBatting, bodyBowling, bodyFallOfWickets;
    private TextView labelMatchResult,labelTeamScore,labelYetToBat, labelExtras;
    TextView labelRecents;
    private View.OnClickListener clickListener;
    private Button[] btn;
    /**
     * Tab index into btn, or -1 while no tab has been chosen; once set, it is kept across
     * refreshes so the user's chosen innings stays on screen.
     */
    private int buttonSelection = -1;
    private SwipeRefreshLayout refreshView;

    /**
     * Posted with a delay by the scorecard task, so each finished download schedules the next one.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshContent();
        }
    };
    /**
     * Ordered from the fourth innings to the first, so index 3 is btn1 (first innings) and index 0
     * is btn4; showButton, deSelectAll and onClick all rely on this reversed order.
     */
    private int[] BUTTON_ID = new int[]{
            R.id.btn4, R.id.btn3, R.id.btn2, R.id.btn1
    };
    private ScrollView scrollView;
    private boolean firstTimeLoaded = true;
    /**
     * Match path from the fragment arguments; while it is null, refreshContent starts nothing.
     */
    private String datapath = null ;

    @Override
    public void onRefresh() {
        refreshContent();
    }

    public class GetCricScoreDetailsUrl extends AsyncTask<String, String, CricLiveScoreDetails> {
        String detailsJson ;
        /**
         * Returns null on a non-200 response, on any network error or when parsing fails, so
         * onPostExecute sees one failure value for all three cases.
         */
        protected CricLiveScoreDetails doInBackground(String... urls) {


            try {
                java.net.URL url = new java.net.URL(urls[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                int responseCode = urlConnection.getResponseCode();

                if (responseCode != HttpURLConnection.HTTP_OK) {
                    urlConnection.disconnect();
                    return null ;
                }

                InputStream responseStream = urlConnection.getInputStream();

                detailsJson = readStream(responseStream);
                urlConnection.disconnect();



            } catch (Exception e) {
                e.printStackTrace();
                return null ;
            }

            try {
                return CricLiveScoreDetailsParser.criLiveDetailsList(getActivity(), detailsJson);
            }catch (Exception e){
                return null ;
            }
        }

        @Override
        protected void onPostExecute(CricLiveScoreDetails cricLiveScoreResult) {
            // The spinner is stopped whether or not the download worked, so a failed refresh never
            // leaves it spinning.
            refreshView.setRefreshing(false);
            if (cricLiveScoreResult != null) {
                scoreDetails = cricLiveScoreResult;

                // With no innings there are no tabs to show, so the status label is not updated
                // either.
                if (scoreDetails.getmInnings().size() > 0) {
                    // first select button
                    try {
                        // Any exception here, including a null activity after the fragment has
                        // detached, is swallowed, and the screen keeps its previous content.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    labelMatchResult.setText(scoreDetails.getmStatus());
                                    showButton(scoreDetails.getmInnings().size());

                                    // The default is the latest innings: with 3 innings it is 4 -
                                    // 3 = 1, which is btn3 and innings index 2. An earlier choice
                                    // is reused instead.
                                    buttonSelection = buttonSelection == -1 ? BUTTON_ID.length - scoreDetails.getmInnings().size() : buttonSelection;
                                    btnSelected(buttonSelection);
                                }catch (Exception e){

                                }
                            }
                        });
                    }catch (Exception e){

                    }
                }
            }


            // Pending runs are removed first, so a manual refresh and a scheduled one never leave
            // two polls queued. The next poll is scheduled even when this download failed, so
            // polling continues after errors.
            if (autoRefreshActive.get()) {
                refreshHandler.removeCallbacks(refreshRunnable);
                refreshHandler.postDelayed(refreshRunnable, 25000);
            }
            super.onPostExecute(cricLiveScoreResult);
        }
    }

    public class GetRecentBalls extends AsyncTask<String, String, String> {
        String  recentBallsJson ;


        @Override
        protected String doInBackground(String... urls) {
            try {
                HttpURLConnection urlConnection = Util.getHttpConnection(urls[0]);
                int responseCode = urlConnection.getResponseCode();

                if (responseCode != HttpURLConnection.HTTP_OK) {
                    return "";
                }

                InputStream responseStream = urlConnection.getInputStream();
                recentBallsJson = readStream(responseStream);


            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }

            try {
                return CricLiveScoreParser.getRecentBalls(getActivity(), recentBallsJson, matchId);
            }catch (Exception e){
                return "";
            }
        }

        @Override
        protected void onPostExecute(String result) {
                super.onPostExecute(result);
            try {
                // The catch covers a view that no longer exists once the task finishes.
                labelRecents.setText("Recents: "+result);
            }catch (Exception e){

            }

        }
    }

    /**
     * Scans the player list in order and returns the first entry whose ID, converted with
     * Integer.valueOf, equals id. It returns null when the list is missing or nothing matches, and
     * callers then show "Unknown".
     */
    private CricLiveScorePlayers getPlayer(int id) {

        CricLiveScorePlayers result = null;
        List<CricLiveScorePlayers> list = scoreDetails.getmPlayers();
        if (list == null) return null;
        for (CricLiveScorePlayers entity : list) {
            if (Integer.valueOf(entity.getmID()) == id) {
                result = entity;
                break;
            }
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_score_board, container, false);


        // Bundle.getString gives null for a missing key, which leaves datapath null and turns
        // refreshContent into a no-op.
        datapath = getArguments().getString("match_datapath");
        matchId = getArguments().getString("match_id");

        refreshView = (SwipeRefreshLayout) view.findViewById(R.id.refreshView);
        labelRecents = (TextView)view.findViewById(R.id.labelRecents) ;

        refreshView.setOnRefreshListener(this);

        scrollView = (ScrollView)view.findViewById(R.id.scrollView);

        // Pull-to-refresh is allowed only when the scroll view is at the very top; otherwise an
        // upward drag inside the scorecard would start a refresh instead of scrolling.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if(scrollView.getScrollY() ==  0){
                    refreshView.setEnabled(true);
                    PTLog.i("tag", ">>>refreshView enable");
                } else{
                    refreshView.setEnabled(false);
                    PTLog.i("tag", ">>>refreshView disable");
                }

            }
        });


        labelMatchResult = (TextView) view.findViewById(R.id.label_match_result);
        labelTeamScore = (TextView) view.findViewById(R.id.labelTeamScore);


        btn = new Button[BUTTON_ID.length];

        // All four tabs start hidden and share this fragment as their listener; showButton reveals
        // only as many tabs as the scorecard has innings.
        for (int i = 0; i < BUTTON_ID.length; i++) {
            btn[i] = view.findViewById(BUTTON_ID[i]);
            btn[i].setOnClickListener(this);
            btn[i].setVisibility(View.GONE);
        }


        bodyBatting = (LinearLayout) view.findViewById(R.id.bodyBatting);
        labelExtras = (TextView) view.findViewById(R.id.labelExtras);
        labelYetToBat = (TextView) view.findViewById(R.id.labelYetToBat);
        bodyBowling = (LinearLayout) view.findViewById(R.id.bodyBowling);
        bodyFallOfWickets = (LinearLayout) view.findViewById(R.id.bodyFallOfWickets);

        return view;
    }

    /**
     * Colours the tab at index green and marks it selected, and sets every other tab to black and
     * unselected. performClick routes through onClick, so selecting a tab also loads that innings
     * and updates buttonSelection.
     */
    private void btnSelected(int index) {
        Log.d(getResources().getString(R.string.app_name), String.valueOf(index));
        for (int i = 0; i < BUTTON_ID.length; i++) {
            Button b = btn[i];
            if( i == index ){
                b.setTextColor(Color.parseColor("#306d30"));
                b.performClick();
                b.setSelected(true);
            } else{
                b.setTextColor(Color.parseColor("#000000"));
                b.setSelected(false);
            }
        }
    }

    /**
     * Records pos as the current selection and recolours the tabs so only pos is green. Unlike
     * btnSelected, it leaves the selected state alone.
     */
    private void deSelectAll(int pos) {
        buttonSelection = pos;
        for (int i = 0; i < BUTTON_ID.length; i++) {
            btn[i].setTextColor(Color.parseColor("#000000"));
        }
        btn[pos].setTextColor(Color.parseColor("#306d30"));
    }

    @Override
    public void onClick(View v) {
        // Each tab maps to an innings index through the reversed BUTTON_ID order, for example btn2
        // → deSelectAll(2) → innings 1. Visible tabs line up with existing innings because
        // showButton reveals exactly as many tabs as there are innings.
        switch (v.getId()) {
            case R.id.btn1:
                deSelectAll(3);
                setInningsInfo(scoreDetails.getmInnings().get(0));
                break;
            case R.id.btn2:
                deSelectAll(2);
                setInningsInfo(scoreDetails.getmInnings().get(1));
                break;
            case R.id.btn3:
                deSelectAll(1);
                setInningsInfo(scoreDetails.getmInnings().get(2));
                break;
            case R.id.btn4:
                deSelectAll(0);
                setInningsInfo(scoreDetails.getmInnings().get(3));
                break;
        }
    }

    /**
     * Rebuilds every innings section from one innings object. The outer catch swallows failures,
     * so a null batting list or a bad player ID stops the rebuild partway through, and the bowling
     * and fall-of-wicket sections can keep the previous innings' rows.
     */
    private void setInningsInfo(CricLiveScoreInnings innings) {
        if( innings == null){
            return;
        }
        try{

            // set extras
            if (innings.getmExtras() != null) {
                try {
                    // For example, a total of 12 with 1 bye, 5 wides, 2 no-balls and 4 leg byes
                    // reads "Extras(12): b - 1, w - 5, nb - 2, lb - 4".
                    labelExtras.setText("Extras(" + innings.getmExtras().getmTotal() + "): b - " + innings.getmExtras().getmByes() + ", w - " + innings.getmExtras().getmWideBalls() + ", nb - " + innings.getmExtras().getmNoBalls() + ", lb - " + innings.getmExtras().getmLegByes());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } else {
                labelExtras.setText("");
            }


            // set yet to bat
            if( innings.getNextBatsmen() != null ){
                try {
                    labelYetToBat.setText("Yet to Bat: " + innings.getNextBatsmen());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } else {
                labelYetToBat.setText("");
            }

            // Old rows are cleared before new ones are added, so repeated refreshes and tab
            // switches never stack duplicate rows.
            bodyBatting.removeAllViews();
            try {
                // For example, "Team A 245/6 ( 48.2 ovs)".
                labelTeamScore.setText(innings.getmBattingTeam() + " " + innings.getmRuns() + "/" + innings.getmWickets() + " ( " + innings.getmOvers() + " ovs)");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            List<CricLiveScoreBatsmen> batsmenList = innings.getmBatsMen();

            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (CricLiveScoreBatsmen batsmen : batsmenList) {
                View itemView = inflater.inflate(R.layout.item_batting_player, bodyBatting, false);
                TextView labelPlayerName = (TextView) itemView.findViewById(R.id.labelPlayerName);
                TextView labelRun = (TextView) itemView.findViewById(R.id.labelRun);
                TextView labelBall = (TextView) itemView.findViewById(R.id.labelBall);
                TextView label4s = (TextView) itemView.findViewById(R.id.label4s);
                TextView label6s = (TextView) itemView.findViewById(R.id.label6s);
                TextView labelPlayerStatus = (TextView) itemView.findViewById(R.id.labelPlayerStatus);

                // Exceptions from Integer.valueOf or from the lookup are caught by
                // setInningsInfo's outer catch.
                CricLiveScorePlayers player = getPlayer(Integer.valueOf(batsmen.getmBatsManID()));
                labelPlayerName.setText(player == null ? "Unknown" : player.getmName());
                labelRun.setText(batsmen.getmRun());
                labelBall.setText(batsmen.getmBall());
                label4s.setText(batsmen.getmFour());
                label6s.setText(batsmen.getmSix());
                labelPlayerStatus.setText(batsmen.getmOutDesc());

                bodyBatting.addView(itemView);
            }
            // Both helpers run inside setInningsInfo's try block, so their exceptions are caught
            // there as well.
            setBodyBowling(innings.getmBowlers());
            setBodyFallOfWickets(innings.getmFow());
        }catch (Exception e){

        }

    }

    private void setBodyBowling(List<CricLiveScoreBowlers> bowlers) {
        bodyBowling.removeAllViews();
        // The list is cleared before this check, so an empty or missing bowler list leaves the
        // section blank rather than stale.
        if (bowlers == null || bowlers.size() == 0) return;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (CricLiveScoreBowlers bowler : bowlers) {
            View itemView = inflater.inflate(R.layout.item_bowling_player, null, false);
            TextView labelPlayerName = (TextView) itemView.findViewById(R.id.labelPlayerName);
            TextView labelOver = (TextView) itemView.findViewById(R.id.labelOver);
            TextView labelMaiden = (TextView) itemView.findViewById(R.id.labelMaiden);
            TextView labelRun = (TextView) itemView.findViewById(R.id.labelRun);
            TextView labelWicket = (TextView) itemView.findViewById(R.id.labelWicket);
            TextView labelWideBall = (TextView) itemView.findViewById(R.id.labelWideBall);
            TextView labelNoBall = (TextView) itemView.findViewById(R.id.labelNoBall);

            CricLiveScorePlayers player = getPlayer(Integer.valueOf(bowler.getmBowlerID()));
            labelPlayerName.setText(player == null ? "Unknown" : player.getmName());
            labelOver.setText(bowler.getmOver());
            labelMaiden.setText(bowler.getmMaiden());
            labelRun.setText(bowler.getmRun());
            labelWicket.setText(bowler.getmWicket());
            labelWideBall.setText(bowler.getmWideBall());
            labelNoBall.setText(bowler.getmNoBall());

            bodyBowling.addView(itemView);
        }
        PTLog.i("tag", ">>>list bowling: " + bodyBowling.getChildCount());
    }

    private void setBodyFallOfWickets(List<CricLiveScoreFallOfWicket> fows) {
        bodyFallOfWickets.removeAllViews();
        if (fows == null || fows.size() == 0) return;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (CricLiveScoreFallOfWicket fow : fows) {
            View itemView = inflater.inflate(R.layout.item_fall_of_wickets, null, false);
            TextView labelWicketNumber = (TextView) itemView.findViewById(R.id.labelWicketNumber);
            TextView labelPlayerName = (TextView) itemView.findViewById(R.id.labelPlayerName);
            TextView labelOver = (TextView) itemView.findViewById(R.id.labelOver);

            CricLiveScorePlayers player = getPlayer(Integer.valueOf(fow.getmOutBatsManID()));
            labelPlayerName.setText(player == null ? "Unknown" : player.getmName());
            // Shows the wicket number and the team total at that wicket, for example "3-87".
            labelWicketNumber.setText(fow.getmWicketNbr() + "-" +fow.getmRun());
            labelOver.setText(fow.getmOverNbr());

            bodyFallOfWickets.addView(itemView);
        }
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load once the views exist, because the task callbacks write into these
        // views.
        refreshContent();
    }


    /**
     * Reads the stream line by line and joins the lines with no separator, so "a\nb" becomes "ab";
     * this is harmless for JSON, where line breaks are only whitespace. On an IOException it
     * returns whatever was read so far, and it closes the reader in every case.
     */
    private String readStream(InputStream inputStream) {
        StringBuffer result = new StringBuffer();
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new InputStreamReader(inputStream));

            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result.toString();
    }


    /**
     * Starts both downloads at once. They finish independently, so the recent-balls label may
     * update before or after the scorecard.
     */
    private void refreshContent() {
        if( datapath != null ) {
            String url = "http://mapps.cricbuzz.com/cbzandroid/3.0/match/" + datapath + "scorecard.json";
            new GetCricScoreDetailsUrl().execute(url);
            new GetRecentBalls().execute("http://mapps.cricbuzz.com/cbzandroid/2.0/currentmatches.json");
        }
    }


    @Override
    public void onDestroy() {
        // The flag is cleared before the callbacks are removed, so a task finishing afterwards
        // cannot schedule a new poll.
        autoRefreshActive.set(false);
        refreshHandler.removeCallbacks(refreshRunnable);
        super.onDestroy();
    }

    /**
     * Reveals the last size entries of btn, which are the first size innings; for example, size 2
     * shows indices 2 and 3 (btn2 and btn1). Tabs shown earlier are never hidden here.
     */
    private void showButton(int size){
        for (int i = BUTTON_ID.length - size; i < BUTTON_ID.length; i++) {
            btn[i].setVisibility(View.VISIBLE);
        }
    }
}
