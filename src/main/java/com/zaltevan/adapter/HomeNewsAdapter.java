/*
 * Binds a RecyclerView of news items; each row shows the title, picture, a shortened update time
 * and the type name. Tapping a row copies several fields of the item into a new EntityCourse. It
 * then opens IndustryInformationDetailsActivity with that object, the title, the id and a fixed
 * "from" value naming this adapter.
 */
package com.zaltevan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltevan.eduapp.IndustryInformationDetailsActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityCourse;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsAdapter extends RecyclerView.Adapter<HomeNewsAdapter.ViewHolder> {
    private List<EntityPublic> entityPublics = new ArrayList<EntityPublic>();
    private Context mContext;
    public HomeNewsAdapter(Context context, List<EntityPublic> entityPublics) {
        mContext = context;
        this.entityPublics = entityPublics;
    }
    /**
     * Finds the row's child views once per created holder, so onBindViewHolder only fills in
     * content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvFrom;
        TextView tvName;
        TextView tvTime;
        ImageView iv;
        LinearLayout ll;
        public ViewHolder(View itemView) {
            super(itemView);
            tvFrom = (TextView) itemView.findViewById(R.id.tv_item_news_from);
            tvName = (TextView) itemView.findViewById(R.id.tv_item_news_name);
            tvTime=(TextView) itemView.findViewById(R.id.tv_item_news_time);
            iv = (ImageView) itemView.findViewById(R.id.iv_item_news_iv);
            ll= (LinearLayout) itemView.findViewById(R.id.ll_item_new);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //将布局加载进Holder，注意Holder类的类型
        View v= LayoutInflater.from(mContext).inflate(R.layout.item_news_list,null);
        return new ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final EntityPublic entityPublic=entityPublics.get(position);
        holder.tvName.setText(entityPublic.getTitle());
        GlideUtil.loadImage(mContext, Address.IMAGE_NET + entityPublic.getPicture(), holder.iv);
        // Keeps the first ten characters of the update time. A null string, or one shorter than
        // ten characters, throws during binding.
        holder.tvTime.setText(entityPublic.getUpdateTime().substring(0, 10));
        holder.tvFrom.setText(entityPublic.getTypeName());
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The copy is built when the row is tapped, not when it is bound, so it carries
                // the captured entity's field values as they are at click time. Passing it through
                // putExtra needs EntityCourse to be Serializable or Parcelable.
                EntityCourse entity = new EntityCourse();
                entity.setName(entityPublic.getName());
                entity.setId(entityPublic.getId());
                entity.setContext(entityPublic.getContext());
                entity.setMobileLogo(entityPublic.getMobileLogo());
                entity.setDescription(entityPublic.getDescription());
                entity.setTitle(entityPublic.getTitle());
                entity.setPicture(entityPublic.getPicture());
                Intent intent = new Intent(mContext, IndustryInformationDetailsActivity.class);
                // Title and id are read from the list at the position captured at bind time. The
                // same values also travel inside the copied entity.
                intent.putExtra("informationTitle", entityPublics.get(position).getTitle());
                intent.putExtra("id", entityPublics.get(position).getId());
                intent.putExtra("entity", entity);
                intent.putExtra("from","HomeNewsAdapter");
                mContext.startActivity(intent);
            }
        });

    }
    @Override
    public int getItemCount() {
        return entityPublics.size();
    }

}
