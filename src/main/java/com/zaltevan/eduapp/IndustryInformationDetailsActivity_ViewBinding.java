/*
 * Finds five views under a root view, casts them and stores them in an
 * IndustryInformationDetailsActivity's fields. It attaches debouncing click listeners to the back
 * image and the share layout, and both forward to the activity's onViewClicked(View). unbind
 * clears those fields and listeners once; calling it again throws IllegalStateException.
 */
package com.zaltevan.eduapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IndustryInformationDetailsActivity_ViewBinding implements Unbinder {
  private IndustryInformationDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener on the back image; the next field does the same
   * for the share layout.
   */
  private View view2131231022;

  private View view2131231218;

  @UiThread
  public IndustryInformationDetailsActivity_ViewBinding(IndustryInformationDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryInformationDetailsActivity_ViewBinding(final IndustryInformationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Here the back action is the ImageView with id details_back; the back_layout LinearLayout
    // below is bound without a listener, so clicks on it are not forwarded.
    view = Utils.findRequiredView(source, R.id.details_back, "field 'detailsBack' and method 'onViewClicked'");
    target.detailsBack = Utils.castView(view, R.id.details_back, "field 'detailsBack'", ImageView.class);
    view2131231022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup uses id titleText, not title_text as the other bindings do.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    target.contener = Utils.findRequiredViewAsType(source, R.id.contener, "field 'contener'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.information_share, "field 'informationShare' and method 'onViewClicked'");
    target.informationShare = Utils.castView(view, R.id.information_share, "field 'informationShare'", LinearLayout.class);
    view2131231218 = view;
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
    IndustryInformationDetailsActivity target = this.target;
    // this.target is null only after an earlier unbind, so this check makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsBack = null;
    target.titleText = null;
    target.backLayout = null;
    target.contener = null;
    target.informationShare = null;

    // Detaching the listeners releases the captured activity reference that the anonymous
    // listeners hold.
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
    view2131231218.setOnClickListener(null);
    view2131231218 = null;
  }
}
