/*
 * Shows current matches in a ListView fed by a background load. onCreateView wires the list and
 * calls refreshData, which checks the network, calls enableDisableMenu(false) on the host and runs
 * GetCricScoreUrl. The task's onPostExecute refills dataList, sets the empty text and calls
 * enableDisableMenu(true). The host must be a LiveScoreActivity, since both steps cast
 * getActivity() to it. progressDialog and scoreTask are shared with the task so that onDestroyView
 * can stop both.
 */
package com.allavik.app3333.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.allavik.app3333.Parser.CricLiveScoreParser;
import com.allavik.app3333.R;
import com.allavik.app3333.Util.AllConstants;
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.activity.LiveScoreActivity;
import com.allavik.app3333.activity.MainActivity;
import com.allavik.app3333.activity.MatchDetailsActivity;
import com.allavik.app3333.adapter.LiveScoreNewAdapter;
import com.allavik.app3333.model.CricLiveScore;

import java.util.ArrayList;

/**
 * Lists the score feed's current matches; a tap opens the match's scorecard and playing XI.
 */
public class CricketScoreFragment extends Fragment implements MainActivity.RefreshInterface {
    private static final String CURRENT_MATCHES_URL = "http://mapps.cricbuzz.com/cbzandroid/2.0/currentmatches.json";
    /**
     * The adapter holds this list from onCreateView onward, so it is changed in place and never
     * reassigned.
     */
    private ArrayList<CricLiveScore> dataList = new ArrayList<>();
    private LiveScoreNewAdapter mAdapter;
    private ListView mListView;
    private TextView tvEmptyView;
    /**
     * Package-private and shared with GetCricScoreUrl, which creates it in onPreExecute; it is
     * null until the first load.
     */
    ProgressDialog progressDialog;
    private GetCricScoreUrl scoreTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_live_score, container, false);
        tvEmptyView = (TextView) rootView.findViewById(R.id.empty_view);
        mListView = (ListView) rootView.findViewById(R.id.listview_score);
        mListView.setEmptyView(tvEmptyView);
        mAdapter = new LiveScoreNewAdapter(getActivity(), dataList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CricLiveScore match = mAdapter.getItem(position);
                // The details screen gets the description, data path and id, and the last two go
                // under literal keys, so the receiving screen has to read the same names.
                Intent intent = new Intent(getActivity(), MatchDetailsActivity.class);
                intent.putExtra(AllConstants.KEY_MATCH_NAME, match.getmMchDesc());
                intent.putExtra("match_datapath", match.getmDatapath());
                intent.putExtra("match_id", match.getmMatchID());
                startActivity(intent);
            }
        });
        // Runs on every view creation, so a page whose view was destroyed fetches again when it
        // returns.
        refreshData();
        return rootView;
    }

    @Override
    public void refreshData() {
        // Offline nothing starts: the menu and rows stay as they were and only a toast appears.
        if (Util.isNwConnected(getActivity())) {
            ((LiveScoreActivity) getActivity()).enableDisableMenu(false);
            scoreTask = new GetCricScoreUrl();
            scoreTask.execute(CURRENT_MATCHES_URL);
        } else {
            Toast.makeText(getActivity(), "Please Connect internet", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling makes onCancelled run instead of onPostExecute, which needs the activity, and
        // the dialog closes with the screen.
        if (scoreTask != null) {
            scoreTask.cancel(true);
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * A null result stands for a failed fetch or parse alike.
     */
    public class GetCricScoreUrl extends AsyncTask<String, String, ArrayList<CricLiveScore>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so only onPostExecute or onDestroyView closes it.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.data_loading_progress));
            progressDialog.show();
        }

        @Override
        protected ArrayList<CricLiveScore> doInBackground(String... params) {
            try {
                // The download and the parse both run on the worker thread.
                return CricLiveScoreParser.criLiveScoreList(getActivity(), Util.readUrl(params[0]));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<CricLiveScore> list) {
            super.onPostExecute(list);
            // The adapter holds dataList, so it is refilled in place.
            dataList.clear();
            // The list is emptied either way, so a failed load shows the network-error text rather
            // than stale rows.
            if (list != null) {
                tvEmptyView.setText(R.string.empty_match_text);
                dataList.addAll(list);
            } else {
                tvEmptyView.setText(R.string.empty_network_error_text);
            }
            // Passes the same dataList the adapter was built with.
            mAdapter.refresh(dataList);
            progressDialog.dismiss();
            ((LiveScoreActivity) getActivity()).enableDisableMenu(true);
        }
    }
}
