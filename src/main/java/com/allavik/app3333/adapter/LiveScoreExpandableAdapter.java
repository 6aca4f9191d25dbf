/*
 * Feeds a two-level expandable list. Each group is a LiveScoreExpandObj shown by its type in bold,
 * and its children are the LiveScore entries from getLiveScores(), shown by title. Tapping a child
 * opens WebPageLoadActivity with that entry's score URL in the "url" extra. Groups and children
 * are addressed by position in the current list, which refresh replaces by reference before
 * redrawing.
 */
package com.allavik.app3333.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.allavik.app3333.R;
import com.allavik.app3333.activity.WebPageLoadActivity;
import com.allavik.app3333.model.LiveScore;
import com.allavik.app3333.model.LiveScoreExpandObj;

import java.util.ArrayList;

public class LiveScoreExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Used to get the inflater service and to start the web page activity.
     */
    private Context _context;
    ArrayList<LiveScoreExpandObj> expandObjects;

    public LiveScoreExpandableAdapter(Context context, ArrayList<LiveScoreExpandObj> expandObjects) {
        this._context = context;
        this.expandObjects = expandObjects;
    }

    @Override
    public LiveScore getChild(int groupPosition, int childPosititon) {
        // groupPosition must lie within the group list and childPosititon within that group's
        // scores; ArrayList throws otherwise.
        return this.expandObjects.get(groupPosition).getLiveScores().get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions, which shift when the data changes, so hasStableIds returns false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // Read before the view is set up, so the click listener below captures this exact entry.
        final LiveScore liveScore = getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so layout attributes on the row's root in the XML are not
            // applied.
            convertView = infalInflater.inflate(R.layout.list_score_child, null);
        }

        TextView url = (TextView) convertView.findViewById(R.id.url);
        url.setText(liveScore.getTitle());
        // Set on every call, for new and recycled views alike, so a reused row opens the URL of
        // the entry it now shows rather than the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(_context, WebPageLoadActivity.class);
                i.putExtra("url", liveScore.getLiveScroreUrl());
                _context.startActivity(i);
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts the group's current score list, so expanding a group whose list is empty shows no
        // children.
        return this.expandObjects.get(groupPosition).getLiveScores().size();
    }

    @Override
    public LiveScoreExpandObj getGroup(int groupPosition) {
        return this.expandObjects.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.expandObjects.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        LiveScoreExpandObj headerTitle = getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_score_group, null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        // Bold is applied to the default typeface on each bind, recycled headers included.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle.getType());

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void refresh(ArrayList<LiveScoreExpandObj> expandObjects) {
        // Held by reference; the next layout pass reads groups and children from the new list.
        this.expandObjects = expandObjects;
        notifyDataSetChanged();

    }
}
