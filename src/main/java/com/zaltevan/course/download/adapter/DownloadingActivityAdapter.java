/*
 * Shows downloads grouped by chapter from a list of lists, one inner list per chapter, and draws
 * the rows with DownloadListAdapter's static helpers.
 */
package com.zaltevan.course.download.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.zaltevan.course.download.entity.OwnDownloadInfo;

import java.util.List;

/**
 * One course's finished downloads: a group per chapter, a row per section with its type icon.
 * Shows the list it is given, so the caller refills that list and notifies.
 */
public class DownloadingActivityAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<List<OwnDownloadInfo>> list;

    public DownloadingActivityAdapter(Context context, List<List<OwnDownloadInfo>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).size();
    }

    @Override
    public List<OwnDownloadInfo> getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public OwnDownloadInfo getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, unique only while the list keeps its order, and hasStableIds reports
        // false to match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id repeats across groups, because it is unique only within its group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The heading comes from the group's first item, so every inner list must hold at least
        // one item; an empty one throws IndexOutOfBoundsException.
        return DownloadListAdapter.groupView(context, convertView, parent, getGroup(groupPosition).get(0).getChapterName());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        OwnDownloadInfo info = getChild(groupPosition, childPosition);
        // Passes only the section name and type; this adapter never touches download_check, so no
        // select-mode check is driven here.
        return DownloadListAdapter.childView(context, convertView, parent, info.getKpointName(), info.getType());
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child taps reach the list's child click listener.
        return true;
    }
}
