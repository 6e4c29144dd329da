/*
 * Holds a teacher row's image, name and position views as public fields.
 */
package com.zaltevan.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

public class TeacherViewHolder {
    public ImageView teacherImage;
    
    public TextView teacherName;
    
    public TextView teacherPosition;
}
