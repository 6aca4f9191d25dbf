/*
 * Shows a series' points table below a banner ad. onCreateView reads the series id and places the
 * ad. If connected, it starts PointTableParserTask with an address built from the id; otherwise it
 * shows a toast and nothing loads. The task downloads and parses the table into PointTableModel
 * rows off the main thread. onPostExecute refills pointTables, and showPointTable inflates one row
 * view per entry into the table layout. The task drives the host TournamentDetailsActivity's
 * second progress view, and onDestroyView cancels it.
 */
package com.allavik.app3333.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.allavik.app3333.Parser.PointTableParser;
import com.allavik.app3333.R;
import com.allavik.app3333.Util.PTLog;
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.activity.TournamentDetailsActivity;
import com.allavik.app3333.model.PointTableModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;

public class SeriesPointTableFragment extends Fragment {

    private static String LOG_TAG = "SeriesPointTableFragment";
    private String seriesId;

    View rootView;
    PointTableParserTask pointTableTask;
    /**
     * Cleared on every delivered result, even a failed one. After a failed load it is empty, but
     * row views already added to the layout stay.
     */
    ArrayList<PointTableModel> pointTables = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    /**
     * Joins all lines of the body with no separator. On an IOException it prints the error and
     * returns what was read so far, and it always closes the reader.
     */
    private String readStream(InputStream is) {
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
        rootView = inflater.inflate(R.layout.fragment_bpl_point_table, container, false);

        seriesId = getArguments().getString("series_id");
        PTLog.i("tag", new StringBuilder(">>>series id point: ").append(seriesId).toString());
        // Must run after rootView is assigned, since the ad container is looked up in it.
        refreshAddView();


        // Offline, no task is started, so the progress view is never shown and the table stays
        // empty.
        if (!Util.isNwConnected(getActivity())) {
            Toast.makeText(getActivity(), "Please Connect internet", Toast.LENGTH_LONG).show();
        } else {
            String pointTableUrl = new StringBuilder("https://m.cricbuzz.com/cricbuzz-android/pointstable/series/").append(seriesId).toString();
            pointTableTask = new PointTableParserTask();
            pointTableTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, pointTableUrl);
        }
        return rootView;
    }

    /**
     * Creates a new AdView on each call and puts it in place of whatever the container held. The
     * listener makes the container visible only once an ad has loaded.
     */
    private void refreshAddView() {
        final LinearLayout addViewLayout = (LinearLayout) rootView.findViewById(R.id.layout_addview);
        AdView mAdView = new AdView(getActivity());
        mAdView.setAdUnitId(getString(R.string.add_mov_id));
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                addViewLayout.setVisibility(View.VISIBLE);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Clearing first keeps at most one ad view in the container.
        addViewLayout.removeAllViews();
        addViewLayout.addView(mAdView);
    }

    @Override
    public void onDestroyView() {
        if (pointTableTask != null) {
            pointTableTask.cancel(true);
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Appends one inflated row per entry in pointTables, in list order. It does not remove rows
     * added by earlier calls.
     */
    private void showPointTable() {
        LinearLayout tableLayout = (LinearLayout) rootView.findViewById(R.id.layout_table);
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        for (PointTableModel data : pointTables) {
            View layout = layoutInflater.inflate(R.layout.layout_point_table_item, null);
            TextView teamName = (TextView) layout.findViewById(R.id.team_name);
            teamName.setText(data.getTeamName());
            TextView play = (TextView) layout.findViewById(R.id.play);
            play.setText(data.getPlayed());
            TextView win = (TextView) layout.findViewById(R.id.win);
            win.setText(data.getWin());
            TextView lost = (TextView) layout.findViewById(R.id.lost);
            lost.setText(data.getLost());
            TextView tie = (TextView) layout.findViewById(R.id.tie);
            tie.setText(data.getTie());
            TextView noResult = (TextView) layout.findViewById(R.id.no_result);
            noResult.setText(data.getNoResult());
            TextView points = (TextView) layout.findViewById(R.id.points);
            points.setText(data.getPoints());
            TextView runRate = (TextView) layout.findViewById(R.id.net_run_rate);
            runRate.setText(data.getNetRunRate());
            tableLayout.addView(layout);
        }
    }

    /**
     * Takes the full points-table address as its first parameter and returns the parsed rows, or
     * null on failure.
     */
    public class PointTableParserTask extends AsyncTask<String, String, ArrayList<PointTableModel>> {
        String response;

        @Override
        protected ArrayList<PointTableModel> doInBackground(String... sUrl) {
            try {
                // The single catch covers a malformed address, I/O errors and any other exception,
                // all of which end in null.
                HttpURLConnection con = Util.getHttpConnection(sUrl[0]);
                if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    response = readStream(con.getInputStream());
                    con.disconnect();
                } else {
                    con.disconnect();
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            try {
                // Any exception from the parser is swallowed and becomes null, which onPostExecute
                // treats like a failed download.
                ArrayList<PointTableModel> datalist = PointTableParser.bplPointTableList(getActivity(), response);
                return datalist;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // After the fragment has left its activity there is no progress view to dismiss.
            if (getActivity() != null) {
                ((TournamentDetailsActivity) getActivity()).dismissProgressView2();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ((TournamentDetailsActivity) getActivity()).showingProgressView2();
        }

        @Override
        protected void onPostExecute(ArrayList<PointTableModel> r) {
            super.onPostExecute(r);
            // Clearing happens before the null check, so a failed load still empties the stored
            // list.
            pointTables.clear();
            if (r != null) {
                pointTables.addAll(r);
                showPointTable();
            }
                ((TournamentDetailsActivity) getActivity()).dismissProgressView2();
        }
    }

}
