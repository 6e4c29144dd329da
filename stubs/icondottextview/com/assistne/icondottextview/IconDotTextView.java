/* Stand-in for IconDotTextView (com.assistne.android:icon-dot-text-view, not served). */
package com.assistne.icondottextview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView (its icon given as a compound drawable or background) with a red dot in its top
 * right corner that shows a number.
 */
public class IconDotTextView extends TextView {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private boolean dotVisible;
    private String dotText = "";

    public IconDotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * getResources().getDisplayMetrics().density;
        dotPaint.setColor(Color.RED);
        numberPaint.setColor(Color.WHITE);
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setTextSize(radius * 1.2f);
    }

    public void setDotVisibility(boolean visible) {
        dotVisible = visible;
        invalidate();
    }

    public void setDotText(int number) {
        dotText = String.valueOf(number);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!dotVisible) {
            return;
        }
        float x = getWidth() - radius;
        canvas.drawCircle(x, radius, radius, dotPaint);
        canvas.drawText(dotText, x, radius - (numberPaint.ascent() + numberPaint.descent()) / 2, numberPaint);
    }
}
