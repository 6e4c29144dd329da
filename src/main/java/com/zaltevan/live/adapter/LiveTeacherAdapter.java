/*
 * Fills one teacher row per EntityLive, using the same recycling pattern. New rows are inflated
 * and their three views are cached in a TeacherViewHolder tag; recycled rows read that holder
 * back. Each row's picture, name and text line are set on every call, so nothing from the previous
 * teacher remains on a reused row.
 */
package com.zaltevan.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zaltevan.adapter.viewholder.TeacherViewHolder;
import com.zaltevan.base.BaseAdapter;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityLive;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.GlideUtil;

import java.util.List;

/**
 * Teacher rows of a live course: picture, name and background.
 */
public class LiveTeacherAdapter extends BaseAdapter<EntityLive> {

    public LiveTeacherAdapter(Context context, List<EntityLive> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TeacherViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_live_teacher, parent, false);
            holder = new TeacherViewHolder();
            holder.teacherImage = convertView.findViewById(R.id.teacher_image);
            holder.teacherName = convertView.findViewById(R.id.teacher_name);
            holder.teacherPosition = convertView.findViewById(R.id.teacher_position);
            convertView.setTag(holder);
        } else {
            holder = (TeacherViewHolder) convertView.getTag();
        }
        EntityLive teacher = getList().get(position);
        // picPath is relative to IMAGE_NET; the picture is shown cropped to a circle.
        GlideUtil.loadCircleImage(getContext(), Address.IMAGE_NET + teacher.getPicPath(), holder.teacherImage);
        holder.teacherName.setText(teacher.getName());
        // The position view shows the teacher's education field.
        holder.teacherPosition.setText(teacher.getEducation());
        return convertView;
    }
}
