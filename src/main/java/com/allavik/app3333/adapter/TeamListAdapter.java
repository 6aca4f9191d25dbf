/*
 * Shows the teams of one series in a RecyclerView, each row a name and a logo loaded with Picasso
 * from baseUrl, the team id and ".png". Tapping a row starts TournamentTeamPlayersActivity with
 * the series id given at construction plus that row's team id and name as extras. The stored
 * context serves both the image loads and startActivity. addItem and deleteItem change the held
 * list in place with matching notifications; refresh replaces the list.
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
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.activity.TournamentTeamPlayersActivity;
import com.allavik.app3333.model.TeamModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TeamListAdapter extends RecyclerView.Adapter<TeamListAdapter.DataObjectHolder> {
    private static String LOG_TAG = "HomeNewsListAdapter";
    String baseUrl = "https://abc";
    private MyClickListener myClickListener;
    private ArrayList<TeamModel> mDataset;
    Context context;
    /**
     * Fixed for the adapter's lifetime; refresh swaps teams but every launched screen still gets
     * this series id.
     */
    String seriesId;

    public TeamModel getItem(int position) {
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
     * An inner class so that onClick can reach context, seriesId and getItem of the adapter.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        ImageView icon;

        public DataObjectHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);

            icon = (ImageView) itemView.findViewById(R.id.imv_icon);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // While a row is being removed it has no adapter position; returning early avoids
            // calling getItem with -1, which would throw.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Whatever reads these extras must use the exact keys given here; the team id and name
            // come from the same item, so they always agree.
            Intent intent = new Intent(context, TournamentTeamPlayersActivity.class);
            intent.putExtra("series_id", seriesId);
            intent.putExtra("team_id", getItem(position).getTeamId());
            intent.putExtra("series_team_name", getItem(position).getTeamName());
            // From a non-Activity context, startActivity without the new-task flag throws, so the
            // adapter needs an Activity context.
            context.startActivity(intent);
        }
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    /**
     * The prefix set here replaces the field's initial value before any row is bound.
     */
    public TeamListAdapter(Context context, ArrayList<TeamModel> myDataset, String seriesId) {
        mDataset = myDataset;
        this.context = context;
        this.seriesId = seriesId;
        baseUrl = "https://team_";
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_teams_list_items, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    /**
     * index may range from 0 to size; the list throws on a bad index before notifyItemInserted
     * runs.
     */
    public void addItem(TeamModel dataobj, int index) {
        mDataset.add(index, dataobj);
        notifyItemInserted(index);
    }

    public void deleteItem(int index) {
        mDataset.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * A null dataset makes the next getItemCount throw.
     */
    public void refresh(ArrayList<TeamModel> dataset) {
        mDataset = dataset;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        TeamModel obj = mDataset.get(position);

        holder.title.setText(obj.getTeamName());


        try {
            // The icon is squared to 40 by 40 through Util.dpToPx and centre-cropped; any
            // exception while building the request is swallowed, leaving the icon as it was.
            Picasso.with(context).load(baseUrl + obj.getTeamId() + ".png")
                    .placeholder(R.drawable.icon_flag2)
                    .error(R.drawable.icon_flag2)
                    .resize(Util.dpToPx(context, 40), Util.dpToPx(context, 40))
                    .noFade()
                    .centerCrop()
                    .into(holder.icon, new ImageCallback(holder));
        } catch (Exception e) {

        }
    }

    /**
     * Both callbacks are empty, so load success or failure changes nothing beyond Picasso's own
     * placeholder and error images.
     */
    class ImageCallback implements Callback {


        public ImageCallback(DataObjectHolder holder) {
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onError() {

        }
    }
}
