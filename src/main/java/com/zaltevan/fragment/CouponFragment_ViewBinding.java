/*
 * Binds CouponFragment's three tab groups (available, used, past), each made of a label, a view
 * and a clickable layout, plus the container that holds the list. All three layouts forward clicks
 * to one onViewClicked(View) method, which receives the tapped layout and must tell the tabs apart
 * by its id. The binding keeps its own references to the clicked views so unbind() can remove
 * their listeners after the fragment's fields are cleared. Construct it once per inflated view and
 * call unbind() once.
 */
package com.zaltevan.fragment;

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

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  /**
   * The three View fields below hold the click targets independently of the fragment's fields, so
   * the listeners can still be removed after those fields are set to null.
   */
  private View availableCouponLayoutView;

  private View usedCouponLayoutView;

  private View pastCouponLayoutView;

  @UiThread
  public CouponFragment_ViewBinding(final CouponFragment target, View source) {
    this.target = target;

    target.availableText = Utils.findRequiredViewAsType(source, R.id.available_text, "field 'availableText'", TextView.class);
    target.availableView = Utils.findRequiredView(source, R.id.available_view, "field 'availableView'");
    View view;
    // The view is fetched once and used twice: cast into the typed field and given a click
    // listener; the message names both uses so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.available_coupon_layout, "field 'availableCouponLayout' and method 'onViewClicked'");
    // castView checks the found view is a LinearLayout and throws with this description if it is
    // not.
    target.availableCouponLayout = Utils.castView(view, R.id.available_coupon_layout, "field 'availableCouponLayout'", LinearLayout.class);
    availableCouponLayoutView = view;
    // Debouncing listener: Butter Knife ignores further clicks until the first one has been handed
    // off, so a rapid double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped layout itself; passing it lets the single handler identify which tab
        // was chosen.
        target.onViewClicked(p0);
      }
    });
    target.usedText = Utils.findRequiredViewAsType(source, R.id.used_text, "field 'usedText'", TextView.class);
    target.usedView = Utils.findRequiredView(source, R.id.used_view, "field 'usedView'");
    view = Utils.findRequiredView(source, R.id.used_coupon_layout, "field 'usedCouponLayout' and method 'onViewClicked'");
    target.usedCouponLayout = Utils.castView(view, R.id.used_coupon_layout, "field 'usedCouponLayout'", LinearLayout.class);
    usedCouponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pastText = Utils.findRequiredViewAsType(source, R.id.past_text, "field 'pastText'", TextView.class);
    target.pastView = Utils.findRequiredView(source, R.id.past_view, "field 'pastView'");
    view = Utils.findRequiredView(source, R.id.past_coupon_layout, "field 'pastCouponLayout' and method 'onViewClicked'");
    target.pastCouponLayout = Utils.castView(view, R.id.past_coupon_layout, "field 'pastCouponLayout'", LinearLayout.class);
    pastCouponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the list container is bound here; the coupon list content itself is not looked up by
    // this binding.
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.coupon_rel, "field 'listContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeated call fails at the check above even if
    // something below throws.
    this.target = null;

    target.availableText = null;
    target.availableView = null;
    target.availableCouponLayout = null;
    target.usedText = null;
    target.usedView = null;
    target.usedCouponLayout = null;
    target.pastText = null;
    target.pastView = null;
    target.pastCouponLayout = null;
    target.listContainer = null;

    // Listeners are removed so the clicked views no longer hold the anonymous listeners, which
    // capture the fragment; each reference is then dropped.
    availableCouponLayoutView.setOnClickListener(null);
    availableCouponLayoutView = null;
    usedCouponLayoutView.setOnClickListener(null);
    usedCouponLayoutView = null;
    pastCouponLayoutView.setOnClickListener(null);
    pastCouponLayoutView = null;
  }
}
