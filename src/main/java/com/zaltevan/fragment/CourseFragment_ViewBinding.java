/*
 * Binds CourseFragment's search button, course list, tag layout and three filter tabs (subject,
 * teacher, sort). The search button calls search(), while the three tab layouts are bound only for
 * clicks, all routed to onClick(View) with the tapped layout. Each tab's label and icon are also
 * collected into two lists in the same tab order, so the fragment can address a tab's text and
 * image by one index. unbind() clears the fields and removes all four click listeners; call it
 * once.
 */
package com.zaltevan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.eduapp.R;
import com.zaltevan.widget.NoScrollListView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  /**
   * Four click targets are kept here; three of them have no field on the fragment, so these are
   * the only references unbind() can use to detach their listeners.
   */
  private View courseSearchView;

  private View subjectLayoutView;

  private View teacherLayoutView;

  private View sortLayoutView;

  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    View view;
    // The found view is reused both for the courseSearch field, cast to ImageView, and for the
    // search() click handler.
    view = Utils.findRequiredView(source, R.id.course_search, "field 'courseSearch' and method 'search'");
    target.courseSearch = Utils.castView(view, R.id.course_search, "field 'courseSearch'", ImageView.class);
    courseSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.courseListView = Utils.findRequiredViewAsType(source, R.id.course_list_view, "field 'courseListView'", NoScrollListView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tagFlowLayout'", TagFlowLayout.class);
    // The message names only the method because subject_layout is bound for clicks alone and is
    // never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.subject_layout, "method 'onClick'");
    subjectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the tapped layout, so the fragment must branch on its id to know which
        // of the three tabs was pressed.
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
    // Index order is fixed by the argument order: 0 is subject_text, 1 is teacher_text, 2 is
    // sort_text. imageViewList below uses the same order, so index 1 gives the teacher label and
    // the teacher icon together.
    target.textViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.subject_text, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teacher_text, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sort_text, "field 'textViewList'", TextView.class));
    // Each element must exist and be an ImageView, otherwise the constructor throws with the
    // shared field description.
    target.imageViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.subject_image, "field 'imageViewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.teacher_image, "field 'imageViewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.sort_image, "field 'imageViewList'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call fail at the check above.
    this.target = null;

    target.swipeToLoadLayout = null;
    target.courseSearch = null;
    target.courseListView = null;
    target.tagFlowLayout = null;
    // Only the list references are dropped; the views inside them stay attached to the layout.
    target.textViewList = null;
    target.imageViewList = null;

    // Listeners come off all four click targets, including the three tab layouts that were never
    // assigned to fragment fields.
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
