/* Stand-in for SwipeToLoadLayout's listener (library not served). */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
