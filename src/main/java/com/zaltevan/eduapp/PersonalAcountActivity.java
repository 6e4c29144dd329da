/*
 * Shows the account layout, with a swipe list and a cash label, and sets none of them, so the page
 * stays as the layout draws it.
 */
package com.zaltevan.eduapp;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import com.zaltevan.base.BaseActivity;

/**
 * The account page of a user who is not a saler: no server address serves its balance or records,
 * so it shows its empty layout.
 */
public class PersonalAcountActivity extends BaseActivity {
    TextView titleText;
    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;
    TextView tvAccountcash;
    LinearLayout showImg;
    LinearLayout backLayout;

    @Override
    protected int initContentView() {
        return R.layout.activity_personal_acount;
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
     * Takes no view, so whichever view it is wired to, a tap just closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
