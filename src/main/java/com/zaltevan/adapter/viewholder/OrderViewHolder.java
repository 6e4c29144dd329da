/*
 * Holds an order row's views as public fields: a NoScrollListView, four text views, an image view
 * and a LinearLayout. It has no behavior, so callers assign and read them directly.
 */
package com.zaltevan.adapter.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltevan.widget.NoScrollListView;

public class OrderViewHolder {
    public NoScrollListView listView;
    
    public TextView orderNumber;
    
    public TextView orderTime;
    
    public TextView amountText;
    
    public TextView orderstatus;
    
    public ImageView goPay;
    
    public LinearLayout undetermined_text;
}
