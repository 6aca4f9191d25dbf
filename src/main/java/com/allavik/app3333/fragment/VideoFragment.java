/*
 * Shows a two-column grid of highlight items loaded from a server and opens the tapped item in a
 * player, web page or other app. onCreateView builds the grid and an adapter over the shared
 * dataList, then starts a GetHighLightUrl task for the base URL plus "live_streaming?api_token="
 * and the key. The task reads and parses the body off the main thread, and its onPostExecute
 * refills dataList, sets the empty view, closes the progress dialog and re-enables the host menu.
 * Taps store the item's type and URL in fields that launchNewActivity reads, right away or after
 * an interstitial closes. The host activity must be a LiveScoreActivity, because both onCreateView
 * and onPostExecute cast to it.
 */
package com.allavik.app3333.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.allavik.app3333.Parser.HighLightParser;
import com.allavik.app3333.R;
import com.allavik.app3333.Util.PTLog;
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.activity.LiveScoreActivity;
import com.allavik.app3333.activity.MainActivity;
import com.allavik.app3333.activity.VideoViewActivity;
import com.allavik.app3333.activity.WebLoadVideoActivity;
import com.allavik.app3333.activity.WebPageLoadActivity;
import com.allavik.app3333.activity.WebPageLoadVerticalActivity;
import com.allavik.app3333.activity.YoutubeVideoActivity;
import com.allavik.app3333.adapter.VideoAdapter;
import com.allavik.app3333.listeners.AdOptionListener;
import com.allavik.app3333.model.Highlight;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;

/**
 * The host can call refreshData through RefreshInterface; the fragment's own AdOptionListener
 * methods are empty, and the click handler passes a separate listener instead.
 */
public class VideoFragment extends Fragment implements MainActivity.RefreshInterface,AdOptionListener  {
    View rootView;

    private final String TAG = VideoFragment.class.getSimpleName();
    private static String LOG_TAG = "CardViewActivity";
    /**
     * The adapter is built over this list, and onPostExecute clears and refills it in place before
     * calling refresh, so this instance is shared and should not be reassigned.
     */
    private ArrayList<Highlight> dataList=new ArrayList<>();

    private RecyclerView mRecyclerView;
    private VideoAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private TextView tvEmptyView;
    private DatabaseReference mFirebaseDatabase;
    private FirebaseDatabase mFirebaseInstance;
    private String userId = "Cricket highlight";
    String apiKey;
    ProgressDialog progressDialog;
    /**
     * Holds the latest fetch so onDestroyView can cancel it; refreshData replaces it with a new
     * task each time.
     */
    private GetHighLightUrl highLightTask;
    /**
     * These codes are compared against Highlight.getType(); a tap on TYPE_NO_MATCH is ignored, and
     * a type with no branch in launchNewActivity opens nothing.
     */
    public static final String TYPE_VIDEO = "0";
    public static final String TYPE_YOUTUBE = "1";
    public static final String TYPE_URL = "2";
    public static final String TYPE_DM = "3";
    public static final String TYPE_APP_MARKETING = "4";
    public static final String TYPE_NO_MATCH = "6";
    public static final String TYPE_WEB_VIEW = "7";
    public static final String TYPE_WEB_VERTICAL_VIEW = "8";
    /**
     * Carries the tapped item from onItemClick to launchNewActivity, which may run later from the
     * interstitial's close callback.
     */
    String selectedType="";
    String selectedVideoUrl="";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.fragment_high_light, container, false);
        tvEmptyView = (TextView) rootView.findViewById(R.id.empty_view);

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        // The span count of 2 must match the spanCount given to GridSpacingItemDecoration, or its
        // column math will not line up with the real columns.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(manager);
        // The 5 dp gap is converted to pixels, and includeEdge adds the same gap around the outer
        // border.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Util.dpToPx(getActivity(),5), true));
        mAdapter = new VideoAdapter(getActivity(), dataList);
        LinearLayout bannerContainer  =(LinearLayout)rootView.findViewById(R.id.layout_addview);

        mRecyclerView.setAdapter(mAdapter);

        Util.refreshAddView(getActivity(),bannerContainer,R.string.add_mov_id);
        apiKey = Util.api_key();
        // The menu stays disabled while the request runs, and onPostExecute turns it back on.
        if (Util.isNwConnected(getActivity())) {
            ((LiveScoreActivity) getActivity()).enableDisableMenu(false);
            highLightTask = new GetHighLightUrl();
            highLightTask.execute(Util.getBaseUrl(getActivity()) + "live_streaming" + "?api_token=" + apiKey);
        } else {
            Toast.makeText(getActivity(), "Please Connect internet", Toast.LENGTH_LONG).show();
        }

        return rootView;

    }

    /**
     * Lines are joined with no separator, so line breaks are dropped. On an IOException the text
     * read so far is returned, which may be empty. The reader is closed in finally whether or not
     * reading failed.
     */
    private String readStream(InputStream is) {
        StringBuffer b = new StringBuffer();
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(is));
            String line = null;
            while ((line = in.readLine()) != null) {
                b.append(line);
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
        return b.toString();

    }

    /**
     * Each call replaces the container's children with a new smart banner; the container is made
     * visible only once an ad has loaded.
     */
    private void refreshAddView() {
        final LinearLayout bannerContainer = (LinearLayout) rootView.findViewById(R.id.layout_addview);
        AdView adView = new AdView(getActivity());
        adView.setAdUnitId(getString(R.string.add_mov_id));
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView);
    }

    /**
     * A null result means a connection, HTTP or parse failure; an empty list means the server
     * answered but had no items. onPostExecute shows a different message for each case.
     */
    public class GetHighLightUrl extends AsyncTask<String, String, ArrayList<Highlight>> {
        String serverResponse;

        @Override
        protected ArrayList<Highlight> doInBackground(String... params) {
            try {

                HttpURLConnection conn = Util.getHttpConnection(params[0]);
                int responseCode = conn.getResponseCode();
                // The stream is read before the status is checked, and HttpURLConnection throws
                // from getInputStream for error statuses such as 404, which the outer catch turns
                // into null.
                InputStream is = conn.getInputStream();
                serverResponse = readStream(is);
                PTLog.d(TAG, TAG+">>>server response: " + serverResponse);
                // Only 200 is parsed; any other status, for example 204, yields null and the
                // network-error message.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    try {
                        // Any parse exception becomes null, so a malformed body shows the same
                        // error as a failed connection.
                        return HighLightParser.highLightList(getActivity(),serverResponse);
                    } catch (Exception e) {
                        return null;
                    }
                } else {
                    PTLog.d(TAG, TAG+">>>server response Fail: ");
                    return null;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This runs on the main thread before doInBackground, so the dialog is up before the
            // request starts.
            showProgressDialog();
        }

        @Override
        protected void onPostExecute(ArrayList<Highlight> list) {
            super.onPostExecute(list);
            // The list is cleared first, so a failed fetch leaves the grid empty rather than
            // showing stale items.
            dataList.clear();
            if (list != null) {
                tvEmptyView.setText(R.string.empty_match_text);
                // For example, 0 items shows the empty view with the match text and hides the
                // grid; 3 items hides the empty view and shows the grid.
                tvEmptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                mRecyclerView.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                dataList.addAll(list);
            } else {
                tvEmptyView.setText(R.string.empty_network_error_text);
                tvEmptyView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
            // The field is nulled after dismissing so that onDestroyView does not dismiss the same
            // dialog twice.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            ((LiveScoreActivity) getActivity()).enableDisableMenu(true);

            // This passes the same list the adapter was built with, now holding the new items.
            mAdapter.refresh(dataList);
        }

    }

    private void showProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.data_loading_progress));
        progressDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Cancelling makes onCancelled run instead of onPostExecute, which needs the activity, and
        // the dialog closes with the screen rather than staying on a dead window.
        if (highLightTask != null) {
            // Passing true also interrupts the background thread if the request is still in
            // progress.
            highLightTask.cancel(true);
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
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
        // The listener is set again on every resume and replaces the previous one.
        mAdapter.setOnItemClickListener(new VideoAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {


                Highlight currentHighlight =mAdapter.getItem(position);
                selectedType=currentHighlight.getType();
                selectedVideoUrl=currentHighlight.getVideoUrl();

               // A TYPE_NO_MATCH item does nothing on tap: no ad is shown and no screen opens.
               if(!selectedType.equals(TYPE_NO_MATCH)) {
                   // launch directly when no interstitial is shown, otherwise after it closes
                   boolean flag = Util.displayInterstitial(getActivity(), new AdOptionListener() {
                       @Override
                       public void onAdClose() {
                           launchNewActivity();
                       }
                       @Override
                       public void onAdLoaded() {

                       }
                       @Override
                       public void onAdFailLoaded() {

                       }
                   });
                   // When displayInterstitial returns false no ad was shown, so the screen opens
                   // now; when it returns true, onAdClose opens it instead.
                   if(!flag)
                   {
                       launchNewActivity();
                   }
               }





            }


        });

    }


    /**
     * Chooses the target from selectedType. Video, URL, YouTube, web view and vertical web view
     * each start an in-app activity with the URL as the "url" extra; YouTube also adds "type" =
     * "0". App marketing hands the URL to any app that handles ACTION_VIEW.
     */
    public void launchNewActivity() {
        FragmentActivity activity=getActivity();
        if(selectedType.equals(TYPE_VIDEO))
        {
            Intent detailIntent = new Intent(activity, VideoViewActivity.class);
            detailIntent.putExtra("url", selectedVideoUrl);
            startActivity(detailIntent);
        }else if(selectedType.equals(TYPE_URL))
        {
            Intent detailIntent = new Intent(activity, WebLoadVideoActivity.class);
            detailIntent.putExtra("url", selectedVideoUrl);
            startActivity(detailIntent);
        }else if(selectedType.equals(TYPE_YOUTUBE))
        {
            Intent detailIntent = new Intent(activity, YoutubeVideoActivity.class);
            detailIntent.putExtra("url", selectedVideoUrl);
            detailIntent.putExtra("type", "0");
            startActivity(detailIntent);
        }else if(selectedType.equals(TYPE_APP_MARKETING))
        {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(selectedVideoUrl));
            startActivity(i);
        }else if(selectedType.equals(TYPE_WEB_VIEW))
        {
            Intent detailIntent = new Intent(activity, WebPageLoadActivity.class);
            detailIntent.putExtra("url", selectedVideoUrl);
            startActivity(detailIntent);
        }else if(selectedType.equals(TYPE_WEB_VERTICAL_VIEW))
        {
            Intent detailIntent = new Intent(activity, WebPageLoadVerticalActivity.class);
            detailIntent.putExtra("url", selectedVideoUrl);
            startActivity(detailIntent);
        }



    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }



    @Override
    public void refreshData() {
        // Unlike onCreateView, the menu is not disabled here, but onPostExecute still re-enables
        // it when the fetch finishes.
        if (Util.isNwConnected(getActivity())) {
            highLightTask = new GetHighLightUrl();
            highLightTask.execute(Util.getBaseUrl(getActivity()) + "live_streaming" + "?api_token=" + apiKey);
        } else {
            Toast.makeText(getActivity(), "Please Connect internet", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailLoaded() {

    }


    /**
     * Splits the gap between columns so every cell loses the same total width and the columns stay
     * equal in size.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // The column comes from the position modulo spanCount, which holds only while every
            // item spans exactly one column.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spacing 10 and spanCount 2, column 0 gets left 10 and right 5, and column 1
                // gets left 5 and right 10. Neighbours then sit 10 apart and the outer edges are
                // 10, with integer division rounding down.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top gap; every item gets a bottom gap, so rows are
                // spacing apart and the last row has a bottom edge.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // With spacing 10 and spanCount 2, column 0 gets left 0 and right 5, and column 1
                // gets left 5 and right 0, so the gap is only between columns.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Every row after the first gets a top gap, which leaves no gap above the first
                // row or below the last.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
