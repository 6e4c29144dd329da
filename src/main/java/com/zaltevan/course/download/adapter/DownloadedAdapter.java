/*
 * Lists each course that has at least one finished download, one row per course with a count of
 * finished lessons. initDownloadFileInfos loads every OwnDownloadInfo row and keeps those whose
 * download id matches an SDK download with status 4. It groups them by course id in listMap and
 * puts each group's first row in list. getView takes the row from list and the count from listMap.
 * As DownloadingAdapter's completion listener, it rebuilds both structures and refreshes when a
 * download finishes.
 */
package com.zaltevan.course.download.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.DownloadManager;
import com.zaltevan.course.download.entity.OwnDownloadInfo;
import com.zaltevan.course.greendao.GreenDaoManager;
import com.zaltevan.course96k.download.greendao.OwnDownloadInfoDao;
import com.zaltevan.eduapp.R;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已经下载完成视频的ListView的适配器
 */
public class DownloadedAdapter extends BaseAdapter implements DownloadingAdapter.OnDownloadCompletedListener {
    /**
     * One representative row per course, in HashMap iteration order.
     */
    private List<OwnDownloadInfo> list = new ArrayList<>();
    private Context context;
    /**
     * Maps a course id to all of its finished rows; getView reads the group size from it.
     */
    private Map<Integer, List<OwnDownloadInfo>> listMap = new HashMap<>();

    public DownloadedAdapter(Context context) {
        this.context = context;
        initDownloadFileInfos();
    }

    private void initDownloadFileInfos() {
        // Both structures are cleared first so repeated rebuilds do not pile up entries.
        list.clear();
        listMap.clear();
        OwnDownloadInfoDao downloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        List<OwnDownloadInfo> ownDownloadInfoList = downloadInfoDao.loadAll();
        ArrayList<DownloadInfo> downloadInfoList = new ArrayList<>();
        List<DownloadInfo> allDownloadInfoList = DownloadManager.listDownloadInfo();
        for (DownloadInfo downloadInfo : allDownloadInfoList) {
            // status 4: download finished
            if (downloadInfo.getStatus() == 4) {
                downloadInfoList.add(downloadInfo);
            }
        }
        List<OwnDownloadInfo> listData = new ArrayList<>();
        for (int i = 0; i < ownDownloadInfoList.size(); i++) {
            for (int j = 0; j < downloadInfoList.size(); j++) {
                String downloadId = ownDownloadInfoList.get(i).getDownloadId();
                String id = downloadInfoList.get(j).getId();
                // A row is added once for each finished SDK download sharing its id.
                if (downloadId.equals(id)) {
                    listData.add(ownDownloadInfoList.get(i));
                }
            }
        }
        for (int i = 0; i < listData.size(); i++) {
            int courseId = listData.get(i).getCourseId();
            if (listMap.containsKey(courseId)) {
                listMap.get(courseId).add(listData.get(i));
            } else {
                List<OwnDownloadInfo> infos = new ArrayList<>();
                infos.add(listData.get(i));
                listMap.put(courseId, infos);
            }
        }

        for (Map.Entry<Integer, List<OwnDownloadInfo>> entry : listMap.entrySet()) {
            // The first row of each course supplies the name and image shown for that course.
            list.add(entry.getValue().get(0));
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public OwnDownloadInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_downloaded, null);
            holder.course_image = convertView.findViewById(R.id.course_image);
            holder.course_name = convertView.findViewById(R.id.course_name);
            holder.kpiont_name = convertView.findViewById(R.id.kpiont_name);
            holder.video_size = convertView.findViewById(R.id.video_size);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OwnDownloadInfo downloadInfo = getItem(position);
        // Example: a course with three finished rows shows "已下载：3节".
        holder.video_size.setText("已下载：" + listMap.get(downloadInfo.getCourseId()).size() + "节");
        holder.course_name.setText(downloadInfo.getCourseName());
        // The image URL is the Address.IMAGE_NET prefix followed by the stored image path.
        GlideUtil.loadImage(context, Address.IMAGE_NET + downloadInfo.getImageUrl(), holder.course_image);
        return convertView;
    }

    @Override
    public void onDownloadCompleted() {
        initDownloadFileInfos();
        notifyDataSetChanged();
    }

    /**
     * Does the same rebuild and refresh as onDownloadCompleted, for callers outside the listener.
     */
    public void update() {
        initDownloadFileInfos();
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        private ImageView course_image;
        private TextView course_name;
        private TextView kpiont_name;
        private TextView video_size;
    }

    /**
     * Removes the row only from list; listMap and the database are unchanged, so the next rebuild
     * brings the course back if its finished rows remain.
     */
    public void deleteData(int position) {
        this.list.remove(position);
        notifyDataSetChanged();
    }
}
