/*
 * Collection page on the shared plain layout: initComponent sets the title, addListener makes back
 * finish, and it loads no data.
 */
package com.zaltevan.eduapp;

import android.view.View;
import android.widget.TextView;

import com.zaltevan.base.BaseActivity;

/**
 * The "me" tab's collection page: its title and a back button.
 */
public class MyCollectionActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_plain_page;
    }

    /**
     * The title is set in code because the plain layout is shared with the wallet and feedback
     * pages.
     */
    @Override
    protected void initComponent() {
        ((TextView) findViewById(R.id.title_text)).setText("我的收藏");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
        findViewById(R.id.back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
