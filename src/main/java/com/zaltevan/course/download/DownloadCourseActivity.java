/*
 * Loads a course's chapter and lesson tree from the server, shows it in an expandable list, and
 * queues lessons for download as video or audio. Tapping a lesson opens a format dialog that calls
 * queueDownload for that one lesson. In selection mode, taps instead toggle a per-lesson flag, and
 * the dialog's buttons run allDownload on the shared executor, which calls queueDownload for every
 * flagged lesson. queueDownload looks for an existing greenDAO row for the lesson and, if there is
 * none, initialises DownloadManager with a listener that adds and starts the download, inserts the
 * row and starts the download service. The fields fileType and isAllDownload are shared between
 * the dialog, the background runnable and these callbacks.
 */
package com.zaltevan.course.download;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.koo96.sdk.DownloadManager;
import com.koo96.sdk.MediaServer;
import com.zaltevan.base.BaseActivity;
import com.zaltevan.base.DemoApplication;
import com.zaltevan.course.download.adapter.DownloadListAdapter;
import com.zaltevan.course.download.entity.OwnDownloadInfo;
import com.zaltevan.course.greendao.GreenDaoManager;
import com.zaltevan.course.service.MyDownLoadService;
import com.zaltevan.course.video.Const96k;
import com.zaltevan.course96k.download.greendao.OwnDownloadInfoDao;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.entity.PublicEntity;
import com.zaltevan.entity.PublicEntityCallback;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.ConstantUtils;
import com.zaltevan.utils.FileUtil;
import com.zaltevan.utils.IToast;
import com.zaltevan.utils.SharedPreferencesUtils;
import com.zaltevan.widget.NoScrollExpandableListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.greendao.query.Query;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both list listeners return false, so the expandable list keeps its default expand, collapse and
 * click handling after these handlers run.
 */
public class DownloadCourseActivity extends BaseActivity implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, Const96k {

    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.right_layout)
    LinearLayout right_layout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.email_text)
    TextView tvAllDownload;
    /**
     * Read from the intent extra "publicEntity"; initData dereferences it for the course name and
     * mobile logo, so the extra has to be present.
     */
    private PublicEntity publicEntity;
    @BindView(R.id.download_expandablelist)
    NoScrollExpandableListView mListView;
    /**
     * Chapters appended from each successful response; each chapter's child kpoints carry the
     * per-lesson selection flag that allDownload scans.
     */
    private List<EntityPublic> courseList;
    private DownloadListAdapter adapter;
    /**
     * Written by a dialog button just before the runnable or queueDownload reads it, so the last
     * button pressed decides the format of a batch.
     */
    private String fileType;
    private int userId;
    private String selectType;
    private Dialog dialog;
    @BindView(R.id.ll_choose)
    LinearLayout ll_choose;
    @BindView(R.id.rl_text)
    RelativeLayout rlText;
    /**
     * Selection mode: when true, lesson taps toggle flags instead of opening the dialog, and the
     * "already downloaded" and "no audio" toasts are suppressed so a batch stays quiet.
     */
    public boolean isAllDownload = false;
    private String courseName;
    private String courseImg;
    private int courseId;
    private int parentId;

    @Override
    protected int initContentView() {
        return R.layout.activity_download_course;
    }

    @Override
    protected void initComponent() {
        getIntentMessage();
        courseList = new ArrayList<>();
        titleText.setText(R.string.down_list);
        right_layout.setVisibility(View.VISIBLE);
        tvAllDownload.setText("全部下载");
    }

    /**
     * listId becomes parentId and is sent as currentCourseId; userId falls back to -1 when no
     * value is stored under "userId".
     */
    private void getIntentMessage() {
        Intent intent = getIntent();
        publicEntity = (PublicEntity) intent.getSerializableExtra("publicEntity");
        parentId = intent.getIntExtra("listId", 0);
        courseId = intent.getIntExtra("courseId", 0);
        userId = (int) SharedPreferencesUtils.getParam(this, "userId", -1);
    }

    @Override
    protected void initData() {
        courseName = publicEntity.getEntity().getCourse().getName();
        courseImg = publicEntity.getEntity().getCourse().getMobileLogo();
        getCourseDetails(courseId, userId, parentId);
    }

    @Override
    protected void addListener() {
        mListView.setOnChildClickListener(this);
    }

    @OnClick({R.id.back_layout, R.id.right_layout, R.id.rl_text, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            // The header button flips the label and the mode together, then swaps the
            // confirm/cancel bar (ll_choose) with the link to the downloads screen (rl_text).
            case R.id.right_layout:
                if (tvAllDownload.getText().toString().equals("取消")) {
                    tvAllDownload.setText("全部下载");
                } else {
                    tvAllDownload.setText("取消");
                }
                isAllDownload = !isAllDownload;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (isAllDownload) {
                    ll_choose.setVisibility(View.VISIBLE);
                    rlText.setVisibility(View.GONE);
                } else {
                    ll_choose.setVisibility(View.GONE);
                    rlText.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_text:
                startActivity(new Intent(this, DownloadActivity.class));
                break;
            // Flipping rather than setting false works because this button sits in ll_choose,
            // which is only visible while selection mode is on.
            case R.id.tv_cancel:
                tvAllDownload.setText("全部下载");
                isAllDownload = !isAllDownload;
                ll_choose.setVisibility(View.GONE);
                rlText.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_sure:
                // The positions 0, 0 are never used on this path, because the bar is only shown in
                // selection mode, where the dialog buttons run the batch runnable.
                showTypeDialog(0, 0);
                break;
        }
    }

    /**
     * 请求服务器
     */
    private void getCourseDetails(int courseId, int userId, int id) {
        // Example request: courseId 12, userId -1 and listId 7 post courseId=12, userId=-1,
        // currentCourseId=7 to the course details address.
        Map<String, String> map = new HashMap<>();
        map.put("courseId", String.valueOf(courseId));
        map.put("userId", String.valueOf(userId));
        map.put("currentCourseId", String.valueOf(id));
        showLoading(this);
        Log.i("shuang", Address.COURSE_DETAILS + "?" + map + "-------获取课程详情的方法");
        OkHttpUtils
                .post()
                .params(map)
                .url(Address.COURSE_DETAILS)
                .build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        cancelLoading();
                        IToast.show(DownloadCourseActivity.this, "加载失败");
                    }

                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        cancelLoading();
                        if (!TextUtils.isEmpty(response.toString())) {
                            try {
                                if (response.isSuccess()) {
                                    List<EntityPublic> courseKpoints = response.getEntity().getCourseKpoints();
                                    // The adapter is only created when the course has at least one
                                    // chapter; the first chapter is expanded so its lessons are
                                    // visible at once.
                                    if (courseKpoints.size() > 0) {
                                        for (int i = 0; i < courseKpoints.size(); i++) {
                                            courseList.add(courseKpoints.get(i));
                                        }
                                        adapter = new DownloadListAdapter(DownloadCourseActivity.this, courseList);
                                        mListView.setAdapter(adapter);
                                        mListView.expandGroup(0);
                                    }
                                }
                            } catch (Exception e) {
                                IToast.show(DownloadCourseActivity.this, "加载失败");
                            }

                        }
                    }
                });
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The group position indexes courseList and the child position indexes that chapter's
        // child kpoints, matching the order the adapter was built from.
        EntityPublic entityGroup = courseList.get(groupPosition);
        EntityPublic entityChild = entityGroup.getChildKpoints().get(childPosition);
        selectType = entityChild.getFileType();
        ImageView itemTypeImg = v.findViewById(R.id.download_playType);
        TextView itemText = v.findViewById(R.id.download_child_text);
        if (isAllDownload) {
            entityChild.setAllDownload(!entityChild.isAllDownload());
            adapter.notifyDataSetChanged();
        } else {
            showTypeDialog(groupPosition, childPosition);
            modifyStyle(itemTypeImg, itemText);
        }
        return false;
    }

    /**
     * Marks the tapped row's text blue and picks the audio or video icon; it relies on selectType
     * having been set by onChildClick just before.
     */
    public void modifyStyle(ImageView typeImg, TextView text) {
        text.setTextColor(getResources().getColor(R.color.Blue));
        if (selectType.equals("AUDIO")) {
            typeImg.setBackgroundResource(R.drawable.sign_audio_yes);
        } else {
            typeImg.setBackgroundResource(R.drawable.sign_video_yes);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading indicator and the format dialog so they do not outlive the activity.
        cancelLoading();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {

        return false;
    }

    /**
     * Any open dialog is cancelled first, so at most one format dialog exists and the dialog field
     * always refers to the visible one.
     */
    public void showTypeDialog(final int groupPosition, final int childPosition) {
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_96down, null);
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = manager.getDefaultDisplay().getWidth();
        // Integer division comes before the multiplication, so a 1000 px wide screen gives 1000 /
        // 3 * 2 = 333 * 2 = 666 px.
        int dialogWidth = width / 3 * 2;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = dialogWidth;
        view.setLayoutParams(layoutParams);
        dialog = new Dialog(this, R.style.custom_dialog);
        dialog.setContentView(view);
        // Not cancelable, so back or an outside touch cannot close it; only the three buttons call
        // cancel.
        dialog.setCancelable(false);
        dialog.show();
        TextView video = view.findViewById(R.id.dialog_video);
        TextView audio = view.findViewById(R.id.dialog_audio);
        TextView cancel = view.findViewById(R.id.dialog_cancel);
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileType = "VIDEO";
                if (isAllDownload) {
                    // The batch runs on the executor thread, which is why allDownload posts every
                    // view change and toast through runOnUiThread.
                    DemoApplication.executorService.execute(runnable);
                } else {
                    queueDownload(groupPosition, childPosition, fileType);
                }
                dialog.cancel();
            }
        });
        audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileType = "AUDIO";
                if (isAllDownload) {
                    showLoading(null);
                    DemoApplication.executorService.execute(runnable);
                } else {
                    queueDownload(groupPosition, childPosition, fileType);
                }
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Reads fileType when it runs rather than when it is created, so one shared instance serves
     * both buttons.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            allDownload(fileType);
        }
    };
    int checkedCount = 0;

    /**
     * Walks every chapter and every lesson and calls queueDownload for each one whose selection
     * flag is set, counting them in checkedCount.
     */
    private void allDownload(String fileType) {
        // count only the items selected in this run
        checkedCount = 0;
        for (int i = 0; i < courseList.size(); i++) {
            for (int j = 0; j < courseList.get(i).getChildKpoints().size(); j++) {
                boolean allDownload = courseList.get(i).getChildKpoints().get(j).isAllDownload();
                if (allDownload) {
                    checkedCount++;
                    queueDownload(i, j, fileType);
                }
            }
            // Fires once, after the last chapter, if anything was queued in this run.
            if (checkedCount != 0 && i == courseList.size() - 1) {
                toastOnUiThread("已添加到下载列表");
            }
        }
        // With nothing selected the user is only prompted and selection mode stays on; otherwise
        // the mode is left and the list redrawn on the UI thread.
        if (checkedCount == 0) {
            toastOnUiThread("请勾选需要下载的内容");
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvAllDownload.setText("全部下载");
                    isAllDownload = !isAllDownload;
                    ll_choose.setVisibility(View.GONE);
                    rlText.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    IToast.show("已添加到下载列表");
                }
            });
        }
        // Posted in both branches, so the loading indicator shown by the audio button is always
        // dismissed when the batch finishes.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cancelLoading();
            }
        });
    }

    /**
     * 存入数据库
     */
    public void queueDownload(final int groupPosition, final int childPosition, final String fileType) {
        // Copies the lesson's values into finals so the asynchronous callbacks below still have
        // them after this method returns.
        final int courseId = courseList.get(groupPosition).getCourseId();
        final String chapterName = courseList.get(groupPosition).getName();
        final int chapterId = courseList.get(groupPosition).getId();
        final int sort = courseList.get(groupPosition).getChildKpoints().get(childPosition).getSort();
        final String videoUrl = courseList.get(groupPosition).getChildKpoints().get(childPosition).getVideourl();
        final String kpointName = courseList.get(groupPosition).getChildKpoints().get(childPosition).getName();

        // A row whose DownloadId equals the video url followed by ".2.10" counts as already
        // downloaded; in selection mode such lessons are skipped without a toast.
        if ("VIDEO".equals(fileType)) {
            OwnDownloadInfoDao downloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
            Query<OwnDownloadInfo> query = downloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(videoUrl + ".2.10")).build();
            // unique() returns null when no row matches, which is the only case that starts a new
            // download.
            OwnDownloadInfo ownDownloadInfo = query.unique();
            if (ownDownloadInfo != null) {
                if (!isAllDownload) {
                    IToast.show("该视频已下载");
                }
            } else {
                // Initialisation completes asynchronously; the row and the download itself are
                // created in the listener's onComplete.
                DownloadManager.init(FileUtil.getDiskCacheDir(getApplicationContext(), "shanglvzhinanzhen96K"), new MyOnDownloaderInitCompleteListener(videoUrl, kpointName, courseId, chapterName, chapterId, sort, fileType));
            }
        } else if ("AUDIO".equals(fileType)) {
            OwnDownloadInfoDao downloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
            // Audio rows are keyed the same way with ".3.10", so a lesson can have one video and
            // one audio download at the same time.
            Query<OwnDownloadInfo> query = downloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(videoUrl + ".3.10")).build();
            OwnDownloadInfo ownDownloadInfo = query.unique();
            if (ownDownloadInfo != null) {
                if (!isAllDownload) {
                    IToast.show("该音频已下载");
                }
            } else {
                // Before queueing audio, the stream is prepared to learn whether it offers an MP3
                // url; only a non-empty value under MP3_AUDIO_URL goes on to DownloadManager.init.
                MediaServer.prepareNetworkStreamAsync(videoUrl, false, new MediaServer.OnPreparedListener() {
                    @Override
                    public void onPrepared(String s) {

                    }

                    @Override
                    public void onPrepared(JSONObject jsonObject) {
                        if (jsonObject != null) {
                            try {
                                String mp3 = jsonObject.getString(MP3_AUDIO_URL);
                                if (!TextUtils.isEmpty(mp3)) {
                                    DownloadManager.init(FileUtil.getDiskCacheDir(getApplicationContext(), "shanglvzhinanzhen96K"),
                                            new MyOnDownloaderInitCompleteListener(videoUrl, kpointName, courseId, chapterName, chapterId, sort, fileType));
                                } else if (!isAllDownload){
                                    IToast.show("暂无音频资源");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (!isAllDownload) {
                                    IToast.show("暂无音频资源");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError() {
                        // A failed preparation is only logged, so the user sees no message for it.
                        Log.i("qqqqqq", "onError: 音频下载错误");
                    }
                });
            }
        }
    }

    /**
     * Holds the item's values so the row can be built when the downloader finishes initialising,
     * after queueDownload has returned.
     */
    private class MyOnDownloaderInitCompleteListener implements DownloadManager.OnDownloaderInitCompleteListener {

        /**
         * Values captured at queue time so the row can be built later, after the list or the
         * chosen format may have changed.
         */
        private String videoUrl;
        private String kpointName;
        private int courseId;
        private String chapterName;
        private int chapterId;
        private int sort;
        /**
         * Either "VIDEO" or "AUDIO", passed in from queueDownload; it selects the arguments given
         * to DownloadManager.add.
         */
        private String type;

        public MyOnDownloaderInitCompleteListener(String videoUrl, String kpointName, int courseId, String chapterName, int chapterId, int sort, String type) {

            this.courseId = courseId;
            this.chapterName = chapterName;
            this.chapterId = chapterId;
            this.sort = sort;
            this.videoUrl = videoUrl;
            this.kpointName = kpointName;
            this.type = type;
        }

        /**
         * courseName and courseImg are read from the activity at completion time, not captured,
         * since they are the same for every lesson on this screen.
         */
        @Override
        public void onComplete() {
            //当数据库中没有的时候就存进数据库
            OwnDownloadInfo ownDownloadInfo = new OwnDownloadInfo();
            ownDownloadInfo.setCourseName(courseName);
            ownDownloadInfo.setCourseId(courseId);
            ownDownloadInfo.setChapterName(chapterName);
            ownDownloadInfo.setChapterId(chapterId);
            ownDownloadInfo.setKpointName(kpointName);
            ownDownloadInfo.setImageUrl(courseImg);
            ownDownloadInfo.setUrl(videoUrl);
            ownDownloadInfo.setStatus(0);
            ownDownloadInfo.setType(type);
            ownDownloadInfo.setSort(sort);
            // Only "VIDEO" and "AUDIO" reach this listener, so one of the two branches below
            // always replaces the empty id.
            String downId = "";
            if ("VIDEO".equals(type)) {
                downId = DownloadManager.add(videoUrl, 2, 10);
            }
            if ("AUDIO".equals(type)) {
                downId = DownloadManager.add(videoUrl, 3, 10);
            }
            // The download is started before the row is inserted, and the row stores the id that
            // add returned so later lookups can find it.
            DownloadManager.start(downId);
            ownDownloadInfo.setDownloadId(downId);
            OwnDownloadInfoDao downloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
            // A new row is inserted for every completion; duplicates are only prevented by the
            // lookup in queueDownload.
            downloadInfoDao.insert(ownDownloadInfo);
            // The service receives the same download id, so it can track the download that was
            // just started.
            Intent intent = new Intent(getApplication(), MyDownLoadService.class);
            intent.putExtra("downId", downId);
            startService(intent);
            // Posted to the UI thread because onComplete may run on a thread other than the main
            // one.
            toastOnUiThread("已添加到下载列表");
        }


        @Override
        public void onError(Exception e) {
            // Initialisation failure shows a message and stores no row, so the lesson can be
            // queued again later.
            ConstantUtils.showMsg(DownloadCourseActivity.this, "下载失败");
        }
    }

    /**
     * Lets code running on the executor thread, or inside SDK callbacks, show toasts on the main
     * thread.
     */
    public void toastOnUiThread(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IToast.show(message);
            }
        });
    }
}
