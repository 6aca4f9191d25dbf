/*
 * Loads news once per view creation. onCreateView sets up the RecyclerView with its empty view
 * and, when connected, runs GetNewsUrl on the news endpoint of the stored base URL. The task's
 * onPostExecute sets the empty-view text by result and refreshes the adapter only with a parsed
 * list.
 */
package com.allavik.app3333.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allavik.app3333.Parser.NewsParser;
import com.allavik.app3333.R;
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.adapter.HomeNewsListAdapter;
import com.allavik.app3333.model.NewsObj;
import com.allavik.app3333.view.RecyclerViewEmptySupport;

import java.util.ArrayList;

/**
 * The latest news from the app's API.
 */
public class HomeFragment extends Fragment {
    private ArrayList<NewsObj> dataList = new ArrayList<>();
    private HomeNewsListAdapter mAdapter;
    private TextView tvEmptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        tvEmptyView = (TextView) rootView.findViewById(R.id.empty_view);
        RecyclerViewEmptySupport mRecyclerView = (RecyclerViewEmptySupport) rootView.findViewById(R.id.my_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HomeNewsListAdapter(getActivity(), dataList);
        mRecyclerView.setAdapter(mAdapter);
        // Called after setAdapter, so visibility is settled right away from the adapter's empty
        // count.
        mRecyclerView.setEmptyView(tvEmptyView);
        if (Util.isNwConnected(getActivity())) {
            // Offline, only a toast shows, and nothing fills the list until the view is created
            // again.
            new GetNewsUrl().execute(Util.getBaseUrl(getActivity()) + "news?api_token=" + Util.api_key());
        } else {
            Toast.makeText(getActivity(), "Please Connect internet", Toast.LENGTH_LONG).show();
        }
        return rootView;
    }

    public class GetNewsUrl extends AsyncTask<String, String, ArrayList<NewsObj>> {

        @Override
        protected ArrayList<NewsObj> doInBackground(String... params) {
            try {
                // A thrown exception from either the download or the parse turns into null.
                return NewsParser.newsList(getActivity(), Util.readUrl(params[0]));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<NewsObj> list) {
            super.onPostExecute(list);
            // Null means failure and keeps any earlier rows. An empty but parsed list shows the
            // no-news text instead.
            tvEmptyView.setText(list == null ? R.string.empty_network_error_text : R.string.empty_news_text);
            if (list != null) {
                mAdapter.refresh(list);
            }
        }
    }
}
