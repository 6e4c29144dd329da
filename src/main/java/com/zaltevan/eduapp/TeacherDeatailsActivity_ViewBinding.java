/*
 * Binds the teacher details screen: the header, the teacher's image, name, title and description
 * views, and the RecyclerView with its swipe-to-load container and load-more indicators. Taps on
 * backLayout and openContent both go to onViewClicked with the tapped View. unbind nulls all
 * fifteen fields and removes the two listeners, and throws if called again.
 */
package com.zaltevan.eduapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public class TeacherDeatailsActivity_ViewBinding implements Unbinder {
  private TeacherDeatailsActivity target;

  private View backLayoutView;

  private View openContentView;

  @UiThread
  public TeacherDeatailsActivity_ViewBinding(TeacherDeatailsActivity target) {
    // Searches the whole window from its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDeatailsActivity_ViewBinding(final TeacherDeatailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when back_layout is absent, and castView throws when it is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.teacherImage = Utils.findRequiredViewAsType(source, R.id.teacher_image, "field 'teacherImage'", ImageView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.teacherTitle = Utils.findRequiredViewAsType(source, R.id.teacher_title, "field 'teacherTitle'", TextView.class);
    // openContent is an ImageView with its own listener; since both clickable views share
    // onViewClicked, that method must tell them apart by its argument.
    view = Utils.findRequiredView(source, R.id.open_content, "field 'openContent' and method 'onViewClicked'");
    target.openContent = Utils.castView(view, R.id.open_content, "field 'openContent'", ImageView.class);
    openContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teacherJianjie = Utils.findRequiredViewAsType(source, R.id.teacher_jianjie, "field 'teacherJianjie'", TextView.class);
    target.teacherContent = Utils.findRequiredViewAsType(source, R.id.teacher_content, "field 'teacherContent'", TextView.class);
    // teacherContentMore is bound without a listener, unlike openContent.
    target.teacherContentMore = Utils.findRequiredViewAsType(source, R.id.teacher_content_more, "field 'teacherContentMore'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    // The list and its loading views are bound by id only; none of them gets a listener here.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDeatailsActivity target = this.target;
    // Throws on a second call, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.teacherImage = null;
    target.teacherName = null;
    target.teacherTitle = null;
    target.openContent = null;
    target.teacherJianjie = null;
    target.teacherContent = null;
    target.teacherContentMore = null;
    target.textView2 = null;
    target.swipeTarget = null;
    target.progressbar = null;
    target.ivSuccess = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;

    // Listeners are removed through the saved Views because the target fields are already null.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    openContentView.setOnClickListener(null);
    openContentView = null;
  }
}
