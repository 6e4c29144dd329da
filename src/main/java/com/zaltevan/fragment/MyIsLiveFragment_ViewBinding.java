/*
 * Binds the list view, swipe-to-load container and text view of MyIsLiveFragment from an inflated
 * layout, and clears them in unbind. No listeners are wired, so unbind only nulls the three
 * fields.
 */
package com.zaltevan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.eduapp.R;
import com.zaltevan.widget.NoScrollListView;

public class MyIsLiveFragment_ViewBinding implements Unbinder {
  private MyIsLiveFragment target;

  @UiThread
  public MyIsLiveFragment_ViewBinding(MyIsLiveFragment target, View source) {
    this.target = target;

    // Throws if any of these ids is missing or has another view type; the quoted text names the
    // field in the error.
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_list_view, "field 'recordListView'", NoScrollListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIsLiveFragment target = this.target;
    // A second unbind call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordListView = null;
    target.swipeToLoadLayout = null;
    target.nullText = null;
  }
}
