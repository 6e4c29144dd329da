/* Stand-in for MagicIndicator's IPagerTitleView (library not served). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title; implemented by a View. Told when its page becomes, or stops being, the current one.
 */
public interface IPagerTitleView {

    /**
     * The library's interface also has onEnter and onLeave.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
