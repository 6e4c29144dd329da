/*
 * Builds a three-page live screen: a pager holds the on-air, preview and review list fragments,
 * and a tab strip is driven by the same pager. The strip's adapter gets the titles and the pager,
 * so tapping a tab switches pages. ViewPagerHelper feeds page scrolls back to the strip, so the
 * indicator follows swipes. Nothing is fetched here; each page loads its own data.
 */
package com.zaltevan.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zaltevan.adapter.TabCommonNavigatorAdapter;
import com.zaltevan.adapter.ViewPagerAdapter;
import com.zaltevan.base.BaseFragment;
import com.zaltevan.eduapp.R;
import com.zaltevan.live.fragment.LivePreviewFragment;
import com.zaltevan.live.fragment.LiveToReviewFragment;
import com.zaltevan.live.fragment.LiveingFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The live tab: the lives on air, upcoming and ended, one list per page under a tab strip, as
 * MyLiveActivity shows its pages.
 */
public class LiveFragment extends BaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Titles pair with the fragments by position.
     */
    private String[] tabTitle = new String[]{"正在直播", "直播预告", "精彩回顾"};

    @Override
    protected int initContentView() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initComponent() {
        // The order here must match tabTitle, since tab i opens page i.
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new LiveingFragment());
        fragments.add(new LivePreviewFragment());
        fragments.add(new LiveToReviewFragment());
        // The child fragment manager ties the pages' lifetime to this fragment rather than to the
        // activity.
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragments));
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the three tabs across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new TabCommonNavigatorAdapter(getActivity(), Arrays.asList(tabTitle), viewPager));
        magicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator lets the indicator follow page scrolls and selections made by
        // swiping.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
    }
}
