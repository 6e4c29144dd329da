/*
 * Shows the record layout, with its swipe list and its no-data and not-signed-in panels, and fills
 * none of it. Back is the only tap it acts on.
 */
package com.zaltevan.eduapp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.widget.NoScrollListView;

import com.zaltevan.base.BaseActivity;

/**
 * The user's study records; the server serves no list of them, so it shows its empty layout.
 */
public class RecordActivity extends BaseActivity {
    SwipeToLoadLayout swipeToLoadLayout;
    NoScrollListView recordListView;
    LinearLayout nullDataLayout;
    LinearLayout nullLoginLayout;
    TextView titleText;

    @Override
    protected int initContentView() {
        return R.layout.activity_record;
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
     * Dispatches on view id; a tap on any view other than back_layout is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }
}
