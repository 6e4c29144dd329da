/*
 * ButterKnife binding for DownloadingActivity. The constructor finds four required views and
 * assigns them to the activity's fields, and puts a debouncing click listener on the back layout
 * that forwards to onViewClicked. unbind nulls those fields, removes the listener, and throws if
 * it is called a second time.
 */
package com.zaltevan.course.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevan.eduapp.R;
import com.zaltevan.widget.NoScrollExpandableListView;

public class DownloadingActivity_ViewBinding implements Unbinder {
  private DownloadingActivity target;

  /**
   * Keeps the back layout view so unbind can remove its click listener.
   */
  private View view2131230849;

  @UiThread
  public DownloadingActivity_ViewBinding(DownloadingActivity target) {
    // Uses the window's decor view as the root for finding the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadingActivity_ViewBinding(final DownloadingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found; the description text is used in that error message.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131230849 = view;
    // Suppresses repeated clicks that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_text = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'rl_text'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.download_expandablelist, "field 'mListView'", NoScrollExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.rl_text = null;
    target.titleText = null;
    target.mListView = null;

    view2131230849.setOnClickListener(null);
    view2131230849 = null;
  }
}
