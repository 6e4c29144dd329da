/*
 * Binds news EntityPublic items to item_info rows. An InfoViewHolder in each row's tag lets
 * recycled rows skip their view lookups. Each bind loads the picture from Address.IMAGE_NET joined
 * with its path and shows the title and day.
 */
package com.zaltevan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zaltevan.adapter.viewholder.InfoViewHolder;
import com.zaltevan.base.BaseAdapter;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.GlideUtil;

import java.util.List;

/**
 * News rows: picture, title and day, as the home news list shows them.
 */
public class InfoListAdapter extends BaseAdapter<EntityPublic> {

    public InfoListAdapter(Context context, List<EntityPublic> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InfoViewHolder holder;
        // Only a new row is inflated and looked up; a recycled row reuses the holder stored in its
        // tag.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_info, parent, false);
            holder = new InfoViewHolder();
            holder.articleImage = convertView.findViewById(R.id.article_image);
            holder.articleTitle = convertView.findViewById(R.id.article_title);
            holder.articleTime = convertView.findViewById(R.id.article_time);
            convertView.setTag(holder);
        } else {
            holder = (InfoViewHolder) convertView.getTag();
        }
        EntityPublic article = getItem(position);
        GlideUtil.loadImage(getContext(), Address.IMAGE_NET + article.getPicture(), holder.articleImage);
        holder.articleTitle.setText(article.getTitle());
        // Keeps the first 10 characters, the date part of a timestamp: "2018-05-01 08:00:00"
        // becomes "2018-05-01". An update time that is null or shorter than 10 characters throws.
        holder.articleTime.setText(article.getUpdateTime().substring(0, 10));
        return convertView;
    }
}
