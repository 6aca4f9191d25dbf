/*
 * Binds navigation drawer items to RecyclerView rows that show only each item's title, and
 * highlights a row whose position is the selected or the touched one. Selection and touch are kept
 * as positions, not items, and changing either rebinds just the old and new rows through
 * notifyItemChanged. The item list belongs to the caller and delete removes from it directly.
 * setStreamingShow stores a mode code from the constants below and rebinds every row.
 */
package com.allavik.app3333.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavik.app3333.R;
import com.allavik.app3333.model.NavDrawerItem;

import java.util.Collections;
import java.util.List;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Replaced by the constructor with the caller's list, which must support remove for delete to
     * work.
     */
    List<NavDrawerItem> navItems = Collections.emptyList();
    /**
     * -1 matches no row, so nothing is highlighted until a position is selected or touched.
     */
    private int mSelectedPosition = -1;
    private int mTouchedPosition = -1;

    /**
     * Codes that setStreamingShow stores into result, which starts as HIDE_VIDEO_SCHEDULE.
     */
    private final int HIDE_VIDEO = 0;
    private final int HIDE_BPL = 1;
    private final int HIDE_SCHEDULE = 2;
    private final int HIDE_VIDEO_BPL = 3;
    private final int HIDE_VIDEO_SCHEDULE = 4;

    private int result = HIDE_VIDEO_SCHEDULE;

    public NavigationDrawerAdapter(Context context, List<NavDrawerItem> navItems) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.navItems = navItems;
    }

    /**
     * An out-of-range position throws from the list before any notification; the selected and
     * touched positions are not shifted, so the highlight stays on the same index.
     */
    public void delete(int position) {
        navItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params for the parent while
        // leaving it to RecyclerView to attach the view.
        View view = inflater.inflate(R.layout.nav_drawer_row, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }

    /**
     * Collapses a row to a height of 1 pixel and hides it; showView reverses this with
     * wrap-content height.
     */
    private void hideView(View view) {
        view.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1));
        view.setVisibility(View.GONE);
    }

    private void showView(View view) {

        view.setVisibility(View.VISIBLE);
        view.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    @Override
    public int getItemCount() {
        return navItems.size();
    }


    /**
     * Rebinds the previous row to clear its highlight and the new row to draw it; moving the
     * selection from 2 to 5 rebinds rows 2 and 5.
     */
    public void selectPosition(int position) {
        int lastPosition = mSelectedPosition;
        mSelectedPosition = position;
        notifyItemChanged(lastPosition);
        notifyItemChanged(position);
    }

    /**
     * The checks let -1 clear the touch state without notifying a row that doesn't exist; touching
     * 3 and then passing -1 rebinds only row 3.
     */
    private void touchPosition(int position) {
        int lastPosition = mTouchedPosition;
        mTouchedPosition = position;
        if (lastPosition >= 0)
            notifyItemChanged(lastPosition);

        if (position >= 0)
            notifyItemChanged(position);
    }

    /**
     * Every row is rebound because the stored code applies to the whole list.
     */
    public void setStreamingShow(int result) {
        this.result = result;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NavDrawerItem current = navItems.get(position);
        holder.title.setText(current.getTitle());


        // If we are currently touching this item, or it is selected then we want to "highlight" it

        if (mSelectedPosition == position || mTouchedPosition == position) {
            // Both branches set the background because holders are recycled; without the
            // transparent reset a reused row would keep a stale highlight.
            holder.itemView.setBackgroundColor(holder.itemView.getContext()
                    .getResources().getColor(R.color.selected_gray));
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

    }
}
