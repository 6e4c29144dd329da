/*
 * Shows a screen for answering a paper, inflated from activity_begin_exam_paper. Its fields cover
 * a question pager, two answer-sheet grids, a timer and question counters. Of the four
 * BaseActivity hooks, only addListener does anything: it makes the left side of the title bar
 * close the screen.
 */
package com.zaltevan.Exam;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltevan.base.BaseActivity;
import com.zaltevan.eduapp.R;

/**
 * A paper being answered: the question pager, the answer sheet's grids and the timer. No line of
 * the project serves papers, so it opens empty; the title bar's left side goes back.
 */
public class BeginExamPaperActivity extends BaseActivity {
    ViewPager viewPager;
    GridView gridViewOne;
    GridView gridViewTwo;
    LinearLayout gridViewLayout;
    ImageView sideMenu;
    LinearLayout leftLayout;
    TextView title;
    TextView examType;
    TextView currentNumber;
    TextView allNumber;
    TextView timeText;
    LinearLayout timeLayout;
    TextView typeNumber;
    TextView typeAllnumber;
    TextView bracketText;

    @Override
    protected int initContentView() {
        return R.layout.activity_begin_exam_paper;
    }

    /**
     * Empty, so the pager and grids get no adapters and the counters and timer keep their layout
     * text.
     */
    @Override
    protected void initComponent() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
        // Finishing returns to the screen below this one; nothing is saved or submitted first.
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
