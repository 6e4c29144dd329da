/*
 * Binds the progress bar, the two count labels and the lesson list of DetailsDirectoryFragment
 * from its root view, and clears those fields on unbind.
 */
package com.zaltevan.live2.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltevan.eduapp.R;
import com.zaltevan.widget.NoScrollListView;

public class DetailsDirectoryFragment_ViewBinding implements Unbinder {
  private DetailsDirectoryFragment target;

  @UiThread
  public DetailsDirectoryFragment_ViewBinding(DetailsDirectoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, and the quoted field name appears in that error.
    target.progressbarView = Utils.findRequiredViewAsType(source, R.id.progressbar_view, "field 'progressbarView'", ProgressBar.class);
    target.oneText = Utils.findRequiredViewAsType(source, R.id.one_text, "field 'oneText'", TextView.class);
    target.twoText = Utils.findRequiredViewAsType(source, R.id.two_text, "field 'twoText'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsDirectoryFragment target = this.target;
    // A second unbind throws instead of failing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbarView = null;
    target.oneText = null;
    target.twoText = null;
    target.listView = null;
  }
}
