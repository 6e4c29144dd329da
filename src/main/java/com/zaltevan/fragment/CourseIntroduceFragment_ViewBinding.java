/*
 * Binds the course-introduction fragment's views and click handlers from an inflated layout, and
 * undoes that binding. The constructor finds each required view, assigns it to a fragment field,
 * and wires four views to debounced listeners that call buyCourse, showOrHideWebView or onClick on
 * the fragment. Those four views are also kept here so unbind can detach their listeners, and
 * unbind may run only once.
 */
package com.zaltevan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevan.eduapp.R;
import com.zaltevan.widget.NoScrollListView;

public class CourseIntroduceFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private CourseIntroduceFragment target;

  /**
   * Holds the buy button so unbind can detach its listener; the three view fields below do the
   * same for the other clickable views.
   */
  private View view2131230877;

  private View view2131231537;

  private View view2131231834;

  private View view2131231833;

  @UiThread
  public CourseIntroduceFragment_ViewBinding(final CourseIntroduceFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.currentPrice = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'currentPrice'", TextView.class);
    target.sourcePrice = Utils.findRequiredViewAsType(source, R.id.course_price_two, "field 'sourcePrice'", TextView.class);
    // Found as a plain View first because it backs both a field and a click method, then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'buyCourse'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", Button.class);
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyCourse();
      }
    });
    target.freeImage = Utils.findRequiredViewAsType(source, R.id.free_image, "field 'freeImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pull_down_image, "field 'pullDownImage' and method 'showOrHideWebView'");
    target.pullDownImage = Utils.castView(view, R.id.pull_down_image, "field 'pullDownImage'", ImageView.class);
    view2131231537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHideWebView();
      }
    });
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.web_view_layout, "field 'webViewLayout'", LinearLayout.class);
    target.courseWebView = Utils.findRequiredViewAsType(source, R.id.course_webView, "field 'courseWebView'", WebView.class);
    target.teacherListView = Utils.findRequiredViewAsType(source, R.id.teacher_list_view, "field 'teacherListView'", NoScrollListView.class);
    // This view gets no field, only a listener. The voice and video views both call onClick, which
    // must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_course_introduce_voice, "method 'onClick'");
    view2131231834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_introduce_video, "method 'onClick'");
    view2131231833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseIntroduceFragment target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseName = null;
    target.currentPrice = null;
    target.sourcePrice = null;
    target.buyBtn = null;
    target.freeImage = null;
    target.pullDownImage = null;
    target.webViewLayout = null;
    target.courseWebView = null;
    target.teacherListView = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the fragment reachable.
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131231537.setOnClickListener(null);
    view2131231537 = null;
    view2131231834.setOnClickListener(null);
    view2131231834 = null;
    view2131231833.setOnClickListener(null);
    view2131231833 = null;
  }
}
