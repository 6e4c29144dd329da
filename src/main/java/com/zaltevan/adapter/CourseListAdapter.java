/*
 * Binds course EntityPublic items to item_course rows in a ListView. A CourseViewHolder kept in
 * each row's tag lets recycled rows skip their view lookups. Each bind loads the mobile logo from
 * Address.IMAGE_NET joined with its path, then fills the name, subtitle, view count and price.
 */
package com.zaltevan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zaltevan.adapter.viewholder.CourseViewHolder;
import com.zaltevan.base.BaseAdapter;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.GlideUtil;

import java.util.List;

/**
 * Course rows: picture, name, subtitle, learners and price.
 */
public class CourseListAdapter extends BaseAdapter<EntityPublic> {

    public CourseListAdapter(Context context, List<EntityPublic> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseViewHolder holder;
        // Only a new row is inflated and has its views found; a recycled convertView already
        // carries its holder as its tag.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_course, parent, false);
            holder = new CourseViewHolder();
            holder.courseImage = convertView.findViewById(R.id.course_image);
            holder.courseName = convertView.findViewById(R.id.course_name);
            holder.kpointName = convertView.findViewById(R.id.kpoint_name);
            holder.coursePlayNum = convertView.findViewById(R.id.course_play_num);
            holder.coursePrice = convertView.findViewById(R.id.course_price);
            convertView.setTag(holder);
        } else {
            holder = (CourseViewHolder) convertView.getTag();
        }
        EntityPublic course = getItem(position);
        // Every field is set on every bind, so a recycled row never keeps the text or picture of
        // the course it showed before.
        GlideUtil.loadImage(getContext(), Address.IMAGE_NET + course.getMobileLogo(), holder.courseImage);
        holder.courseName.setText(course.getName());
        holder.kpointName.setText(course.getTitle());
        // A view count of 120 shows as "120人学习".
        holder.coursePlayNum.setText(course.getPageViewcount() + "人学习");
        // The price is joined as Java prints it, with no rounding or currency formatting.
        holder.coursePrice.setText("￥" + course.getCurrentprice());
        return convertView;
    }
}
