/*
 * Shows one course: it loads server switches and course data, fills the introduction, directory
 * and optional comment tabs, and plays sections in the embedded player. initData calls
 * backstageSwitch, which always goes on to getCourseDetails, so hasComment is settled before the
 * tabs are built. Each section is requested through verificationPlayVideo; a successful answer
 * goes to getUrlFromSdk, which resolves stream urls with MediaServer and hands them to the player.
 * The auto-play callback, autoPlayNext, kpointId, courseKpoint and chapterIndex work together to
 * step through sections and chapters. onDestroy sends a final playback report.
 */
package com.zaltevan.course;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.koo96.sdk.MediaServer;
import com.zaltevan.adapter.ViewPagerAdapter;
import com.zaltevan.base.BaseActivity;
import com.zaltevan.course.download.DownloadCourseActivity;
import com.zaltevan.course.video.Const96k;
import com.zaltevan.course.video.SpeedVideoPlayer;
import com.zaltevan.eduapp.LoginActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityCourse;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.entity.PublicEntity;
import com.zaltevan.entity.PublicEntityCallback;
import com.zaltevan.entity.downtListEvent;
import com.zaltevan.fragment.CourseCommentFragment;
import com.zaltevan.fragment.CourseDirectoryFragment;
import com.zaltevan.fragment.CourseIntroduceFragment;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.ConstantUtils;
import com.zaltevan.utils.GlideUtil;
import com.zaltevan.utils.ILog;
import com.zaltevan.utils.IToast;
import com.zaltevan.utils.NetWorkUtils;
import com.zaltevan.utils.PixelUtils;
import com.zaltevan.utils.ShareDialog;
import com.zaltevan.utils.SharedPreferencesUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.AutoPlayInterface;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CourseDetails96kActivity extends BaseActivity implements Const96k{
    /**
     * The course page in front, handed out by getInstance(); stored when the page starts and each
     * time it comes back to the front. It is created here only when nothing has been stored yet.
     */
    private static CourseDetails96kActivity courseDetails96kActivity;
    public static CourseDetails96kActivity getInstance() {
        if (courseDetails96kActivity == null) {
            courseDetails96kActivity = new CourseDetails96kActivity();
        }
        return courseDetails96kActivity;
    }
    /**
     * Shared by player setup, getUrlFromSdk, the video and audio buttons and the headset receiver;
     * ButterKnife binds it before initComponent runs.
     */
    @BindView(R.id.videoPlayer)
    SpeedVideoPlayer mVideoPlayer;
    /**
     * Keys are the Const96k type constants, values are stream urls. getUrlFromSdk clears and
     * refills it on every prepared response; the video and audio buttons add one entry without
     * clearing it.
     */
    private Map<Integer, String> mUrlMap = new HashMap<>();
    /**
     * Section id from the intent; it is requested with flag 1 in place of the first section when
     * playHistoryTab is true.
     */
    private int HistoryKpointId;//历史播放kopint
    private boolean playHistoryTab;
    /**
     * Read from the intent with a default of 0 and sent with every course, favourite and playback
     * request.
     */
    public int courseId;
    /**
     * -1 means no user is logged in. It is read again from preferences in initData, onResume and
     * onClick, so a login made elsewhere is picked up.
     */
    public int userId;
    private EntityCourse courseEntity;
    /**
     * Set by backstageSwitch before getCourseDetails runs. It decides whether a third fragment is
     * built and whether the middle tab uses the center or the right-edge background. If the switch
     * request fails it stays false.
     */
    private boolean hasComment = false;
    private CourseIntroduceFragment courseIntroduceFragment;
    private CourseDirectoryFragment courseDirectoryFragment;
    private CourseCommentFragment courseCommentFragment;
    private ShareDialog shareDialog;
    private List<Fragment> fragments;//fragment集合
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * While true, the grey icon shows and a click calls AddCollect; a successful add sets it to
     * false and shows the orange icon, after which a click calls cancelCollect, which sets it back
     * to true.
     */
    private boolean fav = true;
    /**
     * When true, getUrlFromSdk starts playback as soon as the player is set up and then clears it.
     * When false, the section is only prepared; this is the first-load case from the course list.
     */
    public boolean isPlayImmediately = false;
    /**
     * Id of the section whose flag 1 or 2 request last succeeded. autoPlayNext searches for it,
     * the flag 2 report sends it as the catalog of the section being left, and onDestroy reports
     * it with flag 3. It stays 0 until a request succeeds.
     */
    public int kpointId = 0;
    /**
     * Sections of the chapter at chapterIndex. It starts as an empty list and is replaced when
     * details load or when autoPlayNext moves to another chapter.
     */
    public List<EntityPublic> courseKpoint = new ArrayList<>();
    public int chapterIndex = 0;
    /**
     * Set only by the auto-play callback. The next flag 2 report then sends a duration of 0
     * instead of the current position, and clears the flag.
     */
    private boolean isAutoComplete = false;
    private HeadsetReceiver receiver;
    /**
     * The "wifi" preference, default true. When true, the download button is refused unless the
     * current network is Wi-Fi.
     */
    private boolean wifiOnly;
    private PublicEntity publicEntity;
    /**
     * Id of the download list passed as listId to DownloadCourseActivity. It starts as the first
     * coursePackageList entry and is replaced by each downtListEvent.
     */
    private int parentId;
    /**
     * Last section entity given to getUrlFromSdk. It starts as an empty entity so the video and
     * audio buttons can read its urls before anything has loaded.
     */
    private EntityPublic videoAndaudioUrl = new EntityPublic();
    /**
     * Full course entity. autoPlayNext reads its chapter list to count chapters and to fetch the
     * next chapter's sections.
     */
    private EntityPublic courseDetails;
    private String from;
    @Override
    protected int initContentView() {
        return R.layout.activity_course_details_96k;
    }

    @BindViews({R.id.download_layout, R.id.collect_layout, R.id.share_layout})
    List<LinearLayout> layoutList;
    @BindViews({R.id.course_introduce, R.id.course_zhang, R.id.course_discuss})
    List<TextView> textViewList;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_view)
    LinearLayout loginOverlay;
    @BindView(R.id.collect_image)
    ImageView collectImage;
    @BindView(R.id.collect_text)
    TextView collectText;
    @BindView(R.id.rl_videoPlayer)
    RelativeLayout rl_videoPlayer;
    @BindView(R.id.llll_below)
    LinearLayout belowPlayerLayout;
    @BindView(R.id.lll_third)
    LinearLayout actionLayout;
    @BindView(R.id.rlllll)
    LinearLayout mediaBar;
    @BindView(R.id.view__)
    View actionDivider;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_audio)
    TextView tvAudio;

    @Override
    protected void initComponent() {
        // Needed for getDownLoadResultEvent to receive list choices; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        courseDetails96kActivity = this;
        getIntentMessage();
        initVideoPlayer();
        // The adapter keeps this same list. It stays empty until initFragments fills it after
        // details load, and notifyDataSetChanged then shows the pages.
        fragments = new ArrayList<>();
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(viewPagerAdapter);
        //注册音乐播放器的广播
        receiver = new HeadsetReceiver();
        // Listens for audio output becoming noisy and for media button presses, with priority
        // 1000. The receiver is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction(Intent.ACTION_MEDIA_BUTTON);
        filter.setPriority(1000);
        registerReceiver(receiver, filter);
    }
    /**
     * 获取传递过来的信息
     */
    private void getIntentMessage() {
        courseId = getIntent().getIntExtra("courseId", 0);
        HistoryKpointId =  getIntent().getIntExtra("HistoryKpointId", 0);
        playHistoryTab = getIntent().getBooleanExtra("playHistoryTab", false);
        from = getIntent().getStringExtra("from");
        wifiOnly = (boolean)SharedPreferencesUtils.getParam(this,"wifi",true);
    }
    @Override
    protected void onResume() {
        super.onResume();
        courseDetails96kActivity = this;
        // Refreshed on every return to the front, so the login overlay hides after the user logs
        // in through LoginActivity.
        userId = (int)SharedPreferencesUtils.getParam(this,"userId",-1);
        if(userId==-1){
            loginOverlay.setVisibility(View.VISIBLE);
        }else {
            loginOverlay.setVisibility(View.GONE);
        }
    }
    /**
     * 视频播放器初始化
     */
    private void initVideoPlayer() {
        //设置播放界面的显示类型
        GSYVideoType.setShowType(4);
        //设置是否可以滑动调整
        mVideoPlayer.setIsTouchWiget(true);
        //设置全屏按键显示图标
        mVideoPlayer.setEnlargeImageRes(R.drawable.iv_media_quanping);
        //设置退出全屏按键显示图标
        mVideoPlayer.setShrinkImageRes(R.drawable.iv_media_esc);
        // Only requests the other orientation. The layout change itself happens in
        // onConfigurationChanged once the rotation arrives.
        mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Configuration mConfiguration = CourseDetails96kActivity.this.getResources().getConfiguration(); //获取设置的配置信息
                int ori = mConfiguration.orientation; //获取屏幕方向
                if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                    //横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
                    //竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });
        // In landscape it rotates back to portrait instead of leaving; in portrait it closes the
        // page. An orientation reported as neither does nothing.
        mVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Configuration mConfiguration = CourseDetails96kActivity.this.getResources().getConfiguration(); //获取设置的配置信息
                int ori = mConfiguration.orientation; //获取屏幕方向
                if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                    //横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
                    //竖屏
                    finish();
                }
            }
        });
        // The listener is set through a static method on GSYVideoPlayer, so it replaces any
        // listener set before. It marks the report as auto-completed and then looks for the
        // section after kpointId.
        GSYVideoPlayer.setAutoPlayInterface(new AutoPlayInterface() {
            @Override
            public void autoPlay() {
                isAutoComplete = true;
                autoPlayNext(false);
            }
        });
    }


    /**
     * isAuto true plays the first section of courseKpoint and is used right after moving to the
     * next chapter. isAuto false looks up the playing kpointId and plays the section after it. For
     * example, with chapters of 3 sections each, finishing the 3rd section of chapter 0 sets
     * chapterIndex to 1 and plays the 1st section of chapter 1. If kpointId is not found in
     * courseKpoint, the loop ends without playing anything.
     */
    private void autoPlayNext(boolean isAuto) {
        // The history path never fills courseKpoint, so after a history section ends it is still
        // empty and the last-section toast shows.
        if(courseKpoint == null || courseKpoint.size() == 0){
            IToast.show("已是最后一节");
            return;
        }
        if(isAuto){
            isPlayImmediately = true;
            //播放列表第1个
            courseDirectoryFragment.setSelectedEntity(courseKpoint.get(0));
            // Flag 2 both reports the section being left (kpointId) and requests the new one. The
            // directory selection moves before the request, so it moves even if the request fails.
            verificationPlayVideo(courseKpoint.get(0).getId(),2);
        }else {
            for(int i = 0; i < courseKpoint.size(); i++){
                int id = courseKpoint.get(i).getId();
                if(id == kpointId){
                    // Example: with four sections and kpointId matching index 1, the section at
                    // index 2 is selected and requested, and the loop returns at once.
                    if(i < courseKpoint.size() - 1){
                        //播放下一条
                        isPlayImmediately = true;
                        //列表滚动到当前播放条目
                        courseDirectoryFragment.setSelectedEntity(courseKpoint.get(i + 1));
                        verificationPlayVideo(courseKpoint.get(i + 1).getId(),2);
                        return;
                    }else {
                        //当前是最后一条,需要下一章
                        int size = courseDetails.getCourseKpoints().size();
                        if(chapterIndex < size - 1){
                            chapterIndex ++;
                            // The new chapter's sections replace courseKpoint before the recursive
                            // call, so autoPlayNext(true) plays its first entry. An empty next
                            // chapter ends in the last-section toast.
                            courseKpoint = courseDetails.getCourseKpoints().get(chapterIndex).getChildKpoints();
                            autoPlayNext(true);
                        }else {
                            //是最后一章则提示用户
                            IToast.show("已是最后一节");
                        }
                    }
                }
            }
        }
    }
    @Override
    protected void initData() {
        userId = (int)SharedPreferencesUtils.getParam(this,"userId",-1);
        // Runs the switch request first; its callback starts the detail request, so the order of
        // the two requests is fixed.
        backstageSwitch();
        // The loading dialog stays up until a detail, section or MediaServer callback calls
        // cancelLoading.
        showLoading(this);
    }
    /**
     * 知道是否开启转发和评论功能
     */
    private void backstageSwitch() {
        // Both the error and the response path continue to getCourseDetails, so a failed switch
        // request only leaves sharing at its layout default and comments hidden.
        OkHttpUtils
                .get()
                .url(Address.WEBSITE_VERIFY_LIST)
                .build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        getCourseDetails();
                    }
                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        try {
                            if (response.isSuccess()) {
                                EntityPublic entity = response.getEntity();
                                String verifyTranspond = entity.getVerifyTranspond();//课程转发
                                String verifyCourseDiscuss = entity.getVerifyCourseDiscuss();//课程评论
                                // A null switch value throws inside the try. The empty catch
                                // swallows it, and getCourseDetails is still called after the
                                // block.
                                if (verifyTranspond.equals("ON")) {
                                    //显示转发功能
                                    layoutList.get(2).setVisibility(View.VISIBLE);
                                } else {
                                    layoutList.get(2).setVisibility(View.GONE);
                                }
                                if (verifyCourseDiscuss.equals("ON")) {
                                    hasComment = true;
                                    //显示评论功能
                                    textViewList.get(2).setVisibility(View.VISIBLE);
                                    // With the comment tab shown, the middle tab is no longer the
                                    // right edge, so it takes the center background.
                                    textViewList.get(1).setBackgroundResource(R.drawable.details_center_null);
                                } else {
                                    hasComment = false;
                                    textViewList.get(2).setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                        }
                        getCourseDetails();
                    }
                });
    }

    /**
     * 获取课程信息
     */
    private void getCourseDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", String.valueOf(courseId));
        // A logged-out user is sent as "-1".
        map.put("userId", String.valueOf(userId));

        ILog.i(Address.COURSE_DETAILS + "?" + map + "----------------课程详情");
        OkHttpUtils.get()
                        .params(map)
                        .url(Address.COURSE_DETAILS)
                        .build()
                        .execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
                IToast.show(CourseDetails96kActivity.this, "加载失败");
            }
            @Override
            public void onResponse(PublicEntity response, int id) {
                if (response.isSuccess()) {
                    publicEntity = response;
                    EntityPublic entity = response.getEntity();
                    courseDetails = entity;
                    courseEntity = entity.getCourse();
                    fav = entity.isFav();
                    // In the history path only HistoryKpointId is requested, with flag 1.
                    // courseKpoint is not filled, so auto-play cannot move on from this section.
                    if(playHistoryTab){
                        //跳转过来播放历史播放，历史播放list集合里获取不到。只能播放传入的videoPoint
                        isPlayImmediately = true;
                        verificationPlayVideo(HistoryKpointId,1);
                    }else {
                        //默认播放第一个视频
                        isPlayImmediately = false;
                        // In the default path the first chapter's sections become courseKpoint,
                        // chapterIndex stays 0, and the first section is requested with flag 1.
                        // Because isPlayImmediately is false, it is prepared but not started.
                        List<EntityPublic> courseKpoints = entity.getCourseKpoints();
                        if (courseKpoints != null && courseKpoints.size() > 0) {
                            List<EntityPublic> childKpoints = courseKpoints.get(0).getChildKpoints();//一级集合
                            courseKpoint = courseKpoints.get(0).getChildKpoints();//全局二级集合
                            if (childKpoints != null && childKpoints.size() > 0) {
                                verificationPlayVideo(entity.getCourseKpoints().get(0).
                                        getChildKpoints().get(0).getId(),1);
                            } else {
                                cancelLoading();
                                IToast.show("该课程暂无视频");
                            }
                        } else {
                            cancelLoading();
                            IToast.show("该课程暂无视频");
                        }
                    }
                    //判断用户是否收藏
                    if(userId ==-1){
                        collectImage.setBackgroundResource(R.drawable.collect);
                        collectText.setTextColor(getResources().getColor(R.color.color_B3B3B3));
                    }else {
                        if (fav) {
                            //收藏
                            collectImage.setBackgroundResource(R.drawable.collect);
                            collectText.setTextColor(getResources().getColor(R.color.color_B3B3B3));
                        } else {
                            //取消收藏
                            collectImage.setBackgroundResource(R.drawable.collect_yes);
                            collectText.setTextColor(getResources().getColor(R.color.color_FF9704));
                        }
                    }
                    //视频缩略图
                    ImageView courseImageView = new ImageView(CourseDetails96kActivity.this);
                    courseImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideUtil.loadImage(CourseDetails96kActivity.this, Address.IMAGE_NET + entity.getCourse().getMobileLogo(), courseImageView);
                    mVideoPlayer.setThumbImageView(courseImageView);
                    // The fragments must exist before they get arguments. All of them share one
                    // Bundle holding the whole entity, and notifyDataSetChanged then makes the
                    // pager show them.
                    initFragments();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity",entity);
                    courseIntroduceFragment.setArguments(bundle);
                    courseDirectoryFragment.setArguments(bundle);
                    if (hasComment) {
                        courseCommentFragment.setArguments(bundle);
                    }
                    viewPagerAdapter.notifyDataSetChanged();
                    //默认取第一个下载列表的id
                    List<EntityPublic> coursePackageList = publicEntity.getEntity().getCoursePackageList();
                    if (coursePackageList != null && coursePackageList.size() > 0) {
                        parentId = coursePackageList.get(0).getId();
                    }
                    // get(0) throws when there is no chapter or section; the empty catch skips the
                    // selection in that case.
                    try {
                        // 设置第一个小节为选中状态
                        courseDirectoryFragment.setSelectedEntity(entity.getCourseKpoints().get(0).
                                getChildKpoints().get(0));
                    } catch (Exception ex) {

                    }
                }else{
                    // A detail request that is answered but not successful still hides the dialog
                    // and shows the server's message.
                    cancelLoading();
                    IToast.show(response.getMessage());
                }
            }
        });
    }

    /**
     * 初始化viewPager
     */
    private void initFragments() {

        courseIntroduceFragment = new CourseIntroduceFragment();
        courseDirectoryFragment = new CourseDirectoryFragment();
        fragments.add(courseIntroduceFragment);
        fragments.add(courseDirectoryFragment);
        if (hasComment) {
            courseCommentFragment = new CourseCommentFragment();
            fragments.add(courseCommentFragment);
        }
    }
    /**
     * Set when a flag 1 or 2 response succeeds and sent as the join time of the next report, with
     * the current time as the leave time. It is 0 before the first success.
     */
    private long joinTimeStamp;
    /**
     * 监听播放
     * @param pointId
     */
    public void verificationPlayVideo(int pointId,int flag) {
        //flag流程标志
        long currentPositionWhenPlaying = GSYVideoManager.instance().
                getMediaPlayer().getCurrentPosition();
        Map<String, String> map = new HashMap<>();
        // The position is read before the request is built, so onDestroy can read it before it
        // releases the players.
        map.put("flag", String.valueOf(flag));
        if(flag == 1){
            //第一步
            map.put("userId",String.valueOf(userId));
            map.put("kpointId",String.valueOf(pointId));
        }else if(flag == 2){
            //第二步
            map.put("userId",String.valueOf(userId));
            map.put("kpointId",String.valueOf(pointId));
            map.put("coursePlaybackRecord.osType","app-android");
            map.put("coursePlaybackRecord.catalogId",String.valueOf(kpointId));
            map.put("coursePlaybackRecord.type",String.valueOf(2));
            // After an auto-completed section the duration is sent as 0; a manual switch sends the
            // elapsed seconds.
            if(isAutoComplete){
                isAutoComplete = false;
                map.put("coursePlaybackRecord.duration",String.valueOf(0));
            }else {
                map.put("coursePlaybackRecord.duration",String.valueOf(currentPositionWhenPlaying / 1000));
            }
            map.put("coursePlaybackRecord.userId",String.valueOf(userId));
            map.put("coursePlaybackRecord.courseId",String.valueOf(courseId));
            map.put("coursePlaybackRecord.joinTimeStamp", String.valueOf(joinTimeStamp));
            map.put("coursePlaybackRecord.leaveTimeStamp", String.valueOf(System.currentTimeMillis()));
        }else if(flag == 3){
            //第三步
            map.put("coursePlaybackRecord.osType","app-android");
            map.put("coursePlaybackRecord.catalogId",String.valueOf(pointId));
            map.put("coursePlaybackRecord.type",String.valueOf(2));
            map.put("coursePlaybackRecord.duration",String.valueOf(currentPositionWhenPlaying / 1000));
            map.put("coursePlaybackRecord.userId",String.valueOf(userId));
            map.put("coursePlaybackRecord.courseId",String.valueOf(courseId));
            map.put("coursePlaybackRecord.joinTimeStamp",String.valueOf(joinTimeStamp));
            map.put("coursePlaybackRecord.leaveTimeStamp",String.valueOf(System.currentTimeMillis()));
        }
        ILog.i(Address.VERIFICATION_PLAY + "?" + map + "---------------验证接口");
        OkHttpUtils
                .post()
                .params(map)
                .url(Address.VERIFICATION_PLAY)
                .build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        cancelLoading();
                    }
                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        // The flag 3 report, sent from onDestroy, ignores the response, so nothing
                        // touches the UI of a destroyed page.
                        if(flag == 3){
                            //第三步的时候判断，不做任务处理
                        }else {
                            if (response.isSuccess()) {
                                // The join time restarts for the section just granted, so the next
                                // report measures from here.
                                joinTimeStamp = System.currentTimeMillis();
                                //请求MediaSer数据
                                EntityPublic entityPublic = response.getEntity();
                                getUrlFromSdk(entityPublic);
                                // kpointId changes only after success, so a failed request leaves
                                // auto-play searching from the old section.
                                kpointId = pointId;
                            } else {
                                cancelLoading();
                                IToast.show(CourseDetails96kActivity.this,response.getMessage());
                            }
                        }
                    }
                });
    }
    /**
     * The file type of the last section: "VIDEO" selects the video url keys and type; any other
     * value uses the audio keys.
     */
    String fileType;
    private void getUrlFromSdk(EntityPublic entityPublic) {
        // A null entity returns here without touching the player or the loading dialog.
        if(entityPublic == null){
            return;
        }
        videoAndaudioUrl = entityPublic;
        fileType = entityPublic.getFileType();
        final String videourl = entityPublic.getVideoUrl();//高 低 码率播放链接地址
        // Only the JSONObject form of onPrepared does any work; the String form is empty.
        MediaServer.prepareNetworkStreamAsync(videourl, false, new MediaServer.OnPreparedListener() {
            @Override
            public void onPrepared(String url) {

            }
            @Override
            public void onPrepared(JSONObject res) {
                // Clearing first removes urls left from the previous section, such as video keys
                // when the new section is audio.
                mUrlMap.clear();
                try {
                    if(fileType.equals("VIDEO") && res != null){
                        mUrlMap.put(VIDEO_ONE_LOW,res.getString(VIDEO_LOW_URL));//低码率
                        mUrlMap.put(VIDEO_ONE_HIGH,res.getString(VIDEO_HIGH_URL));//高码率
                    }
                    // A null res throws here; the catch prints it and cancelLoading below still
                    // runs.
                    boolean has = res.has(MP3_AUDIO_URL);
                    if(has){
                        mUrlMap.put(AUDIO_ONE_LOW,res.getString(MP3_AUDIO_URL));//普音
                        // Both audio keys get the same url.
                        mUrlMap.put(AUDIO_ONE_HIGH,res.getString(MP3_AUDIO_URL));//伴音
                        //听课模式
                        mVideoPlayer.setHasTypeSWitch(true);//是否定义是否播放视频音频配置
                    }else {
                        //听课模式
                        mVideoPlayer.setHasTypeSWitch(false);//是否定义是否播放视频音频配置
                    }
                    //默认高码率
                    mVideoPlayer.setType(fileType.equals("VIDEO") ? VIDEO_ONE_HIGH : AUDIO_ONE_HIGH);
                    // The entity's duration is in seconds and the player takes milliseconds: 30
                    // becomes 30,000.
                    mVideoPlayer.setSeekOnStart(entityPublic.getDuration() * 1000);
                    // The player gets the url map, the file type and the course name as title;
                    // startPlayLogic follows only when isPlayImmediately is set.
                    mVideoPlayer.setUp(mUrlMap, false, fileType, entityPublic.getCourseName());
                    //立即开始播放
                    if(isPlayImmediately){
                        mVideoPlayer.startPlayLogic();
                        isPlayImmediately = false;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                cancelLoading();
            }
            @Override
            public void onError() {
                cancelLoading();
                IToast.show(CourseDetails96kActivity.this, "加载失败");
            }
        });
    }
    @Override
    protected void addListener() {
        // When the user swipes between pages, the tab highlight follows the same way as when a tab
        // is clicked.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTextViewBackGround();
                switch (position) {
                    case 0:
                        textViewList.get(position).setBackgroundResource(R.drawable.details_left);
                        textViewList.get(position).setTextColor(getResources().getColor(com.just.library.R.color.white));
                        break;
                    case 1:
                        if (hasComment) {
                            textViewList.get(position).setBackgroundResource(R.drawable.details_center);
                        } else {
                            textViewList.get(position).setBackgroundResource(R.drawable.details_right);
                        }
                        textViewList.get(position).setTextColor(getResources().getColor(com.just.library.R.color.white));
                        break;
                    case 2:
                        textViewList.get(position).setBackgroundResource(R.drawable.details_right);
                        textViewList.get(position).setTextColor(getResources().getColor(com.just.library.R.color.white));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置TextView背景
     */
    private void setTextViewBackGround() {
        textViewList.get(0).setBackgroundResource(R.drawable.details_left_null);
        if (hasComment) {
            textViewList.get(1).setBackgroundResource(R.drawable.details_center_null);
        } else {
            textViewList.get(1).setBackgroundResource(R.drawable.details_right_null);
        }
        textViewList.get(2).setBackgroundResource(R.drawable.details_right_null);
        for (TextView tv : textViewList) {
            tv.setTextColor(getResources().getColor(R.color.color_main));
        }
    }
    @OnClick({R.id.iv_ll_view_back, R.id.ll_view, R.id.download_layout, R.id.collect_layout, R.id.share_layout,
            R.id.course_introduce, R.id.course_zhang, R.id.course_discuss,R.id.tv_video,R.id.tv_audio})
    public void onClick(View v) {
        // Reread so the checks below see a login made since the last resume.
        userId = (int)SharedPreferencesUtils.getParam(this,"userId",-1);
        switch (v.getId()) {
            case R.id.iv_ll_view_back:
                finish();
                break;
            case R.id.ll_view:
                openActivity(LoginActivity.class);
                break;
            //下载
            case R.id.download_layout:
                // Nothing happens until course details have loaded.
                if(courseEntity != null){
                    boolean wifi = NetWorkUtils.isWIFI(this);
                    // wifiOnly is the Wi-Fi-only preference and wifi is the current network state.
                    if(wifiOnly && !wifi){
                        ConstantUtils.showMsg(this,"请在wifi下观看和下载");
                        return;
                    }
                    Intent intent = new Intent();
                    // The Wi-Fi check runs before the login check, so a logged-out user on mobile
                    // data only sees the Wi-Fi message.
                    if(userId ==-1){
                        intent.setClass(CourseDetails96kActivity.this, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    intent.setClass(CourseDetails96kActivity.this, DownloadCourseActivity.class);
                    // Hands over the whole detail response, the chosen list id and the course id.
                    intent.putExtra("publicEntity",publicEntity);
                    intent.putExtra("listId",parentId);
                    intent.putExtra("courseId",courseId);
                    startActivity(intent);
                }
                break;
            //收藏，点击收藏
            case R.id.collect_layout:
                // Favourite changes need a logged-in user; fav then decides add or cancel.
                if(userId ==-1){
                    IToast.show(this,"请先登陆");
                    return;
                }
                if (fav) {
                    AddCollect();
                } else {
                    //取消收藏
                    cancelCollect();
                }
                break;

            case R.id.tv_video://观看视频
                // Uses the getVideoUrl value of the last section response (the same string given
                // to MediaServer), not the resolved urls. It overwrites only the low-bitrate video
                // entry and starts at once.
                if (!TextUtils.isEmpty(videoAndaudioUrl.getVideoUrl())) {
                    mUrlMap.put(VIDEO_ONE_LOW,videoAndaudioUrl.getVideoUrl());//低码率
                    mVideoPlayer.setType(VIDEO_ONE_LOW);
                    mVideoPlayer.setUp(mUrlMap, false, null, "", "");
                    mVideoPlayer.startPlayLogic();
                }
                else {
                    IToast.show("该课程暂无视频");
                    return;
                }
            break;
            case R.id.tv_audio://听音频
                // Uses the entity's audio play url under the high audio key; other map entries
                // keep their values.
                if(!TextUtils.isEmpty(videoAndaudioUrl.getAudioPlayurl())){
                    mUrlMap.put(AUDIO_ONE_HIGH,videoAndaudioUrl.getAudioPlayurl());//伴音
                    mVideoPlayer.setType(AUDIO_ONE_HIGH);
                    mVideoPlayer.setUp(mUrlMap, false, null, "", "");
                    mVideoPlayer.startPlayLogic();
                }else{
                    IToast.show("该课程暂无音频");
                }
                break;
            //分享
            case R.id.share_layout:
                if(courseEntity != null){
                    // The dialog is built and filled once; later clicks show the same dialog with
                    // the same share info.
                    if(shareDialog == null){
                        shareDialog = new ShareDialog(this, R.style.custom_dialog);
                        shareDialog.setCancelable(false);
                        shareDialog.show();
                        shareDialog.shareInfo(courseEntity,true, false, false);
                    }else {
                        shareDialog.show();
                    }
                }
                break;
            //课程介绍
            case R.id.course_introduce:
                // The same highlight steps as onPageSelected, then the pager moves to match.
                setTextViewBackGround();
                textViewList.get(0).setBackgroundResource(R.drawable.details_left);
                textViewList.get(0).setTextColor(getResources().getColor(com.just.library.R.color.white));
                viewPager.setCurrentItem(0);
                break;
            //课程章
            case R.id.course_zhang:
                setTextViewBackGround();
                if (hasComment) {
                    textViewList.get(1).setBackgroundResource(R.drawable.details_center);
                } else {
                    textViewList.get(1).setBackgroundResource(R.drawable.details_right);
                }
                textViewList.get(1).setTextColor(getResources().getColor(com.just.library.R.color.white));
                viewPager.setCurrentItem(1);
                break;
            //课程评论
            case R.id.course_discuss:
                setTextViewBackGround();
                textViewList.get(2).setBackgroundResource(R.drawable.details_right);
                textViewList.get(2).setTextColor(getResources().getColor(com.just.library.R.color.white));
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }
    /**
     * 接受选中了哪个列表的id
     *
     * @param res
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDownLoadResultEvent(downtListEvent res) {
        // The event message must be a decimal number; anything else throws NumberFormatException
        // on the main thread.
        parentId = Integer.parseInt(res.getMsg());
    }

    /**
     * 添加收藏（AddCollect）
     */
    private void AddCollect() {
        // Posts the course and user ids. On success fav becomes false and the orange icon shows;
        // on failure only the server message shows.
        showLoading(this);
        Map<String, String> map = new HashMap<>();
        map.put("courseId", String.valueOf(courseId));
        map.put("userId", String.valueOf(userId));
        OkHttpUtils.post()
                .params(map)
                .url(Address.ADD_COURSE_COLLECT)
                .build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        cancelLoading();
                    }

                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        cancelLoading();
                        try {
                            if (response.isSuccess()) {
                                IToast.show(CourseDetails96kActivity.this,response.getMessage());
                                fav = false;
                                //收藏
                                collectImage.setBackgroundResource(R.drawable.collect_yes);
                                collectText.setTextColor(getResources().getColor(R.color.color_FF9704));
                            } else {
                                IToast.show(CourseDetails96kActivity.this,response.getMessage());
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * 点击取消收藏
     */
    private void cancelCollect() {
        // Reverse of AddCollect: on success fav returns to true and the grey icon shows.
        showLoading(this);
        Map<String, String> map = new HashMap<>();
        map.put("courseId", String.valueOf(courseId));
        map.put("userId", String.valueOf(userId));
        ILog.i(Address.CANCEL_COLLECT + "?" + map + "--------------取消收藏");
        OkHttpUtils.post()
                .params(map)
                .url(Address.CANCEL_COLLECT)
                .build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        cancelLoading();
                    }

                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        cancelLoading();
                        if (response.isSuccess()) {
                            IToast.show(CourseDetails96kActivity.this,response.getMessage());
                            fav = true;
                            //取消收藏
                            collectImage.setBackgroundResource(R.drawable.collect);
                            collectText.setTextColor(getResources().getColor(R.color.color_B3B3B3));
                        } else {
                            IToast.show(CourseDetails96kActivity.this,response.getMessage());
                        }
                    }
                });
    }
    //处理横竖屏回退
    @Override
    public void onBackPressed() {
        // In landscape, back returns to portrait instead of leaving; only in portrait does the
        // normal back behaviour close the page.
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            super.onBackPressed();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The final report uses kpointId and is sent before the players are released below; it is
        // 0 if no section ever loaded.
        verificationPlayVideo(kpointId, 3);
        GSYVideoPlayer.releaseAllVideos();
        EventBus.getDefault().unregister(this);
        // Pairs with registerReceiver in initComponent.
        unregisterReceiver(receiver);
    }
    /**
     * 横竖屏切换响应生命周期onConfigurationChanged
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The activity handles rotation itself here. Landscape hides every bar, sets the
        // fullscreen window flag and lets the player fill the screen; portrait brings the bars
        // back and gives the player a height of 205 dp.
        super.onConfigurationChanged(newConfig);
        //屏幕切换时，设置全屏
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mediaBar.setVisibility(View.GONE);
            belowPlayerLayout.setVisibility(View.GONE);
            actionLayout.setVisibility(View.GONE);
            actionDivider.setVisibility(View.GONE);
            //显示当前view占据整个屏幕
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rl_videoPlayer.setLayoutParams(params);
            mVideoPlayer.getFullscreenButton().setImageResource(R.drawable.iv_media_esc);

        }else {
                // The media bar stays hidden in both orientations.
                mediaBar.setVisibility(View.GONE);
                belowPlayerLayout.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.VISIBLE);
                actionDivider.setVisibility(View.VISIBLE);
                //清除全屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                //设置视频画面的大小
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        PixelUtils.dip2px(this, 205));
             rl_videoPlayer.setLayoutParams(params);
                mVideoPlayer.getFullscreenButton().setImageResource(R.drawable.iv_media_quanping);
        }
    }
    /**
     * 耳机监听
     */
    class HeadsetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Output becoming noisy always pauses playback, whatever the current state.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                //这里是音频输出设备从有到无的状态 耳机线被拔出
                GSYVideoManager.onPause();
            } else if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
                // Media button broadcasts carry the pressed key as a KeyEvent extra.
                KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                int keycode = event.getKeyCode();
                switch (keycode) {
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                        // One press sends a down and an up event; only the down toggles.
                        if (event.getAction() != KeyEvent.ACTION_DOWN) {
                            break;
                        }
                        //状态5为暂停
                        if (mVideoPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PAUSE) {
                            //暂停中，点击播放键继续播放视频
                            GSYVideoManager.onResume();
                        } else {
                            //播放中，点击播放键暂停视频
                            GSYVideoManager.onPause();
                        }
                        break;
                    default:
                        break;

                }
            }
        }

    }
}
