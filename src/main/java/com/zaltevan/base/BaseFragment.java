/*
 * Gives every fragment BaseActivity's start-up sequence, tied to the life of the view rather than
 * the fragment. onCreateView inflates and binds the view and then runs the hooks, and
 * onDestroyView dismisses the dialog and unbinds. The dialog itself comes from
 * BaseActivity.showLoadingDialog.
 */
package com.zaltevan.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

/**
 * Base of the app's fragments: the same template as BaseActivity. onCreateView inflates
 * initContentView() and binds it, then initComponent, initData and addListener run.
 */
public abstract class BaseFragment extends Fragment
        implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {

    private Unbinder unbinder;
    private ProgressDialog loading;

    protected abstract int initContentView();

    protected abstract void initComponent();

    protected abstract void initData();

    protected abstract void addListener();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(initContentView(), container, false);
        // Binds against the inflated view, because the fragment has no content view of its own to
        // search.
        unbinder = ButterKnife.bind(this, view);
        // The hooks run each time the view is made again, so a ViewPagerAdapter page whose view
        // was torn down runs initData again when it returns.
        initComponent();
        initData();
        addListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        cancelLoading();
        // Unbinds when the view is destroyed, since the fragment may live on without a view; a
        // later onCreateView binds afresh.
        unbinder.unbind();
        super.onDestroyView();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        // Starts from the hosting activity's context, and a null bundle adds no extras.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** A null context means this fragment's activity; nothing shows when there is none. */
    public void showLoading(Context context) {
        Context target = context == null ? getActivity() : context;
        if (target != null && (loading == null || !loading.isShowing())) {
            loading = BaseActivity.showLoadingDialog(target);
        }
    }

    public void cancelLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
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
