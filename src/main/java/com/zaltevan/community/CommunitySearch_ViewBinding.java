/*
 * Binds a CommunitySearch screen's search box, cancel and confirm buttons, course and article
 * lists, and search result containers into its fields by resource id. Taps on cancel and confirm
 * go through a debounced listener to onViewClicked. The one-argument constructor searches from the
 * window's decor view. Each lookup is required, so a missing or mistyped view fails at bind time.
 * unbind clears every bound field and both listeners, and rejects a second call.
 */
package com.zaltevan.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevan.eduapp.R;
import com.zaltevan.widget.NoScrollListView;

public class CommunitySearch_ViewBinding implements Unbinder {
  private CommunitySearch target;

  /**
   * Held only so unbind can detach its click listener; the same applies to tvSureView.
   */
  private View tvCancelView;

  private View tvSureView;

  @UiThread
  public CommunitySearch_ViewBinding(CommunitySearch target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunitySearch_ViewBinding(final CommunitySearch target, View source) {
    this.target = target;

    View view;
    // The search box is bound without a click listener; only the two buttons below get one.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares onViewClicked with cancel, so that method decides by the view it receives which
    // button was tapped.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both lists use NoScrollListView, while lvSearch is a RecyclerView.
    target.lvKecheng = Utils.findRequiredViewAsType(source, R.id.lv_kecheng, "field 'lvKecheng'", NoScrollListView.class);
    target.showCourseLinear = Utils.findRequiredViewAsType(source, R.id.show_course_linear, "field 'showCourseLinear'", LinearLayout.class);
    target.lvWenzhang = Utils.findRequiredViewAsType(source, R.id.lv_wenzhang, "field 'lvWenzhang'", NoScrollListView.class);
    target.showArticleLinear = Utils.findRequiredViewAsType(source, R.id.show_article_linear, "field 'showArticleLinear'", LinearLayout.class);
    target.layoutSearchIng = Utils.findRequiredViewAsType(source, R.id.layout_search_ing, "field 'layoutSearchIng'", LinearLayout.class);
    target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lvSearch'", RecyclerView.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunitySearch target = this.target;
    // target becomes null on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.lvKecheng = null;
    target.showCourseLinear = null;
    target.lvWenzhang = null;
    target.showArticleLinear = null;
    target.layoutSearchIng = null;
    target.lvSearch = null;
    target.layoutSearch = null;

    // Listeners are removed from the stored views, because after the fields above are nulled only
    // these references remain.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
