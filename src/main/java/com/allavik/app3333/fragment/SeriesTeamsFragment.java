/*
 * Shows the teams of one series in a list. The view reads a series id from the fragment arguments
 * and binds an adapter to the teams field. If the network is up, it starts a background task that
 * fetches the series over HTTP, reads the body into one string and parses it into team models. The
 * task returns null on a non-200 status, an I/O error or a parse failure. The host activity's
 * progress view is shown before the fetch and hidden after it, and destroying the view cancels the
 * task.
 */
package com.allavik.app3333.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allavik.app3333.Parser.TeamNameParser;
import com.allavik.app3333.R;
import com.allavik.app3333.Util.PTLog;
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.activity.TournamentDetailsActivity;
import com.allavik.app3333.adapter.TeamListAdapter;
import com.allavik.app3333.model.TeamModel;
import com.allavik.app3333.view.RecyclerViewEmptySupport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;

public class SeriesTeamsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    ArrayList<TeamModel> teams = new ArrayList<TeamModel>();
    GetTeamsNameTask teamsTask;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerViewEmptySupport mRecyclerView;
    private TeamListAdapter mAdapter;
    private String seriesId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_list, container, false);
        // The arguments must be non-null and carry "series_id". The task later reads seriesId to
        // build its URL, and the adapter also receives it.
        seriesId = getArguments().getString("series_id");
        mRecyclerView = (RecyclerViewEmptySupport) view.findViewById(R.id.listview_teams);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setEmptyView(view.findViewById(R.id.list_empty));
        mAdapter = new TeamListAdapter(getActivity(), teams, seriesId);
        mRecyclerView.setAdapter(mAdapter);


        //load teams
        if (Util.isNwConnected(getActivity())) {
            teamsTask = new GetTeamsNameTask();
            // executeOnExecutor runs the task on the shared thread pool instead of AsyncTask's
            // serial default, so it does not queue behind other tasks.
            teamsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        Util.refreshAddView(getActivity(),
                (LinearLayout) view.findViewById(R.id.layout_addview), R.string.add_mov_id);
        return view;
    }

    //////////////////////////////load teams//////////////////////////////////////////
    public class GetTeamsNameTask extends AsyncTask<String, String, ArrayList<TeamModel>> {
        /**
         * Holds the raw body between the read and the parse. Every path that fails to read returns
         * before the parse.
         */
        String response;

        protected ArrayList<TeamModel> loadTeams() {
            try {
                HttpURLConnection con = Util.getHttpConnection("http://mapps.cricbuzz.com/cricbuzz-android/series/" + seriesId);
                int statusCode = con.getResponseCode();
                // Any status but 200, for example 404, yields null, and onPostExecute treats null
                // as "keep the current list".
                if (statusCode != HttpURLConnection.HTTP_OK)
                    return null;
                InputStream it = con.getInputStream();
                response = readStream(it);
                PTLog.i("tag", ">>>server response teams: " + response);
                PTLog.i("tag", ">>>series id: " + seriesId);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            try {
                // Any exception from the parser is turned into null, exactly like a network
                // failure.
                return TeamNameParser.getTeamNameArrayList(getActivity(), response);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected ArrayList<TeamModel> doInBackground(String... strings) {
            return loadTeams();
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
            // This runs on the main thread before doInBackground. The cast requires the host to be
            // a TournamentDetailsActivity.
            super.onPreExecute();
            ((TournamentDetailsActivity) getActivity()).showingProgressView();
        }

        @Override
        protected void onPostExecute(ArrayList<TeamModel> result) {
            super.onPostExecute(result);
            // A null result leaves the list untouched, and the progress view is dismissed in
            // either case.
            if (result != null) {
                teams.clear();
                // The old list is emptied, then the field is repointed at the new list and handed
                // to the adapter. Later reads of teams therefore see the result list.
                teams = result;
                mAdapter.refresh(teams);
            }
            ((TournamentDetailsActivity) getActivity()).dismissProgressView();
        }
    }

    private String readStream(InputStream it) {
        BufferedReader in = null;
        StringBuffer sb = new StringBuffer();
        try {
            in = new BufferedReader(new InputStreamReader(it));
            String line = "";


            // readLine strips line terminators and they are not re-added, so a body of "a\nb"
            // becomes "ab".
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // If reading fails partway, the text gathered so far is still returned.
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    @Override
    public void onDestroyView() {
        // cancel(true) may interrupt the background thread. A cancelled task calls onCancelled
        // instead of onPostExecute.
        if (teamsTask != null)
            teamsTask.cancel(true);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        PTLog.i("tag", ">>>refresh");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
