/*
 * Converts dp to whole pixels for the screen's density, rounding half up: for example, 3 dp at
 * density 1.5 gives 4.5 + 0.5, which truncates to 5.
 */
package com.zaltevan.utils;

import android.content.Context;

/**
 * Unit conversion.
 */
public class PixelUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
