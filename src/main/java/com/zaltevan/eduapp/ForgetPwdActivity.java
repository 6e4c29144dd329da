/*
 * Password reset form that sets no data or listeners of its own. onViewClicked finishes on back
 * and opens RegistrActivity from the register link; other views, including the code and confirm
 * buttons, do nothing.
 */
package com.zaltevan.eduapp;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltevan.base.BaseActivity;

/**
 * Password reset form: user name, code, new password twice. Back closes it and the register link opens
 * RegistrActivity; the app sends no code and changes no password.
 */
public class ForgetPwdActivity extends BaseActivity {
    LinearLayout backLayout;
    TextView titleText;
    LinearLayout gotoRegister;
    EditText userNameEdit;
    EditText verificationCodeEdit;
    TextView getObtainCode;
    EditText passWordEdit;
    EditText confirmPassWordEdit;
    View confirmPassWordLine;
    TextView configModify;

    @Override
    protected int initContentView() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.goto_register:
                // This screen is not finished here, so it stays beneath the registration screen.
                openActivity(RegistrActivity.class);
                break;
        }
    }
}
