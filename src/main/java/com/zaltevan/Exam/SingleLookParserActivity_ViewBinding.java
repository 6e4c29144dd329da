/*
 * Binds the views of a SingleLookParserActivity layout to that activity's fields and wires up its
 * click handling. The constructor looks up each view by ID under a root view and stores it in the
 * activity. It also attaches debouncing click listeners to four views, and all four forward to the
 * activity's single onViewClicked method, which must tell them apart by the view passed in. Four
 * private fields keep those clickable views so that unbind can detach their listeners. Unbind then
 * nulls every activity field it set, and it may be called only once per instance.
 */
package com.zaltevan.Exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevan.eduapp.R;
import com.zaltevan.widget.NoScrollListView;

public class SingleLookParserActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, where setting it to null is what marks the bindings as cleared.
   */
  private SingleLookParserActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View leftLayoutView;

  private View recordNoteView;

  /**
   * audio_start_image and start_video are not stored on the activity, so these fields are the only
   * handle to them for detaching their listeners.
   */
  private View audioStartImageView;

  private View startVideoView;

  /**
   * Uses the window's decor view as the root, so the activity must already have set its content
   * view, or the required lookups fail.
   */
  @UiThread
  public SingleLookParserActivity_ViewBinding(SingleLookParserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException naming the quoted field or method if the
   * ID is absent under source or the view has the wrong type. Binding therefore fails at once
   * instead of leaving a null field.
   */
  @UiThread
  public SingleLookParserActivity_ViewBinding(final SingleLookParserActivity target,
      View source) {
    this.target = target;

    View view;
    target.sideMenu = Utils.findRequiredViewAsType(source, R.id.side_menu, "field 'sideMenu'", ImageView.class);
    // Looked up once and then cast, because the same view serves both as an activity field and as
    // a click source.
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    leftLayoutView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This ID comes from a library's R class rather than the app's, so the layout must contain a
    // view with that library's title ID.
    target.title = Utils.findRequiredViewAsType(source, com.just.library.R.id.title, "field 'title'", TextView.class);
    target.questionName = Utils.findRequiredViewAsType(source, R.id.question_name, "field 'questionName'", TextView.class);
    target.questionList = Utils.findRequiredViewAsType(source, R.id.question_list, "field 'questionList'", NoScrollListView.class);
    target.rightAnswer = Utils.findRequiredViewAsType(source, R.id.right_answer, "field 'rightAnswer'", TextView.class);
    target.myAnswer = Utils.findRequiredViewAsType(source, R.id.my_answer, "field 'myAnswer'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.myAnswerLayout = Utils.findRequiredViewAsType(source, R.id.my_answer_layout, "field 'myAnswerLayout'", LinearLayout.class);
    target.questionParser = Utils.findRequiredViewAsType(source, R.id.question_parser, "field 'questionParser'", TextView.class);
    target.questionNote = Utils.findRequiredViewAsType(source, R.id.question_note, "field 'questionNote'", TextView.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'answerLayout'", LinearLayout.class);
    target.discussMyAnswer = Utils.findRequiredViewAsType(source, R.id.discuss_myAnswer, "field 'discussMyAnswer'", TextView.class);
    target.discussLayout = Utils.findRequiredViewAsType(source, R.id.discuss_layout, "field 'discussLayout'", LinearLayout.class);
    target.completionNull = Utils.findRequiredViewAsType(source, R.id.completion_null, "field 'completionNull'", TextView.class);
    target.completionListView = Utils.findRequiredViewAsType(source, R.id.completionListView, "field 'completionListView'", NoScrollListView.class);
    target.completionLayout = Utils.findRequiredViewAsType(source, R.id.completion_layout, "field 'completionLayout'", LinearLayout.class);
    target.completionParserList = Utils.findRequiredViewAsType(source, R.id.completion_parser_list, "field 'completionParserList'", NoScrollListView.class);
    target.analysisName = Utils.findRequiredViewAsType(source, R.id.analysis_name, "field 'analysisName'", WebView.class);
    target.typeImage = Utils.findRequiredViewAsType(source, R.id.typeImage, "field 'typeImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recordNote, "field 'recordNote' and method 'onViewClicked'");
    target.recordNote = Utils.castView(view, R.id.recordNote, "field 'recordNote'", TextView.class);
    recordNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, so the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.audio_start_image, "method 'onViewClicked'");
    audioStartImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_video, "method 'onViewClicked'");
    startVideoView = view;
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
    // Copying and then clearing the target first means a second unbind call sees null and throws
    // instead of nulling the fields again.
    SingleLookParserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sideMenu = null;
    target.leftLayout = null;
    target.title = null;
    target.questionName = null;
    target.questionList = null;
    target.rightAnswer = null;
    target.myAnswer = null;
    target.rightImage = null;
    target.myAnswerLayout = null;
    target.questionParser = null;
    target.questionNote = null;
    target.answerLayout = null;
    target.discussMyAnswer = null;
    target.discussLayout = null;
    target.completionNull = null;
    target.completionListView = null;
    target.completionLayout = null;
    target.completionParserList = null;
    target.analysisName = null;
    target.typeImage = null;
    target.recordNote = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which would
    // otherwise stay reachable through these views.
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    recordNoteView.setOnClickListener(null);
    recordNoteView = null;
    audioStartImageView.setOnClickListener(null);
    audioStartImageView = null;
    startVideoView.setOnClickListener(null);
    startVideoView = null;
  }
}
