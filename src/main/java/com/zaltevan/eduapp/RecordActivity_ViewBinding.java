/*
 * Binds the record screen's swipe-to-load container, list, empty-data and not-logged-in layouts
 * and title onto RecordActivity, and sends back-layout taps to its onClick(View). unbind()
 * reverses this once and throws if called again.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.widget.NoScrollListView;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  private View backLayoutView;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_list_view, "field 'recordListView'", NoScrollListView.class);
    target.nullDataLayout = Utils.findRequiredViewAsType(source, R.id.null_data_layout, "field 'nullDataLayout'", LinearLayout.class);
    target.nullLoginLayout = Utils.findRequiredViewAsType(source, R.id.null_login_layout, "field 'nullLoginLayout'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The back layout has no field on the activity. It is looked up only to attach the listener,
    // so the message names just the method.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onClick'");
    // This is the only reference to the back layout, and unbind() needs it to remove the listener.
    backLayoutView = view;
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
    RecordActivity target = this.target;
    // Clearing target right after this check makes any repeated unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recordListView = null;
    target.nullDataLayout = null;
    target.nullLoginLayout = null;
    target.titleText = null;

    // Removing the listener releases its captured reference to the activity before the view
    // reference is dropped.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
