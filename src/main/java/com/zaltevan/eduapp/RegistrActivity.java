/*
 * Shows the registration layout and reacts only to navigation: back closes the screen, and the
 * login link starts LoginActivity. Nothing in this class reads the form fields, so typed values go
 * nowhere.
 */
package com.zaltevan.eduapp;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltevan.base.BaseActivity;

/**
 * Registration form: user name, e-mail with its code, password twice and the agreement box.
 * Back closes it and the login link opens LoginActivity; the app sends no code and registers no one.
 */
public class RegistrActivity extends BaseActivity {
    LinearLayout backLayout;
    TextView titleText;
    LinearLayout gotoLogin;
    EditText userNameEdit;
    EditText emailEdit;
    TextView getObtainCode;
    View email_line;
    LinearLayout moblieCodeLayout;
    EditText passWordEdit;
    EditText confirmPassWordEdit;
    TextView errorMessage;
    LinearLayout errorMessageLayout;
    CheckBox checkBox;
    TextView agreementText;
    TextView registerText;

    @Override
    protected int initContentView() {
        return R.layout.activity_registr;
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

    /**
     * Dispatches on view id. The code button, the agreement box and the register button have no
     * case, so taps on them do nothing here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.goto_login:
                openActivity(LoginActivity.class);
                break;
        }
    }
}
