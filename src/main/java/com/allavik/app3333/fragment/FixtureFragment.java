/*
 * Loads fixtures once per view creation. onCreateView sets up the list with its empty view and, if
 * online, starts GetFixtureUrl on a URL built from the stored base URL and the API key. The task
 * downloads and parses off the main thread, and onPostExecute chooses the empty-view text and
 * hands a parsed list to the adapter.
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

import com.allavik.app3333.Parser.FixtureParser;
import com.allavik.app3333.R;
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.adapter.FixtureAdapter;
import com.allavik.app3333.model.Fixture;
import com.allavik.app3333.view.RecyclerViewEmptySupport;

import java.util.ArrayList;

/**
 * The fixture list from the app's API.
 */
public class FixtureFragment extends Fragment {
    private ArrayList<Fixture> dataList = new ArrayList<>();
    private FixtureAdapter mAdapter;
    private TextView tvEmptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        tvEmptyView = (TextView) rootView.findViewById(R.id.empty_view);
        RecyclerViewEmptySupport mRecyclerView = (RecyclerViewEmptySupport) rootView.findViewById(R.id.my_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new FixtureAdapter(getActivity(), dataList);
        mRecyclerView.setAdapter(mAdapter);
        // Set after the adapter, so checkIfEmpty can read the count at once and hide the
        // still-empty list.
        mRecyclerView.setEmptyView(tvEmptyView);
        if (Util.isNwConnected(getActivity())) {
            // When offline no task starts, and the empty view keeps the text from its layout.
            new GetFixtureUrl().execute(Util.getBaseUrl(getActivity()) + "fixture?api_token=" + Util.api_key());
        } else {
            Toast.makeText(getActivity(), "Please Connect internet", Toast.LENGTH_LONG).show();
        }
        return rootView;
    }

    public class GetFixtureUrl extends AsyncTask<String, String, ArrayList<Fixture>> {

        @Override
        protected ArrayList<Fixture> doInBackground(String... params) {
            try {
                // Any exception from the download or the parse becomes a null result.
                return FixtureParser.fixtureList(getActivity(), Util.readUrl(params[0]));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<Fixture> list) {
            super.onPostExecute(list);
            // A null list shows the network-error text and leaves the adapter's rows as they were.
            // A list that is empty but not null shows the no-fixtures text.
            tvEmptyView.setText(list == null ? R.string.empty_network_error_text : R.string.empty_fixture_text);
            if (list != null) {
                mAdapter.refresh(list);
            }
        }
    }
}
