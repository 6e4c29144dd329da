/*
 * Connects the views and click handlers of a practice-report screen to a PracticeReportActivityTwo
 * instance using Butter Knife. The constructor looks up each view by id under a source view,
 * stores the views in the target's fields, and attaches debouncing listeners to five views. All
 * five listeners forward to target.onViewClicked. unbind reverses this work and may run only once
 * per binding.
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

import com.zaltevan.eduapp.R;
import com.zaltevan.widget.NoScrollExpandableListView;

public class PracticeReportActivityTwo_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private PracticeReportActivityTwo target;

  /**
   * These view references exist only so unbind can detach the listeners, including on views that
   * have no field in the target.
   */
  private View lookParserView;

  private View applyForMarkingView;

  private View titleBackView;

  private View titleShareView;

  private View smallView;


  @UiThread
  public PracticeReportActivityTwo_ViewBinding(PracticeReportActivityTwo target) {
    // The default source is the window's decor view. The layout must already be in place, because
    // each required lookup throws when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeReportActivityTwo_ViewBinding(final PracticeReportActivityTwo target,
      View source) {
    this.target = target;

    // This variable is reused for each clickable view before the view is saved into its own field
    // below.
    View view;
    // Each lookup throws if the id is absent or the view has a different type. The quoted text
    // names the field in that error message.
    target.reportType = Utils.findRequiredViewAsType(source, R.id.reportType, "field 'reportType'", TextView.class);
    target.submitTime = Utils.findRequiredViewAsType(source, R.id.submitTime, "field 'submitTime'", TextView.class);
    target.rightNumber = Utils.findRequiredViewAsType(source, R.id.right_number, "field 'rightNumber'", TextView.class);
    target.zongNumber = Utils.findRequiredViewAsType(source, R.id.zongNumber, "field 'zongNumber'", TextView.class);
    target.answerTime = Utils.findRequiredViewAsType(source, R.id.answer_time, "field 'answerTime'", TextView.class);
    target.averageTime = Utils.findRequiredViewAsType(source, R.id.average_time, "field 'averageTime'", TextView.class);
    target.correctRate = Utils.findRequiredViewAsType(source, R.id.correct_rate, "field 'correctRate'", TextView.class);
    target.reportListView = Utils.findRequiredViewAsType(source, R.id.reportListView, "field 'reportListView'", NoScrollExpandableListView.class);
    // The view is found and then cast in separate steps, so the same view both fills the field and
    // receives a listener.
    view = Utils.findRequiredView(source, R.id.lookParser, "field 'lookParser' and method 'onViewClicked'");
    target.lookParser = Utils.castView(view, R.id.lookParser, "field 'lookParser'", TextView.class);
    lookParserView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so onViewClicked must tell the clicked views
        // apart through p0.
        target.onViewClicked(p0);
      }
    });
    target.llApplyForMarking = Utils.findRequiredViewAsType(source, R.id.ll_report_aaply_for_marking, "field 'llApplyForMarking'", LinearLayout.class);
    target.ivRanking = Utils.findRequiredViewAsType(source, R.id.iv_report_ranking, "field 'ivRanking'", ImageView.class);
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nikeName, "field 'tvNikeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_for_marking, "field 'tvApplyForMarking' and method 'onViewClicked'");
    target.tvApplyForMarking = Utils.castView(view, R.id.tv_apply_for_marking, "field 'tvApplyForMarking'", TextView.class);
    applyForMarkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the next two only get a listener and fill no field on the target.
    view = Utils.findRequiredView(source, R.id.iv_report_title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report_title_share, "method 'onViewClicked'");
    titleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report_small, "method 'onViewClicked'");
    smallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeReportActivityTwo target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportType = null;
    target.submitTime = null;
    target.rightNumber = null;
    target.zongNumber = null;
    target.answerTime = null;
    target.averageTime = null;
    target.correctRate = null;
    target.reportListView = null;
    target.lookParser = null;
    target.llApplyForMarking = null;
    target.ivRanking = null;
    target.tvNikeName = null;
    target.tvApplyForMarking = null;

    // Removing each listener drops the anonymous class, which holds the final target captured by
    // the constructor.
    lookParserView.setOnClickListener(null);
    lookParserView = null;
    applyForMarkingView.setOnClickListener(null);
    applyForMarkingView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleShareView.setOnClickListener(null);
    titleShareView = null;
    smallView.setOnClickListener(null);
    smallView = null;
  }
}
