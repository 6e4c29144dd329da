package com.zaltevan.eduapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import com.zaltevan.base.BaseActivity;

/**
 * A teacher's page, opened with the extra teacherId. No server address serves one teacher, so it
 * shows its labels and an empty course list.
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

    @Override
    protected int initContentView() {
        return R.layout.activity_teacher_deatails;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }
}
