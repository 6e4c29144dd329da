/*
 * Pages the teacher list through one adapter. page holds the page number: refresh resets it to 1,
 * load more advances it, and both then call initData. initData posts that number and gives page,
 * adapter and the swipe layout to a PageListCallback, whose rows method picks the teacher list out
 * of the answer. The adapter starts empty and is the only store of rows, so item clicks read the
 * teacher from it.
 */
package com.zaltevan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.adapter.TeacherListAdapter;
import com.zaltevan.base.BaseFragment;
import com.zaltevan.eduapp.R;
import com.zaltevan.eduapp.TeacherDeatailsActivity;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.entity.PageListCallback;
import com.zaltevan.entity.TeacherEntity;
import com.zaltevan.utils.Address;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The teachers tab: the teacher list, a page at a time; a teacher opens the teacher's page.
 */
public class TeacherFragment extends BaseFragment {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    ListView teacherList;
    private TeacherListAdapter adapter;
    /**
     * The page last asked for; it starts at 1, so the first load fetches the first page.
     */
    private int page = 1;

    @Override
    protected int initContentView() {
        return R.layout.fragment_teacher;
    }

    @Override
    protected void initComponent() {
        adapter = new TeacherListAdapter(getActivity(), new ArrayList<TeacherEntity>());
        teacherList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // page is read when the request is built, so the callback keeps the number of this request
        // even if a later pull changes the field before the answer arrives.
        OkHttpUtils.post().url(Address.TEACHER_LIST).addParams("page.currentPage", String.valueOf(page)).build()
                .execute(new PageListCallback<TeacherEntity>(swipeToLoadLayout, adapter, page) {
                    @Override
                    protected List<TeacherEntity> rows(EntityPublic entity) {
                        return entity.getTeacherList();
                    }
                });
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        teacherList.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Reset before the request so that page 1 is what gets asked for again.
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so after a first load of page 1 the next call asks for
        // page 2.
        page++;
        initData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), TeacherDeatailsActivity.class);
        // getItem reads from the adapter's rows, so the id sent belongs to the row that was
        // tapped.
        intent.putExtra("teacherId", adapter.getItem(position).getId());
        startActivity(intent);
    }
}
