/*
 * Declares a single-method click callback, so a lambda can implement it.
 */
package com.zaltevan.community.interfaceUtils;

/**
 * Callback for a tap on a list item, given its adapter position.
 */
public interface OnSingleItemClickListener {
    void onItemClick(int position);
}
