/*
 * A plain field holder with no behavior; callers fill and read its four public view references
 * directly.
 */
package com.zaltevan.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

public class CommentViewHolder {
    public ImageView userHead; // 用户头像

    public TextView userName; // 评论的用户名

    public TextView content; // 评论的内容

    public TextView time; // 评论的时间
}
