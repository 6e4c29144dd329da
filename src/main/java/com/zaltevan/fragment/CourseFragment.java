/*
 * Course tab list. initComponent binds a CourseListAdapter over an empty list. initData posts the
 * current page and hands the reply to a PageListCallback, whose rows come from getCourseList.
 * onRefresh and onLoadMore set page and then call initData, so page always names the page being
 * fetched.
 */
package com.zaltevan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.adapter.CourseListAdapter;
import com.zaltevan.base.BaseFragment;
import com.zaltevan.community.CommunitySearch;
import com.zaltevan.course.CourseDetails96kActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.entity.PageListCallback;
import com.zaltevan.utils.Address;
import com.zaltevan.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The course tab: the course list, a page at a time (pull to refresh, pull up for more); a course
 * opens its details and the search icon the search. Its bound fields are public, so that
 * eduapp.CourseFragment's binding can set them too.
 */
public class CourseFragment extends BaseFragment {
    public SwipeToLoadLayout swipeToLoadLayout;
    public ImageView courseSearch;
    public NoScrollListView courseListView;
    public TagFlowLayout tagFlowLayout;
    public List<TextView> textViewList;
    public List<ImageView> imageViewList;
    private CourseListAdapter adapter;
    /**
     * page starts at 1, and its value is copied into each callback, so a reply is handled as the
     * page it asked for.
     */
    private int page = 1;

    @Override
    protected int initContentView() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initComponent() {
        adapter = new CourseListAdapter(getActivity(), new ArrayList<EntityPublic>());
        courseListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        OkHttpUtils.post().url(Address.COURSE_LIST).addParams("page.currentPage", String.valueOf(page)).build()
                .execute(new PageListCallback<EntityPublic>(swipeToLoadLayout, adapter, page) {
                    @Override
                    protected List<EntityPublic> rows(EntityPublic entity) {
                        return entity.getCourseList();
                    }
                });
    }

    @Override
    protected void addListener() {
        // The fragment is passed as the refresh, load-more and row-click listener, so
        // BaseFragment's type must serve as all three.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        courseListView.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Load-more is on only while the reply's page total exceeds page, so this never asks
        // beyond the last page.
        page++;
        initData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), CourseDetails96kActivity.class);
        // The tapped row's course id goes to the details screen under the extra courseId.
        intent.putExtra("courseId", adapter.getItem(position).getId());
        startActivity(intent);
    }

    public void search() {
        // Search opens the community search screen with no extras.
        openActivity(CommunitySearch.class);
    }

    /** The subject, teacher and sort headers: the server serves no filter, so none has a case. */
    public void onClick(View view) {
    }
}
