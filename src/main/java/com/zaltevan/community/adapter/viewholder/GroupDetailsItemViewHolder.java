/*
 * Holds the child views of one topic row in a group detail list so an adapter can fill them
 * without repeated lookups. The constructor resolves every view once from the inflated row by
 * resource id and keeps each in a public field, so binding code reads and writes these fields
 * directly.
 */
package com.zaltevan.community.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltevan.eduapp.R;
import com.zaltevan.widget.NineGridTestLayout;

public class GroupDetailsItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Grid container for the topic's images, found under the id layout_nine_grid rather than an id
     * matching the field name.
     */
    public NineGridTestLayout layout;
    public ImageView group_detail_topic_avatar;
    public TextView group_detail_topic_author_nickName;
    public TextView group_detail_topic_author_name;
    public TextView group_detail_topic_createTime;
    public TextView group_detail_topic_title;
    public TextView group_detail_topic_content;
    public TextView group_detail_topic_comment;
    public TextView group_detail_topic_praise;
    public TextView group_detail_topic_browse;
    /**
     * The three isDetail labels are plain TextViews; any showing or hiding based on topic flags is
     * left to whoever binds the row.
     */
    public TextView isDetailTop;
    public TextView isDetailEssence;
    public TextView isDetailFiery;
    /**
     * Root container of the row, looked up under the id alllayout.
     */
    public LinearLayout linearLayout;
    public GroupDetailsItemViewHolder(View itemView) {
        super(itemView);
        // A lookup returns null if the inflated layout lacks that id, and casting null succeeds,
        // so a missing view only fails when it is first used.
        layout = (NineGridTestLayout) itemView.findViewById(R.id.layout_nine_grid);
        group_detail_topic_avatar = (ImageView) itemView.findViewById(R.id.group_detail_topic_avatar);
        group_detail_topic_author_nickName = (TextView) itemView.findViewById(R.id.group_detail_topic_author_nickName);
        group_detail_topic_author_name = (TextView) itemView.findViewById(R.id.group_detail_topic_author_name);
        group_detail_topic_createTime = (TextView) itemView.findViewById(R.id.group_detail_topic_createTime);
        group_detail_topic_title = (TextView) itemView.findViewById(R.id.group_detail_topic_title);
        group_detail_topic_content = (TextView) itemView.findViewById(R.id.group_detail_topic_content);
        group_detail_topic_comment = (TextView) itemView.findViewById(R.id.group_detail_topic_comment);
        group_detail_topic_praise = (TextView) itemView.findViewById(R.id.group_detail_topic_praise);
        group_detail_topic_browse = (TextView) itemView.findViewById(R.id.group_detail_topic_browse);
        isDetailTop = (TextView) itemView.findViewById(R.id.isDetailTop);
        isDetailEssence = (TextView) itemView.findViewById(R.id.isDetailEssence);
        isDetailFiery = (TextView) itemView.findViewById(R.id.isDetailFiery);
        linearLayout = (LinearLayout) itemView.findViewById(R.id.alllayout);
    }
}
