/*
 * Shows the activity_add_topic layout with empty start-up hooks; the only tap it handles, on
 * back_layout, closes the screen.
 */
package com.zaltevan.community;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltevan.base.BaseActivity;
import com.zaltevan.eduapp.R;

/**
 * Writes a topic for a group: a title and a text. No line of the project serves publishing it.
 */
public class AddTopicActivity extends BaseActivity {
    EditText editTitle;
    EditText editContent;
    TextView titleText;
    LinearLayout rightLayout;
    LinearLayout backLayout;
    TextView send;

    @Override
    protected int initContentView() {
        return R.layout.activity_add_topic;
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
        // Any id other than back_layout falls through and does nothing.
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }
}
