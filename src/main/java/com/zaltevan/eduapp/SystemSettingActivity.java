/*
 * Shows the settings layout, loads the Wi-Fi-only box from the saved "wifi" preference and saves
 * it back on each tap. Logout clears the stored nickname and the saved user id, then closes the
 * screen. The other rows have no case and do nothing.
 */
package com.zaltevan.eduapp;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltevan.base.BaseActivity;
import com.zaltevan.base.DemoApplication;
import com.zaltevan.utils.SharedPreferencesUtils;

/**
 * System settings: the Wi-Fi-only switch (the "wifi" preference, on by default) and logout.
 */
public class SystemSettingActivity extends BaseActivity {
    TextView titleText;
    TextView systemWifiText;
    TextView systemEliminateText1;
    TextView systemEliminateText;
    TextView systemTestingText;
    ImageView versionPoint;
    RelativeLayout systemTesting;
    TextView systemAboutText;
    ImageView systemAboutImg;
    LinearLayout backLayout;
    CheckBox systemWifiImg;
    LinearLayout systemEliminate;
    LinearLayout systemAbout;
    TextView systemExit;

    @Override
    protected int initContentView() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initData() {
        // The default true means a user who never touched the box sees it checked. The cast
        // assumes the stored value is a boolean.
        systemWifiImg.setChecked((boolean) SharedPreferencesUtils.getParam(this, "wifi", true));
    }

    @Override
    protected void addListener() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.system_wifi_img:
                // A CheckBox toggles before its click is dispatched, so isChecked already holds
                // the new state, and that state is what gets saved.
                SharedPreferencesUtils.setParam(this, "wifi", systemWifiImg.isChecked());
                break;
            case R.id.system_exit:
                // Logs out as MyInfoFragment's logout dialog does.
                DemoApplication.NikeName = "";
                // -1 is the same default PersonalInformationActivity falls back to when no id is
                // saved, so the next profile load sends no real user.
                SharedPreferencesUtils.setParam(this, "userId", -1);
                finish();
                break;
        }
    }
}
