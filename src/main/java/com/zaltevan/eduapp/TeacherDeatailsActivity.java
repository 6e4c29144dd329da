/*
 * Shows one teacher and that teacher's courses in a pull-to-refresh list. initComponent reads the
 * teacherId extra, builds a CourseListAdapter and wraps it in a RecyclerView adapter so the
 * list-style adapter can feed the RecyclerView. initData uses both, so it must run after
 * initComponent. Each request posts the id and the current page, and its reply both refreshes the
 * teacher header and supplies that page's course rows. Refresh resets the page to 1, load-more
 * advances it, and both fetch again.
 */
package com.zaltevan.eduapp;

import android.content.Intent;
import android.database.DataSetObserver;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import com.zaltevan.adapter.CourseListAdapter;
import com.zaltevan.base.BaseActivity;
import com.zaltevan.course.CourseDetails96kActivity;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.entity.PageListCallback;
import com.zaltevan.entity.TeacherEntity;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.GlideUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A teacher's page, opened with the extra teacherId: the teacher, whose introduction open_content
 * unfolds and folds, and the teacher's courses a page at a time, drawn by the course tab's rows;
 * a course opens its details.
 */
public class TeacherDeatailsActivity extends BaseActivity {
    TextView titleText;
    ImageView teacherImage;
    TextView teacherName;
    TextView teacherTitle;
    TextView teacherJianjie;
    TextView teacherContent;
    TextView teacherContentMore;
    TextView textView2;
    RecyclerView swipeTarget;
    ProgressBar progressbar;
    ImageView ivSuccess;
    TextView tvLoadMore;
    SwipeToLoadLayout swipeToLoadLayout;
    LinearLayout backLayout;
    ImageView openContent;
    private CourseListAdapter adapter;
    private int teacherId;
    private int page = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_teacher_deatails;
    }

    @Override
    protected void initComponent() {
        // With no teacherId extra the id is 0, and requests go out for teacher 0.
        teacherId = getIntent().getIntExtra("teacherId", 0);
        adapter = new CourseListAdapter(this, new ArrayList<EntityPublic>());
        final RecyclerView.Adapter<RecyclerView.ViewHolder> rows = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return adapter.getCount();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView creates holders only while getItemCount is above zero, so position
                // 0 exists when getView is asked for a fresh row here. The row comes filled with
                // item 0 and is refilled for its real position in onBindViewHolder.
                final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(adapter.getView(0, null, parent)) {
                };
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TeacherDeatailsActivity.this, CourseDetails96kActivity.class);
                        // The position is read when the tap happens, not when the holder is made,
                        // because the same holder is rebound to other rows as the list scrolls.
                        intent.putExtra("courseId", adapter.getItem(holder.getAdapterPosition()).getId());
                        startActivity(intent);
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The existing row is passed as the convert view and the return value is dropped.
                // This relies on getView filling the view it is handed rather than returning a
                // different one.
                adapter.getView(position, holder.itemView, swipeTarget);
            }
        };
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Forwards the list adapter's change notices, so any notifyDataSetChanged on it
                // makes the RecyclerView rebind every row.
                rows.notifyDataSetChanged();
            }
        });
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(rows);
    }

    @Override
    protected void initData() {
        OkHttpUtils.post().url(Address.TEACHER_DETAILS).addParams("teacherId", String.valueOf(teacherId))
                .addParams("page.currentPage", String.valueOf(page)).build()
                .execute(new PageListCallback<EntityPublic>(swipeToLoadLayout, adapter, page) {
                    @Override
                    protected List<EntityPublic> rows(EntityPublic entity) {
                        // The header is rewritten on each reply that reaches rows(), including
                        // load-more pages, so it shows the latest reply's teacher.
                        TeacherEntity teacher = entity.getTeacher();
                        GlideUtil.loadCircleImage(TeacherDeatailsActivity.this,
                                Address.IMAGE_NET + teacher.getPicPath(), teacherImage);
                        teacherName.setText(teacher.getName());
                        teacherTitle.setText(teacher.getEducation());
                        teacherContent.setText(teacher.getCareer());
                        teacherContentMore.setText(teacher.getCareer());
                        return entity.getCourseList();
                    }
                });
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        page++;
        initData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.open_content:
                // Both views hold the same career text, so the tap only swaps which one is
                // visible. If the long view is GONE, open is true, so it is shown and the short
                // one hidden. The next tap finds it VISIBLE, open is false, and the two swap back.
                boolean open = teacherContentMore.getVisibility() != View.VISIBLE;
                teacherContentMore.setVisibility(open ? View.VISIBLE : View.GONE);
                teacherContent.setVisibility(open ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
