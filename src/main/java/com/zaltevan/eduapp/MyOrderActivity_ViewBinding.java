/*
 * Finds nine views under a root view, casts each and stores it in a MyOrderActivity's fields,
 * including two NoScrollListView lists and a SwipeToLoadLayout. Two of them, the back layout and
 * selectStatucLayout, get debouncing click listeners that both forward to the activity's
 * onViewClicked(View), so that method must tell them apart by view id. unbind clears every field
 * and both listeners and works once; a repeated call throws IllegalStateException.
 */
package com.zaltevan.eduapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.widget.NoScrollListView;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; null after unbind.
   */
  private MyOrderActivity target;

  /**
   * This field and the next keep the two clickable views so unbind can remove their listeners.
   */
  private View view2131230849;

  private View view2131231635;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Defaults the search root to the window's decor view; ButterKnife's lookups throw
    // IllegalStateException if any of the nine ids is missing there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    // castView and findRequiredViewAsType check that the found view is of the given class and
    // throw if it is not.
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_list_view, "field 'recordListView'", NoScrollListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.orderNullLayout = Utils.findRequiredViewAsType(source, R.id.order_null_layout, "field 'orderNullLayout'", LinearLayout.class);
    // statucLayout is bound without a listener; clicks are forwarded only through
    // selectStatucLayout below.
    target.statucLayout = Utils.findRequiredViewAsType(source, R.id.statucLayout, "field 'statucLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.selectStatucLayout, "field 'selectStatucLayout' and method 'onViewClicked'");
    target.selectStatucLayout = Utils.castView(view, R.id.selectStatucLayout, "field 'selectStatucLayout'", LinearLayout.class);
    view2131231635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.order_status_image, "field 'statusImage'", ImageView.class);
    target.statucListView = Utils.findRequiredViewAsType(source, R.id.statucListView, "field 'statucListView'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.orderStatus = null;
    target.recordListView = null;
    target.swipeToLoadLayout = null;
    target.orderNullLayout = null;
    target.statucLayout = null;
    target.selectStatucLayout = null;
    target.statusImage = null;
    target.statucListView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the activity.
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131231635.setOnClickListener(null);
    view2131231635 = null;
  }
}
