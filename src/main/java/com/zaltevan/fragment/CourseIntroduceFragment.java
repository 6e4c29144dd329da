/*
 * Course intro page. initComponent keeps the arguments' EntityPublic, and initData fills every
 * view from its course in one pass and builds the teacher rows. The buy button passes the course
 * on to ConfirmOrderActivity. onClick forwards the voice and video taps to the details activity,
 * which does the playing.
 */
package com.zaltevan.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zaltevan.base.BaseFragment;
import com.zaltevan.course.CourseDetails96kActivity;
import com.zaltevan.eduapp.ConfirmOrderActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityCourse;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.entity.TeacherEntity;
import com.zaltevan.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The course page of the course details: name, price (or the free mark), the course text, which
 * the arrow folds, and the teachers, all from the Bundle "entity" (the course details).
 */
public class CourseIntroduceFragment extends BaseFragment {
    TextView courseName;
    TextView currentPrice;
    TextView sourcePrice;
    Button buyBtn;
    ImageView freeImage;
    ImageView pullDownImage;
    LinearLayout webViewLayout;
    WebView courseWebView;
    NoScrollListView teacherListView;
    private EntityPublic entity;

    @Override
    protected int initContentView() {
        return R.layout.fragment_course_introduce;
    }

    @Override
    protected void initComponent() {
        entity = (EntityPublic) getArguments().getSerializable("entity");
    }

    @Override
    protected void initData() {
        EntityCourse course = entity.getCourse();
        courseName.setText(course.getName());
        // Prices are shown as the server sends them, after a yen sign.
        currentPrice.setText("￥" + course.getCurrentprice());
        sourcePrice.setText("￥" + course.getSourceprice());
        // The strike-through flag is added to the existing flags, so the other paint flags stay
        // set.
        sourcePrice.setPaintFlags(sourcePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // currentprice must parse as a number. For example, 0, 0.0 and 0.00 all count as free,
        // while null or non-numeric text throws here.
        boolean free = Double.parseDouble(course.getCurrentprice()) == 0;
        freeImage.setVisibility(free ? View.VISIBLE : View.GONE);
        // A free course hides the buy button and shows the free mark; a paid course does the
        // reverse.
        buyBtn.setVisibility(free ? View.GONE : View.VISIBLE);
        // The course text is loaded as HTML with no base URL, so relative links and images in it
        // are not resolved against any site.
        courseWebView.loadDataWithBaseURL(null, course.getContext(), "text/html", "utf-8", null);
        List<Map<String, String>> rows = new ArrayList<>();
        // A null teacher list leaves the list with no rows instead of failing.
        if (entity.getTeacherList() != null) {
            for (TeacherEntity teacher : entity.getTeacherList()) {
                Map<String, String> row = new HashMap<>();
                row.put("name", teacher.getName());
                row.put("education", teacher.getEducation());
                rows.add(row);
            }
        }
        // Each map key fills one line of the two-line platform row: name above, education below.
        teacherListView.setAdapter(new SimpleAdapter(getActivity(), rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "education"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    protected void addListener() {
    }

    void buyCourse() {
        Bundle bundle = new Bundle();
        // Only the course part of the entity goes on, under the key course.
        bundle.putSerializable("course", entity.getCourse());
        openActivity(ConfirmOrderActivity.class, bundle);
    }

    void showOrHideWebView() {
        // Each tap flips the text area between shown and gone.
        webViewLayout.setVisibility(webViewLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Voice plays the current section's audio, as the player's 听音频 does; video plays the section. */
    void onClick(View view) {
        CourseDetails96kActivity details = CourseDetails96kActivity.getInstance();
        switch (view.getId()) {
            case R.id.tv_course_introduce_voice:
                // The voice tap is replayed as a click on the activity's tv_audio view, so that
                // view must exist in the activity's layout.
                details.onClick(details.findViewById(R.id.tv_audio));
                break;
            case R.id.tv_course_introduce_video:
                // isPlayImmediately is set before the request for the current kpointId, as the
                // chapter list does on a tap.
                details.isPlayImmediately = true;
                details.verificationPlayVideo(details.kpointId, 2);
                break;
        }
    }
}
