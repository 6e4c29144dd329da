/*
 * Gives every screen one start-up sequence, a place in the screen stack, a loading dialog and
 * simple navigation. Subclasses supply the layout id and three hooks, and onCreate calls the hooks
 * after the views are bound. onDestroy removes the dialog, the stack entry and the binding.
 */
package com.zaltevan.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

/**
 * Base of the app's screens. onCreate sets the layout from initContentView(), binds the views,
 * joins the activity stack, then runs initComponent, initData and addListener in that order.
 * The swipe and list listeners do nothing unless a screen overrides them.
 */
public abstract class BaseActivity extends FragmentActivity
        implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {

    private Unbinder unbinder;
    private ProgressDialog loading;

    protected abstract int initContentView();

    protected abstract void initComponent();

    protected abstract void initData();

    protected abstract void addListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it;
        // the hooks run after binding so they can use those fields.
        setContentView(initContentView());
        unbinder = ButterKnife.bind(this);
        // The screen joins here and leaves in onDestroy, so AppExit in ActivityStack reaches every
        // live screen.
        DemoApplication.getInstance().getActivityStack().activityList.add(this);
        initComponent();
        initData();
        addListener();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so that a dialog opened on this screen does not outlive
        // its window.
        cancelLoading();
        DemoApplication.getInstance().getActivityStack().activityList.remove(this);
        unbinder.unbind();
        super.onDestroy();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Shows one loading dialog; a null context means this screen. Showing again while it shows
     * does nothing.
     */
    public void showLoading(Context context) {
        // A dialog that was closed some other way, for instance by the back key, counts as gone,
        // so a fresh one is made.
        if (loading == null || !loading.isShowing()) {
            loading = showLoadingDialog(context == null ? this : context);
        }
    }

    public void cancelLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        // Always cleared, so the next showLoading builds a new dialog.
        loading = null;
    }

    /**
     * Package-private and static so that BaseFragment shows the same dialog; touches outside it do
     * not close it, and it is returned already showing.
     */
    static ProgressDialog showLoadingDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
