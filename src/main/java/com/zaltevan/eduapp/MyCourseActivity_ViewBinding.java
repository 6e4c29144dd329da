/*
 * Finds six views under a root view, casts them and stores them in a MyCourseActivity's fields. It
 * attaches a debouncing click listener only to the back layout, which forwards to the activity's
 * onViewClicked(View). unbind clears the fields and that listener and may run once; a second call
 * throws IllegalStateException.
 */
package com.zaltevan.eduapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  /**
   * Kept only so unbind can detach the back layout's listener.
   */
  private View view2131230849;

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs; a missing id makes the lookups below throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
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
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The RecyclerView field is bound to id swipe_target, not to an id that matches the field's
    // name.
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recordListView'", RecyclerView.class);
    target.isShowText = Utils.findRequiredViewAsType(source, R.id.isShow_text, "field 'isShowText'", TextView.class);
    target.myCourseIsShow = Utils.findRequiredViewAsType(source, R.id.myCourse_isShow, "field 'myCourseIsShow'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later unbind fails at the check above.
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.recordListView = null;
    target.isShowText = null;
    target.myCourseIsShow = null;
    target.swipeToLoadLayout = null;

    // Removing the listener drops the captured activity reference held through the back layout.
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
  }
}
