/*
 * Fixes the status in the constructor, before any view or request exists, so the page's first load
 * already sends status 1.
 */
package com.zaltevan.fragment;

import com.zaltevan.live.fragment.MyLiveChildFragment;

/**
 * The "我预约的" page of my live under the name its binding gives: MyLiveChildFragment with status 1.
 */
public class MyLivePreviewFragment extends MyLiveChildFragment {

    public MyLivePreviewFragment() {
        setStatus(1);
    }
}
