/*
 * Binds the study statistics screen: the back layout and seven text fields for the title and
 * statistics. Taps on the back layout go to onViewClicked with the tapped view. unbind nulls every
 * field and removes the listener, and may run only once.
 */
package com.zaltevan.eduapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StudyStatisticsActivity_ViewBinding implements Unbinder {
  private StudyStatisticsActivity target;

  private View backLayoutView;

  @UiThread
  public StudyStatisticsActivity_ViewBinding(StudyStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyStatisticsActivity_ViewBinding(final StudyStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports both in its
    // error.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // Passes the tapped View to onViewClicked; here only backLayout reaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These seven views get no listener and are only assigned.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.loginNumber = Utils.findRequiredViewAsType(source, R.id.login_number, "field 'loginNumber'", TextView.class);
    target.joinExam = Utils.findRequiredViewAsType(source, R.id.join_exam, "field 'joinExam'", TextView.class);
    target.lookVideo = Utils.findRequiredViewAsType(source, R.id.look_video, "field 'lookVideo'", TextView.class);
    target.publishNote = Utils.findRequiredViewAsType(source, R.id.publish_note, "field 'publishNote'", TextView.class);
    target.publishComment = Utils.findRequiredViewAsType(source, R.id.publish_comment, "field 'publishComment'", TextView.class);
    target.lastTime = Utils.findRequiredViewAsType(source, R.id.last_time, "field 'lastTime'", TextView.class);
    target.registTime = Utils.findRequiredViewAsType(source, R.id.regist_time, "field 'registTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyStatisticsActivity target = this.target;
    // target serves as the bound flag and is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.loginNumber = null;
    target.joinExam = null;
    target.lookVideo = null;
    target.publishNote = null;
    target.publishComment = null;
    target.lastTime = null;
    target.registTime = null;

    // The saved View is needed because target.backLayout was already nulled above.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
