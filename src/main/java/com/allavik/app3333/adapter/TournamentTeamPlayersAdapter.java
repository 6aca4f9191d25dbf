/*
 * Shows a list of team players as rows with the player's first name and a small face image loaded
 * by Picasso. The list given to the constructor is held by reference, so addItem and deleteItem
 * also change the caller's list, while refresh swaps in a new list and redraws every row.
 * onCreateViewHolder inflates a row and its holder looks up the title and icon views once;
 * onBindViewHolder then fills those views for each position as rows scroll into view.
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
import com.allavik.app3333.model.TeamPlayerModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TournamentTeamPlayersAdapter extends RecyclerView.Adapter<TournamentTeamPlayersAdapter.DataObjectHolder> {
    private static String LOG_TAG = "HomeNewsListAdapter";
    private MyClickListener myClickListener;
    private ArrayList<TeamPlayerModel> mDataset;
    Context context;
    /**
     * A row's image URL is this prefix followed directly by the player's image value, with nothing
     * added between them; the constructor assigns the same value again.
     */
    String imageBaseUrl = "https://faceImages/";

    public TournamentTeamPlayersAdapter(Context context, ArrayList<TeamPlayerModel> myDataset) {
        mDataset = myDataset;
        this.context = context;
        imageBaseUrl = "https://faceImages/";

    }

    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iconView;
        TextView titleView;

        /**
         * The views are looked up once here and reused each time this holder is rebound to a
         * different position.
         */
        public DataObjectHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            this.iconView = (ImageView) view.findViewById(R.id.imv_icon);
            view.setOnClickListener(this);
        }

        public void onClick(View view) {
        }
    }

    /**
     * position must lie in 0..size; the new row and every row after it move down by one.
     */
    public void addItem(TeamPlayerModel dataObj, int position) {
        mDataset.add(position, dataObj);
        notifyItemInserted(position);
    }

    /**
     * Throws IndexOutOfBoundsException if position is not an existing one.
     */
    public void deleteItem(int position) {
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0..size-1.
     */
    public TeamPlayerModel getItem(int position) {
        return mDataset.get(position);
    }

    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * The new list is held as passed in, not copied, and later addItem and deleteItem calls act on
     * it.
     */
    public void refresh(ArrayList<TeamPlayerModel> myDataset) {
        mDataset = myDataset;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    /**
     * The image is resized to 30dp by 30dp in pixels and center-cropped to fill it. The user icon
     * shows while the image loads and stays if the load fails. An exception thrown while the
     * request is set up is swallowed, so the row still shows the name.
     */
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        TeamPlayerModel data = mDataset.get(position);
        holder.titleView.setText(data.getfName());

        try {
            Picasso.with(context)
                    .load(imageBaseUrl + data.getImage())
                    .placeholder(R.drawable.icon_user)
                    .error(R.drawable.icon_user)
                    .resize(Util.dpToPx(context, 30), Util.dpToPx(context, 30))
                    .noFade()
                    .centerCrop()
                    .into(holder.iconView, new ImageCallback(holder));
        } catch (Exception e) {

        }
    }

    /**
     * Passing false lets RecyclerView attach the row itself, while the parent's layout params
     * still size it.
     */
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_player_list_items, parent, false);
        return new DataObjectHolder(view);
    }

    public interface MyClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Both callbacks are empty, so a finished or failed load shows only what the image,
     * placeholder or error drawable already gives.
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
