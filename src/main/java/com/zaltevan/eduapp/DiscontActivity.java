/*
 * Shows the user's coupons and vouchers, opening on coupons. Each tab click builds a new fragment,
 * replaces whatever lin_pager holds and recolors the two tab texts. Back finishes the screen.
 */
package com.zaltevan.eduapp;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltevan.base.BaseActivity;
import com.zaltevan.fragment.CouponFragment;
import com.zaltevan.fragment.VoucherFragment;

/**
 * The user's coupons and vouchers: the two title tabs put CouponFragment or VoucherFragment in
 * lin_pager, coupons first.
 */
public class DiscontActivity extends BaseActivity {
    LinearLayout backLayout;
    RelativeLayout voucherLayout;
    RelativeLayout couponLayout;
    TextView voucherText;
    TextView couponText;
    LinearLayout titleCouponLayout;
    FrameLayout lin_pager;

    @Override
    protected int initContentView() {
        return R.layout.activity_discont;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initData() {
        // Coupons are the starting tab, so the coupon text gets the main color on open.
        show(new CouponFragment(), couponText, voucherText);
    }

    @Override
    protected void addListener() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.voucher_layout:
                // A new fragment on each click, so a tab's state is not kept across switches, and
                // clicking the current tab rebuilds it.
                show(new VoucherFragment(), voucherText, couponText);
                break;
            case R.id.coupon_layout:
                show(new CouponFragment(), couponText, voucherText);
                break;
        }
    }

    /** Puts the fragment in lin_pager; its tab gets color_main, the other color_33. */
    private void show(Fragment fragment, TextView selected, TextView other) {
        selected.setTextColor(getResources().getColor(R.color.color_main));
        other.setTextColor(getResources().getColor(R.color.color_33));
        // The replace is not added to the back stack, so the back key leaves the screen instead of
        // returning to the previous tab; commit schedules the change rather than running it at
        // once.
        getSupportFragmentManager().beginTransaction().replace(R.id.lin_pager, fragment).commit();
    }
}
