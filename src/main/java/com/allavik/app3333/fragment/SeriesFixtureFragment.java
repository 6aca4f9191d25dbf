/*
 * Shows the fixture list for one series in a RecyclerView, loading it in two chained background
 * steps. When the network is up, onCreateView starts GetTeamsNameTask, which downloads and parses
 * the series' teams into teamsById. That task's onPostExecute then starts GetFixtureTask, which
 * downloads the schedule and passes it, with seriesId and teamsById, to CricScheduleParser. Its
 * result replaces the contents of dataList, and the adapter is refreshed. Both tasks drive the
 * progress view of the host TournamentDetailsActivity, so the fragment must be hosted by that
 * activity. onDestroyView cancels both tasks.
 */
package com.allavik.app3333.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allavik.app3333.Parser.CricScheduleParser;
import com.allavik.app3333.Parser.TeamNameParser;
import com.allavik.app3333.R;
import com.allavik.app3333.Util.PTLog;
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.activity.TournamentDetailsActivity;
import com.allavik.app3333.adapter.SeriesFixtureAdapter;
import com.allavik.app3333.model.CricScheduleSeriesMatches;
import com.allavik.app3333.model.TeamModel;
import com.allavik.app3333.view.RecyclerViewEmptySupport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;

public class SeriesFixtureFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The adapter is built over this same list object, so results are copied into it in place
     * rather than assigning a new list.
     */
    private ArrayList<CricScheduleSeriesMatches> dataList = new ArrayList<>();
    private RecyclerViewEmptySupport mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private SeriesFixtureAdapter mAdapter;
    private String seriesId;
    GetTeamsNameTask teamsNameTask;
    GetFixtureTask fixtureTask;
    /**
     * Starts empty and is replaced only when the team task returns a non-null map, so if the team
     * load fails the fixture parse still runs, with an empty map.
     */
    HashMap<String, TeamModel> teamsById = new HashMap<>();

    /**
     * Reads the whole body line by line and joins the lines with no separator, so line breaks are
     * dropped. An IOException part way through is printed, and the text read so far is returned.
     * Closing the reader in finally also closes the wrapped stream.
     */
    private  String readStream(InputStream is) {
        StringBuffer sb = new StringBuffer();
        BufferedReader br = null;
        String line;
        try {
            br = new BufferedReader(new InputStreamReader(is));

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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_series_fixure, container, false);
        // Requires arguments carrying "series_id"; it is read before any task starts because both
        // requests depend on it.
        seriesId = getArguments().getString("series_id");
        mRecyclerView = (RecyclerViewEmptySupport) v.findViewById(R.id.listview_matches);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        View emptyView = v.findViewById(R.id.list_empty);
        mRecyclerView.setEmptyView(emptyView);
        mAdapter = new SeriesFixtureAdapter(getActivity(), dataList);
        mRecyclerView.setAdapter(mAdapter);
        // Without a connection no task is started, so the list stays empty and no progress view is
        // shown.
        if (Util.isNwConnected(getActivity())) {
            teamsNameTask = new GetTeamsNameTask();
            // THREAD_POOL_EXECUTOR runs the task in parallel with other AsyncTasks instead of
            // queuing it behind them on the default serial executor.
            teamsNameTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        // cancel(true) may interrupt a running download, and a cancelled task gets onCancelled
        // instead of onPostExecute. A cancelled team task therefore never starts the fixture task.
        if (teamsNameTask != null) {
            teamsNameTask.cancel(true);
        }
        if (fixtureTask != null) {
            fixtureTask.cancel(true);
        }
        super.onDestroyView();
    }


    @Override
    public void onRefresh() {
        PTLog.i("tag",">>>refresh");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Expects the schedule address as its first parameter. It returns null on a non-200 status, a
     * malformed address, an I/O error, or any exception from the parser.
     */
    public class GetFixtureTask extends AsyncTask<String, String, ArrayList<CricScheduleSeriesMatches>> {
        String response;

        @Override
        protected ArrayList<CricScheduleSeriesMatches> doInBackground(String... sUrl) {
            try {
                HttpURLConnection con = Util.getHttpConnection(sUrl[0]);
                if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    response = readStream(con.getInputStream());
                    con.disconnect();
                    PTLog.i("tag", ">>>server response: " + response);
                    PTLog.i("tag", ">>>series id: " + seriesId);
                } else {
                    con.disconnect();
                    return null;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            try {
                // This local list shadows the fragment's field, so nothing is written to the
                // adapter's list from the background thread; onPostExecute copies the result on
                // the main thread.
                ArrayList<CricScheduleSeriesMatches> dataList = CricScheduleParser.criTournamentScheduleList(getActivity(), response, seriesId, teamsById);
                return dataList;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // After the fragment has left its activity there is no progress view to dismiss.
            if (getActivity() != null) {
                ((TournamentDetailsActivity) getActivity()).dismissProgressView();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ((TournamentDetailsActivity) getActivity()).showingProgressView();
        }

        @Override
        protected void onPostExecute(ArrayList<CricScheduleSeriesMatches> r) {
            super.onPostExecute(r);
            // A null result leaves the list already on screen unchanged, but the progress view is
            // still dismissed below.
            if (r != null) {
                dataList.clear();
                dataList.addAll(r);
                mAdapter.refresh(dataList);
            }
            ((TournamentDetailsActivity) getActivity()).dismissProgressView();
        }
    }

    /**
     * Ignores its parameters and builds the request address from seriesId.
     */
    public class GetTeamsNameTask extends AsyncTask<String, String, HashMap<String, TeamModel>> {
        String response;

        @Override
        protected HashMap<String, TeamModel> doInBackground(String... sUrl) {
            try {
                HttpURLConnection con = Util.getHttpConnection("http://mapps.cricbuzz.com/cricbuzz-android/series/" + seriesId);
                if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    response = readStream(con.getInputStream());
                    PTLog.i("tag", ">>>server response teams: " + response);
                    PTLog.i("tag", ">>>series id: " + seriesId);
                } else {
                    // A non-200 status yields null, which leaves teamsById empty; the fixture task
                    // is still started.
                    return null;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            try {
                HashMap<String, TeamModel> dataList = TeamNameParser.getTeamNameList(getActivity(), response);
                return dataList;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // After the fragment has left its activity there is no progress view to dismiss.
            if (getActivity() != null) {
                ((TournamentDetailsActivity) getActivity()).dismissProgressView();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ((TournamentDetailsActivity) getActivity()).showingProgressView();
        }

        @Override
        protected void onPostExecute(HashMap<String, TeamModel> result) {
            super.onPostExecute(result);
            if (result != null) {
                // The parsed map replaces the old one instead of being merged into it.
                teamsById = result;
            }
            ((TournamentDetailsActivity) getActivity()).dismissProgressView();
            // the fixture list is loaded only after the team names, which it uses
            fixtureTask = new GetFixtureTask();
            fixtureTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "http://mapps.cricbuzz.com/cbzandroid/2.0/sch_calendar.json");
        }
    }
}
