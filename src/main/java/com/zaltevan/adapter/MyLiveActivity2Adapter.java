/*
 * Supplies RecyclerView cards for a list of live courses, each inflated from
 * item_home_course_live. The ViewHolder finds the four views once per inflated card.
 * onBindViewHolder fills them by position: the logo from Address.IMAGE_NET plus its path, the date
 * range, the name and the learner count. The list is read at bind time, so after callers change it
 * they must notify the adapter.
 */
package com.zaltevan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.GlideUtil;

import java.util.List;

/**
 * Cards of the user's bought lives on the home live card's layout: logo, dates, name and learner
 * count. The list is kept by reference; taps are handled by the screen.
 */
public class MyLiveActivity2Adapter extends RecyclerView.Adapter<MyLiveActivity2Adapter.ViewHolder> {
    private final Context context;
    private final List<EntityPublic> list;

    public MyLiveActivity2Adapter(Context context, List<EntityPublic> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Static, so a holder keeps no reference to the adapter; its views are found once and reused
     * on every rebind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView time;
        final TextView name;
        final TextView count;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_CL_courseImage);
            time = itemView.findViewById(R.id.tv_CL_live);
            name = itemView.findViewById(R.id.tv_CL_course_Name);
            count = itemView.findViewById(R.id.tv_CL_study_count);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the card takes the parent's layout params and RecyclerView
        // attaches it itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_course_live, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EntityPublic live = list.get(position);
        GlideUtil.loadImage(context, Address.IMAGE_NET + live.getLogo(), holder.image);
        // "2018-05-01 08:00:00" and "2018-06-01 09:00:00" show as "2018-05-01至2018-06-01".
        holder.time.setText(live.getLiveBeginTime().split(" ")[0] + "至" + live.getLiveEndTime().split(" ")[0]);
        holder.name.setText(live.getName());
        // A count of 35 shows as "35人学习".
        holder.count.setText(live.getPageViewcount() + "人学习");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
