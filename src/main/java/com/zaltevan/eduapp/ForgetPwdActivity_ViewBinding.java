/*
 * Finds ten views under a root view, casts each to its expected widget type and stores it in a
 * field of the given ForgetPwdActivity. It then attaches debouncing click listeners to four of
 * them, and all four forward to the activity's single onViewClicked(View), so that handler must
 * branch on the clicked view's id. Each clicked view is also kept here so unbind can detach its
 * listener later. unbind nulls the activity's view fields and this object's references, and it
 * works only once: a second call throws IllegalStateException.
 */
package com.zaltevan.eduapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private ForgetPwdActivity target;

  /**
   * This and the next three fields hold the views that got click listeners, only so unbind can
   * remove those listeners.
   */
  private View view2131231157;

  private View view2131231149;

  private View view2131230945;

  private View view2131230849;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set;
    // ButterKnife's findRequiredView throws IllegalStateException when an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131230849 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no listener are found and cast in a single call.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goto_register, "field 'gotoRegister' and method 'onViewClicked'");
    target.gotoRegister = Utils.castView(view, R.id.goto_register, "field 'gotoRegister'", LinearLayout.class);
    view2131231157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.userName_edit, "field 'userNameEdit'", EditText.class);
    target.verificationCodeEdit = Utils.findRequiredViewAsType(source, R.id.verification_code_edit, "field 'verificationCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_obtain_code, "field 'getObtainCode' and method 'onViewClicked'");
    target.getObtainCode = Utils.castView(view, R.id.get_obtain_code, "field 'getObtainCode'", TextView.class);
    view2131231149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passWordEdit = Utils.findRequiredViewAsType(source, R.id.passWord_edit, "field 'passWordEdit'", EditText.class);
    target.confirmPassWordEdit = Utils.findRequiredViewAsType(source, R.id.confirm_passWord_edit, "field 'confirmPassWordEdit'", EditText.class);
    target.confirmPassWordLine = Utils.findRequiredView(source, R.id.confirm_passWord_line, "field 'confirmPassWordLine'");
    view = Utils.findRequiredView(source, R.id.config_modify, "field 'configModify' and method 'onViewClicked'");
    target.configModify = Utils.castView(view, R.id.config_modify, "field 'configModify'", TextView.class);
    view2131230945 = view;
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
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so any later unbind call fails at the null check above.
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.gotoRegister = null;
    target.userNameEdit = null;
    target.verificationCodeEdit = null;
    target.getObtainCode = null;
    target.passWordEdit = null;
    target.confirmPassWordEdit = null;
    target.confirmPassWordLine = null;
    target.configModify = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, which capture the
    // activity.
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
  }
}
