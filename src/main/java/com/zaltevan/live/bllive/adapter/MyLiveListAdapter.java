/*
 * Shows the user's EntityCourse entries, choosing one of three row layouts from a single status
 * shared by the whole list. setStatus must be called before rows are first created, because the
 * layout is picked only when a row is inflated. Recycled rows keep the layout they were built
 * with, so a later status change does not reshape them. Every row then gets time, names, teacher
 * and cover image from the base class's list. Only the first row shows view_one; all later rows
 * show view_two.
 */
package com.zaltevan.live.bllive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltevan.base.BaseAdapter;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityCourse;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.GlideUtil;

import java.util.List;

public class MyLiveListAdapter extends BaseAdapter<EntityCourse> {

    /**
     * Starts at 0, which matches none of the switch cases until setStatus stores 1, 2 or 3.
     */
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    public MyLiveListAdapter(Context context, List<EntityCourse> mList) {
        super(context, mList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // With a status outside 1 to 3, convertView stays null and the first findViewById
            // below throws NullPointerException.
            switch (status) {
                //1即将开始 2正在直播 3已结束
                case 1:
                    convertView = getLayoutInflater().inflate(R.layout.item_my_live_preview, null);
                    break;
                case 2:
                    convertView = getLayoutInflater().inflate(R.layout.item_my_is_live, null);
                    break;
                case 3:
                    convertView = getLayoutInflater().inflate(R.layout.item_my_to_review, null);
                    break;
            }
            // All three layouts must define these ids, since the same lookups run whichever one
            // was inflated.
            holder.time = convertView.findViewById(R.id.time);
            holder.name = convertView.findViewById(R.id.name);
            holder.chapter = convertView.findViewById(R.id.chapter);
            holder.content = convertView.findViewById(R.id.content);
            holder.cours_image = convertView.findViewById(R.id.cours_image);
            holder.teacher = convertView.findViewById(R.id.teacher);
            holder.view_one = convertView.findViewById(R.id.view_one);
            holder.view_two = convertView.findViewById(R.id.view_two);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Entries come from the list held by the base class, the one given to the constructor.
        EntityCourse entityCourse = getList().get(position);
        // Both views are set on every call, because a recycled row may have been bound at a
        // different position, e.g. a row first shown at 0 reused at 4 must swap to view_two.
        if (position == 0) {
            holder.view_one.setVisibility(View.VISIBLE);
            holder.view_two.setVisibility(View.GONE);
        } else {
            holder.view_one.setVisibility(View.GONE);
            holder.view_two.setVisibility(View.VISIBLE);
        }

        holder.time.setText(entityCourse.getStartTime());
        holder.name.setText(entityCourse.getName());
        holder.chapter.setText(entityCourse.getOneLiveName());
        holder.content.setText(entityCourse.getLiveName());
        // The cover address is Address.IMAGE_NET plus the course's mobile logo path.
        GlideUtil.loadImage(getContext(), Address.IMAGE_NET + entityCourse.getMobileLogo(), holder.cours_image);
        holder.teacher.setText(entityCourse.getTeacherName());


        return convertView;
    }

    class ViewHolder {
        public TextView time;
        public TextView name;
        public TextView chapter;
        public TextView content;
        public ImageView cours_image;
        public TextView teacher;
        public View view_one;
        public View view_two;
    }
}
