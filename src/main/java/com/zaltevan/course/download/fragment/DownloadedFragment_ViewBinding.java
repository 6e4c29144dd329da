/*
 * ButterKnife binding that fills DownloadedFragment's two @BindView fields from the inflated view
 * and clears them on unbind. findRequiredViewAsType throws if an id is missing or has the wrong
 * type.
 */
package com.zaltevan.course.download.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltevan.eduapp.R;

public class DownloadedFragment_ViewBinding implements Unbinder {
  private DownloadedFragment target;

  @UiThread
  public DownloadedFragment_ViewBinding(DownloadedFragment target, View source) {
    this.target = target;

    target.downloadedListView = Utils.findRequiredViewAsType(source, R.id.downloaded_list_view, "field 'downloadedListView'", ListView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind throw instead of silently clearing the fields again.
    this.target = null;

    target.downloadedListView = null;
    target.nullLayout = null;
  }
}
