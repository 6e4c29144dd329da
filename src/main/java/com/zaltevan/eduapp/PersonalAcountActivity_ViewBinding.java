/*
 * Binds the account screen's title, list, swipe-to-load container, cash text and image layout onto
 * PersonalAcountActivity, and routes taps on the back layout to its no-argument onViewClicked().
 * unbind() undoes this once, clearing the fields and the single listener.
 */
package com.zaltevan.eduapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public class PersonalAcountActivity_ViewBinding implements Unbinder {
  private PersonalAcountActivity target;

  private View backLayoutView;

  @UiThread
  public PersonalAcountActivity_ViewBinding(PersonalAcountActivity target) {
    // The window's decor view is the lookup root, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalAcountActivity_ViewBinding(final PersonalAcountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the tapped view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // A missing id, or a view of another type, makes binding throw IllegalStateException here
    // rather than failing later on use.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvAccountcash = Utils.findRequiredViewAsType(source, R.id.tv_accountcash, "field 'tvAccountcash'", TextView.class);
    target.showImg = Utils.findRequiredViewAsType(source, R.id.show_img, "field 'showImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalAcountActivity target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.tvAccountcash = null;
    target.showImg = null;

    // Clearing the listener drops its captured reference to the activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
