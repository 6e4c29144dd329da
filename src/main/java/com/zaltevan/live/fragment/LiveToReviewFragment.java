/*
 * Shows a pull-to-refresh, paged list of live courses fetched with status 3, and opens the detail
 * screen, or the login screen, when a row is tapped. It follows the same flow as the status 1
 * list: initData and onRefresh reset the page and clear the shared list, onLoadMore advances the
 * page, and each non-empty answer appends rows and builds a new adapter. Load-more, though, is
 * decided by whether the last answer had rows, because no page count is read. onPause adds nothing
 * beyond the base class.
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
import com.zaltevan.entity.PublicEntity;
import com.zaltevan.entity.PublicEntityCallback;
import com.zaltevan.live.adapter.LiveToReviewAdapter;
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

public class LiveToReviewFragment extends BaseFragment {
    @BindView(R.id.live_list)
    NoScrollListView liveList;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.null_text)
    TextView nullText;
    private LiveToReviewAdapter adapter;
    /**
     * Holds rows from every page loaded so far. The adapter wraps this same list, so a tapped
     * position indexes straight into it.
     */
    private List<EntityPublic> toReviewList = new ArrayList<>();
    /**
     * Sent as the "status" form field. It is what sets this list apart from the other two
     * fragments, which post to the same address with 1 and 2.
     */
    private int status = 3;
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
        return R.layout.fra_live_toreview;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on each resume, so a login made on another screen is seen before the next tap.
        userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
    }

    @Override
    protected void initData() {
        // A view made again (a page swiped back into the live tab) starts over from page 1.
        page = 1;
        toReviewList.clear();
        getLiveList(status, page);
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        liveList.setOnItemClickListener(this);
    }

    /**
     * Posts status and page as form fields and shows a loading dialog. The answer arrives later
     * through the callback on the main thread.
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
                        // The list is hidden and the load error text is shown, even when earlier
                        // pages had already filled it.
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
                        // The body is handled only when its string form is non-empty, and only in
                        // that case is the loading dialog dismissed here.
                        if (!TextUtils.isEmpty(response.toString())) {
                            cancelLoading();
                            try {
                                if (response.isSuccess()) {
                                    // Both spinners are stopped, whichever gesture started the
                                    // request.
                                    swipeToLoadLayout.setRefreshing(false);
                                    swipeToLoadLayout.setLoadingMore(false);
                                    List<EntityPublic> listCourseWeekLiveSum = response.getEntity().getListCourseWeekLiveSum();
                                    // An empty page only stops further loading; the list stays visible
                                    if (listCourseWeekLiveSum != null && listCourseWeekLiveSum.size() != 0) {
                                        // Without a page count, load-more stays on while pages
                                        // return rows. A list of 2 full pages therefore needs a
                                        // third request, which comes back empty, before load-more
                                        // turns off.
                                        swipeToLoadLayout.setLoadMoreEnabled(true);
                                        if (listCourseWeekLiveSum != null && listCourseWeekLiveSum.size() > 0) {
                                            for (int i = 0; i < listCourseWeekLiveSum.size(); i++) {
                                                // Rows are appended, so initData and onRefresh must
                                                // clear the list first or rows would be repeated.
                                                toReviewList.add(listCourseWeekLiveSum.get(i));
                                            }
                                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                                            nullText.setVisibility(View.GONE);
                                            // A new adapter over the whole accumulated list
                                            // replaces the previous one on every non-empty page.
                                            adapter = new LiveToReviewAdapter(getActivity(), toReviewList);
                                            liveList.setAdapter(adapter);
                                        } else {
                                            swipeToLoadLayout.setVisibility(View.GONE);
                                            nullText.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        swipeToLoadLayout.setLoadMoreEnabled(false);
                                    }
                                } else {
                                    // A failure reported by the server hides the list and shows
                                    // its message as a toast.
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
        toReviewList.clear();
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
        // field when it runs.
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
        // -1 is the default returned when no user id is stored, so the tap goes to login.
        if (userId == -1) {
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {

            intent.setClass(getActivity(), JLLiveDetailsActivity.class);
            // The position indexes toReviewList directly, because the adapter wraps that same
            // list.
            intent.putExtra("courseId", toReviewList.get(position).getId());
            intent.putExtra("from", "LiveToReviewFragment");
            getActivity().startActivity(intent);

        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
