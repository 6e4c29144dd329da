/*
 * Binds CourseCommentFragment's comment list, its swipe container, the empty-state layout, the
 * input box and the send button. A debounced tap on the send button calls the fragment's
 * no-argument sendMessage(), which reads whatever it needs from the bound fields such as
 * discussEditText. unbind() clears the fields and then detaches the button's listener, and must
 * run only once.
 */
package com.zaltevan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.eduapp.R;
import com.zaltevan.widget.NoScrollListView;

public class CourseCommentFragment_ViewBinding implements Unbinder {
  private CourseCommentFragment target;

  /**
   * Separate reference to the send button so its listener can be removed in unbind() after
   * target.sendMessage is nulled.
   */
  private View sendMessageView;

  @UiThread
  public CourseCommentFragment_ViewBinding(final CourseCommentFragment target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.discussEditText = Utils.findRequiredViewAsType(source, R.id.discuss_edit_text, "field 'discussEditText'", EditText.class);
    View view;
    // The description names both the field and the method because this one lookup feeds the typed
    // field and the click handler.
    view = Utils.findRequiredView(source, R.id.send_message, "field 'sendMessage' and method 'sendMessage'");
    target.sendMessage = Utils.castView(view, R.id.send_message, "field 'sendMessage'", TextView.class);
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on; sendMessage() takes no argument.
        target.sendMessage();
      }
    });
    target.noDiscussLayout = Utils.findRequiredViewAsType(source, R.id.no_discuss_layout, "field 'noDiscussLayout'", LinearLayout.class);
    target.discussListView = Utils.findRequiredViewAsType(source, R.id.discuss_list_view, "field 'discussListView'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCommentFragment target = this.target;
    // A second unbind() throws here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.discussEditText = null;
    target.sendMessage = null;
    target.noDiscussLayout = null;
    target.discussListView = null;

    // Detaching the listener drops the captured fragment reference held by the send button.
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
  }
}
