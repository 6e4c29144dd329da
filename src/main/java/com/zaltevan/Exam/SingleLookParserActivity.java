/*
 * Shows one question's analysis, inflated from activity_single_look_parser. Its fields cover the
 * options, the right and chosen answers, an explanation in a WebView, notes and the lists for
 * fill-in answers. The BaseActivity hooks are empty, so nothing fills these views. onViewClicked
 * handles only the left layout, which finishes the screen.
 */
package com.zaltevan.Exam;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltevan.base.BaseActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.widget.NoScrollListView;

/**
 * The analysis of one question: the options, the right answer and the user's, the explanation
 * and the note. No line of the project serves questions, so it opens empty.
 */
public class SingleLookParserActivity extends BaseActivity {
    ImageView sideMenu;
    TextView title;
    TextView questionName;
    NoScrollListView questionList;
    TextView rightAnswer;
    TextView myAnswer;
    ImageView rightImage;
    LinearLayout myAnswerLayout;
    TextView questionParser;
    TextView questionNote;
    LinearLayout answerLayout;
    TextView discussMyAnswer;
    LinearLayout discussLayout;
    TextView completionNull;
    NoScrollListView completionListView;
    LinearLayout completionLayout;
    NoScrollListView completionParserList;
    WebView analysisName;
    ImageView typeImage;
    LinearLayout leftLayout;
    TextView recordNote;

    @Override
    protected int initContentView() {
        return R.layout.activity_single_look_parser;
    }

    /**
     * Empty, so the option and completion lists get no adapters and show no rows.
     */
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
     * Only left_layout is matched; clicks from any other view, such as the note, are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
        }
    }
}
