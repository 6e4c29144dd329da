/*
 * Wires the advertising activity's picture and timer views to its fields. The single-argument
 * constructor searches the window's decor view, so the layout must already be set.
 */
package com.zaltevan.eduapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ivBg and tvTime and routes taps on tvTime to onClick. unbind undoes both.
 */
public class StartAdvertisingActivity_ViewBinding implements Unbinder {
  private StartAdvertisingActivity target;

  private View tvTimeView;

  @UiThread
  public StartAdvertisingActivity_ViewBinding(StartAdvertisingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartAdvertisingActivity_ViewBinding(final StartAdvertisingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch surfaces at bind time.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Kept only so unbind can remove the listener after target.tvTime is nulled.
    tvTimeView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartAdvertisingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvTime = null;

    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
