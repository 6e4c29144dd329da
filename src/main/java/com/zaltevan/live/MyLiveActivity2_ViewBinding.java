/*
 * Binds six views of MyLiveActivity2 and routes clicks on the back layout to its onViewClicked.
 * The one-argument constructor uses the window's decor view as the search root, so it can only
 * find views once the activity's content view is in place. Calling unbind nulls the activity's
 * view fields, then detaches the click listener through the binder's own stored reference.
 */
package com.zaltevan.live;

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
import com.zaltevan.eduapp.R;

public class MyLiveActivity2_ViewBinding implements Unbinder {
  private MyLiveActivity2 target;

  private View backLayoutView;

  @UiThread
  public MyLiveActivity2_ViewBinding(MyLiveActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLiveActivity2_ViewBinding(final MyLiveActivity2 target, View source) {
    this.target = target;

    View view;
    // back_layout is both a field and a click target, so it is found once as a View, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining lookup throws at bind time if the id is missing or the view is not of the
    // stated class.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recordListView'", RecyclerView.class);
    target.isShowText = Utils.findRequiredViewAsType(source, R.id.isShow_text, "field 'isShowText'", TextView.class);
    target.myCourseIsShow = Utils.findRequiredViewAsType(source, R.id.myCourse_isShow, "field 'myCourseIsShow'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLiveActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.recordListView = null;
    target.isShowText = null;
    target.myCourseIsShow = null;
    target.swipeToLoadLayout = null;

    // The listener is removed through backLayoutView because target.backLayout was nulled just
    // above, and the listener holds a reference to the activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
