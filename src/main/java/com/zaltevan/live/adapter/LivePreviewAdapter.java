/*
 * Binds EntityPublic courses to item_live_preview rows: cover image, name, first teacher, interest
 * count, section progress and the live period as a date range. The superclass gets the same list
 * through super(context, mList), and this class keeps its own reference for reading entries. Rows
 * are recycled through a ViewHolder stored as the view tag, and every field is rebound on each
 * getView call.
 */
package com.zaltevan.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltevan.base.BaseAdapter;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.GlideUtil;

import java.util.List;

public class LivePreviewAdapter extends BaseAdapter<EntityPublic> {
    private List<EntityPublic> livePreview;
    private Context context;

    public LivePreviewAdapter(Context context, List<EntityPublic> mList) {
        super(context, mList);
        this.context = context;
        this.livePreview = mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_live_preview, null);
            holder.live_image = convertView.findViewById(R.id.live_image);
            holder.time = convertView.findViewById(R.id.time);
            holder.live_chapter = convertView.findViewById(R.id.live_chapter);
            holder.title = convertView.findViewById(R.id.title);
            holder.price = convertView.findViewById(R.id.price);
            holder.people_number = convertView.findViewById(R.id.people_number);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image address is Address.IMAGE_NET followed by the entry's mobile logo path.
        GlideUtil.loadImage(getContext(), Address.IMAGE_NET +
                livePreview.get(position).getMobileLogo(), holder.live_image);

        holder.title.setText(livePreview.get(position).getName());
        // Only the first teacher's name is shown, written into the view with id price, so each
        // entry needs a non-empty teacher list or get(0) throws.
        holder.price.setText(livePreview.get(position).getTeacherList().get(0).getName());
        holder.people_number.setText(livePreview.get(position).getPageBuycount() + "人想学习");
        // Progress reads as Y over S sections, e.g. getY 3 and getS 10 give "3/10节".
        holder.live_chapter.setText(livePreview.get(position).getSpeedMap().getY() + "/" + livePreview.get(position).getSpeedMap().getS() + "节");
        String start_time = livePreview.get(position).getLiveBeginTime();
        String end_time = livePreview.get(position).getLiveEndTime();
        // Splitting on a space and keeping element 0 drops everything after the first space, so a
        // value of the form day, space, clock time shows only the day; a value without a space is
        // kept whole.
        String[] start_sum = start_time.split(" ");
        String[] end_sum = end_time.split(" ");
        start_time = start_sum[0];
        end_time = end_sum[0];
        // Both trimmed values are joined with 至 to form a single from-to range.
        holder.time.setText(start_time + "至" + end_time);


        return convertView;
    }

    class ViewHolder {
        private ImageView live_image;
        private TextView time;
        private TextView live_chapter;
        private TextView title;
        private TextView price;
        private TextView people_number;

    }
}
