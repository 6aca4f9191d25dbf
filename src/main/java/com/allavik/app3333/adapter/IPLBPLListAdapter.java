/*
 * Lists fixtures by match name and opens a details screen when a row is tapped. The holder is an
 * inner class, so its click handler uses the adapter's context and getItem to read the tapped
 * fixture and start IPLBPLDetailsActivity. That activity gets the fixture's venue as the series
 * domain and its match time as the series URL. The list is the caller's own: addItem and
 * deleteItem change it, refresh replaces it, and each is followed by the matching notify call.
 */
package com.allavik.app3333.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavik.app3333.R;
import com.allavik.app3333.Util.AllConstants;
import com.allavik.app3333.activity.IPLBPLDetailsActivity;
import com.allavik.app3333.model.Fixture;
import com.squareup.picasso.Callback;

import java.util.ArrayList;

public class IPLBPLListAdapter extends RecyclerView.Adapter<IPLBPLListAdapter
        .DataObjectHolder> {
    private static String LOG_TAG = "HomeNewsListAdapter";
    private ArrayList<Fixture> mDataset;
    /**
     * Held by this adapter alone, so a screen that set it is not kept once the adapter goes.
     */
    private MyClickListener myClickListener;
    Context context;


    /**
     * Not static, so each holder reaches the adapter's context and current list when tapped.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView matchNameText;

        public DataObjectHolder(View itemView) {
            super(itemView);
            matchNameText = (TextView) itemView.findViewById(R.id.tv_title);
            ImageView imageView = (ImageView) itemView.findViewById(R.id
                    .imv_icon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() returns -1 (NO_POSITION) while the row is being removed, so
            // such a tap is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // context must be able to start an activity; getItem reads the list at tap time, so
            // after refresh the new list is used.
            Intent i = new Intent(context, IPLBPLDetailsActivity.class);
            i.putExtra(AllConstants.KEY_SERIES_DOMAIN, getItem(position)
                    .getVenue());
            i.putExtra(AllConstants.KEY_SERIES_URL, getItem(position)
                    .getMatchTime());
            context.startActivity(i);
        }
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public IPLBPLListAdapter(Context context, ArrayList<Fixture> myDataset) {
        // Held by reference, not copied.
        mDataset = myDataset;
        this.context = context;

    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        Fixture fixture = mDataset.get(position);
        holder.matchNameText.setText(fixture.getMatchName());
    }

    public void addItem(Fixture dataObj, int position) {
        // position may be 0 to size; later items shift up by one.
        mDataset.add(position, dataObj);
        notifyItemInserted(position);
    }

    public void deleteItem(int position) {
        // position must be 0 to size - 1; ArrayList throws otherwise.
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    public Fixture getItem(int position) {
        return mDataset.get(position);

    }

    public void refresh(ArrayList<Fixture> myDataset) {
        // Replaces the list; taps after this read from the new one.
        mDataset = myDataset;
        notifyDataSetChanged();
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .layout_bpl_schedule_list, parent, false);

        return new DataObjectHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }

    /**
     * Receives Picasso's result for an image load; both handlers leave the view as Picasso left
     * it.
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
