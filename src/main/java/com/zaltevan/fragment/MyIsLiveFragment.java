/*
 * Fixes the status in the constructor, before any view or request exists, so the page's first load
 * already sends status 2.
 */
package com.zaltevan.fragment;

import com.zaltevan.live.fragment.MyLiveChildFragment;

/**
 * The "正在直播" page of my live under the name its binding gives: MyLiveChildFragment with status 2.
 */
public class MyIsLiveFragment extends MyLiveChildFragment {

    public MyIsLiveFragment() {
        setStatus(2);
    }
}
