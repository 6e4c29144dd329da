/*
 * Shows a pull-to-refresh, paged list of live courses fetched with status 1, and opens a course's
 * detail screen, or the login screen, when a row is tapped. initData and onRefresh reset the page
 * to 1 and clear the shared list before fetching, while onLoadMore advances the page first. Each
 * successful response appends its rows to that list and builds a new adapter over it. The page
 * count the server returns decides whether load-more stays enabled, and the user id is read again
 * on every resume.
 */
package com.zaltevan.live.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.base.BaseFragment;
import com.zaltevan.eduapp.LoginActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.entity.PageEntity;
import com.zaltevan.entity.PublicEntity;
import com.zaltevan.entity.PublicEntityCallback;
import com.zaltevan.live.adapter.LivePreviewAdapter;
import com.zaltevan.live2.activity.JLLiveDetailsActivity;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.IToast;
import com.zaltevan.utils.SharedPreferencesUtils;
import com.zaltevan.utils.TimeConstant;
import com.zaltevan.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * addListener registers the fragment itself as the refresh, load-more and item-click listener, so
 * the swipe layout and list call onRefresh, onLoadMore and onItemClick below.
 */
public class LivePreviewFragment extends BaseFragment {
    @BindView(R.id.live_list)
    NoScrollListView liveList;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.null_text)
    TextView nullText;
    private LivePreviewAdapter adapter;
    /**
     * Holds rows from every page loaded so far. The adapter is always built over this same list,
     * so a tapped position indexes straight into it.
     */
    private List<EntityPublic> livePreview = new ArrayList<>();
    /**
     * Sent as the "status" form field. It is the only difference between the requests this list
     * and the other two live fragments make to the same address, which use 2 and 3.
     */
    private int status = 1;
    /**
     * The 1-based page number, sent as "page.currentPage".
     */
    private int page = 1;
    /**
     * Set in onResume; -1 means no user id is stored.
     */
    private int userId;

    @Override
    protected int initContentView() {
        return R.layout.fra_live_preciew;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initData() {
        // A view made again (a page swiped back into the live tab) starts over from page 1.
        page = 1;
        livePreview.clear();
        getLiveList(status, page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on each resume rather than once, so coming back from the login screen picks up the
        // newly stored id before the next tap.
        userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        liveList.setOnItemClickListener(this);
    }

    /**
     * Posts status and page as form fields and shows a loading dialog until a callback runs. The
     * callback runs after this method has returned, and it compares against the page parameter
     * captured here, not the field.
     */
    private void getLiveList(int status, int page) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("status", String.valueOf(status));
        map.put("page.currentPage", String.valueOf(page));
        showLoading(getActivity());
        OkHttpUtils.post().params(map)
                .url(Address.LIVE)
                .build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // An answer that comes after the view is gone (a page swiped out of the
                        // live tab) has nothing left to show.
                        if (getView() == null) {
                            return;
                        }
                        // The list is hidden and the load error text is shown, however many rows
                        // earlier pages had already loaded.
                        cancelLoading();
                        swipeToLoadLayout.setVisibility(View.GONE);
                        nullText.setVisibility(View.VISIBLE);
                        nullText.setText(R.string.load_error);
                    }

                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        if (getView() == null) {
                            return;
                        }
                        cancelLoading();
                        // The body is handled only when its string form is non-empty.
                        if (!TextUtils.isEmpty(response.toString())) {
                            try {
                                if (response.isSuccess()) {
                                    // Both spinners are stopped because this callback cannot tell
                                    // whether a refresh or a load-more started the request.
                                    swipeToLoadLayout.setRefreshing(false);
                                    swipeToLoadLayout.setLoadingMore(false);
                                    List<EntityPublic> listCourseWeekLiveSum = response.getEntity().getListCourseWeekLiveSum();
                                    PageEntity pageEntity = response.getEntity().getPage();
                                    // For example, with a total of 3 pages, the answer for page 3
                                    // turns load-more off and the answer for page 2 leaves it on.
                                    // A total of 0 or 1 turns it off from the first page.
                                    if (pageEntity.getTotalPageSize() <= page) {
                                        swipeToLoadLayout.setLoadMoreEnabled(false);
                                    } else {
                                        swipeToLoadLayout.setLoadMoreEnabled(true);
                                    }
                                    if (listCourseWeekLiveSum != null && listCourseWeekLiveSum.size() > 0) {
                                        for (int i = 0; i < listCourseWeekLiveSum.size(); i++) {
                                            // Rows are appended, so initData and onRefresh must
                                            // clear the list first or rows would be repeated.
                                            livePreview.add(listCourseWeekLiveSum.get(i));
                                        }
                                        swipeToLoadLayout.setVisibility(View.VISIBLE);
                                        nullText.setVisibility(View.GONE);
                                        // A new adapter over the whole accumulated list replaces
                                        // the previous one on every non-empty page.
                                        adapter = new LivePreviewAdapter(getActivity(), livePreview);
                                        liveList.setAdapter(adapter);
                                    } else {
                                        // An empty page hides the whole list, even when earlier
                                        // pages had rows.
                                        swipeToLoadLayout.setVisibility(View.GONE);
                                        nullText.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // A failure reported by the server hides the list and shows
                                    // its message as a toast. The empty text keeps whatever
                                    // visibility it had.
                                    swipeToLoadLayout.setVisibility(View.GONE);
                                    IToast.show(getActivity(), response.getMessage());
                                }
                            } catch (Exception e) {
                                swipeToLoadLayout.setVisibility(View.GONE);
                                nullText.setVisibility(View.VISIBLE);
                                nullText.setText(R.string.load_error);
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Page and list are reset together, and the adapter is told so that the old rows disappear
        // before the delayed request runs. The adapter stays null until the first non-empty page.
        page = 1;
        livePreview.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The request runs after TimeConstant.REFRSHMAXTIME, posted to the layout's main-thread
        // queue.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLiveList(status, page);
            }
        }, TimeConstant.REFRSHMAXTIME);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request is posted, and the delayed request reads the
        // field only when it runs.
        page += 1;
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLiveList(status, page);
            }
        }, TimeConstant.REFRSHMAXTIME);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Shown again, the list starts over from page 1, as a refresh does.
            onRefresh();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Intent intent = new Intent();
        // -1 is the default returned when no user id is stored, so the tap goes to login instead
        // of the detail screen.
        if (userId == -1) {
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            intent.setClass(getActivity(), JLLiveDetailsActivity.class);
            // The position indexes livePreview directly, because the adapter wraps that same list.
            intent.putExtra("courseId", livePreview.get(position).getId());
            intent.putExtra("from", "LivePreviewFragment");
            getActivity().startActivity(intent);
        }
    }
}
