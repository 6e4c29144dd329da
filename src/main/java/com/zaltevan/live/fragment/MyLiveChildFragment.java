/*
 * Keeps one growing list of the user's lives for a status that is set before the views exist.
 * initComponent gives the status and the shared list to MyLiveListAdapter, and every load goes
 * through getMyLive, whose answer either rewrites or extends that list. page drives the paging:
 * refresh resets it to 1, load more advances it, and the answer turns load more off on the last
 * page. show is the single exit for every answer.
 */
package com.zaltevan.live.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.base.BaseFragment;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityCourse;
import com.zaltevan.entity.PublicEntity;
import com.zaltevan.entity.PublicEntityCallback;
import com.zaltevan.live.bllive.adapter.MyLiveListAdapter;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.SharedPreferencesUtils;
import com.zaltevan.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * One page of "my live": the stored user's lives of one status (1 booked, 2 on air, 3 attended),
 * paged, with pull to refresh and load more. The fields are public because fragment.MyIsLiveFragment,
 * MyLivePreviewFragment and MyToReviewFragment, this page under the names their bindings give, are
 * bound from another package.
 */
public class MyLiveChildFragment extends BaseFragment {
    @BindView(R.id.record_list_view)
    public NoScrollListView recordListView;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.null_text)
    public TextView nullText;
    /**
     * Owned here and shared with the adapter, so it is only cleared and appended to, never
     * replaced.
     */
    private final List<EntityCourse> list = new ArrayList<>();
    private MyLiveListAdapter adapter;
    /**
     * Stays 0 until setStatus runs; it must be set before initComponent, because the adapter
     * copies the value there.
     */
    private int status;
    /**
     * The page last requested; both a refresh and an unsuccessful answer keep to this number.
     */
    private int page = 1;

    /**
     * Called before the page is shown.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected int initContentView() {
        return R.layout.fra_my_live_child;
    }

    @Override
    protected void initComponent() {
        adapter = new MyLiveListAdapter(getActivity(), list);
        adapter.setStatus(status);
        recordListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getMyLive();
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * Posts userId, status and page.currentPage to Address.MY_LIVE. Page 1 replaces the rows, a
     * later page is appended; a failure shows its message in place of the list.
     */
    private void getMyLive() {
        Map<String, String> map = new HashMap<>();
        // -1 is passed as the default for a missing userId, and the value is sent as text.
        map.put("userId", String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "userId", -1)));
        map.put("status", String.valueOf(status));
        map.put("page.currentPage", String.valueOf(page));
        OkHttpUtils.post().params(map).url(Address.MY_LIVE).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                show(getString(R.string.load_error));
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                // An unsuccessful answer keeps the old rows but hides them behind the server's
                // message.
                if (!response.isSuccess()) {
                    show(response.getMessage());
                    return;
                }
                // Page 1 starts over, while a later page adds to the rows already there: ten rows
                // from page 1 plus six from page 2 give sixteen.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(response.getEntity().getMyLiveList());
                adapter.notifyDataSetChanged();
                // Load more stays on only while pages remain: with 3 pages in total, page 2 leaves
                // it on and page 3 turns it off.
                swipeToLoadLayout.setLoadMoreEnabled(response.getEntity().getPage().getTotalPageSize() > page);
                // An empty result shows no_live in place of the list; otherwise null brings the
                // list back.
                show(list.isEmpty() ? getString(R.string.no_live) : null);
            }
        });
    }

    /**
     * Stops the spinners; a message replaces the list, null shows the list.
     */
    private void show(String message) {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // The list and the message are never visible together: one is VISIBLE exactly when the
        // other is GONE.
        swipeToLoadLayout.setVisibility(message == null ? View.VISIBLE : View.GONE);
        nullText.setVisibility(message == null ? View.GONE : View.VISIBLE);
        // With null the text is cleared, and the view is already hidden.
        nullText.setText(message);
    }

    @Override
    public void onRefresh() {
        // Reset before the request, so the answer clears the list before adding rows.
        page = 1;
        getMyLive();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request, so the answer for page 2 is appended to page 1.
        page++;
        getMyLive();
    }
}
