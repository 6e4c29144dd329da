/*
 * Binds VoucherFragment's three tab groups, each a text label, an indicator view and a clickable
 * layout, plus the FrameLayout that holds the list. Each clickable layout gets a debounced
 * listener that forwards to the fragment's onViewClicked, so the fragment tells the tabs apart by
 * the clicked view's id. The raw clickable views are also kept in this binder's fields so unbind
 * can detach their listeners after the fragment's own fields have been nulled.
 */
package com.zaltevan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevan.eduapp.R;

public class VoucherFragment_ViewBinding implements Unbinder {
  private VoucherFragment target;

  /**
   * Stored apart from target.availableCouponLayout because unbind nulls the fragment's field
   * before removing the click listener.
   */
  private View availableCouponLayoutView;

  private View usedCouponLayoutView;

  private View pastCouponLayoutView;

  @UiThread
  public VoucherFragment_ViewBinding(final VoucherFragment target, View source) {
    this.target = target;

    // Reused for each clickable layout: it is found once as a plain View, then cast, so the field,
    // the stored reference and the listener all share one instance.
    View view;
    target.availableText = Utils.findRequiredViewAsType(source, R.id.available_text, "field 'availableText'", TextView.class);
    target.availableView = Utils.findRequiredView(source, R.id.available_view, "field 'availableView'");
    view = Utils.findRequiredView(source, R.id.available_coupon_layout, "field 'availableCouponLayout' and method 'onViewClicked'");
    target.availableCouponLayout = Utils.castView(view, R.id.available_coupon_layout, "field 'availableCouponLayout'", LinearLayout.class);
    availableCouponLayoutView = view;
    // DebouncingOnClickListener filters rapid repeated clicks; the anonymous class captures
    // target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.usedText = Utils.findRequiredViewAsType(source, R.id.used_text, "field 'usedText'", TextView.class);
    target.usedView = Utils.findRequiredView(source, R.id.used_view, "field 'usedView'");
    view = Utils.findRequiredView(source, R.id.used_coupon_layout, "field 'usedCouponLayout' and method 'onViewClicked'");
    target.usedCouponLayout = Utils.castView(view, R.id.used_coupon_layout, "field 'usedCouponLayout'", LinearLayout.class);
    usedCouponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pastText = Utils.findRequiredViewAsType(source, R.id.past_text, "field 'pastText'", TextView.class);
    target.pastView = Utils.findRequiredView(source, R.id.past_view, "field 'pastView'");
    view = Utils.findRequiredView(source, R.id.past_coupon_layout, "field 'pastCouponLayout' and method 'onViewClicked'");
    target.pastCouponLayout = Utils.castView(view, R.id.past_coupon_layout, "field 'pastCouponLayout'", LinearLayout.class);
    pastCouponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the three tab layouts, the container gets no click listener and is only stored.
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.voucher_fra, "field 'listContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.availableText = null;
    target.availableView = null;
    target.availableCouponLayout = null;
    target.usedText = null;
    target.usedView = null;
    target.usedCouponLayout = null;
    target.pastText = null;
    target.pastView = null;
    target.pastCouponLayout = null;
    target.listContainer = null;

    // Listeners are removed last, through the binder's own references, which are the only ones
    // left now that the fragment's fields are null.
    availableCouponLayoutView.setOnClickListener(null);
    availableCouponLayoutView = null;
    usedCouponLayoutView.setOnClickListener(null);
    usedCouponLayoutView = null;
    pastCouponLayoutView.setOnClickListener(null);
    pastCouponLayoutView = null;
  }
}
