/*
 * Shows a list of fixtures fetched over HTTP in a RecyclerView, with a banner ad and a progress
 * dialog while loading. onCreateView sets up the list with an adapter bound to dataList, shows the
 * dialog, loads the ad, and starts GetScoreUrl with the base URL, the fixture path and the api
 * key, but only if the network is connected. GetScoreUrl downloads the response on a background
 * thread and hands the text to IPLBPLParser. Back on the main thread it copies the parsed list
 * into fixtures, passes it to the adapter and dismisses the dialog. refreshData, reached through
 * MainActivity.RefreshInterface, repeats the request with the apiKey that onCreateView stored.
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
import com.allavik.app3333.Parser.IPLBPLParser;
import com.allavik.app3333.R;
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.activity.MainActivity;
import com.allavik.app3333.adapter.IPLBPLListAdapter;
import com.allavik.app3333.model.Fixture;
import com.allavik.app3333.view.RecyclerViewEmptySupport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class IPLBPLFragment extends Fragment implements MainActivity.RefreshInterface {
    private final String TAG = IPLBPLFragment.class.getSimpleName();
    private static String LOG_TAG = "CardViewActivity";
    /**
     * Assigned in onCreateView and reused by refreshData as the api_token query value.
     */
    String apiKey;
    /**
     * Created anew by showProgressDialog on each onCreateView and dismissed by onPostExecute, by
     * the offline branch and by onDestroyView.
     */
    ProgressDialog progressDialog;
    View rootView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerViewEmptySupport mRecyclerView;
    private IPLBPLListAdapter mAdapter;

    private FirebaseDatabase mFirebaseInstance;
    private DatabaseReference mFirebaseDatabase;
    private String userId = "Live Score Latest";
    private ArrayList<String> newsList;
     /**
      * Emptied on every completed request and refilled only on success before it goes to the
      * adapter.
      */
     ArrayList<Fixture> fixtures = new ArrayList<>();
     /**
      * Handed to the adapter's constructor; nothing in this class writes to it afterwards.
      */
     private ArrayList<Fixture> dataList = new ArrayList<>();
    /**
     * Joins the stream's lines with their line breaks removed, so "a\nb" becomes "ab". On an
     * IOException it returns the text read so far. Closing the reader in finally also closes the
     * wrapped stream.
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

    /**
     * Inner class, so it reads the enclosing fragment's fixtures, mAdapter, progressDialog and
     * readStream.
     */
    public class GetScoreUrl extends AsyncTask<String, String, ArrayList<Fixture>> {

        String responseText;
        @Override
        protected ArrayList<Fixture> doInBackground(String... uri) {
            try {
                // Only the first argument is used as the URL.
                URL url = new URL(uri[0]);
                HttpURLConnection conn = (HttpURLConnection) url
                        .openConnection();


                // getResponseCode sends the request. Any status other than 200, such as 204 or
                // 404, makes the task return null.
                int response = conn.getResponseCode();
                if (response == HttpURLConnection.HTTP_OK) {

                    InputStream iStream = conn.getInputStream();
                    responseText = readStream(iStream);
                    conn.disconnect();
                } else {
                    conn.disconnect();
                    return null;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            // Parsing sits in its own try, so a parser exception also yields null instead of
            // ending the background thread.
            try {
                return IPLBPLParser.bplScheduleList(getActivity(), responseText);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<Fixture> liveScoreLists) {
            super.onPostExecute(liveScoreLists);
             // Cleared before the null check, so a failed request empties fixtures but leaves the
             // adapter showing its previous rows.
             fixtures.clear();

            if (liveScoreLists != null ) {

                fixtures.addAll(liveScoreLists);
                mAdapter.refresh(fixtures);
            }

            // Runs on both success and failure, so the dialog never outlives a finished request.
            progressDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        // Passing false lets the container attach the view itself when the fragment is added.
        rootView = inflater.inflate(R.layout.fragment_bpl_schedule, parent, false);

        mRecyclerView = (RecyclerViewEmptySupport) rootView.findViewById(R.id.listview_tournament);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setEmptyView(rootView.findViewById(R.id.list_empty));

        mAdapter = new IPLBPLListAdapter(getActivity(),dataList);
        mRecyclerView.setAdapter(mAdapter);


        // The dialog must exist before the request starts, because onPostExecute and the offline
        // branch both dismiss it.
        showProgressDialog();
        refreshAddView();
        apiKey = Util.api_key();

        if(Util.isNwConnected(getActivity()))
            new GetScoreUrl().execute(Util.getBaseUrl(getActivity())+"fixture?api_token="+apiKey);
        else {
            progressDialog.dismiss();
            Toast.makeText(getActivity(),"Please Connect internet",Toast.LENGTH_LONG).show();
        }




        return rootView;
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

    /**
     * Builds a fresh AdView on each call, requests an ad and replaces whatever the container held.
     * The container is made visible only when onAdLoaded fires, so after a failed load it keeps
     * its layout visibility.
     */
    private void refreshAddView() {

            final LinearLayout adContainer = (LinearLayout) rootView.findViewById(R.id.layout_addview);
        AdView adView = new AdView(getActivity());
        adView.setAdUnitId(getString(R.string.add_mov_id));
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        adView.loadAd(new AdRequest.Builder()
        .build());
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    private void showProgressDialog() {

        progressDialog = new ProgressDialog(getActivity());
        // Cancelable, so Back closes the dialog, but the request keeps running and onPostExecute
        // still calls dismiss.
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.data_loading_progress));
        progressDialog.show();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }




    /**
     * Unlike onCreateView, this shows no new dialog; onPostExecute dismisses the existing one
     * again.
     */
    @Override
    public void refreshData() {

        if(Util.isNwConnected(getActivity()))
            new GetScoreUrl().execute(Util.getBaseUrl(getActivity())+"fixture?api_token="+apiKey);
        else

            Toast.makeText(getActivity(),"Please Connect internet",Toast.LENGTH_LONG).show();



    }
}
