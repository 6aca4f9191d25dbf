/*
 * Drives an ExpandableListView in which each group is a CricSheduleSeries and its children are
 * that series's matches. Group rows show the series name in bold; child rows show the description,
 * the date joined with the start time, and the venue. Counts and items are read from the series
 * list and each series's match list on every call, so neither may be null. refresh replaces the
 * whole list and tells the view to rebuild. Recycled rows reuse convertView, but their TextViews
 * are looked up again on every bind because no holder is kept.
 */
package com.allavik.app3333.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.allavik.app3333.R;
import com.allavik.app3333.model.CricScheduleMatches;
import com.allavik.app3333.model.CricSheduleSeries;

import java.util.ArrayList;

public class ScheduleExpandableAdapter extends BaseExpandableListAdapter {

    private Context _context;

    /**
     * Held by reference; group and child positions index straight into it, so an index out of
     * range throws.
     */
    ArrayList<CricSheduleSeries> series;

    public ScheduleExpandableAdapter(Context context, ArrayList<CricSheduleSeries> series) {
        this._context = context;
        this.series = series;

    }

    @Override
    public CricScheduleMatches getChild(int groupPosition, int childPositon) {
        // The lookup goes through the series's own match list; a series whose getmMatches returns
        // null throws here and in getChildrenCount.
        return series.get(groupPosition).getmMatches().get(childPositon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions; with hasStableIds returning false the view does not expect them
        // to survive a refresh.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final CricScheduleMatches childText = getChild(groupPosition, childPosition);


        // A new row is inflated only when none is offered for reuse; the lookups below run either
        // way.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.layout_schedule_child, null);
        }

        TextView txtDesc = (TextView) convertView.findViewById(R.id.tv_desc);
        TextView txtDateTime = (TextView) convertView.findViewById(R.id.tv_date_time);
        TextView txtStrTime = (TextView) convertView.findViewById(R.id.tv_strtime);
        TextView txtVenue = (TextView) convertView.findViewById(R.id.tv_venue);

        txtDesc.setText(childText.getmDescription());
        // Date and start time are joined by one space, so date text D and start time T show as "D
        // T".
        txtDateTime.setText(childText.getmDateTime() + " " + childText.getmStartTime());
        txtVenue.setText(childText.getmVenue());

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return series.get(groupPosition).getmMatches().size();
    }

    @Override
    public CricSheduleSeries getGroup(int groupPosition) {
        return series.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return series.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        CricSheduleSeries headerTitle = getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.layout_schedule_group, null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        // Bold is applied to the default family on every bind so a recycled header looks the same
        // as a fresh one.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle.getnName());

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        // Returning true lets child clicks reach the list's child click listener.
        return true;
    }

    /**
     * Replaces the list wholesale; the list must be in place before notifyDataSetChanged, since
     * the view re-reads counts right after.
     */
    public void refresh(ArrayList<CricSheduleSeries> dataset) {
        series = dataset;
        notifyDataSetChanged();
    }

}
