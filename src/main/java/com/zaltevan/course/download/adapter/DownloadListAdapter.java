/*
 * Renders a course's chapters and sections for the download picker on top of ChapterAdapter, which
 * supplies getGroup and getChild. Its static groupView and childView build rows from
 * item_download_group and item_download_child and are shared with DownloadingActivityAdapter.
 * getChildView adds the selection check, driven by the activity's isAllDownload flag and each
 * section's own flag.
 */
package com.zaltevan.course.download.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltevan.adapter.ChapterAdapter;
import com.zaltevan.course.download.DownloadCourseActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityPublic;

import java.util.List;

/**
 * The download picker's chapters (groups) and their sections (children). A section shows its
 * type icon, and its check while the screen is in select mode.
 */
public class DownloadListAdapter extends ChapterAdapter {
    private final DownloadCourseActivity activity;

    public DownloadListAdapter(DownloadCourseActivity activity, List<EntityPublic> list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return groupView(activity, convertView, parent, getGroup(groupPosition).getName());
    }

    /** A chapter row (item_download_group) with its name. */
    static View groupView(Context context, View convertView, ViewGroup parent, String name) {
        // Inflates only when the list has no row to recycle; a recycled row just gets its text
        // reset.
        if (convertView == null) {
            // The root of item_download_group must itself be a TextView, because the row is cast
            // to one below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_download_group, parent, false);
        }
        ((TextView) convertView).setText(name);
        return convertView;
    }

    /** A section row (item_download_child): name in the default colour and the type icon. */
    static View childView(Context context, View convertView, ViewGroup parent, String name, String type) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_download_child, parent, false);
        }
        TextView text = convertView.findViewById(R.id.download_child_text);
        text.setText(name);
        // Colour and icon are set on every bind, so a recycled row never keeps what its last item
        // had.
        text.setTextColor(context.getResources().getColor(R.color.color_33));
        // Only the exact, case-sensitive AUDIO gets the audio icon; audio in lower case, null or
        // any other value gets the video icon.
        convertView.findViewById(R.id.download_playType)
                .setBackgroundResource("AUDIO".equals(type) ? R.drawable.iv_gray_audio : R.drawable.iv_gray_video);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        EntityPublic child = getChild(groupPosition, childPosition);
        convertView = childView(activity, convertView, parent, child.getName(), child.getFileType());
        ImageView check = convertView.findViewById(R.id.download_check);
        // The check is hidden outside select mode; both its visibility and its image are set on
        // each bind, so no earlier row's state is left.
        check.setVisibility(activity.isAllDownload ? View.VISIBLE : View.GONE);
        check.setImageResource(child.isAllDownload() ? R.drawable.iv_blue_circle : R.drawable.iv_gray_circle);
        return convertView;
    }
}
