/*
 * Binds the record list, swipe container and empty-state layout of AvailableVoucherFragment from
 * an inflated view. It uses the same three layout ids as the coupon binding, so both fragments can
 * share one layout shape. unbind() clears these fields and may be called only once per binding.
 */
package com.zaltevan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.eduapp.R;
import com.zaltevan.widget.NoScrollListView;

public class AvailableVoucherFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind() can reach the fragment; cleared there so a repeated unbind is
   * caught.
   */
  private AvailableVoucherFragment target;

  @UiThread
  public AvailableVoucherFragment_ViewBinding(AvailableVoucherFragment target, View source) {
    this.target = target;

    // Lookup order has no effect; each id is resolved independently, and any missing one aborts
    // the constructor with an exception.
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_list_view, "field 'recordListView'", NoScrollListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableVoucherFragment target = this.target;
    // Null target means unbind() already ran, so the second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordListView = null;
    target.swipeToLoadLayout = null;
    target.nullLayout = null;
  }
}
