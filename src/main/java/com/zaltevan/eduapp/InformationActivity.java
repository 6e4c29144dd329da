/*
 * Paged news list. initComponent binds an empty InfoListAdapter. initData posts the current page
 * to NEWS_LIST and hands the reply to PageListCallback, which takes each reply's rows from its
 * article list. Refresh resets the page to 1 and load more advances it; both then rerun initData.
 * A tap copies the article into an EntityCourse and opens IndustryInformationDetailsActivity.
 */
package com.zaltevan.eduapp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.adapter.InfoListAdapter;
import com.zaltevan.base.BaseActivity;
import com.zaltevan.entity.EntityCourse;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.entity.PageListCallback;
import com.zaltevan.utils.Address;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The news list, a page at a time; an article opens its details with the extras the home news
 * list sends.
 */
public class InformationActivity extends BaseActivity {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    ListView infoList;
    private InfoListAdapter adapter;
    /**
     * One-based page number, sent as "page.currentPage".
     */
    private int page = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_information;
    }

    @Override
    protected void initComponent() {
        adapter = new InfoListAdapter(this, new ArrayList<EntityPublic>());
        infoList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The page value is passed to the callback now, so a reply is handled with the page it was
        // asked for even if page changes before it arrives.
        OkHttpUtils.post().url(Address.NEWS_LIST).addParams("page.currentPage", String.valueOf(page)).build()
                .execute(new PageListCallback<EntityPublic>(swipeToLoadLayout, adapter, page) {
                    @Override
                    protected List<EntityPublic> rows(EntityPublic entity) {
                        // The list rows of each reply come from its article list.
                        return entity.getArticleList();
                    }
                });
    }

    @Override
    protected void addListener() {
        // The activity is its own refresh, load-more and item-click listener, through the
        // overrides below.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        infoList.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // After the first page, load more asks for page 2, then 3, and so on.
        page++;
        initData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EntityPublic entityPublic = adapter.getItem(position);
        // The details screen reads an EntityCourse, so the article's fields are copied into one;
        // its context holds the HTML shown there.
        EntityCourse entity = new EntityCourse();
        entity.setName(entityPublic.getName());
        entity.setId(entityPublic.getId());
        entity.setContext(entityPublic.getContext());
        entity.setMobileLogo(entityPublic.getMobileLogo());
        entity.setDescription(entityPublic.getDescription());
        entity.setTitle(entityPublic.getTitle());
        entity.setPicture(entityPublic.getPicture());
        Intent intent = new Intent(this, IndustryInformationDetailsActivity.class);
        // The same extras the home news list sends; "from" names this screen as the caller.
        intent.putExtra("informationTitle", entityPublic.getTitle());
        intent.putExtra("id", entityPublic.getId());
        intent.putExtra("entity", entity);
        intent.putExtra("from", "InformationActivity");
        startActivity(intent);
    }

    @OnClick(R.id.back_layout)
    public void onViewClicked(View view) {
        finish();
    }
}
