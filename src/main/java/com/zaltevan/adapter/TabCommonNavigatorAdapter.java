/*
 * Feeds a MagicIndicator CommonNavigator: one SimplePagerTitleView per title, with a
 * LinePagerIndicator under it. Clicking a title moves the ViewPager to that index, and the
 * navigator colours the current title color_main and the others color_66. The titles are read from
 * the list given at construction, so its size and order must match the pager's pages.
 */
package com.zaltevan.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zaltevan.eduapp.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab titles over a ViewPager, with a line under the current one. Tapping a title shows its page.
 */
public class TabCommonNavigatorAdapter extends CommonNavigatorAdapter {
    private final Context context;
    private final List<String> titles;
    private final ViewPager viewPager;

    public TabCommonNavigatorAdapter(Context context, List<String> titles, ViewPager viewPager) {
        this.context = context;
        this.titles = titles;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView title = new SimplePagerTitleView(context);
        title.setText(titles.get(index));
        // The method's context parameter hides the field, so this.context is needed to reach the
        // stored context; the colours are resolved through it.
        title.setNormalColor(this.context.getResources().getColor(R.color.color_66));
        title.setSelectedColor(this.context.getResources().getColor(R.color.color_main));
        // index is final so the anonymous listener can capture it; tapping the third title calls
        // setCurrentItem(2).
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });
        return title;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Only one colour is given, so the line stays color_main whichever page is current.
        indicator.setColors(this.context.getResources().getColor(R.color.color_main));
        return indicator;
    }
}
