/*
 * Lists downloads whose SDK status is not 4 and updates their rows live as the SDK reports status
 * changes. initDownloadFileInfos snapshots the SDK list and all OwnDownloadInfo rows and empties
 * the view cache. getView caches one view per download id and fills in names from the matching
 * database row. onDownloadStatusChanged patches the cached view's text in place. It calls update
 * instead when no view is cached, on status 7, or on status 4 after posting a DownloadEvent and
 * calling the static completion listener.
 */
package com.zaltevan.course.download.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.DownloadManager;
import com.zaltevan.course.download.entity.OwnDownloadInfo;
import com.zaltevan.course.greendao.GreenDaoManager;
import com.zaltevan.course.service.DownloadEvent;
import com.zaltevan.course96k.download.greendao.OwnDownloadInfoDao;
import com.zaltevan.eduapp.R;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.GlideUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 跟新正在下载的ListView的适配器
 */
public class DownloadingAdapter extends BaseAdapter implements DownloadManager.OnDownloadStatusChangedListener {
    private List<DownloadInfo> downloadInfoList;
    /**
     * Static, so one listener is shared by every instance: whichever was set last.
     */
    private static OnDownloadCompletedListener onDownloadCompletedListener;
    private List<OwnDownloadInfo> ownDownloadInfoList;
    private Context context;
    /**
     * Keyed by download id, so each download keeps its own row view whatever its position; it is
     * emptied on each rebuild so rows are inflated again.
     */
    private Map<String, View> mConvertViews = new LinkedHashMap<>();

    public DownloadingAdapter(Context context) {
        this.context = context;
        initDownloadFileInfos();
    }

    public static void setOnDownloadCompletedListener(OnDownloadCompletedListener onDownloadCompletedListener) {
        DownloadingAdapter.onDownloadCompletedListener = onDownloadCompletedListener;
    }

    private void initDownloadFileInfos() {
        OwnDownloadInfoDao downloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        ownDownloadInfoList = downloadInfoDao.loadAll();
        downloadInfoList = new ArrayList<>();
        List<DownloadInfo> allDownloadInfoList = DownloadManager.listDownloadInfo();
        for (DownloadInfo downloadInfo : allDownloadInfoList) {
            // status 4: download finished
            if (downloadInfo.getStatus() != 4) {
                downloadInfoList.add(downloadInfo);
            }
        }
        mConvertViews.clear();
    }

    @Override
    public int getCount() {
        return downloadInfoList.size();
    }

    @Override
    public DownloadInfo getItem(int position) {
        return downloadInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        DownloadInfo downloadInfo = getItem(position);
        // Returns null for a missing item or an empty id.
        if (downloadInfo == null) {
            return null;
        }
        String id = downloadInfo.getId();
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        // The convertView passed in by the list is ignored in favour of the cached view for this
        // id.
        convertView = mConvertViews.get(id);
        if (null == convertView) {
            convertView = View.inflate(viewGroup.getContext(), R.layout.item_downloading, null);
            mConvertViews.put(id, convertView);
        }
        TextView course_name;
        TextView kpiont_name;
        ImageView course_image;
        ProgressBar progressbar;
        TextView progress;
        TextView video_size;
        course_name = convertView.findViewById(R.id.course_name);
        kpiont_name = convertView.findViewById(R.id.kpiont_name);
        course_image = convertView.findViewById(R.id.course_image);
        progressbar = convertView.findViewById(R.id.progressbar);
        progress = convertView.findViewById(R.id.progress);
        video_size = convertView.findViewById(R.id.video_size);
        // Searches the stored rows for this download id and stops at the first match; if none
        // matches, the name and image views keep what they showed before.
        for (int pos = 0; pos < ownDownloadInfoList.size(); pos++) {
            if (ownDownloadInfoList.get(pos).getDownloadId().equals(id)) {
                GlideUtil.loadImage(context, Address.IMAGE_NET + ownDownloadInfoList.get(pos).getImageUrl(), course_image);
                String names = ownDownloadInfoList.get(pos).getKpointName();
                if (ownDownloadInfoList.get(pos).getType().equals("AUDIO")) {
                    kpiont_name.setText(names + "(音频)");
                } else {
                    kpiont_name.setText(names + "(视频)");
                }
                course_name.setText(ownDownloadInfoList.get(pos).getCourseName());
                break;
            }
        }
        // Progress counts hundredths of a percent. Example: size 2,097,152 bytes at progress 5000
        // gives 1,048,576 bytes, which is 1024 KB, shown as "1.00MB / 2.00MB".
        video_size.setText(String.format("%s %S %s", formatBytes(downloadInfo.getSize() * downloadInfo.getProgress() / 10000L / 1024.0), "/", formatBytes(downloadInfo.getSize() / 1024.0)));
        progressbar.setProgress(downloadInfo.getProgress());
        switch (downloadInfo.getStatus()) {
            case 8:
                progress.setText("暂停");
                break;
            case 2:
                progress.setText("等待");
                break;
            case 3:
                // Example: progress 1234 shows "12.34%".
                progress.setText(String.format("%.2f%%", downloadInfo.getProgress() / 100.0));
                break;
            case 6:
                progress.setText("等待");
                break;
            case 5:
                progress.setText("失败");
                break;
            default:
                progress.setText(String.format("%.2f%%", downloadInfo.getProgress() / 100.0));
                break;
        }
        return convertView;
    }

    /**
     * Takes kilobytes. The thresholds are 1000, but the divisor is 1024, so 1500 shows "1.46MB"
     * and 1010 shows "0.99MB".
     */
    public String formatBytes(double v) {
        if (v > 1000 * 1000) {
            return String.format("%.2fGB", v / 1024 / 1024);
        } else if (v > 1000) {
            return String.format("%.2fMB", v / 1024);
        } else {
            return String.format("%.2fKB", v);
        }
    }

    @Override
    public void onDownloadStatusChanged(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        // Looks up the row view cached for this download.
        View convertView = mConvertViews.get(downloadInfo.getId());
        if (convertView == null) {
            // No cached view means the row has not been drawn yet, so the snapshot is rebuilt,
            // which also picks up new downloads.
            update();
        } else {
            TextView progress;
            ProgressBar progressbar;
            TextView video_size;
            progressbar = convertView.findViewById(R.id.progressbar);
            progress = convertView.findViewById(R.id.progress);
            video_size = convertView.findViewById(R.id.video_size);
            switch (downloadInfo.getStatus()) {
                case 8:
                    progress.setText("暂停");
                    break;
                case 2:
                    progress.setText("等待");
                    break;
                // Status 3 is the only case that updates the size text and the bar; the other
                // cases change only the status text.
                case 3:
                    video_size.setText(String.format("%s %S %s", formatBytes(downloadInfo.getSize() * downloadInfo.getProgress() / 10000L / 1024.0), "/", formatBytes(downloadInfo.getSize() / 1024.0)));
                    progressbar.setProgress(downloadInfo.getProgress());
                    progress.setText(String.format("%.2f%%", downloadInfo.getProgress() / 100.0));
                    break;
                case 6:
                    progress.setText("等待");
                    break;
                case 7:
                    // Status 7 triggers a full rebuild of the list.
                    update();
                    break;
                case 5:
                    // Status 5 posts the same COMPLETED event as status 4, then shows the failure
                    // text.
                    EventBus.getDefault().post(new DownloadEvent(downloadInfo, DownloadEvent.COMPLETED));
                    progress.setText("失败");
                    break;
                case 4:
                    // Notifies the completion listener before the rebuild, which drops this
                    // download because its status is now 4.
                    EventBus.getDefault().post(new DownloadEvent(downloadInfo, DownloadEvent.COMPLETED));
                    if (onDownloadCompletedListener != null) {
                        onDownloadCompletedListener.onDownloadCompleted();
                    }
                    update();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Re-reads both sources and clears the view cache, then notifies the list so getView inflates
     * fresh rows.
     */
    public void update() {
        initDownloadFileInfos();
        this.notifyDataSetChanged();
    }

    /**
     * Implemented by DownloadedAdapter and called when a download reaches status 4.
     */
    public interface OnDownloadCompletedListener {
        void onDownloadCompleted();
    }
}
