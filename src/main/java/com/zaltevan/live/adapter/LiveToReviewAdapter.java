/*
 * Binds EntityPublic courses to item_live_toreview rows: cover image, name, first teacher, learner
 * count and section progress, with no time range. The superclass and this class share the same
 * list passed to the constructor. Inflated rows keep their ViewHolder as the tag so recycled rows
 * skip the lookups.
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

public class LiveToReviewAdapter extends BaseAdapter<EntityPublic> {
    private List<EntityPublic> toReview;
    private Context context;

    public LiveToReviewAdapter(Context context, List<EntityPublic> mList) {
        super(context, mList);
        this.context = context;
        this.toReview = mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_live_toreview, null);
            holder.live_image = convertView.findViewById(R.id.live_image);
            holder.live_chapter = convertView.findViewById(R.id.live_chapter);
            holder.title = convertView.findViewById(R.id.title);
            holder.price = convertView.findViewById(R.id.price);
            holder.people_number = convertView.findViewById(R.id.people_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Unlike the preview rows, the image path comes from getLogo rather than getMobileLogo,
        // prefixed with Address.IMAGE_NET.
        GlideUtil.loadImage(getContext(), Address.IMAGE_NET + toReview.get(position).getLogo(), holder.live_image);

        holder.title.setText(toReview.get(position).getName());
        // get(0) requires at least one teacher per entry; the name goes into the view with id
        // price.
        holder.price.setText(toReview.get(position).getTeacherList().get(0).getName());
        // The count is labelled as people who have already studied, e.g. 120 gives "120人学习过".
        holder.people_number.setText(toReview.get(position).getPageBuycount() + "人学习过");
        // Progress is shown as Y over S sections, e.g. 5 and 12 give "5/12节".
        holder.live_chapter.setText(toReview.get(position).getSpeedMap().getY() + "/" + toReview.get(position).getSpeedMap().getS() + "节");

        return convertView;
    }

    class ViewHolder {
        private ImageView live_image;
        private TextView live_chapter;
        private TextView title;
        private TextView price;
        private TextView people_number;
    }
}
