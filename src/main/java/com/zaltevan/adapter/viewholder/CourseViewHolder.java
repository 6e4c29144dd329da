/*
 * Holds public references to a course row's two image views and five text views. It has no
 * methods, so callers assign and read the fields directly.
 */
package com.zaltevan.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

public class CourseViewHolder {
    
    public ImageView courseImage;
    
    public TextView courseName;
    
    public TextView kpointName;
    
    public TextView coursePlayTime;
    
    public TextView coursePlayNum;
    
    public TextView coursePrice;
    
    public ImageView courseFree;
}
