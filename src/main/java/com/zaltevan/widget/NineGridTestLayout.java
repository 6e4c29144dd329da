/*
 * A plain LinearLayout subclass that has only the code and XML-inflation constructors and adds no
 * behaviour of its own.
 */
package com.zaltevan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The picture area of a topic row.
 */
public class NineGridTestLayout extends LinearLayout {
    public NineGridTestLayout(Context context) {
        super(context);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
