/*
 * Shows the wrong-answer tab, inflated from activity_wrong_record: a total count and a
 * pull-to-load list over an empty-state layout. The BaseActivity hooks are empty. onViewClicked
 * links the tabs: assessment opens ExamActivity, record opens StudyRecordActivity, and the left
 * layout finishes the screen.
 */
package com.zaltevan.Exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.base.BaseActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.widget.NoScrollListView;

/**
 * The question bank's wrong answers, the error tab of its tab bar. No line of the project serves
 * them, so the list shows its empty layout.
 */
public class WrongRecordActivity extends BaseActivity {
    ImageView sideMenu;
    TextView title;
    TextView totalNumber;
    NoScrollListView wrongRecordList;
    ImageView errorImage;
    TextView errorText;
    SwipeToLoadLayout refreshScrollView;
    TextView nullText;
    LinearLayout nullLayout;
    LinearLayout leftLayout;
    LinearLayout assessmentLayout;
    LinearLayout recordLayout;
    LinearLayout collectionLayout;

    @Override
    protected int initContentView() {
        return R.layout.activity_wrong_record;
    }

    @Override
    protected void initComponent() {
    }

    /**
     * Empty, so the total count and the list keep their layout defaults.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
    }

    /**
     * Ids not in the switch, including this screen's own error tab, do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
            case R.id.assessment_layout:
                openActivity(ExamActivity.class);
                break;
            case R.id.record_layout:
                openActivity(StudyRecordActivity.class);
                break;
        }
    }
}
