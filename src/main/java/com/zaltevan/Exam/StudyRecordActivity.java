/*
 * Shows the study-record tab, inflated from activity_study_record: a pull-to-load list over an
 * empty-state layout. The BaseActivity hooks are empty, so the list gets no rows. onViewClicked
 * links the tabs: assessment opens ExamActivity, error opens WrongRecordActivity, and the left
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
 * The question bank's study records, the record tab of its tab bar. No line of the project serves
 * records, so the list shows its empty layout.
 */
public class StudyRecordActivity extends BaseActivity {
    ImageView sideMenu;
    TextView title;
    NoScrollListView studyRecordList;
    ImageView recordImage;
    TextView recordText;
    SwipeToLoadLayout swipeToLoadLayout;
    TextView nullText;
    LinearLayout nullLayout;
    LinearLayout leftLayout;
    LinearLayout assessmentLayout;
    LinearLayout errorLayout;
    LinearLayout collectionLayout;

    @Override
    protected int initContentView() {
        return R.layout.activity_study_record;
    }

    @Override
    protected void initComponent() {
    }

    /**
     * Empty, so the empty-state layout keeps whatever text and visibility the layout gives it.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
    }

    /**
     * Ids not in the switch, including this screen's own record tab, do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
            case R.id.assessment_layout:
                openActivity(ExamActivity.class);
                break;
            case R.id.error_layout:
                openActivity(WrongRecordActivity.class);
                break;
        }
    }
}
