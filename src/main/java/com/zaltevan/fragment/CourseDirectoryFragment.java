/*
 * Chapter list of the course details. initComponent takes the chapters from the arguments and
 * builds the adapter. The view is the ExpandableListView itself, so onViewCreated binds the
 * adapter, opens every chapter and listens for taps. selectedId is the shared state:
 * setSelectedEntity stores it and redraws, and the adapter colors the section with that id. A tap
 * points the details activity at the tapped chapter's sections and asks it to play that section.
 */
package com.zaltevan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zaltevan.adapter.ChapterAdapter;
import com.zaltevan.base.BaseFragment;
import com.zaltevan.course.CourseDetails96kActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityPublic;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapters page of the course details: the chapters of the Bundle "entity", all open, with
 * their sections; the playing one is marked. A tapped section plays at once.
 */
public class CourseDirectoryFragment extends BaseFragment implements ExpandableListView.OnChildClickListener {
    private List<EntityPublic> chapters;
    /**
     * It stays 0 until a section is chosen, so before then no row is marked unless a section's id
     * is 0.
     */
    private int selectedId;
    private ExpandableListView listView;
    private DirectoryAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.fragment_course_directory;
    }

    @Override
    protected void initComponent() {
        chapters = ((EntityPublic) getArguments().getSerializable("entity")).getCourseKpoints();
        // A course with no chapter list gets an empty one, so the adapter and the expand loop see
        // zero groups instead of null.
        if (chapters == null) {
            chapters = new ArrayList<>();
        }
        adapter = new DirectoryAdapter(chapters);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
    }

    /** The layout is the list itself: it is set up once the view exists. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast needs the root of fragment_course_directory to be an ExpandableListView; any
        // other root throws here.
        listView = (ExpandableListView) view;
        listView.setAdapter(adapter);
        // Every chapter is opened at start, so all sections show without a tap.
        for (int i = 0; i < chapters.size(); i++) {
            listView.expandGroup(i);
        }
        listView.setOnChildClickListener(this);
    }

    /** Marks the playing section and scrolls to it; before the page shows, it is only kept. */
    public void setSelectedEntity(EntityPublic entity) {
        selectedId = entity.getId();
        // listView is set only in onViewCreated, so an earlier call just keeps the id, and the
        // first draw marks that section.
        if (listView == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        // Every chapter is scanned. If the id occurs more than once, the last match is the one
        // left selected.
        for (int g = 0; g < chapters.size(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (adapter.getChild(g, c).getId() == selectedId) {
                    listView.setSelectedChild(g, c, true);
                }
            }
        }
    }

    /** Makes the tapped section's chapter the one auto-play goes on in, then plays the section. */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        EntityPublic section = adapter.getChild(groupPosition, childPosition);
        CourseDetails96kActivity details = CourseDetails96kActivity.getInstance();
        // These three fields are written before the play call below, so the activity already holds
        // the new chapter when that call runs.
        details.courseKpoint = chapters.get(groupPosition).getChildKpoints();
        details.chapterIndex = groupPosition;
        details.isPlayImmediately = true;
        setSelectedEntity(section);
        details.verificationPlayVideo(section.getId(), 2);
        // Returning true marks the tap as handled.
        return true;
    }

    /** Chapter rows by name; section rows by name with a video or audio mark, blue when playing. */
    private class DirectoryAdapter extends ChapterAdapter {
        DirectoryAdapter(List<EntityPublic> chapters) {
            super(chapters);
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            List<EntityPublic> sections = chapters.get(groupPosition).getChildKpoints();
            // A chapter whose section list is null counts as having no sections instead of
            // failing.
            return sections == null ? 0 : sections.size();
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Recycled rows are cast straight to TextView, which works because the platform row
            // layouts have a TextView as their root.
            TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
            view.setText(getGroup(groupPosition).getName());
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false));
            EntityPublic section = getChild(groupPosition, childPosition);
            boolean selected = section.getId() == selectedId;
            // Any file type other than AUDIO, null included, gets the video mark.
            boolean audio = "AUDIO".equals(section.getFileType());
            view.setText(section.getName());
            // Color and icon are set on every bind, so a recycled row never keeps another
            // section's mark.
            view.setTextColor(getResources().getColor(selected ? R.color.Blue : R.color.color_33));
            view.setCompoundDrawablesWithIntrinsicBounds(selected ? (audio ? R.drawable.iv_blue_audio : R.drawable.iv_blue_video)
                    : (audio ? R.drawable.iv_gray_audio : R.drawable.iv_gray_video), 0, 0, 0);
            return view;
        }
    }
}
