/*
 * Binds three views of the inflated AvailableCouponFragment layout into that fragment's fields,
 * looking each up by id and checking its type, and later releases them. Construct the binding with
 * the inflated root as source, then call unbind() exactly once when the fragment's views go away.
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

public class AvailableCouponFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields get filled; set to null by unbind() so that a second call can
   * be detected.
   */
  private AvailableCouponFragment target;

  @UiThread
  public AvailableCouponFragment_ViewBinding(AvailableCouponFragment target, View source) {
    this.target = target;

    // The quoted description goes into the exception Butter Knife throws when the id is missing or
    // the view has the wrong type, so binding fails at once instead of leaving a null field.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.record_list_view, "field 'listView'", NoScrollListView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableCouponFragment target = this.target;
    // Calling unbind() a second time fails here instead of silently writing to a fragment that is
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.listView = null;
    target.nullLayout = null;
  }
}
