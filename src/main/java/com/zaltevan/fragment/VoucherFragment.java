/*
 * Switches between three voucher lists through one method. initData opens the available list, and
 * a tap on any of the three tab layouts calls show with a new list fragment plus that tab's title
 * and underline. show recolors all three titles, shows only the chosen underline and replaces
 * whatever child fragment is in the container, so only one list exists at a time. A new fragment
 * is made on every tap, even a tap on the current tab.
 */
package com.zaltevan.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltevan.base.BaseFragment;
import com.zaltevan.eduapp.R;

/**
 * The user's vouchers in three tabs, available, used and past: each tab puts its list in voucher_fra, the
 * available one first.
 */
public class VoucherFragment extends BaseFragment {
    TextView availableText;
    View availableView;
    LinearLayout availableCouponLayout;
    TextView usedText;
    View usedView;
    LinearLayout usedCouponLayout;
    TextView pastText;
    View pastView;
    LinearLayout pastCouponLayout;
    FrameLayout listContainer;

    @Override
    protected int initContentView() {
        return R.layout.fragment_voucher;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initData() {
        // Opening on the available tab gives the container a list as soon as the page loads.
        show(new AvailableVoucherFragment(), availableText, availableView);
    }

    @Override
    protected void addListener() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.available_coupon_layout:
                show(new AvailableVoucherFragment(), availableText, availableView);
                break;
            case R.id.used_coupon_layout:
                show(new UsedVoucherFragment(), usedText, usedView);
                break;
            case R.id.past_coupon_layout:
                show(new PastVoucherFragment(), pastText, pastView);
                break;
        }
    }

    /** Puts the list in voucher_fra; its tab gets color_main and its underline, the others color_33. */
    private void show(Fragment fragment, TextView text, View line) {
        // Titles are compared by identity, so the TextView that was passed gets color_main and the
        // other two get color_33.
        for (TextView t : new TextView[]{availableText, usedText, pastText}) {
            t.setTextColor(getResources().getColor(t == text ? R.color.color_main : R.color.color_33));
        }
        for (View v : new View[]{availableView, usedView, pastView}) {
            // INVISIBLE rather than GONE keeps the space of the hidden underlines, so the tab row
            // does not shift when the selection changes.
            v.setVisibility(v == line ? View.VISIBLE : View.INVISIBLE);
        }
        // replace removes the list fragment already in voucher_fra before adding this one.
        getChildFragmentManager().beginTransaction().replace(R.id.voucher_fra, fragment).commit();
    }
}
