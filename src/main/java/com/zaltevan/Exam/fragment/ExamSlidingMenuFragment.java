/*
 * Inflates fragment_exam_sliding_menu for the subject menu, with fields for an expandable subject
 * list and an empty-state text and layout. Every BaseFragment hook is empty, as is onViewClicked,
 * so the fragment does nothing beyond inflating its layout.
 */
package com.zaltevan.Exam.fragment;

import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltevan.base.BaseFragment;
import com.zaltevan.eduapp.R;

/**
 * The subject menu in ExamActivity's drawer. No line of the project serves subjects, so it shows
 * its empty layout.
 */
public class ExamSlidingMenuFragment extends BaseFragment {
    ExpandableListView subList;
    TextView nullText;
    LinearLayout nullLayout;

    @Override
    protected int initContentView() {
        return R.layout.fragment_exam_sliding_menu;
    }

    @Override
    protected void initComponent() {
    }

    /**
     * Empty, so the subject list gets no adapter.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
    }

    /** Tapping the empty layout would reload the subjects; there is no source to load them from. */
    public void onViewClicked() {
    }
}
