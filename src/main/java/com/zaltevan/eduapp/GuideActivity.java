/*
 * First-run screen: initData stores "isFrist" as true in shared preferences, opens MainActivity
 * and finishes itself, so back from the main screen never returns here.
 */
package com.zaltevan.eduapp;

import com.zaltevan.base.BaseActivity;
import com.zaltevan.utils.SharedPreferencesUtils;

/**
 * First run: stores "isFrist" so the splash goes on to the main screen from now on, and opens
 * the main screen.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_start_actvity;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initData() {
        SharedPreferencesUtils.setParam(this, "isFrist", true);
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    protected void addListener() {
    }
}
