/* Stand-in for MagicIndicator's IPagerIndicator (library not served). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Marks the current tab; implemented by a View laid over the titles. It gets each title's bounds
 * and follows the pager's scroll.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * Takes Rects here; the library passes PositionData.
     */
    void onPositionDataProvide(List<Rect> titleBounds);
}
