/*
 * Shows the statistics layout, with labels for logins, exams, videos, notes, comments and the last
 * and sign-up times. It fills none of them, so they keep the layout's text.
 */
package com.zaltevan.eduapp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltevan.base.BaseActivity;

/**
 * The user's study statistics (no server address serves them).
 */
public class StudyStatisticsActivity extends BaseActivity {
    TextView titleText;
    TextView loginNumber;
    TextView joinExam;
    TextView lookVideo;
    TextView publishNote;
    TextView publishComment;
    TextView lastTime;
    TextView registTime;
    LinearLayout backLayout;

    @Override
    protected int initContentView() {
        return R.layout.activity_study_statistics;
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

    /**
     * Only the back_layout id is handled; a tap on any other view is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }
}
