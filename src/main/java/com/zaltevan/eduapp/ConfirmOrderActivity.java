/*
 * Order confirmation for one course. initData reads the EntityCourse from the "course" extra,
 * fills the image, name, view count and price, and preselects Alipay. The two pay rows switch the
 * visible select mark through choosePayWay, and back finishes. The current price appears twice, as
 * total and as amount to pay, with no discount taken off.
 */
package com.zaltevan.eduapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltevan.base.BaseActivity;
import com.zaltevan.entity.EntityCourse;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.GlideUtil;

/**
 * Order form for the course in the extra "course": the course, the pay way, the coupon and the
 * price. Back closes it and the pay ways choose one; the app takes no payment, so the coupon and
 * the submit do nothing.
 */
public class ConfirmOrderActivity extends BaseActivity {
    LinearLayout backLayout;
    TextView titleText;
    ImageView courseImage;
    TextView courseName;
    TextView playNum;
    ImageView alipaySelect;
    LinearLayout alipayLayout;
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
    TextView realityPrice;
    TextView submitOrder;

    @Override
    protected int initContentView() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initData() {
        // The "course" extra is required: without it the cast gives null and the next line throws.
        EntityCourse course = (EntityCourse) getIntent().getSerializableExtra("course");
        // The logo path is relative, so it is appended to Address.IMAGE_NET.
        GlideUtil.loadImage(this, Address.IMAGE_NET + course.getMobileLogo(), courseImage);
        courseName.setText(course.getName());
        // The view count is followed by "人学习", so 120 becomes "120人学习".
        playNum.setText(course.getPageViewcount() + "人学习");
        zongPrice.setText("￥" + course.getCurrentprice());
        // Same value as the total, since no coupon is taken off.
        realityPrice.setText("￥" + course.getCurrentprice());
        // Alipay is the choice shown when the screen opens.
        choosePayWay(true);
    }

    /** Shows the select mark of Alipay or of WeChat pay, and hides the other. */
    private void choosePayWay(boolean alipay) {
        // INVISIBLE rather than GONE keeps the marks' space, so the rows do not shift when the
        // choice changes.
        alipaySelect.setVisibility(alipay ? View.VISIBLE : View.INVISIBLE);
        wxpaySelect.setVisibility(alipay ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void addListener() {
    }

    /**
     * Only back and the two pay rows are handled; other clicks do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.alipay_layout:
                choosePayWay(true);
                break;
            case R.id.wxpay_layout:
                choosePayWay(false);
                break;
        }
    }
}
