/*
 * Binds an AddTopicActivity's title, content and header views into its fields by resource id, and
 * routes taps on two of them to onViewClicked. The one-argument constructor uses the window's
 * decor view as the root. Each required lookup fails if its view is missing or has the wrong type.
 * unbind undoes all of it, clearing the target fields and click listeners, and throws if called a
 * second time.
 */
package com.zaltevan.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevan.eduapp.R;

public class AddTopicActivity_ViewBinding implements Unbinder {
  private AddTopicActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View backLayoutView;

  private View sendView;

  @UiThread
  public AddTopicActivity_ViewBinding(AddTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTopicActivity_ViewBinding(final AddTopicActivity target, View source) {
    this.target = target;

    View view;
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // Debounced, so further taps are ignored until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The send field is bound to R.id.email_text. Both taps go to the same onViewClicked, which
    // must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.email_text, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.email_text, "field 'send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTopicActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTitle = null;
    target.editContent = null;
    target.backLayout = null;
    target.titleText = null;
    target.send = null;
    target.rightLayout = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
