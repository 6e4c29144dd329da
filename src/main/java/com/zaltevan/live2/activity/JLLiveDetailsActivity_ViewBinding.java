/*
 * Connects the detail activity's annotated fields to views found under a root view, and routes
 * four clickable views to onViewClicked through debouncing listeners. The constructor finds and
 * casts each view, fails if one is missing or has the wrong type, and keeps the clickable views in
 * fields. unbind nulls every bound field, detaches each stored listener, and may run only once per
 * binding.
 */
package com.zaltevan.live2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevan.eduapp.R;

public class JLLiveDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what marks the bindings as cleared.
   */
  private JLLiveDetailsActivity target;

  /**
   * Each of these four fields holds a view that got a click listener, so unbind can detach it
   * later.
   */
  private View view2131230848;

  private View view2131231778;

  private View view2131231142;

  private View view2131230852;

  @UiThread
  public JLLiveDetailsActivity_ViewBinding(JLLiveDetailsActivity target) {
    // Binds against the window's decor view, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JLLiveDetailsActivity_ViewBinding(final JLLiveDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.liveBg = Utils.findRequiredViewAsType(source, R.id.live_bg, "field 'liveBg'", ImageView.class);
    // back_img serves both as a field and as a click source, so it is found once, then cast and
    // stored.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back_img, "field 'back'", ImageView.class);
    view2131230848 = view;
    // Routes clicks to onViewClicked through a debouncing listener, which folds rapid repeat
    // clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataText = Utils.findRequiredViewAsType(source, R.id.data_text, "field 'dataText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.oneLayout = Utils.findRequiredViewAsType(source, R.id.one_layout, "field 'oneLayout'", LinearLayout.class);
    target.liveTime = Utils.findRequiredViewAsType(source, R.id.live_time, "field 'liveTime'", TextView.class);
    target.twoLayout = Utils.findRequiredViewAsType(source, R.id.two_layout, "field 'twoLayout'", LinearLayout.class);
    target.todayLiveTv = Utils.findRequiredViewAsType(source, R.id.today_live_tv, "field 'todayLiveTv'", TextView.class);
    target.todayLiveLine = Utils.findRequiredView(source, R.id.today_live_line, "field 'todayLiveLine'");
    // The three tab rows follow the same pattern as back_img: cast into their field, stored for
    // unbind, and given the shared click handler.
    view = Utils.findRequiredView(source, R.id.today_live_layout, "field 'todayLiveLayout' and method 'onViewClicked'");
    target.todayLiveLayout = Utils.castView(view, R.id.today_live_layout, "field 'todayLiveLayout'", LinearLayout.class);
    view2131231778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.freeLiveTv = Utils.findRequiredViewAsType(source, R.id.free_live_tv, "field 'freeLiveTv'", TextView.class);
    target.freeLiveLine = Utils.findRequiredView(source, R.id.free_live_line, "field 'freeLiveLine'");
    view = Utils.findRequiredView(source, R.id.free_live_layout, "field 'freeLiveLayout' and method 'onViewClicked'");
    target.freeLiveLayout = Utils.castView(view, R.id.free_live_layout, "field 'freeLiveLayout'", LinearLayout.class);
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.beforeLiveTv = Utils.findRequiredViewAsType(source, R.id.before_live_tv, "field 'beforeLiveTv'", TextView.class);
    target.beforeLiveLine = Utils.findRequiredView(source, R.id.before_live_line, "field 'beforeLiveLine'");
    view = Utils.findRequiredView(source, R.id.before_live_layout, "field 'beforeLiveLayout' and method 'onViewClicked'");
    target.beforeLiveLayout = Utils.castView(view, R.id.before_live_layout, "field 'beforeLiveLayout'", LinearLayout.class);
    view2131230852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragment_layout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragment_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JLLiveDetailsActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveBg = null;
    target.back = null;
    target.dataText = null;
    target.timeText = null;
    target.oneLayout = null;
    target.liveTime = null;
    target.twoLayout = null;
    target.todayLiveTv = null;
    target.todayLiveLine = null;
    target.todayLiveLayout = null;
    target.freeLiveTv = null;
    target.freeLiveLine = null;
    target.freeLiveLayout = null;
    target.beforeLiveTv = null;
    target.beforeLiveLine = null;
    target.beforeLiveLayout = null;
    target.fragment_layout = null;

    // Detaching the listeners releases the anonymous classes that hold the activity, after which
    // the stored views are dropped.
    view2131230848.setOnClickListener(null);
    view2131230848 = null;
    view2131231778.setOnClickListener(null);
    view2131231778 = null;
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
  }
}
