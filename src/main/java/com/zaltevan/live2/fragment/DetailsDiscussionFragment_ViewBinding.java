/*
 * Finds the comment list, the input field and the send button of DetailsDiscussionFragment in its
 * root view, and routes send-button clicks to onViewClicked. unbind clears those fields and
 * detaches the click listener.
 */
package com.zaltevan.live2.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevan.eduapp.R;
import com.zaltevan.widget.NoScrollListView;

public class DetailsDiscussionFragment_ViewBinding implements Unbinder {
  private DetailsDiscussionFragment target;

  /**
   * Kept so that unbind can remove the click listener from this button.
   */
  private View sendMessageView;

  @UiThread
  public DetailsDiscussionFragment_ViewBinding(final DetailsDiscussionFragment target,
      View source) {
    this.target = target;

    target.liveList = Utils.findRequiredViewAsType(source, R.id.live_list, "field 'liveList'", NoScrollListView.class);
    target.discussSetEdit = Utils.findRequiredViewAsType(source, R.id.discuss_setEdit, "field 'discussSetEdit'", EditText.class);
    // The error text names both the field and the method, since this single view serves both
    // bindings.
    View view = Utils.findRequiredView(source, R.id.send_message, "field 'sendMessage' and method 'onViewClicked'");
    target.sendMessage = Utils.castView(view, R.id.send_message, "field 'sendMessage'", TextView.class);
    sendMessageView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, which keeps a double tap from posting
    // the same comment twice.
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
    DetailsDiscussionFragment target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveList = null;
    target.discussSetEdit = null;
    target.sendMessage = null;

    // Removing the listener drops the button's reference to the fragment once the bindings are
    // cleared.
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
  }
}
