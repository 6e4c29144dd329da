/*
 * Binds the account-binding screen of a RemoveBindingActivity. For each of three services it
 * stores an image, a label, a status text and a row layout, plus the back button and title. Clicks
 * are routed to two handlers: the back layout goes to onclick(View), and the three service rows go
 * to onViewClicked(View). The constructor binds everything at once and throws on a missing id or
 * wrong type. unbind() nulls all seventeen fields, detaches the four listeners and rejects a
 * second call.
 */
package com.zaltevan.eduapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemoveBindingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind(), so a second unbind() throws.
   */
  private RemoveBindingActivity target;

  /**
   * These four cached views are the ones with listeners, kept so unbind() can detach them after
   * the activity's fields are cleared.
   */
  private View backLayoutView;

  private View qqRelatView;

  private View sinaRelatView;

  private View weixinRelatView;

  @UiThread
  public RemoveBindingActivity_ViewBinding(RemoveBindingActivity target) {
    // The decor view spans the whole window, so the lookups succeed only once the layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoveBindingActivity_ViewBinding(final RemoveBindingActivity target, View source) {
    this.target = target;

    View view;
    // The description names method 'onclick', which differs from the three rows. A missing
    // back_layout throws IllegalStateException, and castView throws if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onclick'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // Debouncing drops a quick second tap before the posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back clicks go to onclick and not to onViewClicked, so changing either handler does not
        // affect the other group.
        target.onclick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The image, text, status and linear layout of each service are fields only. Taps on them
    // reach a handler only through the enclosing row listeners below.
    target.QQImage = Utils.findRequiredViewAsType(source, R.id.QQImage, "field 'QQImage'", ImageView.class);
    target.QQText = Utils.findRequiredViewAsType(source, R.id.QQText, "field 'QQText'", TextView.class);
    target.QQBinding = Utils.findRequiredViewAsType(source, R.id.QQBinding, "field 'QQBinding'", TextView.class);
    target.QQBindingLinear = Utils.findRequiredViewAsType(source, R.id.QQBinding_linear, "field 'QQBindingLinear'", LinearLayout.class);
    target.sinaImage = Utils.findRequiredViewAsType(source, R.id.sinaImage, "field 'sinaImage'", ImageView.class);
    target.sinaText = Utils.findRequiredViewAsType(source, R.id.sinaText, "field 'sinaText'", TextView.class);
    target.sinaBinding = Utils.findRequiredViewAsType(source, R.id.sinaBinding, "field 'sinaBinding'", TextView.class);
    target.sinaBindingLinear = Utils.findRequiredViewAsType(source, R.id.sinaBinding_linear, "field 'sinaBindingLinear'", LinearLayout.class);
    target.weixinImage = Utils.findRequiredViewAsType(source, R.id.weixinImage, "field 'weixinImage'", ImageView.class);
    target.weixinText = Utils.findRequiredViewAsType(source, R.id.weixinText, "field 'weixinText'", TextView.class);
    target.weixinBinding = Utils.findRequiredViewAsType(source, R.id.weixinBinding, "field 'weixinBinding'", TextView.class);
    target.weixinTextLinear = Utils.findRequiredViewAsType(source, R.id.weixinText_linear, "field 'weixinTextLinear'", LinearLayout.class);
    // Each service row is cast to RelativeLayout. A different view class with this id makes
    // castView throw.
    view = Utils.findRequiredView(source, R.id.qq_relat, "field 'qqRelat' and method 'onViewClicked'");
    target.qqRelat = Utils.castView(view, R.id.qq_relat, "field 'qqRelat'", RelativeLayout.class);
    qqRelatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows share onViewClicked, so p0 is what identifies which service was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina_relat, "field 'sinaRelat' and method 'onViewClicked'");
    target.sinaRelat = Utils.castView(view, R.id.sina_relat, "field 'sinaRelat'", RelativeLayout.class);
    sinaRelatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_relat, "field 'weixinRelat' and method 'onViewClicked'");
    target.weixinRelat = Utils.castView(view, R.id.weixin_relat, "field 'weixinRelat'", RelativeLayout.class);
    weixinRelatView = view;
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
    RemoveBindingActivity target = this.target;
    // Throws if unbind() already ran, because the next line leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means any later use of them in the activity throws
    // NullPointerException.
    target.backLayout = null;
    target.titleText = null;
    target.QQImage = null;
    target.QQText = null;
    target.QQBinding = null;
    target.QQBindingLinear = null;
    target.sinaImage = null;
    target.sinaText = null;
    target.sinaBinding = null;
    target.sinaBindingLinear = null;
    target.weixinImage = null;
    target.weixinText = null;
    target.weixinBinding = null;
    target.weixinTextLinear = null;
    target.qqRelat = null;
    target.sinaRelat = null;
    target.weixinRelat = null;

    // Removes each listener through the cached view, which releases the activity that the listener
    // captured.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    qqRelatView.setOnClickListener(null);
    qqRelatView = null;
    sinaRelatView.setOnClickListener(null);
    sinaRelatView = null;
    weixinRelatView.setOnClickListener(null);
    weixinRelatView = null;
  }
}
