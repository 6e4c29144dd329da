/*
 * Binds the email-registration screen's views by id into a RegistrEmailActivity's fields and sends
 * clicks on five of them to its onViewClicked(View). Everything is looked up in the constructor on
 * the UI thread, and each lookup throws if its id is missing or its view has an unexpected type.
 * unbind() clears the same fields, detaches the five listeners and must not be called twice.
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

public class RegistrEmailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run, which lets unbind() reject a repeat call.
   */
  private RegistrEmailActivity target;

  /**
   * Only the views given listeners are cached, which is five here. The check box is bound but not
   * cached.
   */
  private View backLayoutView;

  private View gotoLoginView;

  private View getObtainCodeView;

  private View agreementTextView;

  private View registerTextView;

  @UiThread
  public RegistrEmailActivity_ViewBinding(RegistrEmailActivity target) {
    // The decor view is the root of the whole window, so this overload fits an activity whose
    // layout is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrEmailActivity_ViewBinding(final RegistrEmailActivity target, View source) {
    this.target = target;

    View view;
    // Fails fast with IllegalStateException if back_layout is absent, and castView throws if the
    // view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // Wrapping the handler in a debouncing listener drops a repeat click that lands before its
    // posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to the same onViewClicked, passing the clicked
        // view.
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
    target.moblieCodeLayout = Utils.findRequiredViewAsType(source, R.id.moblieCodeLayout, "field 'moblieCodeLayout'", LinearLayout.class);
    // Kept untyped, so a view of any class with id email_line is accepted.
    target.emailLine = Utils.findRequiredView(source, R.id.email_line, "field 'emailLine'");
    target.passWordEdit = Utils.findRequiredViewAsType(source, R.id.passWord_edit, "field 'passWordEdit'", EditText.class);
    target.confirmPassWordEdit = Utils.findRequiredViewAsType(source, R.id.confirm_passWord_edit, "field 'confirmPassWordEdit'", EditText.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
    target.errorMessageLayout = Utils.findRequiredViewAsType(source, R.id.errorMessage_layout, "field 'errorMessageLayout'", LinearLayout.class);
    // Bound only as a field with no click listener, so toggling the check box never reaches
    // onViewClicked.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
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
    RegistrEmailActivity target = this.target;
    // Throws on a repeat call, because the line below leaves target null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so code that touches them after
    // unbind() gets a NullPointerException.
    target.backLayout = null;
    target.titleText = null;
    target.gotoLogin = null;
    target.userNameEdit = null;
    target.emailEdit = null;
    target.getObtainCode = null;
    target.moblieCodeLayout = null;
    target.emailLine = null;
    target.passWordEdit = null;
    target.confirmPassWordEdit = null;
    target.errorMessage = null;
    target.errorMessageLayout = null;
    target.checkBox = null;
    target.agreementText = null;
    target.registerText = null;

    // Listeners are removed through the cached views because the activity's fields are already
    // null. This also stops the views from reaching the activity through each listener's captured
    // target.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    gotoLoginView.setOnClickListener(null);
    gotoLoginView = null;
    getObtainCodeView.setOnClickListener(null);
    getObtainCodeView = null;
    agreementTextView.setOnClickListener(null);
    agreementTextView = null;
    registerTextView.setOnClickListener(null);
    registerTextView = null;
  }
}
