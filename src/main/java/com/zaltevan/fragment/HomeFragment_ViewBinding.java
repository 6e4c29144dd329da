/*
 * Binds the home fragment's views and its three "more" text links from an inflated layout, and
 * undoes that binding in unbind. Each required view is found in source and assigned to a fragment
 * field. The three links also get debounced listeners that forward to the fragment's single
 * onClick, and they are kept here so unbind can detach them. unbind may run only once.
 */
package com.zaltevan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.sliderlibrary.SliderLayout;
import com.zaltevan.eduapp.R;
import com.zaltevan.widget.NoScrollGridView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already released.
   */
  private HomeFragment target;

  private View view2131231849;

  private View view2131231850;

  private View view2131231851;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw, and the quoted text names the
    // field in the error.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.homeBannerLayout = Utils.findRequiredViewAsType(source, R.id.home_banner_layout, "field 'homeBannerLayout'", SliderLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_home_hotcourse_more, "field 'tvHotCourseMore' and method 'onClick'");
    target.tvHotCourseMore = Utils.castView(view, R.id.tv_home_hotcourse_more, "field 'tvHotCourseMore'", TextView.class);
    view2131231849 = view;
    // All three listeners call the same onClick, which must branch on the view it receives. Each
    // listener captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvHot = Utils.findRequiredViewAsType(source, R.id.NSG_home_hotcourse, "field 'gvHot'", NoScrollGridView.class);
    target.clNews = Utils.findRequiredViewAsType(source, R.id.NSG_home_news, "field 'clNews'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_live_more, "field 'tvLiveMore' and method 'onClick'");
    target.tvLiveMore = Utils.castView(view, R.id.tv_home_live_more, "field 'tvLiveMore'", TextView.class);
    view2131231850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_news_more, "field 'tvNewsMore' and method 'onClick'");
    target.tvNewsMore = Utils.castView(view, R.id.tv_home_news_more, "field 'tvNewsMore'", TextView.class);
    view2131231851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clLiv = Utils.findRequiredViewAsType(source, R.id.rl_home_live, "field 'clLiv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view hierarchy be freed even while the fragment object lives on.
    target.swipeToLoadLayout = null;
    target.homeBannerLayout = null;
    target.tvHotCourseMore = null;
    target.gvHot = null;
    target.clNews = null;
    target.tvLiveMore = null;
    target.tvNewsMore = null;
    target.clLiv = null;

    // Detaching the listeners drops their hold on target.
    view2131231849.setOnClickListener(null);
    view2131231849 = null;
    view2131231850.setOnClickListener(null);
    view2131231850 = null;
    view2131231851.setOnClickListener(null);
    view2131231851 = null;
  }
}
