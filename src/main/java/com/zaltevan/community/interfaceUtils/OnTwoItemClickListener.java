/*
 * Row callback reporting, by position, either a whole-row tap or a join tap.
 */
package com.zaltevan.community.interfaceUtils;

public interface OnTwoItemClickListener {
    void onItemClick(int position);
    void onItemJoinClick(int position);
}
