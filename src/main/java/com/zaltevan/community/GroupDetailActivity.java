/*
 * Shows the activity_group_detail layout with empty start-up hooks; its taps either close the
 * screen or open AddTopicActivity.
 */
package com.zaltevan.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.base.BaseActivity;
import com.zaltevan.eduapp.R;

/**
 * A community group: its card, members and topics, and the way to write a topic. No line of the
 * project serves groups, so its lists stay empty.
 */
public class GroupDetailActivity extends BaseActivity {
    TextView groupDetailName;
    TextView groupDetailMembers;
    TextView groupDetailTopic;
    TextView groupDetailIntroduction;
    ImageView groupDetailAvatar;
    TextView titleText;
    RecyclerView groupMemberview;
    RecyclerView topicListview;
    SwipeToLoadLayout swipeToLoadLayout;
    TextView joinGroup;
    LinearLayout backLayout;
    ImageView addTopic;
    ImageView moreMembers;

    @Override
    protected int initContentView() {
        return R.layout.activity_group_detail;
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
        // Ids other than back_layout and add_topic do nothing.
        switch (view.getId()) {
            case R.id.back_layout:
                // Ends only this screen, which stays in ActivityStack until onDestroy removes it.
                finish();
                break;
            case R.id.add_topic:
                // Opens AddTopicActivity with no extras, so that screen receives no value saying
                // which group it came from.
                openActivity(AddTopicActivity.class);
                break;
        }
    }
}
