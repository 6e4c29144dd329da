package com.zaltevan.utils;

/**
 * Time constants.
 */
public class TimeConstant {
    /** Delay in ms before a pulled list stops its refresh or load-more indicator. */
    public static final int REFRSHMAXTIME = 1000;
}
