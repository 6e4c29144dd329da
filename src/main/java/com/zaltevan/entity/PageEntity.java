/*
 * Gson target for a list reply's paging: PageListCallback treats totalPageSize as the number of
 * pages.
 */
package com.zaltevan.entity;

import java.io.Serializable;

/**
 * Paging of a list reply.
 */
public class PageEntity implements Serializable {
    private int totalPageSize;

    public int getTotalPageSize() {
        return totalPageSize;
    }
}
