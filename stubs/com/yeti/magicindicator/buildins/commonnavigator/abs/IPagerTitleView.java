// Stands in for MagicIndicator's IPagerTitleView (the com.yeti.magicindicator fork, which no
// registry serves): a tab title that the navigator moves between its normal and selected look.
package com.yeti.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index);

    void onDeselected(int index);

    /**
     * The page of this title is being left; leavePercent runs from 0 (still selected) to 1.
     */
    void onLeave(int index, float leavePercent);

    /**
     * The page of this title is being entered; enterPercent runs from 0 to 1 (selected).
     */
    void onEnter(int index, float enterPercent);
}
