/*
 * Lists one series's fixtures in a RecyclerView: each row shows date, venue, start time or result,
 * both team names and two team logos loaded with Picasso. Each logo address is built from baseUrl,
 * the team id and ".png", with a flag drawable shown while loading and on error. Rows report taps
 * through an optional MyClickListener with the tapped position. addItem and deleteItem change the
 * held list in place with matching notifications, while refresh swaps the list and rebinds
 * everything.
 */
package com.allavik.app3333.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavik.app3333.R;
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.model.CricScheduleSeriesMatches;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SeriesFixtureAdapter extends RecyclerView.Adapter<SeriesFixtureAdapter.DataObjectHolder> {
    private static String LOG_TAG = "HomeNewsListAdapter";
    /**
     * Overwritten in the constructor, so every logo request uses the constructor's prefix.
     */
    String baseUrl = "https://abc";
    private MyClickListener myClickListener;
    private ArrayList<CricScheduleSeriesMatches> mDataset;
    Context context;

    public CricScheduleSeriesMatches getItem(int position) {
        return mDataset.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public interface MyClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * An inner class so that onClick can reach the adapter's myClickListener.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView dateTime;
        TextView startTime;
        TextView venue;
        TextView team1, team2;
        ImageView team1Logo, team2Logo;

        public DataObjectHolder(View itemView) {
            super(itemView);
            dateTime = (TextView) itemView.findViewById(R.id.tv_date_time);
            startTime = (TextView) itemView.findViewById(R.id.tv_strtime);
            venue = (TextView) itemView.findViewById(R.id.tv_venue);
            team1 = (TextView) itemView.findViewById(R.id.team1);
            team2 = (TextView) itemView.findViewById(R.id.team2);
            team1Logo = (ImageView) itemView.findViewById(R.id.imv_team1);
            team2Logo = (ImageView) itemView.findViewById(R.id.imv_team2);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps do nothing; the position is read at tap time, so it
            // reflects inserts and removals made since binding.
            if (myClickListener != null) {
                myClickListener.onItemClick(getAdapterPosition(), v);
            }
        }
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public SeriesFixtureAdapter(Context context, ArrayList<CricScheduleSeriesMatches> myDataset) {
        mDataset = myDataset;
        this.context = context;
        baseUrl = "https://team_";
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_series_fixure_item, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    /**
     * index may range from 0 to size; a bad index throws from the list before notifyItemInserted,
     * so the view is never told of an insert that did not happen.
     */
    public void addItem(CricScheduleSeriesMatches dataobj, int index) {
        mDataset.add(index, dataobj);
        notifyItemInserted(index);
    }

    /**
     * Removes from the caller's list too, since it is held by reference, then lets RecyclerView
     * animate the removal.
     */
    public void deleteItem(int index) {
        mDataset.remove(index);
        notifyItemRemoved(index);
    }

    public void refresh(ArrayList<CricScheduleSeriesMatches> dataset) {
        mDataset = dataset;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        CricScheduleSeriesMatches obj = mDataset.get(position);
        // Takes the second comma-separated part of the description, so "A, B, C" gives " B"; a
        // null description or one without a comma throws, is caught, and leaves venue empty.
        String venue = "";
        try {
            venue = obj.getmDescription().split(",")[1];

        } catch (Exception e) {

        }

        holder.dateTime.setText(obj.getmDateTime());
        // The description part and the venue field are joined directly, with no separator added
        // here.
        holder.venue.setText(venue + "" + obj.getmVenue());
        // A non-empty result replaces the start time; a null result throws here, since equals is
        // called on it.
        holder.startTime.setText(obj.getmResult().equals("")?obj.getmStartTime():obj.getmResult());
        holder.team1.setText(obj.getmTeam1());
        holder.team2.setText(obj.getmTeam2());
        // Each logo has its own try so a failure building the first request still lets the second
        // run; centerCrop fills the 30 by 20 box given by Util.dpToPx and crops the rest, and
        // noFade shows the image without animation.
        try {
            Picasso.with(context).load(baseUrl + obj.getTeam1Id() + ".png")
                    .placeholder(R.drawable.icon_flag)
                    .error(R.drawable.icon_flag)
                    .resize(Util.dpToPx(context, 30), Util.dpToPx(context, 20))
                    .noFade()
                    .centerCrop()
                    .into(holder.team1Logo, null);
        } catch (Exception e) {

        }
        // Same request for the second team; the placeholder resets a recycled row's old logo while
        // the new one loads.
        try {
            Picasso.with(context).load(baseUrl + obj.getTeam2Id() + ".png")
                    .placeholder(R.drawable.icon_flag)
                    .error(R.drawable.icon_flag)
                    .resize(Util.dpToPx(context, 30), Util.dpToPx(context, 20))
                    .noFade()
                    .centerCrop()
                    .into(holder.team2Logo, null);

        } catch (Exception e) {

        }
    }

    /**
     * Implements Picasso's Callback with empty bodies, so a callback of this class has no effect
     * on success or error.
     */
    class ImageCallback implements Callback {


        @Override
        public void onSuccess() {

        }

        @Override
        public void onError() {

        }
    }
}
