/*
 * Shows four home sections that are each filled by one server request. initData sends the banner,
 * course, live and news requests together. Each answer lands in a HomeCallback, which hands the
 * entity to that request's own show. The three list sections share their backing lists with the
 * adapters built in initComponent, so an answer only swaps the list contents and notifies the
 * adapter. initComponent has to run before initData, because the callbacks reach the adapters
 * through getAdapter.
 */
package com.zaltevan.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.sliderlibrary.SliderLayout;
import com.zaltevan.adapter.HomeGridAdapter;
import com.zaltevan.adapter.HomeLiveAdapter;
import com.zaltevan.adapter.HomeNewsAdapter;
import com.zaltevan.base.BaseFragment;
import com.zaltevan.course.CourseDetails96kActivity;
import com.zaltevan.eduapp.InformationActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.entity.PublicEntity;
import com.zaltevan.entity.PublicEntityCallback;
import com.zaltevan.utils.Address;
import com.zaltevan.widget.NoScrollGridView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * The home tab: the banner (the ad pictures), the hot courses, the lives on air and the news, each
 * fetched from its list's first page; a pull fetches them again. Its "more" links ask MainActivity
 * for the course or live tab, or open the news list.
 */
public class HomeFragment extends BaseFragment {
    SwipeToLoadLayout swipeToLoadLayout;
    SliderLayout homeBannerLayout;
    TextView tvHotCourseMore;
    NoScrollGridView gvHot;
    RecyclerView clNews;
    TextView tvLiveMore;
    TextView tvNewsMore;
    RecyclerView clLiv;
    /**
     * The adapters hold these very lists, so the lists are never reassigned, only emptied and
     * refilled through replace.
     */
    private final List<EntityPublic> courses = new ArrayList<>();
    private final List<EntityPublic> news = new ArrayList<>();
    private final List<EntityPublic> lives = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initComponent() {
        gvHot.setAdapter(new HomeGridAdapter(getActivity(), courses));
        // Grid managers give the rows, inflated without a parent, the full width of their column.
        clNews.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        clNews.setAdapter(new HomeNewsAdapter(getActivity(), news));
        // Two columns lay the lives out in pairs on each row.
        clLiv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        clLiv.setAdapter(new HomeLiveAdapter(getActivity(), lives));
    }

    @Override
    protected void initData() {
        // The banner turns each relative image path into a full one with IMAGE_NET, and the whole
        // list replaces the slider's pictures in the order the server sent them.
        OkHttpUtils.get().url(Address.JUMP_ADVERTISING).build().execute(new HomeCallback() {
            @Override
            void show(EntityPublic entity) {
                List<String> urls = new ArrayList<>();
                for (EntityPublic image : entity.getWebsiteImagesList()) {
                    urls.add(Address.IMAGE_NET + image.getImageUrl());
                }
                homeBannerLayout.setImageUrls(urls);
            }
        });
        // Only page 1 is ever requested here, so a pull brings back the same first page rather
        // than adding more.
        OkHttpUtils.post().url(Address.COURSE_LIST).addParams("page.currentPage", "1").build()
                .execute(new HomeCallback() {
                    @Override
                    void show(EntityPublic entity) {
                        replace(courses, entity.getCourseList());
                        ((HomeGridAdapter) gvHot.getAdapter()).notifyDataSetChanged();
                    }
                });
        // The live list is asked for with status 2 and page 1; its rows go to the two-column live
        // adapter.
        OkHttpUtils.post().url(Address.LIVE).addParams("status", "2").addParams("page.currentPage", "1").build()
                .execute(new HomeCallback() {
                    @Override
                    void show(EntityPublic entity) {
                        replace(lives, entity.getListCourseWeekLiveSum());
                        clLiv.getAdapter().notifyDataSetChanged();
                    }
                });
        OkHttpUtils.post().url(Address.NEWS_LIST).addParams("page.currentPage", "1").build()
                .execute(new HomeCallback() {
                    @Override
                    void show(EntityPublic entity) {
                        replace(news, entity.getArticleList());
                        clNews.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void addListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        gvHot.setOnItemClickListener(this);
    }

    /**
     * Refreshing reruns all four requests; load more is switched off in addListener, so this is
     * the only way to reload.
     */
    @Override
    public void onRefresh() {
        initData();
    }

    /** A hot course opens its details. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), CourseDetails96kActivity.class);
        // position indexes courses directly, which holds because the grid adapter was built on
        // this same list.
        intent.putExtra("courseId", courses.get(position).getId());
        startActivity(intent);
    }

    /**
     * The course and live tabs belong to the host screen, so this only posts a string event for a
     * subscriber to act on; the news link opens its own screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home_hotcourse_more:
                EventBus.getDefault().post("jumpCourseFragment");
                break;
            case R.id.tv_home_live_more:
                EventBus.getDefault().post("jumpLiveFragment");
                break;
            case R.id.tv_home_news_more:
                openActivity(InformationActivity.class);
                break;
        }
    }

    /**
     * Clears and then copies, so the list object the adapter holds stays the same; if rows were
     * null, addAll would throw after the list was already emptied.
     */
    private static void replace(List<EntityPublic> list, List<EntityPublic> rows) {
        list.clear();
        list.addAll(rows);
    }

    /** An answer of one home list: shown when successful; any answer ends the pull. */
    private abstract class HomeCallback extends PublicEntityCallback {
        /**
         * Each request supplies the part of the answer's entity that its section shows.
         */
        abstract void show(EntityPublic entity);

        @Override
        public void onError(Call call, Exception e, int id) {
            // On a failure the section keeps whatever it showed before.
            swipeToLoadLayout.setRefreshing(false);
        }

        @Override
        public void onResponse(PublicEntity response, int id) {
            // The spinner stops before the success check, so an unsuccessful answer also ends the
            // pull and leaves the old rows in place.
            swipeToLoadLayout.setRefreshing(false);
            if (response.isSuccess()) {
                show(response.getEntity());
            }
        }
    }
}
