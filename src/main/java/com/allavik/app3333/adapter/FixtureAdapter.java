/*
 * Binds fixtures to RecyclerView rows showing match name, time and venue. The adapter keeps the
 * caller's list itself, not a copy, so addItem and deleteItem change that list and refresh swaps
 * in a new one. Each change is followed by the matching notify call, so the RecyclerView redraws
 * only what moved.
 */
package com.allavik.app3333.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavik.app3333.R;
import com.allavik.app3333.model.Fixture;

import java.util.ArrayList;

public class FixtureAdapter extends RecyclerView.Adapter<FixtureAdapter
        .DataObjectHolder> {
    private static String LOG_TAG = "HomeNewsListAdapter";
    private ArrayList<Fixture> mDataset;
    /**
     * Held by this adapter alone, so a screen that set it is not kept once the adapter goes; the
     * holder's onClick never calls it.
     */
    private MyClickListener myClickListener;


    /**
     * Static, so a holder keeps no link to the adapter; it caches the three text views, looked up
     * once per inflated row.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView matchNameText,
                matchTimeText,
                venueText;

        public DataObjectHolder(View itemView) {
            super(itemView);
            matchNameText = (TextView) itemView.findViewById(R.id.match_name);
            matchTimeText = (TextView) itemView.findViewById(R.id.match_time);
            venueText = (TextView) itemView.findViewById(R.id.venue);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public FixtureAdapter(Context context, ArrayList<Fixture> myDataset) {
        // Stored by reference; edits the caller makes to myDataset show once a notify call
        // follows.
        mDataset = myDataset;

    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        // position comes from the RecyclerView and lies within 0 to getItemCount() - 1.
        Fixture newsObj = mDataset.get(position);
        holder.matchNameText.setText(newsObj.getMatchName());
        holder.matchTimeText.setText(newsObj.getMatchTime());
        holder.venueText.setText(newsObj.getVenue());
    }

    public void addItem(Fixture dataObj, int position) {
        // position may be 0 to size; adding at 2 in a list of 5 shifts old items 2 to 4 up by one
        // and notifies just that insertion.
        mDataset.add(position, dataObj);
        notifyItemInserted(position);
    }

    public void deleteItem(int position) {
        // position must be 0 to size - 1, otherwise ArrayList throws IndexOutOfBoundsException.
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    public Fixture getItem(int position){
        return mDataset.get(position);

    }

    public void refresh(ArrayList<Fixture> myDataset){
        // Replaces the reference and redraws every row, since the new list may differ anywhere.
        mDataset = myDataset;
        notifyDataSetChanged();
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        // Inflating with the parent but not attaching gives the row the parent's layout
        // parameters; RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .layout_fixture_item, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Shape of the row-tap callback stored through setOnItemClickListener.
     */
    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }
}
