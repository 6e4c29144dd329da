/*
 * Binds TeacherEntity items to item_teacher rows. A TeacherViewHolder in each row's tag lets
 * recycled rows skip their view lookups. The picture loads as a circle from Address.IMAGE_NET
 * joined with getPicPath, and the name and education fill the two text lines.
 */
package com.zaltevan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zaltevan.adapter.viewholder.TeacherViewHolder;
import com.zaltevan.base.BaseAdapter;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.TeacherEntity;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.GlideUtil;

import java.util.List;

/**
 * Teacher rows: round picture, name and title.
 */
public class TeacherListAdapter extends BaseAdapter<TeacherEntity> {

    public TeacherListAdapter(Context context, List<TeacherEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TeacherViewHolder holder;
        // Only a new row is inflated and looked up; a recycled row reuses the holder from its tag.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_teacher, parent, false);
            holder = new TeacherViewHolder();
            holder.teacherImage = convertView.findViewById(R.id.teacher_image);
            holder.teacherName = convertView.findViewById(R.id.teacher_name);
            holder.teacherPosition = convertView.findViewById(R.id.teacher_position);
            convertView.setTag(holder);
        } else {
            holder = (TeacherViewHolder) convertView.getTag();
        }
        TeacherEntity teacher = getItem(position);
        // loadCircleImage, not the loadImage used by the course and news rows, gives the round
        // picture.
        GlideUtil.loadCircleImage(getContext(), Address.IMAGE_NET + teacher.getPicPath(), holder.teacherImage);
        holder.teacherName.setText(teacher.getName());
        // The second line is filled from getEducation and is set on every bind, so a recycled row
        // shows the current teacher's value.
        holder.teacherPosition.setText(teacher.getEducation());
        return convertView;
    }
}
