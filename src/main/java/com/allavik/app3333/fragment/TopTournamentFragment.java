/*
 * Lists top tournaments. Building the view shows a progress dialog and a banner ad. If the network
 * is up, it fetches live-score data from the app's base URL with an API token and parses it into
 * tournament models. GetScoreUrl does the HTTP read off the main thread and returns null on a
 * non-200 status, an I/O error or a parse exception. Its onPostExecute copies any result into the
 * tournaments list, refreshes the adapter and dismisses the dialog. refreshData sends the same
 * request again when MainActivity triggers its refresh callback.
 */
package com.allavik.app3333.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.allavik.app3333.Parser.TopTournamentParser;
import com.allavik.app3333.R;
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.activity.MainActivity;
import com.allavik.app3333.adapter.TopTournamentListAdapter;
import com.allavik.app3333.model.TopTournamentModel;
import com.allavik.app3333.view.RecyclerViewEmptySupport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class TopTournamentFragment extends Fragment implements MainActivity.RefreshInterface {
    private static String LOG_TAG = "CardViewActivity";
    View rootView;
    /**
     * Cleared and refilled by each finished fetch, then passed to adapter.refresh. The adapter was
     * constructed over dataList, which is a separate list.
     */
    ArrayList<TopTournamentModel> tournaments = new ArrayList<TopTournamentModel>();
    private final String TAG = TopTournamentFragment.class.getSimpleName();
    /**
     * Created in onCreateView. onPostExecute and onDestroyView both dismiss it, so they depend on
     * onCreateView having run first.
     */
    ProgressDialog progressDialog;
    private DatabaseReference mFirebaseDatabase;
    private FirebaseDatabase mFirebaseInstance;
    String apiKey;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerViewEmptySupport mRecyclerView;
    private TopTournamentListAdapter mAdapter;
    private ArrayList<String> newsList;
    private String userId = "Live Score Latest";

    /**
     * The empty list the adapter is constructed with. Nothing in this class adds to it.
     */
    private ArrayList<TopTournamentModel> dataList = new ArrayList<TopTournamentModel>();

    private void showProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        // Cancelable means the user can close the dialog with back, and the request keeps running
        // regardless.
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.data_loading_progress));
        progressDialog.show();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bpl_schedule, container, false);

        mRecyclerView = (RecyclerViewEmptySupport) rootView.findViewById(R.id.listview_tournament);
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setEmptyView(rootView.findViewById(R.id.list_empty));
        mAdapter = new TopTournamentListAdapter(getActivity(), dataList);
        mRecyclerView.setAdapter(mAdapter);


        // Shown before the network check so that the no-connection branch can close it straight
        // away.
        showProgressDialog();
        //Show ad
        refreshAddView();
        // Stored in a field because refreshData builds the same URL later.
        apiKey = Util.api_key();
        //Get Score from server
        if (!Util.isNwConnected(getActivity())) {
            // Without a connection the dialog closes, and the view returns with only the empty
            // list and the ad container.
            progressDialog.dismiss();
            Toast.makeText(getActivity(), "Please Connect internet", Toast.LENGTH_LONG).show();
            return rootView;
        }
        // execute uses AsyncTask's serial executor. No separator is added, so "live_score" joins
        // the base URL exactly as getBaseUrl returns it.
        new GetScoreUrl().execute(Util.getBaseUrl(getActivity()) + "live_score?api_token=" + apiKey);
        return rootView;
    }

    public class GetScoreUrl extends AsyncTask<String, String, ArrayList<TopTournamentModel>> {
        String response;

        @Override
        protected ArrayList<TopTournamentModel> doInBackground(String... strings) {
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                int statusCode = con.getResponseCode();
                if (statusCode != HttpURLConnection.HTTP_OK) {
                    // Disconnects before returning null so the connection is released on the error
                    // status too.
                    con.disconnect();
                    return null;
                }
                InputStream it = con.getInputStream();
                response = readStream(it);
                con.disconnect();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            try {
                // The activity is read from the background thread here and passed to the parser.
                // Any parser exception becomes null.
                return TopTournamentParser.bplScheduleList(getActivity(), response);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<TopTournamentModel> result) {
            super.onPostExecute(result);
            // The list is cleared even when the result is null, but the adapter only receives it
            // on success.
            tournaments.clear();
            if (result != null) {
                tournaments.addAll(result);
                mAdapter.refresh(tournaments);
            }
            // Runs whether or not the fetch succeeded. After refreshData, which shows no new
            // dialog, this targets the dialog created in onCreateView.
            progressDialog.dismiss();
        }
    }

    private String readStream(InputStream it) {
        BufferedReader in = null;
        StringBuffer sb = new StringBuffer();
        try {
            in = new BufferedReader(new InputStreamReader(it));
            String line = "";


            // Lines are concatenated without separators, so "x\ny" reads as "xy". An IOException
            // partway returns the text read so far.
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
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
    public void refreshData() {
        // Unlike onCreateView, this path shows no progress dialog and leaves the current list in
        // place when offline.
        if (!Util.isNwConnected(getActivity())) {
            Toast.makeText(getActivity(), "Please Connect internet", Toast.LENGTH_LONG).show();
            return;
        }
        new GetScoreUrl().execute(Util.getBaseUrl(getActivity()) + "live_score?api_token=" + apiKey);
    }

    private void refreshAddView() {
        // rootView must already be inflated, which onCreateView does before calling this method.
        final LinearLayout addLayout = (LinearLayout) rootView.findViewById(R.id.layout_addview);
        AdView adView = new AdView(getActivity());
        adView.setAdUnitId(getString(R.string.add_mov_id));
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The container becomes visible only after an ad loads. A failed load leaves it
                // with whatever visibility the layout set.
                addLayout.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        // Earlier ad views are removed first, so repeated calls keep a single banner in the
        // container.
        addLayout.removeAllViews();
        addLayout.addView(adView);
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
