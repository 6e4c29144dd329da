/* Stand-in for MagicIndicator's LinePagerIndicator (library not served). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

/**
 * A line along the bottom, as wide as the current title, that slides with the pager. Its colour
 * is the colours' entry for the current page (by position modulo their count).
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private List<Integer> colors;
    private List<Rect> titleBounds;
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleBounds == null || titleBounds.isEmpty()) {
            return;
        }
        int last = titleBounds.size() - 1;
        Rect from = titleBounds.get(Math.min(position, last));
        Rect to = titleBounds.get(Math.min(position + 1, last));
        if (colors != null && !colors.isEmpty()) {
            // The colour jumps from page to page here; the library blends the current and next
            // page's colours by positionOffset.
            paint.setColor(colors.get(position % colors.size()));
        }
        float left = from.left + (to.left - from.left) * positionOffset;
        float right = from.right + (to.right - from.right) * positionOffset;
        // Only the edge-to-edge line is drawn; the library's other modes, corner radius and
        // offsets are not supported.
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
