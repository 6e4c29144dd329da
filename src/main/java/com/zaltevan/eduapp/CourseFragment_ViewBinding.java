/*
 * Binds a CourseFragment's views, given the root view the caller passes in, to the fragment's
 * fields and attaches four click listeners. One listener calls search() with no argument. Three
 * listeners on views that get no field of their own call onClick(View). Two fixed-order lists of
 * three text views and three image views are built here for the fragment to index. unbind nulls
 * the fragment's fields and detaches the four listeners, whose views are held in private fields
 * for that purpose.
 */
package com.zaltevan.eduapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.widget.NoScrollListView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CourseFragment_ViewBinding implements Unbinder {
  /**
   * Valid between construction and unbind; unbind uses null to detect a repeated call.
   */
  private CourseFragment target;

  private View courseSearchView;

  private View subjectLayoutView;

  private View teacherLayoutView;

  private View sortLayoutView;

  /**
   * The caller must pass the root to search, for example the fragment's inflated view, since this
   * class takes no window to search from.
   */
  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.course_search, "field 'courseSearch' and method 'search'");
    target.courseSearch = Utils.castView(view, R.id.course_search, "field 'courseSearch'", ImageView.class);
    courseSearchView = view;
    // search() takes no view, so the clicked view is dropped. Repeat clicks before the debouncer
    // resets on the main thread are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.courseListView = Utils.findRequiredViewAsType(source, R.id.course_list_view, "field 'courseListView'", NoScrollListView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tagFlowLayout'", TagFlowLayout.class);
    // These three layouts are needed only for their listeners, so they are stored here for unbind
    // but not assigned to any fragment field.
    view = Utils.findRequiredView(source, R.id.subject_layout, "method 'onClick'");
    subjectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_layout, "method 'onClick'");
    teacherLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_layout, "method 'onClick'");
    sortLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Element order is fixed: index 0 is subject_text, 1 teacher_text and 2 sort_text. The image
    // list below follows the same order, so index i in both lists refers to one filter group.
    target.textViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.subject_text, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teacher_text, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sort_text, "field 'textViewList'", TextView.class));
    target.imageViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.subject_image, "field 'imageViewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.teacher_image, "field 'imageViewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.sort_image, "field 'imageViewList'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.courseSearch = null;
    target.courseListView = null;
    target.tagFlowLayout = null;
    // Only the list references are cleared; the lists themselves are not emptied.
    target.textViewList = null;
    target.imageViewList = null;

    // The listeners capture the fragment, so removing them stops these views from keeping it
    // reachable after unbind.
    courseSearchView.setOnClickListener(null);
    courseSearchView = null;
    subjectLayoutView.setOnClickListener(null);
    subjectLayoutView = null;
    teacherLayoutView.setOnClickListener(null);
    teacherLayoutView = null;
    sortLayoutView.setOnClickListener(null);
    sortLayoutView = null;
  }
}
