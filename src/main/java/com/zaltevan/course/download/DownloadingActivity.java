/*
 * Shows one course's finished downloads in an expandable list grouped by chapter, and lets the
 * user play or delete them. getData joins the course's greenDAO OwnDownloadInfo rows with the
 * download SDK's list, keeping only rows whose download has status 4. It then groups those rows by
 * chapter id and sorts each group by its sort value. initComponent fills datas, and the adapter
 * built in initData holds that same list object. A child click opens the video or audio player,
 * and a confirmed long click calls delete, which removes the row and the SDK download and reloads
 * datas in place.
 */
package com.zaltevan.course.download;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.DownloadManager;
import com.zaltevan.audio.CourseAudioActivity;
import com.zaltevan.base.BaseActivity;
import com.zaltevan.course.LocalPlay96KVideoActivity;
import com.zaltevan.course.download.adapter.DownloadingActivityAdapter;
import com.zaltevan.course.download.entity.OwnDownloadInfo;
import com.zaltevan.course.greendao.GreenDaoManager;
import com.zaltevan.course96k.download.greendao.OwnDownloadInfoDao;
import com.zaltevan.eduapp.R;
import com.zaltevan.widget.NoScrollExpandableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.Query;

/**
 * The activity is its own child-click and long-click listener, and addListener registers it on the
 * list.
 */
public class DownloadingActivity extends BaseActivity implements ExpandableListView.OnChildClickListener,
        AdapterView.OnItemLongClickListener {


    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.download_expandablelist)
    NoScrollExpandableListView mListView;
    /**
     * The outer list holds one entry per chapter and each inner list that chapter's sorted
     * downloads; the adapter keeps this same instance, so it must be refilled, never reassigned.
     */
    private List<List<OwnDownloadInfo>> datas = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_download_course;
    }
    @BindView(R.id.rl_text)
    RelativeLayout rl_text;
    /**
     * Course id read from the intent, kept so delete can rebuild the list for the same course.
     */
    private int courseId;
    private DownloadingActivityAdapter adapter;


    @Override
    protected void initComponent() {
        titleText.setText("下载完成");
        rl_text.setVisibility(View.GONE);
        // A missing extra yields 0, so the query then matches rows stored with course id 0.
        this.courseId = getIntent().getIntExtra("courseId", 0);
        datas.addAll(getData(courseId));
    }

    /**
     * Builds a fresh grouping on every call. Example: rows A (chapter 1, sort 2), B (chapter 1,
     * sort 1) and C (chapter 3), all with finished downloads, give the groups [B, A] and [C].
     */
    public static List<List<OwnDownloadInfo>> getData(int courseId) {
        List<List<OwnDownloadInfo>> datas = new ArrayList<>();
        Map<Integer, List<OwnDownloadInfo>> listMap = new HashMap<>();
        OwnDownloadInfoDao downloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        List<OwnDownloadInfo> ownDownloadInfoList = downloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.CourseId.eq(courseId)).list();
        ArrayList<DownloadInfo> downloadInfoList = new ArrayList<>();
        // Only downloads the SDK reports with status 4 take part; rows for downloads still in
        // progress are left out.
        List<DownloadInfo> allDownloadInfoList = DownloadManager.listDownloadInfo();
        for (DownloadInfo downloadInfo : allDownloadInfoList) {
            // status 4: download finished
            if (downloadInfo.getStatus() == 4) {
                downloadInfoList.add(downloadInfo);
            }
        }

        List<OwnDownloadInfo> listData = new ArrayList<>();
        // A row is added once for each finished download whose id equals its download id.
        for (int i = 0; i < ownDownloadInfoList.size(); i++) {
            for (int j = 0; j < downloadInfoList.size(); j++) {
                String downloadId = ownDownloadInfoList.get(i).getDownloadId();
                String id = downloadInfoList.get(j).getId();
                if (downloadId.equals(id)) {
                    listData.add(ownDownloadInfoList.get(i));
                }
            }
        }
        // Rows sharing a chapter id go into one list, in the order the query returned them.
        for (int i = 0; i < listData.size(); i++) {
            int chapterId = listData.get(i).getChapterId();
            if (listMap.containsKey(chapterId)) {
                listMap.get(chapterId).add(listData.get(i));
            } else {
                List<OwnDownloadInfo> infos = new ArrayList<>();
                infos.add(listData.get(i));
                listMap.put(chapterId, infos);
            }
        }

        // Group order follows HashMap iteration, not chapter id order.
        for (Map.Entry<Integer, List<OwnDownloadInfo>> entry : listMap.entrySet()) {
            datas.add(entry.getValue());
        }

        // Each group is sorted ascending by getSort, so the lowest sort value comes first.
        for (int i = 0; i < datas.size(); i++) {
            Collections.sort(datas.get(i), new Comparator<OwnDownloadInfo>() {
                @Override
                public int compare(OwnDownloadInfo o1, OwnDownloadInfo o2) {
                    return o1.getSort() - o2.getSort();
                }
            });
        }

        return datas;
    }

    @Override
    protected void initData() {
        adapter = new DownloadingActivityAdapter(this, datas);
        mListView.setAdapter(adapter);
        // Opens the first group as soon as the adapter is set.
        mListView.expandGroup(0);

    }

    @Override
    protected void addListener() {
        mListView.setOnChildClickListener(this);
        mListView.setOnItemLongClickListener(this);
        // The context menu has a header and one delete item (group 100, id 0).
        mListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                menu.setHeaderTitle("操作");
                menu.add(100, 0, 0, "删除");
            }
        });
    }

    @OnClick({R.id.back_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The positions index datas directly, which works because the adapter shows the same
        // nested list.
        OwnDownloadInfo downloadInfo = datas.get(groupPosition).get(childPosition);
        String type = downloadInfo.getType();
        String[] type_times = downloadInfo.getUrl().split("\\.");
        Intent intent = new Intent();
        // The two checks are independent; any other type starts nothing, yet the click is still
        // consumed.
        if ("VIDEO".equals(type)) {
            intent.setClass(this, LocalPlay96KVideoActivity.class);
            intent.putExtra("url", downloadInfo.getUrl());
            intent.putExtra("name", downloadInfo.getCourseName());
            intent.putExtra("type", type);
            startActivity(intent);
        }
        // The audio player gets the group and child positions and the course id, not just the
        // file.
        if ("AUDIO".equals(type)) {
            intent.setClass(this, CourseAudioActivity.class);
            intent.putExtra("downAudioUrl", downloadInfo.getUrl());
            intent.putExtra("downAudioName", downloadInfo.getKpointName());
            intent.putExtra("downAudioImg", downloadInfo.getImageUrl());
            intent.putExtra("groupPosition", groupPosition);
            intent.putExtra("childPosition", childPosition);
            intent.putExtra("courseId", downloadInfo.getCourseId());
            startActivity(intent);
        }
        return true;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Converts the flat row position into a packed group/child position; a group header gives
        // child -1, so only child rows get the dialog.
        long packedPosition = mListView.getExpandableListPosition(position);
        final int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
        final int childPosition = ExpandableListView.getPackedPositionChild(packedPosition);
        if (childPosition != -1) {
            new AlertDialog.Builder(this)
                    .setMessage("确定删除该项？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                            delete(groupPosition, childPosition);
                            dialog.dismiss();
                        }
                    }).show();//在按键响应事件中显示此对话框
        }
        // Returns true in every case, so the long click is always consumed.
        return true;
    }

    /**
     * Looks up the stored row by download id in a new session and deletes it, then rebuilds datas
     * so the row drops out of the groups. After notifying the adapter, it removes the download
     * from the SDK.
     */
    public void delete(int groupPosition, int childPosition) {
        OwnDownloadInfo info = this.datas.get(groupPosition).get(childPosition);

        OwnDownloadInfoDao ownDownloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        Query<OwnDownloadInfo> query = ownDownloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(info.getDownloadId())).build();
        OwnDownloadInfo ownDownloadInfo = query.unique();
        ownDownloadInfoDao.delete(ownDownloadInfo);

        // Clearing and refilling keeps the list instance the adapter holds, so
        // notifyDataSetChanged sees the new groups.
        datas.clear();
        datas.addAll(getData(courseId));
        adapter.notifyDataSetChanged();
        DownloadManager.delete(info.getDownloadId());
        Toast.makeText(DownloadingActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
    }
}
