/*
 * Lists the current user's purchased live courses and opens the details screen when an item is
 * tapped. initComponent turns off both swipe gestures and reads userId, passing 0 as the default.
 * initData then starts one POST to Address.LIVE_USER. The response is appended to datas, the list
 * that the adapter is built on. When the request fails, or the server returns an empty or
 * unsuccessful result, the list is hidden and a message layout is shown. Tapping an item sends
 * that entry's id and a "from" tag to JLLiveDetailsActivity.
 */
package com.zaltevan.live;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.adapter.MyLiveActivity2Adapter;
import com.zaltevan.base.BaseActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.entity.PublicEntity;
import com.zaltevan.entity.PublicEntityCallback;
import com.zaltevan.live2.activity.JLLiveDetailsActivity;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.IToast;
import com.zaltevan.utils.ItemClickListener;
import com.zaltevan.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyLiveActivity2 extends BaseActivity {
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.swipe_target)
    RecyclerView recordListView;
    @BindView(R.id.isShow_text)
    TextView isShowText;
    @BindView(R.id.myCourse_isShow)
    LinearLayout myCourseIsShow;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Passed to the adapter when it is created; later loads append here and call
     * notifyDataSetChanged, so item positions index this list.
     */
    private List<EntityPublic> datas = new ArrayList<>();
    private MyLiveActivity2Adapter activity2Adapter;
    /**
     * Read once in initComponent and sent as a string parameter on every request.
     */
    private int userId;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_live2;
    }

    @Override
    protected void initComponent() {
        // Both pull gestures are disabled, so the list normally comes from the single load started
        // in initData.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
        // The cast to Integer needs the stored value to be an Integer, which matches the Integer
        // default 0.
        userId = (Integer) SharedPreferencesUtils.getParam(this, "userId", 0);
        titleText.setText("我的直播");
    }

    @Override
    protected void initData() {
        getMyBuyLive();
    }

    @OnClick(R.id.back_layout)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }

    @Override
    protected void addListener() {
        // The layout manager is set here, before getMyBuyLive attaches an adapter, so the
        // RecyclerView can lay out items as soon as data arrives.
        recordListView.setLayoutManager(new LinearLayoutManager(this));
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recordListView.addOnItemTouchListener(new ItemClickListener(recordListView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyLiveActivity2.this, JLLiveDetailsActivity.class);
                // position indexes datas directly, which works because the adapter shows datas in
                // the same order.
                intent.putExtra("courseId", datas.get(position).getId());
                intent.putExtra("from", "MyLiveActivity2");
                startActivity(intent);
            }
        }));
    }

    /**
     * 查询我的直播
     */
    private void getMyBuyLive() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        //我购买的直播信息
        showLoading(this);
        OkHttpUtils.post().params(map).url(Address.LIVE_USER).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the list is hidden, the message layout shows failure text,
                // both swipe indicators are stopped and a toast is shown.
                cancelLoading();
                recordListView.setVisibility(View.GONE);
                myCourseIsShow.setVisibility(View.VISIBLE);
                isShowText.setText("加载失败啦");
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                IToast.show(MyLiveActivity2.this, "加载失败");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                cancelLoading();
                if (response.isSuccess()) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    // Three outcomes: a null list hides the whole swipe container, an empty list
                    // hides only the RecyclerView and shows the message layout with its existing
                    // text, and a non-empty list is appended.
                    if (response.getEntity().getBuyMyLive() != null) {
                        List<EntityPublic> buyMyLive = response.getEntity().getBuyMyLive();
                        if (buyMyLive.size() != 0) {
                            datas.addAll(buyMyLive);
                            // The adapter is created on the first non-empty result; later results
                            // only notify, since the adapter is built on the same datas list.
                            if (activity2Adapter == null) {
                                activity2Adapter = new MyLiveActivity2Adapter(MyLiveActivity2.this, datas);
                                recordListView.setAdapter(activity2Adapter);
                            } else {
                                activity2Adapter.notifyDataSetChanged();
                            }
                        } else {
                            recordListView.setVisibility(View.GONE);
                            myCourseIsShow.setVisibility(View.VISIBLE);
                        }
                    } else {
                        swipeToLoadLayout.setVisibility(View.GONE);
                    }
                } else {
                    recordListView.setVisibility(View.GONE);
                    myCourseIsShow.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Clearing before the reload makes a refresh replace the shown entries rather than add to
        // them.
        datas.clear();
        getMyBuyLive();
    }

    @Override
    public void onLoadMore() {
        // No paging parameter is sent and datas is not cleared, so the response is appended to
        // whatever is already listed.
        getMyBuyLive();
    }
}
