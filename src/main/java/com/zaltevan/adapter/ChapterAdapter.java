/*
 * Adapts a list of chapter EntityPublic objects for an ExpandableListView. Each list item is a
 * group, and its children are that item's getChildKpoints list. Counts and lookups read the shared
 * list at call time, so changes to it show after notifyDataSetChanged. Ids are plain positions and
 * declared unstable.
 */
package com.zaltevan.adapter;

import android.widget.BaseExpandableListAdapter;

import com.zaltevan.entity.EntityPublic;

import java.util.List;

/**
 * A course's chapters as groups and their sections (getChildKpoints) as children, over a list
 * kept by reference. Subclasses draw the rows.
 */
public abstract class ChapterAdapter extends BaseExpandableListAdapter {
    protected final List<EntityPublic> chapters;

    protected ChapterAdapter(List<EntityPublic> chapters) {
        this.chapters = chapters;
    }

    @Override
    public int getGroupCount() {
        return chapters.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each chapter needs a non-null child list, even an empty one; a chapter with two sections
        // gives 2.
        return chapters.get(groupPosition).getChildKpoints().size();
    }

    @Override
    public EntityPublic getGroup(int groupPosition) {
        return chapters.get(groupPosition);
    }

    @Override
    public EntityPublic getChild(int groupPosition, int childPosition) {
        return chapters.get(groupPosition).getChildKpoints().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups (the first section of every chapter is 0), which fits
        // hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
