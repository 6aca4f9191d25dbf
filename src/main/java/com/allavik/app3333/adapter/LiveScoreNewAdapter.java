/*
 * Feeds a list-style AdapterView with one row per CricLiveScore, showing the series, match number
 * with city, the batting and bowling sides with their scores, and the match status. The
 * constructor and refresh store the caller's list itself, not a copy. getCount, getItem and
 * getView all read that one list. getView reuses recycled rows through a DataObjectHolder kept in
 * the view tag, so each row's TextViews are looked up only once, when the row is inflated.
 */
package com.allavik.app3333.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allavik.app3333.R;
import com.allavik.app3333.model.CricLiveScore;
import com.allavik.app3333.model.Team;

import java.util.ArrayList;

public class LiveScoreNewAdapter extends BaseAdapter {
    private static String LOG_TAG = "LiveScoreNewAdapter";
    Context context;
    /**
     * Replaced by the constructor's list; a null list there makes getCount throw on its first
     * call.
     */
    private ArrayList<CricLiveScore> mDataset = new ArrayList<>();

    public LiveScoreNewAdapter(Context context, ArrayList<CricLiveScore> dataset) {
        mDataset = dataset;
        this.context = context;
    }

    /**
     * Swaps in the new list and calls notifyDataSetChanged so the view asks for getCount and
     * getView again; a null dataset throws at the first log call, before mDataset is touched.
     */
    public void refresh(ArrayList<CricLiveScore> dataset) {

        Log.i("tag", ">>>live score size set 1: " + dataset.size());
        mDataset = dataset;
        notifyDataSetChanged();

        Log.i("tag", ">>>live score size set: " + mDataset.size());
        Log.i("tag", ">>>live score size set: " + dataset.size());

    }

    @Override
    public int getCount() {
        return mDataset.size();
    }

    @Override
    public CricLiveScore getItem(int i) {
        return mDataset.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so it names a slot rather than a match and changes
        // meaning after refresh.
        return i;
    }

    /**
     * Caches one row's five TextViews so a recycled row can be rebound without any findViewById
     * calls.
     */
    public class DataObjectHolder {
        TextView tourName, venueTime, team1Name, team2Name, status;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DataObjectHolder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new DataObjectHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_live_score_new_item, null);

            holder.tourName = (TextView) view.findViewById(R.id.tv_tour_name);

            holder.venueTime = (TextView) view.findViewById(R.id.tv_venue_time);
            holder.team1Name = (TextView) view.findViewById(R.id.tv_team1);
            holder.team2Name = (TextView) view.findViewById(R.id.tv_team2);

            holder.status = (TextView) view.findViewById(R.id.tv_status);
            // The tag is what the else branch reads back to skip the lookups above.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (DataObjectHolder) convertView.getTag();
        }
        Log.i("tag", ">>>tour: ");
        holder.tourName.setText(mDataset.get(position).getmSrs());
        // The empty string only forces text concatenation; no separator is inserted between match
        // number and city.
        holder.venueTime.setText(mDataset.get(position).getmMnum() + "" + mDataset.get(position).getmVcity());
         // Any exception while resolving teams or scores, such as a null team or team id, blanks
         // both team lines instead of failing the row.
         try{
        String bowlTeamId = mDataset.get(position).getmBowlTeamId();
        String batTeamId = mDataset.get(position).getmBatTeamId();
        // Overs go in parentheses with a trailing asterisk, so score "145/3" and overs "18.2" give
        // "145/3(18.2)*"; a null score gives an empty string, and a null bowling score likewise.
        String batScore = mDataset.get(position).getmBatTeamScore() != null ? mDataset.get(position).getmBatTeamScore() + "(" + mDataset.get(position).getmBatTeamOvers() + ")*" : "";
        String bowlScore = mDataset.get(position).getmBowlTeamScore() != null ? mDataset.get(position).getmBowlTeamScore() : "";
        // Each side is picked by its own comparison: team one bats if its id equals batTeamId,
        // otherwise team two; team two bowls if its id equals bowlTeamId, otherwise team one.
        Team teamBat = mDataset.get(position).getmTeamOne().getmTeamID().equals(batTeamId) ? mDataset.get(position).getmTeamOne() : mDataset.get(position).getmTeamTwo();
        Team teamBowl = mDataset.get(position).getmTeamTwo().getmTeamID().equals(bowlTeamId) ? mDataset.get(position).getmTeamTwo() : mDataset.get(position).getmTeamOne();


        // team1Name always shows the batting side and team2Name the bowling side, whichever of
        // team one or two that is, with the name and score on separate lines.
        holder.team1Name.setText(teamBat.getmTeamSname() + "\n" + batScore);
        holder.team2Name.setText(teamBowl.getmTeamSname() + "\n" + bowlScore);}catch (Exception e){
            holder.team1Name.setText("");
            holder.team2Name.setText("");
         }
        // Set outside the try, so the status still shows when the team lines were blanked.
        holder.status.setText(mDataset.get(position).getmStatus());
        return view;
    }
}
