/*
 * Shows ranking entries in a RecyclerView, one row per RangkingObj with rank, player name,
 * country, points and average. refresh replaces the list and records a category; category 3 hides
 * the average column in every row bound afterwards. Because rankCategory is static, a refresh on
 * one instance changes how every instance binds its rows. Rows are inflated from the parent's
 * context, so the constructor's context is not kept.
 */
package com.allavik.app3333.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavik.app3333.R;
import com.allavik.app3333.model.RangkingObj;

import java.util.ArrayList;

public class RangkingAdapter extends RecyclerView.Adapter<RangkingAdapter.DataObjectHolder> {
    private static String LOG_TAG = "HomeNewsListAdapter";
    private MyClickListener myClickListener;
    /**
     * Static and starting at 0, so the average column shows until some instance refreshes with
     * category 3.
     */
    private static int rankCategory;
    private ArrayList<RangkingObj> mDataset = new ArrayList<>();

    public RangkingObj getItem(int position) {
        return mDataset.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Callback shape for row taps; setOnItemClickListener only stores the instance.
     */
    public interface MyClickListener {
        void onItemClick(int position, View v);
    }

    public static class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView rank;
        TextView playerName;
        TextView country, points, average;


        /**
         * Each id must exist in layout_rangking_item, or the field is null and binding throws.
         */
        public DataObjectHolder(View itemView) {
            super(itemView);
            rank = (TextView) itemView.findViewById(R.id.rank);
            playerName = (TextView) itemView.findViewById(R.id.player_name);
            average = (TextView) itemView.findViewById(R.id.average);
            country = (TextView) itemView.findViewById(R.id.country);
            points = (TextView) itemView.findViewById(R.id.points);
        }

        @Override
        public void onClick(View v) {
        }
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public RangkingAdapter(Context context, ArrayList<RangkingObj> myDataset) {
        mDataset = myDataset;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_rangking_item, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }


    /**
     * The list and the category change together before one full rebind, so no row is drawn with
     * the new list and the old category.
     */
    public void refresh(ArrayList<RangkingObj> dataset, int category) {
        mDataset = dataset;
        rankCategory = category;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        // Concatenation makes the rank a CharSequence, so setText shows it as text rather than
        // taking a numeric value as a resource id.
        holder.rank.setText("" + mDataset.get(position).getRank());
        holder.playerName.setText(mDataset.get(position).getPlayerName());
        holder.average.setText(mDataset.get(position).getAverage());
        holder.country.setText(mDataset.get(position).getCountry());
        holder.points.setText(mDataset.get(position).getPoints());
        // Both branches set visibility because a recycled row may have had the column hidden by an
        // earlier bind.
        if (rankCategory == 3) {
            holder.average.setVisibility(View.GONE);
        } else {
            holder.average.setVisibility(View.VISIBLE);
        }
    }
}
