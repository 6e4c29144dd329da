/*
 * Binds a list of SQLDownLoadInfo records to list rows. Each row shows the file name without its
 * last four characters, an audio or video icon chosen from those characters, and a selection
 * circle. A record's checked flag picks blue or gray for the icon, the text and the circle. The
 * adapter-wide isShow flag, set through setShowChecked, decides whether circles show on any row.
 * formatBytes is a separate helper that turns a byte count into a short size string.
 */
package com.zaltevan.course.download.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zaltevan.download.SQLDownLoadInfo;
import com.zaltevan.eduapp.R;

import java.util.ArrayList;
import java.util.List;

public class DownloadingVideoAdapter extends BaseAdapter {


    /**
     * The constructor stores the caller's list itself, not a copy, so the caller's additions or
     * removals appear here once the adapter is notified.
     */
    private List<SQLDownLoadInfo> lists = new ArrayList<>();

    private Context context;
    private ImageLoader imageLoader;

    /**
     * Controls circle visibility for every row; it stays false until setShowChecked(true) is
     * called.
     */
    private boolean isShow;

    public DownloadingVideoAdapter(Context context, List<SQLDownLoadInfo> lists) {
        this.context = context;
        imageLoader = ImageLoader.getInstance();
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public SQLDownLoadInfo getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when earlier items are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows inflated here keep their looked-up child views in the tag, and recycled rows reuse
        // them. Because of that, every branch below must set each child view, or a recycled row
        // keeps the previous item's icon, color or circle.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_download_file_layout, null);
            viewHolder.ivCircle = convertView.findViewById(R.id.iv_download_file_circle);// 选择框
            viewHolder.ivVideo = convertView.findViewById(R.id.iv_download_file_video);
            viewHolder.tvName = convertView.findViewById(R.id.tv_download_file_name);//名字
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SQLDownLoadInfo downLoadInfo = getItem(position);
        // Drops the last four characters, so "lesson1.mp4" shows as "lesson1". A name shorter than
        // four characters makes substring throw StringIndexOutOfBoundsException.
        viewHolder.tvName.setText(downLoadInfo.getFileName().substring(0, downLoadInfo.getFileName().length() - 4));
        // Holds the last four characters, such as ".mp4". The match is case-sensitive, and any
        // other ending shows no type icon.
        String fileName = downLoadInfo.getFileName().substring(downLoadInfo.getFileName().length() - 4, downLoadInfo.getFileName().length());
        // Checked rows get blue drawables and #3E83E5 text; unchecked rows get gray drawables and
        // #545454 text.
        if (downLoadInfo.isChecked()) {
            if (".mp3".equals(fileName)) {
                viewHolder.ivVideo.setImageResource(R.drawable.iv_blue_audio);
            } else if (".mp4".equals(fileName)) {
                viewHolder.ivVideo.setImageResource(R.drawable.iv_blue_video);
            } else {
                // The icon is cleared explicitly so a recycled row does not keep the last item's
                // audio or video icon.
                viewHolder.ivVideo.setImageDrawable(null);
            }
            viewHolder.tvName.setTextColor(Color.parseColor("#3E83E5"));
            viewHolder.ivCircle.setImageResource(R.drawable.iv_blue_circle);
        } else {
            if (".mp3".equals(fileName)) {
                viewHolder.ivVideo.setImageResource(R.drawable.iv_gray_audio);
            } else if (".mp4".equals(fileName)) {
                viewHolder.ivVideo.setImageResource(R.drawable.iv_gray_video);
            } else {
                viewHolder.ivVideo.setImageDrawable(null);
            }
            viewHolder.tvName.setTextColor(Color.parseColor("#545454"));
            viewHolder.ivCircle.setImageResource(R.drawable.iv_gray_circle);
        }
        if (isShow) {
            viewHolder.ivCircle.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the circle's space from the layout, not just its drawing.
            viewHolder.ivCircle.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        private TextView tvName;
        private ImageView ivCircle;
        private ImageView ivVideo;
    }

    /**
     * notifyDataSetChanged redraws all visible rows, so the new circle visibility applies at once.
     */
    public void setShowChecked(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    /**
     * <p>Returns a human-readable version of the file size (original is in
     * bytes).</p>
     *
     */
    public String formatBytes(double size) {
        // Units are binary: K is 1024, M is 1,048,576 and G is 1,073,741,824. For example,
        // 1,572,864 gives f = 1.5 and "1.5 MB", while 157,286,400 gives f = 150, which is above
        // 100, so it prints "150 MB" with no decimal. Below 1024 the count is truncated to whole
        // bytes, so 512.7 prints "512 B". String.format uses the default locale, so the decimal
        // separator may be a comma.
        final long K = 1024;
        final long M = K * K;
        final long G = M * K;
        String value = null;
        if (size >= G) {
            value = String.format("%.1f GB", (float) size / G);
        } else if (size >= M) {
            final float f = (float) size / M;
            value = String.format(f > 100 ? "%.0f MB" : "%.1f MB", f);
        } else if (size >= K) {
            final float f = (float) size / K;
            value = String.format(f > 100 ? "%.0f KB" : "%.1f KB", f);
        } else {
            value = String.format("%d B", (long) size);
        }
        return value;
    }

}
