/*
 * Turns a list of EntityLive items into rows of the item_live_directory layout, drawing each row
 * by the item's getLivePlayStatu value. getView inflates a row only when no recycled view is
 * supplied. It caches the row's children in a ViewHolder kept as the view's tag, then rebinds
 * background, texts, colours and visibility from the item at that position. The constructor keeps
 * the caller's list reference, so the count and contents follow that list as it is when the view
 * asks.
 */
package com.zaltevan.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityLive;

import java.util.List;

public class LiveDirectoryAdapter extends BaseAdapter {
    private Context context;
    private List<EntityLive> list;

    public LiveDirectoryAdapter(Context context, List<EntityLive> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id belongs to a slot, not to an entry, once
        // the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_live_directory, null);
            holder.image_bg = convertView.findViewById(R.id.image_bg);
            holder.see_text = convertView.findViewById(R.id.see_text);
            holder.name = convertView.findViewById(R.id.name);
            holder.time = convertView.findViewById(R.id.time);
            holder.get_into = convertView.findViewById(R.id.get_into);

            // Keeping the holder as the tag lets later calls with a recycled view skip every
            // findViewById lookup.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Status 3 draws a replay row, 1 a live-now row and 2 a not-yet-live row. Any other value
        // touches nothing, so a recycled row keeps whatever its previous binding set.
        if (list.get(position).getLivePlayStatu() == 3) {
            holder.image_bg.setBackground(context.getResources().getDrawable(R.drawable.look_back));
            holder.see_text.setVisibility(View.VISIBLE);
            // Each branch sets see_text visibility explicitly because a recycled row may come from
            // a branch that hid it.
            holder.see_text.setText("[回看]");
            holder.name.setText(list.get(position).getTowLiveName());
            holder.name.setTextColor(context.getResources().getColor(R.color.color_66));
            // Replay rows show a duration rather than a start time, e.g. a minute value of 45
            // gives "45分钟".
            holder.time.setText(list.get(position).getMinute() + "分钟");
            holder.time.setTextColor(context.getResources().getColor(R.color.color_66));
            // The enter control appears only for status 1, so every other branch must hide it
            // again on reused rows.
            holder.get_into.setVisibility(View.GONE);
        } else if (list.get(position).getLivePlayStatu() == 1) {
            holder.image_bg.setBackground(context.getResources().getDrawable(R.drawable.being_broadcast_live));
            holder.see_text.setVisibility(View.GONE);
            holder.name.setText(list.get(position).getTowLiveName());
            holder.name.setTextColor(context.getResources().getColor(R.color.color_E7530B));
            holder.time.setText(list.get(position).getTowLiveBeginTime() + "  直播中");
            holder.time.setTextColor(context.getResources().getColor(R.color.color_E7530B));
            holder.get_into.setVisibility(View.VISIBLE);
        } else if (list.get(position).getLivePlayStatu() == 2) {
            holder.image_bg.setBackground(context.getResources().getDrawable(R.drawable.no_live_state));
            holder.see_text.setVisibility(View.VISIBLE);
            holder.see_text.setText("[直播]");
            holder.name.setText(list.get(position).getTowLiveName());
            holder.name.setTextColor(context.getResources().getColor(R.color.color_66));
            holder.time.setText(list.get(position).getTowLiveBeginTime());
            holder.time.setTextColor(context.getResources().getColor(R.color.color_66));
            holder.get_into.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        ImageView image_bg;
        TextView see_text;
        TextView name;
        TextView time;
        TextView get_into;

    }
}
