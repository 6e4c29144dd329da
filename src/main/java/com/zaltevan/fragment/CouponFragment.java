/*
 * Tab host for the coupon lists. initData opens the available tab, and onViewClicked maps each tab
 * layout's id to a new list fragment. Every switch goes through show, which recolors all three
 * titles, moves the underline and replaces whatever sits in coupon_rel, so a tab's list is rebuilt
 * each time it is picked.
 */
package com.zaltevan.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltevan.base.BaseFragment;
import com.zaltevan.eduapp.R;

/**
 * The user's coupons in three tabs, available, used and past: each tab puts its list in coupon_rel, the
 * available one first.
 */
public class CouponFragment extends BaseFragment {
    TextView availableText;
    View availableView;
    LinearLayout availableCouponLayout;
    TextView usedText;
    View usedView;
    LinearLayout usedCouponLayout;
    TextView pastText;
    View pastView;
    LinearLayout pastCouponLayout;
    RelativeLayout listContainer;

    @Override
    protected int initContentView() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initData() {
        show(new AvailableCouponFragment(), availableText, availableView);
    }

    @Override
    protected void addListener() {
    }

    /**
     * Ids other than the three tab layouts fall through and change nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.available_coupon_layout:
                show(new AvailableCouponFragment(), availableText, availableView);
                break;
            case R.id.used_coupon_layout:
                show(new UsedCouponFragment(), usedText, usedView);
                break;
            case R.id.past_coupon_layout:
                show(new PastCouponFragment(), pastText, pastView);
                break;
        }
    }

    /** Puts the list in coupon_rel; its tab gets color_main and its underline, the others color_33. */
    private void show(Fragment fragment, TextView text, View line) {
        // All three titles are reset on every call, so only the tab passed in stays highlighted,
        // even after a repeated tap.
        for (TextView t : new TextView[]{availableText, usedText, pastText}) {
            t.setTextColor(getResources().getColor(t == text ? R.color.color_main : R.color.color_33));
        }
        for (View v : new View[]{availableView, usedView, pastView}) {
            // INVISIBLE rather than GONE keeps each underline's space, so the tab row does not
            // shift.
            v.setVisibility(v == line ? View.VISIBLE : View.INVISIBLE);
        }
        // replace removes the previous child list. commit is asynchronous, so the new list appears
        // after the current main-thread work ends.
        getChildFragmentManager().beginTransaction().replace(R.id.coupon_rel, fragment).commit();
    }
}
