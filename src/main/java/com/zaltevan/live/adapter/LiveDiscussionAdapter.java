/*
 * Fills one comment row per list entry, reusing recycled rows through a CommentViewHolder kept as
 * the view's tag. A new row is inflated and its four views are looked up once. A recycled row
 * takes its holder back from the tag. Every row then has all four fields rewritten from the entry
 * at its position, so nothing from the previous comment remains.
 */
package com.zaltevan.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zaltevan.adapter.viewholder.CommentViewHolder;
import com.zaltevan.base.BaseAdapter;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.GlideUtil;

import java.util.List;

/**
 * Comment rows of a live course: the writer's avatar and name, the text and its time.
 */
public class LiveDiscussionAdapter extends BaseAdapter<EntityPublic> {

    public LiveDiscussionAdapter(Context context, List<EntityPublic> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        if (convertView == null) {
            // Passing parent with attach set to false gives the row the list's layout params
            // without adding the view to the parent twice.
            convertView = getLayoutInflater().inflate(R.layout.item_live_discussion, parent, false);
            holder = new CommentViewHolder();
            holder.userHead = convertView.findViewById(R.id.user_head);
            holder.userName = convertView.findViewById(R.id.user_name);
            holder.content = convertView.findViewById(R.id.content);
            holder.time = convertView.findViewById(R.id.time);
            // The tag carries the holder to later reuse of this row, so findViewById runs only for
            // newly inflated rows.
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        EntityPublic comment = getList().get(position);
        // The avatar path is relative, so IMAGE_NET is put in front of it; the image is shown
        // cropped to a circle.
        GlideUtil.loadCircleImage(getContext(), Address.IMAGE_NET + comment.getAvatar(), holder.userHead);
        holder.userName.setText(comment.getShowname());
        // getContext on the entry holds the comment's text.
        holder.content.setText(comment.getContext());
        holder.time.setText(comment.getUpdateTime());
        return convertView;
    }
}
