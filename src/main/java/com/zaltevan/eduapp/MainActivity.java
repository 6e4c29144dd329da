/*
 * Runs a five-tab main screen. Checking a button in the radio group makes FragmentController show
 * fragment index 0 to 4 inside fragment_layout, and switches the header between the search bar
 * with its extra row (index 0) and a plain text title (other indexes). Two EventBus subscribers
 * let other code switch tabs by posting a String, which relies on the bus registration made in
 * onCreate and removed in onDestroy. A static field points at the current instance for
 * getInstance. onResume reloads the user id from preferences for analytics sign-in, and the back
 * key exits only when pressed twice within 2000 ms.
 */
package com.zaltevan.eduapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.baidu.android.pushservice.PushManager;
import com.zaltevan.Exam.ExamActivity;
import com.zaltevan.base.BaseActivity;
import com.zaltevan.base.DemoApplication;
import com.zaltevan.community.CommunitySearch;
import com.zaltevan.course.service.MyDownLoadService;
import com.zaltevan.fragment.FragmentController;
import com.zaltevan.utils.ILog;
import com.zaltevan.utils.IToast;
import com.zaltevan.utils.SharedPreferencesUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.zackratos.ultimatebar.UltimateBar;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    public String moneyWallet;
    /**
     * -1 means no stored user id; onResume overwrites it with the preference value, which defaults
     * to -1 again.
     */
    public int userId = -1;
    public FragmentController controller;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.title_text)
    TextView titleText;
    private boolean isSaler;
    /**
     * List order follows the ids in the annotation: index 0 home, 1 course, 2 live, 3 record, 4
     * download.
     */
    @BindViews({R.id.home_button, R.id.course_button, R.id.live_button, R.id.record_button, R.id.download_button})
    List<RadioButton> buttonList;
    @BindView(R.id.ll_home_serach)
    LinearLayout llSearch;
    @BindView(R.id.tv_home_title_text)
    TextView tvTitle;
    @BindView(R.id.ll_home_third)
    LinearLayout llThird;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at the instance being
     * destroyed, so an older instance finishing does not erase a newer one's reference.
     */
    private static MainActivity mainActivity;
    public static MainActivity getInstance() {
        if (null == mainActivity) {
            mainActivity = new MainActivity();
        }
        return mainActivity;
    }
    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        // Paired with unregister in onDestroy; without registration the two @Subscribe methods
        // never receive posts, and without unregistering the bus keeps a reference to the
        // destroyed activity.
        EventBus.getDefault().register(this);
        UMConfigure.setLogEnabled(true);
        UMConfigure.setEncryptEnabled(true);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setSessionContinueMillis(1000);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mainActivity == this) {
            mainActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initComponent() {
        UltimateBar ultimateBar = new UltimateBar(this);
        ultimateBar.setColorBarForDrawer(ContextCompat.getColor(this, R.color.black));
        // Shows index 0, the same fragment the home_button case selects.
        controller = FragmentController.getInstance(this, R.id.fragment_layout);
        controller.showFragment(0);
    }

    @Override
    protected void initData() {
        isSaler = (boolean) SharedPreferencesUtils.getParam(this, "isSaler", false);
        ILog.i(""+DemoApplication.getInstance().getActivityStack().activityList.size());
        PushManager.startWork(getApplicationContext(),
                0,"YOUR_BAIDU_PUSH_API_KEY");
    }
    @Override
    protected void onResume() {
        // Read on every resume, so a value saved while another screen was in front is picked up;
        // with no stored value the analytics sign-in receives "-1".
        userId = (int) SharedPreferencesUtils.getParam(this, "userId", -1);
        MobclickAgent.onProfileSignIn(String.valueOf(userId));
        super.onResume();
    }
    @Override
    protected void addListener() {
        radioGroup.setOnCheckedChangeListener(this);
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        // Mapping: home_button to 0, course_button to 1, record_button to 2, live_button to 3,
        // download_button to 4; each non-home case also sets its own title text.
        switch (checkedId) {
            case R.id.home_button:
                // Exceptions are caught and discarded, so a failing step ends that tab switch
                // without leaving the listener.
                try {
                    llSearch.setVisibility(View.VISIBLE);
                    // Home hides the title with GONE, while the other tabs hide the search bar and
                    // extra row with INVISIBLE, which keeps their space in the header.
                    tvTitle.setVisibility(View.GONE);
                    llThird.setVisibility(View.VISIBLE);
                    controller.showFragment(0);
                }catch (Exception e){

                }
                break;
            case R.id.course_button:
                try{
                    llSearch.setVisibility(View.INVISIBLE);
                    llThird.setVisibility(View.INVISIBLE);
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText("课程");
                    controller.showFragment(1);
                }catch (Exception e){

                }

                break;
            case R.id.record_button:
                try{
                    llSearch.setVisibility(View.INVISIBLE);
                    llThird.setVisibility(View.INVISIBLE);
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText("直播");
                    controller.showFragment(2);
                }catch (Exception e)
                {

                }
                break;
            case R.id.live_button:
                try{
                    llSearch.setVisibility(View.INVISIBLE);
                    llThird.setVisibility(View.INVISIBLE);
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText("名师");
                    controller.showFragment(3);
                }catch (Exception e){

                }

                break;
            case R.id.download_button:
                try{
                    llSearch.setVisibility(View.INVISIBLE);
                    llThird.setVisibility(View.INVISIBLE);
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText("我的");
                    controller.showFragment(4);
                }catch (Exception e){

                }
                break;
        }
    }

    /**
     * EventBus delivers every posted String to both subscribers; each acts only on its own text
     * and ignores the rest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setJumpCourseFragment(String message){
        if (message.equals("jumpCourseFragment")){
            // Checking the button also fires onCheckedChanged through the RadioGroup, which
            // performs the same header and fragment steps; the lines below repeat them directly.
            buttonList.get(1).setChecked(true);
            llSearch.setVisibility(View.INVISIBLE);
            llThird.setVisibility(View.INVISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("课程");
            controller.showFragment(1);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setJumpLiveFragment(String message){
        if ("jumpLiveFragment".equals(message)){
            // Index 3 is record_button, whose onCheckedChanged case also shows fragment 2 with the
            // same title.
            buttonList.get(3).setChecked(true);
            llSearch.setVisibility(View.INVISIBLE);
            llThird.setVisibility(View.INVISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("直播");
            controller.showFragment(2);
        }
    }
    //------------------------------------------------------------------点击退出
    private long firstTime;// 第一次点击的时间

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long secondTime = System.currentTimeMillis();
                // Example: presses at 10000 and 11500 ms differ by 1500, so the app exits; a press
                // at 12600 after one at 10000 differs by 2600, shows the hint again and becomes
                // the new first press. Returning true consumes the event and skips super.onKeyUp's
                // default back handling.
                if (secondTime - firstTime > 2000) {
                    IToast.show(MainActivity.this, "再按一次退出程序");
                    firstTime = secondTime;
                    return true;
                } else {
                    if(userId!=0){
                    }
                    // Exit path: tell analytics the process is ending, stop the download service,
                    // then let the activity stack's AppExit close the app; the event still falls
                    // through to super.onKeyUp afterwards.
                    MobclickAgent.onKillProcess(this);
                    stopService(new Intent(this,MyDownLoadService.class));
                    DemoApplication.getInstance().getActivityStack().AppExit();
                }
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @OnClick({R.id.ll_home_serach, R.id.ll_home_third, R.id.tv_home_title_question, R.id.tv_home_title_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_serach:
                openActivity(CommunitySearch.class);
                break;
            case R.id.tv_home_title_news:
                openActivity(InformationActivity.class);
                break;
            case R.id.tv_home_title_question:
                openActivity(ExamActivity.class);
                break;
        }
    }
}
