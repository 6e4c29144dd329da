/*
 * Feeds a ViewPager one fragment per list entry, position for position, and the page count always
 * follows the list's current size.
 */
package com.zaltevan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager: the given fragments, in list order. The list is kept by reference, so a
 * caller may fill it later and call notifyDataSetChanged.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment is stored yet for that page, so
        // replacing a list entry later does not swap a page that already exists.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
