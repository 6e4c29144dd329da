/*
 * Binds the review fragment's three view fields to views found by id in its inflated layout, and
 * clears them again in unbind. The constructor fails if a view with one of these ids is missing or
 * has another type. unbind may run only once per binding.
 */
package com.zaltevan.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.eduapp.R;
import com.zaltevan.widget.NoScrollListView;

public class LiveToReviewFragment_ViewBinding implements Unbinder {
  private LiveToReviewFragment target;

  @UiThread
  public LiveToReviewFragment_ViewBinding(LiveToReviewFragment target, View source) {
    this.target = target;

    target.liveList = Utils.findRequiredViewAsType(source, R.id.live_list, "field 'liveList'", NoScrollListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveToReviewFragment target = this.target;
    // A second unbind finds the target already released and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the binding keeps no reference to the
    // fragment afterwards.
    this.target = null;

    target.liveList = null;
    target.swipeToLoadLayout = null;
    target.nullText = null;
  }
}
