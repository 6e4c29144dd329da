/*
 * Orders screen that loads no data and sets no listeners of its own; onViewClicked closes it on
 * back, and the lists and status rows keep what the layout gives them.
 */
package com.zaltevan.eduapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.base.BaseActivity;
import com.zaltevan.widget.NoScrollListView;

/**
 * The user's orders. The app keeps no orders, so the list shows its empty layout and the status
 * filter does nothing; back closes it.
 */
public class MyOrderActivity extends BaseActivity {
    LinearLayout backLayout;
    TextView orderStatus;
    NoScrollListView recordListView;
    SwipeToLoadLayout swipeToLoadLayout;
    LinearLayout orderNullLayout;
    LinearLayout statucLayout;
    LinearLayout selectStatucLayout;
    ImageView statusImage;
    NoScrollListView statucListView;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_order;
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
     * Clicks on the status filter fall through this switch and change nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }
}
