/*
 * Hosts the question bank's home screen, inflated from activity_exam. Its BaseActivity hooks are
 * empty. Clicks are routed by view id through onViewClicked: the record and error tabs open
 * StudyRecordActivity and WrongRecordActivity, the school layout opens the drawer, and the left
 * layout finishes the screen.
 */
package com.zaltevan.Exam;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltevan.base.BaseActivity;
import com.zaltevan.eduapp.R;

/**
 * The question bank's home: the header picks the subject in the drawer's menu, and the tab bar
 * opens the study and wrong-answer records.
 */
public class ExamActivity extends BaseActivity {
    ImageView sideMenu;
    ListView classification;
    ImageView setImage;
    TextView shequ_text;
    TextView school_text;
    TextView leftText;
    LinearLayout head_exal;
    DrawerLayout exam_DrawerLayout;
    LinearLayout assessment;
    LinearLayout record;
    LinearLayout leftLayout;
    LinearLayout rightLayout;
    LinearLayout school_layout;
    LinearLayout errorLayout;
    LinearLayout collectionLayout;
    TextView lastTimeText;

    @Override
    protected int initContentView() {
        return R.layout.activity_exam;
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
     * Acts only on the four ids in the switch. Any other id does nothing, including the assessment
     * tab, which is this screen itself.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.record_layout:
                openActivity(StudyRecordActivity.class);
                break;
            case R.id.left_layout:
                finish();
                break;
            case R.id.school_layout:
                // Gravity.START opens the drawer from the left in left-to-right layouts and from
                // the right in right-to-left ones.
                exam_DrawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.error_layout:
                openActivity(WrongRecordActivity.class);
                break;
        }
    }
}
