/*
 * Shows the confirm-order layout for a set of courses, with fields for the course list, both pay
 * ways, the coupon and the prices. Of the taps that reach onViewClicked, only back is acted on,
 * and it closes the screen.
 */
package com.zaltevan.eduapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltevan.base.BaseActivity;
import com.zaltevan.widget.NoScrollListView;

/**
 * Order form for several courses: their list, the pay way, the coupon and the price.
 * Back closes it; the app takes no payment, so the pay ways, the coupon and the submit do nothing.
 */
public class PaymentConfirmOrderActivity extends BaseActivity {
    LinearLayout backLayout;
    TextView titleText;
    NoScrollListView paymentCourseListView;
    ImageView alipaySelect;
    LinearLayout alipayLayout;
    View viewPay;
    ImageView wxpaySelect;
    LinearLayout wxpayLayout;
    TextView Payment;
    TextView zongPrice;
    LinearLayout total;
    TextView couponText;
    LinearLayout couponLayout;
    TextView realityPrice;
    TextView submitOrder;

    @Override
    protected int initContentView() {
        return R.layout.activity_payment_confirm_order;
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
     * Dispatches on the tapped view's id. Any id other than back_layout falls through the switch
     * and is ignored, so a new button needs its own case here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }
}
