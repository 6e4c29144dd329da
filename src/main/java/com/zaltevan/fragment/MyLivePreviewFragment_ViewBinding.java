/*
 * Binds the list view, swipe-to-load container and text view of MyLivePreviewFragment from an
 * inflated layout, and releases them in unbind. No click listeners are set up here, so unbinding
 * only nulls the three fields.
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

public class MyLivePreviewFragment_ViewBinding implements Unbinder {
  private MyLivePreviewFragment target;

  @UiThread
  public MyLivePreviewFragment_ViewBinding(MyLivePreviewFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type; the quoted text names
    // the field in the error.
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_list_view, "field 'recordListView'", NoScrollListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLivePreviewFragment target = this.target;
    // target is null only after a previous unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordListView = null;
    target.swipeToLoadLayout = null;
    target.nullText = null;
  }
}
