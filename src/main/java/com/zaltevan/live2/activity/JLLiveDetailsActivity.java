/*
 * Shows the detail page of one live course. It reads the course id and the "from" extra from the
 * intent and the user id from shared preferences, then posts the ids to the live-info endpoint. On
 * success it loads the cover image, hands the response to the introduction and directory
 * fragments, adds all three tab fragments to one container with the first visible, and shows
 * either a same-day time range or a start date and time. The three tab rows restyle their labels
 * and underlines and switch which fragment is visible. initData relies on courseId and userId
 * already being filled by getMessageIntent.
 */
package com.zaltevan.live2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltevan.base.BaseActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityLive;
import com.zaltevan.entity.LiveEntity;
import com.zaltevan.entity.PublicLiveEntityCallback;
import com.zaltevan.live2.fragment.DetailsDirectoryFragment;
import com.zaltevan.live2.fragment.DetailsDiscussionFragment;
import com.zaltevan.live2.fragment.DetailsIntroductionFragment;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.GlideUtil;
import com.zaltevan.utils.ILog;
import com.zaltevan.utils.IToast;
import com.zaltevan.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class JLLiveDetailsActivity extends BaseActivity {

    @BindView(R.id.back_img)
    ImageView back;
    @BindView(R.id.live_bg)
    ImageView liveBg;
    @BindView(R.id.live_time)
    TextView liveTime;
    @BindView(R.id.today_live_tv)
    TextView todayLiveTv;
    @BindView(R.id.today_live_line)
    View todayLiveLine;
    @BindView(R.id.today_live_layout)
    LinearLayout todayLiveLayout;
    @BindView(R.id.free_live_tv)
    TextView freeLiveTv;
    @BindView(R.id.free_live_line)
    View freeLiveLine;
    @BindView(R.id.free_live_layout)
    LinearLayout freeLiveLayout;
    @BindView(R.id.before_live_tv)
    TextView beforeLiveTv;
    @BindView(R.id.before_live_line)
    View beforeLiveLine;
    @BindView(R.id.before_live_layout)
    LinearLayout beforeLiveLayout;
    @BindView(R.id.fragment_layout)
    LinearLayout fragment_layout;
    @BindView(R.id.data_text)
    TextView dataText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.one_layout)
    LinearLayout oneLayout;
    @BindView(R.id.two_layout)
    LinearLayout twoLayout;

    private DetailsIntroductionFragment liveIntroductionFragment;
    private DetailsDirectoryFragment liveDirectoryFragment;
    private DetailsDiscussionFragment liveDiscussionFragment;
    private int courseId;
    private int userId;
    private String from;



    @Override
    protected int initContentView() {
        return R.layout.act_jllive_details;
    }

    @Override
    protected void initComponent() {
        getMessageIntent();
    }


    private void getMessageIntent() {
        Intent intent = getIntent();
        // The user id falls back to -1 when none is stored, and the cast assumes the stored value
        // is an Integer.
        userId = (int) SharedPreferencesUtils.getParam(this, "userId", -1);
        // A missing courseId extra becomes 0, and that 0 is still sent to the server.
        courseId = intent.getIntExtra("courseId", 0);
        // from stays null when the intent has no "from" extra; getFrom returns whatever was read
        // here.
        from=getIntent().getStringExtra("from");

    }

    @Override
    protected void initData() {
        // The fragments are only created here; they reach the container after a successful
        // response, because that is when they get their arguments.
        liveIntroductionFragment = new DetailsIntroductionFragment();
        liveDirectoryFragment = new DetailsDirectoryFragment();
        liveDiscussionFragment=new DetailsDiscussionFragment();
        // The request runs asynchronously, so the tabs stay empty until the callback adds the
        // fragments.
        getLiveInfo(courseId,userId);
    }

    @Override
    protected void addListener() {

    }

    public String getFrom() {
        return from;
    }

    /**
     * Each tab first restyles the three labels, then shows its own fragment and hides the other
     * two, so only the chosen fragment stays visible.
     */
    @OnClick({R.id.back_img, R.id.today_live_layout, R.id.free_live_layout, R.id.before_live_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.today_live_layout:
                setToday();
                getSupportFragmentManager().beginTransaction()
                        .show(liveIntroductionFragment)
                        .hide(liveDirectoryFragment)
                        .hide(liveDiscussionFragment)
                        .commit();

                break;
            case R.id.free_live_layout:
                setFree();
                getSupportFragmentManager().beginTransaction()
                        .show(liveDirectoryFragment)
                        .hide(liveIntroductionFragment)
                        .hide(liveDiscussionFragment)
                        .commit();


                break;
            case R.id.before_live_layout:
                setBefore();
                getSupportFragmentManager().beginTransaction()
                        .show(liveDiscussionFragment)
                        .hide(liveDirectoryFragment)
                        .hide(liveIntroductionFragment)
                        .commit();


                break;


            default:
                break;
        }
    }


    /**
     * Sends courseId and userId as form parameters, and shows a loading indicator that the
     * callback later dismisses.
     */
    private void getLiveInfo(int courseId, int userId) {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", String.valueOf(courseId));
        map.put("userId", String.valueOf(userId));
        showLoading(this);
        // Logs the endpoint followed by the parameter map's toString form, which is not a real
        // query string.
        ILog.i(Address.LIVE_INFO + "?" + map + "-------------------直播详情");
        OkHttpUtils
                .post()
                .params(map)
                .url(Address.LIVE_INFO)
                .build()
                .execute(new PublicLiveEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network or parse error, loading is dismissed and a fixed failure
                        // toast is shown.
                        cancelLoading();
                        IToast.show(JLLiveDetailsActivity.this, "加载失败");
                    }

                    @Override
                    public void onResponse(LiveEntity response, int id) {
                        // cancelLoading is called only inside the non-empty branch below, so an
                        // empty toString result leaves the indicator showing.
                        boolean empty = TextUtils.isEmpty(response.toString());
                        // Any exception in this block is caught and ignored, including index
                        // errors from the time parsing, so the views keep whatever was set before
                        // the failure.
                        try {
                            if (!empty) {
                                cancelLoading();
                                String message = response.getMessage();
                                // When the response reports failure, the server's own message is
                                // shown as a toast instead.
                                if (response.isSuccess()) {
                                    GlideUtil.loadImage(JLLiveDetailsActivity.this, Address.IMAGE_NET + response.getEntity().getLogo(), liveBg);
                                    Bundle bundle = new Bundle();
                                    // The introduction and directory fragments share this one
                                    // bundle; the discussion fragment gets no arguments.
                                    bundle.putSerializable("publicEntity", response);
                                    liveIntroductionFragment.setArguments(bundle);
                                    liveDirectoryFragment.setArguments(bundle);
                                    // A screen made again (as on rotation) gets its old tabs back;
                                    // they give way to the three added here.
                                    for (Fragment restored : getSupportFragmentManager().getFragments()) {
                                        // Only fragments held in this container are removed, so
                                        // fragments elsewhere in the activity are left alone.
                                        if (restored.getId() == R.id.fragment_layout) {
                                            getSupportFragmentManager().beginTransaction().remove(restored).commit();
                                        }
                                    }
                                    // Each fragment is added in its own transaction. The show/hide
                                    // transaction comes last, so it acts on fragments already
                                    // queued for adding.
                                    getSupportFragmentManager().beginTransaction()
                                            .add(R.id.fragment_layout,liveIntroductionFragment).commit();

                                    getSupportFragmentManager().beginTransaction()
                                            .add(R.id.fragment_layout,liveDirectoryFragment).commit();
                                    getSupportFragmentManager().beginTransaction()
                                            .add(R.id.fragment_layout,liveDiscussionFragment).commit();
                                    getSupportFragmentManager().beginTransaction()
                                            .show(liveIntroductionFragment)
                                            .hide(liveDirectoryFragment)
                                            .hide(liveDiscussionFragment)
                                            .commit();

                                    List<EntityLive> livingList = response.getEntity().getLivingList();
                                    // A non-empty livingList switches to the time-range layout; a
                                    // null or empty one switches to the date layout.
                                    if(livingList!=null&&livingList.size()>0){
                                        twoLayout.setVisibility(View.VISIBLE);
                                        oneLayout.setVisibility(View.GONE);
                                        // Both times are taken from the first entry only, and each
                                        // must contain a space followed by a colon-separated time.
                                        String towLiveEndTime = livingList.get(0).getTowLiveEndTime();//结束时间
                                        String towLiveBeginTime = livingList.get(0).getTowLiveBeginTime();//开始时间
                                        // "date time" -> "HH:mm-HH:mm"
                                        String[] endParts = towLiveEndTime.split(" ");
                                        String[] beginParts = towLiveBeginTime.split(" ");
                                        String endTime = endParts[1];
                                        String beginTime = beginParts[1];
                                        String[] endFields = endTime.split(":");
                                        String[] beginFields = beginTime.split(":");
                                        // Example: begin "<date> 19:30:00" and end "<date>
                                        // 21:00:00" split into "19","30" and "21","00", which
                                        // gives "19:30-21:00".
                                        liveTime.setText(beginFields[0]+":"+beginFields[1]+"-"+endFields[0]+":"+endFields[1]);
                                    }else {
                                        twoLayout.setVisibility(View.GONE);
                                        oneLayout.setVisibility(View.VISIBLE);
                                        // courseBeginTime is expected as "year-month-day time".
                                        // Example: a date part ending in "-07-05" with time
                                        // "19:30:00" gives "07月05日" and "19:30:00".
                                        String courseBeginTime = response.getEntity().getCourseBeginTime();
                                        String[] dateTime = courseBeginTime.split(" ");
                                        String[] date = dateTime[0].split("-");
                                        dataText.setText(date[1]+"月"+date[2]+"日");
                                        timeText.setText(dateTime[1]);
                                    }
                                } else {
                                    IToast.show(JLLiveDetailsActivity.this, message);
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });

    }


    /**
     * Marks the first tab as selected. Its label gets color_33 and its underline color_main, while
     * the other labels get color_99 and their underlines the library's white.
     */
    private void setToday() {
        todayLiveTv.setTextColor(getResources().getColor(R.color.color_33));
        freeLiveTv.setTextColor(getResources().getColor(R.color.color_99));
        beforeLiveTv.setTextColor(getResources().getColor(R.color.color_99));
        todayLiveLine.setBackgroundResource(R.color.color_main);
        freeLiveLine.setBackgroundResource(com.just.library.R.color.white);
        beforeLiveLine.setBackgroundResource(com.just.library.R.color.white);
    }

    /**
     * Same styling as setToday, with the middle tab selected.
     */
    private void setFree() {
        todayLiveTv.setTextColor(getResources().getColor(R.color.color_99));
        freeLiveTv.setTextColor(getResources().getColor(R.color.color_33));
        beforeLiveTv.setTextColor(getResources().getColor(R.color.color_99));
        todayLiveLine.setBackgroundResource(com.just.library.R.color.white);
        freeLiveLine.setBackgroundResource(R.color.color_main);
        beforeLiveLine.setBackgroundResource(com.just.library.R.color.white);
    }

    /**
     * Same styling as setToday, with the third tab selected.
     */
    private void setBefore() {
        todayLiveTv.setTextColor(getResources().getColor(R.color.color_99));
        freeLiveTv.setTextColor(getResources().getColor(R.color.color_99));
        beforeLiveTv.setTextColor(getResources().getColor(R.color.color_33));
        todayLiveLine.setBackgroundResource(com.just.library.R.color.white);
        freeLiveLine.setBackgroundResource(com.just.library.R.color.white);
        beforeLiveLine.setBackgroundResource(R.color.color_main);
    }
}
