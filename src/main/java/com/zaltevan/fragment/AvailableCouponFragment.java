/*
 * Shows only the shared discount-list layout. initComponent, initData and addListener are all
 * empty, so no request is ever made and the list keeps its empty state. Its view fields are
 * neither set nor read by this class's own methods.
 */
package com.zaltevan.fragment;

import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.base.BaseFragment;
import com.zaltevan.eduapp.R;
import com.zaltevan.widget.NoScrollListView;

/**
 * The available coupons, a tab of CouponFragment. The app keeps none, so the list shows its empty
 * layout (fragment_discount_list, shared by the six coupon and voucher lists).
 */
public class AvailableCouponFragment extends BaseFragment {
    SwipeToLoadLayout swipeToLoadLayout;
    NoScrollListView listView;
    LinearLayout nullLayout;

    @Override
    protected int initContentView() {
        return R.layout.fragment_discount_list;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
    }
}
