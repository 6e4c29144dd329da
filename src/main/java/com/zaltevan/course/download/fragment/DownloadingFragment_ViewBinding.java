/*
 * ButterKnife binding that fills DownloadingFragment's list and empty-view fields from the
 * inflated view and nulls them on unbind. findRequiredViewAsType throws if either id is missing or
 * has the wrong type.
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

public class DownloadingFragment_ViewBinding implements Unbinder {
  private DownloadingFragment target;

  @UiThread
  public DownloadingFragment_ViewBinding(DownloadingFragment target, View source) {
    this.target = target;

    target.downloadingListView = Utils.findRequiredViewAsType(source, R.id.downloading_list_view, "field 'downloadingListView'", ListView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.downloadingListView = null;
    target.nullLayout = null;
  }
}
