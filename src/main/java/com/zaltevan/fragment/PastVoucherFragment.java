/*
 * Supplies only the shared discount list layout, which the used and past coupon and voucher pages
 * also inflate. Component setup, data loading and listeners are all empty. The page therefore
 * shows that layout as inflated, and nothing is fetched or bound when it opens.
 */
package com.zaltevan.fragment;

import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.base.BaseFragment;
import com.zaltevan.eduapp.R;
import com.zaltevan.widget.NoScrollListView;

/**
 * The past vouchers, a tab of VoucherFragment. The app keeps none, so the list shows its empty layout.
 */
public class PastVoucherFragment extends BaseFragment {
    NoScrollListView recordListView;
    SwipeToLoadLayout swipeToLoadLayout;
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
