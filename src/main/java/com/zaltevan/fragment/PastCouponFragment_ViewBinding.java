/*
 * Fills a PastCouponFragment's three view fields from its inflated layout and later clears them.
 * The constructor looks up each id under source and checks its view type; a missing view or a type
 * mismatch throws at bind time, with a message naming the field. Calling unbind drops the
 * fragment's view references and this binder's own reference to the fragment.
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

public class PastCouponFragment_ViewBinding implements Unbinder {
  private PastCouponFragment target;

  @UiThread
  public PastCouponFragment_ViewBinding(PastCouponFragment target, View source) {
    this.target = target;

    target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_list_view, "field 'recordListView'", NoScrollListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastCouponFragment target = this.target;
    // The fragment is copied into a local first so its fields can still be nulled after
    // this.target is cleared; a second unbind reaches this line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordListView = null;
    target.swipeToLoadLayout = null;
    target.nullLayout = null;
  }
}
