/*
 * Shows a registration layout of its own that asks for a phone and an e-mail, each with a code
 * field and a get-code button, beside the password pair and the agreement box. Navigation is its
 * only behaviour: back closes it and the login link starts LoginActivity.
 */
package com.zaltevan.eduapp;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltevan.base.BaseActivity;

/**
 * Registration form with phone and e-mail, each with its code, password twice and the agreement box.
 * Back closes it and the login link opens LoginActivity; the app sends no code and registers no one.
 */
public class RegistrPhoneEmailActivity extends BaseActivity {
    LinearLayout backLayout;
    TextView titleText;
    LinearLayout gotoLogin;
    EditText phoneEdit;
    EditText moblieCodeEdit;
    TextView getObtainPhonecode;
    LinearLayout moblieCodeLayout;
    View phoneCodeLine;
    EditText emailEdit;
    EditText emailCodeEdit;
    TextView getObtainEmailcode;
    LinearLayout emailCodeLayout;
    View emailCodeLine;
    EditText passWordEdit;
    EditText confirmPassWordEdit;
    TextView errorMessage;
    LinearLayout errorMessageLayout;
    CheckBox checkBox;
    TextView agreementText;
    TextView registerText;

    @Override
    protected int initContentView() {
        return R.layout.activity_registr_phone_email;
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
     * Dispatches on view id. Both get-code buttons and the register button fall through the switch
     * untouched, so wiring them means adding cases here.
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
