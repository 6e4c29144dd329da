/*
 * Public references to a row's image, five text views and two generic views. There is no logic
 * here, so callers populate and read the fields.
 */
package com.zaltevan.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MyLiveViewHolder {

    public ImageView cours_image;
    
    public TextView name;

    public TextView content;

    public TextView teacher;
    
    public TextView time;

    public TextView chapter;

    public View view_one;
    
    public View view_two;
}
