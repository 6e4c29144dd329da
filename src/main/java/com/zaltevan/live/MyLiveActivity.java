/*
 * Shows a titled screen whose ViewPager holds three MyLiveChildFragment pages, each given a status
 * code before it is added. Pages and tab titles are paired by position, so the fragment list order
 * must match tabTitle. The tab strip is a MagicIndicator whose CommonNavigator adapter receives
 * the same pager, and ViewPagerHelper.bind keeps the strip in step with page scrolling. The back
 * layout ends the activity.
 */
package com.zaltevan.live;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltevan.adapter.TabCommonNavigatorAdapter;
import com.zaltevan.adapter.ViewPagerAdapter;
import com.zaltevan.base.BaseActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.live.fragment.MyLiveChildFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MyLiveActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Index-for-index with the fragments list built in initComponent: title 0 goes with the
     * status-2 page, title 1 with status 1, title 2 with status 3.
     */
    private String[] tabTitle = new String[]{"正在直播", "我预约的", "我参加的"};

    @Override
    protected int initContentView() {
        return R.layout.act_my_live;
    }

    @Override
    protected void initComponent() {
        titleText.setText(R.string.my_live);
        List<Fragment> fragments = new ArrayList<Fragment>();
        MyLiveChildFragment isLiveFragment = new MyLiveChildFragment();
        // The status is set before the fragment reaches the adapter; swapping the add order below
        // would put the wrong title over a page.
        isLiveFragment.setStatus(2);
        MyLiveChildFragment livePreviewFragment = new MyLiveChildFragment();
        livePreviewFragment.setStatus(1);
        MyLiveChildFragment toReviewFragment = new MyLiveChildFragment();
        toReviewFragment.setStatus(3);
        fragments.add(isLiveFragment);
        fragments.add(livePreviewFragment);
        fragments.add(toReviewFragment);
        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mViewPagerAdapter);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three tabs across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new TabCommonNavigatorAdapter(this, Arrays.asList(tabTitle), viewPager));
        magicIndicator.setNavigator(commonNavigator);
        // Runs after setNavigator so that page scroll and selection events from the pager reach
        // the navigator that was just installed.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Left empty: the pager and tabs are set up in initComponent.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    @OnClick(R.id.back_layout)
    public void onViewClicked(View view) {
        // Only back_layout is routed here by @OnClick, so the switch has a single case.
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }
}
