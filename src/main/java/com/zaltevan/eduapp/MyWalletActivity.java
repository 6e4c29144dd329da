/*
 * Wallet page on the shared plain layout: initComponent sets the title and shows the "moneyWallet"
 * extra in plain_text; back finishes.
 */
package com.zaltevan.eduapp;

import android.view.View;
import android.widget.TextView;

import com.zaltevan.base.BaseActivity;

/**
 * The "me" tab's wallet page (for a seller): shows the "moneyWallet" it is sent.
 */
public class MyWalletActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_plain_page;
    }

    /**
     * A missing "moneyWallet" extra gives null, which leaves plain_text empty.
     */
    @Override
    protected void initComponent() {
        ((TextView) findViewById(R.id.title_text)).setText("我的钱包");
        ((TextView) findViewById(R.id.plain_text)).setText(getIntent().getStringExtra("moneyWallet"));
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
