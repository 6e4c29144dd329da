/*
 * Binds ten views of an AmendUserMessageActivity layout to that activity's fields and sends clicks
 * on four of them to its onClick(View). The constructor looks up each view by resource id under a
 * root view, casts it to the field's type and stores it on the activity. The four clickable views
 * are also kept here so that unbind can detach their listeners after clearing the activity's
 * fields. Build the binding on the main thread after the content view exists, and call unbind no
 * more than once.
 */
package com.zaltevan.eduapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AmendUserMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private AmendUserMessageActivity target;

  private View backLayoutView;

  private View manLayoutView;

  private View womanLayoutView;

  private View saveMessageView;

  @UiThread
  public AmendUserMessageActivity_ViewBinding(AmendUserMessageActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmendUserMessageActivity_ViewBinding(final AmendUserMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error carrying this description when the id is absent, and
    // castView on the next line fails when the view is not a LinearLayout, so a layout mismatch
    // shows up here rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread. All four listeners call the same onClick, which receives the clicked view and
    // must tell the four views apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manLayout, "field 'manLayout' and method 'onClick'");
    target.manLayout = Utils.castView(view, R.id.manLayout, "field 'manLayout'", LinearLayout.class);
    manLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.womanLayout, "field 'womanLayout' and method 'onClick'");
    target.womanLayout = Utils.castView(view, R.id.womanLayout, "field 'womanLayout'", LinearLayout.class);
    womanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups run in order, so a missing view aborts the constructor and leaves the fields after
    // it unset.
    target.sexLinearLayout = Utils.findRequiredViewAsType(source, R.id.sexLinearLayout, "field 'sexLinearLayout'", LinearLayout.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.messageLayout, "field 'messageLayout'", RelativeLayout.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_message, "field 'save_message' and method 'onClick'");
    target.save_message = Utils.castView(view, R.id.save_message, "field 'save_message'", TextView.class);
    saveMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.manImage = Utils.findRequiredViewAsType(source, R.id.manImage, "field 'manImage'", ImageView.class);
    target.womanImage = Utils.findRequiredViewAsType(source, R.id.womanImage, "field 'womanImage'", ImageView.class);
    target.changeEditText = Utils.findRequiredViewAsType(source, R.id.chenage_EditText, "field 'changeEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmendUserMessageActivity target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.manLayout = null;
    target.womanLayout = null;
    target.sexLinearLayout = null;
    target.messageLayout = null;
    target.title_text = null;
    target.save_message = null;
    target.manImage = null;
    target.womanImage = null;
    target.changeEditText = null;

    // Each anonymous listener holds the activity, so detaching it lets the activity be collected
    // even if a view outlives the binding.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    manLayoutView.setOnClickListener(null);
    manLayoutView = null;
    womanLayoutView.setOnClickListener(null);
    womanLayoutView = null;
    saveMessageView.setOnClickListener(null);
    saveMessageView = null;
  }
}
