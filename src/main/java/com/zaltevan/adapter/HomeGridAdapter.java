/*
 * Feeds a grid of course cards from the list kept by BaseAdapter and shows at most eight entries.
 * getView inflates item_home_course_live once for each row that has no recycled view. It caches
 * the child views in a Viewholder stored as the row's tag. It then fills the image, course name,
 * first teacher's name and view count, and always hides the live label.
 */
package com.zaltevan.adapter;

import android.content.Context;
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

public class HomeGridAdapter extends BaseAdapter<EntityPublic> {

    public HomeGridAdapter(Context context, List<EntityPublic> mList) {
        super(context, mList);
    }

    @Override
    public int getCount() {
        // Caps the grid at eight cells: a list of twelve reports 8 and a list of five reports 5.
        // getView is only asked for positions below this count.
        int size = getList().size();
        if (size > 8) {
            return 8;
        } else {
            return size;
        }
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Viewholder viewHolder;
        // A null convertView means there is no recycled row to reuse. The layout is inflated and
        // its views found once, then kept in the tag so later rebinds skip findViewById.
        if (convertView == null) {
            viewHolder = new Viewholder();
            
            convertView = getLayoutInflater()
                    .inflate(R.layout.item_home_course_live,
                        null);
            
            viewHolder.ivCourse = (ImageView) convertView
                    .findViewById(R.id.iv_CL_courseImage);

            viewHolder.tvCourseName = (TextView) convertView
                    .findViewById(R.id.tv_CL_course_Name);

            viewHolder.tvStudyName = (TextView) convertView
                    .findViewById(R.id.tv_CL_study_name);

            viewHolder.tvStudyCount = (TextView) convertView
                    .findViewById(R.id.tv_CL_study_count);
            
            viewHolder.tvLiveing = (TextView) convertView
                    .findViewById(R.id.tv_CL_live);
            
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Viewholder) convertView.getTag();
        }
        EntityPublic entity = getList().get(position);
        GlideUtil.loadImage(getContext(),Address.IMAGE_NET + entity.getMobileLogo(),viewHolder.ivCourse);
        viewHolder.tvCourseName.setText(entity.getCourseName());
        // Needs at least one teacher in the entity's list; an empty list throws here.
        viewHolder.tvStudyName.setText(entity.getTeacherList().get(0).getName());
        int studyCount = entity.getPageViewcount();
        // Counts above 10000 are shown in units of ten thousand using integer division. 25000
        // gives "2w" and 19999 gives "1w", while exactly 10000 fails the test and is shown in
        // full.
        if (studyCount > 10000) {
            viewHolder.tvStudyCount.setText(studyCount/10000 +"w人学习");
        } else {
            viewHolder.tvStudyCount.setText(studyCount + "人学习");
        }
        viewHolder.tvLiveing.setVisibility(View.GONE);
        
        return convertView;
    }
    
    static class Viewholder{
        ImageView ivCourse;
        TextView tvCourseName;
        TextView tvStudyName;
        TextView tvStudyCount;
        TextView tvLiveing;
    }

}
