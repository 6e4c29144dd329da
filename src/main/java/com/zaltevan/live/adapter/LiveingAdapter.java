/*
 * Binds EntityPublic courses to item_liveing rows for lives in progress: cover image, name, first
 * teacher, viewer count, section progress and the live period trimmed to dates. The list passed in
 * is shared with the superclass and read directly here by position. A ViewHolder stored as the
 * row's tag keeps child lookups to the first inflation, and all fields are rebound on each call.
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

public class LiveingAdapter extends BaseAdapter<EntityPublic> {
    private List<EntityPublic> listLive;
    private Context context;

    public LiveingAdapter(Context context, List<EntityPublic> mList) {
        super(context, mList);
        this.context = context;
        this.listLive = mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_liveing, null);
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
        // This adapter uses getLogo, not getMobileLogo, appended to Address.IMAGE_NET.
        GlideUtil.loadImage(getContext(), Address.IMAGE_NET + listLive.get(position).getLogo(), holder.live_image);

        holder.title.setText(listLive.get(position).getName());
        // The view with id price receives the first teacher's name, so an entry with an empty
        // teacher list makes get(0) throw.
        holder.price.setText(listLive.get(position).getTeacherList().get(0).getName());
        // The buy count is presented as current viewers, e.g. 30 gives "30人正在看".
        holder.people_number.setText(listLive.get(position).getPageBuycount() + "人正在看");
        holder.live_chapter.setText(listLive.get(position).getSpeedMap().getY() + "/" + listLive.get(position).getSpeedMap().getS() + "节");
        String start_time = listLive.get(position).getLiveBeginTime();
        String end_time = listLive.get(position).getLiveEndTime();
        // Only the text before the first space of each time survives, so a day-plus-clock value is
        // cut to its day; both times must be non-null or split throws.
        String[] start_sum = start_time.split(" ");
        String[] end_sum = end_time.split(" ");
        start_time = start_sum[0];
        end_time = end_sum[0];
        // The result reads as start 至 end.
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
