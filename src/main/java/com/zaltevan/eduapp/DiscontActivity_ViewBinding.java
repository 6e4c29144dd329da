/*
 * Binds seven views of a DiscontActivity layout to the activity's fields and sends clicks on three
 * of them to its onViewClicked(View). The constructor finds each required view by id under a root,
 * casts it to the field's type and assigns it. The three clickable views are also stored here so
 * that unbind can remove their listeners after clearing the activity's fields. Bind on the main
 * thread after the content view is set, and unbind once.
 */
package com.zaltevan.eduapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DiscontActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which uses that to reject a second call.
   */
  private DiscontActivity target;

  private View backLayoutView;

  private View voucherLayoutView;

  private View couponLayoutView;

  @UiThread
  public DiscontActivity_ViewBinding(DiscontActivity target) {
    // Searches the decor view, so this constructor fails unless the content view is already in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscontActivity_ViewBinding(final DiscontActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voucher_layout, "field 'voucherLayout' and method 'onViewClicked'");
    // voucher_layout must be a RelativeLayout here or castView fails. coupon_layout below has the
    // same requirement.
    target.voucherLayout = Utils.castView(view, R.id.voucher_layout, "field 'voucherLayout'", RelativeLayout.class);
    voucherLayoutView = view;
    // All three listeners forward the clicked view to one handler, and the debouncer drops repeat
    // clicks until it resets on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout' and method 'onViewClicked'");
    target.couponLayout = Utils.castView(view, R.id.coupon_layout, "field 'couponLayout'", RelativeLayout.class);
    couponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.voucherText = Utils.findRequiredViewAsType(source, R.id.voucher_text, "field 'voucherText'", TextView.class);
    target.couponText = Utils.findRequiredViewAsType(source, R.id.coupon_text, "field 'couponText'", TextView.class);
    target.titleCouponLayout = Utils.findRequiredViewAsType(source, R.id.title_coupon_layout, "field 'titleCouponLayout'", LinearLayout.class);
    target.lin_pager = Utils.findRequiredViewAsType(source, R.id.lin_pager, "field 'lin_pager'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscontActivity target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.voucherLayout = null;
    target.couponLayout = null;
    target.voucherText = null;
    target.couponText = null;
    target.titleCouponLayout = null;
    target.lin_pager = null;

    // Detaching the listeners drops their captured reference to the activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    voucherLayoutView.setOnClickListener(null);
    voucherLayoutView = null;
    couponLayoutView.setOnClickListener(null);
    couponLayoutView = null;
  }
}
