/*
 * Binds a RecyclerView of live courses; each row shows the logo, name, first teacher, view count
 * and a status label taken from the live window. onBindViewHolder parses the entity's begin and
 * end strings with the same pattern it applies to the current time, then compares the three to
 * choose the label. It also sets a click listener on the row container that opens
 * JLLiveDetailsActivity. That listener reads the label back at click time to choose the "from"
 * extra, so the two steps depend on each other.
 */
package com.zaltevan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.live2.activity.JLLiveDetailsActivity;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.GlideUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeLiveAdapter extends RecyclerView.Adapter<HomeLiveAdapter.ViewHolder> {
    private List<EntityPublic> entityPublics = new ArrayList<EntityPublic>();
    private Context mContext;
    public HomeLiveAdapter(Context context, List<EntityPublic> entityPublics) {
        mContext = context;
        this.entityPublics = entityPublics;
    }
    /**
     * Finds the row's child views once, when RecyclerView creates the holder, so a rebind only
     * sets content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivCourse;
        TextView tvCourseName;
        TextView tvStudyName;
        TextView tvStudyCount;
        TextView tvLiveing;
        LinearLayout ll;
        public ViewHolder(View itemView) {
            super(itemView);
            ivCourse = (ImageView) itemView.findViewById(R.id.iv_CL_courseImage);
            tvCourseName = (TextView) itemView.findViewById(R.id.tv_CL_course_Name);
            tvStudyName=(TextView) itemView.findViewById(R.id.tv_CL_study_name);
            tvStudyCount = (TextView) itemView.findViewById(R.id.tv_CL_study_count);
            tvLiveing = (TextView) itemView.findViewById(R.id.tv_CL_live);
            ll= (LinearLayout) itemView.findViewById(R.id.ll_CL_all);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //将布局加载进Holder，注意Holder类的类型
        View v= LayoutInflater.from(mContext).inflate(R.layout.item_home_course_live,null);
        return new ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final EntityPublic entityPublic=entityPublics.get(position);
        Date date = new Date();      //当前时间
        Date endDate = new Date();   //直播结束时间
        Date beginDate = new Date(); //直播开始时间
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Formatting and then reparsing the current time drops its milliseconds. The current
            // time is then compared at the same one-second precision as the parsed begin and end
            // times.
            date = f.parse(f.format(new Date()));
            endDate = f.parse(entityPublic.getLiveEndTime());
            beginDate = f.parse(entityPublic.getLiveBeginTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A time strictly between begin and end counts as live. With begin 10:00:00 and end
        // 11:00:00, a current time of 10:30:00 takes this branch and 11:30:00 takes the next.
        if (date.getTime() < endDate.getTime() && date.getTime() > beginDate.getTime()) {
            holder.tvLiveing.setText("直播中");//在直播时间内
        } else if (date.getTime() > endDate.getTime()) {
            holder.tvLiveing.setText("已结束");//已发过结束时间，
        } else if (date.getTime() < beginDate.getTime()) {
            holder.tvLiveing.setText("未开始");//未达到开始时间
        }
        holder.tvCourseName.setText(entityPublic.getName());
        holder.tvStudyCount.setText(entityPublic.getPageViewcount()+"人学习");
        // Requires a non-empty teacher list; index 0 on an empty list throws.
        holder.tvStudyName.setText(entityPublic.getTeacherList().get(0).getName());
        GlideUtil.loadImage(mContext, Address.IMAGE_NET + entityPublic.getLogo(), holder.ivCourse);
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, JLLiveDetailsActivity.class);
                // position is captured as final at bind time, so the click reads whatever entity
                // the list holds at that index when the row is tapped.
                intent.putExtra("courseId",entityPublics.get(position).getId());
                intent.putExtra("isShow",true);
                // The details route their buttons by "from": not started as the preview list, else the review list.
                intent.putExtra("from", "未开始".equals(holder.tvLiveing.getText().toString()) ? "LivePreviewFragment" : "LiveToReviewFragment");
                mContext.startActivity(intent);
            }
        });

    }
    @Override
    public int getItemCount() {
        return entityPublics.size();
    }

}
