/*
 * Shows a pull-to-refresh, paged list of live courses fetched with status 2, and opens the detail
 * screen, or the login screen, when a row is tapped. The page handling matches the status 1 list:
 * reset and clear on initData and refresh, advance on load-more, and append rows then rebuild the
 * adapter on each non-empty answer, with the server's page count switching load-more. A tap also
 * stores the chosen course's room id and password in static fields of DemoApplication. Each
 * request is logged with its address and parameters.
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
import com.zaltevan.base.DemoApplication;
import com.zaltevan.eduapp.LoginActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.entity.PageEntity;
import com.zaltevan.entity.PublicEntity;
import com.zaltevan.entity.PublicEntityCallback;
import com.zaltevan.live.adapter.LiveingAdapter;
import com.zaltevan.live2.activity.JLLiveDetailsActivity;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.ILog;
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

public class LiveingFragment extends BaseFragment {
    @BindView(R.id.live_list)
    NoScrollListView liveList;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.null_text)
    TextView nullText;
    private LiveingAdapter adapter;
    /**
     * Holds rows from every page loaded so far. Unlike the other fields it is package-private. The
     * adapter wraps this same list.
     */
    List<EntityPublic> liveingList = new ArrayList<>();
    /**
     * Sent as the "status" form field. It is what sets this list apart from the other two
     * fragments, which post to the same address with 1 and 3.
     */
    private int status = 2;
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
        return R.layout.fra_liveing;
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
        liveingList.clear();
        getLiveList(status, page);
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        liveList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Intent intent = new Intent();
        // -1 is the default returned when no user id is stored, so the tap goes to login and no
        // room fields are written.
        if (userId == -1) {
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            intent.setClass(getActivity(), JLLiveDetailsActivity.class);
            intent.putExtra("courseId", liveingList.get(position).getId());
            intent.putExtra("from", "LiveingFragment");
            // The room id and password go into app-wide static fields before the detail screen
            // starts. They stay set after this screen is gone, and the next tap overwrites them.
            DemoApplication.roomID = liveingList.get(position).getRoomId();
            DemoApplication.roomPassword = liveingList.get(position).getRoomPassword();
            getActivity().startActivity(intent);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Posts status and page as form fields and shows a loading dialog until a callback runs. The
     * callback compares against the page parameter captured here, not the field.
     */
    private void getLiveList(int status, int page) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("status", String.valueOf(status));
        map.put("page.currentPage", String.valueOf(page));
        showLoading(getActivity());
        // The logged map prints in the form {status=2, page.currentPage=1}.
        ILog.i(Address.LIVE + "?" + map + "------------直播中");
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
                        cancelLoading();
                        if (!TextUtils.isEmpty(response.toString())) {
                            try {
                                // The message is read before the success check, so it is ready for
                                // the toast in the failure branch.
                                String message = response.getMessage();
                                if (response.isSuccess()) {
                                    // Both spinners are stopped, whichever gesture started the
                                    // request.
                                    swipeToLoadLayout.setRefreshing(false);
                                    swipeToLoadLayout.setLoadingMore(false);
                                    List<EntityPublic> listCourseWeekLiveSum = response.getEntity().getListCourseWeekLiveSum();
                                    PageEntity pageEntity = response.getEntity().getPage();
                                    // For example, with a total of 4 pages, the answer for page 4
                                    // turns load-more off and the answer for page 3 leaves it on.
                                    if (pageEntity.getTotalPageSize() <= page) {
                                        swipeToLoadLayout.setLoadMoreEnabled(false);
                                    } else {
                                        swipeToLoadLayout.setLoadMoreEnabled(true);
                                    }
                                    if (listCourseWeekLiveSum != null && listCourseWeekLiveSum.size() > 0) {
                                        for (int i = 0; i < listCourseWeekLiveSum.size(); i++) {
                                            // Rows are appended, so initData and onRefresh must
                                            // clear the list first or rows would be repeated.
                                            liveingList.add(listCourseWeekLiveSum.get(i));
                                        }
                                        swipeToLoadLayout.setVisibility(View.VISIBLE);
                                        nullText.setVisibility(View.GONE);
                                        // A new adapter over the whole accumulated list replaces
                                        // the previous one on every non-empty page.
                                        adapter = new LiveingAdapter(getActivity(), liveingList);
                                        liveList.setAdapter(adapter);
                                    } else {
                                        // An empty page hides the whole list, even when earlier
                                        // pages had rows.
                                        swipeToLoadLayout.setVisibility(View.GONE);
                                        nullText.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // Unlike the other two lists, a failure reported by the server
                                    // only shows a toast, and the list keeps its current rows and
                                    // visibility.
                                    IToast.show(getActivity(), message);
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
        page = 1;
        // Rows are only ever added in the same branch that creates the adapter, so a non-empty
        // list means the adapter is already set when it is notified here.
        if (liveingList.size() != 0) {
            liveingList.clear();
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
        page++;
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
}
