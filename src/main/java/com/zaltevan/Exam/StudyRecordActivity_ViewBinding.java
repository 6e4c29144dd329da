/*
 * Binds StudyRecordActivity's fields to views in its layout and sends clicks on four layouts to
 * the activity's single onViewClicked handler. The constructor finds each view once, casts it to
 * the field's type and stores it on the activity. Unbind undoes this by nulling every field and
 * detaching the click listeners. Bind must come first, and unbind may run only once per binding,
 * because a second call finds the target already cleared and throws.
 */
package com.zaltevan.Exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.eduapp.R;
import com.zaltevan.widget.NoScrollListView;

public class StudyRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private StudyRecordActivity target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor; the three view fields
   * below serve the same purpose.
   */
  private View leftLayoutView;

  private View assessmentLayoutView;

  private View errorLayoutView;

  private View collectionLayoutView;

  @UiThread
  public StudyRecordActivity_ViewBinding(StudyRecordActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyRecordActivity_ViewBinding(final StudyRecordActivity target, View source) {
    this.target = target;

    View view;
    // If the view is absent or of another type, ButterKnife throws here with the quoted
    // description in the message, so binding fails at once instead of leaving a null field.
    target.sideMenu = Utils.findRequiredViewAsType(source, R.id.side_menu, "field 'sideMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    leftLayoutView = view;
    // All four clickable layouts share onViewClicked, which receives the clicked view and must
    // tell them apart by its id; the debouncing listener drops a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title id comes from com.just.library's R class, not this app's, so the layout must hold
    // a view with that library's id.
    target.title = Utils.findRequiredViewAsType(source, com.just.library.R.id.title, "field 'title'", TextView.class);
    target.studyRecordList = Utils.findRequiredViewAsType(source, R.id.studyRecordList, "field 'studyRecordList'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.assessment_layout, "field 'assessmentLayout' and method 'onViewClicked'");
    target.assessmentLayout = Utils.castView(view, R.id.assessment_layout, "field 'assessmentLayout'", LinearLayout.class);
    assessmentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recordImage = Utils.findRequiredViewAsType(source, R.id.record_image, "field 'recordImage'", ImageView.class);
    target.recordText = Utils.findRequiredViewAsType(source, R.id.record_text, "field 'recordText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout' and method 'onViewClicked'");
    target.errorLayout = Utils.castView(view, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    errorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_layout, "field 'collectionLayout' and method 'onViewClicked'");
    target.collectionLayout = Utils.castView(view, R.id.collection_layout, "field 'collectionLayout'", LinearLayout.class);
    collectionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyRecordActivity target = this.target;
    // Clearing this.target right after the check makes any second unbind throw rather than run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sideMenu = null;
    target.leftLayout = null;
    target.title = null;
    target.studyRecordList = null;
    target.assessmentLayout = null;
    target.recordImage = null;
    target.recordText = null;
    target.errorLayout = null;
    target.collectionLayout = null;
    target.swipeToLoadLayout = null;
    target.nullText = null;
    target.nullLayout = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable after unbind.
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    assessmentLayoutView.setOnClickListener(null);
    assessmentLayoutView = null;
    errorLayoutView.setOnClickListener(null);
    errorLayoutView = null;
    collectionLayoutView.setOnClickListener(null);
    collectionLayoutView = null;
  }
}
