/*
 * Fixes the status in the constructor, before any view or request exists, so the page's first load
 * already sends status 3.
 */
package com.zaltevan.fragment;

import com.zaltevan.live.fragment.MyLiveChildFragment;

/**
 * The "我参加的" page of my live under the name its binding gives: MyLiveChildFragment with status 3.
 */
public class MyToReviewFragment extends MyLiveChildFragment {

    public MyToReviewFragment() {
        setStatus(3);
    }
}
