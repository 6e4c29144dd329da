/*
 * Binds the personal-information screen onto PersonalInformationActivity. It fills seventeen view
 * fields and attaches click listeners to ten of them. A tap on the head image calls
 * changeUserHead(); taps on the other nine clickable views all go to onClick(View). The
 * constructor stores each clickable view here as well, so that unbind() can later clear the
 * activity's fields and detach every listener. unbind() may run only once.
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

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() nulls it, and a null value marks the bindings as already
   * cleared.
   */
  private PersonalInformationActivity target;

  /**
   * Holds the head image only so unbind() can detach its listener; the nine other View fields
   * below do the same for their views.
   */
  private View userHeadImageView;

  private View nickNameLayoutView;

  private View nameLayoutView;

  private View sexLayoutView;

  private View jianjieLayoutView;

  private View backLayoutView;

  private View changePasswordView;

  private View removeBindingLayoutView;

  private View bindingPhoneLayoutView;

  private View bindingEmailLayoutView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run, or
    // the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if personal_image is missing; the message text names the field
    // and method that depend on it.
    view = Utils.findRequiredView(source, R.id.personal_image, "field 'userHeadImage' and method 'changeUserHead'");
    // castView throws if the found view is not an ImageView.
    target.userHeadImage = Utils.castView(view, R.id.personal_image, "field 'userHeadImage'", ImageView.class);
    userHeadImageView = view;
    // The debouncing listener drops extra clicks on debounced views until the main loop runs
    // again, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the rows, the head image calls a method that takes no argument, so the tapped
        // view is not passed on.
        target.changeUserHead();
      }
    });
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", TextView.class);
    target.userQianMing = Utils.findRequiredViewAsType(source, R.id.user_qianMing, "field 'userQianMing'", TextView.class);
    // Each clickable row from here on follows the same steps: it is found once, cast to
    // LinearLayout, stored on the activity and here, and given a listener.
    view = Utils.findRequiredView(source, R.id.nickNameLayout, "field 'nickNameLayout' and method 'onClick'");
    target.nickNameLayout = Utils.castView(view, R.id.nickNameLayout, "field 'nickNameLayout'", LinearLayout.class);
    nickNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Nine views share onClick; it receives the tapped view, which is how it can tell them
        // apart, e.g. by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_layout, "field 'nameLayout' and method 'onClick'");
    target.nameLayout = Utils.castView(view, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onClick'");
    target.sexLayout = Utils.castView(view, R.id.sex_layout, "field 'sexLayout'", LinearLayout.class);
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jianjie_layout, "field 'jianjieLayout' and method 'onClick'");
    target.jianjieLayout = Utils.castView(view, R.id.jianjie_layout, "field 'jianjieLayout'", LinearLayout.class);
    jianjieLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back layout shares onClick with the rows instead of having its own method.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'onClick'");
    target.changePassword = Utils.castView(view, R.id.change_password, "field 'changePassword'", LinearLayout.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups are independent of each other, so titleText can sit between clickable rows without
    // affecting them.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remove_binding_layout, "field 'removeBindingLayout' and method 'onClick'");
    target.removeBindingLayout = Utils.castView(view, R.id.remove_binding_layout, "field 'removeBindingLayout'", LinearLayout.class);
    removeBindingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone text gets no listener; only its enclosing layout reacts to taps. The same holds
    // for the email text below.
    target.bindingPhoneText = Utils.findRequiredViewAsType(source, R.id.binding_phone_text, "field 'bindingPhoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.binding_phone_layout, "field 'bindingPhoneLayout' and method 'onClick'");
    target.bindingPhoneLayout = Utils.castView(view, R.id.binding_phone_layout, "field 'bindingPhoneLayout'", LinearLayout.class);
    bindingPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bindingEmailText = Utils.findRequiredViewAsType(source, R.id.binding_email_text, "field 'bindingEmailText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.binding_email_layout, "field 'bindingEmailLayout' and method 'onClick'");
    target.bindingEmailLayout = Utils.castView(view, R.id.binding_email_layout, "field 'bindingEmailLayout'", LinearLayout.class);
    bindingEmailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second unbind() finds target null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released even if the activity object lives on.
    target.userHeadImage = null;
    target.userNickname = null;
    target.userName = null;
    target.userSex = null;
    target.userQianMing = null;
    target.nickNameLayout = null;
    target.nameLayout = null;
    target.sexLayout = null;
    target.jianjieLayout = null;
    target.backLayout = null;
    target.changePassword = null;
    target.titleText = null;
    target.removeBindingLayout = null;
    target.bindingPhoneText = null;
    target.bindingPhoneLayout = null;
    target.bindingEmailText = null;
    target.bindingEmailLayout = null;

    // Each listener captures the activity, so removing it stops the view from keeping the activity
    // reachable. The listener must be cleared before the field is nulled, since the field is the
    // only handle on the view.
    userHeadImageView.setOnClickListener(null);
    userHeadImageView = null;
    nickNameLayoutView.setOnClickListener(null);
    nickNameLayoutView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    jianjieLayoutView.setOnClickListener(null);
    jianjieLayoutView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    removeBindingLayoutView.setOnClickListener(null);
    removeBindingLayoutView = null;
    bindingPhoneLayoutView.setOnClickListener(null);
    bindingPhoneLayoutView = null;
    bindingEmailLayoutView.setOnClickListener(null);
    bindingEmailLayoutView = null;
  }
}
