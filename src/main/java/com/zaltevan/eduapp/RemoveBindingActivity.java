/*
 * Shows three rows for QQ, Weibo and WeChat, each with an icon, a name and a status. Taps arrive
 * at two handlers: onclick, which only closes the screen on back, and onViewClicked, which takes
 * the row taps.
 */
package com.zaltevan.eduapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltevan.base.BaseActivity;

/**
 * The QQ, Weibo and WeChat accounts bound to the user, each shown as not bound: the app binds none.
 */
public class RemoveBindingActivity extends BaseActivity {
    LinearLayout backLayout;
    TextView titleText;
    ImageView QQImage;
    TextView QQText;
    TextView QQBinding;
    LinearLayout QQBindingLinear;
    ImageView sinaImage;
    TextView sinaText;
    TextView sinaBinding;
    LinearLayout sinaBindingLinear;
    ImageView weixinImage;
    TextView weixinText;
    TextView weixinBinding;
    LinearLayout weixinTextLinear;
    RelativeLayout qqRelat;
    RelativeLayout sinaRelat;
    RelativeLayout weixinRelat;

    @Override
    protected int initContentView() {
        return R.layout.activity_remove_binding;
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
     * Lower-case onclick is a separate method from onViewClicked, so the handler a view is wired
     * to decides which one runs. Only back_layout has a case here.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }

    /** The three rows: binding a third-party account is served by nothing, so a tap does nothing. */
    public void onViewClicked(View view) {
    }
}
