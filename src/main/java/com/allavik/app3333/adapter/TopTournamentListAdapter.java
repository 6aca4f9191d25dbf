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
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.activity.TournamentDetailsActivity;
import com.allavik.app3333.model.TopTournamentModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows one row per top tournament; tapping a row opens TournamentDetailsActivity for that row's
 * item.
 */
public class TopTournamentListAdapter extends RecyclerView.Adapter<TopTournamentListAdapter.DataObjectHolder> {
    private static String LOG_TAG = "HomeNewsListAdapter";
    /**
     * Held by this adapter alone, so a screen that set it is not kept once the adapter goes.
     */
    private MyClickListener myClickListener;
    private ArrayList<TopTournamentModel> mDataset;
    Context context;

    public TopTournamentListAdapter(Context context, ArrayList<TopTournamentModel> myDataset) {
        this.mDataset = myDataset;
        this.context = context;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iconView;
        TextView titleView;

        public DataObjectHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tv_title);
            this.iconView = view.findViewById(R.id.imv_icon);
            view.setOnClickListener(this);
        }

        /**
         * The position is read at tap time, so it reflects inserts and removals made since the row
         * was bound; a tap on a row being removed (NO_POSITION) is ignored. The item's url travels
         * as "series_id" and its title as "series_title".
         */
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Intent intent = new Intent(context, TournamentDetailsActivity.class);
            intent.putExtra("series_id", getItem(position).getUrl());
            intent.putExtra("series_title", getItem(position).getTitle());
            context.startActivity(intent);
        }
    }

    /**
     * position must lie in 0..size. The list held here is the one the caller passed in, so the
     * caller's list changes too.
     */
    public void addItem(TopTournamentModel dataObj, int position) {
        this.mDataset.add(position, dataObj);
        notifyItemInserted(position);
    }

    public void deleteItem(int position) {
        this.mDataset.remove(position);
        notifyItemRemoved(position);
    }

    public TopTournamentModel getItem(int position) {
        return this.mDataset.get(position);
    }

    public int getItemCount() {
        return this.mDataset.size();
    }

    /**
     * Keeps the given list itself rather than a copy, then redraws every row.
     */
    public void refresh(ArrayList<TopTournamentModel> myDataset) {
        this.mDataset = myDataset;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    /**
     * The icon is resized to 80x50 dp and center-cropped, with the transparent image shown while
     * loading and on error. Any exception from the image request is caught, so the row still shows
     * its title.
     */
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        TopTournamentModel data = mDataset.get(position);
        holder.titleView.setText(data.getTitle());

        try {
            Picasso.with(context)
                    .load(data.getIconUrl())
                    .placeholder(R.mipmap.transparent)
                    .error(R.mipmap.transparent)
                    .resize(Util.dpToPx(context, 80), Util.dpToPx(context, 50))
                    .noFade()
                    .centerCrop()
                    .into(holder.iconView, new ImageCallback(holder));
        } catch (Exception e) {

        }
    }

    /**
     * Rows use the layout_bpl_schedule_list layout, which must contain tv_title and imv_icon.
     */
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_bpl_schedule_list, parent, false);
        return new DataObjectHolder(view);
    }

    public interface MyClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Both outcomes are ignored; the error drawable covers a failed load.
     */
    class ImageCallback implements Callback {
        ImageCallback(DataObjectHolder dataObjectHolder) {
        }

        public void onError() {
        }

        public void onSuccess() {
        }
    }
}
