/*
 * Binds a registration screen that has separate phone and email sections into a
 * RegistrPhoneEmailActivity. The constructor looks up twenty views by id under a root, stores them
 * in the activity's fields and attaches debouncing click listeners to five of them that forward to
 * onViewClicked(View). A missing id or a mismatched view type makes the constructor throw.
 * unbind() nulls all twenty fields and then detaches the five listeners, and it may be called only
 * once.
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

public class RegistrPhoneEmailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). The null check there depends on this field.
   */
  private RegistrPhoneEmailActivity target;

  private View backLayoutView;

  private View gotoLoginView;

  /**
   * Only the phone-code button is cached and given a listener. The email-code button has neither.
   */
  private View getObtainPhonecodeView;

  private View agreementTextView;

  private View registerTextView;

  @UiThread
  public RegistrPhoneEmailActivity_ViewBinding(RegistrPhoneEmailActivity target) {
    // Uses the decor view as root. It must follow the content view being set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrPhoneEmailActivity_ViewBinding(final RegistrPhoneEmailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if back_layout is
    // absent, and castView throws if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // Debounced, so a second click before the posted re-enable runs is ignored. The listener holds
    // target until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener forwards the clicked view, so onViewClicked tells the five sources apart
        // by p0 alone.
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
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.moblieCodeEdit = Utils.findRequiredViewAsType(source, R.id.moblieCode_edit, "field 'moblieCodeEdit'", EditText.class);
    // Wired for clicks, unlike getObtainEmailcode, so onViewClicked can receive a click from this
    // view.
    view = Utils.findRequiredView(source, R.id.get_obtain_phonecode, "field 'getObtainPhonecode' and method 'onViewClicked'");
    target.getObtainPhonecode = Utils.castView(view, R.id.get_obtain_phonecode, "field 'getObtainPhonecode'", TextView.class);
    getObtainPhonecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moblieCodeLayout = Utils.findRequiredViewAsType(source, R.id.moblieCodeLayout, "field 'moblieCodeLayout'", LinearLayout.class);
    // Bound as a plain View without a type check, so any view class with this id passes.
    target.phoneCodeLine = Utils.findRequiredView(source, R.id.phone_code_line, "field 'phoneCodeLine'");
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'emailEdit'", EditText.class);
    target.emailCodeEdit = Utils.findRequiredViewAsType(source, R.id.emailCode_edit, "field 'emailCodeEdit'", EditText.class);
    // Bound as a TextView field only. No listener is attached, so clicks on it never reach
    // onViewClicked from this binding.
    target.getObtainEmailcode = Utils.findRequiredViewAsType(source, R.id.get_obtain_emailcode, "field 'getObtainEmailcode'", TextView.class);
    target.emailCodeLayout = Utils.findRequiredViewAsType(source, R.id.emailCodeLayout, "field 'emailCodeLayout'", LinearLayout.class);
    // Also untyped, like phoneCodeLine.
    target.emailCodeLine = Utils.findRequiredView(source, R.id.email_code_line, "field 'emailCodeLine'");
    target.passWordEdit = Utils.findRequiredViewAsType(source, R.id.passWord_edit, "field 'passWordEdit'", EditText.class);
    target.confirmPassWordEdit = Utils.findRequiredViewAsType(source, R.id.confirm_passWord_edit, "field 'confirmPassWordEdit'", EditText.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
    target.errorMessageLayout = Utils.findRequiredViewAsType(source, R.id.errorMessage_layout, "field 'errorMessageLayout'", LinearLayout.class);
    // The check box is a field only and has no listener.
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
    RegistrPhoneEmailActivity target = this.target;
    // A repeat call throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these twenty assignments, any access to the activity's view fields throws
    // NullPointerException.
    target.backLayout = null;
    target.titleText = null;
    target.gotoLogin = null;
    target.phoneEdit = null;
    target.moblieCodeEdit = null;
    target.getObtainPhonecode = null;
    target.moblieCodeLayout = null;
    target.phoneCodeLine = null;
    target.emailEdit = null;
    target.emailCodeEdit = null;
    target.getObtainEmailcode = null;
    target.emailCodeLayout = null;
    target.emailCodeLine = null;
    target.passWordEdit = null;
    target.confirmPassWordEdit = null;
    target.errorMessage = null;
    target.errorMessageLayout = null;
    target.checkBox = null;
    target.agreementText = null;
    target.registerText = null;

    // Detaching through the cached views works even though the activity's fields are now null. It
    // removes each listener's captured reference to the activity from the view tree.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    gotoLoginView.setOnClickListener(null);
    gotoLoginView = null;
    getObtainPhonecodeView.setOnClickListener(null);
    getObtainPhonecodeView = null;
    agreementTextView.setOnClickListener(null);
    agreementTextView = null;
    registerTextView.setOnClickListener(null);
    registerTextView = null;
  }
}
