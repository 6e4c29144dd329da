/*
 * Shows a finished practice's report, inflated from activity_practice_report_two, with fields for
 * counts, times, the correct rate and a per-question expandable list. The BaseActivity hooks are
 * empty. onViewClicked routes two ids: lookParser opens SingleLookParserActivity, and the report
 * title's back icon finishes the screen.
 */
package com.zaltevan.Exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltevan.base.BaseActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.widget.NoScrollExpandableListView;

/**
 * The report of a finished practice: counts, times and correct rate, with the way to the
 * questions' analysis.
 */
public class PracticeReportActivityTwo extends BaseActivity {
    TextView reportType;
    TextView submitTime;
    TextView rightNumber;
    TextView zongNumber;
    TextView answerTime;
    TextView averageTime;
    TextView correctRate;
    NoScrollExpandableListView reportListView;
    LinearLayout llApplyForMarking;
    ImageView ivRanking;
    TextView tvNikeName;
    TextView lookParser;
    TextView tvApplyForMarking;

    @Override
    protected int initContentView() {
        return R.layout.activity_practice_report_two;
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
     * Any other id, such as the marking request's, matches no case and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lookParser:
                openActivity(SingleLookParserActivity.class);
                break;
            case R.id.iv_report_title_back:
                finish();
                break;
        }
    }
}
