/*
 * Holds an article row's image and three text views as public fields, with no behavior of its own.
 */
package com.zaltevan.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

public class InfoViewHolder {
    
    public ImageView articleImage;
    
    public TextView articleTitle;
    
    public TextView articleTime;
    
    public TextView articleNum;
}
