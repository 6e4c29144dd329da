/*
 * Finds the registration screen's views by resource id under a given root and stores each one in a
 * field of a RegistrActivity. It routes clicks on six of those views to the activity's
 * onViewClicked(View). The constructor does all the binding at once, so it runs on the UI thread
 * after the layout exists, and it throws if an id is missing or a view has the wrong type.
 * unbind() undoes it by clearing every field it set and detaching the listeners, and it may run
 * only once per instance.
 */
package com.zaltevan.eduapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegistrActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, which is how a second unbind() is detected.
   */
  private RegistrActivity target;

  /**
   * Each of the six View fields keeps a view that received a click listener, so unbind() can still
   * reach it after the activity's own fields are nulled.
   */
  private View backLayoutView;

  private View gotoLoginView;

  private View getObtainCodeView;

  private View checkBoxView;

  private View agreementTextView;

  private View registerTextView;

  @UiThread
  public RegistrActivity_ViewBinding(RegistrActivity target) {
    // Searches from the window's decor view, which covers the whole window. Call it after the
    // content view is set, or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrActivity_ViewBinding(final RegistrActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, when the id is
    // absent. castView throws if the view is not a LinearLayout, so a layout change that retypes a
    // view fails here and not at first use.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // The debouncing listener ignores a click that arrives before its posted re-enable has run, so
    // a quick double tap reaches onViewClicked once. The anonymous class captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call this same handler with the clicked view, so the id of p0 is
        // what tells them apart.
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goto_login, "field 'gotoLogin' and method 'onViewClicked'");
    target.gotoLogin = Utils.castView(view, R.id.goto_login, "field 'gotoLogin'", LinearLayout.class);
    gotoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.userName_edit, "field 'userNameEdit'", EditText.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'emailEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_obtain_code, "field 'getObtainCode' and method 'onViewClicked'");
    target.getObtainCode = Utils.castView(view, R.id.get_obtain_code, "field 'getObtainCode'", TextView.class);
    getObtainCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type carrying this id is accepted.
    target.email_line = Utils.findRequiredView(source, R.id.email_line, "field 'email_line'");
    target.moblieCodeLayout = Utils.findRequiredViewAsType(source, R.id.moblieCodeLayout, "field 'moblieCodeLayout'", LinearLayout.class);
    target.passWordEdit = Utils.findRequiredViewAsType(source, R.id.passWord_edit, "field 'passWordEdit'", EditText.class);
    target.confirmPassWordEdit = Utils.findRequiredViewAsType(source, R.id.confirm_passWord_edit, "field 'confirmPassWordEdit'", EditText.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
    target.errorMessageLayout = Utils.findRequiredViewAsType(source, R.id.errorMessage_layout, "field 'errorMessageLayout'", LinearLayout.class);
    // Here the check box is both a field and a click source that reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.check_box, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.check_box, "field 'checkBox'", CheckBox.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreementText, "field 'agreementText' and method 'onViewClicked'");
    target.agreementText = Utils.castView(view, R.id.agreementText, "field 'agreementText'", TextView.class);
    agreementTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerText, "field 'registerText' and method 'onViewClicked'");
    target.registerText = Utils.castView(view, R.id.registerText, "field 'registerText'", TextView.class);
    registerTextView = view;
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
    RegistrActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.gotoLogin = null;
    target.userNameEdit = null;
    target.emailEdit = null;
    target.getObtainCode = null;
    target.email_line = null;
    target.moblieCodeLayout = null;
    target.passWordEdit = null;
    target.confirmPassWordEdit = null;
    target.errorMessage = null;
    target.errorMessageLayout = null;
    target.checkBox = null;
    target.agreementText = null;
    target.registerText = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // listener's captured target.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    gotoLoginView.setOnClickListener(null);
    gotoLoginView = null;
    getObtainCodeView.setOnClickListener(null);
    getObtainCodeView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    agreementTextView.setOnClickListener(null);
    agreementTextView = null;
    registerTextView.setOnClickListener(null);
    registerTextView = null;
  }
}
