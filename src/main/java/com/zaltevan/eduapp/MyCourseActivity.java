/*
 * Screen for the user's courses that loads nothing itself: initComponent, initData and addListener
 * are empty, and onViewClicked only finishes on back.
 */
package com.zaltevan.eduapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import com.zaltevan.base.BaseActivity;

/**
 * The user's courses; the server serves no list of them, so it shows its empty layout.
 */
public class MyCourseActivity extends BaseActivity {
    TextView titleText;
    RecyclerView recordListView;
    TextView isShowText;
    LinearLayout myCourseIsShow;
    SwipeToLoadLayout swipeToLoadLayout;
    LinearLayout backLayout;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_course;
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
     * Only back_layout finishes the screen; other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }
}
