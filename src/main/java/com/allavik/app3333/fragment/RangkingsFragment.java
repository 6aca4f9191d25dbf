/*
 * Shows cricket team or player rankings for one of three match formats in a list, with a banner ad
 * above it. onCreateView wires up the list, the format buttons and the category spinner, then
 * starts two background downloads. Each download is parsed into a nested map keyed first by match
 * format and then by category key. On the main thread, each result replaces its own map.
 * changeRannking then takes the list for the current matchType and categoryPosition and passes it
 * to the adapter. Spinner position 0 shows teams and any other position shows players.
 */
package com.allavik.app3333.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.allavik.app3333.Parser.PlayerRangkingPrser;
import com.allavik.app3333.Parser.TeamRangkingParser;
import com.allavik.app3333.R;
import com.allavik.app3333.Util.PTLog;
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.adapter.RangkingAdapter;
import com.allavik.app3333.model.RangkingObj;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Also serves as the click listener for the three format buttons, sent to onClick by view id.
 */
public class RangkingsFragment extends Fragment implements View.OnClickListener {
    private static String LOG_TAG = "CardViewActivity";
    private final String TAG = RangkingsFragment.class.getSimpleName();
    private final String MATCH_TYPE_TEST = "TEST";
    private final String MATCH_TYPE_ODI = "ODI";
    private final String MATCH_TYPE_T20 = "T20";
    /**
     * Indexed by spinner position, so it needs an entry for every spinner item; each entry is an
     * inner-map key in both ranking maps.
     */
    String[] categoryKeys;
    LinearLayout playerLayout;
    LinearLayout teamLayout;
    Spinner rangkingSpinner;
    ProgressDialog progressDialog;
    View rootView;
    Button testButton;
    Button odiButton;
    Button t20Button;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RangkingAdapter mAdapter;
    private ArrayList<RangkingObj> dataList = new ArrayList<>();
    private int lastExpandedPosition = -1;
    /**
     * Spinner position; 0 reads teamRankings and anything else reads playerRankings.
     */
    int categoryPosition = 0;
    /**
     * Outer map key; starts as TEST, so the first list shown is test rankings.
     */
    String matchType = MATCH_TYPE_TEST;

    /**
     * Outer key is a match type and inner key a category key. Both maps stay empty until a
     * download succeeds, and changeRannking skips a map while it is empty.
     */
    Map<String, HashMap<String, ArrayList<RangkingObj>>> playerRankings = new HashMap<>();
    Map<String, HashMap<String, ArrayList<RangkingObj>>> teamRankings = new HashMap<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        // The dialog closes while its window still exists; the later dismiss in onPostExecute
        // then does nothing.
        progressDialog.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rangkings, container, false);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        testButton = (Button) rootView.findViewById(R.id.test);
        testButton.setOnClickListener(this);
        odiButton = (Button) rootView.findViewById(R.id.odi);
        odiButton.setOnClickListener(this);
        t20Button = (Button) rootView.findViewById(R.id.t20);
        t20Button.setOnClickListener(this);

        playerLayout = (LinearLayout) rootView.findViewById(R.id.layout_player);
        teamLayout = (LinearLayout) rootView.findViewById(R.id.layout_team);

        // The adapter starts with the empty dataList, and later rows come only through refresh.
        mAdapter = new RangkingAdapter(getActivity(), dataList);
        mRecyclerView.setAdapter(mAdapter);

        // Loaded before the spinner listener is set, because the spinner reports its initial
        // selection after layout and that callback indexes categoryKeys.
        categoryKeys = getResources().getStringArray(R.array.rangking_category_key);
        rangkingSpinner = (Spinner) rootView.findViewById(R.id.spinner_rangking);
        rangkingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Storing the position first lets changeRannking pick the right map and category
                // key.
                categoryPosition = position;
                if (position == 0) {
                    teamLayout.setVisibility(View.VISIBLE);
                    playerLayout.setVisibility(View.GONE);
                } else {
                    teamLayout.setVisibility(View.GONE);
                    playerLayout.setVisibility(View.VISIBLE);
                }
                changeRannking();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Needs rootView already assigned, since it looks up the ad container inside it.
        refreshAddView();

        /*
         * Fetch data from server
         */
        showProgressDialog();
        Util.api_key();
        if (!Util.isNwConnected(getActivity())) {
            progressDialog.dismiss();
            Toast.makeText(getActivity(), "Please Connect internet", Toast.LENGTH_LONG).show();
            return rootView;
        }

        // AsyncTask.execute runs tasks one after another on a single background thread, so the
        // team task finishes first and its dismiss closes the shared dialog before player data
        // arrives.
        new GetTeamRangkingUrl().execute("http://webclient.cricbuzz.com/statistics/team/ranks/current/json");
        new GetPlayerRangkingUrl().execute(" http://webclient.cricbuzz.com/statistics/player/ranks/current/json");

        return rootView;
    }

    /*
     * Fetch and parse team rankings
     */
    public class GetTeamRangkingUrl extends AsyncTask<String, String, HashMap<String, HashMap<String, ArrayList<RangkingObj>>>> {
        /**
         * Raw response body, kept on the task after reading.
         */
        String teamResponse;

        @Override
        protected HashMap<String, HashMap<String, ArrayList<RangkingObj>>> doInBackground(String... strings) {
            try {
                HttpURLConnection urlConnection = Util.getHttpConnection(strings[0]);
                // Any non-200 status yields null, which leaves the previous teamRankings in place.
                if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                InputStream response = urlConnection.getInputStream();
                teamResponse = readStream(response);
                try {
                    // Any parser exception is turned into null rather than reaching onPostExecute.
                    return TeamRangkingParser.teamRankList(getActivity(), teamResponse);
                } catch (Exception ex) {
                    return null;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(HashMap<String, HashMap<String, ArrayList<RangkingObj>>> hashMap) {
            super.onPostExecute(hashMap);
            // Only a parsed result replaces the map and redraws using the current format and
            // category.
            if (hashMap != null) {
                teamRankings = hashMap;
                changeRannking();
            }
            // Runs on success and on failure alike, so the dialog never waits on a failed request.
            progressDialog.dismiss();
        }
    }

    /**
     * Same download, parse and null-on-failure path as the team task, but it fills playerRankings
     * using the player parser.
     */
    public class GetPlayerRangkingUrl extends AsyncTask<String, String, HashMap<String, HashMap<String, ArrayList<RangkingObj>>>> {
        String playerResponse;


        @Override
        protected HashMap<String, HashMap<String, ArrayList<RangkingObj>>> doInBackground(String... strings) {
            try {
                HttpURLConnection urlConnection = Util.getHttpConnection(strings[0]);
                if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                InputStream response = urlConnection.getInputStream();
                playerResponse = readStream(response);

                try {
                    return PlayerRangkingPrser.playerList(getActivity(), playerResponse);
                } catch (Exception ex) {
                    return null;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(HashMap<String, HashMap<String, ArrayList<RangkingObj>>> hashMap) {
            super.onPostExecute(hashMap);
            if (hashMap != null) {
                // The new map is stored without redrawing, so player rows appear on the next
                // format or category change.
                playerRankings = hashMap;
            }
            progressDialog.dismiss();
        }
    }

    /*
     * Refresh ranking list
     */
    private void changeRannking() {
        // Starts empty, so while the chosen map has not loaded, the adapter is refreshed with no
        // rows.
        ArrayList<RangkingObj> rangkingList = new ArrayList<>();
        if (categoryPosition == 0) {
            if (teamRankings.size() > 0) {
                PTLog.i(">>>mapType: " + matchType);
                PTLog.i(">>>team mapType size: " + teamRankings.get(matchType).size());
                PTLog.i(">>>team rank category: " + categoryKeys[categoryPosition]);
                // For example, with matchType "ODI" and categoryPosition 0, this reads
                // teamRankings.get("ODI").get(categoryKeys[0]).
                rangkingList = teamRankings.get(matchType).get(categoryKeys[categoryPosition]);
                PTLog.i(">>>team rank list null: " + (rangkingList == null));
            }
        } else {
            if (playerRankings.size() > 0) {
                // With categoryPosition 2 and matchType "T20", this reads
                // playerRankings.get("T20").get(categoryKeys[2]).
                rangkingList = playerRankings.get(matchType).get(categoryKeys[categoryPosition]);
            }
        }


        // A null list comes from a category key missing in the inner map, and the adapter then
        // keeps its current rows.
        if (rangkingList != null) {
            // The position is passed along with the rows, so the adapter also knows whether the
            // rows are team or player entries.
            mAdapter.refresh(rangkingList, categoryPosition);
        }
    }

    /*
     * Read InputStream and return String
     */
    private String readStream(InputStream is) {
        // readLine drops line terminators, so the lines are joined with no separator, which JSON
        // text tolerates.
        StringBuffer response = new StringBuffer();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                response.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the reader in finally also closes the connection's input stream, whether or
            // not reading failed.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // After an IOException mid-read, this returns whatever text was read so far, possibly
        // empty.
        return response.toString();
    }

    private void refreshAddView() {
        final LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.layout_addview);
        // Built fresh on each call, using the ad unit id from resources and a smart banner size.
        AdView banner_add_mob = new AdView(getActivity());
        banner_add_mob.setAdUnitId(getString(R.string.add_mov_id));
        banner_add_mob.setAdSize(AdSize.SMART_BANNER);
        banner_add_mob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The container is shown only after an ad actually loads, so a failed load leaves
                // the space as laid out.
                layout.setVisibility(View.VISIBLE);
            }
        });
        banner_add_mob.loadAd(new AdRequest.Builder().build());
        // Clearing first keeps a single banner in the container if this is called again.
        layout.removeAllViews();
        layout.addView(banner_add_mob);
    }

    private void selectButton(Button button) {
        // Resets all three buttons to black before highlighting one, so only one format ever looks
        // selected.
        testButton.setTextColor(Color.BLACK);
        odiButton.setTextColor(Color.BLACK);
        t20Button.setTextColor(Color.BLACK);

        button.setTextColor(Color.parseColor("#587e83"));
    }

    private void showProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        // Cancelable, so the back key can close it before any task finishes.
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Loading data.....");
        progressDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Each case changes only the format and keeps the current category before redrawing.
        switch (view.getId()) {
            case R.id.test:
                selectButton(testButton);
                matchType = MATCH_TYPE_TEST;
                changeRannking();
                break;
            case R.id.odi:
                selectButton(odiButton);
                matchType = MATCH_TYPE_ODI;
                changeRannking();
                break;
            case R.id.t20:
                selectButton(t20Button);
                matchType = MATCH_TYPE_T20;
                changeRannking();
                break;
        }
    }
}
