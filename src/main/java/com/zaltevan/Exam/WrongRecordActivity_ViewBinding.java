/*
 * Binds WrongRecordActivity's fields to views in its layout and sends clicks on the left,
 * assessment, record and collection layouts to one onViewClicked method on the activity.
 * Construction finds and casts every required view and stores it on the activity. Each clickable
 * view is also kept here so unbind can later strip its listener. After nulling the activity's
 * fields, unbind marks the binding spent; any further unbind throws.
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

public class WrongRecordActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, or null once unbind has run; the null is the "already cleared" marker.
   */
  private WrongRecordActivity target;

  /**
   * Views kept alongside the activity fields solely so unbind can detach their click listeners.
   */
  private View leftLayoutView;

  private View assessmentLayoutView;

  private View recordLayoutView;

  private View collectionLayoutView;

  @UiThread
  public WrongRecordActivity_ViewBinding(WrongRecordActivity target) {
    // Uses the decor view as lookup root, so this overload needs the activity's layout already
    // inflated into its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongRecordActivity_ViewBinding(final WrongRecordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes ButterKnife throw with the quoted field
    // description, so a layout mismatch fails here at bind time.
    target.sideMenu = Utils.findRequiredViewAsType(source, R.id.side_menu, "field 'sideMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    leftLayoutView = view;
    // The clicked view is passed through unchanged; onViewClicked must branch on its id to tell
    // the four layouts apart, and debouncing ignores a second tap that comes too soon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id is taken from com.just.library's R class rather than the app's own R.
    target.title = Utils.findRequiredViewAsType(source, com.just.library.R.id.title, "field 'title'", TextView.class);
    target.totalNumber = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'totalNumber'", TextView.class);
    target.wrongRecordList = Utils.findRequiredViewAsType(source, R.id.wrongRecordList, "field 'wrongRecordList'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.assessment_layout, "field 'assessmentLayout' and method 'onViewClicked'");
    target.assessmentLayout = Utils.castView(view, R.id.assessment_layout, "field 'assessmentLayout'", LinearLayout.class);
    assessmentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_layout, "field 'recordLayout' and method 'onViewClicked'");
    target.recordLayout = Utils.castView(view, R.id.record_layout, "field 'recordLayout'", LinearLayout.class);
    recordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collection_layout, "field 'collectionLayout' and method 'onViewClicked'");
    target.collectionLayout = Utils.castView(view, R.id.collection_layout, "field 'collectionLayout'", LinearLayout.class);
    collectionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field named refreshScrollView is cast to SwipeToLoadLayout, so the view with this id
    // must be that class or a subclass.
    target.refreshScrollView = Utils.findRequiredViewAsType(source, R.id.refreshScrollView, "field 'refreshScrollView'", SwipeToLoadLayout.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongRecordActivity target = this.target;
    // Reading and then nulling the target makes unbind single-use; the check stops a second call
    // from nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sideMenu = null;
    target.leftLayout = null;
    target.title = null;
    target.totalNumber = null;
    target.wrongRecordList = null;
    target.assessmentLayout = null;
    target.recordLayout = null;
    target.errorImage = null;
    target.errorText = null;
    target.collectionLayout = null;
    target.refreshScrollView = null;
    target.nullText = null;
    target.nullLayout = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped,
    // leaving the views with no path back to the unbound activity.
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    assessmentLayoutView.setOnClickListener(null);
    assessmentLayoutView = null;
    recordLayoutView.setOnClickListener(null);
    recordLayoutView = null;
    collectionLayoutView.setOnClickListener(null);
    collectionLayoutView = null;
  }
}
