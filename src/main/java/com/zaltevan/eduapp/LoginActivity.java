/*
 * Login screen. initComponent finds the views and onClick handles the clicks. login checks that
 * both fields are non-empty, shows a loading indicator and posts userName and password to
 * Address.LOGIN. A successful reply stores userId and isSaler and closes the screen. A refused
 * reply shows the server's message, and a request error shows a fixed failure toast.
 */
package com.zaltevan.eduapp;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zaltevan.base.BaseActivity;
import com.zaltevan.entity.PublicEntity;
import com.zaltevan.entity.PublicEntityCallback;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.IToast;
import com.zaltevan.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Sign-in with a user name (mobile, email or nickname) and a password checked by the server. On
 * success it stores the user's "userId" and "isSaler" and closes; a refusal shows the server's
 * message.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    EditText userNameEdit;
    EditText passWordEdit;

    @Override
    protected int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initComponent() {
        userNameEdit = findViewById(R.id.userName_edit);
        passWordEdit = findViewById(R.id.passWord_edit);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
        findViewById(R.id.back_layout).setOnClickListener(this);
        findViewById(R.id.login_text).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.login_text:
                // The user name is trimmed but the password is sent as typed, so spaces in a
                // password count.
                login(userNameEdit.getText().toString().trim(), passWordEdit.getText().toString());
                break;
        }
    }

    private void login(String userName, String passWord) {
        // Checks stop at the first empty field: an empty name asks for a user name before the
        // password is checked.
        if (TextUtils.isEmpty(userName)) {
            IToast.show(this, "请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(passWord)) {
            IToast.show(this, "请输入密码");
            return;
        }
        // Shown before the request and cancelled first in both callbacks, so it never stays up
        // after a reply or an error.
        showLoading(this);
        OkHttpUtils.post()
                .addParams("userName", userName)
                .addParams("password", passWord)
                .url(Address.LOGIN)
                .build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        cancelLoading();
                        IToast.show(LoginActivity.this, "登录失败");
                    }

                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        cancelLoading();
                        if (response.isSuccess()) {
                            // Stored before finish, so the screen the user returns to can read
                            // them.
                            SharedPreferencesUtils.setParam(LoginActivity.this, "userId", response.getEntity().getUserId());
                            SharedPreferencesUtils.setParam(LoginActivity.this, "isSaler", response.getEntity().isSaler());
                            finish();
                        } else {
                            // A refusal shows the server's own text.
                            IToast.show(LoginActivity.this, response.getMessage());
                        }
                    }
                });
    }
}
