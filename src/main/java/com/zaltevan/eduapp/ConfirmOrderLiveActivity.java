/*
 * Order form for a live course that fills in no data: initData and addListener do nothing, and
 * onViewClicked only finishes on back. Its fields match ConfirmOrderActivity's, plus extra divider
 * views.
 */
package com.zaltevan.eduapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltevan.base.BaseActivity;

/**
 * Order form for one live course: the course, the pay way, the coupon and the price.
 * Back closes it; the app takes no payment, so the pay ways, the coupon and the submit do nothing.
 */
public class ConfirmOrderLiveActivity extends BaseActivity {
    LinearLayout backLayout;
    TextView titleText;
    ImageView courseImage;
    TextView courseName;
    TextView playNum;
    ImageView alipaySelect;
    LinearLayout alipayLayout;
    View viewPay;
    ImageView wxpaySelect;
    LinearLayout wxpayLayout;
    TextView Payment;
    TextView zongPrice;
    LinearLayout total;
    View viewOne;
    LinearLayout couponCancel;
    TextView couponText;
    LinearLayout couponLayout;
    RelativeLayout couponZongLayout;
    View viewTwo;
    TextView realityPrice;
    TextView submitOrder;

    @Override
    protected int initContentView() {
        // Uses its own layout, separate from the course order form's.
        return R.layout.activity_confirm_order_live;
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

    /**
     * Only back is handled, so clicks on the pay rows leave the select marks as the layout sets
     * them.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }
}
