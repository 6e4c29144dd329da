/*
 * Binds the list view, swipe-to-load container and text view of MyToReviewFragment from an
 * inflated layout, and clears them again in unbind. No listeners are attached, so unbind only has
 * to null the three fields.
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

public class MyToReviewFragment_ViewBinding implements Unbinder {
  private MyToReviewFragment target;

  @UiThread
  public MyToReviewFragment_ViewBinding(MyToReviewFragment target, View source) {
    this.target = target;

    // Throws when an id is missing or the view has a different type; the quoted text names the
    // field in the error.
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_list_view, "field 'recordListView'", NoScrollListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyToReviewFragment target = this.target;
    // Calling unbind twice fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordListView = null;
    target.swipeToLoadLayout = null;
    target.nullText = null;
  }
}
